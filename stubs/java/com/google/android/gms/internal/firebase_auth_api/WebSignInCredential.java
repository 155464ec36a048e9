package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Stand-in for Firebase Auth's web sign-in credential inside DefaultOAuthCredential (an SDK
 * internal). It carries no data here.
 */
public final class WebSignInCredential extends AbstractSafeParcelable {
    public static final Parcelable.Creator<WebSignInCredential> CREATOR = new Parcelable.Creator<WebSignInCredential>() {
        @Override
        public WebSignInCredential createFromParcel(Parcel source) {
            return new WebSignInCredential();
        }

        @Override
        public WebSignInCredential[] newArray(int size) {
            return new WebSignInCredential[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
