package time;

/**
 * Stand-in for datatransport's Clock (not served): a type only here.
 */
public interface Clock {
}
