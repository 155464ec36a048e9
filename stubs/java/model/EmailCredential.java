/*
 * Unlike the SDK class, an AuthCredential with a public CREATOR, this stub extends
 * AbstractSafeParcelable directly and declares no CREATOR.
 */
package model;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stand-in for Firebase Auth's EmailAuthCredential (an SDK class); auth.ParcelCreator (id 18)
 * builds it.
 */
public final class EmailCredential extends AbstractSafeParcelable {
    public final String email;
    public final String password;
    public final String signInLink;
    public final String cachedState;
    public final boolean isForLinking;

    public EmailCredential(String email, String password, String signInLink, String cachedState, boolean isForLinking) {
        this.email = email;
        this.password = password;
        this.signInLink = signInLink;
        this.cachedState = cachedState;
        this.isForLinking = isForLinking;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, email, false);
        SafeParcelWriter.writeString(dest, 2, password, false);
        SafeParcelWriter.writeString(dest, 3, signInLink, false);
        SafeParcelWriter.writeString(dest, 4, cachedState, false);
        SafeParcelWriter.writeBoolean(dest, 5, isForLinking);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
