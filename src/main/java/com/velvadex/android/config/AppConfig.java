/*
 * Serves the version name compiled into BuildConfig through one injectable, shared instance.
 */
package com.velvadex.android.config;

import com.velvadex.android.BuildConfig;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppConfig {

    @Inject
    public AppConfig() {
    }

    public String getVersionName() {
        return BuildConfig.VERSION_NAME;
    }
}
