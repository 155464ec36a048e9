package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdSize (ads SDK).
 */
public class AdSize {
    public final int width;
    public final int height;

    /**
     * No bounds check here; the real AdSize throws IllegalArgumentException for an invalid
     * negative width or height.
     */
    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
