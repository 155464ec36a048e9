package com.google.firebase.auth.internal;

import auth.TokenRefresher;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/**
 * Stand-in for Firebase Auth's token-refresh task (an SDK internal) that auth.TokenRefresher posts
 * on its handler: when a user is signed in, it asks for a fresh id token.
 */
public final class TokenRefreshTask implements Runnable {
    public final TokenRefresher refresher;
    public final String appName;

    public TokenRefreshTask(TokenRefresher refresher, String appName) {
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
