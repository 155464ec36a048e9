package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;

import support.AdLoadCallback;

/**
 * Stand-in for Google Mobile Ads' query-info generator (an SDK internal): generate would make
 * the signals for an ad request; nothing is fetched here, so it does nothing.
 */
public class QueryInfoGenerator {
    public final Context context;
    public final AdFormat format;
    public final Object request;

    public QueryInfoGenerator(Context context, AdFormat format, Object request, int id) {
        this.context = context;
        this.format = format;
        this.request = request;
    }

    public void generate(AdLoadCallback callback) {
    }
}
