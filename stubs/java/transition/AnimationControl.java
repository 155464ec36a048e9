package transition;

/**
 * Stand-in for appcompat-resources' AnimatedStateListDrawableCompat.Transition (a private nested
 * class), under the name the callers use: a state-change animation that can start and stop.
 */
public abstract class AnimationControl {
    // R8's merged-class id; 0 is the plain Transition base.
    public final int id;

    public AnimationControl(int id) {
        this.id = id;
    }

    public abstract void start();

    public abstract void stop();

    public void reverse() {
    }

    public boolean canReverse() {
        return false;
    }
}
