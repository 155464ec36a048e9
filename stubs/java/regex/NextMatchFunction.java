package regex;

import java.util.Collection;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * Stand-in for the Kotlin stdlib's next-match lambda of rangesDelimitedBy (private to
 * kotlin.text): for (input, index) it gives (start, length) of the first delimiter found at or
 * after index, or null when there is none.
 */
public final class NextMatchFunction implements Function2 {
    public final Collection<String> delimiters;
    public final boolean ignoreCase;

    public NextMatchFunction(Collection<String> delimiters, boolean ignoreCase) {
        this.delimiters = delimiters;
        this.ignoreCase = ignoreCase;
    }

    @Override
    public Object invoke(Object input, Object index) {
        Pair<Integer, String> match = StringsKt.findAnyOf((CharSequence) input, delimiters, (Integer) index, ignoreCase);
        return match == null ? null : new Pair<>(match.getFirst(), match.getSecond().length());
    }
}
