/*
 * Turns the device's most recent cached fix into an SDK location, preferring GPS over the network
 * provider, then fills region, country, locality and postal code from the first geocoder match.
 * The coordinates are always set; the address fields only when the geocoder returned at least one
 * address. The result is null when neither provider has a cached fix.
 */
package com.velvadex.android.activity.login;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;

import com.ua.sdk.location.Location;

import java.io.IOException;
import java.util.List;

/**
 * Builds the SDK location from the device's last known location. Callers check location
 * permission first.
 */
public class CurrentLocationBuilder {

    private final Context context;

    public CurrentLocationBuilder(Context context) {
        this.context = context;
    }

    public Location build() {
        // Without location permission, getLastKnownLocation throws SecurityException, which this
        // method does not catch.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Reads only a cached fix and never requests a new one, so a device that has not located
        // itself recently gives null here.
        android.location.Location lastKnown = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (lastKnown == null) {
            lastKnown = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (lastKnown == null) {
            return null;
        }

        Location location = new Location(lastKnown.getLatitude(), lastKnown.getLongitude());
        try {
            // Asks for at most one address; a null or empty answer leaves the address fields
            // unset, just as an IOException does.
            List<Address> addresses = new Geocoder(context).getFromLocation(lastKnown.getLatitude(), lastKnown.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                location.setRegion(address.getAdminArea());
                // The two-letter country code, such as NZ, goes into the SDK field named country.
                location.setCountry(address.getCountryCode());
                location.setLocality(address.getLocality());
                location.setPostalCode(address.getPostalCode());
            }
        } catch (IOException e) {
            // No geocoder answer: the location keeps its coordinates alone.
        }
        return location;
    }
}
