package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebViewClient;

import overlay.AdOverlay;
import services.JsBridge;

/**
 * Stand-in for Google Mobile Ads' ad web view interface (an SDK internal, not served): its web
 * view client, overlay, activity and click-bridge holder. Ads: no ad web view is ever made.
 */
public interface AdWebView {
    WebViewClient getAdWebViewClient();

    AdOverlay getAdOverlay();

    Activity getActivity();

    ViewClient getViewClient();

    Context getContext();

    /** The ad web view's client, holding its click bridge. */
    class ViewClient extends WebViewClient {
        public JsBridge bridge;
    }
}
