package com.veldevia.meldelio;

import actionbar.InterstitialListener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;

import androidx.fragment.app.a_2;
import androidx.fragment.app.q0_2;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import com.facebook.o_2;
import com.google.firebase.messaging.FirebaseMessaging;

import prefs.BasePreferenceFragment;
import prefs.PrefsInflater;
import prefs.PrefsManager;

import settings.LanguageSettings;

import app.status.util.AppUtils;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Collectors;

import locale.LocaleHelper;

import text.StringUtils;

import meldelio.LocalizedActivity;
import meldelio.StatusFolders;

/**
 * Hosts SettingsFragment. A language change finishes this activity with a "LANG_CHANGED" result,
 * which MainActivity handles.
 */
public class SettingsActivity extends LocalizedActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            q0_2 fragmentManager = J();
            a_2 transaction = new a_2(fragmentManager);
            transaction.j(R.id.settings, new SettingsFragment(), null);
            transaction.e(false);
        }
        InterstitialListener actionBar = M();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        // Items other than home return false without calling super.
        return false;
    }

    public SettingsActivity() {
        super(0);
    }

    public static class SettingsFragment extends BasePreferenceFragment
            implements SharedPreferences.OnSharedPreferenceChangeListener {

        @Override
        public final void U() {
            // U unregisters the change listener and V registers it, so preference changes are only
            // handled between those two calls.
            preferenceManager.getSharedPreferences()
                    .unregisterOnSharedPreferenceChangeListener(this);
            F = true;
        }

        @Override
        public final void V() {
            F = true;
            preferenceManager.getSharedPreferences()
                    .registerOnSharedPreferenceChangeListener(this);
        }

        @Override
        public final void onCreatePreferences(String rootKey) {
            PrefsManager preferenceManager = this.preferenceManager;
            if (preferenceManager == null) {
                // The preference manager only exists after super.onCreate has run.
                throw new RuntimeException("This should be called after super.onCreate.");
            }
            Context context = f0();
            // With noCommit set, the defaults written during inflation are collected in one editor
            // and applied once below.
            preferenceManager.noCommit = true;
            PrefsInflater inflater = new PrefsInflater(context, preferenceManager);
            XmlResourceParser parser = context.getResources().getXml(2132213763);
            Object result;
            // The parser is closed on both success and failure, and any failure is rethrown.
            try {
                result = inflater.inflate(parser);
                parser.close();
            } catch (Throwable th) {
                parser.close();
                throw th;
            }
            PreferenceScreen inflatedScreen = (PreferenceScreen) result;
            inflatedScreen.j(preferenceManager);
            SharedPreferences.Editor editor = preferenceManager.editor;
            if (editor != null) {
                editor.apply();
            }
            boolean isRoot = false;
            preferenceManager.noCommit = false;
            // With a rootKey, only that sub-screen is shown. It must be a PreferenceScreen or this
            // throws.
            if (rootKey != null) {
                Preference preference = inflatedScreen.w(rootKey);
                boolean isPreferenceScreen = preference instanceof PreferenceScreen;
                result = preference;
                if (!isPreferenceScreen) {
                    throw new IllegalArgumentException(StringUtils.concat("Preference object with key ", rootKey, " is not a PreferenceScreen"));
                }
            } else {
                result = inflatedScreen;
            }
            PreferenceScreen screen = (PreferenceScreen) result;
            PrefsManager preferenceManager2 = this.preferenceManager;
            PreferenceGroup oldScreen = preferenceManager2.preferenceScreen;
            // The old screen is only detached when a different screen replaces it. isRoot records
            // that a change happened.
            if (screen != oldScreen) {
                if (oldScreen != null) {
                    oldScreen.m();
                }
                preferenceManager2.preferenceScreen = screen;
                isRoot = true;
            }
            // Post the bind message once a new screen is set.
            if (isRoot && screen != null) {
                this.havePrefs = true;
                if (this.initDone) {
                    Handler handler = this.handler;
                    // The hasMessages check keeps more than one bind message from being queued.
                    if (!handler.hasMessages(1)) {
                        handler.obtainMessage(1).sendToTarget();
                    }
                }
            }
        }

        @Override
        public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            if (key.equals("language_list")) {
                HashSet folders = StatusFolders.folders;
                AppUtils.initLaunchSettings(v());
                // Falls back to "en" when no language has been stored.
                com.bumptech.glide.e_2.K(LanguageSettings.appLanguage = sharedPreferences.getString("language_list", "en"));
                Locale.setDefault(LocaleHelper.locale = new Locale(LanguageSettings.appLanguage));
                LocaleHelper.applyLocale(d0().getApplication(), d0().getBaseContext().getResources().getConfiguration());
                Intent returnIntent = new Intent();
                // This marker string must match the comparison in MainActivity.onActivityResult.
                returnIntent.setData(Uri.parse("LANG_CHANGED"));
                d0().setResult(RESULT_OK, returnIntent);
                d0().finish();

            } else if (key.equals("community_language_list_new")) {
                Set<String> setCommunityLangs = sharedPreferences.getStringSet("community_language_list_new", new HashSet<>());
                LanguageSettings.communityLanguages =
                        setCommunityLangs.stream().sorted().collect(Collectors.joining(","));
                if (LanguageSettings.communityLanguages.isEmpty()) {
                    LanguageSettings.communityLanguages = LanguageSettings.appLanguage;
                }
                StatusFolders.scanning = true;
                com.bumptech.glide.e_2.J(LanguageSettings.communityLanguages);
            }

            else if (key.equals("push_notifications")) {
                boolean enabled =
                        sharedPreferences.getBoolean("push_notifications", true);
                if (enabled) {
                    FirebaseMessaging messaging = FirebaseMessaging.c();
                    // Both branches act on the "CommunityPost" topic after the messaging task
                    // succeeds. Only the numeric argument differs: 2 when enabled, 1 when
                    // disabled.
                    messaging.h.onSuccessTask(new o_2("CommunityPost", 2));
                } else {
                    FirebaseMessaging messaging = FirebaseMessaging.c();
                    messaging.h.onSuccessTask(new o_2("CommunityPost", 1));
                }
            }

        }
    }
}
