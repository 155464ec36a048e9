/*
 * Opens InAppProductsBillingActivity with a description extra. It checks the shown message, a list
 * of six products each with a buy button and no done mark, and a restore menu item that toasts
 * that no purchases were found. The main looper is idled after start and after restore so posted
 * billing callbacks run before anything is checked.
 */
package com.veldevia.vikslib.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veldevia.meldelio.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InAppProductsBillingActivityTest {

    @Test
    public void listsTheStoreProductsUnpaidAndRestoreFindsNoPurchases() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InAppProductsBillingActivity.class)
                .putExtra("description", "Unlock everything");
        InAppProductsBillingActivity activity =
                Robolectric.buildActivity(InAppProductsBillingActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Unlock everything",
                ((TextView) activity.findViewById(R.id.in_app_products_message)).getText().toString());

        RecyclerView list = activity.findViewById(R.id.in_app_products_list);
        // Robolectric does no real layout pass here, so the RecyclerView is measured and laid out
        // by hand at 480 × 5000 px, tall enough that every row is bound and counted by
        // getChildCount.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 5000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            names.add(((TextView) row.findViewById(R.id.inapp_product_name)).getText().toString());
            // A visible buy button and a gone done view mean the product is shown as not owned.
            assertEquals(View.VISIBLE, row.findViewById(R.id.inapp_product_buy_button).getVisibility());
            assertEquals(View.GONE, row.findViewById(R.id.inapp_product_done_view).getVisibility());
        }
        // Sorted in natural order before comparing, because row order is not part of the check.
        names.sort(null);
        assertEquals(List.of("Custom templates", "Frames", "Photo filters", "Pro", "Pro subscription", "Stickers"),
                names);

        // Cleared so the toast read below can only be the one raised by restore.
        ShadowToast.reset();
        shadowOf(activity).clickMenuItem(R.id.action_restore);
        ShadowLooper.idleMainLooper();
        // The latest toast's view is read as a TextView to get its text.
        assertEquals("No purchases found", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }
}
