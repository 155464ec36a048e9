package com.google.android.gms.internal.ads;

/**
 * Stand-in for Google Mobile Ads' ad web view type that the chrome client is made for (an SDK
 * internal, not served); it is an AdWebView.
 */
public interface ChromeAdWebView extends AdWebView {
}
