// Stand-in for a Crashlytics Answers custom event (an analytics service, not rebuilt).
package com.crashlytics.android.answers;

/**
 * Holds only a name; the real CustomEvent also takes custom attributes, which this stub lacks.
 */
public class CustomEvent {

    final String name;

    public CustomEvent(String name) {
        this.name = name;
    }
}
