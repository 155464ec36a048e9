package com.android.billingclient.api;

import billing.SkuDetailsListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stand-in for the Play Billing Library's SKU-details query task: it takes the details from the
 * client stand-in's product table and hands them to the listener on the client's handler.
 */
public class SkuDetailsQuery implements Callable<Void> {
    private final BillingClientImpl client;
    private final String skuType;
    private final List<String> skus;
    private final SkuDetailsListener listener;

    public SkuDetailsQuery(BillingClientImpl client, String skuType, List<String> skus, SkuDetailsListener listener) {
        this.client = client;
        this.skuType = skuType;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Void call() {
        ArrayList details = new ArrayList<>(client.querySkuDetails(skuType, skus));
        client.getHandler().post(() -> listener.onSkuDetailsResult(BillingResults.OK, details));
        return null;
    }
}
