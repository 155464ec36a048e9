package app.webview;

/**
 * Stand-in for AdColony's banner view listener (ad SDK, not served).
 */
public interface ViewEventListener {
    void onDestroyed();
}
