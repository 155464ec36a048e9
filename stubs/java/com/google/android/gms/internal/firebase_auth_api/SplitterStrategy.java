package com.google.android.gms.internal.firebase_auth_api;

/**
 * Stand-in for Guava's Splitter.Strategy (shaded in Firebase Auth, not served): iterator makes the
 * splitting iterator over a text.
 */
public interface SplitterStrategy {
    SplittingIterator iterator(Splitter splitter, CharSequence toSplit);
}
