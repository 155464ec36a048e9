package app.core;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ActionBarContextView;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Stand-in for AppCompat's AppCompatDelegateImpl, whose panel and action-mode state (the fields
 * below) and doInvalidatePanelMenu/updateStatusGuard are package-private in the served library:
 * the merged PopupRunnable and TaggedHolder reach them under these names. The app itself uses
 * AppCompatActivity's own delegate.
 */
public class CompatDelegate {
    public int invalidatePanelFeatures;
    public boolean invalidatePanelPosted;
    public PopupWindow actionModePopup;
    public ActionBarContextView actionModeView;
    public ViewPropertyAnimatorCompat fadeAnimation;
    public boolean subDecorInstalled;
    public ViewGroup subDecor;

    /** There are no panel menus here to rebuild. */
    public void invalidatePanel(int featureId) {
    }

    /** Draws no status guard, so the top inset stays as it is. */
    public int updateTopInset(WindowInsetsCompat insets, Rect rect) {
        // Returns the system top inset unchanged, unlike AppCompatDelegateImpl, which may set it
        // to zero while its status guard shows.
        return insets.getSystemWindowInsetTop();
    }
}
