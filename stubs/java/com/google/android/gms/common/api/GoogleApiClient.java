package com.google.android.gms.common.api;

import com.google.android.gms.auth.api.credentials.DisableAutoSignInCall;

/**
 * Stand-in for Google Play services' GoogleApiClient as a GoogleApi wraps it: api is the wrapped
 * GoogleApi, whose execute runs the calls given to it at once.
 */
public class GoogleApiClient {
    public final Api api = new Api();

    public static class Api {
        /** method is the kind of call (1, a write). */
        public void execute(int method, DisableAutoSignInCall call) {
            call.run();
        }
    }
}
