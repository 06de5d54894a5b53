package com.velvadex.android.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.velvadex.android.BuildConfig;
import com.velvadex.android.ads.AdvertisingIdManager;
import com.velvadex.android.common.Device;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.RecordTimer;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.qualifier.ForApplication;
import com.velvadex.android.dal.ExecutorTask;
import com.velvadex.android.user.UserLocationStore;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tracks when new sessions start.
 *
 * MMF definition of session started is when we haven't seen
 * the user in over 5 minutes.
 */
@Singleton
public class SessionStartedManager {

    /**
     * Only setSessionTimeout uses the 24-hour value; trackSessionStart always compares against the
     * 5-minute value.
     */
    private static final long RECORD_SESSION_TIMEOUT = 86400000; // 1000 * 60 * 60 * 24 -> 24 hours
    private static final long NORMAL_SESSION_TIMEOUT = 300000; // 300000 -> 5 minutes
    private static final String LAST_TIMESTAMP = "lastTimestamp";
    private static final String SHARED_PREF_KEY = "analyticsSession";
    private static final String ANALYTICS_SESSION_STARTED = "Session Started Event";

    @Inject AnalyticsManager analyticsManager;
    @Inject AppConfig appConfig;
    @Inject AdvertisingIdManager advertisingIdManager;
    @ForApplication @Inject Context context;
    @Inject RecordTimer recordTimer;
    @Inject UserLocationStore userLocationStore;

    private SharedPreferences sharedPreferences;

    @Inject
    public SessionStartedManager() {
    }

    /**
     * Check if the session has timed out and a new session has started.
     * In the case that a new session is detected, send the "session_started" event and
     * "ad_id_passed" event.
     *
     * The "session_started" event will contain OS information. If the user is
     * recording a workout, the message will not be sent.
     *
     * The "ad_id_passed" is asynchronous because it requires ad ID for Android Advertising Id.
     */
    public void trackSessionStart() {

        long currentTimeMillis = System.currentTimeMillis();
        // A missing timestamp reads as 0, so the first call after install always counts as a new
        // session.
        long lastTimestamp = getSharedPref().getLong(LAST_TIMESTAMP, 0);

        // While a workout is recording, no event is sent. The timestamp below is still refreshed,
        // so recording never produces a session start on its own.
        if (((currentTimeMillis - lastTimestamp) > NORMAL_SESSION_TIMEOUT) && !recordTimer.isRecordingWorkout()) {
            // New session started
            sendSessionStartedEvent();
            // The advertising ID lookup is blocking, so this event is sent from its own task
            // instead of on the caller's thread.
            new MySendAdvertisingEvent().executeSerial();
        }

        // The timestamp is written on every call, whether or not an event was sent. Calls at 0, 4
        // and 8 minutes send one event, at 0. A call at 14 minutes sends another.
        getSharedPref().edit().putLong(LAST_TIMESTAMP, currentTimeMillis).apply();
    }

    /**
     * Get the Shared Preferences needed to get and set the Analytics data.
     *
     * @return The SharedPreferences.
     */
    private SharedPreferences getSharedPref() {

        if (sharedPreferences == null) {
            // The preferences are fetched once and then reused.
            sharedPreferences = context.getSharedPreferences(SHARED_PREF_KEY, Context.MODE_PRIVATE);
        }

        return sharedPreferences;
    }

    /**
     * Update the last recorded session time.
     */
    public void updateSessionTime(){
        // Refreshing the timestamp without checking the gap keeps the current session alive and
        // sends no event.
        getSharedPref().edit().putLong( LAST_TIMESTAMP, System.currentTimeMillis() ).apply();
    }

    /**
     * Set the session time out.
     */
    public void setSessionTimeout(boolean isRecording) {
        // 24 hours while recording, 5 minutes otherwise.
        // The value is in milliseconds
        analyticsManager.setSessionTimeout(isRecording ? RECORD_SESSION_TIMEOUT : NORMAL_SESSION_TIMEOUT);
    }

    /**
     * Send message indicating that user started a session. (user opened our app)
     */
    private void sendSessionStartedEvent(){

        // Notify that  new session started
        try {

            // Add needed parameters to the message and send it
            Map<String, Object> params = AnalyticsManager.mapOf(
                    "version", appConfig.getVersionName(),
                    "os_version", Build.VERSION.RELEASE,
                    "os_name", "android",
                    "app_name", BuildConfig.FLAVOR);
            // This event has no advertising ID, so it is sent before the ID lookup starts.
            analyticsManager.trackGenericEvent("session_started", params);

            // report session started on answers as well
            Answers.getInstance().logCustom(new CustomEvent(ANALYTICS_SESSION_STARTED));

        } catch (Exception ex) {
            // Failures are logged and swallowed so that trackSessionStart still starts the
            // advertising task and saves the timestamp.
            MmfLogger.reportError("SessionStartedManager failed to send session_started.", ex);
        }
    }

    /**
     * Asynchronous "ad_id_passed" event.
     */
    private class MySendAdvertisingEvent extends ExecutorTask<Void, Void, Void> {

        /**
         * The location and device fields are read when the task runs, not when the session was
         * detected.
         */
        @Override
        protected Void onExecute(Void... params) {

            // Add needed parameters to the message and send it

            Map<String, Object> aparams = AnalyticsManager.mapOf(
                    "advertising_id", advertisingIdManager.getAdvertisingIdBlocking(),
                    "version", appConfig.getVersionName(),
                    "os_version", Build.VERSION.RELEASE,
                    "os_name", "android",
                    "app_name", BuildConfig.FLAVOR,
                    "carrier", Device.getCarrier(context),
                    "manufacturer", Device.getManufacturer(),
                    "device", Device.getModel(),
                    "country_code", userLocationStore.getCountryCode(),
                    "city", userLocationStore.getCity(),
                    "postal_code", userLocationStore.getPostalCode());
            analyticsManager.trackGenericEvent("ad_id_passed", aparams);

            return null;
        }
    }
}
