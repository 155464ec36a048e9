/*
 * Holds a compact post row with an image and author text. A tap on the image opens the post
 * preview through the adapter's owner, passing the image view for the transition.
 */
package app.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veldevia.meldelio.R;
import com.veldevia.meldelio.model.CImageItem;

import java.util.List;

public final class PreviewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView imageView;
    public final TextView textView;
    public CImageItem item;
    public final FeedAdapter adapter;

    public PreviewHolder(FeedAdapter feedAdapter, View view) {
        super(view);
        this.adapter = feedAdapter;
        this.imageView = view.findViewById(R.id.item_image);
        this.textView = view.findViewById(R.id.cimage_list_item_author);
        this.imageView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        FeedAdapter feedAdapter = this.adapter;
        List list = feedAdapter.items;
        int adapterPosition = getBindingAdapterPosition();
        // An unbound row or one being removed has no item: the tap does nothing.
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        feedAdapter.getClass();
        // The row is mapped back to its list index as in ItemViewHolder: row 13 gives 13 - 2 = 11.
        CImageItem imageItem = (CImageItem) list.get(adapterPosition - ((adapterPosition + 1) / 7));
        if (view.getId() == R.id.item_image) {
            feedAdapter.owner.onItemPreview(this.imageView, imageItem);
        }
    }
}
