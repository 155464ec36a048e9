package com.google.android.gms.internal.firebase_auth_api;

import java.util.regex.Matcher;

/**
 * Stand-in for Guava's JdkMatcher (shaded in Firebase Auth, not served), under its obfuscated
 * name: it wraps a matcher.
 */
public class j9_2 {
    public final Matcher matcher;

    public j9_2(Matcher matcher) {
        this.matcher = matcher;
    }
}
