package app.webview;

/**
 * Stand-in for AdColony's app options (ad SDK, not served): the option values as JSON.
 */
public class AdOptions {
    public final AdJson values = new AdJson();
}
