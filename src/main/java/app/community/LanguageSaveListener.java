/*
 * Handles OK in the feed language dialog. When the ticked set differs from the stored one, it
 * saves it and rebuilds LanguageSettings.selectedLanguage. It then empties the fragment's feed,
 * resets paging and starts a fresh load with the refresh spinner on.
 */
package app.community;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import settings.LanguageSettings;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

public final class LanguageSaveListener implements DialogInterface.OnClickListener {
    public final CommunityFragment fragment;
    public final Set oldLanguages;
    public final Set newLanguages;

    public LanguageSaveListener(CommunityFragment fragment, Set oldLanguages, HashSet newLanguages) {
        this.fragment = fragment;
        this.oldLanguages = oldLanguages;
        this.newLanguages = newLanguages;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CommunityFragment communityFragment = this.fragment;
        communityFragment.getClass();
        Set previous = this.oldLanguages;
        // Equal size plus containsAll means the same set, so ticking {en, hi} again as {hi, en}
        // saves and reloads nothing.
        if (previous.size() != this.newLanguages.size() || !previous.containsAll(this.newLanguages)) {
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(communityFragment.getContext())
                    .edit();
            Set chosen = this.newLanguages;
            edit.putStringSet("community_language_list_new", chosen);
            edit.apply();
            edit.commit();
            LanguageSettings.selectedLanguage = (String) chosen.stream()
                    .sorted()
                    .collect(Collectors.joining(","));
            // The list is cleared in place and handed to the adapter, so the feed shows empty
            // before page 0 is requested.
            ArrayList items = communityFragment.items;
            items.clear();
            communityFragment.page = 0;
            communityFragment.firstPage = true;
            communityFragment.adapter.setItems(items, true);
            communityFragment.refreshLayout.setRefreshing(true);
            communityFragment.loadPosts();
            common.MergedHelpers.onCommunityLanguagesChanged(LanguageSettings.selectedLanguage);
        }
    }
}
