package com.facebook;

/**
 * Stand-in for the Facebook SDK's FacebookSdk: initialised once s.k (sdkInitialize) has run.
 */
public class FacebookSdk {
    public static boolean isInitialized() {
        return s.initialized;
    }
}
