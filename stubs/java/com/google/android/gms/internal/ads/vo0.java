package com.google.android.gms.internal.ads;

/**
 * Stand-in for a piece of Google Mobile Ads (obfuscated name as the callers use it):
 * a merged factory object, kept as a static instance only.
 */
public class vo0 {
    public vo0(int id) {
    }
}
