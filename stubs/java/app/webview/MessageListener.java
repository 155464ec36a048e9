package app.webview;

/**
 * Stand-in for AdColonyCustomMessageListener (ad SDK, not served).
 */
public interface MessageListener {
    void onMessage(CustomMessage message);
}
