/*
 * Gives the user's country code, city and postal code. Each getter checks location permission and
 * then builds a fresh location from the device, so nothing is cached and every call repeats the
 * provider and geocoder lookups.
 */
package com.velvadex.android.user;

import android.content.Context;

import com.ua.sdk.location.Location;
import com.velvadex.android.activity.login.CurrentLocationBuilder;
import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.config.qualifier.ForApplication;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The user's current location; each value is null when location permission is missing or no
 * location is known.
 */
@Singleton
public class UserLocationStore {

    @Inject @ForApplication Context context;
    @Inject PermissionsManager permissionsManager;

    @Inject
    public UserLocationStore() {
    }

    /**
     * Reading all three values costs three separate lookups, and they can come from different
     * fixes if the device moves between calls.
     */
    public String getCountryCode() {
        Location location = getCurrentLocation();
        return location == null ? null : location.getCountry();
    }

    public String getCity() {
        Location location = getCurrentLocation();
        return location == null ? null : location.getLocality();
    }

    public String getPostalCode() {
        Location location = getCurrentLocation();
        return location == null ? null : location.getPostalCode();
    }

    private Location getCurrentLocation() {
        // Checking permission first keeps CurrentLocationBuilder from calling getLastKnownLocation
        // without permission, which Android rejects with a SecurityException.
        return permissionsManager.areLocationPermissionsGranted() ? new CurrentLocationBuilder(context).build() : null;
    }
}
