package com.android.billingclient.api;

/**
 * Stand-in for the Play Billing Library's event logger: logFailure and logSuccess take the events
 * of BillingLogEvents, which are dropped.
 */
public class BillingLogger {
    public void logFailure(Object event) {
    }

    public void logSuccess(Object event) {
    }
}
