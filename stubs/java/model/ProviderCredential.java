/*
 * Unlike the SDK class, an OAuthCredential subclass, this stub extends AbstractSafeParcelable
 * directly.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import auth.ParcelCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.firebase_auth_api.WebSignInCredential;

/**
 * Stand-in for Firebase Auth's DefaultOAuthCredential (an SDK class). Read back by
 * auth.ParcelCreator (id 17).
 */
public final class ProviderCredential extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ProviderCredential> CREATOR = new ParcelCreator(17);
    public final String provider;
    public final String idToken;
    public final String accessToken;
    public final WebSignInCredential webSignInCredential;
    public final String pendingToken;
    public final String secret;
    public final String rawNonce;

    public ProviderCredential(String provider, String idToken, String accessToken, WebSignInCredential webSignInCredential, String pendingToken, String secret, String rawNonce) {
        this.provider = provider;
        this.idToken = idToken;
        this.accessToken = accessToken;
        this.webSignInCredential = webSignInCredential;
        this.pendingToken = pendingToken;
        this.secret = secret;
        this.rawNonce = rawNonce;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, provider, false);
        SafeParcelWriter.writeString(dest, 2, idToken, false);
        SafeParcelWriter.writeString(dest, 3, accessToken, false);
        SafeParcelWriter.writeParcelable(dest, 4, webSignInCredential, flags, false);
        SafeParcelWriter.writeString(dest, 5, pendingToken, false);
        SafeParcelWriter.writeString(dest, 6, secret, false);
        SafeParcelWriter.writeString(dest, 7, rawNonce, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
