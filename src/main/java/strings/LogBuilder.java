/*
 * Joins the three parts in order, writing a null part as "null".
 */
package strings;

/**
 * The app's outlined three-part string concatenation used for file paths.
 */
public class LogBuilder {
    public static String joinAll(String first, String second, String third) {
        return first + second + third;
    }
}
