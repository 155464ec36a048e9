/*
 * Wraps a compiled java.util.regex Pattern and offers split and string conversion. Serialization
 * goes through writeReplace, which writes a SerializedRegex holding the pattern text and flags in
 * place of this object; SerializedRegex compiles them again when it is read back.
 */
package regex;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Regex implements Serializable {
    public final Pattern nativePattern;

    public Regex(Pattern nativePattern) {
        this.nativePattern = nativePattern;
    }

    public Regex(String pattern) {
        Pattern compile = Pattern.compile(pattern);
        Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
        this.nativePattern = compile;
    }

    public final List split(int limit, CharSequence input) {
        String text;
        Intrinsics.checkNotNullParameter(input, "input");
        StringsKt.requireNonNegativeLimit(limit);
        Matcher matcher = this.nativePattern.matcher(input);
        // A limit of 0 means no limit, and a negative limit is rejected. A limit of 1, or no match
        // at all, gives a one-element list holding the whole input.
        if (limit == 1 || !matcher.find()) {
            text = input.toString();
            return CollectionsKt.listOf(text);
        }
        ArrayList result = new ArrayList(limit > 0 && limit <= 10 ? limit : 10);
        int limit2 = limit - 1;
        int index = 0;
        do {
            CharSequence part = input.subSequence(index, matcher.start());
            result.add(part.toString());
            index = matcher.end();
            // With ",", "a,b,c" and limit 2, the loop stops after "a" and the rest, "b,c", becomes
            // the last part; limit 0 gives a, b and c.
            if (limit2 >= 0 && result.size() == limit2) {
                break;
            }
        } while (matcher.find());
        CharSequence rest = input.subSequence(index, input.length());
        // Unlike String.split, trailing empty strings are kept: "a," splits into "a" and "".
        result.add(rest.toString());
        return result;
    }

    private final Object writeReplace() {
        Pattern nativePattern = this.nativePattern;
        String pattern = nativePattern.pattern();
        Intrinsics.checkNotNullExpressionValue(pattern, "nativePattern.pattern()");
        int flags = nativePattern.flags();
        return new SerializedRegex(pattern, flags);
    }

    @Override
    public final String toString() {
        String pattern = this.nativePattern.toString();
        Intrinsics.checkNotNullExpressionValue(pattern, "nativePattern.toString()");
        return pattern;
    }
}
