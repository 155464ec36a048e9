package zones;

/**
 * Stand-in for AdColony's zone lookup (ad SDK, not served): no zone is ever configured.
 */
public class RewardManager {
    public static Zone findZone(String zoneId) {
        return null;
    }
}
