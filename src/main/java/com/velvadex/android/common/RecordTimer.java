/*
 * One shared instance that is asked whether a workout is recording; its only answer is false.
 */
package com.velvadex.android.common;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RecordTimer {

    @Inject
    public RecordTimer() {
    }

    /**
     * Nothing in this code starts a workout recording.
     */
    public boolean isRecordingWorkout() {
        return false;
    }
}
