package auth;

import account.ProfileUpdate;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.firebase_auth_api.TokenResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseUser;

import java.util.ArrayList;

import model.ProviderCredential;

/**
 * Stand-in for Firebase Auth's user implementation (the SDK's DefaultFirebaseUser): its profile
 * is in userInfo.
 */
public class FirebaseUserData extends FirebaseUser implements Parcelable {
    /** Parcels keep only the profile: field 2, a UserInfoEntry. */
    public static final Parcelable.Creator<FirebaseUserData> CREATOR = new ParcelCreator(6);
    public final Info userInfo = new Info();

    public static class Info {
        public String uid;
        public String displayName;
        public String email;
    }

    public FirebaseUserData(String uid, String displayName, String email) {
        userInfo.uid = uid;
        userInfo.displayName = displayName;
        userInfo.email = email;
    }

    /** The SDK's parcel constructor; of its fields the stand-in keeps the user info's profile. */
    public FirebaseUserData(TokenResponse tokenState, UserInfoEntry info, String appName, String userType, ArrayList providerInfo, ArrayList providers, String version, Boolean isAnonymous, UserDetails metadata, boolean isNewUser, ProviderCredential credential, FactorList factors) {
        this(info.uid, info.displayName, info.email);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        UserInfoEntry info = new UserInfoEntry(userInfo.uid, null, userInfo.email, null, userInfo.displayName, null, false, null);
        SafeParcelWriter.writeParcelable(dest, 2, info, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public String getUid() {
        return userInfo.uid;
    }

    @Override
    public String getDisplayName() {
        return userInfo.displayName;
    }

    /** Applies a profile change (FirebaseUser.updateProfile); the stand-in keeps no picture. */
    public Task<Void> updateProfile(ProfileUpdate request) {
        if (request.removeDisplayName) {
            userInfo.displayName = null;
        } else if (request.displayName != null) {
            userInfo.displayName = request.displayName;
        }
        // Completes at once with no network call, unlike Firebase Auth, whose updateProfile sends
        // the change to its backend before the task finishes.
        return Tasks.forResult(null);
    }
}
