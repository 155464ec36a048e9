package com.google.android.gms.internal.ads;

/**
 * Stand-in for a piece of the ExoPlayer copy inside Google Mobile Ads (obfuscated name as the
 * callers use it): PictureFrame; a = fromPictureBlock (the picture is not decoded here).
 */
public class x0_2 {
    public static x0_2 a(an0 block) {
        return new x0_2();
    }
}
