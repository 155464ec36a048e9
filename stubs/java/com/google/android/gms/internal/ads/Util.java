package com.google.android.gms.internal.ads;

/**
 * Stand-in for a piece of the ExoPlayer copy inside Google Mobile Ads: Util, with SDK_INT.
 */
public class Util {
    public static final int SDK_INT = android.os.Build.VERSION.SDK_INT;
}
