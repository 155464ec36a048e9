package com.google.android.gms.internal.firebase_auth_api;

/**
 * Stand-in for Firebase Auth's backend callback (an SDK internal), under its obfuscated name: zza
 * takes an error message, zzb a result.
 */
public interface u_2 {
    void zza(String message);

    void zzb(Object result);
}
