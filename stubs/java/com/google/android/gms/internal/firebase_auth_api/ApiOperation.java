package com.google.android.gms.internal.firebase_auth_api;

/**
 * Stand-in for a Firebase Auth API operation (an SDK internal): its response type and token
 * response; markComplete marks it complete. No backend call is ever made here.
 */
public class ApiOperation {
    public int responseType;
    public TokenResponse tokenResponse;
    public boolean complete;

    public static void markComplete(ApiOperation operation) {
        operation.complete = true;
    }
}
