package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stand-in for Lottie's default network cache provider (an R8-merged lambda class that R8 put in
 * this package, not served): it holds the context whose cache directory it uses.
 */
public class LottieCacheProvider {
    public final Context context;

    public LottieCacheProvider(Context context) {
        this.context = context;
    }
}
