package com.google.android.gms.internal.firebase_auth_api;

import java.security.Provider;

/**
 * Stand-in for one of Tink's EngineWrappers (shaded in Firebase Auth, not served): getInstance gets
 * the engine for an algorithm from a provider.
 */
public interface ProviderEngineWrapper extends EngineWrapper {
    Object getInstance(String algorithm, Provider provider) throws Exception;
}
