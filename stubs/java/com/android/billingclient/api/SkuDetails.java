/*
 * Builds the product's JSON once, at construction; a JSONException becomes an
 * IllegalStateException.
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the Play Billing Library's SkuDetails: the product's JSON, read by the callers. */
public class SkuDetails {
    public final JSONObject json = new JSONObject();

    public SkuDetails(String productId, String type, String title, String description, String price,
                      long priceAmountMicros, String subscriptionPeriod) {
        try {
            json.put("productId", productId).put("type", type).put("title", title)
                    .put("description", description).put("price", price)
                    .put("price_amount_micros", priceAmountMicros).put("subscriptionPeriod", subscriptionPeriod);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
