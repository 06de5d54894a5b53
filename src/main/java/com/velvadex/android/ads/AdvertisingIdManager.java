/*
 * Fetches the advertising ID through Google Play services for the application context, using one
 * shared instance whose context Dagger fills in after construction.
 */
package com.velvadex.android.ads;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.velvadex.android.config.qualifier.ForApplication;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AdvertisingIdManager {

    /**
     * Set by field injection after the constructor returns, so it is still null inside the
     * constructor.
     */
    @Inject @ForApplication Context context;

    @Inject
    public AdvertisingIdManager() {
    }

    /**
     * Blocks while Google Play services looks the ID up: call it off the main thread.
     */
    public String getAdvertisingIdBlocking() {
        return AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
    }
}
