package com.google.android.gms.internal.ads;

/**
 * Stand-in for a piece of Google Mobile Ads (an SDK internal): a merged factory object that
 * AppUtils keeps as its cacheFactory, a static instance only.
 */
public class CacheFactory {
    public CacheFactory(int id) {
    }
}
