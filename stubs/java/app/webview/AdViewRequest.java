package app.webview;

import zones.Zone;

/**
 * Stand-in for AdColony's banner request listener (ad SDK, not served). Ads: requests are never
 * filled.
 */
public class AdViewRequest {
    public String zoneId;

    public void onRequestNotFilled(Zone zone) {
    }
}
