package datamatrix;

public final class C40Encoder extends C40EncoderBase {
    public final int mode;

    @Override
    public final void encode(EncoderContext encoderContext) {
        switch (mode) {
            case 1:
                StringBuilder sbr = new StringBuilder();
                while (encoderContext.hasMoreCharacters()) {
                    char c = encoderContext.getCurrentChar();
                    encoderContext.position++;
                    this.encodeChar(c, sbr);
                    if (sbr.length() % 3 == 0) {
                        writeNextTriplet(encoderContext, sbr);
                        int newMode = HighLevelEncoder.lookAheadTest(encoderContext.message, encoderContext.position, this.getEncodingMode());
                        if (newMode != this.getEncodingMode()) {
                            encoderContext.newEncoding = 0;
                            break;
                        }
                    }
                }
                this.handleEOD(encoderContext, sbr);
                break;

            default:
                super.encode(encoderContext);
        }
    }

    @Override
    public final int encodeChar(char c, StringBuilder buffer) {
        int count = 0;
        switch (this.mode) {
            case 0:
                // Lowercase letters, digits and space are basic; everything else takes a shift prefix
                if (c == ' ') {
                    buffer.append('\u0003');
                    return 1;
                }
                if (c >= '0' && c <= '9') {
                    buffer.append((char) (c - 48 + 4));
                    return 1;
                }
                if (c >= 'a' && c <= 'z') {
                    buffer.append((char) (c - 'a' + 14));
                    return 1;
                }
                if (c < ' ') {
                    buffer.append('\u0000');
                    buffer.append(c);
                    return 2;
                }
                if (c >= '!' && c <= '/') {
                    buffer.append('\u0001');
                    buffer.append((char) (c - '!'));
                    return 2;
                }
                if (c >= ':' && c <= '@') {
                    buffer.append('\u0001');
                    buffer.append((char) (c - 58 + 15));
                    return 2;
                }
                if (c >= '[' && c <= '_') {
                    buffer.append('\u0001');
                    buffer.append((char) (c - 91 + 22));
                    return 2;
                }
                if (c == '`') {
                    buffer.append('\u0002');
                    buffer.append((char) (c - '`'));
                    return 2;
                }
                if (c >= 'A' && c <= 'Z') {
                    buffer.append('\u0002');
                    buffer.append((char) (c - 65 + 1));
                    return 2;
                }
                if (c >= '{' && c <= '\u007f') {
                    buffer.append("\u0002");
                    buffer.append((char) (c - 123 + 27));
                    return 2;
                }
                buffer.append("\u0001");
                buffer.append('\u001e');
                count += 2;
                count += this.encodeChar((char) (c - 128), buffer);
                return count;

            default:
                // Only CR, '*', '>', space, digits and uppercase letters are encodable here
                if (c == '\r') {
                    buffer.append('\u0000');
                } else if (c == ' ') {
                    buffer.append('\u0003');
                } else if (c == '*') {
                    buffer.append('\u0001');
                } else if (c == '>') {
                    buffer.append('\u0002');
                } else if (c >= '0' && c <= '9') {
                    buffer.append((char) (c - 48 + 4));
                } else if (c >= 'A' && c <= 'Z') {
                    buffer.append((char) (c - 'A' + 14));
                } else {
                    HighLevelEncoder.illegalCharacter(c);
                    throw null;
                }
                return 1;
        }
    }

    @Override
    public final int getEncodingMode() {
        return ((mode == 0) ? 2 : 3);
    }

    @Override
    public final void handleEOD(EncoderContext encoderContext, StringBuilder buffer) {
        switch (this.mode) {
            case 1:
                encoderContext.updateSymbolInfo(encoderContext.getCodewordCount());
                int available = encoderContext.symbolInfo.getDataCapacity() - encoderContext.getCodewordCount();
                int count = buffer.length();
                encoderContext.position -= count;
                String message = encoderContext.message;
                if (((message.length() - encoderContext.trailerCount) - encoderContext.position > 1) || (available > 1) || ((message.length() - encoderContext.trailerCount) - encoderContext.position != available)) {
                    encoderContext.append('\u00fe');
                }
                if (encoderContext.newEncoding < 0) {
                    encoderContext.newEncoding = 0;
                }
                break;

            default:
                super.handleEOD(encoderContext, buffer);
        }
    }

    public C40Encoder(int mode) {
        super(27);
        this.mode = mode;
    }
}
