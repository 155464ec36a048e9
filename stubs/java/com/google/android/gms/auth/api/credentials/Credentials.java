package com.google.android.gms.auth.api.credentials;

import android.app.Activity;

/**
 * Stand-in for Smart Lock's Credentials (Google sign-in service): getClient(Activity).
 */
public class Credentials {
    /**
     * The activity is ignored here; the real getClient ties the client to that activity.
     */
    public static CredentialsClient getClient(Activity activity) {
        return new CredentialsClient();
    }
}
