package com.google.android.gms.internal.ads;

/**
 * Stand-in for Google Mobile Ads' ad web view type (not served); it is a cu.
 */
public interface iu extends cu {
}
