/*
 * Unlike the SDK class, this stub is no AuthCredential and has no CREATOR.
 */
package model;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stand-in for Firebase Auth's TwitterAuthCredential (an SDK class): token and secret;
 * auth.ParcelCreator (id 13) builds it.
 */
public final class SecretCredential extends AbstractSafeParcelable {
    public final String token;
    public final String secret;

    public SecretCredential(String token, String secret) {
        this.token = token;
        this.secret = secret;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, token, false);
        SafeParcelWriter.writeString(dest, 2, secret, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
