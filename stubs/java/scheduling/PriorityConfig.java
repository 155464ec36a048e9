package scheduling;

import java.util.Set;

/**
 * Stand-in for datatransport's SchedulerConfig.ConfigValue (not served): the delay, the maximum
 * delay and the flags of one priority.
 */
public class PriorityConfig {
    public final long delay;
    public final long maxDelay;
    public final Set flags;

    public PriorityConfig(long delay, long maxDelay, Set flags) {
        this.delay = delay;
        this.maxDelay = maxDelay;
        this.flags = flags;
    }
}
