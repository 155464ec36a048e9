package com.android.billingclient.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Play Billing Library's purchases-updated broadcast receiver. No billing
 * service sends it anything, so it ignores what it receives.
 */
public class PurchasesReceiver extends BroadcastReceiver {
    public final BillingBroadcastManager host;
    public boolean registered;

    public PurchasesReceiver(BillingBroadcastManager host) {
        this.host = host;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
