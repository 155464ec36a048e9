package com.google.android.gms.internal.firebase_auth_api;

/**
 * Stand-in for Guava's CommonPattern (shaded in Firebase Auth, not served), under its obfuscated
 * name: a type only here.
 */
public abstract class p8_2 {
}
