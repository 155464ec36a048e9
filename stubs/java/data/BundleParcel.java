/*
 * Writes only its bundle, as safe-parcel field 2 inside an object header, and nothing else goes
 * into the parcel.
 */
package data;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stand-in for a Firebase parcelable that carries one Bundle (an SDK class); auth.ParcelCreator
 * (id 20 and up) builds it.
 */
public final class BundleParcel extends AbstractSafeParcelable {
    public final Bundle bundle;

    public BundleParcel(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBundle(dest, 2, bundle, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
