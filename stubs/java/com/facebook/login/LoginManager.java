package com.facebook.login;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the Facebook SDK's LoginManager (a sign-in service): sharedPreferences are its
 * preferences ("com.facebook.loginManager", as the SDK keeps them).
 */
public class LoginManager {
    private static LoginManager instance;
    public final SharedPreferences sharedPreferences;

    private LoginManager(Context context) {
        sharedPreferences = context.getSharedPreferences("com.facebook.loginManager", Context.MODE_PRIVATE);
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager(ActivityThread.currentApplication());
        }
        return instance;
    }
}
