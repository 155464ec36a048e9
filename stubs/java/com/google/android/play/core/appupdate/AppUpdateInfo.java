package com.google.android.play.core.appupdate;

import android.app.PendingIntent;

/**
 * Stand-in for Play In-App Update's AppUpdateInfo: availability (2 = update available),
 * installStatus (11 = downloaded), and the flow an available update starts (once: flowStarted).
 */
public class AppUpdateInfo {
    public final int availability;
    public final int installStatus;
    public boolean flowStarted;
    private final PendingIntent updateIntent;

    public AppUpdateInfo(int availability, int installStatus, PendingIntent updateIntent) {
        this.availability = availability;
        this.installStatus = installStatus;
        this.updateIntent = updateIntent;
    }

    /**
     * Ignores options, unlike Play Core, which gives null when the requested update type is not
     * allowed.
     */
    public PendingIntent pendingIntentFor(AppUpdateOptions options) {
        return availability == 2 ? updateIntent : null;
    }
}
