/*
 * Hosts the preference screen and reacts to three keys: app language, community languages and push
 * notifications. A language change updates the shared LanguageSettings and the default locale,
 * then finishes with RESULT_OK and a marker URI that MainActivity checks before recreating itself.
 * The fragment reacts only between onResume and onPause.
 */
package com.veldevia.meldelio;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceFragmentCompat;

import com.google.firebase.messaging.TopicContinuation;
import com.google.firebase.messaging.FirebaseMessaging;

import settings.LanguageSettings;

import app.status.util.AppUtils;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Collectors;

import locale.LocaleHelper;

import meldelio.LocalizedActivity;
import meldelio.StatusFolders;

public class SettingsActivity extends LocalizedActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing one, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.settings, new SettingsFragment(), null);
            transaction.commit();
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like back. Other items return false without being passed to
        // the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }

    public SettingsActivity() {
        super(0);
    }

    public static class SettingsFragment extends PreferenceFragmentCompat
            implements SharedPreferences.OnSharedPreferenceChangeListener {

        @Override
        public final void onPause() {
            // onPause unregisters the change listener and onResume registers it, so preference
            // changes are only handled between those two calls.
            getPreferenceManager().getSharedPreferences()
                    .unregisterOnSharedPreferenceChangeListener(this);
            super.onPause();
        }

        @Override
        public final void onResume() {
            super.onResume();
            getPreferenceManager().getSharedPreferences()
                    .registerOnSharedPreferenceChangeListener(this);
        }

        @Override
        public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey);
        }

        @Override
        public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            if (key.equals("language_list")) {
                AppUtils.initLaunchSettings(getContext());
                // A missing value falls back to "en". The new language is stored in
                // LanguageSettings, passed to the shared helper, and then applied as the default
                // locale and to the application resources.
                common.MergedHelpers.onAppLanguageChanged(LanguageSettings.appLanguage = sharedPreferences.getString("language_list", "en"));
                Locale.setDefault(LocaleHelper.locale = new Locale(LanguageSettings.appLanguage));
                LocaleHelper.applyLocale(requireActivity().getApplication(), requireActivity().getBaseContext().getResources().getConfiguration());
                Intent returnIntent = new Intent();
                // MainActivity's onActivityResult compares the data URI to this exact string, so
                // both sides must match.
                returnIntent.setData(Uri.parse("LANG_CHANGED"));
                requireActivity().setResult(RESULT_OK, returnIntent);
                // Finishing right away returns to the caller, which recreates itself with the new
                // locale.
                requireActivity().finish();

            } else if (key.equals("community_language_list_new")) {
                // A missing entry reads as an empty set.
                Set<String> setCommunityLangs = sharedPreferences.getStringSet("community_language_list_new", new HashSet<>());
                // The languages are sorted and then joined, so choosing "hi" then "en" gives
                // "en,hi" whatever the pick order. An empty selection falls back to the app
                // language.
                LanguageSettings.selectedLanguage =
                        setCommunityLangs.stream().sorted().collect(Collectors.joining(","));
                if (LanguageSettings.selectedLanguage.isEmpty()) {
                    LanguageSettings.selectedLanguage = LanguageSettings.appLanguage;
                }
                StatusFolders.scanning = true;
                common.MergedHelpers.onCommunityLanguagesChanged(LanguageSettings.selectedLanguage);
            }

            else if (key.equals("push_notifications")) {
                // A missing value counts as enabled.
                boolean enabled =
                        sharedPreferences.getBoolean("push_notifications", true);
                // Both branches queue a "CommunityPost" topic operation to run after the messaging
                // subscriber task succeeds. They differ only in the mode passed: 2 when enabled, 1
                // when disabled.
                if (enabled) {
                    FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                    messaging.topicsSubscriberTask.onSuccessTask(new TopicContinuation("CommunityPost", 2));
                } else {
                    FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                    messaging.topicsSubscriberTask.onSuccessTask(new TopicContinuation("CommunityPost", 1));
                }
            }

        }
    }
}
