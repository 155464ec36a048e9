/*
 * Keeps a user's liked post ids and followed user ids in memory and persists them as one JSON
 * string in the default shared preferences, keyed per uid. load returns the stored copy or a fresh
 * empty object. The two update methods change a set and save only when asked, while
 * syncFollowedUsers always saves. Callers that pass isSaveRequired false must call save later, or
 * the change is lost on restart.
 */
package com.veldevia.meldelio.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import app.status.util.AppUtils;

public class LocalData implements Serializable {

    public Set<String> likedPosts;
    public Set<String> followingUserIds;
    public String uid = "";

    public LocalData(String uid) {

        this.likedPosts = new HashSet<>();
        this.followingUserIds = new HashSet<>();
        this.uid = uid;
    }

    /**
     * Builds the preference key; a null uid gives the same key as an empty one, so both share one
     * stored entry.
     */
    private static String getPreferenceKey(String uid) {
        final String prefix = "ud_community";
        return prefix + "-" + (uid == null ? "" : uid);
    }

    public static LocalData load(Context context, String uid) {

        LocalData localData = null;
        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String key = getPreferenceKey(uid);

        // An absent key yields the empty default, which takes the branch that creates a new, empty
        // object.
        String prefValue = sp.getString(key, "");

        if (!prefValue.isEmpty()) {
            Gson gson = new Gson();
            localData = gson.fromJson(prefValue, LocalData.class);
        } else
            localData = new LocalData(uid);

        return localData;
    }

    /**
     * Stores the whole object as JSON under the key for data.uid. Whatever was saved before under
     * that key is replaced.
     */
    public static void save(Context context, LocalData data) {

        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.create();
        String prefValue = gson.toJson(data);
        AppUtils.putStringPreference(context, getPreferenceKey(data.uid), prefValue);
    }

    public void updatePostLike(Context context, String id, boolean liked, boolean isSaveRequired) {

        if (liked)
            this.likedPosts.add(id);
        else
            this.likedPosts.remove(id);

        if (isSaveRequired)
            save(context, this);
    }

    public void updateFollowedUsers(Context context, String uid, boolean isFollowing, boolean isSaveRequired) {
        if (isFollowing)
            this.followingUserIds.add(uid);
        else
            this.followingUserIds.remove(uid);

        if (isSaveRequired)
            save(context, this);
    }

    public void syncFollowedUsers(Context context, Set<String> users) {

        // Merges only: ids already in the local set but missing from users stay followed.
        followingUserIds.addAll(users);
        save(context, this);
    }

    public boolean isPostLiked(String id) {
        return this.likedPosts.contains(id);
    }

    public boolean isUserFollowed(String uid) {
        return this.followingUserIds.contains(uid);
    }
}
