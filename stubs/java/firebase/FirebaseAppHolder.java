package firebase;

/**
 * Stand-in for Firebase's FirebaseApp (a service SDK): getDefault() is FirebaseApp.getInstance().
 */
public class FirebaseAppHolder {
    private static final FirebaseAppHolder defaultApp = new FirebaseAppHolder();

    public static FirebaseAppHolder getDefault() {
        return defaultApp;
    }
}
