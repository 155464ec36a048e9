package app.webview;

/**
 * Stand-in for AdColony's session message handler (ad SDK, not served): holds the session
 * manager that BridgeTask types 8 to 11 work on.
 */
public class SessionHolder {
    public final AdSessionManager manager;

    public SessionHolder(AdSessionManager manager) {
        this.manager = manager;
    }
}
