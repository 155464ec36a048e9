package com.google.android.gms.internal.ads;

import java.util.List;

/**
 * Stand-in for a piece of the ExoPlayer copy inside Google Mobile Ads (obfuscated name as the
 * callers use it): Metadata, holding its entries.
 */
public class nq {
    public final List a;

    public nq(List entries) {
        this.a = entries;
    }
}
