package update;

import appupdate.UpdateService;

import playtasks.TaskSource;

/**
 * Stand-in for Play In-App Update's completeUpdate call: a downloaded update (install status 11)
 * is installed (status 4, and no update is available any more); otherwise the call fails.
 */
public class CompleteUpdateTask implements Runnable {
    private final UpdateService service;
    private final TaskSource source;

    public CompleteUpdateTask(UpdateService service, TaskSource source, TaskSource result, String packageName) {
        this.service = service;
        this.source = source;
    }

    @Override
    public void run() {
        if (appupdate.BillingListener.installStatus != 11) {
            source.setException(new IllegalStateException("No downloaded update to install"));
            return;
        }
        appupdate.BillingListener.updateAvailability = 1;
        service.manager.setInstallStatus(4);
        source.setResult(null);
    }
}
