/*
 * Keeps the feed's paging state in CommunityFragment: page, firstPage and loading are set here and
 * read by the fragment's loadPosts. A refresh resets them to load page 0; each answer either
 * replaces or extends items, then tells the adapter whether more pages may follow. Both outcomes
 * clear loading and the spinner, so another load can start.
 */
package app.community;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.veldevia.meldelio.MyApp;
import com.veldevia.meldelio.R;
import com.veldevia.meldelio.model.CImageItem;

import org.json.JSONArray;

import es.dmoral.toasty.Toasty;
import meldelio.StatusFolders;

/**
 * The feed's pull-to-refresh and the outcome of its page requests.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener, Response.Listener<JSONArray>,
        Response.ErrorListener {
    /** Posts per page; a shorter page is the last one. */
    public static final int PAGE_SIZE = 50;
    public final CommunityFragment fragment;

    public RefreshListener(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    /** The feed loads again from its first page; the shown posts stay until it arrives. */
    @Override
    public final void onRefresh() {
        // Setting firstPage makes onResponse clear the list when the answer arrives, not now.
        fragment.page = 0;
        fragment.firstPage = true;
        fragment.loadPosts();
    }

    /**
     * One page of posts (CImageItems), marked liked and followed from the local data. The first page
     * replaces the list, later pages are appended.
     */
    @Override
    public final void onResponse(JSONArray response) {
        CImageItem[] posts = new Gson().fromJson(response.toString(), CImageItem[].class);
        if (fragment.firstPage) {
            fragment.items.clear();
        }
        for (CImageItem post : posts) {
            // Liked and followed flags come from the local data, overriding whatever the server
            // sent.
            post.isLiked = StatusFolders.localData.isPostLiked(post.id);
            post.isFollowingUser = StatusFolders.localData.isUserFollowed(post.uid);
            fragment.items.add(post);
        }
        fragment.page++;
        // A full page means more may follow: 50 posts keeps paging and 12 ends it. When the last
        // page holds exactly 50, one more request returns fewer and ends it.
        fragment.adapter.setItems(fragment.items, posts.length == PAGE_SIZE);
        fragment.refreshLayout.setRefreshing(false);
        fragment.loading = false;
        // Later answers now append rather than replace.
        fragment.firstPage = false;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // page and firstPage are left as they were, so the next load asks for the same page again.
        fragment.refreshLayout.setRefreshing(false);
        fragment.loading = false;
        Toasty.error(MyApp.appContext, R.string.feed_load_failed).show();
    }
}
