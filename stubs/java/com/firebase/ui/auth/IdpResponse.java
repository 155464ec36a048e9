package com.firebase.ui.auth;

import userdata.BillingListener;

/**
 * Stand-in for FirebaseUI Auth's IdpResponse (not served): user is the identity provider's profile.
 */
public class IdpResponse {
    public BillingListener user;
}
