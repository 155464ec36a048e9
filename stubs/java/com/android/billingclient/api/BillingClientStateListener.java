package com.android.billingclient.api;

import playbilling.PlayBillingResult;

/**
 * Stand-in for the Play Billing Library's BillingClientStateListener; s, as the callers name it,
 * is onBillingSetupFinished.
 */
public interface BillingClientStateListener {
    void s(PlayBillingResult result);
}
