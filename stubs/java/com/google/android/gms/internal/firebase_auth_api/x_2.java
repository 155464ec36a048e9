package com.google.android.gms.internal.firebase_auth_api;

import java.security.Provider;

/**
 * Stand-in for one of Tink's EngineWrappers (shaded in Firebase Auth, not served), under its
 * obfuscated name: b gets the engine for an algorithm from a provider.
 */
public interface x_2 extends md {
    Object b(String algorithm, Provider provider) throws Exception;
}
