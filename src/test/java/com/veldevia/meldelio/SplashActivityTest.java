/*
 * Walks the first-launch path. SplashActivity opens FirstLaunchPreferenceActivity on a first run
 * and MainActivity on later runs. A language picked on the setup screen must survive a simulated
 * restart. newProcess() resets AppUtils.firstRun, the app language, LocaleHelper.locale and the
 * default locale, and it runs before and after each test. Called mid-test, alone or with
 * Application.onCreate(), it imitates a fresh process that still has the test's stored
 * preferences.
 */
package com.veldevia.meldelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Spinner;

import app.status.util.AppUtils;

import java.util.Arrays;
import java.util.Locale;

import locale.LocaleHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import settings.LanguageSettings;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** What a new process starts with. */
    @Before
    @After
    public void newProcess() {
        AppUtils.firstRun = true;
        LanguageSettings.appLanguage = "en";
        LocaleHelper.locale = null;
        Locale.setDefault(Locale.US);
    }

    /**
     * Returns the class name of the oldest activity start recorded for activity and consumes it.
     */
    static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstRunOpensSetupAndLaterRunsOpenTheMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(FirstLaunchPreferenceActivity.class.getName(), next(splash));
        // The splash finishes itself after handing off, so it isn't left on the back stack.
        assertTrue(splash.isFinishing());

        Activity setup = Robolectric.buildActivity(FirstLaunchPreferenceActivity.class).setup().get();
        // Continuing from setup must open the main screen.
        setup.findViewById(R.id.button_continue).performClick();
        assertEquals(MainActivity.class.getName(), next(setup));

        // Static state is reset, but the stored preferences from completing setup remain, so this
        // splash behaves like a restart and goes straight to MainActivity.
        newProcess();
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), next(splash));
    }

    @Test
    public void chosenLanguageIsKeptAcrossRestart() {
        Activity setup = Robolectric.buildActivity(FirstLaunchPreferenceActivity.class).setup().get();
        // The selection uses the index of "hi" in language_values, so the test doesn't depend on
        // the order of the array.
        String[] languages = setup.getResources().getStringArray(R.array.language_values);
        ((Spinner) setup.findViewById(R.id.language_selector_spinner)).setSelection(Arrays.asList(languages).indexOf("hi"));
        setup.findViewById(R.id.button_continue).performClick();

        newProcess();
        // Running Application.onCreate again is what must reapply the stored language after
        // newProcess cleared it.
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals("hi", LanguageSettings.appLanguage);
        // The language must reach both LanguageSettings and the JVM default locale.
        assertEquals("hi", Locale.getDefault().getLanguage());
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A new MainActivity must have the language as the first locale of its resources'
        // configuration.
        assertEquals("hi", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
