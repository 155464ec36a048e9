package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Stand-in for Google Mobile Ads' VersionInfoParcel (not served), field 14 of
 * AdOverlayInfoParcel. Its fields are not read here: the creator makes an empty one, and the
 * reader skips the rest.
 */
public class or extends AbstractSafeParcelable {
    public static final Parcelable.Creator<or> CREATOR = new Parcelable.Creator<or>() {
        @Override
        public or createFromParcel(Parcel source) {
            return new or();
        }

        @Override
        public or[] newArray(int size) {
            return new or[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
