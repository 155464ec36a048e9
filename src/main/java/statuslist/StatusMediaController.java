/*
 * Intercepts the back key before MediaController sees it. Both the press and the release are
 * consumed, and only the release calls the activity's onBackPressed, so one press goes back once.
 * With a context that is not an Activity, the key is simply swallowed.
 */
package statuslist;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.widget.MediaController;

/**
 * Video controls for the status preview. MediaController takes the back key to hide itself, so
 * while the controls show a back press would not leave the screen; here it does, as elsewhere.
 */
public class StatusMediaController extends MediaController {

    public StatusMediaController(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && getContext() instanceof Activity) {
                ((Activity) getContext()).onBackPressed();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
