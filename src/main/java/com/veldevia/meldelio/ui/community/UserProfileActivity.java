/*
 * Shows one user's profile, identified by the uid extra, with their posts in a two-column grid
 * that pages in as the user scrolls. onCreate wires the views, marks the screen as the viewer's
 * own when the uids match, and queues the profile request. Responses and swipe refresh go to
 * UserProfileCallback instances bound to this activity in different numeric modes. loadPosts, the
 * scroll listener and the fields isLoading, hasMorePages and pageIndex together control paging.
 * Follow state comes from StatusFolders.localData, and follower and following lists fetched
 * through PostActionTask update the counts and the local followed set.
 */
package com.veldevia.meldelio.ui.community;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import posts.PostActions;

import app.community.CancelDialogListener;
import app.community.CommunityItemListener;
import app.community.CommunitySpanLookup;
import app.community.PostActionCallback;
import app.community.DialogActionListener;
import app.community.FeedAdapter;
import app.community.FieldExtractor;
import app.community.GzipHeaderRequest;
import app.community.PostActionTask;
import app.community.UserProfileCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader;
import com.bumptech.glide.util.ViewPreloadSizeProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.veldevia.meldelio.R;
import com.veldevia.meldelio.model.CImageItem;
import com.veldevia.meldelio.model.UserProfile;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Collectors;

import mehdi.sakout.fancybuttons.FancyButton;

import network.VolleyHelper;

import meldelio.LocalizedActivity;
import meldelio.StatusFolders;

import app.status.util.AppUtils;

public class UserProfileActivity
        extends LocalizedActivity
        implements
        View.OnClickListener,
        CommunityItemListener,
        PostActionCallback {


    public SwipeRefreshLayout swipeRefresh;
    public TextView descriptionView;

    public FancyButton followButton;

    public FeedAdapter adapter;
    /**
     * Null until the profile response is applied; share text, count updates and updateFollowState
     * fall back or skip while it is null.
     */
    public UserProfile profile;
    public String userId;
    public final ArrayList posts = new ArrayList();
    public int page = 0;

    public boolean isOwnProfile = false;
    /**
     * Set by loadPosts before a request; it keeps the scroll listener from queuing a second page
     * request meanwhile.
     */
    public boolean isLoading = false;
    /**
     * Scroll paging stops once this is false.
     */
    public boolean hasMorePages = true;
    /**
     * Page number put in the posts request URL, starting at 0.
     */
    public int pageIndex = 0;
    /**
     * Request code that onActivityResult treats as a login result.
     */
    public static final int REQUEST_CODE = 0;

    public UserProfileActivity() {
        super(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
            userId = bundle.getString("uid");

        // A missing uid leaves nothing to load, so the screen closes before any view setup.
        if (userId == null) {
            finish();
            return;
        }

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setOnRefreshListener(new UserProfileCallback(this, 0));

        int extraSpace = 10;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Three 10 dp gaps are subtracted and the rest is halved for two columns; e.g. 1080 px
        // wide at density 3 gives 90 px of gaps and (1080 - 90) / 2 = 495 px per image.
        float extraSpacePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, extraSpace * 3, metrics);
        int imageWidth = (int) ((metrics.widthPixels - extraSpacePx) / 2.0f);

        RecyclerView recyclerView = findViewById(R.id.profilePostsList);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new CommunitySpanLookup(this, 1));
        recyclerView.setLayoutManager(layoutManager);

        // Shared by the adapter and the preloader below, so preloaded images match the measured
        // view size.
        ViewPreloadSizeProvider sizeProvider = new ViewPreloadSizeProvider();

        adapter = new FeedAdapter(this, this, imageWidth, false, sizeProvider);
        recyclerView.setAdapter(adapter);

        List<RecyclerView.OnScrollListener> scrollListeners = new ArrayList<>();

        // Endless paging: near the end of the grid the next page loads, while there is one.
        RecyclerView.OnScrollListener pagingListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                int lastVisible = ((GridLayoutManager) rv.getLayoutManager()).findLastVisibleItemPosition();
                // Loads the next page only while scrolling down, with no request in flight and
                // more pages left, once the last visible position is within 2 of the end; e.g.
                // with 20 items, reaching position 18 triggers it.
                if (dy > 0 && !isLoading && hasMorePages && lastVisible >= adapter.getItemCount() - 2) {
                    loadPosts();
                }
            }
        };
        scrollListeners.add(pagingListener);

        // Glide preloads images for up to 10 items ahead of the visible ones.
        RecyclerViewPreloader<CImageItem> preloadListener = new RecyclerViewPreloader<>(
                Glide.with(this),
                adapter,
                sizeProvider,
                10
        );
        scrollListeners.add(preloadListener);
        scrollListeners.forEach(recyclerView::addOnScrollListener);

        descriptionView = findViewById(R.id.user_description);
        followButton = findViewById(R.id.preview_follow);
        followButton.setOnClickListener(this);

        findViewById(R.id.preview_follow_summary).setOnClickListener(this);
        findViewById(R.id.preview_following_summary).setOnClickListener(this);

        // Sets the button's look from local data before the profile loads; false avoids touching
        // the follower count that is not loaded yet.
        updateFollowState(false);

        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();

        // On the viewer's own profile, the follow button is hidden and the owner actions and title
        // are shown instead.
        if (user != null && userId.equals(user.getUid())) {

            isOwnProfile = true;
            followButton.setVisibility(View.GONE);
            findViewById(R.id.user_profile_actions).setVisibility(View.VISIBLE);
            setTitle(getString(R.string.title_my_profile));
        }

        if (profile == null) {

            swipeRefresh.setRefreshing(true);
            if (AppUtils.isNetworkConnected(this)) {
                // Success and error go to UserProfileCallback modes 1 and 2; mode 0 serves the
                // swipe-refresh listener.
                GzipHeaderRequest request = new GzipHeaderRequest(
                        "https://backend.example/api/v1/user/profile?uid=" + userId,
                        new UserProfileCallback(this, 1),
                        new UserProfileCallback(this, 2),
                        1
                );

                VolleyHelper.getInstance(this)
                        .addToRequestQueue(request);

            } else {
                swipeRefresh.setRefreshing(false);
                Toasty.error(this, R.string.msg_network_not_connected).show();
            }
        }
    }

    /**
     * Marks a load in progress and queues a request for page pageIndex; with no network it clears
     * the flag and the spinner at once, so a later scroll can retry.
     */
    public final void loadPosts() {

        isLoading = true;

        if (AppUtils.isNetworkConnected(this)) {
            // Uses the GzipHeaderRequest from the meldelio package, which also takes this
            // activity, not the app.community one used for the profile; responses go to
            // UserProfileCallback modes 4 and 5.
            meldelio.GzipHeaderRequest request = new meldelio.GzipHeaderRequest(
                    this,
                    "https://backend.example/api/v1/user/posts?uid=" + userId + "&page=" + pageIndex,
                    new UserProfileCallback(this, 4),
                    new UserProfileCallback(this, 5),
                    2
            );

            VolleyHelper.getInstance(this)
                    .addToRequestQueue(request);

        } else {
            swipeRefresh.setRefreshing(false);
            isLoading = false;
            Toasty.error(this, R.string.msg_network_not_connected).show();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_user_profile, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.user_profile_share) {

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // Before the profile loads, the generic subject is used; e.g. a profile named X gives
            // "Quotes by X - " followed by the profile link.
            String subject = profile == null ? "Explore" : "Quotes by " + profile.name;
            String message = String.format(Locale.US, "%s - %s", subject, getProfileUrl());
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Imagine. Create.");
            shareIntent.putExtra(Intent.EXTRA_TEXT, message);
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share_using)));

            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    // type 0: follower count, type 1: following count
    @Override
    public final void onLikesUpdated(int type, int count, ArrayList items) {

        // Type 0 updates the follower count only with a loaded profile, a count below 50 and a
        // change; e.g. 7 replaces 6 on screen.
        if (type == 0 && profile != null && count < 50 && count != profile.followerCount) {
            profile.followerCount = count;
            ((TextView) findViewById(R.id.follower_count)).setText(String.format(Locale.US, "%d", profile.followerCount));
        } else if (type == 1) {
            if (profile != null && count < 50 && count != profile.followingCount) {
                profile.followingCount = count;
                ((TextView) findViewById(R.id.following_count)).setText(String.format(Locale.US, "%d", profile.followingCount));
            }

            // When the server lists more followed users than the local set holds, the items are
            // mapped through FieldExtractor(0) and merged into local data, which saves them.
            if (StatusFolders.localData != null && StatusFolders.localData.followingUserIds.size() < count) {
                StatusFolders.localData.syncFollowedUsers(this, (Set<String>) items.stream().map(new FieldExtractor(0)).collect(Collectors.toSet()));
            }
        }
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.preview_follow) {
            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
            if (user != null) {
                // The follow itself runs once the id token arrives, in UserProfileCallback mode 3.
                Toasty.info(this, "Following...").show();
                user.getIdToken().addOnSuccessListener(new UserProfileCallback(this, 3));
            } else
                PostActions.showLoginPrompt(this);
        } else if (id == R.id.preview_follow_summary)
            new PostActionTask(this, 0, userId, this).execute();
        else if (id == R.id.preview_following_summary)
            new PostActionTask(this, 1, userId, this).execute();
        else if (id == R.id.user_profile_copy) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("USER_PROFILE_URL", getProfileUrl());
            clipboard.setPrimaryClip(clip);
            Toasty.info(this, "Copied profile link!").show();
        } else if (id == R.id.user_profile_web) {
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getProfileUrl()));
            startActivity(webIntent);
        } else if (id == R.id.user_profile_email) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            String text = "Check out my quotes - " + getProfileUrl();
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Imagine. Create.");
            shareIntent.putExtra(Intent.EXTRA_TEXT, text);
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share_using)));
        } else if (id == R.id.edit_description) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Edit profile description");
            // Input is capped at 120 characters and 4 visible lines; OK passes the text to
            // DialogActionListener mode 1 with this activity.
            EditText editText = new EditText(this);
            editText.setMaxLines(4);
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(120)});
            editText.setText(profile.description);
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            builder.setView(editText);
            builder.setPositiveButton("OK", new DialogActionListener(1, this, editText));
            builder.setNegativeButton(android.R.string.cancel, new CancelDialogListener());
            builder.show();
        }
    }

    /**
     * Public link for this profile, built from userId only, so it is available before the profile
     * loads.
     */
    public final String getProfileUrl() {
        return "https://site.example/?uid=" + userId;
    }

    /**
     * Reads the follow state from local data and restyles the button; with updateCount true it
     * moves the follower count one step toward the new state, e.g. 5 becomes 6 on follow, and 0
     * stays 0 on unfollow.
     */
    public final void updateFollowState(boolean updateCount) {
        boolean isFollowing = false;
        // The assignment inside the condition keeps the state for the count step below.
        if ((isFollowing = StatusFolders.localData != null
                && StatusFolders.localData.isUserFollowed(userId))) {
            followButton.setBackgroundColor(getResources().getColor(R.color.undo_text_color));
            followButton.setIconResource(R.drawable.ic_check_white_24dp);
            followButton.setText(getString(R.string.btn_following));
        } else {
            followButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            followButton.setIconResource(R.drawable.ic_person_add_white_24dp);
            followButton.setText(getString(R.string.btn_follow));
        }

        if (updateCount && profile != null) {
            if (isFollowing)
                ++profile.followerCount;
            else if (profile.followerCount > 0)
                --profile.followerCount;

            ((TextView) findViewById(R.id.follower_count)).setText(String.format(Locale.US, "%d", profile.followerCount));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the login request code is handled; on success the shared login handling runs before
        // the toast.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                PostActions.handleLoginResult(this);
                Toasty.success(this, R.string.msg_login_success).show();
            } else {
                Toasty.error(this, R.string.msg_login_failed).show();
            }
        }
    }

    /**
     * The listener methods below have empty bodies, so those feed-item events do nothing on this
     * screen; only onItemPreview acts.
     */
    @Override
    public void onLikeChanged(CImageItem item, boolean isLiked, boolean persist) {
    }

    @Override
    public void onFollowChanged(String uid, String profileId, boolean isFollowing, boolean persist) {
    }

    @Override
    public void onDownloadClick(ImageView view) {
    }

    @Override
    public void onMoreClick(ImageView view, CImageItem item) {
    }

    @Override
    public void onProfileOpen(CImageItem item) {
    }

    @Override
    public void onItemAction(CImageItem item, int actionType) {
    }

    /**
     * Opens the preview with parent 1, so its author link finishes back here, and asks it to
     * refresh the like count; the image view's transition name drives the shared-element
     * animation.
     */
    @Override
    public void onItemPreview(ImageView sharedImageView, CImageItem item) {
        Intent intent = new Intent(this, CommunityImagePreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("image_item", item);
        bundle.putInt("parent_activity", 1);
        bundle.putBoolean("refresh_post_summmary", true);
        intent.putExtras(bundle);

        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this, sharedImageView, ViewCompat.getTransitionName(sharedImageView));
        startActivity(intent, options.toBundle());
    }
}
