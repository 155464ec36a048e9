/*
 * Holds only the install status; Play Core's InstallState also reports error code, package name
 * and download bytes.
 */
package com.google.android.play.core.install;

/**
 * Stand-in for Play In-App Update's InstallState.
 */
public class InstallState {
    private final int installStatus;

    public InstallState(int installStatus) {
        this.installStatus = installStatus;
    }

    public int installStatus() {
        return installStatus;
    }
}
