package com.google.android.gms.internal.firebase_auth_api;

import java.util.regex.Pattern;

/**
 * Stand-in for Guava's JdkPattern (shaded in Firebase Auth, not served), under its obfuscated
 * name: c is the wrapped pattern.
 */
public class z9_2 extends p8_2 {
    public final Pattern c;

    public z9_2(Pattern c) {
        this.c = c;
    }
}
