package com.android.billingclient.api;

/** Stand-in for the Play Billing Library's BillingResult: a response code and a message. */
public class BillingResult {
    public final int responseCode;
    public final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
