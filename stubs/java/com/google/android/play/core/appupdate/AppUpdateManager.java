package com.google.android.play.core.appupdate;

import android.app.PendingIntent;
import android.content.Context;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play In-App Update's AppUpdateManager. It reports the update state it is given: by
 * default no update is available (availability 1) and nothing is being installed (install status
 * 0). updateIntent is the flow an available update starts.
 */
public class AppUpdateManager {
    /**
     * These are static, so every manager reports and changes the same state, where Play Core asks
     * the Play Store for it.
     */
    public static int updateAvailability = 1;
    public static int installStatus = 0;
    public static PendingIntent updateIntent;
    public final Context context;
    public final AppUpdateService service;
    private final List<InstallStateUpdatedListener> listeners = new ArrayList<>();

    public AppUpdateManager(Context context) {
        this.context = context;
        this.service = new AppUpdateService(this);
    }

    public void registerListener(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    /** Sets the install status and reports it to the registered listeners. */
    public void setInstallStatus(int status) {
        installStatus = status;
        for (InstallStateUpdatedListener listener : new ArrayList<>(listeners)) {
            listener.onStateUpdate(new InstallState(status));
        }
    }
}
