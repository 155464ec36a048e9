/*
 * Only holds a kind fixed at construction and two open Object slots, with entries starting as an
 * empty HashMap and clock as null.
 */
package config;

import java.util.HashMap;

/**
 * Stand-in for datatransport's SchedulerConfig.Builder (an R8-merged builder, not served): the
 * per-priority entries and the clock.
 */
public class ConfigBuilder {
    public final int kind;
    public Object entries = new HashMap<>();
    public Object clock;

    public ConfigBuilder(int kind) {
        this.kind = kind;
    }
}
