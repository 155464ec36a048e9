package app.webview;

import android.webkit.WebView;

public class WebViewPageListener extends AdWebViewClient {
    public final int kind;
    public final AdController target;

    /**
     * Kind 0 lets the base class finish before reporting module state. Other kinds report
     * connection state first.
     */
    @Override
    public void onPageFinished(WebView webView, String str) {
        int i = this.kind;
        AdController adWebView = this.target;
        switch (i) {
            case 0:
                super.onPageFinished(webView, str);
                new WrappedPayload(adWebView, 5).sendModuleState();
                return;
            default:
                new WrappedPayload(adWebView, 9).sendModuleState();
                super.onPageFinished(webView, str);
                return;
        }
    }

    public WebViewPageListener(AdController adWebView, int i) {
        super(adWebView, 0);
        this.kind = i;
        this.target = adWebView;
    }
}
