package authui;

import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.Set;

/**
 * Stand-in for FirebaseUI's AuthUI (a sign-in service), under the name the app uses: its sign-in
 * intent opens SignInActivity, a plain screen that asks for a display name and an e-mail.
 */
public class AuthHelper {
    public static final Set supportedProviders = Collections.emptySet();
    private static final AuthHelper instance = new AuthHelper();

    public static AuthHelper getInstance(Object app) {
        return instance;
    }

    public Intent createSignInIntent(Context context) {
        return new Intent(context, SignInActivity.class);
    }
}
