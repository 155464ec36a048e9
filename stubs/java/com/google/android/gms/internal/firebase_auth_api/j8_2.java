package com.google.android.gms.internal.firebase_auth_api;

/**
 * Stand-in for play-services' Preconditions, under the obfuscated name the callers use.
 */
public class j8_2 {
    public static Object h(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static Object i(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
