/*
 * Static readers for the device facts the app reports: the network operator name from the
 * telephony service, and the manufacturer and model strings from the build.
 */
package com.velvadex.android.common;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

public class Device {

    public static String getCarrier(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getNetworkOperatorName();
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
