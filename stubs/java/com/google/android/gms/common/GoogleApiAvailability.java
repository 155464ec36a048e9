package com.google.android.gms.common;

import android.content.Context;

/**
 * Stand-in for Google Play services' GoogleApiAvailability (play-services-base, not served): the
 * stand-in services are always available (0 is SUCCESS).
 */
public class GoogleApiAvailability {
    public static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    /**
     * Always 0 here, whatever the context; the real check looks at the installed Play services and
     * can return error codes.
     */
    public int isGooglePlayServicesAvailable(Context context) {
        return 0;
    }
}
