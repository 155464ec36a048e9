package com.google.android.gms.auth.api.credentials;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for Smart Lock's disableAutoSignIn call: running it disables auto sign-in, which the
 * stand-in has none of, and succeeds.
 */
public class DisableAutoSignInCall {
    public final GoogleApiClient client;
    public final TaskCompletionSource<Void> result = new TaskCompletionSource<>();

    public DisableAutoSignInCall(GoogleApiClient client) {
        this.client = client;
    }

    public void run() {
        result.trySetResult(null);
    }
}
