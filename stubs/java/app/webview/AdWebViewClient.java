package app.webview;

import android.webkit.WebViewClient;

/**
 * Stand-in for the ad SDK's base web view client (not served): a plain WebViewClient.
 */
public class AdWebViewClient extends WebViewClient {
    public AdWebViewClient(AdController ad, int kind) {
    }
}
