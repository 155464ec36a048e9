package com.google.android.gms.internal.ads;

/**
 * Stand-in for a piece of the ExoPlayer copy inside Google Mobile Ads (obfuscated name as the
 * callers use it): VorbisComment (key, value).
 */
public class q1_2 {
    public final String a;
    public final String b;

    public q1_2(String key, String value) {
        this.a = key;
        this.b = value;
    }
}
