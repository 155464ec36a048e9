package meldelio;

import callbacks.ActivityCallback;

import com.google.android.play.core.install.InstallState;
import com.veldevia.meldelio.MainActivity;

/**
 * Keeps a reference to the activity for ActivityCallback and shows the activity's notice dialog
 * once an update has been downloaded.
 */
public final class MainActivityHolder implements ActivityCallback {
    public final MainActivity activity;

    public MainActivityHolder(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        // 11 is the DOWNLOADED install status.
        if (state.installStatus() == 11) {
            activity.showNoticeDialog();
        }
    }
}
