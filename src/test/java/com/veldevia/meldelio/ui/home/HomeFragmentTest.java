package com.veldevia.meldelio.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.veldevia.meldelio.model.StatusContent;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void savedTabListsSavedStatusesNewestFirstAndTapOpensThePreview() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        File saved = new File(app.getFilesDir(), "MeldeLio/Saved");
        saved.mkdirs();
        // The older file is made first, so the folder itself lists it first.
        File older = new File(saved, "older.jpg"), newer = new File(saved, "newer.mp4");
        older.createNewFile();
        newer.createNewFile();
        older.setLastModified(1_000_000_000_000L);
        newer.setLastModified(1_700_000_000_000L);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putInt("TAB", 1);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();

        assertEquals(2, fragment.adapter.getItemCount());
        fragment.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();

        ShadowActivity.IntentForResult preview = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PreviewImageActivity.class.getName(), preview.intent.getComponent().getClassName());
        StatusContent status = (StatusContent) preview.intent.getSerializableExtra("status_item");
        assertEquals(newer.getAbsolutePath(), status.fileName);
        assertEquals(1, preview.intent.getIntExtra("parent_screen", -1));
    }
}
