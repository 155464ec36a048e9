package com.google.android.gms.internal.ads;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for a piece of the ExoPlayer copy inside Google Mobile Ads: Charsets, with UTF_8.
 */
public class Charsets {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
}
