/*
 * Called by PostActionTask after its user list dialog shows, once per successful load.
 */
package app.community;

import java.util.ArrayList;

/**
 * Told the outcome of a PostActionTask: its type (0 followers, 1 following, 2 likers), how many
 * users the list holds, and the UserProfiles themselves.
 */
public interface PostActionCallback {
    void onLikesUpdated(int type, int count, ArrayList items);
}
