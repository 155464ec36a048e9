package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebViewClient;

import overlay.AdOverlay;
import services.JsBridge;

/**
 * Stand-in for Google Mobile Ads' ad web view interface (not served): its web view client E0(),
 * overlay S(), activity zzi() and click-bridge holder zzN(). Ads: no ad web view is ever made.
 */
public interface cu {
    WebViewClient E0();

    AdOverlay S();

    Activity zzi();

    ViewClient zzN();

    Context getContext();

    /** The ad web view's client, holding its click bridge u. */
    class ViewClient extends WebViewClient {
        public JsBridge u;
    }
}
