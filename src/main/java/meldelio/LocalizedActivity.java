/*
 * A base activity that applies the app-wide locale from LocaleHelper to each subclass instance's
 * resources at construction.
 */
package meldelio;

import android.content.res.Configuration;

import locale.LocaleHelper;

public abstract class LocalizedActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Both values take the app locale from LocaleHelper. A null locale leaves the configuration
     * unchanged.
     */
    public LocalizedActivity(int kind){
        // This runs in the constructor because ContextThemeWrapper throws IllegalStateException if
        // resources were already accessed or an override was already applied.
        if (kind != 1) {
            if (LocaleHelper.locale != null) {
                Configuration override = new Configuration();
                override.setLocale(LocaleHelper.locale);
                applyOverrideConfiguration(override);
            }
        } else if (LocaleHelper.locale != null) {
            Configuration override = new Configuration();
            override.setLocale(LocaleHelper.locale);
            applyOverrideConfiguration(override);
        }
    }
}
