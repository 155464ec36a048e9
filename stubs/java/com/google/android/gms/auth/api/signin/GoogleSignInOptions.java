package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for Google Sign-In's GoogleSignInOptions: n is DEFAULT_SIGN_IN.
 */
public class GoogleSignInOptions {
    public static final GoogleSignInOptions n = new GoogleSignInOptions();
}
