/*
 * Plain mutable statics with no locking. appLanguage holds "en" until a stored value replaces it,
 * selectedLanguage stays null until set, and the rest keep Java's defaults.
 */
package settings;

/**
 * The app's language and storage settings, loaded at launch by AppUtils.initLaunchSettings and
 * changed from the settings and community screens.
 */
public class LanguageSettings {
    /** The app language, from preference "language_list". */
    public static String appLanguage = "en";
    /** The community feed languages, sorted and comma-joined. */
    public static String selectedLanguage;
    public static int launchCount;
    /** True on API 29 and below, where statuses are read as plain files. */
    public static boolean isLegacyStorage;
    public static boolean statusAccessGranted;
}
