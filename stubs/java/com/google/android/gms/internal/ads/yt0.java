package com.google.android.gms.internal.ads;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for a piece of the ExoPlayer copy inside Google Mobile Ads (obfuscated name as the
 * callers use it): Charsets; c = UTF-8.
 */
public class yt0 {
    public static final Charset c = StandardCharsets.UTF_8;
}
