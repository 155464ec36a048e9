/*
 * When a page finishes loading, sends a module-state message for target. Kind 0 runs the base
 * handler first and then reports success (state 5). Any other kind records the view's position and
 * size (state 9) before the base handler runs.
 */
package app.webview;

import android.webkit.WebView;

public class WebViewPageListener extends AdWebViewClient {
    public final int kind;
    public final AdController target;

    @Override
    public void onPageFinished(WebView webView, String url) {
        switch (this.kind) {
            case 0:
                super.onPageFinished(webView, url);
                new WrappedPayload(this.target, 5).sendModuleState();
                return;
            default:
                new WrappedPayload(this.target, 9).sendModuleState();
                super.onPageFinished(webView, url);
                return;
        }
    }

    public WebViewPageListener(AdController target, int kind) {
        super(target, 0);
        this.kind = kind;
        this.target = target;
    }
}
