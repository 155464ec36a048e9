package com.google.android.gms.internal.play_billing;

import android.util.Log;

/** Stand-in for the Play Billing Library's log helper. */
public final class o_2 {
    private o_2() {
    }

    public static void d(String tag, String message) {
        Log.v(tag, message);
    }

    public static void e(String tag, String message) {
        Log.w(tag, message);
    }
}
