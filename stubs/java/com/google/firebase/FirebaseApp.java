package com.google.firebase;

/**
 * Stand-in for Firebase's FirebaseApp (a service SDK): getInstance() is the default app.
 */
public class FirebaseApp {
    private static final FirebaseApp defaultApp = new FirebaseApp();
    public final String name = "[DEFAULT]";

    /** FirebaseApp's check that the app is not deleted; the stand-in app never is. */
    public void ensureActive() {
    }

    /**
     * Never throws, unlike Firebase, which throws IllegalStateException when the default app has
     * not been initialized.
     */
    public static FirebaseApp getInstance() {
        return defaultApp;
    }
}
