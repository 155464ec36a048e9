package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Stand-in for Firebase Auth's token response, a user's cached token state (an SDK internal).
 * It carries no data here: the user stand-in makes its id token itself.
 */
public final class TokenResponse extends AbstractSafeParcelable {
    /**
     * createFromParcel reads nothing and writeToParcel writes nothing, so a parcel round trip
     * gives an empty response, unlike the real one, which parcels its token fields.
     */
    public static final Parcelable.Creator<TokenResponse> CREATOR = new Parcelable.Creator<TokenResponse>() {
        @Override
        public TokenResponse createFromParcel(Parcel source) {
            return new TokenResponse();
        }

        @Override
        public TokenResponse[] newArray(int size) {
            return new TokenResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
