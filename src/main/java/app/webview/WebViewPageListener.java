package app.webview;

import android.webkit.WebView;

public class WebViewPageListener extends BaseWebClient {
    public final int kind;
    public final AdWebView target;

    /**
     * Kind 0 lets the base class finish before reporting module state. Other kinds report
     * connection state first.
     */
    @Override
    public void onPageFinished(WebView webView, String str) {
        int i = this.kind;
        AdWebView adWebView = this.target;
        switch (i) {
            case 0:
                super.onPageFinished(webView, str);
                new WrappedPayload((AdModule) adWebView, 5).sendModuleState();
                return;
            default:
                new WrappedPayload((ConnectionRequest) adWebView, 9).sendModuleState();
                super.onPageFinished(webView, str);
                return;
        }
    }

    public WebViewPageListener(AdWebView adWebView, int i) {
        super(adWebView);
        this.kind = i;
        this.target = adWebView;
    }
}
