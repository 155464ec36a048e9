package com.google.android.gms.internal.firebase_auth_api;

/**
 * Stand-in for Tink's AesCmacKey (shaded in Firebase Auth, not served): a type only here.
 */
public class AesCmacKey {
}
