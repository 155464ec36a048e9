package com.google.android.gms.internal.firebase_auth_api;

/**
 * Stand-in for a Firebase Auth API call holder (an SDK internal): it holds the operation.
 */
public class ApiCallHolder {
    public ApiOperation operation;
}
