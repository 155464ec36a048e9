package com.google.firebase;

/**
 * Stand-in for Firebase's FirebaseNetworkException (firebase-common, not served): a network
 * failure of a Firebase call.
 */
public class FirebaseNetworkException extends Exception {
    /**
     * Extends Exception directly, whereas Firebase's extends FirebaseException, so a catch of
     * FirebaseException misses this one.
     */
    public FirebaseNetworkException(String message) {
        super(message);
    }
}
