package com.firebase.ui.auth;

import android.content.Context;
import android.content.Intent;

import authui.SignInActivity;

/**
 * Stand-in for FirebaseUI's AuthUI (a sign-in service): its sign-in intent opens SignInActivity, a
 * plain screen that asks for a display name and an e-mail.
 */
public class AuthUI {
    private static final AuthUI instance = new AuthUI();

    public static AuthUI getInstance(Object app) {
        // One instance for every app, unlike FirebaseUI.
        return instance;
    }

    public Intent createSignInIntent(Context context) {
        return new Intent(context, SignInActivity.class);
    }
}
