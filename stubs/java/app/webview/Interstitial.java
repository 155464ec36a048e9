package app.webview;

import app.callbacks.InterstitialCallback;

/**
 * Stand-in for AdColony's interstitial ad (ad SDK, not served). Ads: none is ever filled.
 */
public class Interstitial {
    public int state;
    public String adSessionId, adId, zoneId, adRequestId;
    public AdContainerView adContainer;
    public InterstitialCallback listener;
}
