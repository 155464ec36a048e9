package com.google.android.gms.internal.firebase_auth_api;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.logging.Logger;

/**
 * Stand-in for Firebase Auth's backend call callback (an SDK internal): it holds the call and its
 * logger; onFailure reports a failure status and onSuccess a success without a result. No backend
 * call is ever made here, so nothing waits on them.
 */
public class ApiCallback {
    public Object call;
    public Logger logger;

    public void onFailure(Status status) {
    }

    public void onSuccess() {
    }
}
