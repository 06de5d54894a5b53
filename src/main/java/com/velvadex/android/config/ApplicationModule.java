/*
 * Supplies the Context given to its constructor wherever a Context qualified with ForApplication
 * is injected; VelvadexApplication passes itself, so that Context is the Application.
 */
package com.velvadex.android.config;

import android.content.Context;

import com.velvadex.android.config.qualifier.ForApplication;

import dagger.Module;
import dagger.Provides;

@Module
public class ApplicationModule {

    private final Context context;

    public ApplicationModule(Context context) {
        this.context = context;
    }

    @Provides
    @ForApplication
    Context provideApplicationContext() {
        return context;
    }
}
