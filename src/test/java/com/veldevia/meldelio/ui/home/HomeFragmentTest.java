/*
 * Exercises HomeFragment's two tabs. startTab hosts each one in a bare FragmentActivity, with the
 * tab index in the TAB argument. Tab 1 lists the app's Saved folder under filesDir. Tab 0 lists
 * status files: from a folder on external storage when legacy storage is on, otherwise through a
 * document-tree grant. Media read permissions are granted first in every test, and listings are
 * checked newest first by last-modified time. The LanguageSettings flags and the
 * StatusFolders.statuses list outlive a test, so tests that touch them reset them in finally.
 */
package com.veldevia.meldelio.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.veldevia.meldelio.R;

import com.veldevia.meldelio.model.StatusContent;

import java.io.File;
import java.util.ArrayList;

import meldelio.StatusFolders;
import settings.LanguageSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void savedTabListsSavedStatusesNewestFirstAndTapOpensThePreview() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the fragment is added, since the listing is checked right after startTab
        // returns with no further setup.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        File saved = new File(app.getFilesDir(), "MeldeLio/Saved");
        saved.mkdirs();
        // The older file is made first, so the folder itself lists it first.
        File older = new File(saved, "older.jpg"), newer = new File(saved, "newer.mp4");
        older.createNewFile();
        newer.createNewFile();
        // The times are set after creation and the newer one is the second file made, so a passing
        // order can only come from sorting by last-modified time, not from creation or folder
        // order.
        older.setLastModified(1_000_000_000_000L);
        newer.setLastModified(1_700_000_000_000L);

        HomeFragment fragment = startTab(1);
        FragmentActivity activity = fragment.requireActivity();

        // Both files are empty, yet both must be listed, so the listing does not skip files by
        // size.
        assertEquals(2, fragment.adapter.getItemCount());
        // Position 0 must be the newest file, newer.mp4.
        fragment.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();

        // The preview is started for a result, so it appears as the next activity started for
        // result, not as a plain start.
        ShadowActivity.IntentForResult preview = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PreviewImageActivity.class.getName(), preview.intent.getComponent().getClassName());
        StatusContent status = (StatusContent) preview.intent.getSerializableExtra("status_item");
        assertEquals(newer.getAbsolutePath(), status.fileName);
        // parent_screen carries the tab index, 1 here; -1 is only the default for a missing extra,
        // so the check also proves the extra was sent.
        assertEquals(1, preview.intent.getIntExtra("parent_screen", -1));
    }

    @Test
    public void statusesTabOnLegacyStorageListsTheStatusesFolderNewestFirstWithoutDotFiles() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // On legacy storage the tab reads this folder on external storage directly.
        File folder = new File(Environment.getExternalStorageDirectory(), "Whatsapp/Media/.Statuses");
        folder.mkdirs();
        File older = new File(folder, "older.jpg"), newer = new File(folder, "newer.mp4");
        older.createNewFile();
        newer.createNewFile();
        // .nomedia is a third file in the folder, yet only 2 items are expected, so dot files must
        // be left out.
        new File(folder, ".nomedia").createNewFile();
        older.setLastModified(1_000_000_000_000L);
        newer.setLastModified(1_700_000_000_000L);
        // initLaunchSettings sets this on API 29 and below; the tests run on a later SDK.
        LanguageSettings.isLegacyStorage = true;
        // Shared static list, emptied before and after so statuses listed by another test cannot
        // be counted here.
        StatusFolders.statuses = new ArrayList<>();
        try {
            HomeFragment fragment = startTab(0);

            // adapter.items is read instead of getItemCount so each entry can be checked by its
            // file name.
            assertEquals(2, fragment.adapter.items.size());
            assertEquals(newer.getAbsolutePath(), fragment.adapter.items.get(0).fileName);
            assertEquals(older.getAbsolutePath(), fragment.adapter.items.get(1).fileName);
        } finally {
            LanguageSettings.isLegacyStorage = false;
            // Reset as well, so a grant recorded while the tab ran cannot carry into the next
            // test.
            LanguageSettings.statusAccessGranted = false;
            StatusFolders.statuses = new ArrayList<>();
        }
    }

    @Test
    public void statusesTabKeepsAFolderGrantOnlyForTheStatusesFolder() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
        try {
            HomeFragment fragment = startTab(0);
            ShadowActivity activity = shadowOf(fragment.requireActivity());

            // A tree under the same Media folder but not the statuses one, which the fragment must
            // refuse.
            Uri other = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents",
                    "primary:Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images");
            fragment.requireView().findViewById(R.id.btnGrantPermission).performClick();
            Intent picker = activity.getNextStartedActivity();
            assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
            // receiveResult feeds the picker result back as if the user had picked this tree. The
            // refusal must show a MaterialDialog titled permission_denied and store no grant in
            // the default preferences.
            activity.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(other));
            MaterialDialog denied = (MaterialDialog) ShadowDialog.getLatestDialog();
            assertEquals(app.getString(R.string.permission_denied), denied.getTitleView().getText().toString());
            assertFalse(preferences.contains("IsFolderPermissionGranted"));

            Uri statuses = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents",
                    "primary:Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
            fragment.requireView().findViewById(R.id.btnGrantPermission).performClick();
            activity.receiveResult(activity.getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(statuses)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION));
            assertTrue(preferences.getBoolean("IsFolderPermissionGranted", false));
            // The preference keeps the granted tree URI as its string form.
            assertEquals(statuses.toString(), preferences.getString("FolderPermissionGrantedUri", null));
        } finally {
            LanguageSettings.statusAccessGranted = false;
            StatusFolders.statuses = new ArrayList<>();
        }
    }

    /**
     * Adds a new HomeFragment for the given tab to the content view of a bare FragmentActivity.
     * The tab index reaches the fragment only through the TAB argument. commitNow attaches it
     * synchronously, and idling the main looper then runs work the fragment posted while starting.
     * Callers can therefore read its adapter and views at once.
     */
    private static HomeFragment startTab(int tab) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putInt("TAB", tab);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return fragment;
    }
}
