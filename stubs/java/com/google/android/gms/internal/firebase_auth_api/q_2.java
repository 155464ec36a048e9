package com.google.android.gms.internal.firebase_auth_api;

/**
 * Stand-in for a Firebase Auth API call holder (an SDK internal), under its obfuscated name: a is
 * the operation.
 */
public class q_2 {
    public s a;
}
