package app.webview;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for AdColony's ad session manager (ad SDK, not served): the interstitials and ad
 * containers by ad session id. Ads: none is ever requested, so both stay empty.
 */
public class AdSessionManager {
    public final ConcurrentHashMap<String, Interstitial> interstitials = new ConcurrentHashMap<>();
    public final HashMap<String, AdContainerView> containers = new HashMap<>();

    public static void reportInvalidId(String messageType, String id) {
        AdGlobals.manager().logger().log(false, "Invalid id " + id + " in " + messageType, 0, 0);
    }

    public void close(AdContainerView container) {
        containers.remove(container.adSessionId);
        new DeferredTask(7, container).run();
    }
}
