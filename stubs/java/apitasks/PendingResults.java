package apitasks;

import com.google.android.gms.tasks.Task;

import credentialsapi.DisableAutoSignInCall;

/**
 * Stand-in for Google Play services' PendingResultUtil.toVoidTask.
 */
public class PendingResults {
    public static Task<Void> toVoidTask(DisableAutoSignInCall call) {
        return call.result.getTask();
    }
}
