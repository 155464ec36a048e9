package com.google.android.gms.internal.firebase_auth_api;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for protobuf-lite's CodedOutputStream.OutputStreamEncoder (shaded in Firebase Auth, not
 * served): bytes collect in a buffer up to position, and doFlush() writes the buffer out.
 */
public class OutputStreamEncoder {
    public final OutputStream out;
    public final byte[] buffer;
    public int position;

    /**
     * The buffer is exactly bufferSize bytes and a negative size fails only on allocation, unlike
     * protobuf, which rejects a negative size and allocates at least 20 bytes.
     */
    public OutputStreamEncoder(OutputStream out, int bufferSize) {
        this.out = out;
        this.buffer = new byte[bufferSize];
    }

    public void doFlush() throws IOException {
        out.write(buffer, 0, position);
        position = 0;
    }
}
