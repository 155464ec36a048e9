package com.google.android.gms.internal.ads;

import android.util.Log;

/**
 * Stand-in for a piece of the ExoPlayer copy inside Google Mobile Ads (obfuscated name as the
 * callers use it): Log; d and e write warnings.
 */
public class vj0 {
    public static void d(String tag, String message) {
        Log.w(tag, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
