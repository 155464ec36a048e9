/*
 * Keeps settings, registries and services as fields made once per manager; each failure or
 * shutdown path only clears settings.enabled, and applyLaunchInfo ignores its argument, so nothing
 * ever sets enabled or launched.
 */
package app.webview;

import java.util.HashMap;
import java.util.Map;

import vendor.OmidPartner;

/**
 * Stand-in for AdColony's SDK manager (ad SDK, not served), as AdGlobals.manager() gives it:
 * settings, registries and services. Ads: the SDK is never configured or launched, nothing is
 * fetched, and every launch request fails.
 */
public class AdManager {
    public static String launchUrl = "";

    public final Settings settings = new Settings();
    public final Paths paths = new Paths();
    public final RequestQueue dispatcher = new RequestQueue();
    public final EventDispatcher eventDispatcher = new EventDispatcher();
    public final Map<String, MessageListener> messageListeners = new HashMap<>();
    public final Map<Integer, AdController> modules = new HashMap<>();
    public final Map<Integer, Object> heartbeats = new HashMap<>();
    private final LaunchSession device = new LaunchSession();
    private final AdSessionManager sessions = new AdSessionManager();
    private final ModuleRegistry registry = new ModuleRegistry();
    private final Bridge logger = new Bridge();
    private final AdViewStore viewStore = new AdViewStore();
    private final ScreenUtils screenUtils = new ScreenUtils();
    public Interstitial interstitial;
    public OmidPartner omidPartner;
    public boolean omidActivated, dictionaryMappingEnabled, launched, paused;
    public String controllerUrl = "", controllerSha1 = "", launchStatus = "";
    public AdJson controllerInfo;
    public long heartbeatInterval;

    public Settings getConfig() {
        return settings;
    }

    public LaunchSession device() {
        return device;
    }

    public AdSessionManager sessions() {
        return sessions;
    }

    public AdSessionManager sessionManager() {
        return sessions;
    }

    public ModuleRegistry moduleRegistry() {
        return registry;
    }

    public Bridge logger() {
        return logger;
    }

    public AdViewStore getViewStore() {
        return viewStore;
    }

    public ScreenUtils screenUtils() {
        return screenUtils;
    }

    public Paths fileSystem() {
        return paths;
    }

    public void applyLaunchInfo(AdJson launchInfo) {
    }

    public void onLaunchFailed() {
        settings.enabled = false;
    }

    public void onIncompleteLaunch() {
        settings.enabled = false;
    }

    public void halt() {
        settings.enabled = false;
    }

    public void shutdown() {
        settings.enabled = false;
    }

    public static class Settings {
        public boolean enabled, launchEnabled;
    }

    public static class Paths {
        public String directory = "";

        public void checkStorage() {
        }
    }

    /** Nothing is fetched: each request fails at once. */
    public static class RequestQueue {
        public void dispatch(CountedEntry entry) {
            entry.ok = false;
            entry.listener.handleLaunchResponse(entry, entry.message, null);
        }
    }

    public static class EventDispatcher {
        public void dispatch() {
        }
    }
}
