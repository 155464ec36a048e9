package app.core;

import java.util.Set;

import scheduling.PriorityConfig;

/**
 * Stand-in for a shrinker-merged SDK helper class (not served): AdColony's pending-settings
 * writer, whose commit the ad SDK defers. Ads are never set up, so there is nothing to write.
 * Kind 29 is datatransport's SchedulerConfig.ConfigValue builder: flags, delay and maxDelay, then
 * build().
 */
public class ConfigWriter {
    public final int kind;
    public Set flags;
    public long delay;
    public long maxDelay;

    public ConfigWriter(int kind) {
        this.kind = kind;
    }

    public void commit() {
    }

    public PriorityConfig build() {
        // Checks no unset values, unlike the datatransport builder, which throws when delay or
        // maxDelay is missing.
        return new PriorityConfig(delay, maxDelay, flags);
    }
}
