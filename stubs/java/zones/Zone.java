package zones;

import rewards.RewardEvent;

/**
 * Stand-in for AdColonyZone (ad SDK, not served): its reward callback.
 */
public class Zone {
    public Callback callback;

    public interface Callback {
        void onComplete();

        void onReward(RewardEvent event);
    }
}
