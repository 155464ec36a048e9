package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication (a sign-in service): holds the signed-in user in field f
 * (the obfuscated name the app reads), null when signed out.
 */
public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();
    public FirebaseUser f;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public void signOut() {
        f = null;
    }
}
