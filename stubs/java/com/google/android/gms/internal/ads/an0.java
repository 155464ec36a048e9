package com.google.android.gms.internal.ads;

import java.nio.charset.Charset;

/**
 * Stand-in for a piece of the ExoPlayer copy inside Google Mobile Ads (obfuscated name as the
 * callers use it): ParsableByteArray: b = position, c = limit; r reads a little-endian
 * unsigned int, m an unsigned byte, y a string of the given length.
 */
public class an0 {
    public byte[] a;
    public int b;
    public int c;

    public an0(byte[] data) {
        this.a = data;
        this.c = data.length;
    }

    public int m() {
        return a[b++] & 0xFF;
    }

    public long r() {
        long value = (a[b] & 0xFFL) | (a[b + 1] & 0xFFL) << 8 | (a[b + 2] & 0xFFL) << 16 | (a[b + 3] & 0xFFL) << 24;
        b += 4;
        return value;
    }

    public String y(int length, Charset charset) {
        String s = new String(a, b, length, charset);
        b += length;
        return s;
    }
}
