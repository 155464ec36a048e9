package callbacks;

import com.google.android.play.core.install.InstallState;

/**
 * Stand-in for Play In-App Update's InstallStateUpdatedListener.
 */
public interface ActivityCallback {
    void onStateUpdate(InstallState state);
}
