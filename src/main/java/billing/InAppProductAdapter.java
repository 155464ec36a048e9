/*
 * Fills a RecyclerView with in-app product rows. onCreateViewHolder inflates one item layout per
 * holder, and onBindViewHolder fills it from the bound item's SKU JSON: title, description, price,
 * micro amount and subscription period. Rows come from the public items list, which both
 * getItemCount and binding read, so callers replace or edit that list and notify the adapter
 * themselves. Each row also shows a struck-through higher price derived from the real one, a fixed
 * offer text, and either a buy button or a done marker, depending on whether the item is
 * purchased.
 */
package billing;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.veldevia.vikslib.R;

import inapp.InAppItem;

import java.time.Period;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mehdi.sakout.fancybuttons.FancyButton;

public final class InAppProductAdapter extends RecyclerView.Adapter {
    // The list of in-app items to display in the RecyclerView.
    public List items = new ArrayList<>();

    /**
     * Used while binding to load string resources for the month format, the offer text and the
     * button labels.
     */
    public final Context context;

    public final SkuDetailsListener listener;

    public InAppProductAdapter(Context context, SkuDetailsListener listener) {
        this.context = context;
        this.listener = listener;
    }

    // Called when a new view holder needs to be created for the item at the given position.
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the layout for the in-app product item view.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.in_app_product_item, parent, false);
        // The holder receives a reference back to this adapter along with the inflated row.
        return new ProductViewHolder(this, view);
    }

    // Called to bind the item at the given position to the given view holder.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductViewHolder viewHolder = ((ProductViewHolder) holder);
        // The position is re-read from the holder rather than taken from the argument, and the
        // element at it must be an InAppItem or the cast below throws.
        int newPosition = viewHolder.getBindingAdapterPosition();
        viewHolder.item = (InAppItem) items.get(newPosition);
        // Items without SKU details are left unbound, so a recycled holder keeps whatever it
        // showed before.
        if (viewHolder.item.skuDetails != null) {
            int backgroundId =
                    viewHolder.item.subscription
                            ? R.color.LightGoldenrodYellow
                            : R.color.LightYellow;
            viewHolder.productView.setBackgroundResource(backgroundId);
            viewHolder.nameView.setText(viewHolder.item.skuDetails.json.optString("title"));
            viewHolder.descriptionView.setText(viewHolder.item.skuDetails.json.optString("description"));
            String newPrice = viewHolder.item.skuDetails.json.optString("price");
            long oldMicros = viewHolder.item.skuDetails.json.optLong("price_amount_micros");
            // The currency prefix is whatever precedes the first digit of the formatted price,
            // e.g. "$" from "$4.99"; a price that starts with a digit gives an empty prefix.
            String currency = viewHolder.item.skuDetails.json.optString("price").split("[0-9]")[0];
            // Doubles the real amount to make the struck-out price: 4990000 micros becomes
            // 9980000, which is 9.98, shown as " $9.98 ".
            long newMicros100 = oldMicros * 100 / 50;
            double newPriceValue100 = newMicros100 / 1.0e6;
            String oldPrice100 = String.format(Locale.US, " %s%.2f ", currency, newPriceValue100);
            if (viewHolder.item.subscription) {
                String monthDescription = "month";
                // Period.getMonths returns only the months field of the ISO-8601 period, so "P3M"
                // gives 3; any parse or format failure, including an empty period string, keeps
                // the plain word "month".
                try {
                    monthDescription =
                            String.format(
                                    Locale.US,
                                    context.getString(R.string.month_format),
                                    Period.parse(viewHolder.item.skuDetails.json.optString("subscriptionPeriod"))
                                            .getMonths());
                } catch (Exception e) {
                }
                newPrice = newPrice + " / " + monthDescription;
            }
            viewHolder.priceView.setText(newPrice);
            viewHolder.oldPriceView.setText(oldPrice100);
            // OR-ing in the strike-through flag keeps the view's existing paint flags.
            viewHolder.oldPriceView.setPaintFlags(
                    viewHolder.oldPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            String offer =
                    String.format(
                            Locale.US, context.getString(R.string.inapp_offer_description),
                            50);
            viewHolder.offerView.setText(offer);
            viewHolder.nameView.setTextColor(
                    viewHolder.item.subscription ? Color.parseColor("#FF1493") : Color.DKGRAY);

            // The buy button and the done marker are toggled oppositely, so exactly one of them is
            // visible.
            int permanent_id = viewHolder.item.purchased ? View.GONE : View.VISIBLE;
            viewHolder.buyButton.setVisibility(permanent_id);
            permanent_id = viewHolder.item.purchased ? View.VISIBLE : View.GONE;
            viewHolder.doneView.setVisibility(permanent_id);

            if (!viewHolder.item.purchased) {
                ((FancyButton) viewHolder.buyButton).setText(
                        context.getString(viewHolder.item.subscription ? R.string.subscribe : R.string.buy));
            }
        }
    }

    // Returns the total number of items in the data set held by the adapter.
    @Override
    public int getItemCount() {
        return items.size();
    }
}
