package overlay;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Mobile Ads' ad overlay (not served): the full-screen ad activity and its
 * custom view. Ads: no overlay is ever opened.
 */
public class AdOverlay {
    public Activity activity;
    public FrameLayout customViewContainer;
    public boolean hasCustomView, isCustomViewVisible;
    public WebChromeClient.CustomViewCallback customViewCallback;

    public void close() {
        activity.finish();
    }

    public void hide() {
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
        }
        hasCustomView = false;
        isCustomViewVisible = false;
    }

    public void applyRequestedOrientation(int orientation) {
        activity.setRequestedOrientation(orientation);
    }
}
