/*
 * Turns each row into either a bare ad placeholder or a thumbnail cell itemWidth tall.
 * getItemViewType picks the kind, onCreateViewHolder builds it, and onBindViewHolder maps the row
 * to its item, loads the image with Glide and shows the video and saved marks. A tap reports the
 * holder's row at tap time, and the item index derived from it, to the listener.
 */
package statuslist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.ViewPreloadSizeProvider;
import com.veldevia.meldelio.R;
import com.veldevia.meldelio.model.StatusContent;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of status thumbnails. Every seventh row (6, 13, 20...) is an ad slot, which stays empty;
 * the other rows show the items in order, so row p shows item p - p / 7. The owner sets items and
 * itemCount (items.size() + items.size() / 6) before notifying.
 */
public class StatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0, TYPE_AD = 1;

    /** True in the statuses tab, where saved items are marked. */
    public boolean statusTab = true;
    public List<StatusContent> items = new ArrayList<>();
    public int itemCount = 0;

    private final Context context;
    private final StatusItemListener listener;
    private final int itemWidth;
    private final ViewPreloadSizeProvider<StatusContent> sizeProvider;

    public StatusAdapter(Context context, StatusItemListener listener, int itemWidth,
                         ViewPreloadSizeProvider<StatusContent> sizeProvider) {
        this.context = context;
        this.listener = listener;
        this.itemWidth = itemWidth;
        this.sizeProvider = sizeProvider;
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the same 7-row cycle that onBindViewHolder and the click handler undo with p - p /
        // 7.
        return (position + 1) % 7 == 0 ? TYPE_AD : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // Not derived from items: if it exceeds items.size() + items.size() / 6, binding the extra
        // rows throws IndexOutOfBoundsException. For example, 12 items need 14 rows, with ads at
        // rows 6 and 13.
        return itemCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_AD) {
            // ViewHolder is abstract, hence the empty subclass; nothing is ever bound into it.
            return new RecyclerView.ViewHolder(new FrameLayout(context)) {
            };
        }
        View view = LayoutInflater.from(context).inflate(R.layout.status_list_item, parent, false);
        view.getLayoutParams().height = itemWidth;
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof ItemHolder)) {
            return;
        }
        ItemHolder itemHolder = (ItemHolder) holder;
        // Row 8 has one ad before it (row 6), so it shows item 7; row 15 has two ads before it and
        // shows item 13.
        int index = position - position / 7;
        StatusContent item = items.get(index);

        Glide.with(context).load(item.fileName).centerCrop().into(itemHolder.image);
        // Lets the preloader learn the thumbnail view's size so it can load nearby items ahead of
        // time.
        sizeProvider.setView(itemHolder.image);
        // A null mimeType counts as an image.
        boolean video = item.mimeType != null && item.mimeType.startsWith("video");
        itemHolder.overlay.setVisibility(video ? View.VISIBLE : View.GONE);
        itemHolder.saved.setVisibility(statusTab && item.isSaved ? View.VISIBLE : View.GONE);
        itemHolder.itemView.setOnClickListener(v -> {
            // Read at click time: rows move when items are removed.
            int row = itemHolder.getBindingAdapterPosition();
            // NO_POSITION, for instance when the row was removed before the tap is handled, is
            // ignored.
            if (row != RecyclerView.NO_POSITION) {
                listener.onStatusClick(row, row - row / 7);
            }
        });
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final View overlay, saved;

        ItemHolder(View view) {
            super(view);
            image = view.findViewById(R.id.status_list_item_image);
            overlay = view.findViewById(R.id.status_list_item_overlay);
            saved = view.findViewById(R.id.status_list_item_saved);
        }
    }
}
