package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.common.logging.Logger;

/**
 * Stand-in for Google Sign-In's internal sign-in helper (play-services-auth, not served): its
 * logger only.
 */
public class SignInHelper {
    public static final Logger logger = new Logger("GoogleSignInCommon", "[GoogleSignInCommon]");
}
