package meldelio;

import callbacks.ActivityCallback;

import com.veldevia.meldelio.MainActivity;

/**
 * Keeps a reference to the activity for ActivityCallback and adds no behaviour of its own.
 */
public final class MainActivityHolder implements ActivityCallback {
    public final MainActivity activity;

    public MainActivityHolder(MainActivity activity) {
        this.activity = activity;
    }
}
