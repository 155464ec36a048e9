package app.webview;

import android.util.Log;

/**
 * Stand-in for AdColony's logger (ad SDK, not served): log lines go to the Android log.
 */
public class Bridge {
    public void log(boolean fatal, String text, int unused, int level) {
        Log.println(level == 0 ? Log.ERROR : level == 1 ? Log.WARN : Log.INFO, "AdColony", text);
    }

    public void flush() {
    }
}
