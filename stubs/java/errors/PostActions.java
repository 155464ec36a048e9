package errors;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Firebase Auth's error helper (an SDK internal; not the app's posts.PostActions):
 * toStatus turns an error message from the auth backend into a failed Status.
 */
public class PostActions {
    public static Status toStatus(String message) {
        return new Status(CommonStatusCodes.INTERNAL_ERROR, message);
    }
}
