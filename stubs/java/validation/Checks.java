package validation;

/**
 * Stand-in for OMID's argument checks (the ad SDK's viewability library, not served).
 */
public class Checks {
    public static void requireNotEmpty(String value, String message) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
    }
}
