package app.webview;

import android.content.Context;

/**
 * Stand-in for AdColony's controller web view loader (ad SDK, not served). Ads: nothing is
 * fetched, so no controller is loaded.
 */
public class WebViewLoader {
    public final Context context;
    public final JsMessage message;

    public WebViewLoader(Context context, JsMessage message) {
        this.context = context;
        this.message = message;
    }

    public void load() {
    }

    public void start() {
    }
}
