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
import com.google.android.gms.internal.firebase_auth_api.TotpInfo;

/**
 * Stand-in for Firebase Auth's TotpMultiFactorInfo (an SDK class). Read back by
 * auth.ParcelCreator (id 12).
 */
public final class ExtendedFactorInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ExtendedFactorInfo> CREATOR = new ParcelCreator(12);
    public final String uid;
    public final String displayName;
    public final long enrollmentTimestamp;
    public final TotpInfo totpInfo;

    public ExtendedFactorInfo(String uid, String displayName, long enrollmentTimestamp, TotpInfo totpInfo) {
        this.uid = uid;
        this.displayName = displayName;
        this.enrollmentTimestamp = enrollmentTimestamp;
        this.totpInfo = totpInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, uid, false);
        SafeParcelWriter.writeString(dest, 2, displayName, false);
        SafeParcelWriter.writeLong(dest, 3, enrollmentTimestamp);
        SafeParcelWriter.writeParcelable(dest, 4, totpInfo, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
