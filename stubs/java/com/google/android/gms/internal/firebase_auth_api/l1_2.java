package com.google.android.gms.internal.firebase_auth_api;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for protobuf-lite's CodedOutputStream.OutputStreamEncoder (shaded in Firebase Auth, not
 * served), under its obfuscated name: bytes collect in a buffer, f is the position in it, and K()
 * writes the buffer out.
 */
public class l1_2 {
    public final OutputStream out;
    public final byte[] buffer;
    public int f;

    public l1_2(OutputStream out, int bufferSize) {
        this.out = out;
        this.buffer = new byte[bufferSize];
    }

    public void K() throws IOException {
        out.write(buffer, 0, f);
        f = 0;
    }
}
