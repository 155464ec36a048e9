package com.google.android.gms.internal.firebase_auth_api;

import java.security.GeneralSecurityException;

/**
 * Stand-in for Tink's EngineFactory policy (shaded in Firebase Auth, not served): getInstance gets
 * the engine for an algorithm.
 */
public interface EngineFactoryPolicy {
    Object getInstance(String algorithm) throws GeneralSecurityException;
}
