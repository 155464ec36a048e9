package app.webview;

/**
 * Stand-in for AdColony's pending-reply holder (ad SDK, not served).
 */
public class TimerHolder {
    public JsMessage message;
}
