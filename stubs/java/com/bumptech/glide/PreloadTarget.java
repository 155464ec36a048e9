package com.bumptech.glide;

/**
 * Stand-in for Glide's ListPreloader.PreloadTarget (private in the served library): an empty
 * target that a preload queue holds.
 */
public final class PreloadTarget {
    public int photoWidth;
    public int photoHeight;
}
