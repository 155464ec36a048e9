/*
 * Forwards each level to android.util.Log under the fixed Ads tag.
 */
package ads;

import android.util.Log;

/**
 * Stand-in for Google Mobile Ads' logger.
 */
public class AdLog {
    private static final String TAG = "Ads";

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
