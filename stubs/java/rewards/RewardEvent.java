package rewards;

/**
 * Stand-in for AdColonyReward (ad SDK, not served): the reward's name and amount.
 */
public class RewardEvent {
    public final String name;
    public final int amount;

    public RewardEvent(String name, int amount) {
        this.name = name;
        this.amount = amount;
    }
}
