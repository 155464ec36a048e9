package com.google.android.gms.internal.firebase_auth_api;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for a Firebase Auth API call (an SDK internal), under its obfuscated name: a completes
 * the given task.
 */
public interface r_2 {
    void a(TaskCompletionSource sink);
}
