package app.webview;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Mode 0 reads a window of a file stream, and markPosition counts the bytes left in that window.
 * Mode 1 reads a ByteBuffer, and markPosition is the saved buffer position, with -1 meaning unset.
 */
public final class MultiSourceInputStream extends InputStream {
    public final int mode;
    public final Object source;
    public int markPosition;

    /**
     * Skips i bytes first, looping because skip may return fewer, then allows at most i2 more
     * bytes.
     */
    public MultiSourceInputStream(FileInputStream fileInputStream, int i, int i2) throws IOException {
        this.mode = 0;
        this.source = fileInputStream;
        while (i > 0) {
            i -= (int) fileInputStream.skip(i);
        }
        this.markPosition = i2;
    }

    private synchronized void saveMark() {
        this.markPosition = ((ByteBuffer) this.source).position();
    }

    private synchronized void resetToMark() throws IOException {
        if (this.markPosition == -1) {
            throw new IOException("Cannot reset to unset mark position");
        }
        ((Buffer) (ByteBuffer) this.source).position(this.markPosition);
    }

    @Override
    public final int available() throws IOException {
        int i = this.mode;
        Object obj = this.source;
        switch (i) {
            case 0:
                int available = ((InputStream) obj).available();
                int i2 = this.markPosition;
                // Never reports more than the bytes left in the window.
                return available > i2 ? i2 : available;
            default:
                return ((ByteBuffer) obj).remaining();
        }
    }

    @Override
    public final void close() throws IOException {
        switch (this.mode) {
            case 0:
                ((InputStream) this.source).close();
                return;
            default:
                super.close();
                return;
        }
    }

    @Override
    public final int read() throws IOException {
        int i = this.mode;
        Object obj = this.source;
        int i2 = -1;
        switch (i) {
            case 0:
                if (this.markPosition != 0) {
                    this.markPosition--;
                    return ((InputStream) obj).read();
                }
                return -1;
            default:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                if (byteBuffer.hasRemaining()) {
                    i2 = byteBuffer.get() & 255;
                    break;
                }
                break;
        }
        return i2;
    }

    @Override
    public final long skip(long j) throws IOException {
        int i = this.mode;
        Object obj = this.source;
        switch (i) {
            case 0:
                // The count is truncated to int, then capped at the bytes left in the window.
                int i2 = (int) j;
                if (i2 <= 0) {
                    return 0L;
                }
                int i3 = this.markPosition;
                if (i2 > i3) {
                    i2 = i3;
                }
                this.markPosition -= i2;
                long skipped = i2;
                while (i2 > 0) {
                    i2 -= (int) ((InputStream) obj).skip(i2);
                }
                return skipped;
            default:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                if (!byteBuffer.hasRemaining()) {
                    return -1L;
                }
                // Moves at most the remaining bytes: skipping 10 with 4 left moves 4.
                long min = Math.min(j, available());
                ((Buffer) byteBuffer).position((int) (byteBuffer.position() + min));
                return min;
        }
    }

    public MultiSourceInputStream(ByteBuffer byteBuffer) {
        this.mode = 1;
        // No mark yet, so reset before mark throws.
        this.markPosition = -1;
        this.source = byteBuffer;
    }

    @Override
    public final int read(byte[] bArr) throws IOException {
        switch (this.mode) {
            case 0:
                return read(bArr, 0, bArr.length);
            default:
                // The base implementation calls read(bArr, 0, length), which lands in the buffer
                // branch below.
                return super.read(bArr);
        }
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        int i3 = this.mode;
        Object obj = this.source;
        int i4 = -1;
        switch (i3) {
            case 0:
                if (this.markPosition == 0) {
                    return -1;
                }
                if (i2 > this.markPosition) {
                    i2 = this.markPosition;
                }
                int read = ((InputStream) obj).read(bArr, i, i2);
                if (read != -1) {
                    this.markPosition -= read;
                    i4 = read;
                }
                return i4;
            default:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                if (byteBuffer.hasRemaining()) {
                    // Reads may return fewer bytes than asked when less remains.
                    int min = Math.min(i2, available());
                    byteBuffer.get(bArr, i, min);
                    return min;
                }
                return i4;
        }
    }

    /**
     * In mode 1 the read limit is ignored. Mode 0 falls back to InputStream, where mark does
     * nothing and reset throws.
     */
    @Override
    public final synchronized void mark(int i) {
        switch (this.mode) {
            case 1:
                saveMark();
                return;
            default:
                super.mark(i);
                return;
        }
    }

    @Override
    public final boolean markSupported() {
        switch (this.mode) {
            case 1:
                return true;
            default:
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
                super.reset();
                return;
        }
    }
}
