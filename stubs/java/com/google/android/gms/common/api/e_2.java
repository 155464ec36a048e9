package com.google.android.gms.common.api;

import com.google.android.gms.common.api.internal.y_2;

/**
 * Stand-in for Smart Lock's CredentialsClient (a GoogleApi), under its obfuscated name: h is its
 * API client.
 */
public class e_2 {
    public final y_2 h = new y_2();
}
