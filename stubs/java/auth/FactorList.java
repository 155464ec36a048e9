package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

/**
 * Stand-in for Firebase Auth's list of a user's enrolled second factors (an SDK internal):
 * phone and TOTP factors. Read back by auth.ParcelCreator (id 2).
 */
public final class FactorList extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FactorList> CREATOR = new ParcelCreator(2);
    public final ArrayList phoneFactors;
    public final ArrayList totpFactors;

    public FactorList(ArrayList phoneFactors, ArrayList totpFactors) {
        this.phoneFactors = phoneFactors;
        this.totpFactors = totpFactors;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeTypedList(dest, 1, phoneFactors, false);
        SafeParcelWriter.writeTypedList(dest, 2, totpFactors, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
