package com.google.android.gms.internal.firebase_auth_api;

import java.io.IOException;

/**
 * Stand-in for protobuf-lite's MessageLite (shaded in Firebase Auth, not served): its serialized
 * size, and writeTo writes the message.
 */
public interface MessageLite {
    int getSerializedSize();

    void writeTo(OutputStreamEncoder output) throws IOException;
}
