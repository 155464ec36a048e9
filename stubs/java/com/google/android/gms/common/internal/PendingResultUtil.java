/*
 * Takes the call itself, not a PendingResult.
 */
package com.google.android.gms.common.internal;

import com.google.android.gms.auth.api.credentials.DisableAutoSignInCall;
import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Google Play services' PendingResultUtil.toVoidTask.
 */
public class PendingResultUtil {
    public static Task<Void> toVoidTask(DisableAutoSignInCall call) {
        return call.result.getTask();
    }
}
