package appupdate;

import playtasks.TaskSource;

import update.UpdateInfo;

/**
 * Stand-in for Play In-App Update's requestUpdateInfo call: its result is the manager's current
 * update state.
 */
public class RequestUpdateInfoCall implements Runnable {
    private final TaskSource source;

    public RequestUpdateInfoCall(UpdateService service, TaskSource source, String packageName, TaskSource result) {
        this.source = source;
    }

    @Override
    public void run() {
        source.setResult(new UpdateInfo(BillingListener.updateAvailability, BillingListener.installStatus,
                BillingListener.updateIntent));
    }
}
