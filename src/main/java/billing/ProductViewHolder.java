/*
 * Holds the views of one product row in the purchase list and wires its buy button. The item field
 * is read when the button is clicked, not when the row is built. So the product the row is bound
 * to at that moment is the one bought. The purchase result comes back through the listener that
 * BillingManager gives its billing client.
 */
package billing;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingFlowParams;
import com.veldevia.vikslib.R;

import com.veldevia.vikslib.activities.InAppProductsBillingActivity;

import inapp.InAppItem;

public final class ProductViewHolder extends RecyclerView.ViewHolder {
    public final TextView descriptionView;
    public final TextView offerView;
    public final View buyButton;
    public final View doneView;
    public final TextView nameView;
    public final View productView;
    public final TextView priceView;
    public final TextView oldPriceView;
    public InAppItem item;
    public final InAppProductAdapter adapter;

    public ProductViewHolder(InAppProductAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.productView = itemView.findViewById(R.id.inapp_product_view);
        this.nameView = itemView.findViewById(R.id.inapp_product_name);
        this.descriptionView = itemView.findViewById(R.id.inapp_product_description);
        this.priceView = itemView.findViewById(R.id.inapp_product_price);
        this.oldPriceView = itemView.findViewById(R.id.inapp_product_price_without_discount);
        this.offerView = itemView.findViewById(R.id.inapp_offer_description);
        this.buyButton = itemView.findViewById(R.id.inapp_product_buy_button);
        this.doneView = itemView.findViewById(R.id.inapp_product_done_view);
        // Buying starts the billing flow for this row's product.
        this.buyButton.setOnClickListener(v -> {
            // The activity is reached through the adapter's listener, and its BillingManager's
            // client launches the flow. item.skuDetails must already be filled in by
            // SkuDetailsListener.
            InAppProductsBillingActivity activity = adapter.listener.activity;
            activity.billingManager.playClient.launchBillingFlow(activity,
                    BillingFlowParams.newBuilder().setSkuDetails(item.skuDetails).build());
        });
    }
}
