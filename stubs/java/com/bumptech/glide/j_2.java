package com.bumptech.glide;

/**
 * Stand-in for Glide's ListPreloader.PreloadTarget (package-private in the served library), under
 * its obfuscated name: an empty target that a preload queue holds.
 */
public final class j_2 {
    public int photoWidth;
    public int photoHeight;
}
