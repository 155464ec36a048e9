/*
 * Drives an AnimationDrawable through its frames with an ObjectAnimator that animates its
 * currentIndex property. The total duration and the timing curve come from a FrameInterpolator
 * built for the same drawable and direction. start, stop and reverse pass straight to that
 * animator.
 */
package drawable.animation;

import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;

import transition.AnimationControl;

/**
 * Plays the frames of an AnimationDrawable by animating its current index,
 * timed by a FrameInterpolator.
 */
public final class FrameAnimator extends AnimationControl {

    public final boolean autoReverse;
    public final ObjectAnimator animator;

    public FrameAnimator(AnimationDrawable animationDrawable, boolean reverse, boolean autoReverse) {
        super(0);
        int numberOfFrames = animationDrawable.getNumberOfFrames();
        // Reverse play counts down from the last frame, so 5 frames run index 4 to 0 instead of 0
        // to 4.
        int start = reverse ? numberOfFrames - 1 : 0;
        int end = reverse ? 0 : numberOfFrames - 1;
        FrameInterpolator frameInterpolator =
                new FrameInterpolator(animationDrawable, reverse);
        ObjectAnimator animator =
                ObjectAnimator.ofInt(animationDrawable, "currentIndex", start, end);
        // With auto-cancel on, starting another ObjectAnimator on the same drawable and property
        // cancels this one.
        animator.setAutoCancel(true);
        animator.setDuration(frameInterpolator.duration);
        animator.setInterpolator(frameInterpolator);
        this.autoReverse = autoReverse;
        this.animator = animator;
    }

    @Override
    public void reverse() {
        animator.reverse();
    }

    @Override
    public void start() {
        animator.start();
    }

    @Override
    public void stop() {
        animator.cancel();
    }

    @Override
    public boolean canReverse() {
        return autoReverse;
    }
}
