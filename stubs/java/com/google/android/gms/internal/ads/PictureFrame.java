package com.google.android.gms.internal.ads;

/**
 * Stand-in for a piece of the ExoPlayer copy inside Google Mobile Ads: PictureFrame;
 * fromPictureBlock does not decode the picture here.
 */
public class PictureFrame {
    /**
     * Reads nothing and leaves the block's position where it was, unlike ExoPlayer, which parses
     * the picture's fields from the block.
     */
    public static PictureFrame fromPictureBlock(ParsableByteArray block) {
        return new PictureFrame();
    }
}
