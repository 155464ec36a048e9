package com.google.android.gms.internal.ads;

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
}
