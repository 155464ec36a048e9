package com.google.android.gms.internal.firebase_auth_api;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.logging.Logger;

/**
 * Stand-in for Firebase Auth's backend call callback (an SDK internal), under its obfuscated name:
 * a is the call, b its logger; c reports a failure status and d a success without a result. No
 * backend call is ever made here, so nothing waits on them.
 */
public class e_2 {
    public Object a;
    public Logger b;

    public void c(Status status) {
    }

    public void d() {
    }
}
