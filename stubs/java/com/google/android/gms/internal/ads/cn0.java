package com.google.android.gms.internal.ads;

import android.webkit.WebView;

/**
 * Stand-in for a piece of Google Mobile Ads (obfuscated name as the callers use it):
 * a Runnable that loads a script URL in a web view.
 */
public class cn0 implements Runnable {
    private final WebView a;
    private final String b;

    public cn0(WebView webView, String script) {
        this.a = webView;
        this.b = script;
    }

    @Override
    public void run() {
        a.loadUrl(b);
    }
}
