/*
 * A Kotlin Sequence that only holds an input text, a start index, an end index and a two-argument
 * function. Every iterator() call creates a new MatchIterator from this object, and a null input
 * is rejected at construction.
 */
package regex;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class MatchSequence implements Sequence {
    public final CharSequence input;
    public final int startIndex;
    public final int endIndex;
    public final Function2 nextMatch;

    public MatchSequence(CharSequence input, int startIndex, int endIndex, NextMatchFunction nextMatch) {
        Intrinsics.checkNotNullParameter(input, "input");
        this.input = input;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.nextMatch = nextMatch;
    }

    @Override
    public final Iterator iterator() {
        return new MatchIterator(this);
    }
}
