/*
 * Shows the community feed: a RecyclerView of posts fetched page by page in the user's chosen
 * languages, with pull-to-refresh and paging that starts as the user scrolls. On first use it
 * stores the app language as the only feed language and opens a dialog to choose more.
 * LanguageSaveListener then clears the list and reloads. Row taps arrive through
 * CommunityItemListener and PostActionCallback and become likes, follows, downloads, menus and
 * screen launches. State shared with the adapter and listeners lives in public fields: items,
 * page, loading, and the selected post kept for the later like-count update.
 */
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader;
import com.bumptech.glide.util.ViewPreloadSizeProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.veldevia.meldelio.MyApp;
import com.veldevia.meldelio.R;
import com.veldevia.meldelio.model.CImageItem;
import com.veldevia.meldelio.model.LocalData;
import com.veldevia.meldelio.ui.community.CommunityImagePreviewActivity;
import com.veldevia.meldelio.ui.community.UserProfileActivity;

import app.status.util.AppUtils;
import es.dmoral.toasty.Toasty;
import network.VolleyHelper;
import permissions.PermissionRequest;
import posts.PostActions;
import settings.LanguageSettings;
import meldelio.GzipHeaderRequest;
import meldelio.StatusFolders;
import strings.Concat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class CommunityFragment extends Fragment implements CommunityItemListener, PostActionCallback {
    public static final int DEFAULT_INDEX = 0;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Page number sent with the next feed request; LanguageSaveListener resets it to 0.
     */
    public int page = 0;
    public boolean firstPage = true;
    /**
     * Posts shown in the feed, without the non-post rows; LanguageSaveListener clears it on a
     * language change, and onViewCreated starts a load only while it is empty.
     */
    public final ArrayList items = new ArrayList();
    public FeedAdapter adapter;
    /**
     * True while a feed request is running, which stops the scroll listener from starting another
     * one.
     */
    public boolean loading = false;
    /**
     * Post and list index from the last like-count tap, kept so onLikesUpdated can redraw that
     * row; -1 means none is selected.
     */
    public CImageItem selectedItem;
    /**
     * Chooses between a one-column list and a two-column grid when the view is built.
     */
    public boolean useLinearLayout = true;
    public int selectedPosition = -1;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 with result -1 (Activity.RESULT_OK) means the started screen succeeded;
        // any other result with code 0 shows the failure toast.
        if (requestCode == 0) {
            if (resultCode == -1) {
                PostActions.handleLoginResult(getActivity());
                Toasty.success(MyApp.appContext, R.string.follow_success).show();
            } else {
                Toasty.error(MyApp.appContext, R.string.follow_failed).show();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_community, container, false);

        // Copied into a new set, since the set returned by getStringSet must not be changed in
        // place and this one may be added to below.
        HashSet languages = new HashSet(
                PreferenceManager.getDefaultSharedPreferences(getContext())
                        .getStringSet("community_language_list_new", new HashSet()));

        boolean showDialog = false;
        // No stored languages means first use: the app language becomes the only feed language and
        // is saved, and the choice dialog is opened further down.
        if (languages.isEmpty()) {
            LanguageSettings.selectedLanguage = LanguageSettings.appLanguage;
            languages.add(LanguageSettings.selectedLanguage);
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
            edit.putStringSet("community_language_list_new", languages);
            edit.apply();
            edit.commit();
            common.MergedHelpers.onCommunityLanguagesChanged(LanguageSettings.selectedLanguage);
            showDialog = true;
        } else {
            // The sorted, comma-joined set becomes the language query value, so {"hi","en"} and
            // {"en","hi"} both give "en,hi".
            LanguageSettings.selectedLanguage = (String) languages.stream()
                    .sorted()
                    .collect(Collectors.joining(","));
        }

        // Set to true just before it is read, so the list branch below is the one taken.
        useLinearLayout = true;
        refreshLayout = view.findViewById(R.id.swipeRefresh_container);
        refreshLayout.setOnRefreshListener(new RefreshListener(this));

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Half the screen width after 30dp of spacing: 1080px wide at density 3 gives (1080 - 90)
        // / 2 = 495px per item.
        int itemWidth = (int) ((displayMetrics.widthPixels - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30.0f, displayMetrics))
                / 2.0f);

        recyclerView = view.findViewById(R.id.feed_recyclerview);

        if (useLinearLayout) {
            Context layoutContext = getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(layoutContext));
        } else {
            Context layoutContext = getContext();
            GridLayoutManager gridLayoutManager = new GridLayoutManager(layoutContext, 2);
            // Kind 0 makes the span lookup read this fragment's items list for its end row.
            gridLayoutManager.setSpanSizeLookup(new CommunitySpanLookup(this, 0));
            recyclerView.setLayoutManager(gridLayoutManager);
        }

        ViewPreloadSizeProvider sizeProvider = new ViewPreloadSizeProvider();
        FeedAdapter feedAdapter = new FeedAdapter(getContext(), this, itemWidth, useLinearLayout, sizeProvider);
        adapter = feedAdapter;
        recyclerView.setAdapter(feedAdapter);
        // Rows take no touches while the feed refreshes, as their posts are about to be replaced.
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return refreshLayout.isRefreshing();
            }
        });

        // 1048576 is View.DRAWING_CACHE_QUALITY_HIGH; up to 20 off-screen rows stay bound for fast
        // scrolling back.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(1048576);
        List<RecyclerView.OnScrollListener> compositeListener = new ArrayList<>();
        // Endless paging: scrolling down near the end of the list loads the next page, while there
        // is one.
        compositeListener.add(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // The cast also holds for the grid branch, since GridLayoutManager extends
                // LinearLayoutManager.
                int lastVisible = ((LinearLayoutManager) rv.getLayoutManager()).findLastVisibleItemPosition();
                // Fires only on downward scrolls, with no request running and a footer present,
                // once the last visible row is within two of the end: with 22 rows, at row 20 or
                // later.
                if (dy > 0 && !loading && adapter.hasMoreFooter && lastVisible >= adapter.getItemCount() - 2) {
                    loadPosts();
                }
            }
        });
        // Glide preloads images for up to 10 rows ahead, sizing them from the views that
        // sizeProvider measures.
        compositeListener.add(new RecyclerViewPreloader<>(Glide.with(this), adapter, sizeProvider, 10));
        compositeListener.forEach(recyclerView::addOnScrollListener);

        if (showDialog) {
            Context context = requireContext();
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.default_select_language);

            String[] languageOptions = getResources().getStringArray(R.array.language_entries);
            String[] languageValues = getResources().getStringArray(R.array.language_values);
            Set existingLanguages = PreferenceManager.getDefaultSharedPreferences(getContext())
                    .getStringSet("community_language_list_new", new HashSet());
            // Ticks edit a copy, so LanguageSaveListener can compare it with the stored set when
            // OK is tapped.
            HashSet newLanguages = new HashSet(existingLanguages);

            // Each language whose value is already stored starts ticked; the entries and values
            // arrays are matched by index.
            boolean[] checkedItems = new boolean[languageValues.length];
            for (int i = 0; i < languageValues.length; i++) {
                checkedItems[i] = newLanguages.contains(languageValues[i]);
            }

            builder.setMultiChoiceItems(languageOptions, checkedItems, new LanguageChoiceListener(newLanguages, languageValues));

            AlertDialog dialog = builder.create();
            String okText = getString(R.string.ok);
            LanguageSaveListener languageSaveListener = new LanguageSaveListener(this, existingLanguages, newLanguages);
            // -1 is DialogInterface.BUTTON_POSITIVE, the OK button.
            dialog.setButton(-1, okText, languageSaveListener);
            dialog.show();
        }
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The shared local store of likes and follows is loaded once, for the signed-in uid, or
        // for an empty uid when nobody is signed in.
        if (StatusFolders.localData == null) {
            FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
            StatusFolders.localData = LocalData.load(getContext(),
                    firebaseUser == null ? "" : firebaseUser.getUid());
        }
        // Only an empty list starts a load, so a recreated view keeps the posts already fetched.
        if (items.isEmpty()) {
            refreshLayout.setRefreshing(true);
            loadPosts();
        }
    }

    @Override
    public final void onItemAction(CImageItem item, int position) {
        // Saved so onLikesUpdated can find and redraw this post when the task reports back; type 2
        // is the type that method checks.
        selectedItem = item;
        selectedPosition = position;
        new PostActionTask(getContext(), 2, item.id, this).execute();
    }

    @Override
    public final void onFollowChanged(String uid, String token, boolean shouldFollow, boolean isLoggedIn) {
        if (isLoggedIn) {
            // The follow is recorded locally first and then sent with the id token; each item is
            // then passed to UserPostFilter, and all rows are redrawn.
            StatusFolders.localData.updateFollowedUsers(getContext(), uid, shouldFollow, true);
            Toasty.info(requireContext(), R.string.follow_user, true).show();
            PostActions.updateFollowState(getContext(), token, uid, shouldFollow);
            items.stream().forEach(new UserPostFilter(uid));
            adapter.notifyDataSetChanged();
        } else {
            // With no signed-in user nothing is recorded, and the login prompt is shown instead.
            PostActions.showLoginPrompt(getActivity());
        }
    }

    @Override
    public final void onProfileOpen(CImageItem item) {
        Intent intent = new Intent(getContext(), UserProfileActivity.class);
        Bundle bundle = new Bundle();
        // The profile screen gets both the author's uid and the whole post as serializable extras.
        bundle.putSerializable("uid", item.uid);
        bundle.putSerializable("image_item", item);
        intent.putExtras(bundle);
        startActivity(intent, null);
    }

    public final void loadPosts() {
        // Set before the request so the scroll listener starts no second load; on the network path
        // this method leaves it set.
        loading = true;
        if (AppUtils.isNetworkConnected(getContext())) {
            // The URL carries the joined language list and the current page; RefreshListener
            // instances take both the response and the error.
            GzipHeaderRequest feedRequest = new GzipHeaderRequest(this,
                    Concat.build(new StringBuilder("https://backend.example/api/v1/posts?lang=")
                            .append(LanguageSettings.selectedLanguage)
                            .append("&page="), page, "&category=best&filteredLangs"),
                    new RefreshListener(this), new RefreshListener(this), 1);
            VolleyHelper.getInstance(getContext()).addToRequestQueue(feedRequest);
            return;
        }
        // Offline: the spinner stops and loading is cleared, so a later pull or scroll can try
        // again.
        refreshLayout.setRefreshing(false);
        loading = false;
        Toasty.error(MyApp.appContext, R.string.network_unavailable).show();
    }

    @Override
    public final void onLikeChanged(CImageItem item, boolean shouldLike, boolean isLoggedIn) {
        if (isLoggedIn) {
            // The local like state changes first; with no Firebase user the method returns without
            // sending anything.
            StatusFolders.localData.updatePostLike(getContext(), item.id, shouldLike, true);
            Context context = getContext();
            String postId = item.id;
            FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
            if (firebaseUser != null) {
                // With the id token, the like or unlike goes to the server; the row already shows it.
                firebaseUser.getIdToken().addOnSuccessListener(result -> VolleyHelper.getInstance(context)
                        .addToRequestQueue(new ToggleRequest("https://api.example/api/v1/submit/post/like",
                                response -> { }, error -> { }, result.getToken(), postId, shouldLike, 0)));
                return;
            }
            return;
        }
        // Reached only when isLoggedIn is false.
        PostActions.showLoginPrompt(getActivity());
    }

    @Override
    public final void onDownloadClick(ImageView thumbnail) {
        FragmentActivity activity = getActivity();
        PermissionRequest permissionRequest = new PermissionRequest(activity);
        // Saving the image needs storage write permission first.
        permissionRequest.add("android.permission.WRITE_EXTERNAL_STORAGE");
        // Once granted, the shown image is saved to a file and offered to any app that shares images.
        permissionRequest.request(granted -> {
            // A refused permission or a failed save leaves path null, and nothing is shared.
            String path = granted ? AppUtils.saveViewAsImage(activity, thumbnail) : null;
            if (path != null) {
                AppUtils.shareQuote(activity, path, null, false, false);
            }
        });
    }

    @Override
    public final void onLikesUpdated(int type, int count, ArrayList items) {
        int row;
        // Only counts from the type-2 task started in onItemAction, and only those below 50, are
        // applied; an unchanged count causes no redraw.
        if (type == 2 && count < 50) {
            CImageItem item = selectedItem;
            if (item != null && item.likes != count) {
                item.likes = count;
                if (selectedPosition != -1) {
                    // The row of list index i: one ad row comes before it for every six posts.
                    row = selectedPosition + selectedPosition / 6;
                    // Passing the item as payload allows a partial bind; for example, list index
                    // 13 is row 13 + 13 / 6 = 15.
                    adapter.notifyItemChanged(row, item);
                }
            }
        }
    }

    @Override
    public final void onMoreClick(ImageView thumbnail, CImageItem item) {
        PopupMenu popupMenu = new PopupMenu(getActivity(), thumbnail);
        popupMenu.getMenuInflater().inflate(R.menu.menu_community, popupMenu.getMenu());
        // Report is added with its string id as the item id and order 1000, which places it after
        // the inflated entries; ItemMenuListener gets the post.
        popupMenu.getMenu().add(0, R.string.report, 1000, R.string.report);
        popupMenu.setOnMenuItemClickListener(new ItemMenuListener(this, item));
        popupMenu.show();
    }

    @Override
    public final void onItemPreview(ImageView view, CImageItem item) {
        Intent intent = new Intent(getContext(), CommunityImagePreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("image_item", item);
        intent.putExtras(bundle);
        FragmentActivity activity = getActivity();
        // The thumbnail is the shared element of a scene transition, matched by its transition
        // name.
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity, view, ViewCompat.getTransitionName(view))
                .toBundle());
    }
}
