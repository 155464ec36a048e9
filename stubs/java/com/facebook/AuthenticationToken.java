package com.facebook;

/**
 * Stand-in for the Facebook SDK's AuthenticationToken.
 */
public class AuthenticationToken {
    public static AuthenticationToken currentAuthenticationToken;

    public static void setCurrentAuthenticationToken(AuthenticationToken token) {
        currentAuthenticationToken = token;
    }
}
