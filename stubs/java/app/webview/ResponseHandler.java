package app.webview;

import java.util.Map;

/**
 * Stand-in for AdColony's web request listener interface (ad SDK, not served).
 */
public interface ResponseHandler {
    void handleLaunchResponse(CountedEntry entry, JsMessage message, Map headers);
}
