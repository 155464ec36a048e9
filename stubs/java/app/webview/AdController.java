package app.webview;

/**
 * Stand-in for the ad SDK's web view controller (not served): holds the MRAID script that
 * MraidWebClient serves. Ads are never fetched, so the script stays empty.
 */
public class AdController {
    public String mraidScript = "";
}
