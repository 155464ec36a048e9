package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Stand-in for Firebase Auth's TOTP info inside TotpMultiFactorInfo (an SDK internal), under its
 * obfuscated name. It carries no data here.
 */
public final class t0_2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<t0_2> CREATOR = new Parcelable.Creator<t0_2>() {
        @Override
        public t0_2 createFromParcel(Parcel source) {
            return new t0_2();
        }

        @Override
        public t0_2[] newArray(int size) {
            return new t0_2[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
