/*
 * Checks the retry backoff TokenRefresher uses when its refresh task fails, by feeding failures
 * straight into a ProxyCallback built around refresher.refreshTask. Only a
 * FirebaseNetworkException counts. It sets retryTime, moves lastRefreshTime that many seconds
 * ahead and posts the task on the refresher's handler. Any other exception changes nothing. All
 * steps share one refresher, so each failure builds on the retryTime the previous one left.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import auth.TokenRefresher;

import com.google.firebase.FirebaseNetworkException;

import com.google.firebase.FirebaseApp;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ProxyCallback as the failure listener of TokenRefresher's refresh task. */
@RunWith(RobolectricTestRunner.class)
public class TokenRefreshBackoffTest {
    @Test
    public void networkFailuresDoubleTheRetryFrom30sUpTo960s() {
        TokenRefresher refresher = new TokenRefresher(FirebaseApp.getInstance());
        ProxyCallback listener = new ProxyCallback(refresher.refreshTask, 0);

        // An IOException leaves retryTime at 0 and posts nothing, so the first network failure
        // below starts from an untouched refresher.
        listener.onFailure(new IOException("not a network failure"));
        assertEquals(0, refresher.retryTime);
        assertFalse(refresher.handler.hasCallbacks(refresher.refreshTask));

        long before = System.currentTimeMillis();
        listener.onFailure(new FirebaseNetworkException("offline"));
        assertEquals(30, refresher.retryTime);
        // The lower bound uses the time taken before the call and the upper bound the time after
        // it, so the check allows for however long onFailure takes. With retryTime 30,
        // lastRefreshTime must fall 30 000 ms after some moment inside the call.
        assertTrue(refresher.lastRefreshTime >= before + 30_000 && refresher.lastRefreshTime <= System.currentTimeMillis() + 30_000);
        assertTrue(refresher.handler.hasCallbacks(refresher.refreshTask));

        // Each further network failure doubles retryTime: 30 becomes 60, 120, 240, 480 and then
        // 960. A failure at 960 stays at 960, which shows the cap holds.
        for (long expected : new long[] {60, 120, 240, 480, 960, 960}) {
            listener.onFailure(new FirebaseNetworkException("offline"));
            assertEquals(expected, refresher.retryTime);
        }
        // Quitting the handler's looper drops the posted retries so they don't outlive the test.
        refresher.handler.getLooper().quit();
    }
}
