package com.facebook.appevents;

import android.app.Application;

/**
 * Stand-in for the Facebook SDK's AppEventsLogger companion (obfuscated name l_2): activating app
 * events sends nothing.
 */
public class l_2 {
    public static final l_2 c = new l_2();

    public void n(Application application, String applicationId) {
    }
}
