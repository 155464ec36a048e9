package tasks;

import auth.TokenRefresher;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/**
 * Stand-in for Firebase Auth's token-refresh task (an SDK internal) that auth.TokenRefresher posts
 * on its handler: when a user is signed in, it asks for a fresh id token.
 */
public final class ConnectionRequest implements Runnable {
    public final TokenRefresher refresher;
    public final String appName;

    public ConnectionRequest(TokenRefresher refresher, String appName) {
        this.refresher = refresher;
        this.appName = appName;
    }

    @Override
    public void run() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            TokenRefresher.LOGGER.v("Token refreshing started", new Object[0]);
            user.getIdToken();
        }
    }
}
