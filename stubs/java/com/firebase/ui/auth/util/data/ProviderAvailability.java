package com.firebase.ui.auth.util.data;

/**
 * Stand-in for FirebaseUI's ProviderAvailability: the Facebook login SDK (its stand-in) is present.
 */
public class ProviderAvailability {
    public static final boolean IS_FACEBOOK_AVAILABLE = true;
}
