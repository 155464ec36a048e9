package app.community;

import android.content.DialogInterface;

import java.util.HashSet;
import java.util.Set;

/**
 * Mirrors checkbox ticks into the shared selection set. Index which must line up with the
 * dialog's item order in languageOptions.
 */
public final class LanguageChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final Set selectedLanguages;
    public final String[] languageOptions;

    public LanguageChoiceListener(HashSet selectedLanguages, String[] languageOptions) {
        this.selectedLanguages = selectedLanguages;
        this.languageOptions = languageOptions;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
        String[] options = this.languageOptions;
        Set set = this.selectedLanguages;
        if (isChecked) {
            set.add(options[which]);
        } else {
            set.remove(options[which]);
        }
    }
}
