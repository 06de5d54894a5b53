/*
 * Builds premium-status request bodies through the app's graph and inspects them as Gson JSON
 * trees: once with full device input, and once without permission or a known fix.
 */
package com.velvadex.android.auth.login.premiumstatus;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velvadex.android.AppTest;

import org.junit.Test;

public class PremiumStatusRequestBodyHelperTest extends AppTest {

    private final PremiumStatusRequestBodyHelper helper = component().premiumStatusRequestBodyHelper();

    @Test
    public void bodyHoldsClientDeviceAndTruncatedLocation() {
        // 12.345 and -12.345 come out as 12.34 and -12.34, so the helper cuts the coordinates to
        // two decimals toward zero; a floor would give -12.35.
        setDeviceInput(12.345, -12.345);

        JsonObject body = json(helper.generateRequestBody());

        JsonObject client = body.getAsJsonObject("client");
        assertEquals("android", client.get("platform").getAsString());
        assertEquals("18.2.3", client.get("version").getAsString());
        assertEquals("mapmyhikeplus", client.get("name").getAsString());
        JsonObject device = body.getAsJsonObject("device");
        assertEquals("TestCarrier", device.get("carrier").getAsString());
        assertEquals("TestMaker", device.get("make").getAsString());
        assertEquals("TestModel", device.get("model").getAsString());
        assertEquals(Build.VERSION.RELEASE, device.get("platformVersion").getAsString());
        // This string comparison relies on Gson emitting the fields in the order they are declared
        // in PremiumStatusRequestBody.Location.
        assertEquals("{\"region\":\"Wellington Region\",\"countryCode\":\"NZ\",\"latitude\":12.34,"
                + "\"longitude\":-12.34,\"locality\":\"Wellington\",\"postalCode\":\"6011\"}",
                body.get("location").toString());
    }

    @Test
    public void locationStaysEmptyWithoutPermissionOrKnownLocationAndInstallIdIsKept() {
        JsonObject withoutPermission = json(helper.generateRequestBody());
        // Permission is now granted, but no fix has been set, so CurrentLocationBuilder returns
        // null and location stays {}.
        grantLocationPermissions();
        JsonObject withoutLocation = json(helper.generateRequestBody());

        // An empty object rather than a missing key: the body has a location part whose fields are
        // all null.
        assertEquals("{}", withoutPermission.get("location").toString());
        assertEquals("{}", withoutLocation.get("location").toString());
        // Two separately generated bodies carry the same installId.
        assertEquals(withoutPermission.getAsJsonObject("client").get("installId").getAsString(),
                withoutLocation.getAsJsonObject("client").get("installId").getAsString());
    }

    private static JsonObject json(PremiumStatusRequestBody body) {
        // Gson's default settings drop null fields, which is why an empty location prints as {}.
        return new Gson().toJsonTree(body).getAsJsonObject();
    }
}
