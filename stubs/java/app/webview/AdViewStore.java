package app.webview;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for AdColony's banner view store (ad SDK, not served). Ads: no banner is ever shown.
 */
public class AdViewStore {
    public final Object lock = new Object();
    public final Map<String, BannerView> views = new HashMap<>();

    public void destroyContainer(AdContainerView container) {
        ThreadHelper.post(new DeferredTask(7, container));
    }
}
