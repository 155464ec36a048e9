package com.bumptech.glide;

import android.content.Context;

import app.webview.AdManager;
import app.webview.MessageHandler;

/**
 * Stand-in for AdColony's global state (ad SDK, not served; not a Glide class despite its
 * package): the current context d, the SDK manager e(), and handler registration. Ads: the SDK is
 * never configured, so it is never active.
 */
public class c_2 {
    public static Context d;
    private static final AdManager MANAGER = new AdManager();

    public static AdManager e() {
        return MANAGER;
    }

    /** Whether a context is known. */
    public static boolean f() {
        return d != null;
    }

    /** Whether the SDK is configured and running: never. */
    public static boolean j() {
        return false;
    }

    public static void b(String type, MessageHandler handler) {
        MANAGER.moduleRegistry().register(type, handler);
    }

    public static void c(String type, MessageHandler handler) {
        b(type, handler);
    }
}
