/*
 * Static community helpers: showLoginPrompt starts the sign-in screen for a result, and
 * handleLoginResult then loads that user's likes and follows into StatusFolders.localData. The two
 * network actions queue Volley requests on the shared queue and report back only through toasts.
 */
package posts;

import android.app.Activity;
import android.content.Context;

import app.community.SubmitRequest;
import app.community.ToggleRequest;
import com.firebase.ui.auth.AuthUI;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.veldevia.meldelio.R;
import com.veldevia.meldelio.model.LocalData;

import es.dmoral.toasty.Toasty;
import meldelio.StatusFolders;
import network.VolleyHelper;

/**
 * Community actions shared by the screens: sign-in and what follows it.
 */
public class PostActions {
    /** Request code of the sign-in screen; each screen handles it in onActivityResult. */
    public static final int LOGIN_REQUEST_CODE = 0;

    public static void showLoginPrompt(Activity activity) {
        activity.startActivityForResult(AuthUI.getInstance(null).createSignInIntent(activity), LOGIN_REQUEST_CODE);
    }

    /** After a sign-in: the signed-in user's likes and follows become the local data. */
    public static void handleLoginResult(Activity activity) {
        // Needs a signed-in user: with none, getCurrentUser() is null and this throws, so call it
        // only after a successful sign-in.
        StatusFolders.localData = LocalData.load(activity, FirebaseAuth.getInstance().getCurrentUser().getUid());
    }

    /**
     * Sends the follow (or unfollow) of user uid to the server as the user whose id token this is.
     * The caller has already shown and stored the new state; only a failure is told.
     */
    public static void updateFollowState(Context context, String token, String uid, boolean follow) {
        VolleyHelper.getInstance(context).addToRequestQueue(new ToggleRequest(
                "https://api.example/api/v1/submit/user/follow", response -> { },
                error -> Toasty.error(context, R.string.follow_failed).show(), token, uid, follow, 1));
    }

    /**
     * The feed's "Report" confirmation: reports post postId as spam on behalf of userId (when null,
     * the signed-in user, or no one when signed out). The post stays in the feed.
     */
    public static void deletePost(Context context, String postId, String userId) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // An explicit userId wins, then the signed-in uid, then an empty string; for example, null
        // while signed in as u1 gives u1.
        String reporter = userId != null ? userId : user != null ? user.getUid() : "";
        // Success and failure each show a toast.
        VolleyHelper.getInstance(context).addToRequestQueue(new SubmitRequest(
                response -> Toasty.success(context, R.string.report_sent).show(),
                error -> Toasty.error(context, R.string.report_failed).show(), postId, reporter));
    }
}
