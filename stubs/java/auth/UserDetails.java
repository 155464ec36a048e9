package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Stand-in for Firebase Auth's FirebaseUserMetadata implementation (an SDK internal): sign-in and
 * creation times, which the user stand-in does not keep.
 */
public final class UserDetails extends AbstractSafeParcelable {
    public static final Parcelable.Creator<UserDetails> CREATOR = new Parcelable.Creator<UserDetails>() {
        @Override
        public UserDetails createFromParcel(Parcel source) {
            return new UserDetails();
        }

        @Override
        public UserDetails[] newArray(int size) {
            return new UserDetails[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
