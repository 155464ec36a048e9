/*
 * Runnable posted to the UI thread that performs one of three screen updates, chosen by action.
 * Action 0 shows the restore outcome. Action 1 reloads the adapter from productDetails. Any other
 * value hides the progress bar.
 */
package billing;

import android.view.View;

import com.veldevia.vikslib.R;
import com.veldevia.vikslib.activities.InAppProductsBillingActivity;

import inapp.InAppItem;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;

public final class UiUpdateTask implements Runnable {
    public final InAppProductsBillingActivity activity;
    public final int action;

    @Override
    public final void run() {
        int switchIndex = action;
        InAppProductsBillingActivity activity = this.activity;
        switch (switchIndex) {
            case 0:
                BillingManager manager = activity.billingManager;
                // Both restore queries must have finished, so only the task posted after the later
                // query shows a toast. The error toast appears only when both restored sets are
                // empty.
                if (!manager.subsRestoring && !manager.inAppRestoring) {
                    if (manager.inAppRestored.isEmpty() && activity.billingManager.subsRestored.isEmpty()) {
                        Toasty.error(activity, R.string.no_purchases_found).show();
                        return;
                    }
                    Toasty.success(activity, R.string.purchase_restored).show();
                    return;
                }
                return;
            case 1:
                InAppProductAdapter adapter = activity.adapter;
                // The rows are rebuilt from all of the map's values, so their order follows
                // HashMap iteration, not the configured ID arrays.
                ArrayList<InAppItem> products = new ArrayList<>(activity.productDetails.values());
                adapter.items = products;
                adapter.notifyDataSetChanged();
                return;
            default:
                activity.progressBar.setVisibility(View.GONE);
                return;
        }
    }

    public UiUpdateTask(InAppProductsBillingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
