package app.webview;

import android.content.Context;

/**
 * Stand-in for AdColony's registered module web view (ad SDK, not served).
 */
public class RegisteredModule extends ModuleController {
    public RegisteredModule(Context context) {
        super(context);
    }
}
