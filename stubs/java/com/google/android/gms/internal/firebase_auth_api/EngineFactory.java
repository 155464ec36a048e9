package com.google.android.gms.internal.firebase_auth_api;

/**
 * Stand-in for Tink's EngineFactory (shaded in Firebase Auth, not served): INSTANCE is its shared
 * instance.
 */
public class EngineFactory {
    public static final EngineFactory INSTANCE = new EngineFactory();
}
