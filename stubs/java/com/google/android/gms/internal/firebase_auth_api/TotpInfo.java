package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Stand-in for Firebase Auth's TOTP info inside TotpMultiFactorInfo (an SDK internal). It carries no data here.
 */
public final class TotpInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TotpInfo> CREATOR = new Parcelable.Creator<TotpInfo>() {
        @Override
        public TotpInfo createFromParcel(Parcel source) {
            return new TotpInfo();
        }

        @Override
        public TotpInfo[] newArray(int size) {
            return new TotpInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
