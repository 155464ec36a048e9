package drawable.animation;

import android.graphics.drawable.Animatable;

import transition.AnimationControl;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

/**
 * Starts and stops an Animatable, going through AnimatedVectorDrawableCompat's own start and stop
 * when mode is nonzero.
 */
public final class AnimatableControl extends AnimationControl {

    // 0: plain Animatable, otherwise an AnimatedVectorDrawableCompat
    public final int mode;
    public final Animatable animatable;

    public AnimatableControl(Animatable animatable, int mode) {
        super(0);
        this.mode = mode;
        this.animatable = animatable;
    }

    @Override
    public void start() {
        // Any nonzero mode casts to AnimatedVectorDrawableCompat, so the animatable must be one or
        // this throws ClassCastException.
        switch (mode) {
            case 0:
                animatable.start();
                return;
            default:
                ((AnimatedVectorDrawableCompat) animatable).start();
        }
    }

    @Override
    public void stop() {
        switch (mode) {
            case 0:
                animatable.stop();
                return;
            default:
                ((AnimatedVectorDrawableCompat) animatable).stop();
        }
    }
}
