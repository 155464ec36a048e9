package scheduling;

import java.util.Map;

import time.Clock;

/**
 * Stand-in for datatransport's SchedulerConfig (not served): the clock and a PriorityConfig per
 * priority.
 */
public class SchedulerConfig {
    public final Clock clock;
    public final Map values;

    public SchedulerConfig(Clock clock, Map values) {
        this.clock = clock;
        this.values = values;
    }
}
