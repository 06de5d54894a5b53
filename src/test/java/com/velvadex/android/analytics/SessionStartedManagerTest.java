/*
 * Checks the session-start logic against the events that AnalyticsManager writes to the log. The
 * app's own start sends session_started and ad_id_passed. A later call sends them again only when
 * more than five minutes have passed since the lastTimestamp stored in the analyticsSession
 * preferences. Recording a workout suppresses sending, and a failing session_started is reported
 * while ad_id_passed still goes out. Timestamps are forged by writing lastTimestamp directly, and
 * events() drains the serial queue before reading the log.
 */
package com.velvadex.android.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.velvadex.android.AppTest;
import com.velvadex.android.common.RecordTimer;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class SessionStartedManagerTest extends AppTest {

    /**
     * The application's onCreate has already tracked one session start before any test body runs;
     * that start is what the first test reads.
     */
    private final SessionStartedManager manager = component().sessionStartedManager();

    @Test
    public void appStartSendsSessionEventsAndAGapSendsThemAgain() throws Exception {
        List<String> started = events();
        // The location fields are null because no permission had been granted when the app
        // started.
        assertEquals(2, started.size());
        assertEquals("session_started {version=18.2.3, os_version=" + Build.VERSION.RELEASE
                + ", os_name=android, app_name=mapmyhikeplus}", started.get(0));
        assertTrue(started.get(1).startsWith("ad_id_passed {advertising_id="));
        assertTrue(started.get(1).endsWith("country_code=null, city=null, postal_code=null}"));

        // Device input is set only after the first events, so only the repeated ad_id_passed event
        // carries the carrier, maker, model and Wellington fields.
        setDeviceInput(-41.29, 174.78);
        // Six minutes is past the five-minute timeout, so this call counts as a new session.
        setLastTimestampMinutesAgo(6);
        manager.trackSessionStart();

        List<String> again = events();
        assertEquals(4, again.size());
        // session_started repeats exactly, because its fields are build and OS values that do not
        // change between calls.
        assertEquals(started.get(0), again.get(2));
        assertTrue(again.get(3).endsWith("carrier=TestCarrier, manufacturer=TestMaker, device=TestModel, "
                + "country_code=NZ, city=Wellington, postal_code=6011}"));
    }

    @Test
    public void sessionTimeoutIs24HoursWhileRecordingAnd5MinutesOtherwise() {
        manager.setSessionTimeout(true);
        // 24 × 60 × 60 × 1000 = 86,400,000 ms while recording; 5 × 60 × 1000 = 300,000 ms
        // otherwise.
        assertEquals(24 * 60 * 60 * 1000L, manager.analyticsManager.getSessionTimeout());
        manager.setSessionTimeout(false);
        assertEquals(5 * 60 * 1000L, manager.analyticsManager.getSessionTimeout());
    }

    @Test
    public void onlyAGapOverFiveMinutesSendsAndEveryCallMovesTheTimestamp() throws Exception {
        int sent = events().size();
        // Four minutes is within the timeout, so no events are sent, yet the timestamp is still
        // rewritten to now.
        setLastTimestampMinutesAgo(4);
        manager.trackSessionStart();
        assertEquals(sent, events().size());
        assertTimestampJustWritten();

        setLastTimestampMinutesAgo(6);
        // The first call sends the two events and resets the timestamp, so the second call right
        // after it finds no gap and sends nothing; the total grows by two.
        manager.trackSessionStart();
        manager.trackSessionStart();
        assertEquals(sent + 2, events().size());

        setLastTimestampMinutesAgo(6);
        // updateSessionTime only moves the timestamp, so the next trackSessionStart sees a gap of
        // under a minute and sends nothing.
        manager.updateSessionTime();
        assertTimestampJustWritten();
        manager.trackSessionStart();
        assertEquals(sent + 2, events().size());
    }

    @Test
    public void recordingWorkoutSendsNothingButMovesTheTimestamp() throws Exception {
        // Replacing the field directly works because the test is in the same package as the
        // manager.
        manager.recordTimer = new RecordTimer() {
            @Override
            public boolean isRecordingWorkout() {
                return true;
            }
        };
        int sent = events().size();
        setLastTimestampMinutesAgo(6);
        manager.trackSessionStart();
        assertEquals(sent, events().size());
        assertTimestampJustWritten();
    }

    @Test
    public void failedSessionStartedIsReportedAndAdIdPassedStillSent() throws Exception {
        // Throws only for session_started and hands every other event to the logging parent.
        manager.analyticsManager = new AnalyticsManager() {
            @Override
            public void trackGenericEvent(String name, Map<String, Object> params) {
                if (name.equals("session_started")) {
                    throw new IllegalStateException("offline");
                }
                super.trackGenericEvent(name, params);
            }
        };
        int sent = events().size();
        setLastTimestampMinutesAgo(6);
        manager.trackSessionStart();

        List<String> events = events();
        assertEquals(sent + 1, events.size());
        assertTrue(events.get(sent).startsWith("ad_id_passed"));
        // The first MmfLogger entry carries the thrown exception; the failure stopped neither
        // ad_id_passed nor the timestamp update.
        assertEquals("offline", ShadowLog.getLogsForTag("MmfLogger").get(0).throwable.getMessage());
        assertTimestampJustWritten();
    }

    /** Waits for the serial tasks started so far, then gives the events that were logged. */
    List<String> events() throws InterruptedException {
        awaitTasks();
        // ShadowLog holds the lines logged during the current test, including those from the app's
        // start, so the later tests compare counts against a starting size.
        return ShadowLog.getLogsForTag("AnalyticsManager").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    static void setLastTimestampMinutesAgo(int minutes) {
        // commit() writes synchronously, so the manager reads the forged value at once.
        preferences().edit().putLong("lastTimestamp", System.currentTimeMillis() - minutes * 60_000L).commit();
    }

    static void assertTimestampJustWritten() {
        // A timestamp within the last minute counts as just written; a missing key reads as 0 and
        // fails.
        assertTrue(System.currentTimeMillis() - preferences().getLong("lastTimestamp", 0) < 60_000);
    }

    static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("analyticsSession", Context.MODE_PRIVATE);
    }
}
