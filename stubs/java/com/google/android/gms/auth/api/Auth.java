package com.google.android.gms.auth.api;

/**
 * Stand-in for Google Play services' Auth: CredentialsApi (Smart Lock).
 */
public class Auth {
    /**
     * A bare Object here; in Play services, Auth.CredentialsApi is a CredentialsApi whose methods
     * make credential requests.
     */
    public static final Object CredentialsApi = new Object();
}
