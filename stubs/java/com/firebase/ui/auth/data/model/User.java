package com.firebase.ui.auth.data.model;

import android.net.Uri;

/**
 * Stand-in for FirebaseUI Auth's User (not served): the identity provider's display name and
 * photo.
 */
public class User {
    public String name;
    public Uri photoUri;
}
