package app.webview;

import android.content.Context;

/**
 * Stand-in for AdColony's MRAID module web view (ad SDK, not served).
 */
public class MraidModule extends ModuleController {
    public MraidModule(Context context) {
        super(context);
    }
}
