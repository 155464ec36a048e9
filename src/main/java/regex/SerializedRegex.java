/*
 * Holds a pattern string and its flags in serializable form. On deserialization, readResolve
 * compiles them back into a Pattern and returns a new Regex in place of this object.
 */
package regex;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.regex.Pattern;

public final class SerializedRegex implements Serializable {
    public final int flags;
    public final String pattern;

    private static final long serialVersionUID = 0L;

    public SerializedRegex(String pattern, int flags) {
        this.pattern = pattern;
        this.flags = flags;
    }

    private final Object readResolve() {
        Pattern compile = Pattern.compile(this.pattern, this.flags);
        Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern, flags)");
        return new Regex(compile);
    }
}
