package com.android.billingclient.api;

import android.content.Context;

/**
 * Stand-in for the Play Billing Library's BillingBroadcastManager: the holder of the purchases
 * receiver and its context.
 */
public class BillingBroadcastManager {
    public PurchasesReceiver receiver;
    public Context context;
}
