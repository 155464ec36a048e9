package interstitials;

import app.webview.AdJson;

/**
 * Stand-in for an AdColony JSON result listener (ad SDK, not served).
 */
public interface InterstitialListener {
    void onResult(AdJson result);
}
