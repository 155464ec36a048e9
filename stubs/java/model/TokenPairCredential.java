/*
 * Unlike the SDK class, this stub is no AuthCredential and has no CREATOR.
 */
package model;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stand-in for Firebase Auth's GoogleAuthCredential (an SDK class): id token and access token;
 * auth.ParcelCreator (id 8) builds it.
 */
public final class TokenPairCredential extends AbstractSafeParcelable {
    public final String idToken;
    public final String accessToken;

    public TokenPairCredential(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, idToken, false);
        SafeParcelWriter.writeString(dest, 2, accessToken, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
