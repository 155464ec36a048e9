package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase's signed-in user. Its id token is the uid itself, which the community
 * server stand-in takes as that user.
 */
public abstract class FirebaseUser {
    public abstract String getUid();

    public abstract String getDisplayName();

    /** The sign-in stand-in asks for no picture, so there is none. */
    public Uri getPhotoUrl() {
        return null;
    }

    public Task<GetTokenResult> getIdToken() {
        return Tasks.forResult(new GetTokenResult(getUid()));
    }
}
