package com.google.android.gms.internal.ads;

import java.util.List;

/**
 * Stand-in for a piece of the ExoPlayer copy inside Google Mobile Ads: Metadata, holding its
 * entries.
 */
public class Metadata {
    public final List entries;

    public Metadata(List entries) {
        this.entries = entries;
    }
}
