package com.google.android.gms.internal.firebase_auth_api;

/**
 * Stand-in for Guava's Splitter.SplittingIterator (shaded in Firebase Auth, not served), under its
 * obfuscated name: the splitter, the text and the matcher over it.
 */
public class jd {
    public final e4_2 splitter;
    public final CharSequence toSplit;
    public final j9_2 matcher;

    public jd(e4_2 splitter, CharSequence toSplit, j9_2 matcher) {
        this.splitter = splitter;
        this.toSplit = toSplit;
        this.matcher = matcher;
    }
}
