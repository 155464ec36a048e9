package com.google.android.gms.internal.firebase_auth_api;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for a Firebase Auth API call (an SDK internal): complete completes the given task.
 */
public interface ApiCall {
    void complete(TaskCompletionSource sink);
}
