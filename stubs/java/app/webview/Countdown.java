package app.webview;

import android.os.SystemClock;

/**
 * Stand-in for AdColony's countdown timer (ad SDK, not served): timeoutMs is the timeout,
 * remainingMs() the milliseconds left, 0 once it has run out.
 */
public class Countdown {
    public final long timeoutMs;
    private final long end;

    public Countdown(long timeoutMs) {
        this.timeoutMs = timeoutMs;
        end = SystemClock.uptimeMillis() + timeoutMs;
    }

    public long remainingMs() {
        return Math.max(0L, end - SystemClock.uptimeMillis());
    }
}
