package com.google.android.gms.internal.firebase_auth_api;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Firebase Auth's status-to-exception helper (an SDK internal), under its obfuscated
 * name.
 */
public class g_2 {
    public static Exception a(Status status) {
        return new ApiException(status);
    }
}
