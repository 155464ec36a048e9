package com.google.android.gms.internal.firebase_auth_api;

/**
 * Stand-in for Guava's Splitter.SplittingIterator (shaded in Firebase Auth, not served): the
 * splitter, the text and the matcher over it.
 */
public class SplittingIterator {
    public final Splitter splitter;
    public final CharSequence toSplit;
    public final JdkMatcher matcher;

    public SplittingIterator(Splitter splitter, CharSequence toSplit, JdkMatcher matcher) {
        this.splitter = splitter;
        this.toSplit = toSplit;
        this.matcher = matcher;
    }
}
