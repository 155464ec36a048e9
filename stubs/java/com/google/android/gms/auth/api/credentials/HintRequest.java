/*
 * Holds a HintRequest's fields as ParcelCreator reads them; writeToParcel writes nothing, unlike
 * the library class, which writes each field to the parcel.
 */
package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Stand-in for play-services-auth's HintRequest (Credentials API, not served). ParcelCreator (type
 * 17) reads it; nothing here writes it.
 */
public class HintRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<HintRequest> CREATOR = new ParcelCreator(17);
    public final int version;
    public final CredentialPickerConfig hintPickerConfig;
    public final boolean emailAddressIdentifierSupported;
    public final boolean phoneNumberIdentifierSupported;
    public final String[] accountTypes;
    public final boolean idTokenRequested;
    public final String serverClientId;
    public final String idTokenNonce;

    public HintRequest(int version, CredentialPickerConfig hintPickerConfig, boolean emailAddressIdentifierSupported, boolean phoneNumberIdentifierSupported, String[] accountTypes, boolean idTokenRequested, String serverClientId, String idTokenNonce) {
        this.version = version;
        this.hintPickerConfig = hintPickerConfig;
        this.emailAddressIdentifierSupported = emailAddressIdentifierSupported;
        this.phoneNumberIdentifierSupported = phoneNumberIdentifierSupported;
        this.accountTypes = accountTypes;
        this.idTokenRequested = idTokenRequested;
        this.serverClientId = serverClientId;
        this.idTokenNonce = idTokenNonce;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
