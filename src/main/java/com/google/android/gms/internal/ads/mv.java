package com.google.android.gms.internal.ads;

import app.logging.LogBuilder;
import app.webview.WrappedPayload;

import com.bumptech.glide.c_2;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's outlined string and map helpers.
 */
public class mv {
    /** A mutable map holding one entry. */
    public static Map r(String key, String value) {
        Map map = new HashMap();
        map.put(key, value);
        return map;
    }

    public static String n(String prefix, int value) {
        return prefix + value;
    }

    public static String o(String first, String second) {
        return first + second;
    }

    public static StringBuilder q(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    /** The ad SDK's log text builder, started with both parts. */
    public static WrappedPayload m(int kind, String first, String second) {
        return LogBuilder.build(kind, first + second);
    }

    /** Logs through the ad SDK's logger. */
    public static void z(boolean fatal, String text, int unused, int level) {
        c_2.e().logger().log(fatal, text, unused, level);
    }
}
