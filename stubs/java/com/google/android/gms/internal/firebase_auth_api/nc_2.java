package com.google.android.gms.internal.firebase_auth_api;

import java.io.IOException;

/**
 * Stand-in for protobuf-lite's MessageLite (shaded in Firebase Auth, not served), under its
 * obfuscated name: e is the serialized size, a writes the message.
 */
public interface nc_2 {
    int e();

    void a(l1_2 output) throws IOException;
}
