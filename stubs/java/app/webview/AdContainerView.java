package app.webview;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.HashMap;

import errors.ErrorType;

/**
 * Stand-in for AdColony's ad container (ad SDK, not served): a FrameLayout holding the ad's child
 * views by id and the message handlers it registered. Ads: it stays empty.
 */
public class AdContainerView extends FrameLayout {
    public final Context context;
    public final String adSessionId;
    public HashMap<Integer, AdContainer> videoViews = new HashMap<>();
    public HashMap<Integer, Object> videoCallbacks = new HashMap<>();
    public HashMap<Integer, AdController> webViews = new HashMap<>();
    public HashMap<Integer, View> textViews = new HashMap<>();
    public HashMap<Integer, View> imageViews = new HashMap<>();
    public HashMap<Integer, Object> textCallbacks = new HashMap<>();
    public HashMap<Integer, View> views = new HashMap<>();
    public ArrayList<MessageHandler> messageHandlers = new ArrayList<>();
    public ArrayList<String> messageTypes = new ArrayList<>();
    public int containerId, width, height, moduleId;
    public boolean viewabilityEnabled, fillsScreen, immersive, destroyed;
    public VideoView videoView;
    public Object listener, session;

    public AdContainerView(Context context, String adSessionId) {
        super(context);
        this.context = context;
        this.adSessionId = adSessionId;
    }

    /** Ads stay empty: the web view is not shown. */
    public void onWebViewCreated(AdController webView, ErrorType error) {
    }
}
