package logging;

/**
 * Stand-in for a shrinker-outlined string helper in the Google Mobile Ads SDK (not served):
 * appends the number and the suffix.
 */
public class LogBuilder {
    public static String format(StringBuilder text, int number, String suffix) {
        text.append(number);
        text.append(suffix);
        return text.toString();
    }
}
