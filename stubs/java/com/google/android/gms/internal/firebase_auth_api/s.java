package com.google.android.gms.internal.firebase_auth_api;

/**
 * Stand-in for a Firebase Auth API operation (an SDK internal), under its obfuscated name: a is its
 * response type, j the token response; g marks it complete. No backend call is ever made here.
 */
public class s {
    public int a;
    public n0_2 j;
    public boolean complete;

    public static void g(s operation) {
        operation.complete = true;
    }
}
