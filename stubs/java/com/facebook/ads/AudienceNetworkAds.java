package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Meta Audience Network (an ad service): initialization only records that it
 * happened.
 */
public class AudienceNetworkAds {
    public static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
