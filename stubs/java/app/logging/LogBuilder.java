package app.logging;

import app.webview.WrappedPayload;

/**
 * Stand-in for AdColony's log text builder (ad SDK, not served): a text builder (a WrappedPayload
 * of the given kind holding a StringBuilder) started with the text.
 */
public class LogBuilder {
    public static WrappedPayload build(int kind, String text) {
        WrappedPayload builder = new WrappedPayload(kind);
        builder.appendText(text);
        return builder;
    }
}
