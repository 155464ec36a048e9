/*
 * Full-screen preview of one community image post, received as a serialized CImageItem in the
 * intent extras. onCreate fills in the image, author, tags, like count and share buttons,
 * optionally refreshes the like count from the server, and shows a follow button for other users
 * not yet followed. Likes are applied optimistically: the count and icon change at once, the liked
 * set in StatusFolders.localData is saved, and the toggle is then sent with the user's id token.
 * onLikesUpdated and updateLikeCount keep the displayed count in step with imageItem.likes.
 */
package com.veldevia.meldelio.ui.community;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;

import posts.PostActions;

import app.community.PostActionCallback;
import app.community.GzipHeaderRequest;
import app.community.PostActionTask;
import app.community.PreviewLikeCallback;
import app.community.ReportMenuListener;
import app.community.ToggleRequest;
import app.status.util.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.veldevia.meldelio.R;
import com.veldevia.meldelio.model.CImageItem;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Locale;

import network.VolleyHelper;

import permissions.PermissionRequest;

import meldelio.LocalizedActivity;
import meldelio.StatusFolders;

public class CommunityImagePreviewActivity
        extends LocalizedActivity
        implements View.OnClickListener,
        PostActionCallback {

    public ImageView previewImage;
    public ImageView likeButton;
    public View followButton;

    /**
     * Post being shown; set only from the intent extras, and the activity finishes in onCreate
     * when it is missing.
     */
    public CImageItem imageItem;
    //1: opened from a user profile
    public int parentActivity = 0;
    /**
     * When true, onCreate asks the server for the post's current like summary.
     */
    public boolean refreshSummary = false;
    /**
     * Request code that onActivityResult treats as a login result.
     */
    public final static int LOGIN_REQUEST_CODE = 0;

    public CommunityImagePreviewActivity() {
        super(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_preview);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            imageItem = (CImageItem) bundle.get("image_item");
            parentActivity = bundle.getInt("parent_activity");
            // The key is spelled with three m's, and senders must use that exact spelling, as
            // UserProfileActivity.onItemPreview does.
            refreshSummary = bundle.getBoolean("refresh_post_summmary", false);
        }

        // Without a post there is nothing to show, so the activity closes before any view setup
        // that reads imageItem.
        if (imageItem == null) {
            finish();
            return;
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        previewImage = findViewById(R.id.previewImage);
        // Makes the image area square: its height is set to the screen width in pixels, e.g. 1080
        // px wide gives a 1080 px tall preview.
        previewImage.getLayoutParams().height = displayMetrics.widthPixels;

        RequestBuilder<Drawable> thumbnailRequest = Glide.with(this)
                .load(imageItem.mediumSizeUrl);

        // The medium-size URL loads as a thumbnail and is shown until the full-size image replaces
        // it.
        Glide.with(this)
                .load(imageItem.url)
                .thumbnail(thumbnailRequest)
                .into(previewImage);

        TextView authorTextView = findViewById(R.id.authorName);
        authorTextView.setText(imageItem.author);

        likeButton = findViewById(R.id.likeButton);

        boolean isLiked = StatusFolders.localData != null
                && StatusFolders.localData.isPostLiked(imageItem.id);
        // A locally liked post with a zero count would show no likes next to a filled icon;
        // raising it to 1 keeps the two consistent.
        if (isLiked && imageItem.likes == 0)
            imageItem.likes = 1;

        updateLikeCount();
        ImageViewCompat.setImageTintList(likeButton, ColorStateList.valueOf(getResources().getColor(isLiked ? R.color.colorAccent : R.color.brand_color_icons)));
        likeButton.setImageResource(isLiked ? R.drawable.ic_baseline_thumb_up_24px : R.drawable.ic_baseline_thumb_up_outline_24px);

        // installedApps is filled lazily; if detection still leaves it null, the three
        // app-specific share buttons keep their layout visibility.
        if (StatusFolders.installedApps == null) {
            StatusFolders.detectInstalledApps(this);
        }

        if (StatusFolders.installedApps != null) {

            findViewById(R.id.sharePreviewWhatsapp).setVisibility(StatusFolders.installedApps.contains("whatsapp") ? View.VISIBLE : View.GONE);
            findViewById(R.id.sharePreviewFacebook).setVisibility(StatusFolders.installedApps.contains("facebook") ? View.VISIBLE : View.GONE);
            findViewById(R.id.sharePreviewInstagram).setVisibility(StatusFolders.installedApps.contains("instagram") ? View.VISIBLE : View.GONE);
        }

        likeButton.setOnClickListener(this);
        findViewById(R.id.moreButton).setOnClickListener(this);
        findViewById(R.id.shareMoreButton).setOnClickListener(this);
        findViewById(R.id.sharePreviewWhatsapp).setOnClickListener(this);
        findViewById(R.id.sharePreviewFacebook).setOnClickListener(this);
        findViewById(R.id.sharePreviewInstagram).setOnClickListener(this);
        findViewById(R.id.preview_like_summary).setOnClickListener(this);

        if (refreshSummary) {
            // Queued with Volley; the success handler is a PreviewLikeCallback bound to this
            // activity.
            GzipHeaderRequest request = new GzipHeaderRequest(
                    "https://backend.example/api/v1/post/summary?pid=" + imageItem.id,
                    new PreviewLikeCallback(this),
                    // A failed refresh keeps the count already shown.
                    error -> { },
                    0
            );
            VolleyHelper.getInstance(this).addToRequestQueue(request);
        }

        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // self is true only for a signed-in user viewing their own post, which keeps the follow
        // button hidden.
        boolean self = user != null && user.getUid()
                .equals(imageItem.uid);

        followButton = findViewById(R.id.preview_follow);

        // The follow button is shown only when local data exists, the author is not followed and
        // the author is not the viewer; otherwise it keeps its layout visibility and gets no click
        // listener.
        if (StatusFolders.localData != null && !StatusFolders.localData.isUserFollowed(imageItem.uid) && !self) {
            followButton.setVisibility(View.VISIBLE);
            followButton.setOnClickListener(this);
        }

        String tags = imageItem.tags;
        if (tags != null && !tags.isEmpty()) {
            TextView tv = findViewById(R.id.tag);
            // Tags are comma-separated; e.g. "sun,sea" becomes "  #sun  #sea", each tag prefixed
            // with two spaces.
            String[] tagArray = imageItem.tags.split(",");
            String tagText = "";
            for (String tag : tagArray)
                tagText += "  #" + tag;
            tv.setText(tagText);
        }
    }

    /**
     * When opened from a profile (parentActivity 1), finishing returns to that profile instead of
     * stacking a second copy; otherwise a profile screen is started for the post's author.
     */
    public void onOpenUserProfile(View v) {
        if (parentActivity == 1)
            finish();
        else {
            Intent intent = new Intent(this, UserProfileActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("uid", imageItem.uid);
            bundle.putSerializable("image_item", imageItem);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow acts like the back button; other items are reported as unhandled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return false;
        }
    }

    // type 2: like count of the post
    @Override
    public final void onLikesUpdated(int type, int newCount, ArrayList items) {
        // Only type 2 applies here; counts of 50 or more and unchanged counts are ignored, so e.g.
        // 12 replaces 11, but 50 leaves the current value.
        if (type == 2 && newCount < 50 && newCount != imageItem.likes) {
            imageItem.likes = newCount;
            updateLikeCount();
        }
    }

    public final void updateLikeCount() {
        TextView textView = findViewById(R.id.preview_like_summary);
        // Picks the singular resource only when likes is exactly 1; Locale.US keeps the digits in
        // Western form regardless of the app language.
        textView.setText(String.format(Locale.US, "%d %s", imageItem.likes, getString(imageItem.likes == 1 ? R.string.msg_like : R.string.msg_likes)));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.moreButton) {
            PopupMenu menu = new PopupMenu(this, v);
            menu.getMenuInflater().inflate(R.menu.common_item_overflow, menu.getMenu());
            // Adds a Report item that uses the string resource id as its item id; clicks on all
            // items go to a ReportMenuListener for this activity.
            menu.getMenu().add(Menu.NONE, R.string.report, 1000, R.string.report);
            menu.setOnMenuItemClickListener(new ReportMenuListener(this));
            menu.show();
        } else if (id == R.id.shareMoreButton)
            shareToApp(null);
        else if (id == R.id.sharePreviewWhatsapp)
            shareToApp("com.whatsapp");
        else if (id == R.id.sharePreviewFacebook)
            shareToApp("com.facebook.katana");
        else if (id == R.id.sharePreviewInstagram)
            shareToApp("com.instagram.android");
        else if (id == R.id.likeButton) {
            // Liking needs a signed-in user; otherwise a login prompt is shown.
            if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                // The new state is the inverse of the locally stored like, so each tap toggles it.
                boolean isLiked = !StatusFolders.localData.isPostLiked(imageItem.id);
                if (isLiked) {
                    ++imageItem.likes;
                    likeButton.setImageResource(R.drawable.ic_baseline_thumb_up_24px);
                    ImageViewCompat.setImageTintList(likeButton, ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
                } else {
                    // The guard keeps the count from going below zero when unliking a post shown
                    // with 0 likes.
                    if (imageItem.likes > 0)
                        --imageItem.likes;
                    likeButton.setImageResource(R.drawable.ic_baseline_thumb_up_outline_24px);
                    ImageViewCompat.setImageTintList(likeButton, ColorStateList.valueOf(getResources().getColor(R.color.brand_color_icons)));
                }

                updateLikeCount();
                // Saves the toggled state immediately, before the server call, so the local state
                // changes even if the request fails, since both response handlers are empty.
                StatusFolders.localData.updatePostLike(this, imageItem.id, isLiked, true);
                String postId = imageItem.id;
                FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                if (user != null)
                    // With the id token, the like or unlike goes to the server.
                    user.getIdToken().addOnSuccessListener(result -> VolleyHelper.getInstance(this)
                            .addToRequestQueue(new ToggleRequest("https://api.example/api/v1/submit/post/like",
                                    response -> { }, error -> { }, result.getToken(), postId, isLiked, 0)));
            } else
                PostActions.showLoginPrompt(this);
        } else if (id == R.id.preview_follow) {

            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();

            // Once the id token arrives, a PreviewLikeCallback bound to this activity handles it.
            if (user != null)
                user.getIdToken().addOnSuccessListener(new PreviewLikeCallback(this));
            else
                PostActions.showLoginPrompt(this);
        } else if (id == R.id.preview_like_summary)
            new PostActionTask(this, 2, imageItem.id, this).execute();
    }

    /**
     * Called from onClick with one package name per share button; nothing is shared when
     * permission is refused or saving the view returns no path.
     */
    public final void shareToApp(String packageName) {

        PermissionRequest request = new PermissionRequest(this);
        request.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Once granted, the shown image is saved to a file and shared to packageName (any app
        // when null).
        PermissionRequest.Callback callback = granted -> {
            String path = granted ? AppUtils.saveViewAsImage(this, previewImage) : null;
            if (path != null)
                AppUtils.shareQuote(this, path, packageName, false, false);
        };
        request.request(callback);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the login request code is handled; on success the shared login handling runs before
        // the toast.
        if (requestCode == LOGIN_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                PostActions.handleLoginResult(this);
                Toasty.success(this, R.string.msg_login_success).show();
            } else {
                Toasty.error(this, R.string.msg_login_failed).show();
            }
        }
    }
}
