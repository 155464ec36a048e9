/*
 * Callbacks a feed row sends to its host for taps on the thumbnail, like button, like count,
 * author area, more menu, download and follow buttons; CommunityFragment implements them.
 */
package app.community;

import android.widget.ImageView;

import com.veldevia.meldelio.model.CImageItem;

public interface CommunityItemListener {
    void onItemAction(CImageItem item, int position);

    void onFollowChanged(String uid, String token, boolean shouldFollow, boolean isLoggedIn);

    void onProfileOpen(CImageItem item);

    void onLikeChanged(CImageItem item, boolean shouldLike, boolean isLoggedIn);

    void onDownloadClick(ImageView thumbnail);

    void onMoreClick(ImageView thumbnail, CImageItem item);

    void onItemPreview(ImageView view, CImageItem item);
}
