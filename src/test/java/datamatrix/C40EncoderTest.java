package datamatrix;

import static org.junit.Assert.assertEquals;

import com.google.zxing.datamatrix.encoder.HighLevelEncoder;

import org.junit.Test;

/** Mode 0 is ZXing's TextEncoder, mode 1 its X12Encoder; ZXing latches to each with 239 / 238. */
public class C40EncoderTest {

    private static String encode(int mode, String message, int expectedPosition) {
        EncoderContext context = new EncoderContext(message);
        context.append((char) (mode == 0 ? 239 : 238));
        new C40Encoder(mode).encode(context);
        assertEquals(expectedPosition, context.position);
        assertEquals(0, context.newEncoding);
        return context.codewords.toString();
    }

    @Test
    public void textModeMatchesZxingUpToItsReturnToAscii() {
        // h e l | l o ' ' | shift-3 'W' o | r l d, then unlatch 254; '!' is left to ASCII.
        String codewords = encode(0, "hello World!", 11);
        assertEquals("\u00ef\u0086\u002a\u00a0\u00a4\u0010\u0035\u00c5\u00ba\u00fe", codewords);
        String zxing = HighLevelEncoder.encodeHighLevel("hello World!");
        assertEquals(zxing.substring(0, codewords.length()), codewords);
    }

    @Test
    public void x12ModeMatchesZxing() {
        String codewords = encode(1, "ABC*DEF> 12\r", 12);
        assertEquals("\u00ee\u0059\u00e9\u0008\u00fb\u0077\u0014\u0020\u0031\u00fe", codewords);
        assertEquals(HighLevelEncoder.encodeHighLevel("ABC*DEF> 12\r"), codewords);
    }
}
