/*
 * Plain JUnit tests of the regex package: Regex.split with and without a limit, Java serialization
 * of Regex through its SerializedRegex proxy, and the int bounds of IntParsingKt.toIntOrNull.
 */
package regex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.regex.Pattern;

import org.junit.Test;

public class RegexTest {

    @Test
    public void splitKeepsTheRestAfterLimitAndTrailingEmptyPart() {
        Regex comma = new Regex(",\\s*");
        // Limit 2 allows at most two parts, so after the first match the rest, b, c, is kept
        // unsplit.
        assertEquals(Arrays.asList("a", "b, c"), comma.split(2, "a, b, c"));
        // Limit 0 puts no cap on parts, and the empty part after the trailing comma is kept,
        // unlike String.split, which drops trailing empty strings.
        assertEquals(Arrays.asList("a", "b", ""), comma.split(0, "a,b,"));
    }

    @Test
    public void serializedRoundTripKeepsPatternAndFlags() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new Regex(Pattern.compile("a+b", Pattern.CASE_INSENSITIVE)));
        }
        // Written through the SerializedRegex proxy (pattern text and flags), not the Pattern field.
        assertTrue(new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1).contains("regex.SerializedRegex"));
        // Reading back must rebuild the Pattern from the stored text and flags.
        Regex back = (Regex) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("a+b", back.toString());
        assertEquals(Pattern.CASE_INSENSITIVE, back.nativePattern.flags());
        // xAaBy splits at AaB only if CASE_INSENSITIVE survived: a+ matches A and a, and b matches
        // B.
        assertEquals(Arrays.asList("x", "y"), back.split(0, "xAaBy"));
    }

    @Test
    public void toIntOrNullAcceptsIntBoundsAndRejectsOnePast() {
        // A leading + is accepted. The two bounds parse, while one step past either would overflow
        // int, so those give null rather than a wrapped value.
        assertEquals(Integer.valueOf(Integer.MAX_VALUE), IntParsingKt.toIntOrNull("+2147483647"));
        assertEquals(Integer.valueOf(Integer.MIN_VALUE), IntParsingKt.toIntOrNull("-2147483648"));
        assertNull(IntParsingKt.toIntOrNull("2147483648"));
        assertNull(IntParsingKt.toIntOrNull("-2147483649"));
    }
}
