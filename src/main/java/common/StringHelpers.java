/*
 * Small static pass-throughs: a one-entry HashMap, plain concatenations that write an int in
 * decimal, and a five-part StringBuilder left open for more appends. The log wrappers join text
 * for LogBuilder.build or forward a line unchanged to the ad manager's logger.
 */
package common;

import app.logging.LogBuilder;
import app.webview.WrappedPayload;

import app.webview.AdGlobals;

import java.util.HashMap;
import java.util.Map;

/**
 * String, map and ad-log helpers that the shrinker outlined into one class (it sat in Google
 * Mobile Ads' package but is not a Google class).
 */
public class StringHelpers {
    /** A mutable map holding one entry. */
    public static Map mapOf(String key, String value) {
        Map map = new HashMap();
        map.put(key, value);
        return map;
    }

    public static String concat(String prefix, int value) {
        return prefix + value;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static StringBuilder startBuilder(String first, String second, String third, String fourth,
            String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    /** The ad SDK's log text builder, started with both parts. */
    public static WrappedPayload logText(int kind, String first, String second) {
        // The two parts are joined first, so LogBuilder.build receives a single string.
        return LogBuilder.build(kind, first + second);
    }

    /** Logs through the ad SDK's logger. */
    public static void log(boolean fatal, String text, int unused, int level) {
        AdGlobals.manager().logger().log(fatal, text, unused, level);
    }
}
