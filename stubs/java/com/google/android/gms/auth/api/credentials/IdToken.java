package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Stand-in for play-services-auth's IdToken (Credentials API, not served). ParcelCreator (type 18)
 * reads it; nothing here writes it.
 */
public class IdToken extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IdToken> CREATOR = new ParcelCreator(18);
    public final String accountType;
    public final String idToken;

    /**
     * No checks here; the real IdToken rejects a null or empty account type or token.
     */
    public IdToken(String accountType, String idToken) {
        this.accountType = accountType;
        this.idToken = idToken;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
