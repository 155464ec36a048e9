package com.bumptech.glide;

/**
 * The app's own static helpers, which the shrinker merged into this holder class (it is not a
 * Glide class).
 */
public class e_2 {

    /**
     * Runs after the app language changes in settings, given the new language. The caller has
     * already stored it in LanguageSettings.appLanguage and in the "language_list" preference, and
     * sets the locale itself; nothing reads anything back from here, so there is nothing more to do.
     */
    public static void K(String appLanguage) {
    }

    /**
     * Runs after the community feed languages change, given the new set sorted and comma-joined.
     * Every caller has already stored the set in the "community_language_list_new" preference and
     * in LanguageSettings.selectedLanguage, which the feed reads on its next load; nothing else
     * reads the set, so there is nothing more to do.
     */
    public static void J(String communityLanguages) {
    }
}
