/*
 * Checks PreviewImageActivity's save of a status given as a content URI. On success, the bytes
 * read through the ContentResolver are copied into filesDir/MeldeLio/Saved under the document's
 * file name, and leaving reports the save to the caller. When reading fails, the save button stays
 * shown. Robolectric's shadow resolver serves each URI from a registered InputStream supplier, so
 * no real provider is needed.
 */
package com.veldevia.meldelio.ui.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.veldevia.meldelio.R;
import com.veldevia.meldelio.model.StatusContent;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreviewImageActivityTest {

    /** A status as the statuses tab lists it on scoped storage: a document of the granted tree. */
    static final String STATUS = "content://com.android.externalstorage.documents/tree/"
            + "primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses/document/"
            + "primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses%2Fstatus1.jpg";

    @Test
    public void saveCopiesTheStatusIntoTheSavedFolderAndReportsItSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        byte[] bytes = {1, 2, 3, 4, 5};
        // The supplier gives a new stream on every call, so the activity may open the URI more
        // than once and still read all five bytes.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(Uri.parse(STATUS), () -> new ByteArrayInputStream(bytes));
        Intent intent = new Intent(app, PreviewImageActivity.class)
                .putExtra("status_item", new StatusContent(STATUS, "image/jpeg", 1L))
                .putExtra("parent_screen", 0);
        PreviewImageActivity activity = Robolectric.buildActivity(PreviewImageActivity.class, intent).setup().get();

        View save = activity.findViewById(R.id.save);
        assertEquals(View.VISIBLE, save.getVisibility());
        save.performClick();
        // The saved name is the last segment of the decoded document id:
        // ...%2F.Statuses%2Fstatus1.jpg decodes to .../.Statuses/status1.jpg, so the copy is
        // status1.jpg.
        File copy = new File(app.getFilesDir(), "MeldeLio/Saved/status1.jpg");
        assertArrayEquals(bytes, Files.readAllBytes(copy.toPath()));

        // Leaving after a save must finish with RESULT_OK and item_saved true in the result
        // intent.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("item_saved", false));
    }

    @Test
    public void aStatusThatCannotBeReadStaysUnsaved() {
        Application app = RuntimeEnvironment.getApplication();
        // The stream throws on its first read, so any attempt to copy the status fails.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(Uri.parse(STATUS), () -> new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("status removed");
            }
        });
        Intent intent = new Intent(app, PreviewImageActivity.class)
                .putExtra("status_item", new StatusContent(STATUS, "image/jpeg", 1L))
                .putExtra("parent_screen", 0);
        PreviewImageActivity activity = Robolectric.buildActivity(PreviewImageActivity.class, intent).setup().get();

        View save = activity.findViewById(R.id.save);
        save.performClick();
        // Still visible after the click, which shows the failed copy did not mark the status
        // saved.
        assertEquals(View.VISIBLE, save.getVisibility());
    }
}
