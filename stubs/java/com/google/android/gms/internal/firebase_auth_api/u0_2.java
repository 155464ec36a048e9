package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Stand-in for Firebase Auth's web sign-in credential inside DefaultOAuthCredential (an SDK
 * internal), under its obfuscated name. It carries no data here.
 */
public final class u0_2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<u0_2> CREATOR = new Parcelable.Creator<u0_2>() {
        @Override
        public u0_2 createFromParcel(Parcel source) {
            return new u0_2();
        }

        @Override
        public u0_2[] newArray(int size) {
            return new u0_2[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
