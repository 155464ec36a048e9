package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdFormat (not served).
 */
public enum AdFormat {
    BANNER
}
