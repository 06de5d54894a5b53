package com.velvadex.android;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.telephony.TelephonyManager;

import com.velvadex.android.config.ApplicationComponent;

import java.util.List;
import java.util.Locale;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBuild;

/** The app as it started, and the device input that the tests set. */
public final class TestApp {

    public static ApplicationComponent component() {
        return ((VelvadexApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
    }

    public static void grantLocationPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Carrier, maker and model, granted location permissions, and a known location in Wellington. */
    public static void setDeviceInput(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        ShadowBuild.setManufacturer("TestMaker");
        ShadowBuild.setModel("TestModel");
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperatorName("TestCarrier");
        grantLocationPermissions();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        Address address = new Address(Locale.US);
        address.setAdminArea("Wellington Region");
        address.setCountryCode("NZ");
        address.setLocality("Wellington");
        address.setPostalCode("6011");
        GeocoderInput.addresses = List.of(address);
    }

    /** Answers every Geocoder that the app makes with the address that the test set. */
    @Implements(Geocoder.class)
    public static class GeocoderInput {
        static List<Address> addresses;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return addresses;
        }
    }
}
