package app.webview;

/**
 * Stand-in for AdColony's debug log (ad SDK, not served): never enabled.
 */
public class DebugLog {
    public static boolean isEnabled() {
        return false;
    }

    public static void flush() {
    }
}
