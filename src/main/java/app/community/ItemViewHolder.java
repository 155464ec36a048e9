/*
 * Holds one post row of the feed and turns each tap on it into a call on the adapter's owner. The
 * row's adapter position is mapped back to an index in the adapter's items list by skipping one
 * non-post row in every seven. A like changes the row at once: the item's flag and count, the
 * icon, its tint and the count text all change before onLikeChanged is called. The current like
 * state is read from StatusFolders.localData.
 */
package app.community;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.veldevia.meldelio.R;
import com.veldevia.meldelio.model.CImageItem;

import java.util.Locale;

import meldelio.StatusFolders;

public final class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView likeButton;
    public final TextView likesText;
    public final ImageView moreButton;
    public final View followButton;
    public CImageItem item;
    public final ImageView thumbView;
    public final TextView titleText;
    public final FeedAdapter adapter;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Thumbnail, details area, more, like, like count, follow and download all route to onClick,
     * which tells them apart by view id.
     */
    public ItemViewHolder(FeedAdapter feedAdapter, View view) {
        super(view);
        this.adapter = feedAdapter;
        this.thumbView = view.findViewById(R.id.feed_thumbnails);
        this.likeButton = view.findViewById(R.id.like_icon);
        this.titleText = view.findViewById(R.id.item_title);
        this.likesText = view.findViewById(R.id.like_count);
        this.moreButton = view.findViewById(R.id.more_icon);
        this.followButton = view.findViewById(R.id.follow_btn);
        this.thumbView.setOnClickListener(this);
        view.findViewById(R.id.details_container).setOnClickListener(this);
        this.moreButton.setOnClickListener(this);
        this.likeButton.setOnClickListener(this);
        this.likesText.setOnClickListener(this);
        this.followButton.setOnClickListener(this);
        view.findViewById(R.id.download_icon).setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // This returns -1 (NO_POSITION) while the row is not bound or is being removed; a tap
        // then does nothing.
        int adapterPosition = getBindingAdapterPosition();
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        FeedAdapter feedAdapter = this.adapter;
        feedAdapter.getClass();
        // Every seventh row holds no post, so map the row back to its index in the item list.
        int index = adapterPosition - ((adapterPosition + 1) / 7);
        // Example: row 13 maps to index 13 - 14 / 7 = 11, and row 5 maps to 5.
        CImageItem imageItem = (CImageItem) feedAdapter.items.get(index);
        int id = view.getId();
        CommunityItemListener listener = feedAdapter.owner;
        ImageView imageView = this.thumbView;
        if (id == R.id.feed_thumbnails) {
            listener.onItemPreview(imageView, imageItem);
        } else if (id == R.id.like_icon) {
            if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                // The new state is the opposite of the one stored in localData, not of
                // imageItem.isLiked.
                boolean isLiked = !StatusFolders.localData.isPostLiked(imageItem.id);
                imageItem.isLiked = isLiked;
                Context context = feedAdapter.context;
                ImageView likeIcon = this.likeButton;
                if (isLiked) {
                    imageItem.likes++;
                    likeIcon.setImageResource(R.drawable.ic_liked_1);
                    ImageViewCompat.setImageTintList(likeIcon, ColorStateList.valueOf(context.getResources().getColor(R.color.liked)));
                } else {
                    // The count never drops below 0.
                    long likes = imageItem.likes;
                    if (likes > 0) {
                        imageItem.likes = likes - 1;
                    }
                    likeIcon.setImageResource(R.drawable.ic_like_1);
                    ImageViewCompat.setImageTintList(likeIcon, ColorStateList.valueOf(context.getResources().getColor(R.color.not_liked)));
                }
                // The number is formatted with Locale.US; a count of exactly 1 uses the likes_3
                // string, and any other count uses likes_plural.
                this.likesText.setText(
                        String.format(Locale.US, "%d %s", Long.valueOf(imageItem.likes),
                                context.getString((imageItem.likes == 1
                                        ? R.string.likes_3
                                        : R.string.likes_plural))));
                // The host then records and sends the change, with isLoggedIn true.
                listener.onLikeChanged(imageItem, isLiked, true);
            } else {
                // When signed out, the row is left unchanged and the host gets isLoggedIn false.
                listener.onLikeChanged(imageItem, true, false);
            }
        } else if (id == R.id.like_count) {
            // The count tap passes the list index, not the row; CommunityFragment turns it back
            // into a row for the redraw.
            listener.onItemAction(imageItem, index);
        } else if (id == R.id.details_container) {
            listener.onProfileOpen(imageItem);
        } else if (id == R.id.more_icon) {
            listener.onMoreClick(this.moreButton, imageItem);
        } else if (id == R.id.download_icon) {
            listener.onDownloadClick(imageView);
        } else if (id == R.id.follow_btn) {
            FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
            if (firebaseUser != null) {
                // With the id token, the host follows the post's author.
                firebaseUser.getIdToken().addOnSuccessListener(
                        result -> listener.onFollowChanged(imageItem.uid, result.getToken(), true, true));
            } else {
                // When signed out, the host gets an empty token and isLoggedIn false.
                listener.onFollowChanged(imageItem.uid, "", true, false);
            }
        }
    }
}
