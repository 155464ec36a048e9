package app.webview;

import android.content.Context;
import android.webkit.WebView;

/**
 * Stand-in for the ad SDK's web view controller (AdColony's ADC WebView, not served): a WebView
 * holding its create message, module id, container and the MRAID script that MraidWebClient
 * serves. Ads are never fetched: no page is loaded, the script stays empty.
 */
public class AdController extends WebView {
    public String mraidScript = "";
    public boolean destroyed;
    private JsMessage message;
    private int moduleId;
    private AdContainerView container;
    private final AdJson info = new AdJson();

    public AdController(Context context) {
        super(context);
    }

    public static AdController create(Context context, JsMessage message, int id, AdContainerView container) {
        AdController controller = new AdController(context);
        controller.initialize(message, id, container);
        return controller;
    }

    public void initialize(JsMessage message, int id, AdContainerView container) {
        this.message = message;
        this.moduleId = id;
        this.container = container;
    }

    /** Nothing is fetched, so there is no page to load. */
    public void start() {
    }

    public JsMessage getMessage() {
        return message;
    }

    public int getModuleId() {
        return moduleId;
    }

    public int getWebViewModuleId() {
        return moduleId;
    }

    public boolean getModuleInitialized() {
        return message != null;
    }

    public AdJson getInfo() {
        return info;
    }

    public int getCurrentWidth() {
        return getWidth();
    }

    public int getCurrentHeight() {
        return getHeight();
    }

    public String getAdSessionId() {
        return container == null ? "" : container.adSessionId;
    }

    public Interstitial getInterstitial() {
        return AdGlobals.manager().sessions().interstitials.get(getAdSessionId());
    }

    public void sendError(AdJson data, String text) {
        AdGlobals.manager().logger().log(true, text, 0, 0);
    }
}
