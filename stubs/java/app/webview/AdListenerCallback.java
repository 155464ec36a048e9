package app.webview;

import java.util.Map;

/**
 * Stand-in for AdColony's controller-download listener (ad SDK, not served): a failed download
 * fails the launch. Ads: nothing is fetched, so no controller is ever started.
 */
public class AdListenerCallback implements ResponseHandler {
    public final AdManager manager;
    public final int kind;

    public AdListenerCallback(AdManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void handleLaunchResponse(CountedEntry entry, JsMessage message, Map headers) {
        if (!entry.ok) {
            manager.onLaunchFailed();
        }
    }
}
