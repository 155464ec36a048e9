/*
 * Feeds a RecyclerView with community image posts, putting an ad row at every seventh position and
 * an optional loading footer after the last counted row. setItems stores the list and computes the
 * row count. getItemViewType, onBindViewHolder and getPreloadItems share the same arithmetic to
 * map a position to an item index, subtracting the ads before it. Item rows use one of two
 * layouts, fixed at construction. Each created image view is handed to the preload size tracker,
 * so Glide's ListPreloader, which calls getPreloadItems and getPreloadRequestBuilder, fetches
 * upcoming images at the bound size.
 */
package app.community;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.util.ViewPreloadSizeProvider;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.veldevia.meldelio.R;
import com.veldevia.meldelio.model.CImageItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class FeedAdapter extends RecyclerView.Adapter implements ListPreloader.PreloadModelProvider {
    /**
     * Like-count label used when the shown count is exactly 1; pluralLabel covers every other
     * count.
     */
    public final String countLabel;
    public final Context context;
    /**
     * Rows for items plus ads, without the footer; the footer, when present, sits at position
     * itemCount.
     */
    public int itemCount = 0;
    public List items;
    public final int layoutMode;
    public final CommunityItemListener owner;
    public final String pluralLabel;
    /**
     * Whether a footer row follows the counted rows; it also sets that row's visibility when
     * bound.
     */
    public boolean hasMoreFooter = true;
    public final boolean useMediumSize;
    public final AdSize adSize;
    public final ViewPreloadSizeProvider viewTracker;

    public FeedAdapter(Context context, CommunityItemListener owner, int columns, boolean imageFlag, ViewPreloadSizeProvider viewTracker) {
        this.context = context;
        this.owner = owner;
        // Medium-size URLs are used for the full item layout, or for previews when columns exceeds
        // 300; otherwise small-size URLs are used.
        this.useMediumSize = imageFlag || columns > 300;
        // 0 selects the full item layout with likes and a follow button, 1 the preview layout.
        this.layoutMode = !imageFlag ? 1 : 0;
        this.viewTracker = viewTracker;
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        // Screen width in dp, truncated, minus 8: a 1080 px wide screen at density 2.625 gives 411
        // - 8 = 403.
        int dpWidth = (int)(dm.widthPixels / dm.density) - 8;
        // Square ads in layout mode 0 and 180 dp tall ads in mode 1, e.g. 403x403 or 403x180.
        this.adSize = new AdSize(dpWidth, layoutMode == 0 ? dpWidth : 180);
        this.countLabel = context.getString(R.string.likes_3);
        this.pluralLabel = context.getString(R.string.likes_plural);
    }

    public final int setItems(ArrayList newItems, boolean hasMore) {
        items = newItems;
        // one ad row is added for every six items
        itemCount = items.size() + items.size() / 6;
        hasMoreFooter = hasMore;
        notifyDataSetChanged();
        // Returns the row count without the footer, e.g. 14 items give 14 + 2 = 16 rows.
        return itemCount;
    }

    @NonNull
    @Override
    public final List getPreloadItems(int index) {
        // The last counted row and the footer yield nothing to preload.
        if (index < itemCount - 1) {
            // every seventh position holds an ad, so skip the ads before this one
            int adIndex = (index + 1) / 7;
            // For index 15, adIndex is 16 / 7 = 2 and the item index is 13.
            int actualIndex = index - adIndex;
            // Single-element view of the backing list; ListPreloader passes each element to
            // getPreloadRequestBuilder.
            return items.subList(actualIndex, actualIndex + 1);
        }
        return Collections.emptyList();
    }

    @NonNull
    @Override
    public final RequestBuilder getPreloadRequestBuilder(@NonNull Object item) {
        CImageItem imageItem = (CImageItem)item;
        RequestManager glide = Glide.with(context);
        // The same URL that binding loads, so the preloaded image is the one the row shows.
        return glide.load(useMediumSize ? imageItem.mediumSizeUrl : imageItem.smallSizeUrl);
    }

    @Override
    public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Same mapping as getPreloadItems: position 8 gives adIndex 1 and item 7.
        int adIndex = (position + 1) / 7;
        int actualIndex = position - adIndex;
        // Ad rows (type 3) need nothing here, because their ad is loaded when the holder is
        // created.
        switch (holder.getItemViewType()) {
            case 1:
                String url;
                // layoutMode picks the same holder class that onCreateViewHolder created, so these
                // casts line up.
                if (layoutMode == 0) {
                    final ItemViewHolder itemHolder = (ItemViewHolder)holder;
                    final CImageItem item = (CImageItem)items.get(actualIndex);
                    itemHolder.item = item;
                    url = useMediumSize ? item.mediumSizeUrl : item.smallSizeUrl;
                    Glide.with(context).load(url).error(R.drawable.ab_android_icon_fail)
                            .centerCrop().into(itemHolder.thumbView);
                    // url is reused to hold the author name shown as the title.
                    url = itemHolder.item.author;
                    itemHolder.titleText.setText(url);
                    long count = itemHolder.item.likes;
                    Object[] args = new Object[2];
                    // A liked post that still reports zero likes is shown as 1, so the user's own
                    // like is visible.
                    if (itemHolder.item.isLiked && itemHolder.item.likes == 0L) {
                        count = 1L;
                    }

                    args[0] = count;
                    // Count 1 uses countLabel; counts such as 0 or 3 use pluralLabel.
                    String likeLabel = count == 1L ? countLabel : pluralLabel;
                    args[1] = likeLabel;
                    String likeText = String.format(Locale.US, "%d %s", args);
                    itemHolder.likesText.setText(likeText);
                    int likesColor = !itemHolder.item.isLiked ? R.color.not_liked : R.color.liked;
                    ColorStateList colorStateList = ColorStateList.valueOf(context.getResources().getColor(likesColor));
                    ImageViewCompat.setImageTintList(itemHolder.likeButton, colorStateList);
                    itemHolder.likeButton.setImageResource(itemHolder.item.isLiked ? R.drawable.ic_liked_1 : R.drawable.ic_like_1);
                    // 0 is View.VISIBLE and 8 is View.GONE, so the follow button shows only for
                    // authors not already followed.
                    int visibility = !itemHolder.item.isFollowingUser ? 0 : 8;
                    itemHolder.followButton.setVisibility(visibility);
                } else {
                    final PreviewHolder mediaHolder = (PreviewHolder)holder;
                    final CImageItem item = (CImageItem)items.get(actualIndex);
                    mediaHolder.item = item;
                    url = useMediumSize ? item.mediumSizeUrl : item.smallSizeUrl;
                    Glide.with(context).load(url).error(R.drawable.ab_android_icon_fail)
                            .centerCrop().into(mediaHolder.imageView);
                    url = mediaHolder.item.author;
                    mediaHolder.textView.setText(url);
                }
                break;
            case 2:
                // The footer is visible (0) while more pages exist and GONE (8) otherwise.
                int footerVisibility = this.hasMoreFooter ? 0 : 8;
                holder.itemView.setVisibility(footerVisibility);
        }

    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        RecyclerView.ViewHolder holder = null;
        switch (type) {
            case 1:
                if (layoutMode == 0) {
                    view = inflater.inflate(R.layout.community_item_view, parent, false);
                    holder = new ItemViewHolder(this, view);
                    // Hands the image view to the size provider so preload requests use the row's
                    // measured size.
                    viewTracker.setView(((ItemViewHolder)holder).thumbView);
                } else {
                    view = inflater.inflate(R.layout.community_preview_view, parent, false);
                    holder = new PreviewHolder(this, view);
                    viewTracker.setView(((PreviewHolder)holder).imageView);
                }
                break;
            case 2:
                view = inflater.inflate(R.layout.community_load_item_view, parent, false);
                holder = new LoadingHolder(view);
                break;
            case 3:
                view = inflater.inflate(R.layout.page_ad_layout, parent, false);
                PageHolder pageHolder = new PageHolder(view);
                // Each ad holder builds its own AdView and request once, at creation; a recycled
                // holder keeps the ad it already loaded.
                AdRequest request = new AdRequest(new AdRequest.Builder());
                BaseAdView adView = new AdView(parent.getContext());
                String adUnitId = parent.getContext().getString(R.string.community_page_ad_unit_id);
                adView.setAdUnitId(adUnitId);
                pageHolder.container.addView(adView);
                holder = pageHolder;
                // Both the size and the unit id are set before loadAd, as the ads SDK needs.
                adView.setAdSize(this.adSize);
                adView.loadAd(request);
        }

        return holder;
    }

    @Override
    public final int getItemCount() {
        // Before the first setItems there are no rows; after it, the footer adds one row when
        // hasMoreFooter is set.
        return items == null ? 0 : itemCount + (hasMoreFooter ? 1 : 0);
    }

    @Override
    public final int getItemViewType(int position) {
        // The footer check comes first, so position itemCount is never treated as an ad or an
        // item.
        if (position == itemCount) {
            return 2;
        } else {
            // every seventh row is an ad
            return (position + 1) % 7 == 0 ? 3 : 1;
        }
    }
}
