package signin;

import android.app.Activity;

import com.google.android.gms.common.api.e_2;

/**
 * Stand-in for Smart Lock's Credentials.getClient(Activity) (Google sign-in service).
 */
public class CredentialsClients {
    public static e_2 getClient(Activity activity) {
        return new e_2();
    }
}
