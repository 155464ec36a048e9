package app.community;

import android.content.DialogInterface;

import java.util.HashSet;
import java.util.Set;

/**
 * Mirrors checkbox ticks into the shared selection set. Index i2 must line up with the dialog's
 * item order in languageOptions.
 */
public final class LanguageChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final Set selectedLanguages;
    public final String[] languageOptions;

    public LanguageChoiceListener(HashSet hashSet, String[] strArr) {
        this.selectedLanguages = hashSet;
        this.languageOptions = strArr;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i2, boolean z4) {
        int i3 = CommunityFragment.DEFAULT_INDEX;
        String[] strArr = this.languageOptions;
        Set set = this.selectedLanguages;
        if (z4) {
            set.add(strArr[i2]);
        } else {
            set.remove(strArr[i2]);
        }
    }
}
