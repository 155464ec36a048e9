/*
 * Turns each message character into one or more C40 values in a buffer, and after each character
 * sizes the symbol for the codewords so far. At the end of data it gives characters back until the
 * buffer's tail fits the space left. At every full triplet it asks the library's look-ahead
 * whether another mode fits better, and stops for ASCII if so. handleEOD then packs each full
 * triplet into two codewords, adds a closing codeword where space or data remains, and sets
 * newEncoding to ASCII.
 */
package datamatrix;

/**
 * Stand-in for ZXing's datamatrix C40Encoder (package-private in com.google.zxing:core), the base
 * of datamatrix.C40Encoder. The constructor takes R8's merged-class id.
 */
public class C40EncoderBase {
    public final int id;

    public C40EncoderBase(int id) {
        this.id = id;
    }

    /** C40 encodation mode. */
    public int getEncodingMode() {
        return 1;
    }

    public void encode(EncoderContext context) {
        StringBuilder buffer = new StringBuilder();
        while (context.hasMoreCharacters()) {
            char c = context.getCurrentChar();
            context.position++;
            int lastCharSize = encodeChar(c, buffer);
            int unwritten = (buffer.length() / 3) * 2;
            int curCodewordCount = context.getCodewordCount() + unwritten;
            context.updateSymbolInfo(curCodewordCount);
            int available = context.symbolInfo.getDataCapacity() - curCodewordCount;
            if (!context.hasMoreCharacters()) {
                // Avoid having a single C40 value in the last triplet
                StringBuilder removed = new StringBuilder();
                if ((buffer.length() % 3) == 2 && available != 2) {
                    lastCharSize = backtrackOneCharacter(context, buffer, removed, lastCharSize);
                }
                while ((buffer.length() % 3) == 1 && (lastCharSize > 3 || available != 1)) {
                    lastCharSize = backtrackOneCharacter(context, buffer, removed, lastCharSize);
                }
                break;
            }
            if ((buffer.length() % 3) == 0) {
                int newMode = HighLevelEncoder.lookAheadTest(context.message, context.position, getEncodingMode());
                if (newMode != getEncodingMode()) {
                    // Back to ASCII, which latches to the new mode
                    context.newEncoding = 0;
                    break;
                }
            }
        }
        handleEOD(context, buffer);
    }

    private int backtrackOneCharacter(EncoderContext context, StringBuilder buffer, StringBuilder removed, int lastCharSize) {
        int count = buffer.length();
        buffer.delete(count - lastCharSize, count);
        context.position--;
        char c = context.getCurrentChar();
        lastCharSize = encodeChar(c, removed);
        // The symbol may get smaller again
        context.symbolInfo = null;
        return lastCharSize;
    }

    public static void writeNextTriplet(EncoderContext context, StringBuilder buffer) {
        int v = (1600 * buffer.charAt(0)) + (40 * buffer.charAt(1)) + buffer.charAt(2) + 1;
        context.append((char) (v / 256));
        context.append((char) (v % 256));
        buffer.delete(0, 3);
    }

    /** Writes what is left in buffer at the end of the data, then returns to ASCII. */
    public void handleEOD(EncoderContext context, StringBuilder buffer) {
        int unwritten = (buffer.length() / 3) * 2;
        int rest = buffer.length() % 3;
        int curCodewordCount = context.getCodewordCount() + unwritten;
        context.updateSymbolInfo(curCodewordCount);
        int available = context.symbolInfo.getDataCapacity() - curCodewordCount;
        if (rest == 2) {
            // Shift 1
            buffer.append('\0');
            while (buffer.length() >= 3) {
                writeNextTriplet(context, buffer);
            }
            if (context.hasMoreCharacters()) {
                context.append('\u00fe');
            }
        } else if (available == 1 && rest == 1) {
            while (buffer.length() >= 3) {
                writeNextTriplet(context, buffer);
            }
            if (context.hasMoreCharacters()) {
                context.append('\u00fe');
            }
            context.position--;
        } else if (rest == 0) {
            while (buffer.length() >= 3) {
                writeNextTriplet(context, buffer);
            }
            if (available > 0 || context.hasMoreCharacters()) {
                context.append('\u00fe');
            }
        } else {
            throw new IllegalStateException("Unexpected case. Please report!");
        }
        context.newEncoding = 0;
    }

    public int encodeChar(char c, StringBuilder sb) {
        if (c == ' ') {
            sb.append('\3');
            return 1;
        }
        if (c >= '0' && c <= '9') {
            sb.append((char) (c - 48 + 4));
            return 1;
        }
        if (c >= 'A' && c <= 'Z') {
            sb.append((char) (c - 65 + 14));
            return 1;
        }
        if (c < ' ') {
            // Shift 1 set
            sb.append('\0');
            sb.append(c);
            return 2;
        }
        if (c <= '/') {
            // Shift 2 set
            sb.append('\1');
            sb.append((char) (c - 33));
            return 2;
        }
        if (c <= '@') {
            sb.append('\1');
            sb.append((char) (c - 58 + 15));
            return 2;
        }
        if (c <= '_') {
            sb.append('\1');
            sb.append((char) (c - 91 + 22));
            return 2;
        }
        if (c <= 127) {
            // Shift 3 set
            sb.append('\2');
            sb.append((char) (c - 96));
            return 2;
        }
        // Shift 2, upper shift
        sb.append("\1\u001e");
        return 2 + encodeChar((char) (c - 128), sb);
    }
}
