package com.google.android.gms.auth.api.credentials;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.List;

/**
 * Stand-in for play-services-auth's Credential (Credentials API, not served). ParcelCreator (type
 * 14) reads it; nothing here writes it.
 */
public class Credential extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Credential> CREATOR = new ParcelCreator(14);
    public final String id;
    public final String name;
    public final Uri profilePictureUri;
    public final List<IdToken> idTokens;
    public final String password;
    public final String accountType;
    public final String givenName;
    public final String familyName;

    /**
     * No checks here; the play-services-auth Credential rejects a null or blank id in its
     * constructor.
     */
    public Credential(String id, String name, Uri profilePictureUri, List<IdToken> idTokens, String password, String accountType, String givenName, String familyName) {
        this.id = id;
        this.name = name;
        this.profilePictureUri = profilePictureUri;
        this.idTokens = idTokens;
        this.password = password;
        this.accountType = accountType;
        this.givenName = givenName;
        this.familyName = familyName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
