package events;

/**
 * Stand-in for datatransport's Priority (not served).
 */
public enum EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
