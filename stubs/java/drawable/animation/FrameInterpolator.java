/*
 * Fills the frame times once, in the constructor, and keeps their total in a final field, whereas
 * appcompat's class can refill both later through updateFrames.
 */
package drawable.animation;

import android.animation.TimeInterpolator;
import android.graphics.drawable.AnimationDrawable;

/**
 * Stand-in for appcompat-resources' AnimatedStateListDrawableCompat.FrameInterpolator (a private
 * nested class): maps elapsed time to the frame index of an AnimationDrawable, from each frame's
 * own duration. duration is the total of the frame durations.
 */
public final class FrameInterpolator implements TimeInterpolator {
    private final int[] frameTimes;
    public final int duration;

    public FrameInterpolator(AnimationDrawable drawable, boolean reversed) {
        int frameCount = drawable.getNumberOfFrames();
        frameTimes = new int[frameCount];
        int total = 0;
        for (int i = 0; i < frameCount; i++) {
            int frameDuration = drawable.getDuration(reversed ? frameCount - i - 1 : i);
            frameTimes[i] = frameDuration;
            total += frameDuration;
        }
        duration = total;
    }

    @Override
    public float getInterpolation(float input) {
        int remaining = (int) (input * duration + 0.5f);
        int frameCount = frameTimes.length;
        int i = 0;
        while (i < frameCount && remaining >= frameTimes[i]) {
            remaining -= frameTimes[i];
            i++;
        }
        float frameElapsed = i < frameCount ? remaining / (float) duration : 0;
        return i / (float) frameCount + frameElapsed;
    }
}
