package billing;

import com.android.billingclient.api.SkuDetails;
import com.veldevia.vikslib.activities.InAppProductsBillingActivity;

import gc.InAppItem;

import java.util.ArrayList;
import java.util.Iterator;

import x2.BillingListener;

public final class SkuDetailsListener {
    public final InAppProductsBillingActivity activity;

    public final void onSkuDetailsResponse(BillingListener result, ArrayList skuDetailsList) {
        int defaultType = InAppProductsBillingActivity.DEFAULT_VALUE;
        InAppProductsBillingActivity activity = this.activity;
        if ((result.responseCode == 0) && (skuDetailsList != null)) {
            Iterator it = skuDetailsList.iterator();
            while (it.hasNext()) {
                SkuDetails skuDetail = (SkuDetails) it.next();
                if (activity.productDetails.containsKey(skuDetail.b.optString("productId"))) {
                    ((InAppItem) activity.productDetails.get(skuDetail.b.optString("productId"))).f = skuDetail;
                }
            }
            activity.runOnUiThread(new UiUpdateTask(activity, 1));
        }
        activity.runOnUiThread(new UiUpdateTask(activity, 2));
    }

    public SkuDetailsListener(InAppProductsBillingActivity activity) {
        this.activity = activity;
    }
}
