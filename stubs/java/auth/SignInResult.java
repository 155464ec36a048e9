/*
 * Carries the signed-in user, the extra user info and the credential, and writes them as
 * safe-parcel fields 1, 2 and 3 in that order.
 */
package auth;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import model.ProviderCredential;

/**
 * Stand-in for Firebase Auth's AuthResult implementation (an SDK internal): the signed-in user,
 * the additional user info and the credential. auth.ParcelCreator (id 4) builds it.
 */
public final class SignInResult extends AbstractSafeParcelable {
    public final FirebaseUserData user;
    public final AdditionalUserInfo additionalUserInfo;
    public final ProviderCredential credential;

    public SignInResult(FirebaseUserData user, AdditionalUserInfo additionalUserInfo, ProviderCredential credential) {
        this.user = user;
        this.additionalUserInfo = additionalUserInfo;
        this.credential = credential;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 1, user, flags, false);
        SafeParcelWriter.writeParcelable(dest, 2, additionalUserInfo, flags, false);
        SafeParcelWriter.writeParcelable(dest, 3, credential, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
