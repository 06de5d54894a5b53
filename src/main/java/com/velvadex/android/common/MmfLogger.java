/*
 * Writes an error message and its throwable to the Android error log under the tag MmfLogger.
 */
package com.velvadex.android.common;

import android.util.Log;

public class MmfLogger {

    private static final String TAG = "MmfLogger";

    public static void reportError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
