package com.google.android.gms.internal.firebase_auth_api;

/**
 * Stand-in for Tink's ChunkedMac (shaded in Firebase Auth, not served), under its obfuscated name:
 * a type only here.
 */
public interface w8_2 {
}
