/*
 * Checks MultiSourceInputStream in its two modes. Built over a FileInputStream with 3 and 4, it
 * reads only the bytes "3456" of a ten-byte file and then reports end of stream. Built over a
 * ByteBuffer, it supports mark, reset and skip and rejects a reset that has no mark.
 */
package app.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

public class MultiSourceInputStreamTest {

    @Test
    public void fileModeReadsOnlyTheWindow() throws Exception {
        File file = File.createTempFile("window", ".bin");
        file.deleteOnExit();
        Files.write(file.toPath(), "0123456789".getBytes(StandardCharsets.US_ASCII));
        try (MultiSourceInputStream in = new MultiSourceInputStream(new FileInputStream(file), 3, 4)) {
            // available reports the 4 bytes left in the window, not the file's ten.
            assertEquals(4, in.available());
            assertEquals('3', in.read());
            byte[] buffer = new byte[8];
            // The 8-byte buffer asks for more than is left, and only the 3 remaining window bytes
            // are returned.
            assertEquals(3, in.read(buffer));
            assertEquals("456", new String(buffer, 0, 3, StandardCharsets.US_ASCII));
            assertEquals(-1, in.read());
        }
    }

    @Test
    public void bufferModeResetsToMark() throws Exception {
        MultiSourceInputStream in = new MultiSourceInputStream(ByteBuffer.wrap("abcdef".getBytes(StandardCharsets.US_ASCII)));
        // A reset before any mark throws an IOException with exactly this message.
        assertEquals("Cannot reset to unset mark position", assertThrows(IOException.class, in::reset).getMessage());
        assertEquals('a', in.read());
        // A readlimit of 0 doesn't stop the reset below from working after two bytes have been
        // read.
        in.mark(0);
        byte[] buffer = new byte[2];
        assertEquals(2, in.read(buffer, 0, 2));
        assertEquals("bc", new String(buffer, StandardCharsets.US_ASCII));
        in.reset();
        assertEquals('b', in.read());
        // After the reset and one read the position is at 'c', so "cdef" remains. skip(10) returns
        // the 4 bytes actually skipped, not 10.
        assertEquals(4, in.skip(10));
        assertEquals(-1, in.read());
    }
}
