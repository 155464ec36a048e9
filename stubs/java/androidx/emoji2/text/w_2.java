package androidx.emoji2.text;

import android.os.SystemClock;

/**
 * Stand-in for AdColony's countdown timer (ad SDK, not served; not an emoji2 class despite its
 * package): b is the timeout, a() the milliseconds left, 0 once it has run out.
 */
public class w_2 {
    public final long b;
    private final long end;

    public w_2(long timeoutMs) {
        b = timeoutMs;
        end = SystemClock.uptimeMillis() + timeoutMs;
    }

    public long a() {
        return Math.max(0L, end - SystemClock.uptimeMillis());
    }
}
