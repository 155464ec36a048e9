/*
 * Changes the given builder in place; the number is appended in decimal.
 */
package strings;

/**
 * String building helper: finishes a StringBuilder with a number and a tail.
 */
public class Concat {
    public static String build(StringBuilder builder, int value, String tail) {
        return builder.append(value).append(tail).toString();
    }
}
