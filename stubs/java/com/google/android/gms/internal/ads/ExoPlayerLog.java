package com.google.android.gms.internal.ads;

import android.util.Log;

/**
 * Stand-in for a piece of the ExoPlayer copy inside Google Mobile Ads: its Log, whose w writes a
 * warning.
 */
public class ExoPlayerLog {
    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void w(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
