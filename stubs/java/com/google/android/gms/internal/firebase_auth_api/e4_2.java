package com.google.android.gms.internal.firebase_auth_api;

/**
 * Stand-in for Guava's Splitter (shaded in Firebase Auth, not served), under its obfuscated name:
 * a type only here.
 */
public class e4_2 {
}
