package appupdate;

import android.app.PendingIntent;
import android.content.Context;

import callbacks.ActivityCallback;

import com.google.android.play.core.install.InstallState;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play In-App Update's AppUpdateManager, under the name MainActivity gives it. It
 * reports the update state it is given: by default no update is available (availability 1) and
 * nothing is being installed (install status 0). updateIntent is the flow an available update
 * starts.
 */
public class BillingListener {
    public static int updateAvailability = 1;
    public static int installStatus = 0;
    public static PendingIntent updateIntent;
    public final Context context;
    public final UpdateService service;
    private final List<ActivityCallback> listeners = new ArrayList<>();

    public BillingListener(Context context) {
        this.context = context;
        this.service = new UpdateService(this);
    }

    public void registerListener(ActivityCallback listener) {
        listeners.add(listener);
    }

    public void unregisterListener(ActivityCallback listener) {
        listeners.remove(listener);
    }

    /** Sets the install status and reports it to the registered listeners. */
    public void setInstallStatus(int status) {
        installStatus = status;
        for (ActivityCallback listener : new ArrayList<>(listeners)) {
            listener.onStateUpdate(new InstallState(status));
        }
    }
}
