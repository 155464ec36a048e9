/*
 * startMessage builds the open head of a message and finishMessage appends two texts and closes
 * it, so the two are used as a pair. joinValues builds a whole message in one step. Ints are
 * written in decimal.
 */
package helpers;

/**
 * The app's outlined message builders: text and numbers appended in the order given.
 */
public class StringFormat {
    public static StringBuilder startMessage(String text1, int value1, String text2, int value2, String text3) {
        StringBuilder sb = new StringBuilder();
        sb.append(text1).append(value1).append(text2).append(value2).append(text3);
        return sb;
    }

    public static String finishMessage(StringBuilder sb, String text1, String text2) {
        return sb.append(text1).append(text2).toString();
    }

    public static String joinValues(String text1, int value1, String text2, int value2) {
        return text1 + value1 + text2 + value2;
    }
}
