package regex;

import common.Checks;

import functions.Invokable;

import java.util.Iterator;

import sequences.LazySequence;

/**
 * Each iterator() call builds a new MatchIterator over this sequence's input, bounds and
 * next-match function.
 */
public final class MatchSequence implements LazySequence {
    public final CharSequence input;
    public final int startIndex;
    public final int endIndex;
    public final Invokable nextMatch;

    public MatchSequence(CharSequence input, int startIndex, int endIndex, NextMatchFunction nextMatch) {
        // Only input is checked; nextMatch is stored as given.
        Checks.checkParameterNotNull(input, "input");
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
