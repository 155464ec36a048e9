package com.facebook;

/**
 * Stand-in for the Facebook SDK's AccessTokenManager (obfuscated name g_2): f.n() is the shared
 * manager, c(token, save) sets the current access token.
 */
public class g_2 {
    public static final g_2 f = new g_2();
    public a_2 currentToken;

    public g_2 n() {
        return this;
    }

    public void c(a_2 token, boolean save) {
        currentToken = token;
    }
}
