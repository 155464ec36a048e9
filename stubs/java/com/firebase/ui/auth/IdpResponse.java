package com.firebase.ui.auth;

import com.firebase.ui.auth.data.model.User;

/**
 * Stand-in for FirebaseUI Auth's IdpResponse (not served): user is the identity provider's profile.
 */
public class IdpResponse {
    public User user;
}
