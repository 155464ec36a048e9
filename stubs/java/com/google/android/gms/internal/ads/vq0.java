package com.google.android.gms.internal.ads;

/**
 * Stand-in for a piece of the ExoPlayer copy inside Google Mobile Ads (obfuscated name as the
 * callers use it): Util; a = SDK_INT.
 */
public class vq0 {
    public static final int a = android.os.Build.VERSION.SDK_INT;
}
