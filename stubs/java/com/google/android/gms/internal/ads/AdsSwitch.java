package com.google.android.gms.internal.ads;

/**
 * Stand-in for Google Mobile Ads' static switches (an SDK internal): initializing on a background
 * thread, initializing on a single background thread, and generating query info on a background
 * thread. get() reads a switch; all are off.
 */
public class AdsSwitch {
    public static final AdsSwitch INIT_ON_BACKGROUND_THREAD = new AdsSwitch();
    public static final AdsSwitch INIT_ON_SINGLE_BACKGROUND_THREAD = new AdsSwitch();
    public static final AdsSwitch QUERY_INFO_ON_BACKGROUND_THREAD = new AdsSwitch();

    public Object get() {
        return Boolean.FALSE;
    }
}
