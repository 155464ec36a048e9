/*
 * Shows a language spinner set to the current app language. On Continue it makes the chosen
 * language current everywhere it is kept: the static setting, the "language_list" preference, the
 * default Locale and LocaleHelper. It then records the end of the first run both on disk and in
 * AppUtils.firstRun, and gives way to MainActivity.
 */
package com.veldevia.meldelio;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Spinner;

import app.status.util.AppUtils;

import java.util.Arrays;
import java.util.Locale;

import locale.LocaleHelper;

import meldelio.LocalizedActivity;

import settings.LanguageSettings;

/**
 * First-run setup: the app language is chosen here, then "SDFirstRun" is cleared and the main
 * screen opens.
 */
public class FirstLaunchPreferenceActivity extends LocalizedActivity {

    public FirstLaunchPreferenceActivity() {
        super(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_launch);
        Spinner languages = findViewById(R.id.language_selector_spinner);
        String[] values = getResources().getStringArray(R.array.language_values);
        // Spinner positions index language_values here and in the click handler alike.
        languages.setSelection(Arrays.asList(values).indexOf(LanguageSettings.appLanguage));
        findViewById(R.id.button_continue).setOnClickListener(view -> {
            LanguageSettings.appLanguage = values[languages.getSelectedItemPosition()];
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putString("language_list", LanguageSettings.appLanguage)
                    .putBoolean("SDFirstRun", false)
                    .apply();
            AppUtils.firstRun = false;
            // LocaleHelper.locale must be assigned before applyLocale, which does nothing while it
            // is null.
            Locale.setDefault(LocaleHelper.locale = new Locale(LanguageSettings.appLanguage));
            LocaleHelper.applyLocale(getApplication(), getBaseContext().getResources().getConfiguration());
            startActivity(new Intent(this, MainActivity.class));
            // Finishing keeps Back on the main screen from returning here.
            finish();
        });
    }
}
