/*
 * Fetches one user list through the shared Volley queue and, when the answer arrives, shows it in
 * a dialog and then reports the count. URLS and TITLES are indexed by type, so type must be 0, 1
 * or 2 or an index exception follows. execute returns at once; showUsers runs later with the
 * parsed array. A failed request shows an error toast, and the callback is never called then.
 */
package app.community;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.veldevia.meldelio.R;
import com.veldevia.meldelio.model.UserProfile;
import com.veldevia.meldelio.ui.community.UserProfileActivity;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Arrays;

import es.dmoral.toasty.Toasty;
import network.VolleyHelper;

/**
 * Loads a list of users: type 0 the followers of user id, 1 the users that user id follows, 2 the
 * users who liked post id. It shows them in a dialog, where a tap opens that user's profile, and
 * tells the callback how many there are.
 */
public final class PostActionTask {
    /**
     * The id is appended to the query key as it is, with no encoding. For example, type 1 with id
     * "u7" requests the second URL followed by u7.
     */
    private static final String[] URLS = {
            "https://backend.example/api/v1/user/followers?uid=",
            "https://backend.example/api/v1/user/following?uid=",
            "https://backend.example/api/v1/post/likes?pid="};
    private static final int[] TITLES = {R.string.users_followers, R.string.users_following, R.string.users_likes};
    public final Context context;
    public final int type;
    public final String id;
    public final PostActionCallback callback;

    public PostActionTask(Context context, int type, String id, PostActionCallback callback) {
        this.context = context;
        this.type = type;
        this.id = id;
        this.callback = callback;
    }

    public void execute() {
        VolleyHelper.getInstance(context).addToRequestQueue(new UserListRequest(URLS[type] + id,
                this::showUsers, error -> Toasty.error(context, R.string.users_load_failed).show()));
    }

    /** response: a JSON array of UserProfiles. */
    private void showUsers(JSONArray response) {
        // The fixed-size list from Arrays.asList is copied into an ArrayList, which the adapter
        // and the callback share.
        ArrayList<UserProfile> users = new ArrayList<>(
                Arrays.asList(new Gson().fromJson(response.toString(), UserProfile[].class)));
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_users_list, null);
        // An empty list shows the info view instead of rows.
        view.findViewById(R.id.dialog_list_info_view).setVisibility(users.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView list = view.findViewById(R.id.dialog_list_users);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new RecyclerView.Adapter<UserViewHolder>() {
            @Override
            public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                UserViewHolder holder = new UserViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.community_user_item, parent, false));
                // The listener is set once per holder and reads holder.profile at tap time, so a
                // recycled holder opens the user it is bound to now.
                holder.rowView.setOnClickListener(v -> {
                    Intent intent = new Intent(context, UserProfileActivity.class);
                    intent.putExtra("uid", holder.profile.uid);
                    context.startActivity(intent);
                });
                return holder;
            }

            @Override
            public void onBindViewHolder(UserViewHolder holder, int position) {
                holder.profile = users.get(position);
                holder.nameView.setText(holder.profile.name);
                // The placeholder appears when the thumbnail fails to load.
                Glide.with(context).load(holder.profile.thumbnail).error(R.drawable.ic_profile_placeholder_2)
                        .circleCrop().into(holder.thumbnailView);
            }

            @Override
            public int getItemCount() {
                return users.size();
            }
        });
        // The OK button has no listener, so it only dismisses the dialog.
        new AlertDialog.Builder(context).setTitle(TITLES[type]).setView(view)
                .setPositiveButton(android.R.string.ok, null).show();
        // The callback runs after the dialog is shown.
        callback.onLikesUpdated(type, users.size(), users);
    }
}
