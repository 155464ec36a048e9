package app.core;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

public final class PopupRunnable implements Runnable {
	public final CompatDelegate popup;
	public final int mode;

	@Override
	public final void run() {
		// Mode 0 flushes pending panel invalidations; any other mode shows the action-mode popup.
		switch (this.mode) {
			case 0: {
				// Each set flag bit triggers its own panel invalidation: bit 1 for panel 0 and bit
				// 0x1000 for panel 108.
				if ((popup.invalidatePanelFeatures & 1) != 0) {
					popup.invalidatePanel(0);
				}
				if ((popup.invalidatePanelFeatures & 0x1000) != 0) {
					popup.invalidatePanel(108);
				}
				// Clearing both fields lets the next invalidation request post a fresh flush.
				popup.invalidatePanelPosted = false;
				popup.invalidatePanelFeatures = 0;
				break;
			}
			default: {
				popup.actionModePopup.showAtLocation(popup.actionModeView, 55, 0,
						0);
				// Cancel a running fade first so two animations never drive the same alpha.
				ViewPropertyAnimatorCompat animator = popup.fadeAnimation;
				if (animator != null) {
					animator.cancel();
				}
				// Fade in only when the sub-decor is installed and laid out; otherwise show the
				// view fully opaque at once.
				boolean animated = (popup.subDecorInstalled && ((popup.subDecor != null) && ViewCompat.isLaidOut(popup.subDecor)));
				if (animated) {
					popup.actionModeView.setAlpha(0.0f);
					animator = ViewCompat.animate(popup.actionModeView);
					animator.alpha(1.0f);
					popup.fadeAnimation = animator;
					animator.setListener(new FadeListener(this, 0));
				} else {
					popup.actionModeView.setAlpha(1.0f);
					popup.actionModeView.setVisibility(0);
				}
			}
		}
	}

	public PopupRunnable(CompatDelegate popup, int n) {
		super();
		this.mode = n;
		this.popup = popup;
	}

}
