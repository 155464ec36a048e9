package com.google.android.gms.auth.api.credentials;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for Smart Lock's CredentialsClient (a GoogleApi): apiClient is its API client
 * (asGoogleApiClient()).
 */
public class CredentialsClient {
    public final GoogleApiClient apiClient = new GoogleApiClient();
}
