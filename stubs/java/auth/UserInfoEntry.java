/*
 * Holds one provider's profile of the user and writes it as safe-parcel fields 1 to 8. The write
 * order is not the constructor order, so displayName goes to field 3 and email to field 5.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stand-in for Firebase Auth's UserInfo implementation (an SDK internal): one provider's profile
 * of the user. The constructor takes the fields in the SDK's order 1, 2, 5, 4, 3, 6, 7, 8 (email
 * before photoUrl before displayName). Read back by auth.ParcelCreator (id 5).
 */
public final class UserInfoEntry extends AbstractSafeParcelable {
    public static final Parcelable.Creator<UserInfoEntry> CREATOR = new ParcelCreator(5);
    public final String uid;
    public final String providerId;
    public final String email;
    public final String photoUrl;
    public final String displayName;
    public final String phoneNumber;
    public final boolean emailVerified;
    public final String rawUserInfo;

    public UserInfoEntry(String uid, String providerId, String email, String photoUrl, String displayName, String phoneNumber, boolean emailVerified, String rawUserInfo) {
        this.uid = uid;
        this.providerId = providerId;
        this.email = email;
        this.photoUrl = photoUrl;
        this.displayName = displayName;
        this.phoneNumber = phoneNumber;
        this.emailVerified = emailVerified;
        this.rawUserInfo = rawUserInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, uid, false);
        SafeParcelWriter.writeString(dest, 2, providerId, false);
        SafeParcelWriter.writeString(dest, 3, displayName, false);
        SafeParcelWriter.writeString(dest, 4, photoUrl, false);
        SafeParcelWriter.writeString(dest, 5, email, false);
        SafeParcelWriter.writeString(dest, 6, phoneNumber, false);
        SafeParcelWriter.writeBoolean(dest, 7, emailVerified);
        SafeParcelWriter.writeString(dest, 8, rawUserInfo, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
