package com.google.android.gms.internal.ads;

/**
 * Stand-in for a piece of the ExoPlayer copy inside Google Mobile Ads (obfuscated name as the
 * callers use it): VorbisUtil.CommentHeader (vendor, comments).
 */
public class e31 {
    public final String a;
    public final String[] b;

    public e31(String vendor, String[] comments) {
        this.a = vendor;
        this.b = comments;
    }
}
