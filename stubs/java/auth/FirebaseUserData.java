package auth;

import com.google.firebase.auth.FirebaseUser;

/**
 * Stand-in for Firebase's user implementation, under the name the app casts to: its profile is
 * in userInfo.
 */
public class FirebaseUserData extends FirebaseUser {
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

    @Override
    public String getUid() {
        return userInfo.uid;
    }

    @Override
    public String getDisplayName() {
        return userInfo.displayName;
    }
}
