package app.webview;

/**
 * Stand-in for AdColony's banner ad view (ad SDK, not served). Ads: it stays empty.
 */
public class BannerView {
    public String adId;
    public AdContainerView containerView;
    public ViewEventListener eventListener;
}
