package app.webview;

import android.webkit.WebView;

public final class PageFinishedClient extends BaseWebViewClient
{
    public final AdModuleView adOwner;

    public PageFinishedClient(final AdModuleView adOwner) {
        super(adOwner, 0);
        this.adOwner = adOwner;
    }

    @Override
    public final void onPageFinished(final WebView webView, final String url) {
        new WrappedPayload(this.adOwner, 8).sendModuleState();
        super.onPageFinished(webView, url);
    }
}
