package com.google.android.gms.internal.firebase_auth_api;

/**
 * Stand-in for Tink's ChunkedMac (shaded in Firebase Auth, not served): a type only here.
 */
public interface ChunkedMac {
}
