/*
 * Unlike the SDK class, which extends MultiFactorInfo, this stub extends AbstractSafeParcelable
 * directly.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import auth.ParcelCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stand-in for Firebase Auth's PhoneMultiFactorInfo (an SDK class). The constructor takes the
 * enrollment time (field 3) first. Read back by auth.ParcelCreator (id 10).
 */
public final class FactorInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FactorInfo> CREATOR = new ParcelCreator(10);
    public final long enrollmentTimestamp;
    public final String uid;
    public final String displayName;
    public final String phoneNumber;

    public FactorInfo(long enrollmentTimestamp, String uid, String displayName, String phoneNumber) {
        this.enrollmentTimestamp = enrollmentTimestamp;
        this.uid = uid;
        this.displayName = displayName;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, uid, false);
        SafeParcelWriter.writeString(dest, 2, displayName, false);
        SafeParcelWriter.writeLong(dest, 3, enrollmentTimestamp);
        SafeParcelWriter.writeString(dest, 4, phoneNumber, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
