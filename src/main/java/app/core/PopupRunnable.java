/*
 * Runs one of two deferred actions on a CompatDelegate, chosen by mode. Mode 0 flushes the panel
 * invalidations queued in the delegate's feature mask. Any other mode shows the action-mode popup
 * and fades its view in.
 */
package app.core;

import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

public final class PopupRunnable implements Runnable {
	public final CompatDelegate delegate;
	public final int mode;

	@Override
	public final void run() {
		switch (this.mode) {
			case 0: {
				if ((delegate.invalidatePanelFeatures & 1) != 0) {
					delegate.invalidatePanel(Window.FEATURE_OPTIONS_PANEL);
				}
				if ((delegate.invalidatePanelFeatures & 0x1000) != 0) {
					delegate.invalidatePanel(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR);
				}
				// Clearing the posted flag and the mask together lets the next invalidation
				// request queue up and post again.
				delegate.invalidatePanelPosted = false;
				delegate.invalidatePanelFeatures = 0;
				break;
			}
			default: {
				delegate.actionModePopup.showAtLocation(delegate.actionModeView, 55, 0,
						0);
				ViewPropertyAnimatorCompat animator = delegate.fadeAnimation;
				// A fade still running is cancelled first, so it cannot fight the alpha set below.
				if (animator != null) {
					animator.cancel();
				}
				// The view fades in only once the sub-decor is installed and laid out; otherwise
				// it shows at full alpha at once.
				boolean animated = (delegate.subDecorInstalled && ((delegate.subDecor != null) && ViewCompat.isLaidOut(delegate.subDecor)));
				if (animated) {
					delegate.actionModeView.setAlpha(0.0f);
					animator = ViewCompat.animate(delegate.actionModeView);
					animator.alpha(1.0f);
					delegate.fadeAnimation = animator;
					animator.setListener(new FadeListener(this, 0));
				} else {
					delegate.actionModeView.setAlpha(1.0f);
					delegate.actionModeView.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	public PopupRunnable(CompatDelegate delegate, int mode) {
		super();
		this.mode = mode;
		this.delegate = delegate;
	}

}
