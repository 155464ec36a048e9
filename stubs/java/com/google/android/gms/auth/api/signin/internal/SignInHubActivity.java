package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;

/**
 * Stand-in for Google Sign-In's SignInHubActivity (play-services-auth, not served): a type only.
 */
public class SignInHubActivity extends Activity {
}
