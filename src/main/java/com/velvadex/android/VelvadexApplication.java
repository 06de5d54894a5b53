/*
 * Builds the app-wide Dagger graph when the process starts, then has the session manager from that
 * graph record a session start at once. Other code reaches the graph's objects through
 * getApplicationComponent.
 */
package com.velvadex.android;

import android.app.Application;

import com.velvadex.android.config.ApplicationComponent;
import com.velvadex.android.config.ApplicationModule;
import com.velvadex.android.config.DaggerApplicationComponent;

public class VelvadexApplication extends Application {

    private ApplicationComponent applicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // The graph must exist before the next line, since the session manager comes from it;
        // before onCreate runs, getApplicationComponent returns null.
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        // The user opened the app.
        applicationComponent.sessionStartedManager().trackSessionStart();
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }
}
