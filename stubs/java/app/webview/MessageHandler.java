package app.webview;

/**
 * Stand-in for AdColony's controller message handler interface (ad SDK, not served).
 */
public interface MessageHandler {
    void handle(JsMessage message);
}
