package com.google.android.gms.internal.ads;

import android.webkit.WebView;

/**
 * Stand-in for a piece of Google Mobile Ads (an SDK internal): a Runnable that loads a script
 * URL in a web view.
 */
public class LoadUrlRunnable implements Runnable {
    private final WebView webView;
    private final String script;

    public LoadUrlRunnable(WebView webView, String script) {
        this.webView = webView;
        this.script = script;
    }

    @Override
    public void run() {
        webView.loadUrl(script);
    }
}
