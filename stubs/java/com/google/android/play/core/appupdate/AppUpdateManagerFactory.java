package com.google.android.play.core.appupdate;

/**
 * Stand-in for Play In-App Update's AppUpdateManagerFactory: component is the process-wide
 * component that provides the AppUpdateManager.
 */
public class AppUpdateManagerFactory {
    public static AppUpdateComponent component;
}
