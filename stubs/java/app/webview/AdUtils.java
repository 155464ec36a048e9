package app.webview;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for AdColony's SDK utilities (ad SDK, not served): JSON parsing and switching the SDK
 * off.
 */
public class AdUtils {
    public static AdJson parse(String json) {
        try {
            return new AdJson(new JSONObject(json));
        } catch (JSONException e) {
            return new AdJson();
        }
    }

    public static void disable() {
        AdGlobals.manager().settings.enabled = false;
    }
}
