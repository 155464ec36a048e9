package com.google.android.play.core.appupdate;

import com.google.android.play.core.tasks.TaskCompletionSource;

/**
 * Stand-in for Play In-App Update's completeUpdate call: a downloaded update (install status 11)
 * is installed (status 4, and no update is available any more); otherwise the call fails.
 */
public class CompleteUpdateTask implements Runnable {
    private final AppUpdateService service;
    private final TaskCompletionSource source;

    public CompleteUpdateTask(AppUpdateService service, TaskCompletionSource source, TaskCompletionSource result,
                              String packageName) {
        this.service = service;
        this.source = source;
    }

    @Override
    public void run() {
        if (AppUpdateManager.installStatus != 11) {
            source.setException(new IllegalStateException("No downloaded update to install"));
            return;
        }
        // Nothing is installed and the app keeps running, unlike Play Core, where completing a
        // downloaded update restarts the app.
        AppUpdateManager.updateAvailability = 1;
        service.manager.setInstallStatus(4);
        source.setResult(null);
    }
}
