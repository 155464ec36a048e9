package app.core;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

/**
 * Stand-in for AppCompat's listener on the action-mode fade-in (an R8-merged class, id 0): the
 * context bar shows when the fade starts, and ends fully opaque with the animation released.
 */
public final class FadeListener implements ViewPropertyAnimatorListener {
    public final PopupRunnable owner;
    public final int id;

    public FadeListener(PopupRunnable owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onAnimationStart(View view) {
        owner.delegate.actionModeView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(View view) {
        owner.delegate.actionModeView.setAlpha(1.0f);
        owner.delegate.fadeAnimation.setListener(null);
        owner.delegate.fadeAnimation = null;
    }

    @Override
    public void onAnimationCancel(View view) {
    }
}
