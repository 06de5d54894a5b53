/*
 * Builds the request body for a premium-status call from three parts: client identity, device
 * details and, when permitted and available, the current location. Each call to
 * generateRequestBody creates a new body. It fills each part from the injected helpers,
 * BuildConfig constants and static Device lookups. The dependencies are field-injected, so they
 * are null until injection has run.
 */
package com.velvadex.android.auth.login.premiumstatus;

import android.content.Context;
import android.os.Build;

import com.velvadex.android.BuildConfig;
import com.velvadex.android.activity.login.CurrentLocationBuilder;
import com.velvadex.android.api.LocaleUtils;
import com.velvadex.android.common.Device;
import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.config.AppStoreHelper;
import com.velvadex.android.config.UacfSdkConfig;
import com.velvadex.android.config.qualifier.ForApplication;
import com.ua.sdk.location.Location;

import javax.inject.Inject;

public class PremiumStatusRequestBodyHelper {

    private static final String DEVICE_PLATFORM = "android";

    @Inject @ForApplication Context context;
    @Inject PermissionsManager permissionManager;
    @Inject AppStoreHelper appStoreHelper;
    @Inject UacfSdkConfig uacfSdkConfig;

    @Inject
    public PremiumStatusRequestBodyHelper() {
    }


    public PremiumStatusRequestBody generateRequestBody() {
        PremiumStatusRequestBody premiumStatusRequestBody = new PremiumStatusRequestBody();

        PremiumStatusRequestBody.Location location = new PremiumStatusRequestBody.Location();
        // Without permission, or when no location can be built, the body still gets an empty
        // Location object rather than null.
        if (permissionManager.areLocationPermissionsGranted()) {
            CurrentLocationBuilder currentLocationBuilder = new CurrentLocationBuilder(context);

            Location currentLocation = currentLocationBuilder.build();

            if (currentLocation != null) {
                location.setRegion(currentLocation.getRegion());
                location.setCountryCode(currentLocation.getCountry());
                // Coordinates are truncated to two decimals by formatLocation before being sent.
                location.setLatitude(formatLocation(currentLocation.getLatitude()));
                location.setLongitude(formatLocation(currentLocation.getLongitude()));
                location.setLocality(currentLocation.getLocality());
                location.setPostalCode(currentLocation.getPostalCode());
            }
        }

        PremiumStatusRequestBody.Device device = new PremiumStatusRequestBody.Device();
        // The same store name fills both the device app store and the client source below.
        device.setAppStore(appStoreHelper.getAppStoreName());
        device.setAppVersion(BuildConfig.VERSION_NAME);
        device.setCarrier(Device.getCarrier(context));
        device.setLocale(LocaleUtils.getDefaultLocaleToIsoLanguageCode());
        device.setMake(Device.getManufacturer());
        device.setModel(Device.getModel());
        device.setPlatform(DEVICE_PLATFORM);
        device.setPlatformVersion(Build.VERSION.RELEASE);

        PremiumStatusRequestBody.Client client = new PremiumStatusRequestBody.Client();
        client.setPlatform(DEVICE_PLATFORM);
        client.setVersion(BuildConfig.VERSION_NAME);
        client.setSource(appStoreHelper.getAppStoreName());
        client.setName(BuildConfig.FLAVOR);
        // The install id comes from the SDK config's device-id provider.
        client.setInstallId(uacfSdkConfig.getDeviceIdProvider().get());

        premiumStatusRequestBody.setClient(client);
        premiumStatusRequestBody.setDevice(device);
        premiumStatusRequestBody.setLocation(location);

        return premiumStatusRequestBody;
    }

    // Truncates toward zero to two decimal places.
    private double formatLocation(Double unFormattedLocation) {
        // ceil for negatives makes both signs move toward zero. 12.3456 gives floor(1234.56) =
        // 1234, so 12.34. -12.3456 gives ceil(-1234.56) = -1234, so -12.34. A null Double throws
        // NullPointerException on unboxing.
        double roundedLocation = (unFormattedLocation < 0) ? Math.ceil(unFormattedLocation * 100) : Math.floor(unFormattedLocation * 100);
        return roundedLocation / 100;
    }
}
