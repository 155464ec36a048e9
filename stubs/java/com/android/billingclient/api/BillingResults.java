package com.android.billingclient.api;

/** Stand-in for the Play Billing Library's table of fixed BillingResults. */
public final class BillingResults {
    public static final BillingResult OK = new BillingResult(0, "");
    public static final BillingResult USER_CANCELED = new BillingResult(1, "User canceled.");
    public static final BillingResult ALREADY_CONNECTED = new BillingResult(0, "");
    public static final BillingResult DISCONNECTED = new BillingResult(-1, "Service disconnected.");
    public static final BillingResult SERVICE_TIMEOUT = new BillingResult(-3, "Timeout communicating with service.");
    public static final BillingResult SERVICE_UNAVAILABLE = new BillingResult(3, "Billing service unavailable on device.");
    public static final BillingResult CONNECTION_IN_PROGRESS = new BillingResult(5, "Client is already in the process of connecting to billing service.");
    public static final BillingResult EMPTY_SKU_TYPE = new BillingResult(5, "SKU type can't be empty.");
    public static final BillingResult EMPTY_PRODUCT_TYPE = new BillingResult(5, "Product type can't be empty.");

    private BillingResults() {
    }
}
