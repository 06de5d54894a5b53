/*
 * Asks the package manager which package installed this app, using the injected application
 * context. The lookup is repeated on each call, and the class has no Singleton scope, so each
 * injection gets its own instance.
 */
package com.velvadex.android.config;

import android.content.Context;

import com.velvadex.android.config.qualifier.ForApplication;

import javax.inject.Inject;

public class AppStoreHelper {

    @Inject @ForApplication Context context;

    @Inject
    public AppStoreHelper() {
    }

    /**
     * The installer package of this app, or null when no store installed it.
     */
    public String getAppStoreName() {
        return context.getPackageManager().getInstallerPackageName(context.getPackageName());
    }
}
