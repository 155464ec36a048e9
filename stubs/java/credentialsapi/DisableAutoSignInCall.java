package credentialsapi;

import com.google.android.gms.common.api.internal.y_2;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for Smart Lock's disableAutoSignIn call: running it disables auto sign-in, which the
 * stand-in has none of, and succeeds.
 */
public class DisableAutoSignInCall {
    public final y_2 client;
    public final TaskCompletionSource<Void> result = new TaskCompletionSource<>();

    public DisableAutoSignInCall(y_2 client) {
        this.client = client;
    }

    public void run() {
        result.trySetResult(null);
    }
}
