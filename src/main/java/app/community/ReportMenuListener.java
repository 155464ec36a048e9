/*
 * Handles the preview screen's popup menu: the report entry opens a confirm dialog, and confirming
 * calls PostActions.deletePost with the shown post's id.
 */
package app.community;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.veldevia.meldelio.R;
import com.veldevia.meldelio.ui.community.CommunityImagePreviewActivity;

import app.status.util.AppUtils;
import posts.PostActions;

public final class ReportMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final CommunityImagePreviewActivity activity;

    public ReportMenuListener(CommunityImagePreviewActivity communityImagePreviewActivity) {
        this.activity = communityImagePreviewActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        CommunityImagePreviewActivity communityImagePreviewActivity = this.activity;
        communityImagePreviewActivity.getClass();
        // Matched by the string resource id used as the item id.
        if (menuItem.getItemId() == R.string.report) {
            AppUtils.showAlertDialog(communityImagePreviewActivity,
                    communityImagePreviewActivity.getString(R.string.report_post),
                    communityImagePreviewActivity.getString(R.string.contact_desc),
                    // On confirm, the post is reported on behalf of the signed-in user.
                    R.string.report_confirm, (dialog, which) -> PostActions.deletePost(communityImagePreviewActivity,
                            communityImagePreviewActivity.imageItem.id, null));
        }
        // Every item counts as handled, including ones other than report.
        return true;
    }
}
