package userdata;

import android.net.Uri;

/**
 * Stand-in for FirebaseUI Auth's User (data.model.User; not served), under the name the caller
 * uses: the identity provider's display name and photo.
 */
public class BillingListener {
    public String name;
    public Uri photoUri;
}
