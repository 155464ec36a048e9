package app.webview;

import org.json.JSONObject;

/**
 * Stand-in for AdColony's JSON object wrapper (ad SDK, not served): a JSONObject whose reads give
 * 0, false or "" for a missing key.
 */
public class AdJson {
    public final JSONObject object;

    public AdJson() {
        this(new JSONObject());
    }

    public AdJson(JSONObject object) {
        this.object = object;
    }

    public AdJson optJson(String key) {
        JSONObject child = object.optJSONObject(key);
        return child != null ? new AdJson(child) : new AdJson();
    }

    public String optString(String key) {
        return object.optString(key);
    }

    public String getString(String key) {
        return object.optString(key);
    }

    public int getInt(String key) {
        return object.optInt(key);
    }

    public boolean getBoolean(String key) {
        return object.optBoolean(key);
    }

    public Object remove(String key) {
        return object.remove(key);
    }

    @Override
    public String toString() {
        return object.toString();
    }
}
