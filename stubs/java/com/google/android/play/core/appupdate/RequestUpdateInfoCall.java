package com.google.android.play.core.appupdate;

import com.google.android.play.core.tasks.TaskCompletionSource;

/**
 * Stand-in for Play In-App Update's requestUpdateInfo call: its result is the manager's current
 * update state.
 */
public class RequestUpdateInfoCall implements Runnable {
    private final TaskCompletionSource source;

    public RequestUpdateInfoCall(AppUpdateService service, TaskCompletionSource source, String packageName,
                                 TaskCompletionSource result) {
        this.source = source;
    }

    @Override
    public void run() {
        source.setResult(new AppUpdateInfo(AppUpdateManager.updateAvailability, AppUpdateManager.installStatus,
                AppUpdateManager.updateIntent));
    }
}
