package com.facebook;

/**
 * Stand-in for the Facebook SDK's AccessTokenManager: Companion.getInstance() is the shared
 * manager, setCurrentAccessToken(token, saveToCache) sets the current access token.
 */
public class AccessTokenManager {
    public static final Companion Companion = new Companion();
    private static final AccessTokenManager instance = new AccessTokenManager();
    public AccessToken currentAccessToken;

    public static class Companion {
        public AccessTokenManager getInstance() {
            return instance;
        }
    }

    public void setCurrentAccessToken(AccessToken token, boolean saveToCache) {
        // Ignores saveToCache, which in the SDK caches the token.
        currentAccessToken = token;
    }
}
