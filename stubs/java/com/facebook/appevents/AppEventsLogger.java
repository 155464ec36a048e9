package com.facebook.appevents;

/**
 * Stand-in for the Facebook SDK's AppEventsLogger: its Companion, which holds the static calls;
 * nothing is logged.
 */
public class AppEventsLogger {
    public static final Companion Companion = new Companion();

    public static class Companion {
    }
}
