package com.google.android.gms.internal.firebase_auth_api;

/**
 * Stand-in for Guava's Splitter.Strategy (shaded in Firebase Auth, not served), under its
 * obfuscated name: e makes the splitting iterator over a text.
 */
public interface kd {
    jd e(e4_2 splitter, CharSequence toSplit);
}
