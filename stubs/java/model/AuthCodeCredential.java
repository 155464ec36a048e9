package model;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stand-in for Firebase Auth's PlayGamesAuthCredential (an SDK class): a server auth code;
 * auth.ParcelCreator (id 11) builds it.
 */
public final class AuthCodeCredential extends AbstractSafeParcelable {
    public final String serverAuthCode;

    public AuthCodeCredential(String serverAuthCode) {
        this.serverAuthCode = serverAuthCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, serverAuthCode, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
