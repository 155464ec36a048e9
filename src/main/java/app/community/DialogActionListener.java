/*
 * One dialog click handler serves three dialogs, chosen by kind, with target and payload cast to
 * match. Kind 0 deletes a feed post from a CommunityFragment. Kind 1 saves an edited profile
 * description from a UserProfileActivity. Any other kind deletes a local file and closes its
 * PreviewImageActivity.
 */
package app.community;

import android.content.DialogInterface;
import android.widget.EditText;

import com.android.volley.toolbox.DiskBasedCache;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.veldevia.meldelio.R;
import com.veldevia.meldelio.model.CImageItem;
import com.veldevia.meldelio.ui.community.UserProfileActivity;
import com.veldevia.meldelio.ui.home.PreviewImageActivity;

import es.dmoral.toasty.Toasty;
import network.VolleyHelper;
import posts.PostActions;

import java.io.File;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * Per kind: the post (0), the EditText holding the new description (1), or the File to delete
     * (any other).
     */
    public final Object payload;

    public DialogActionListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                CommunityFragment communityFragment = (CommunityFragment) target;
                // Passes the post id with a null third argument.
                PostActions.deletePost(communityFragment.getContext(), ((CImageItem) payload).id, null);
                return;
            case 1:
                UserProfileActivity userProfileActivity = (UserProfileActivity) target;
                EditText editText = (EditText) payload;
                userProfileActivity.getClass();
                // The description is set on the profile and its view at once, before the server
                // replies.
                String description = editText.getText().toString();
                userProfileActivity.profile.description = description;
                userProfileActivity.descriptionView.setText(description);
                // A profile loaded with no description hid the view; it shows the new one.
                userProfileActivity.descriptionView.setVisibility(android.view.View.VISIBLE);
                // The stored thumbnail is sent back unchanged with the new description.
                String thumbnail = userProfileActivity.profile.thumbnail;
                Toasty.info(userProfileActivity, "Updating profile...").show();
                FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
                // Even when signed out and nothing is sent, the cached profile response for this
                // uid is removed below, so the next profile request misses the Volley disk cache.
                if (currentUser != null) {
                    // With the id token, the new description goes to the server.
                    currentUser.getIdToken().addOnSuccessListener(result -> VolleyHelper.getInstance(userProfileActivity)
                            .addToRequestQueue(new SubmitRequest(
                                    response -> Toasty.success(userProfileActivity, R.string.profile_updated).show(),
                                    error -> Toasty.error(userProfileActivity, R.string.profile_update_failed).show(),
                                    result.getToken(), currentUser, description, thumbnail)));
                }
                ((DiskBasedCache) VolleyHelper.getInstance(userProfileActivity).getRequestQueue().getCache())
                        .remove("https://backend.example/api/v1/user/profile?uid=" + userProfileActivity.userId);
                return;
            default:
                PreviewImageActivity previewImageActivity = (PreviewImageActivity) target;
                File file = (File) payload;
                previewImageActivity.getClass();
                file.delete();
                // itemDeleted is set before onBackPressed, so it is already true as the screen
                // closes.
                previewImageActivity.itemDeleted = true;
                Toasty.success(previewImageActivity, R.string.file_deleted_success).show();
                previewImageActivity.onBackPressed();
                return;
        }
    }
}
