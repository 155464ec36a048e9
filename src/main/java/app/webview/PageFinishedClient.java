/*
 * Web view client for an ad owner that, whenever a page finishes loading, sends the owner's module
 * state and then runs the inherited page-finished handling.
 */
package app.webview;

import android.webkit.WebView;

public final class PageFinishedClient extends AdWebViewClient
{
    public final AdOwner adOwner;

    public PageFinishedClient(final AdOwner adOwner) {
        super(adOwner, 0);
        this.adOwner = adOwner;
    }

    @Override
    public final void onPageFinished(final WebView webView, final String url) {
        new WrappedPayload(this.adOwner, 8).sendModuleState();
        super.onPageFinished(webView, url);
    }
}
