package api;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Stand-in for play-services-auth's GoogleSignInOptionsExtensionParcelable (not served).
 * ParcelCreator (type 19) reads it; nothing here writes it.
 */
public class GoogleSignInOptionsExtensionParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GoogleSignInOptionsExtensionParcelable> CREATOR = new ParcelCreator(19);
    public final int versionCode;
    public final int type;
    public final Bundle bundle;

    public GoogleSignInOptionsExtensionParcelable(int versionCode, int type, Bundle bundle) {
        this.versionCode = versionCode;
        this.type = type;
        this.bundle = bundle;
    }

    /**
     * Writes nothing to the parcel, unlike the play-services-auth class, which writes its fields
     * there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
