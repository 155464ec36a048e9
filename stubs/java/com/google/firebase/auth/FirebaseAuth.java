package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication (a sign-in service): getCurrentUser() is the signed-in
 * user, null when signed out. The sign-in stand-in (and a test) sets it in currentUser.
 */
public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();
    public FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        // No auth-state or id-token listeners are told, unlike Firebase's signOut.
        currentUser = null;
    }
}
