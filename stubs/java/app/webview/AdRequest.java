package app.webview;

/**
 * Stand-in for an AdColony JSON result listener (ad SDK, not served).
 */
public interface AdRequest {
    void handle(AdJson result);
}
