package com.google.android.gms.internal.firebase_auth_api;

/**
 * Stand-in for Firebase Auth's backend callback (an SDK internal): onError takes an error message,
 * onResult a result.
 */
public interface BackendCallback {
    void onError(String message);

    void onResult(Object result);
}
