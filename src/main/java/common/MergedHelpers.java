/*
 * Gathers unrelated static helpers: two language-change hooks with empty bodies, and JSON helpers
 * over AdJson and WrappedPayload. The JSON helpers route every write through one locked put, read
 * arrays with an empty fallback, parse with logging, merge two objects and save one as a UTF-8
 * file.
 */
package common;

import app.webview.AdJson;
import app.webview.WrappedPayload;
import app.webview.AdGlobals;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers that the shrinker merged into one holder class (it sat in Glide's package but is
 * not a Glide class): the app's language-change hooks and the ad SDK's JSON helpers.
 */
public class MergedHelpers {

    /**
     * Runs after the app language changes in settings, given the new language. The caller has
     * already stored it in LanguageSettings.appLanguage and in the "language_list" preference, and
     * sets the locale itself; nothing reads anything back from here, so there is nothing more to do.
     */
    public static void onAppLanguageChanged(String appLanguage) {
    }

    /**
     * Runs after the community feed languages change, given the new set sorted and comma-joined.
     * Every caller has already stored the set in the "community_language_list_new" preference and
     * in LanguageSettings.selectedLanguage, which the feed reads on its next load; nothing else
     * reads the set, so there is nothing more to do.
     */
    public static void onCommunityLanguagesChanged(String communityLanguages) {
    }

    // The ad SDK's JSON helpers (AdColony, merged into this holder too): put a value, make or read
    // an array, parse, merge, and write to a file. Puts of a null key are skipped.

    public static void putString(AdJson json, String key, String value) {
        put(json, key, value);
    }

    /**
     * Unlike its siblings, this one takes the value first.
     */
    public static void putInt(int value, AdJson json, String key) {
        put(json, key, value);
    }

    public static void putBoolean(AdJson json, String key, boolean value) {
        put(json, key, value);
    }

    public static void putArray(AdJson json, String key, WrappedPayload array) {
        // Stores the wrapper's payload, not the wrapper itself.
        put(json, key, array.payload);
    }

    public static void putObject(AdJson json, String key, AdJson value) {
        put(json, key, value.object);
    }

    /**
     * Locks on the target's JSONObject so that puts to one object from different threads do not
     * interleave. A JSONException is swallowed and the put is silently dropped, and with org.json
     * a null value removes the key.
     */
    private static void put(AdJson json, String key, Object value) {
        try {
            synchronized (json.object) {
                json.object.put(key, value);
            }
        } catch (JSONException e) {
        }
    }

    public static WrappedPayload newArray() {
        return new WrappedPayload(3);
    }

    public static WrappedPayload getArray(AdJson json, String key) {
        // optJSONArray gives null for a missing key or a non-array value. The empty fallback is
        // not stored in json, so adding to it leaves json unchanged, while an existing array is
        // wrapped as is.
        JSONArray array = json.object.optJSONArray(key);
        return new WrappedPayload(array != null ? array : new JSONArray());
    }

    /** Parses the text; on an error logs the context and gives an empty object. */
    public static AdJson parse(String text, String context) {
        try {
            return new AdJson(new JSONObject(text));
        } catch (JSONException | NullPointerException e) {
            AdGlobals.manager().logger().log(true, context + ": " + e, 0, 0);
            return new AdJson();
        }
    }

    /** The first object's keys, then the second's over them. */
    public static AdJson merge(AdJson first, AdJson second) {
        AdJson merged = new AdJson();
        for (AdJson json : new AdJson[] {first, second}) {
            // The second object's keys are put after the first's, so on a clash the second wins:
            // {a:1,b:2} and {b:3} give {a:1,b:3}. Nested values are shared, not copied.
            Iterator<String> keys = json.object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                put(merged, key, json.object.opt(key));
            }
        }
        return merged;
    }

    public static boolean writeToFile(AdJson json, String path) {
        // Overwrites any existing file; a failure to open, write or close shows only as false.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(path), StandardCharsets.UTF_8)) {
            writer.write(json.toString());
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
