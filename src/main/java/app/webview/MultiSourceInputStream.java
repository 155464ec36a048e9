/*
 * Exposes either a bounded slice of a FileInputStream (mode 0) or a ByteBuffer (mode 1) through
 * the InputStream API. Every override switches on mode and casts source to the matching type, so
 * mode and source must agree. In mode 0, markPosition is a byte budget: reads and skips subtract
 * what they consume, and end of stream is reported once it reaches zero, even if the file holds
 * more. In mode 1, the buffer's own position tracks progress. There, markPosition instead holds
 * the position saved by mark for reset, with -1 meaning no mark yet.
 */
package app.webview;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class MultiSourceInputStream extends InputStream {
    /**
     * Set to 0 by the file constructor and to 1 by the ByteBuffer constructor; no other value is
     * ever assigned.
     */
    public final int mode;
    public final Object source;
    /**
     * Holds one of two meanings depending on mode: the bytes still allowed from the file, or a
     * saved buffer position.
     */
    public int markPosition;

    /**
     * Skips offset bytes first, looping because skip may return fewer, then allows at most size
     * more bytes.
     */
    public MultiSourceInputStream(FileInputStream fileInputStream, int offset, int size) throws IOException {
        this.mode = 0;
        this.source = fileInputStream;
        while (offset > 0) {
            offset -= (int) fileInputStream.skip(offset);
        }
        // The budget starts at size, so offset 10 and size 100 expose file bytes 10 through 109.
        this.markPosition = size;
    }

    private synchronized void saveMark() {
        // Only mark in mode 1 calls this; the read limit is not kept, so the saved mark never
        // expires.
        this.markPosition = ((ByteBuffer) this.source).position();
    }

    private synchronized void resetToMark() throws IOException {
        // Still -1 when mark was never called on this stream.
        if (this.markPosition == -1) {
            throw new IOException("Cannot reset to unset mark position");
        }
        ((Buffer) (ByteBuffer) this.source).position(this.markPosition);
    }

    @Override
    public final int available() throws IOException {
        switch (this.mode) {
            case 0:
                int available = ((InputStream) this.source).available();
                int left = this.markPosition;
                // Reports the smaller of the file's count and the budget, e.g. 500 available with
                // 100 left gives 100.
                return available > left ? left : available;
            default:
                return ((ByteBuffer) this.source).remaining();
        }
    }

    @Override
    public final void close() throws IOException {
        switch (this.mode) {
            case 0:
                ((InputStream) this.source).close();
                return;
            default:
                // The base InputStream close does nothing, so the wrapped buffer is left as it is.
                super.close();
                return;
        }
    }

    @Override
    public final int read() throws IOException {
        int result = -1;
        switch (this.mode) {
            case 0:
                if (this.markPosition != 0) {
                    this.markPosition--;
                    return ((InputStream) this.source).read();
                }
                return -1;
            default:
                ByteBuffer byteBuffer = (ByteBuffer) this.source;
                if (byteBuffer.hasRemaining()) {
                    // Masking turns a signed byte into 0..255, so a byte holding -1 reads as 255
                    // and cannot be mistaken for end of stream.
                    result = byteBuffer.get() & 255;
                    break;
                }
                break;
        }
        return result;
    }

    @Override
    public final long skip(long count) throws IOException {
        switch (this.mode) {
            case 0:
                int toSkip = (int) count;
                if (toSkip <= 0) {
                    return 0L;
                }
                int left = this.markPosition;
                // Clamps to the budget: asking for 50 with 20 left skips 20 and leaves the budget
                // at 0.
                if (toSkip > left) {
                    toSkip = left;
                }
                this.markPosition -= toSkip;
                long skipped = toSkip;
                // The underlying skip may move fewer bytes than asked, so it is repeated until the
                // clamped amount is consumed.
                while (toSkip > 0) {
                    toSkip -= (int) ((InputStream) this.source).skip(toSkip);
                }
                return skipped;
            default:
                ByteBuffer byteBuffer = (ByteBuffer) this.source;
                if (!byteBuffer.hasRemaining()) {
                    // An exhausted buffer yields -1 here, not 0.
                    return -1L;
                }
                // available() in this mode is the buffer's remaining count, so the new position
                // never passes the limit.
                long min = Math.min(count, available());
                ((Buffer) byteBuffer).position((int) (byteBuffer.position() + min));
                return min;
        }
    }

    public MultiSourceInputStream(ByteBuffer byteBuffer) {
        this.mode = 1;
        this.markPosition = -1;
        this.source = byteBuffer;
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        switch (this.mode) {
            case 0:
                // Routed through the three-argument read so the budget applies.
                return read(buffer, 0, buffer.length);
            default:
                // The base implementation calls read(buffer, 0, length), which lands in the buffer
                // branch below.
                return super.read(buffer);
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int result = -1;
        switch (this.mode) {
            case 0:
                if (this.markPosition == 0) {
                    return -1;
                }
                // Never asks the file for more bytes than the budget allows.
                if (length > this.markPosition) {
                    length = this.markPosition;
                }
                int read = ((InputStream) this.source).read(buffer, offset, length);
                // At end of file the budget stays as it is and -1 is returned.
                if (read != -1) {
                    this.markPosition -= read;
                    result = read;
                }
                return result;
            default:
                ByteBuffer byteBuffer = (ByteBuffer) this.source;
                if (byteBuffer.hasRemaining()) {
                    // Clamping to what remains keeps get from throwing BufferUnderflowException:
                    // asking for 100 with 30 left copies 30.
                    int min = Math.min(length, available());
                    byteBuffer.get(buffer, offset, min);
                    return min;
                }
                return result;
        }
    }

    @Override
    public final synchronized void mark(int readLimit) {
        switch (this.mode) {
            case 1:
                saveMark();
                return;
            default:
                super.mark(readLimit);
                return;
        }
    }

    @Override
    public final boolean markSupported() {
        switch (this.mode) {
            case 1:
                return true;
            default:
                // The base class reports false, so file-backed streams cannot be marked.
                return super.markSupported();
        }
    }

    @Override
    public final synchronized void reset() throws IOException {
        switch (this.mode) {
            case 1:
                resetToMark();
                return;
            default:
                // The base reset throws IOException, which matches the false markSupported.
                super.reset();
                return;
        }
    }
}
