package app.webview;

import java.util.concurrent.Callable;

/**
 * Stand-in for AdColony's wait for fresh device info (ad SDK, not served): no device data is
 * collected, so it gives the current snapshot at once.
 */
public class TokenData implements Callable<AdJson> {
    public final LaunchSession session;
    public final long timeoutMs;
    public final int kind;

    public TokenData(LaunchSession session, long timeoutMs, int kind) {
        this.session = session;
        this.timeoutMs = timeoutMs;
        this.kind = kind;
    }

    @Override
    public AdJson call() {
        return session.getSnapshot();
    }
}
