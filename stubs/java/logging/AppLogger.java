package logging;

import android.util.Log;

/**
 * Stand-in for Lottie's Logger (not served): log(message, error) is its warning.
 */
public class AppLogger {
    public static void log(String message, Throwable error) {
        Log.w("LOTTIE", message, error);
    }
}
