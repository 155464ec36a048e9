package com.facebook.appevents;

import android.app.Application;

/**
 * Stand-in for the Facebook SDK's AppEventsLoggerImpl, which AppEventsLogger.activateApp calls on:
 * activating app events sends nothing.
 */
public class AppEventsLoggerImpl {
    public static final Companion Companion = new Companion();

    public static class Companion {
        public void activateApp(Application application, String applicationId) {
        }
    }
}
