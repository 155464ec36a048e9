package app.webview;

/**
 * Stand-in for an AdColony on-device-tracking table under its key (ad SDK, not served).
 */
public class KeyedFlags {
    public String key;
    public FlagSet flags;
}
