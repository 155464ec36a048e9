package app.callbacks;

import app.webview.Interstitial;

/**
 * Stand-in for AdColonyInterstitialListener (ad SDK, not served).
 */
public interface InterstitialCallback {
    void handle(Interstitial ad);
}
