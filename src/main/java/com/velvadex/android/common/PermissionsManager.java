/*
 * Tells whether the app holds both fine and coarse location permission, checked again on every
 * call against the injected application context.
 */
package com.velvadex.android.common;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.velvadex.android.config.qualifier.ForApplication;

import javax.inject.Inject;

/**
 * Has no Singleton scope, so each class that injects it gets its own instance.
 */
public class PermissionsManager {

    @Inject @ForApplication Context context;

    @Inject
    public PermissionsManager() {
    }

    public boolean areLocationPermissionsGranted() {
        // Both permissions must be granted; fine permission without coarse permission gives false.
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
