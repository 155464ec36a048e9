package app.webview;

import android.content.Context;

/**
 * Stand-in for the ad SDK's second web view controller (AdColony's messaging ADC WebView, not
 * served): tracks whether its page is ready and evaluates the bridge's JavaScript.
 */
public class AdController2 extends AdController {
    public boolean pageReady;
    public String bridgeId = "";
    public boolean enableMessages;
    public int adcModuleId;

    public AdController2(Context context) {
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
