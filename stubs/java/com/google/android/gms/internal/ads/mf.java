package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stand-in for Lottie's default network cache provider (an R8-merged lambda class, not served),
 * under its obfuscated name: c is the context whose cache directory it uses.
 */
public class mf {
    public final Context c;

    public mf(Context c) {
        this.c = c;
    }
}
