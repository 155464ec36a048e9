/*
 * writeToParcel writes nothing here, unlike the library class, which writes its fields.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Stand-in for play-services-auth's SignInConfiguration (not served). ParcelCreator (type 20) reads
 * it; nothing here writes it.
 */
public class SignInConfiguration extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignInConfiguration> CREATOR = new ParcelCreator(20);
    public final String consumerPackageName;
    public final GoogleSignInOptions googleSignInOptions;

    public SignInConfiguration(String consumerPackageName, GoogleSignInOptions googleSignInOptions) {
        this.consumerPackageName = consumerPackageName;
        this.googleSignInOptions = googleSignInOptions;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
