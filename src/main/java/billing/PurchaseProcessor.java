/*
 * Handles the purchase list returned by one BillingManager.queryPurchases call for one product
 * type. It records the returned SKUs in the caller's set and stores each purchase as owned. It
 * then clears that type's restoring flag and prunes the stored items of that type. With a host
 * present, it rebuilds the activity's product map, asks again for SKU details of both types, and
 * posts the restore toast task.
 */
package billing;

import android.content.Context;

import com.android.billingclient.api.Purchase;
import com.veldevia.vikslib.activities.InAppProductsBillingActivity;

import inapp.InAppItem;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public final class PurchaseProcessor {
    public final Set skuSet;
    public final BillingManager manager;
    public final String productType;
    public final boolean notifyEnabled;

    /**
     * notifyEnabled is always true from the only constructor, so marking, pruning and the UI
     * refresh always run.
     */
    public final void processPurchases(List list) {
        BillingManager billingManager = manager;
        boolean notify = notifyEnabled;
        String productType = this.productType;
        Set skuSet = this.skuSet;
        // The set belongs to the caller and is cleared first, so it ends up holding exactly the
        // SKUs from this result.
        skuSet.clear();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Purchase purchase = (Purchase) it.next();
            if (notify) {
                billingManager.markPurchased(purchase.getSkus());
            }
            skuSet.addAll(purchase.getSkus());
        }
        // Any product type other than "subs" clears the in-app flag.
        if (productType.equals("subs")) {
            billingManager.subsRestoring = false;
        } else {
            billingManager.inAppRestoring = false;
        }
        if (!notify) {
            return;
        }
        Context context = billingManager.context;
        Collection<InAppItem> itemsList = BillingManager.loadPurchases(context);
        boolean isSubs = productType.equals("subs");
        // Drop stored items of this product type that are no longer owned
        PurchaseFilter subsFilter = new PurchaseFilter(skuSet, 0);
        PurchaseFilter inAppFilter = new PurchaseFilter(skuSet, 1);
        // Example for "inapp" with stored [subscription, "sampleapp.qc.pro",
        // "sampleapp.qc.frames"] and skuSet {"sampleapp.qc.pro"}: the subscription and pro are
        // kept, and frames is dropped.
        List<InAppItem> activeItems = isSubs ? (List) itemsList.stream().filter(subsFilter).collect(Collectors.toList()) : (List) itemsList.stream().filter(inAppFilter).collect(Collectors.toList());
        BillingManager.savePurchases(context, activeItems);
        if (billingManager.host != null) {
            InAppProductsBillingActivity activity = (InAppProductsBillingActivity) billingManager.host;
            // The map is rebuilt from the pruned storage before the detail queries. Their listener
            // attaches SkuDetails to these new entries.
            activity.productDetails = activity.billingManager.buildItemMap();
            activity.querySkuDetails("subs", Arrays.asList(activity.billingManager.subscriptionIds));
            activity.querySkuDetails("inapp", Arrays.asList(activity.billingManager.inAppProductIds));
            activity.runOnUiThread(new UiUpdateTask(activity, 0));
        }
    }

    public PurchaseProcessor(BillingManager billingManager, HashSet skuSet, String productType) {
        this.manager = billingManager;
        this.skuSet = skuSet;
        this.notifyEnabled = true;
        this.productType = productType;
    }
}
