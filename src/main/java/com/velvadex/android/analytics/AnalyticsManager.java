/*
 * Shared analytics entry point: each event is written to the Android info log under the tag
 * AnalyticsManager as its name followed by its parameter map, and a session timeout in
 * milliseconds is kept for other classes to set and read back.
 */
package com.velvadex.android.analytics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AnalyticsManager {

    private static final String TAG = "AnalyticsManager";

    /**
     * Zero until setSessionTimeout is first called.
     */
    private long sessionTimeout;

    @Inject
    public AnalyticsManager() {
    }

    /**
     * Builds a map from alternating keys and values, in order.
     */
    public static Map<String, Object> mapOf(Object... keysAndValues) {
        // Insertion order is kept, so mapOf("a", 1, "b", 2) prints as {a=1, b=2}.
        Map<String, Object> map = new LinkedHashMap<>();
        // An odd number of arguments throws ArrayIndexOutOfBoundsException, a key that is not a
        // String throws ClassCastException, and a repeated key keeps its last value.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    public void trackGenericEvent(String name, Map<String, Object> params) {
        Log.i(TAG, name + " " + params);
    }

    public void setSessionTimeout(long millis) {
        sessionTimeout = millis;
    }

    public long getSessionTimeout() {
        return sessionTimeout;
    }
}
