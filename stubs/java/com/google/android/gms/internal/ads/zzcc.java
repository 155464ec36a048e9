package com.google.android.gms.internal.ads;

/**
 * Stand-in for a piece of the ExoPlayer copy inside Google Mobile Ads (obfuscated name as the
 * callers use it): ParserException; a(message, cause) makes a malformed-container one.
 */
public class zzcc extends Exception {
    public zzcc(String message, Throwable cause) {
        super(message, cause);
    }

    public static zzcc a(String message, Throwable cause) {
        return new zzcc(message, cause);
    }
}
