package com.google.android.play.core.appupdate;

import com.google.android.play.core.internal.ComponentProvider;

/**
 * Stand-in for Play In-App Update's component: appUpdateManagerProvider provides the
 * AppUpdateManager.
 */
public class AppUpdateComponent {
    public final ComponentProvider appUpdateManagerProvider;

    public AppUpdateComponent(UpdateContextModule module) {
        appUpdateManagerProvider = new ComponentProvider(new AppUpdateManager(module.context));
    }
}
