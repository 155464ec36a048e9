package app.webview;

import android.content.Context;

/**
 * Stand-in for AdColony's ad-owning web view (ad SDK, not served); enabled keeps the SDK running
 * whatever the launch server says, and is never set.
 */
public class AdOwner extends AdController {
    public static boolean enabled;

    public AdOwner(Context context) {
        super(context);
    }
}
