package meldelio;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.veldevia.meldelio.MainActivity;

/**
 * Keeps a reference to the activity for InstallStateUpdatedListener and shows the activity's notice dialog
 * once an update has been downloaded.
 */
public final class MainActivityHolder implements InstallStateUpdatedListener {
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
