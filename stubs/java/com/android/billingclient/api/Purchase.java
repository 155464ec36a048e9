package com.android.billingclient.api;

import java.util.ArrayList;

/** Stand-in for the Play Billing Library's Purchase: getSkus() are the products bought. */
public class Purchase {
    private final ArrayList<String> skus = new ArrayList<>();

    public Purchase(String sku) {
        skus.add(sku);
    }

    public ArrayList<String> getSkus() {
        return skus;
    }
}
