package app.webview;

/**
 * Stand-in for AdColony's OMID session wrapper (ad SDK, not served).
 */
public class IabSession {
    public int sessionType;
    public String sessionId;
}
