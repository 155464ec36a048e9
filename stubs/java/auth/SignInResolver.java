/*
 * Writes its six fields as safe-parcel fields 1 to 6 in constructor order, between the object
 * header's begin and finish, so a reader must use the same numbering.
 */
package auth;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import model.ProviderCredential;

import java.util.ArrayList;

/**
 * Stand-in for Firebase Auth's MultiFactorResolver implementation (an SDK internal), under the
 * name auth.ParcelCreator (id 0) builds: the second factors to choose from, the session, the app
 * name, the pending credential and the user.
 */
public final class SignInResolver extends AbstractSafeParcelable {
    public final ArrayList phoneFactors;
    public final AccountData session;
    public final String appName;
    public final ProviderCredential credential;
    public final FirebaseUserData user;
    public final ArrayList totpFactors;

    public SignInResolver(ArrayList phoneFactors, AccountData session, String appName, ProviderCredential credential, FirebaseUserData user, ArrayList totpFactors) {
        this.phoneFactors = phoneFactors;
        this.session = session;
        this.appName = appName;
        this.credential = credential;
        this.user = user;
        this.totpFactors = totpFactors;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeTypedList(dest, 1, phoneFactors, false);
        SafeParcelWriter.writeParcelable(dest, 2, session, flags, false);
        SafeParcelWriter.writeString(dest, 3, appName, false);
        SafeParcelWriter.writeParcelable(dest, 4, credential, flags, false);
        SafeParcelWriter.writeParcelable(dest, 5, user, flags, false);
        SafeParcelWriter.writeTypedList(dest, 6, totpFactors, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
