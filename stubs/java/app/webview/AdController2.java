package app.webview;

/**
 * Stand-in for the ad SDK's second web view controller (not served): tracks whether its page is
 * ready.
 */
public class AdController2 extends AdController {
    public boolean pageReady;
}
