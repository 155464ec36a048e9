package app.webview;

/**
 * Stand-in for the ad SDK's page handler (not served): marks the page ready and leaves every URL
 * to the web view.
 */
public class PageHandler {
    private final ModuleController ad;

    public PageHandler(ModuleController ad) {
        this.ad = ad;
    }

    public void handle() {
        ad.pageReady = true;
    }

    public boolean handleUrl(String url) {
        return false;
    }
}
