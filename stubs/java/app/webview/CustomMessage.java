package app.webview;

/**
 * Stand-in for AdColonyCustomMessage (ad SDK, not served): a message type and its text.
 */
public class CustomMessage {
    public final String type;
    public final String message;

    public CustomMessage(String type, String message) {
        this.type = type;
        this.message = message;
    }
}
