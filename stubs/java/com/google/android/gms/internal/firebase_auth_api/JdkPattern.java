package com.google.android.gms.internal.firebase_auth_api;

import java.util.regex.Pattern;

/**
 * Stand-in for Guava's JdkPattern (shaded in Firebase Auth, not served): it wraps a pattern.
 */
public class JdkPattern extends CommonPattern {
    public final Pattern pattern;

    public JdkPattern(Pattern pattern) {
        this.pattern = pattern;
    }
}
