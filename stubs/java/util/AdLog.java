package util;

import android.util.Log;

/**
 * Stand-in for Google Mobile Ads' logger (not served): writes to the Android log.
 */
public class AdLog {
    private static final String TAG = "Ads";

    public static void logError(String text) {
        Log.e(TAG, text);
    }

    public static void logWarning(String text) {
        Log.w(TAG, text);
    }

    public static void logInfo(String text) {
        Log.i(TAG, text);
    }

    public static void logDebug(String text) {
        Log.d(TAG, text);
    }

    public static void logException(String text, Throwable error) {
        Log.e(TAG, text, error);
    }
}
