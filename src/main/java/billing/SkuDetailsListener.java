/*
 * Receives the result of a SKU detail query and attaches each SkuDetails to the activity's
 * productDetails entry with the same "productId". It then posts tasks that refresh the list and
 * hide the progress bar.
 */
package billing;

import com.android.billingclient.api.SkuDetails;
import com.veldevia.vikslib.activities.InAppProductsBillingActivity;

import inapp.InAppItem;

import java.util.ArrayList;
import java.util.Iterator;

import com.android.billingclient.api.BillingResult;

public final class SkuDetailsListener {
    public final InAppProductsBillingActivity activity;

    public final void onSkuDetailsResult(BillingResult result, ArrayList skuDetailsList) {
        InAppProductsBillingActivity activity = this.activity;
        if ((result.responseCode == 0) && (skuDetailsList != null)) {
            Iterator it = skuDetailsList.iterator();
            while (it.hasNext()) {
                SkuDetails skuDetail = (SkuDetails) it.next();
                // Details for IDs that are not in the map are ignored.
                if (activity.productDetails.containsKey(skuDetail.json.optString("productId"))) {
                    ((InAppItem) activity.productDetails.get(skuDetail.json.optString("productId"))).skuDetails = skuDetail;
                }
            }
            activity.runOnUiThread(new UiUpdateTask(activity, 1));
        }
        // The progress bar is hidden even when the query failed or returned no list.
        activity.runOnUiThread(new UiUpdateTask(activity, 2));
    }

    public SkuDetailsListener(InAppProductsBillingActivity activity) {
        this.activity = activity;
    }
}
