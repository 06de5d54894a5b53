/*
 * Dagger component for the whole app, built from ApplicationModule. Its Singleton scope gives each
 * Singleton class one instance per component, and its three accessors are the entry points that
 * the application and the tests pull objects from.
 */
package com.velvadex.android.config;

import com.velvadex.android.analytics.SessionStartedManager;
import com.velvadex.android.auth.ClientId;
import com.velvadex.android.auth.login.premiumstatus.PremiumStatusRequestBodyHelper;

import javax.inject.Singleton;

import dagger.Component;

@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {
    SessionStartedManager sessionStartedManager();

    PremiumStatusRequestBodyHelper premiumStatusRequestBodyHelper();

    ClientId clientId();
}
