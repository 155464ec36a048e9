/*
 * Unlike the SDK class, an AuthCredential with a public CREATOR, this stub extends
 * AbstractSafeParcelable directly and declares no CREATOR.
 */
package model;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stand-in for Firebase Auth's PhoneAuthCredential (an SDK class); auth.ParcelCreator (id 9)
 * builds it. The constructor takes fields 1, 2, 4, 6, 5.
 */
public final class CodeCredential extends AbstractSafeParcelable {
    public final String sessionInfo;
    public final String smsCode;
    public final String phoneNumber;
    public final String temporaryProof;
    public final boolean autoCreate;

    public CodeCredential(String sessionInfo, String smsCode, String phoneNumber, String temporaryProof, boolean autoCreate) {
        this.sessionInfo = sessionInfo;
        this.smsCode = smsCode;
        this.phoneNumber = phoneNumber;
        this.temporaryProof = temporaryProof;
        this.autoCreate = autoCreate;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, sessionInfo, false);
        SafeParcelWriter.writeString(dest, 2, smsCode, false);
        SafeParcelWriter.writeString(dest, 4, phoneNumber, false);
        SafeParcelWriter.writeBoolean(dest, 5, autoCreate);
        SafeParcelWriter.writeString(dest, 6, temporaryProof, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
