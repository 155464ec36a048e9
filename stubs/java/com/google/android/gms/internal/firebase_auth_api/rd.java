package com.google.android.gms.internal.firebase_auth_api;

/**
 * Stand-in for Tink's util.Bytes (shaded in Firebase Auth, not served), under its obfuscated name:
 * a(byte[]) copies the bytes into field a.
 */
public class rd {
    public final byte[] a;

    private rd(byte[] data) {
        this.a = data;
    }

    public static rd a(byte[] bytes) {
        return new rd(bytes.clone());
    }
}
