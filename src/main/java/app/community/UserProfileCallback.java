/*
 * Serves a user profile screen as its refresh, Volley and auth-token callback, with requestType
 * picking the branch. A type 1 response fills the profile header from JSON and then starts the
 * post load. Other responses append a page of posts to the activity's list and push it into the
 * adapter. Errors stop the refresh spinner and show a toast, and a fetched auth token flips the
 * follow state locally and then on the server. All state lives in the activity's fields, which
 * these branches read and update.
 */
package app.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.GetTokenResult;
import com.google.gson.Gson;
import com.veldevia.meldelio.R;
import com.veldevia.meldelio.model.CImageItem;
import com.veldevia.meldelio.model.UserProfile;
import com.veldevia.meldelio.ui.community.UserProfileActivity;

import es.dmoral.toasty.Toasty;
import posts.PostActions;
import meldelio.StatusFolders;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class UserProfileCallback implements SwipeRefreshLayout.OnRefreshListener, Response.Listener, Response.ErrorListener, OnSuccessListener {
    /**
     * Chooses the branch in onResponse (1 for the profile, anything else for posts) and in
     * onErrorResponse (2 or anything else); onRefresh and onSuccess ignore it.
     */
    public final int requestType;
    public final UserProfileActivity activity;

    public UserProfileCallback(UserProfileActivity activity, int requestType) {
        this.requestType = requestType;
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        // A pull-to-refresh reloads only when no posts are loaded yet; otherwise it just stops the
        // spinner.
        if (this.activity.posts.isEmpty()) {
            this.activity.loadPosts();
        } else {
            this.activity.swipeRefresh.setRefreshing(false);
        }

    }

    @Override
    public final void onResponse(Object response) {
        UserProfileActivity activity = this.activity;
        switch (this.requestType) {
            case 1:
                JSONObject obj = (JSONObject)response;
                Gson converter = new Gson();
                Class profileClass = UserProfile.class;
                String jsonString = obj.toString();
                Object responseObject = converter.fromJson(jsonString, profileClass);
                activity.profile = (UserProfile)responseObject;
                if (activity.profile != null) {
                    View view = activity.findViewById(R.id.profileName);
                    TextView nameView = (TextView)view;
                    String name = activity.profile.name;
                    nameView.setText(name);
                    view = activity.findViewById(R.id.profileImage);
                    ImageView imageView = (ImageView)view;
                    String profileImage = activity.profile.thumbnail;
                    // showProfileImage is true when the thumbnail is null or empty, so Glide loads
                    // only a non-empty URL, and otherwise the view keeps its current image.
                    boolean showProfileImage = profileImage == null || profileImage.isEmpty() ? true : false;
                    if (!showProfileImage) {
                        Glide.with(activity.getApplicationContext()).load(activity.profile.thumbnail)
                                .error(R.drawable.ic_profile_placeholder_2).into(imageView);
                    }

                    view = activity.findViewById(R.id.postsCount);
                    TextView postsCountView = (TextView)view;
                    String postsCount = String.format(Locale.US, "%d", activity.profile.postsCount);
                    postsCountView.setText(postsCount);
                    view = activity.findViewById(R.id.follower_count);
                    TextView followersCountView = (TextView)view;
                    String followersCount = String.format(Locale.US, "%d", activity.profile.followerCount);
                    followersCountView.setText(followersCount);
                    view = activity.findViewById(R.id.following_count);
                    TextView followingCountView = (TextView)view;
                    String followingCount = String.format(Locale.US, "%d", activity.profile.followingCount);
                    followingCountView.setText(followingCount);
                    // The same variable is reused for the description; an empty or null
                    // description hides its view.
                    profileImage = activity.profile.description;
                    showProfileImage = profileImage != null && !profileImage.isEmpty();
                    if (showProfileImage) {
                        activity.descriptionView.setText(activity.profile.description);
                    } else {
                        activity.descriptionView.setVisibility(View.GONE);
                    }

                    // The description edit button gets its listener and becomes visible only when
                    // isOwnProfile is set.
                    if (activity.isOwnProfile) {
                        View editButton = activity.findViewById(R.id.edit_description);
                        editButton.setOnClickListener(activity);
                        editButton.setVisibility(View.VISIBLE);
                    }
                }

                // Posts load after the header whether or not the profile parsed.
                activity.loadPosts();
                return;
            default:
                JSONArray posts = (JSONArray)response;
                ArrayList items = new ArrayList();

                List itemList;
                try {
                    Gson parser = new Gson();
                    Object parsed = parser.fromJson(posts.toString(), CImageItem[].class);
                    itemList = Arrays.asList((CImageItem[])parsed);
                } catch (Exception e) {
                    // A parse failure falls back to the empty list, so nothing is appended, but
                    // the page counter still advances.
                    itemList = items;
                }

                ArrayList previousPosts = activity.posts;
                if (itemList != null) {
                    previousPosts.addAll(itemList);
                    ++activity.pageIndex;
                    // Fewer than 50 items marks the last page: with 120 posts, pages of 50, 50 and
                    // 20 end on the third.
                    if (itemList.size() < 50) {
                        activity.hasMorePages = false;
                    }

                    // Raises the shown post count when more posts are loaded than the profile
                    // reported.
                    if (activity.profile != null && previousPosts.size() > activity.profile.postsCount) {
                        activity.profile.postsCount = previousPosts.size();
                        View postsView = activity.findViewById(R.id.postsCount);
                        TextView postCountView = (TextView)postsView;
                        String postCount = String.format(Locale.US, "%d", activity.profile.postsCount);
                        postCountView.setText(postCount);
                    }
                }

                // page receives the adapter's row count, with ads but without the footer: 100
                // posts give 100 + 16 = 116.
                activity.page = activity.adapter.setItems(previousPosts, activity.hasMorePages);
                activity.swipeRefresh.setRefreshing(false);
                // isLoading is cleared only after the adapter holds the new page.
                activity.isLoading = false;
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        UserProfileActivity activity = this.activity;
        switch (this.requestType) {
            // Type 2 errors leave isLoading as it is; every other type also clears it.
            case 2:
                activity.swipeRefresh.setRefreshing(false);
                Toasty.error(activity, R.string.status_not_available).show();
                return;
            default:
                activity.swipeRefresh.setRefreshing(false);
                activity.isLoading = false;
                Toasty.error(activity, R.string.status_not_available).show();
        }
    }

    @Override
    public final void onSuccess(Object authResult) {
        GetTokenResult auth = (GetTokenResult)authResult;
        UserProfileActivity activity = this.activity;
        String tokenId = auth.getToken();
        // The follow flag is the inverse of the locally stored state, so each token fetch flips
        // it.
        boolean isToFollow = !StatusFolders.localData.isUserFollowed(activity.userId);
        // The local store and the screen are updated before the server request is made with the
        // fresh token.
        StatusFolders.localData.updateFollowedUsers(activity, activity.userId, isToFollow, true);
        activity.updateFollowState(true);
        String userId = activity.userId;
        PostActions.updateFollowState(activity, tokenId, userId, isToFollow);
    }
}
