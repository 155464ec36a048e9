package drawable.animation;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

/**
 * Drawable callback that either passes scheduling on to another callback or redirects everything
 * to an AnimatedVectorDrawableCompat's own invalidate and schedule methods.
 */
public final class DrawableCallbackRelay implements Drawable.Callback {

    // 0: forwards scheduling to an optional callback, otherwise to an AnimatedVectorDrawableCompat
    public final int mode;

    /**
     * In mode 0 this must be a Drawable.Callback or null; in mode 1 an
     * AnimatedVectorDrawableCompat.
     */
    public Object delegate;

    public DrawableCallbackRelay() {
        super();
        mode = 0;
    }

    public DrawableCallbackRelay(AnimatedVectorDrawableCompat childDrawable) {
        super();
        mode = 1;
        delegate = childDrawable;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // Mode 0 drops invalidation even when a delegate is set.
        switch (mode) {
            case 0:
                break;
            default:
                ((AnimatedVectorDrawableCompat) delegate).invalidateSelf();
        }
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        switch (mode) {
            case 0:
                Drawable.Callback cb = (Drawable.Callback) delegate;
                // A null delegate makes scheduling a no-op.
                if (cb != null) {
                    cb.scheduleDrawable(who, what, when);
                }
                break;
            default:
                ((AnimatedVectorDrawableCompat) delegate).scheduleSelf(what, when);
        }
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        switch (mode) {
            case 0:
                Drawable.Callback cb = (Drawable.Callback) delegate;
                if (cb != null) {
                    cb.unscheduleDrawable(who, what);
                }
                break;
            default:
                ((AnimatedVectorDrawableCompat) delegate).unscheduleSelf(what);
        }
    }
}
