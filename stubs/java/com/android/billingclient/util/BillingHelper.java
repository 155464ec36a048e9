package com.android.billingclient.util;

import android.util.Log;

/** Stand-in for the Play Billing Library's log helper, BillingHelper. */
public final class BillingHelper {
    private BillingHelper() {
    }

    public static void logVerbose(String tag, String message) {
        Log.v(tag, message);
    }

    public static void logWarn(String tag, String message) {
        Log.w(tag, message);
    }
}
