package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Stand-in for Firebase Auth's cached token state (an SDK internal), under its obfuscated name.
 * It carries no data here: the user stand-in makes its id token itself.
 */
public final class n0_2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<n0_2> CREATOR = new Parcelable.Creator<n0_2>() {
        @Override
        public n0_2 createFromParcel(Parcel source) {
            return new n0_2();
        }

        @Override
        public n0_2[] newArray(int size) {
            return new n0_2[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
