/*
 * Listens for the post's popup menu and turns the report choice into a confirmation dialog, whose
 * confirm button is handled by DialogActionListener with 0, the fragment and the post.
 */
package app.community;

import android.content.Context;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.veldevia.meldelio.R;
import com.veldevia.meldelio.model.CImageItem;

import app.status.util.AppUtils;

/**
 * Handles a feed post's popup menu; only the report item does anything. Reporting asks for
 * confirmation first.
 */
public final class ItemMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final CommunityFragment fragment;
    public final CImageItem item;

    public ItemMenuListener(CommunityFragment fragment, CImageItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // The report item is identified by the string resource id used as its menu id.
        if (menuItem.getItemId() == R.string.report) {
            // requireContext needs the fragment to be attached when the item is tapped.
            Context context = fragment.requireContext();
            AppUtils.showAlertDialog(context, context.getString(R.string.report_post),
                    context.getString(R.string.contact_desc), R.string.report_confirm, new DialogActionListener(0, fragment, item));
        }
        // Returning true for every item marks the click as handled, including items that do
        // nothing.
        return true;
    }
}
