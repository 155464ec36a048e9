package listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Stand-in for FirebaseUI Auth's TaskFailureLogger (an R8-merged class, id 0; not served): logs the
 * failure as a warning under its tag and message.
 */
public final class LogFailureListener implements OnFailureListener {
    public final String tag;
    public final String message;
    public final int id;

    public LogFailureListener(String tag, String message, int id) {
        this.tag = tag;
        this.message = message;
        this.id = id;
    }

    @Override
    public void onFailure(Exception e) {
        Log.w(tag, message, e);
    }
}
