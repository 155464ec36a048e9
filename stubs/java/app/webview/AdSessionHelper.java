package app.webview;

import android.content.Context;

/**
 * Stand-in for AdColony's session web view (ad SDK, not served): release destroys it.
 */
public class AdSessionHelper extends AdController {
    public AdSessionHelper(Context context) {
        super(context);
    }

    public static void release(AdSessionHelper helper) {
        helper.destroy();
    }
}
