package app.community;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.fragment.app.w_2;
import androidx.fragment.app.z_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.o_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.internal.ads.rk0;
import com.google.firebase.auth.FirebaseAuth;
import com.veldevia.meldelio.MyApp;
import com.veldevia.meldelio.R;
import com.veldevia.meldelio.model.CImageItem;
import com.veldevia.meldelio.model.LocalData;
import com.veldevia.meldelio.ui.community.CommunityImagePreviewActivity;
import com.veldevia.meldelio.ui.community.UserProfileActivity;

import app.core.DialogHolder;
import app.status.util.AppUtils;
import auth.AuthUser;
import authimpl.AuthUserImpl;
import callbacks.PostTokenListener;
import handlers.PermissionResultHandler;
import messages.MessageDialogs;
import network.VolleyHelper;
import permissions.PermissionRequest;
import posts.PostActions;
import preload.ItemSizeProvider;
import settings.LanguageSettings;
import meldelio.FeedRequest;
import meldelio.StatusFolders;
import strings.Concat;
import viewcompat.ViewNames;
import viewcompat.ViewSupport;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.stream.Collectors;

/**
 * Community feed screen. It loads pages of posts for the selected languages and handles per-post
 * actions from FeedAdapter.
 */
public class CommunityFragment extends w_2 implements CommunityItemListener, PostActionCallback {
    public static final int DEFAULT_INDEX = 0;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public int page = 0;
    public boolean firstPage = true;
    public final ArrayList items = new ArrayList();
    public FeedAdapter adapter;
    public boolean loading = false;
    public CImageItem selectedItem;
    public boolean useLinearLayout = true;
    /**
     * -1 means no post is selected, and onLikesUpdated then skips the row refresh.
     */
    public int selectedPosition = -1;

    @Override
    public final void M(int i2, int i3, Intent intent) {
        super.M(i2, i3, intent);
        // Only request code 0 is handled. -1 is Activity.RESULT_OK, and any other result counts as
        // failure.
        if (i2 == 0) {
            if (i3 == -1) {
                PostActions.handleLoginResult(j());
                MessageDialogs.createInfoDialog(MyApp.appContext, R.string.follow_success).show();
            } else {
                MessageDialogs.createErrorDialog(MyApp.appContext, R.string.follow_failed).show();
            }
        }
    }

    @Override
    public final void O(Bundle bundle) {
        super.O(bundle);
    }

    @Override
    public final View P(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_community, container, false);

        // Copied into a new HashSet because the set returned by getStringSet must not be modified.
        HashSet hashSet = new HashSet(
                PreferenceManager.getDefaultSharedPreferences(v())
                        .getStringSet("community_language_list_new", new HashSet()));

        boolean showDialog = false;
        // First run with no stored languages: the default is stored and the language picker is
        // shown at the end of this method.
        if (hashSet.isEmpty()) {
            LanguageSettings.selectedLanguage = LanguageSettings.defaultLanguage;
            hashSet.add(LanguageSettings.selectedLanguage);
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(v()).edit();
            edit.putStringSet("community_language_list_new", hashSet);
            edit.apply();
            edit.commit();
            com.bumptech.glide.e_2.J(LanguageSettings.selectedLanguage);
            showDialog = true;
        } else {
            // Stored languages become a sorted, comma-joined string used as the lang query value.
            LanguageSettings.selectedLanguage = (String) hashSet.stream()
                    .sorted()
                    .collect(Collectors.joining(","));
        }

        useLinearLayout = true;
        refreshLayout = view.findViewById(R.id.swipeRefresh_container);
        refreshLayout.setOnRefreshListener(new RefreshListener(this));

        DisplayMetrics displayMetrics = B().getDisplayMetrics();
        // Half the screen width after a 30dp total margin. For example, 1080px wide at density 3
        // gives (1080 - 90) / 2 = 495px.
        int itemWidth = (int) ((displayMetrics.widthPixels - TypedValue.applyDimension(1, 30.0f, displayMetrics))
                / 2.0f);

        recyclerView = view.findViewById(R.id.feed_recyclerview);

        if (useLinearLayout) {
            v();
            recyclerView.setLayoutManager(new LinearLayoutManager(1));
        } else {
            v();
            GridLayoutManager gridLayoutManager = new GridLayoutManager();
            gridLayoutManager.K = new CommunitySpanLookup(this, 0);
            recyclerView.setLayoutManager(gridLayoutManager);
        }

        ItemSizeProvider sizeProvider = new ItemSizeProvider();
        FeedAdapter feedAdapter = new FeedAdapter(v(), this, itemWidth, useLinearLayout, sizeProvider);
        adapter = feedAdapter;
        recyclerView.setAdapter(feedAdapter);
        recyclerView.r.add(new PagingScrollListener(0, this));

        RecyclerView recyclerView2 = recyclerView;
        recyclerView2.setHasFixedSize(true);
        recyclerView2.setItemViewCacheSize(20);
        recyclerView2.setDrawingCacheEnabled(true);
        // 1048576 is View.DRAWING_CACHE_QUALITY_HIGH.
        recyclerView2.setDrawingCacheQuality(1048576);
        o_2 compositeListener = new o_2();
        ((List) compositeListener.b).add(new o_2(this, 2));
        ((List) compositeListener.b).add(new o_2(com.bumptech.glide.b_2.f(this), adapter, sizeProvider));
        recyclerView.h(compositeListener);

        // The picker is shown only on first run.
        if (showDialog) {
            Context context = f0();
            rk0 rk0Var = new rk0(context);
            rk0Var.t(R.string.default_select_language);

            String[] languageOptions = B().getStringArray(R.array.languages);
            String[] languageValues = B().getStringArray(R.array.languages_values);
            Set existingLanguages = PreferenceManager.getDefaultSharedPreferences(v())
                    .getStringSet("community_language_list_new", new HashSet());
            // Ticks edit a copy, so existingLanguages keeps the old selection for the change test
            // in LanguageSaveListener.
            HashSet newLanguages = new HashSet(existingLanguages);

            // Ticks come from languageValues and labels from languageOptions, so both arrays need
            // the same length and order.
            boolean[] checkedItems = new boolean[languageValues.length];
            for (int i2 = 0; i2 < languageValues.length; i2++) {
                checkedItems[i2] = newLanguages.contains(languageValues[i2]);
            }

            rk0Var.o(languageOptions, checkedItems, new LanguageChoiceListener(newLanguages, languageValues));

            DialogHolder dialogHolder = rk0Var.l();
            String string = C(R.string.ok);
            LanguageSaveListener languageSaveListener = new LanguageSaveListener(this, existingLanguages, newLanguages);
            // -1 is DialogInterface.BUTTON_POSITIVE; only OK saves the choice.
            dialogHolder.dialog.setButton(-1, string, languageSaveListener);
            dialogHolder.show();
        }
        return view;
    }

    @Override
    public final void Z(View view, Bundle savedInstanceState) {
        // localData is loaded once, keyed by the signed-in uid or by an empty id when no one is
        // signed in.
        if (StatusFolders.localData == null) {
            AuthUser firebaseUser = FirebaseAuth.getInstance().f;
            StatusFolders.localData = LocalData.load(v(),
                    firebaseUser == null ? "" : ((AuthUserImpl) firebaseUser).info.uid);
        }
        // Only an empty list triggers a load, so returning with posts kept skips the reload.
        if (items.isEmpty()) {
            refreshLayout.setRefreshing(true);
            loadPosts();
        }
    }

    @Override
    public final void onItemAction(CImageItem item, int position) {
        selectedItem = item;
        selectedPosition = position;
        // Records the tapped post so onLikesUpdated can patch its count and row.
        new PostActionTask(v(), 2, item.id, this).execute();
    }

    @Override
    public final void onFollowChanged(String uid, String token, boolean shouldFollow, boolean isLoggedIn) {
        // When logged out nothing is stored, and the login prompt is shown instead.
        if (isLoggedIn) {
            StatusFolders.localData.updateFollowedUsers(v(), uid, shouldFollow, true);
            MessageDialogs.createNoticeDialog(f0(), R.string.follow_user, true).show();
            PostActions.updateFollowState(v(), token, uid, shouldFollow);
            items.stream().forEach(new UserPostFilter(uid));
        } else {
            PostActions.showLoginPrompt(j());
        }
    }

    @Override
    public final void onProfileOpen(CImageItem item) {
        Intent intent = new Intent(v(), UserProfileActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("uid", item.uid);
        bundle.putSerializable("image_item", item);
        intent.putExtras(bundle);
        l0(intent, null);
    }

    /**
     * loading stays true while the request runs. When offline, the flag and spinner are cleared at
     * once and an error is shown.
     */
    public final void loadPosts() {
        loading = true;
        if (AppUtils.isNetworkConnected(v())) {
            // page and selectedLanguage are read at call time, so callers set them before calling.
            FeedRequest feedRequest = new FeedRequest(this,
                    Concat.build(new StringBuilder("https://backend.example/api/v1/posts?lang=")
                            .append(LanguageSettings.selectedLanguage)
                            .append("&page="), page, "&category=best&filteredLangs"),
                    new RefreshListener(this), new RefreshListener(this), 1);
            VolleyHelper.getInstance(v()).addToRequestQueue(feedRequest);
            return;
        }
        refreshLayout.setRefreshing(false);
        loading = false;
        MessageDialogs.createErrorDialog(MyApp.appContext, R.string.network_unavailable).show();
    }

    @Override
    public final void onLikeChanged(CImageItem item, boolean shouldLike, boolean isLoggedIn) {
        if (isLoggedIn) {
            // The local like state is saved first. With no signed-in user the server call is
            // skipped without notice.
            StatusFolders.localData.updatePostLike(v(), item.id, shouldLike, true);
            Context context = v();
            String postId = item.id;
            AuthUser firebaseUser = FirebaseAuth.getInstance().f;
            if (firebaseUser != null) {
                firebaseUser.fetchIdToken().addOnSuccessListener(new PostTokenListener(1, postId, context, shouldLike));
                return;
            }
            return;
        }
        PostActions.showLoginPrompt(j());
    }

    @Override
    public final void onDownloadClick(ImageView thumbnail) {
        z_2 activity = j();
        PermissionRequest permissionRequest = new PermissionRequest(activity);
        // WRITE_EXTERNAL_STORAGE is requested before the thumbnail is passed on.
        permissionRequest.addPermission("android.permission.WRITE_EXTERNAL_STORAGE");
        permissionRequest.request(new PermissionResultHandler(this, thumbnail, null, 16, 0));
    }

    @Override
    public final void onLikesUpdated(int type, int count, ArrayList items) {
        int i2;
        // Only type 2 results, matching the task started in onItemAction, with a count below 50
        // update the selected post.
        if (type == 2 && count < 50) {
            CImageItem item = selectedItem;
            if (item != null && item.likes != count) {
                item.likes = count;
                if (selectedPosition != -1) {
                    FeedAdapter feedAdapter = adapter;
                    i2 = selectedPosition;
                    // Passing the item as payload lets the adapter rebind only the changed part of
                    // the row.
                    feedAdapter.notifyItemChanged(i2, item);
                }
            }
        }
    }

    @Override
    public final void onMoreClick(ImageView thumbnail, CImageItem item) {
        PopupMenu popupMenu = new PopupMenu(j(), thumbnail);
        popupMenu.getMenuInflater().inflate(R.menu.menu_community, popupMenu.getMenu());
        // R.string.report serves as both item id and title. Order 1000 sorts it after items with
        // lower order values.
        popupMenu.getMenu().add(0, R.string.report, 1000, R.string.report);
        popupMenu.setOnMenuItemClickListener(new ItemMenuListener(this, item));
        popupMenu.show();
    }

    @Override
    public final void onItemPreview(ImageView view, CImageItem item) {
        Intent intent = new Intent(v(), CommunityImagePreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("image_item", item);
        intent.putExtras(bundle);
        z_2 activity = j();
        WeakHashMap weakHashMap = ViewSupport.animators;
        // Animates the tapped thumbnail into the preview under its transition name.
        l0(intent, ActivityOptions.makeSceneTransitionAnimation(activity, view, ViewNames.getTransitionName(view))
                .toBundle());
    }
}
