package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads' flag registry (an SDK internal): load(Context) loads nothing;
 * the two flags allow initializing and generating query info on an executor.
 */
public class AdsFlags {
    public static final AdsFlag INIT_ON_BACKGROUND_THREAD = new AdsFlag();
    public static final AdsFlag QUERY_INFO_ON_BACKGROUND_THREAD = new AdsFlag();

    public static void load(Context context) {
    }
}
