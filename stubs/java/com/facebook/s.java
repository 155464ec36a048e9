package com.facebook;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK's FacebookSdk (obfuscated name s): initialisation only records
 * that it happened.
 */
public class s {
    public static boolean initialized;

    public static void k(Context context) {
        initialized = true;
    }
}
