/*
 * Keeps an identifier for each install in private shared preferences and hands it out through a
 * Provider. Each call to the provider reads the stored value. The first call on a fresh install
 * generates a random UUID, stores it and returns it, so later calls and later processes get the
 * same string until the app's data is cleared.
 */
package com.velvadex.android.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.velvadex.android.config.qualifier.ForApplication;

import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class UacfSdkConfig {

    private static final String SHARED_PREF_KEY = "uacfSdkConfig";
    private static final String DEVICE_ID = "deviceId";

    @Inject @ForApplication Context context;

    @Inject
    public UacfSdkConfig() {
    }

    /**
     * This install's ID: made on first use and kept in the preferences.
     */
    public Provider<String> getDeviceIdProvider() {
        // Nothing is read until get() is called, so returning the provider costs no disk access.
        return () -> {
            SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREF_KEY, Context.MODE_PRIVATE);
            String deviceId = sharedPreferences.getString(DEVICE_ID, null);
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString();
                // apply() updates the in-memory preferences at once and writes the disk
                // asynchronously, so an immediate second call in the same process reads the same
                // ID.
                sharedPreferences.edit().putString(DEVICE_ID, deviceId).apply();
            }
            return deviceId;
        };
    }
}
