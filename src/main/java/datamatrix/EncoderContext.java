/*
 * Holds the state that Data Matrix encoding steps share: the message as ISO-8859-1 characters, a
 * read position, the codewords written so far, and the chosen SymbolInfo. The steps move position
 * forward, append codewords, and request a mode change through newEncoding.
 */
package datamatrix;

import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.nio.charset.StandardCharsets;

public final class EncoderContext {
    public final String message;
    public final StringBuilder codewords;
    public int position;
    public int newEncoding;
    public SymbolShapeHint shape;
    public int trailerCount;
    public SymbolInfo symbolInfo;

    /**
     * getBytes turns any unmappable character into '?'. A '?' byte where the original character is
     * not '?' therefore means the message cannot be represented, and the constructor throws.
     */
    public EncoderContext(String msg) {
        byte[] bytes = msg.getBytes(StandardCharsets.ISO_8859_1);
        StringBuilder sb = new StringBuilder(bytes.length);
        for (byte c : bytes) {
            char ch = (char) (c & 0xff);
            if (ch == '?' && msg.charAt(sb.length()) != '?') {
                throw new IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.");
            }
            sb.append(ch);
        }
        this.message = sb.toString();
        this.shape = SymbolShapeHint.FORCE_NONE;
        this.codewords = new StringBuilder(msg.length());
        // -1 means no change of encoding has been requested yet.
        this.newEncoding = -1;
    }

    public final boolean hasMoreCharacters() {
        // The last trailerCount characters are never reached by the character loop.
        return this.position < this.message.length() - this.trailerCount;
    }

    public final void updateSymbolInfo(int len) {
        SymbolInfo info = this.symbolInfo;
        // The symbol is looked up again only when none is chosen yet or len exceeds its capacity,
        // so the chosen size never shrinks.
        if (info == null || len > info.getDataCapacity()) {
            this.symbolInfo = SymbolInfo.lookup(len, this.shape);
        }
    }

    public final int getCodewordCount() {
        return this.codewords.length();
    }

    public final char getCurrentChar() {
        return this.message.charAt(this.position);
    }

    public final void append(char c) {
        this.codewords.append(c);
    }
}
