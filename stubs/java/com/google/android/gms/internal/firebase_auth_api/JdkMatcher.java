package com.google.android.gms.internal.firebase_auth_api;

import java.util.regex.Matcher;

/**
 * Stand-in for Guava's JdkMatcher (shaded in Firebase Auth, not served): it wraps a matcher.
 */
public class JdkMatcher {
    public final Matcher matcher;

    public JdkMatcher(Matcher matcher) {
        this.matcher = matcher;
    }
}
