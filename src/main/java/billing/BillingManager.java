/*
 * Keeps a local record of owned products as a JSON array in the default SharedPreferences, under
 * the key "InAppActiveItems". Both the purchase listener built in the constructor and
 * queryPurchases feed SKUs into that record. queryPurchases always hands PurchaseProcessor a list,
 * even an empty one, so the restoring flags are always cleared. markPurchased updates the stored
 * list and, when a host exists, that activity's product map and adapter rows. buildItemMap merges
 * the stored items with the configured product IDs, giving the screen one entry per product.
 */
package billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.gson.GsonBuilder;
import com.veldevia.vikslib.activities.InAppProductsBillingActivity;

import es.dmoral.toasty.Toasty;

import inapp.InAppItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingResults;

import com.android.billingclient.api.BillingLogEvents;

public final class BillingManager {
    public final BillingHost host;
    public final BillingClientImpl playClient;
    public final Context context;
    public String payload = "";

    /**
     * These flags are cleared by PurchaseProcessor once a query of the matching type has returned.
     * UiUpdateTask shows a restore result only after both are false.
     */
    public transient boolean subsRestoring = false;
    public transient boolean inAppRestoring = false;

    /**
     * UiUpdateTask reads whether these sets are empty to choose between the no-purchases toast and
     * the restored toast.
     */
    public final HashSet subsRestored = new HashSet<>();
    public final HashSet inAppRestored = new HashSet<>();
    /**
     * Membership in this array is what marks a SKU as a subscription in markPurchased and
     * buildItemMap. Every other SKU counts as a one-time product.
     */
    public final String[] subscriptionIds = {"sampleapp.qc.sub.pro"};
    public final String[] inAppProductIds = {"sampleapp.qc.pro", "sampleapp.qc.customtemplates", "sampleapp.qc.photofilters", "sampleapp.qc.frames", "sampleapp.qc.stickers"};

    public BillingManager(Context context, BillingHost host) {
        // A bought product is stored as owned; a cancelled flow changes nothing.
        PurchasesUpdatedListener listener = (result, purchases) -> {
            // A success code with a null list falls through to the error branch, because the code
            // is not 1.
            if (result.responseCode == 0 && purchases != null) {
                for (Purchase purchase : purchases) {
                    markPurchased(purchase.getSkus());
                }
            } else if (result.responseCode != 1) {
                Toasty.error(context, "Something went wrong. Please try again later!").show();
            }
        };
        // The fields are assigned before the null check, but a null context still throws before
        // the client is built. The listener also captures the constructor parameter, not the
        // field.
        this.context = context;
        this.host = host;
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        this.playClient = new BillingClientImpl(context, listener);
    }

    /**
     * Always returns a new, mutable list, so callers may add to it or filter it. A missing value
     * gives an empty list, and so does any parse failure.
     */
    public static ArrayList loadPurchases(Context context) {
        String savedItems = PreferenceManager.getDefaultSharedPreferences(context).getString("InAppActiveItems", "");
        if (!savedItems.isEmpty()) {
            try {
                InAppItem[] allItems = new GsonBuilder().create().fromJson(savedItems, InAppItem[].class);
                return new ArrayList<>(Arrays.asList(allItems));
            } catch (Exception e) {
                return new ArrayList<>();
            }
        }
        return new ArrayList<>();
    }

    /**
     * Replaces the whole stored array with the given list. apply() updates the in-memory
     * preferences at once, so a later loadPurchases sees the new list.
     */
    public static void savePurchases(Context context, List list) {
        String purchases = new GsonBuilder().create().toJson(list);
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("InAppActiveItems", purchases);
        editor.apply();
    }

    /**
     * Stored items go in first, so their purchased state wins. Configured IDs missing from storage
     * are then added as not owned. Example: if only "sampleapp.qc.pro" is stored, the map holds
     * that stored item plus five fresh entries. One is the subscription and four are the remaining
     * in-app IDs. If storage holds the same ID twice, the later entry replaces the earlier one.
     */
    public final HashMap buildItemMap() {
        HashMap map = new HashMap<>();
        ArrayList<InAppItem> activeItems = loadPurchases(context);
        for (InAppItem item : activeItems) {
            map.put(item.productId, item);
        }
        for (String productId : subscriptionIds) {
            if (!map.containsKey(productId)) {
                map.put(productId, new InAppItem(productId, false, true));
            }
        }
        String[] productIds = this.inAppProductIds;
        for (String productId : productIds) {
            if (!map.containsKey(productId)) {
                map.put(productId, new InAppItem(productId, false, false));
            }
        }
        return map;
    }

    /**
     * Every branch ends in processPurchases: directly with an empty list when the client isn't
     * ready, the type is empty, or runAsync returns null. Otherwise the list is posted back on the
     * client's handler. The empty-list fallback passed to runAsync feeds the processor the same
     * way.
     */
    public final void queryPurchases(String productType, HashSet skus) {
        PurchaseProcessor processor = new PurchaseProcessor(this, skus, productType);
        BillingClientImpl client = this.playClient;
        if (!client.isReady()) {
            client.logger.logFailure(BillingLogEvents.createFailureLog(2, 9, BillingResults.DISCONNECTED));
            processor.processPurchases(Collections.emptyList());
        } else if (TextUtils.isEmpty(productType)) {
            com.android.billingclient.util.BillingHelper.logWarn("BillingClient", "Please provide a valid product type.");
            client.logger.logFailure(BillingLogEvents.createFailureLog(50, 9, BillingResults.EMPTY_PRODUCT_TYPE));
            processor.processPurchases(Collections.emptyList());
        } else if (client.runAsync(() -> {
                    List purchases = client.queryPurchases(productType);
                    client.getHandler().post(() -> processor.processPurchases(purchases));
                    return null;
                }, 30000L, () -> processor.processPurchases(Collections.emptyList()), client.getHandler()) == null) {
            BillingResult result = client.getConnectionResult();
            client.logger.logFailure(BillingLogEvents.createFailureLog(25, 9, result));
            processor.processPurchases(Collections.emptyList());
        }
    }

    /**
     * Appends an owned item for each SKU that has no stored entry. An already stored item is left
     * unchanged. A SKU repeated in the list finds the entry added on its first pass, so no
     * duplicate is stored.
     */
    public final void markPurchased(List skus) {
        Context context = this.context;
        ArrayList<InAppItem> items = loadPurchases(context);
        Iterator<String> iterator = skus.iterator();
        while (iterator.hasNext()) {
            String sku = iterator.next();
            boolean isSubs = Arrays.asList(this.subscriptionIds).contains(sku);
            boolean matchFound = false;
            Iterator<InAppItem> itemIterator = items.iterator();
            while (itemIterator.hasNext()) {
                InAppItem item = itemIterator.next();
                if (item.productId.equals(sku)) {
                    matchFound = true;
                    new Date().getTime();
                    break;
                }
            }
            if (!matchFound) {
                new Date().getTime();
                items.add(new InAppItem(sku, true, isSubs));
            }
        }
        savePurchases(context, items);
        BillingHost host = this.host;
        // The host is assumed to be an InAppProductsBillingActivity. Each SKU must already be a
        // key of its productDetails, and only the first adapter row with that ID is updated and
        // redrawn.
        if (host != null) {
            InAppProductsBillingActivity activity = (InAppProductsBillingActivity) host;
            Iterator<String> productIterator = skus.iterator();
            while (true) {
                if (!productIterator.hasNext()) {
                    return;
                }
                String id = productIterator.next();
                InAppItem activePurchase = (InAppItem) activity.productDetails.get(id);
                activePurchase.purchased = true;
                InAppProductAdapter adapter = activity.adapter;
                for (int i = 0; i < adapter.items.size(); ++i) {
                    if (((InAppItem) adapter.items.get(i)).productId.equals(id)) {
                        ((InAppItem) adapter.items.get(i)).purchased = true;
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }
}
