package scheduling;

/**
 * Stand-in for datatransport's SchedulerConfig.Flag (not served).
 */
public enum ConfigFlag {
    /**
     * Only DEVICE_IDLE exists in this stub, while datatransport's SchedulerConfig.Flag also has
     * NETWORK_UNMETERED and DEVICE_CHARGING.
     */
    DEVICE_IDLE
}
