package com.google.android.gms.internal.firebase_auth_api;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Firebase Auth's status-to-exception helper (an SDK internal).
 */
public class StatusExceptions {
    public static Exception toException(Status status) {
        return new ApiException(status);
    }
}
