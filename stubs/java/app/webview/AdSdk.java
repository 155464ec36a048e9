package app.webview;

import zones.Zone;

/**
 * Stand-in for AdColony's static SDK entry points (ad SDK, not served): no zone is ever
 * configured.
 */
public class AdSdk {
    public static Zone findZone(String zoneId) {
        return null;
    }

    public static void prepare() {
    }
}
