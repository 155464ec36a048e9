package app.webview;

import android.content.Context;

/**
 * Stand-in for AdColony's module web view (ad SDK, not served): an ADC WebView that hosts an ADC
 * module with its own message bridge; tracks whether its page is ready and evaluates the bridge's
 * JavaScript.
 */
public class ModuleController extends AdController {
    public boolean pageReady;
    public String bridgeId = "";
    public boolean enableMessages;
    public int adcModuleId;

    public ModuleController(Context context) {
        super(context);
    }

    public int getAdcModuleId() {
        return adcModuleId;
    }

    public boolean getEnableMessages() {
        return enableMessages;
    }

    public void executeJavascript(String js) {
        evaluateJavascript(js, null);
    }
}
