package com.google.android.gms.internal.firebase_auth_api;

/**
 * Stand-in for Tink's HmacKey (shaded in Firebase Auth, not served), under its obfuscated name: a
 * type only here.
 */
public class y8_2 {
}
