/*
 * Base for the Robolectric tests. Each test runs against the real application, whose onCreate has
 * already built the graph and tracked one session start, and it takes objects from that graph
 * through component(). Device input is set through Robolectric shadows: build strings, the carrier
 * name, permissions, a cached GPS fix, and a geocoder answer fixed by GeocoderInput, which the
 * class-level Config applies to every subclass. After each test, the serial executor is drained so
 * that background work cannot spill into the next test.
 */
package com.velvadex.android;

import static org.junit.Assert.assertTrue;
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

import com.velvadex.android.dal.ExecutorTask;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBuild;

/** The app as it started, and the device input that the tests set. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.GeocoderInput.class)
public abstract class AppTest {

    /**
     * The cast holds only when Robolectric starts VelvadexApplication as the application.
     */
    public static ApplicationComponent component() {
        return ((VelvadexApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
    }

    /** Waits for the serial tasks started so far, so that none runs on into the next test. */
    @After
    public void awaitTasks() throws InterruptedException {
        // A marker task is queued behind everything already on the single serial thread, so its
        // countdown runs only after those tasks finish.
        CountDownLatch done = new CountDownLatch(1);
        new ExecutorTask<Void, Void, Void>() {
            @Override
            protected Void onExecute(Void... params) {
                done.countDown();
                return null;
            }
        }.executeSerial();
        // Fails the test after ten seconds instead of hanging when the queue does not drain.
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    public static void grantLocationPermissions() {
        // Grants both permissions, because PermissionsManager returns false unless both are
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Carrier, maker and model, granted location permissions, and a known location in Wellington. */
    public static void setDeviceInput(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        // These strings and TestCarrier are the values the subclasses assert on.
        ShadowBuild.setManufacturer("TestMaker");
        ShadowBuild.setModel("TestModel");
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperatorName("TestCarrier");
        grantLocationPermissions();
        // Only the GPS provider gets a fix; CurrentLocationBuilder tries that provider first, so
        // the network provider is never consulted.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        // The address is fixed whatever the coordinates, so any latitude and longitude geocode to
        // Wellington, NZ, 6011.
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
        /**
         * Null until setDeviceInput runs; a null answer leaves CurrentLocationBuilder's location
         * with coordinates only.
         */
        static List<Address> addresses;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return addresses;
        }
    }
}
