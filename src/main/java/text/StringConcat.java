/*
 * Returns the three strings joined in order, with no separator.
 */
package text;

/**
 * The app's outlined three-part string concatenation.
 */
public class StringConcat {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
