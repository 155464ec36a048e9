package app.logging;

import app.core.ConfigWriter;
import app.webview.WrappedPayload;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Stand-in for AdColony's pending log upload buffer (ad SDK, not served): the pending entries and
 * the upload URL holder. Ads: the SDK is never started, so nothing is logged or uploaded.
 */
public class JsonLogBuffer {
    public final List pending = new ArrayList();
    public WrappedPayload list;
    public ConfigWriter writer;

    public String serialize(ConfigWriter writer, List entries) throws JSONException {
        return new JSONArray(entries).toString();
    }
}
