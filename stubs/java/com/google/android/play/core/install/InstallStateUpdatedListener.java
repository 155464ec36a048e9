package com.google.android.play.core.install;

/**
 * Stand-in for Play In-App Update's InstallStateUpdatedListener.
 */
public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
