package com.google.android.gms.internal.ads;

/**
 * Stand-in for a piece of Google Mobile Ads (obfuscated name as the callers use it):
 * a debug flag, off.
 */
public class jq0 {
    public static final Boolean a = Boolean.FALSE;
}
