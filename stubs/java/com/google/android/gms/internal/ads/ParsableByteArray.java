package com.google.android.gms.internal.ads;

import java.nio.charset.Charset;

/**
 * Stand-in for a piece of the ExoPlayer copy inside Google Mobile Ads: ParsableByteArray, with
 * its data, read position and limit; it reads a little-endian unsigned int, an unsigned byte,
 * or a string of the given length.
 */
public class ParsableByteArray {
    public byte[] data;
    public int position;
    public int limit;

    public ParsableByteArray(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public long readLittleEndianUnsignedInt() {
        long value = (data[position] & 0xFFL) | (data[position + 1] & 0xFFL) << 8 | (data[position + 2] & 0xFFL) << 16 | (data[position + 3] & 0xFFL) << 24;
        position += 4;
        return value;
    }

    public String readString(int length, Charset charset) {
        String s = new String(data, position, length, charset);
        position += length;
        return s;
    }
}
