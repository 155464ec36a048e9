package app.webview;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;

/**
 * Stand-in for AdColony's screen utilities (ad SDK, not served): the screen bounds.
 */
public class ScreenUtils {
    public static Rect getBounds() {
        Context context = AdGlobals.context;
        if (context == null) {
            return new Rect();
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
    }

    public static Rect getImmersiveBounds() {
        return getBounds();
    }
}
