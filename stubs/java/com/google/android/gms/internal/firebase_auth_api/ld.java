package com.google.android.gms.internal.firebase_auth_api;

/**
 * Stand-in for Tink's EngineFactory (shaded in Firebase Auth, not served), under its obfuscated
 * name: b is its shared instance.
 */
public class ld {
    public static final ld b = new ld();
}
