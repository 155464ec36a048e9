package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for a Handler subclass that R8 merged in play-services (an SDK internal).
 * auth.TokenRefresher makes it with id 1: a plain Handler on the given looper.
 */
public class LooperHandler extends Handler {
    public final int id;

    public LooperHandler(Looper looper, int id) {
        super(looper);
        this.id = id;
    }
}
