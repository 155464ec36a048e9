/*
 * Two callbacks for CommunityImagePreviewActivity. As a Volley listener, it parses a post summary
 * from the JSON response and shows its like count. As a Firebase token listener, it toggles
 * following the post's author: the local follow state flips, the follow button hides, and the
 * change is sent with the id token.
 */
package app.community;

import android.view.View;

import com.android.volley.Response;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.GetTokenResult;
import com.google.gson.Gson;
import com.veldevia.meldelio.model.PostSummary;
import com.veldevia.meldelio.ui.community.CommunityImagePreviewActivity;

import es.dmoral.toasty.Toasty;
import posts.PostActions;
import meldelio.StatusFolders;

import org.json.JSONObject;

public final class PreviewLikeCallback implements OnSuccessListener<GetTokenResult>, Response.Listener<JSONObject> {
    public final CommunityImagePreviewActivity activity;

    public PreviewLikeCallback(CommunityImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(JSONObject response) {
        CommunityImagePreviewActivity communityImagePreviewActivity = this.activity;
        communityImagePreviewActivity.getClass();
        // Gson maps the whole response to PostSummary; a null result leaves the count unchanged.
        PostSummary postSummary = (PostSummary) new Gson().fromJson(response.toString(),
                PostSummary.class);
        if (postSummary != null) {
            communityImagePreviewActivity.imageItem.likes = postSummary.likes;
            communityImagePreviewActivity.updateLikeCount();
        }
    }

    @Override
    public final void onSuccess(GetTokenResult authResult) {
        CommunityImagePreviewActivity communityImagePreviewActivity = this.activity;
        communityImagePreviewActivity.getClass();
        String token = authResult.getToken();
        // The new follow state is the opposite of the stored one, so this unfollows an author who
        // is already followed.
        boolean isUserFollowed = StatusFolders.localData.isUserFollowed(communityImagePreviewActivity.imageItem.uid);
        boolean follow = !isUserFollowed;
        StatusFolders.localData.updateFollowedUsers(communityImagePreviewActivity, communityImagePreviewActivity.imageItem.uid, follow,
                true);
        // The button hides whichever way the state flipped.
        communityImagePreviewActivity.followButton.setVisibility(View.GONE);
        Toasty.info(communityImagePreviewActivity, "Following...").show();
        PostActions.updateFollowState(communityImagePreviewActivity, token, communityImagePreviewActivity.imageItem.uid, follow);
    }
}
