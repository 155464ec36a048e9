package app.webview;

import android.content.Context;

/**
 * Stand-in for AdColony's global state (ad SDK, not served): the current context, the SDK
 * manager, and handler registration. Ads: the SDK is never configured, so it is never running.
 */
public class AdGlobals {
    public static Context context;
    private static final AdManager MANAGER = new AdManager();

    public static AdManager manager() {
        return MANAGER;
    }

    /** Whether a context is known. */
    public static boolean hasContext() {
        return context != null;
    }

    /** Whether the SDK is configured and running: never. */
    public static boolean isRunning() {
        return false;
    }

    public static void addHandler(String type, MessageHandler handler) {
        MANAGER.moduleRegistry().register(type, handler);
    }
}
