package model;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stand-in for a field-less Firebase Auth parcelable (an SDK class); auth.ParcelCreator (id 16)
 * builds it.
 */
public final class EmptyCredential extends AbstractSafeParcelable {

    public EmptyCredential() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SafeParcelWriter.finishObjectHeader(dest, SafeParcelWriter.beginObjectHeader(dest));
    }
}
