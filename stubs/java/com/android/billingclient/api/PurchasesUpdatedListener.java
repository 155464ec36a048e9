package com.android.billingclient.api;

import java.util.List;

import playbilling.PlayBillingResult;

/** Stand-in for the Play Billing Library's PurchasesUpdatedListener. */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(PlayBillingResult result, List<Purchase> purchases);
}
