package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stand-in for Firebase Auth's AdditionalUserInfo implementation (an SDK internal):
 * provider id, raw user info JSON and whether the user is new. Read back by auth.ParcelCreator
 * (id 3).
 */
public final class AdditionalUserInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdditionalUserInfo> CREATOR = new ParcelCreator(3);
    public final String providerId;
    public final String rawUserInfo;
    public final boolean isNewUser;

    public AdditionalUserInfo(String providerId, String rawUserInfo, boolean isNewUser) {
        this.providerId = providerId;
        this.rawUserInfo = rawUserInfo;
        this.isNewUser = isNewUser;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, providerId, false);
        SafeParcelWriter.writeString(dest, 2, rawUserInfo, false);
        SafeParcelWriter.writeBoolean(dest, 3, isNewUser);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
