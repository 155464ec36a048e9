/*
 * Parses a base-10 string into an Integer, returning null for an empty string, a lone sign, any
 * non-digit or a value outside the int range.
 */
package regex;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

public abstract class IntParsingKt extends TextBase {
    public static final Integer toIntOrNull(String string) {
        int radix = 10;
        int start;
        boolean negative;
        int limit;
        Integer valueOf;
        Intrinsics.checkNotNullParameter(string, "<this>");
        CharsKt.checkRadix(radix);
        int length = string.length();
        if (length != 0) {
            // Any first character at or above '0' is read as a digit; Character.digit also accepts
            // non-ASCII decimal digits.
            if (Intrinsics.compare(string.charAt(0), 48) >= 0) {
                start = 0;
                // limit is -Integer.MAX_VALUE unless the sign is '-'.
                limit = -2147483647;
                negative = false;
            } else if (length != 1) {
                char firstChar = string.charAt(0);
                if (firstChar == '-') {
                    start = 1;
                    limit = Integer.MIN_VALUE;
                    negative = true;
                } else {
                    if (firstChar != '+') {
                        return null;
                    }
                    start = 1;
                    limit = -2147483647;
                    negative = false;
                }
            } else {
                return null;
            }
            // Digits are accumulated as a negative value so that Integer.MIN_VALUE fits.
            int multMin = -59652323;
            int result = 0;
            for (int index = start; index < length; index++) {
                int digit = Character.digit((int) string.charAt(index), radix);
                if (digit < 0) {
                    return null;
                }
                if (result < multMin) {
                    if (multMin != -59652323) {
                        return null;
                    }
                    multMin = limit / radix;
                    if (result < multMin) {
                        return null;
                    }
                }
                result *= radix;
                // For "2147483648", result is -2147483640 before the last digit and limit + 8 is
                // -2147483639, so the method returns null. With a leading '-' the limit is
                // MIN_VALUE and the value is accepted.
                if (result < limit + digit) {
                    return null;
                }
                result -= digit;
            }
            valueOf = negative ? Integer.valueOf(result) : Integer.valueOf(-result);
            return valueOf;
        }
        return null;
    }
}
