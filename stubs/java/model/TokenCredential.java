package model;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stand-in for a Firebase Auth credential holding one access token (an SDK class); auth.ParcelCreator
 * (id 7) builds it.
 */
public final class TokenCredential extends AbstractSafeParcelable {
    public final String accessToken;

    public TokenCredential(String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, accessToken, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
