package com.google.android.gms.internal.firebase_auth_api;

import java.security.GeneralSecurityException;

/**
 * Stand-in for Tink's EngineFactory policy (shaded in Firebase Auth, not served), under its
 * obfuscated name: zza_2 gets the engine for an algorithm.
 */
public interface a_2 {
    Object zza_2(String algorithm) throws GeneralSecurityException;
}
