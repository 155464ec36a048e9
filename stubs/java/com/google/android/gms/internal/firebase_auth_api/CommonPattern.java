package com.google.android.gms.internal.firebase_auth_api;

/**
 * Stand-in for Guava's CommonPattern (shaded in Firebase Auth, not served): a type only here.
 */
public abstract class CommonPattern {
}
