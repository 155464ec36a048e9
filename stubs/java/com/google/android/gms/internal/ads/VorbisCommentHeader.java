package com.google.android.gms.internal.ads;

/**
 * Stand-in for a piece of the ExoPlayer copy inside Google Mobile Ads: VorbisUtil.CommentHeader
 * (vendor, comments).
 */
public class VorbisCommentHeader {
    public final String vendor;
    public final String[] comments;

    /**
     * Takes no length, unlike ExoPlayer's CommentHeader, which also records the header's length in
     * bytes.
     */
    public VorbisCommentHeader(String vendor, String[] comments) {
        this.vendor = vendor;
        this.comments = comments;
    }
}
