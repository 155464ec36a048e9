package com.facebook.appevents;

import fbsdk.LoggerStore;

/**
 * Stand-in for the Facebook SDK's AppEventsLogger holder (obfuscated name k_2).
 */
public class k_2 {
    public static final LoggerStore b = new LoggerStore();
}
