/*
 * Sets up the process: stores the application context in a static field, loads launch settings,
 * applies the app language as the default locale and to resources, and starts the Facebook SDK and
 * app-event logging. The locale is applied again on every configuration change.
 */
package com.veldevia.meldelio;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLoggerImpl;

import settings.LanguageSettings;

import app.status.util.AppUtils;

import java.util.Locale;


import locale.LocaleHelper;

public class MyApp extends Application {
    /**
     * Set once in onCreate; it is null until the Application has been created.
     */
    public static Context appContext;

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LocaleHelper.applyLocale(this, newConfig);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        AppUtils.initLaunchSettings(this);
        Locale.setDefault(LocaleHelper.locale = new Locale(LanguageSettings.appLanguage));
        LocaleHelper.applyLocale(this, getBaseContext().getResources().getConfiguration());
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLoggerImpl.Companion.activateApp(this, null);
    }
}
