/*
 * Holds an account's uid, email, two lists and nested user data, and writes them as a SafeParcel
 * object with fields 1 to 5 that ParcelCreator type 1 reads back by the same numbers.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import model.MultiFactorSession;

import java.util.ArrayList;
import java.util.List;

public final class AccountData extends MultiFactorSession {
    public static final Parcelable.Creator<AccountData> CREATOR = new ParcelCreator(1);
    public final String uid;
    public String email;
    public List providerData;
    public List enrolledFactors;
    public final FirebaseUserData userMetadata;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // finishObjectHeader back-fills the size at this start position, which lets the reader
        // find the object's end and skip unknown fields.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // With the last argument false, a null value writes nothing and is read back as null.
        SafeParcelWriter.writeString(parcel, 1, this.uid, false);
        SafeParcelWriter.writeString(parcel, 2, this.email, false);
        SafeParcelWriter.writeTypedList(parcel, 3, this.providerData, false);
        SafeParcelWriter.writeTypedList(parcel, 4, this.enrolledFactors, false);
        SafeParcelWriter.writeParcelable(parcel, 5, userMetadata, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public AccountData(String uid, String email, ArrayList providerData, ArrayList enrolledFactors, FirebaseUserData userMetadata) {
        this.uid = uid;
        this.email = email;
        this.providerData = providerData;
        this.enrolledFactors = enrolledFactors;
        this.userMetadata = userMetadata;
    }
}
