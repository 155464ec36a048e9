package posts;

import android.app.Activity;

import authui.AuthHelper;

import com.google.firebase.auth.FirebaseAuth;
import com.veldevia.meldelio.model.LocalData;

import meldelio.StatusFolders;

/**
 * Community actions shared by the screens: sign-in and what follows it.
 */
public class PostActions {
    /** Request code of the sign-in screen; each screen handles it in onActivityResult. */
    public static final int LOGIN_REQUEST_CODE = 0;

    public static void showLoginPrompt(Activity activity) {
        activity.startActivityForResult(AuthHelper.getInstance(null).createSignInIntent(activity), LOGIN_REQUEST_CODE);
    }

    /** After a sign-in: the signed-in user's likes and follows become the local data. */
    public static void handleLoginResult(Activity activity) {
        StatusFolders.localData = LocalData.load(activity, FirebaseAuth.getInstance().f.getUid());
    }
}
