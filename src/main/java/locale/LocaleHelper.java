/*
 * applyLocale writes the stored locale into the given configuration, changing it in place, and
 * pushes it to the context's resources. While no locale is stored it leaves both untouched.
 */
package locale;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Holds the app locale and applies it to a context's resources.
 */
public class LocaleHelper {
    public static Locale locale;

    public static void applyLocale(Context context, Configuration configuration) {
        if (locale != null) {
            configuration.setLocale(locale);
            context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        }
    }
}
