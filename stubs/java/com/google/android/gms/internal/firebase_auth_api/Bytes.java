package com.google.android.gms.internal.firebase_auth_api;

/**
 * Stand-in for Tink's util.Bytes (shaded in Firebase Auth, not served): copyFrom copies the bytes
 * into data.
 */
public class Bytes {
    public final byte[] data;

    private Bytes(byte[] data) {
        this.data = data;
    }

    public static Bytes copyFrom(byte[] bytes) {
        return new Bytes(bytes.clone());
    }
}
