/*
 * Checks two preferences in SettingsActivity's fragment. Choosing a language stores it in the
 * default shared preferences and ends the activity with RESULT_OK and a LANG_CHANGED data string.
 * Turning push notifications off unsubscribes from the CommunityPost topic and leaves the activity
 * open. settings() finds the PreferenceFragmentCompat by its container id, so each test can reach
 * preferences by key.
 */
package com.veldevia.meldelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.preference.PreferenceManager;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Locale;

import locale.LocaleHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import settings.LanguageSettings;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @After
    public void restoreLanguage() {
        // A language change touches static fields and the JVM default locale, which outlive the
        // activity, so they go back to English and US after every test.
        LanguageSettings.appLanguage = "en";
        LocaleHelper.locale = null;
        Locale.setDefault(Locale.US);
    }

    /**
     * The fragment lives in the R.id.settings container, and setup() has already attached it when
     * this runs.
     */
    static PreferenceFragmentCompat settings(Activity activity) {
        return (PreferenceFragmentCompat) ((SettingsActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.settings);
    }

    @Test
    public void changingTheAppLanguageStoresItAndFinishesWithLangChanged() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ((ListPreference) settings(activity).findPreference("language_list")).setValue("hi");

        assertEquals("hi", PreferenceManager.getDefaultSharedPreferences(activity).getString("language_list", null));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result carries LANG_CHANGED as the intent's data string, not as an extra.
        assertEquals("LANG_CHANGED", shadowOf(activity).getResultIntent().getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void switchingPushNotificationsOffUnsubscribesCommunityPost() {
        // Adding the topic first means its later absence proves an unsubscribe happened, not that
        // nothing was ever subscribed.
        FirebaseMessaging.getInstance().topics.add("CommunityPost");
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SwitchPreferenceCompat push = settings(activity).findPreference("push_notifications");
        // The switch starts checked, so one click turns it off.
        assertTrue(push.isChecked());

        push.performClick();
        // Idling lets work posted by the change run before the topic set is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(FirebaseMessaging.getInstance().topics.contains("CommunityPost"));
        // Unlike the language change, this preference leaves the activity running.
        assertFalse(activity.isFinishing());
    }
}
