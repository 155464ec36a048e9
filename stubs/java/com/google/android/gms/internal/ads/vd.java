package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads' flag registry: a(Context) loads nothing; L8 is the flag for
 * initializing on an executor, M8 the one for generating query info on an executor.
 */
public class vd {
    public static final rd L8 = new rd();
    public static final rd M8 = new rd();

    public static void a(Context context) {
    }
}
