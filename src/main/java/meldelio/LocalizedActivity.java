package meldelio;

import android.content.res.Configuration;

import common.Checks;

import localization.LocaleConfig;

public abstract class LocalizedActivity extends androidx.appcompat.app.a_2 {
    /**
     * Passing 1 takes the locale from LocaleConfig; any other value takes it from Checks. A null
     * locale leaves the configuration unchanged.
     */
    public LocalizedActivity(int i){
        if (i != 1) {
            if (Checks.locale != null) {
                Configuration override = new Configuration();
                override.setLocale(Checks.locale);
                applyOverrideConfiguration(override);
            }
        } else if (LocaleConfig.locale != null) {
            Configuration override = new Configuration();
            override.setLocale(LocaleConfig.locale);
            applyOverrideConfiguration(override);
        }
    }
}
