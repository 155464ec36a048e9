package com.android.billingclient.api;

/** Stand-in for the Play Billing Library's builders of internal log events. */
public final class BillingLogEvents {
    private BillingLogEvents() {
    }

    public static Object createFailureLog(int reason, int operation, BillingResult result) {
        return "failure " + reason + " in " + operation + ": " + result.responseCode;
    }

    public static Object createSuccessLog(int operation) {
        return "success in " + operation;
    }
}
