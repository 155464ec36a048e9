package com.facebook;

/**
 * Stand-in for the Facebook SDK's FacebookSdkNotInitializedException.
 */
public class FacebookSdkNotInitializedException extends RuntimeException {
    public FacebookSdkNotInitializedException(String message) {
        super(message);
    }
}
