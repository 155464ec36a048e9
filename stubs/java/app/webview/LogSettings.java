package app.webview;

/**
 * Stand-in for AdColony's log level setting (ad SDK, not served).
 */
public class LogSettings {
    public static int level;
}
