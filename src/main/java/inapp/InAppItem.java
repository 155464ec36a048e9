/*
 * Plain mutable holder whose skuDetails stays null until set, so code that reads prices must
 * handle an item whose details have not arrived yet.
 */
package inapp;

import com.android.billingclient.api.SkuDetails;

/**
 * One product of the in-app products screen: its id, whether it is owned, whether it is a
 * subscription, and its details once the billing client has sent them. Stored as JSON by
 * BillingManager.
 */
public final class InAppItem {
    public String productId;
    public boolean purchased;
    public boolean subscription;
    public SkuDetails skuDetails;

    public InAppItem(String productId, boolean purchased, boolean subscription) {
        this.productId = productId;
        this.purchased = purchased;
        this.subscription = subscription;
    }
}
