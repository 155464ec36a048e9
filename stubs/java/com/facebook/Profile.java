package com.facebook;

/**
 * Stand-in for the Facebook SDK's Profile: TAG is its log tag.
 */
public class Profile {
    public static final String TAG = "Profile";
}
