package com.google.android.gms.auth.api.signin;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Google Sign-In's GoogleSignInClient (GoogleSignIn.getClient): no Google account is
 * ever signed in here, so signing out succeeds at once.
 */
public class GoogleSignInClient {
    public GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
    }

    /**
     * This returns a task that has already completed; the real signOut completes only after Play
     * services has cleared the signed-in account.
     */
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
