package firebase;

/**
 * Stand-in for Firebase's FirebaseApp (a service SDK): getDefault() is FirebaseApp.getInstance().
 */
public class FirebaseAppHolder {
    private static final FirebaseAppHolder defaultApp = new FirebaseAppHolder();
    public final String name = "[DEFAULT]";

    /** FirebaseApp's check that the app is not deleted; the stand-in app never is. */
    public void ensureActive() {
    }

    public static FirebaseAppHolder getDefault() {
        return defaultApp;
    }
}
