package app.webview;

/**
 * Stand-in for AdColony's web request (ad SDK, not served): the request message, its listener and
 * the outcome. Ads: nothing is fetched, so no request ever succeeds.
 */
public class CountedEntry {
    public final JsMessage message;
    public final ResponseHandler listener;
    public boolean ok;
    public String body = "";

    public CountedEntry(JsMessage message, ResponseHandler listener) {
        this.message = message;
        this.listener = listener;
    }
}
