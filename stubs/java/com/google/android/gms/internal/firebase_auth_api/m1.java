package com.google.android.gms.internal.firebase_auth_api;

import java.util.logging.Logger;

/**
 * Stand-in for protobuf-lite's CodedOutputStream (shaded in Firebase Auth, not served), under its
 * obfuscated name: b is its logger.
 */
public class m1 {
    public static final Logger b = Logger.getLogger(m1.class.getName());
}
