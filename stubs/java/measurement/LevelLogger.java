package measurement;

import android.util.Log;

import java.util.Arrays;

/**
 * Stand-in for Google Analytics for Firebase's per-level logger (measurement, not served): each
 * message goes to the Android log at its level, followed by its arguments.
 */
public class LevelLogger {
    public final int priority;

    public LevelLogger(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, "FA", message);
    }

    public void logWithArg(Object arg, String message) {
        Log.println(priority, "FA", message + ": " + arg);
    }

    public void logWithTwoArgs(Object arg, String message, Object arg2) {
        Log.println(priority, "FA", message + ": " + Arrays.asList(arg, arg2));
    }

    public void logWithThreeArgs(Object arg, String message, Object arg2, Object arg3) {
        Log.println(priority, "FA", message + ": " + Arrays.asList(arg, arg2, arg3));
    }
}
