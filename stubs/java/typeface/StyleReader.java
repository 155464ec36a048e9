package typeface;

/**
 * Stand-in for androidx.core's TypefaceCompatBaseImpl.StyleExtractor (private in the served
 * library): the weight and the italic flag of a font entry.
 */
public interface StyleReader {
    int weightOf(Object entry);

    boolean isItalic(Object entry);
}
