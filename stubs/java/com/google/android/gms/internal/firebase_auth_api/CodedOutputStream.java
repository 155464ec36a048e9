package com.google.android.gms.internal.firebase_auth_api;

import java.util.logging.Logger;

/**
 * Stand-in for protobuf-lite's CodedOutputStream (shaded in Firebase Auth, not served): its
 * logger.
 */
public class CodedOutputStream {
    public static final Logger logger = Logger.getLogger(CodedOutputStream.class.getName());
}
