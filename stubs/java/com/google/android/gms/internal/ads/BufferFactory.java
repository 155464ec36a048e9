package com.google.android.gms.internal.ads;

/**
 * Stand-in for a piece of Google Mobile Ads (an SDK internal): a merged factory object that
 * AppUtils keeps as its bufferFactory, a static instance only.
 */
public class BufferFactory {
    public BufferFactory(int id) {
    }
}
