package com.google.android.gms.common.api.internal;

import credentialsapi.DisableAutoSignInCall;

/**
 * Stand-in for Google Play services' GoogleApiClient, under its obfuscated name: b runs the calls
 * given to it at once.
 */
public class y_2 {
    public final Dispatcher b = new Dispatcher();

    public static class Dispatcher {
        public void b(int type, DisableAutoSignInCall call) {
            call.run();
        }
    }
}
