package com.veldevia.meldelio;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import app.status.util.AppUtils;

public class SplashActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AppUtils.firstRun is only reloaded while it is still true. An unset "SDFirstRun" counts
        // as a first run and leads to FirstLaunchPreferenceActivity.
        if (AppUtils.firstRun) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            AppUtils.firstRun = preferences.getBoolean("SDFirstRun", true);
        }
        if (!AppUtils.firstRun) {
            Intent home = new Intent(this, MainActivity.class);
            startActivity(home);
        } else {
            Intent home = new Intent(this, FirstLaunchPreferenceActivity.class);
            startActivity(home);
        }
        // Finished right away so the back button never returns to the splash screen.
        finish();
    }
}
