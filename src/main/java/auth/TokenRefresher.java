/*
 * Starts a background thread, builds a handler on its looper and a refresh task tied to this
 * object and the app's name; volatile time fields keep writes visible across threads.
 */
package auth;

import android.os.HandlerThread;

import com.google.android.gms.common.logging.Logger;
import com.google.android.gms.internal.ads.LooperHandler;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.internal.TokenRefreshTask;

public final class TokenRefresher {
    public static final Logger LOGGER = new Logger("TokenRefresher", "FirebaseAuth:");
    public volatile long lastRefreshTime;
    public final TokenRefreshTask refreshTask;
    public volatile long retryTime;
    public final LooperHandler handler;

    public TokenRefresher(FirebaseApp app) {
        LOGGER.v("Initializing TokenRefresher", new Object[0]);
        HandlerThread handlerThread = new HandlerThread("TokenRefresher", 10);
        // The thread must be started first, since getLooper returns null for a thread that is not
        // alive.
        handlerThread.start();
        this.handler = new LooperHandler(handlerThread.getLooper(), 1);
        app.ensureActive();
        String name = app.name;
        this.refreshTask = new TokenRefreshTask(this, name);
    }
}
