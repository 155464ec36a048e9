/*
 * Drives CommunityImagePreviewActivity under Robolectric. With no extras it must finish at once.
 * With a post it must fetch and show the like summary from a local CommunityServer, and send a
 * confirmed report back to that server. The server runs on a free port with the community.json
 * fixture, and the meldelio.server system property points the app's requests at it; both are
 * undone in finally so later tests in the same JVM see neither. Replies arrive off the main
 * thread, so each check polls: sleep, drain the main looper, test again, for at most 200 rounds of
 * 25 ms.
 */
package com.veldevia.meldelio.ui.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.veldevia.meldelio.R;
import com.veldevia.meldelio.model.CImageItem;

import communityserver.CommunityServer;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class CommunityImagePreviewActivityTest {

    @Test
    public void withoutAPostItCloses() {
        // setup() runs create through resume; isFinishing being true means the activity called
        // finish() during those steps because no post extra was given.
        assertTrue(Robolectric.buildActivity(CommunityImagePreviewActivity.class).setup().get().isFinishing());
    }

    @Test
    public void showsTheServersLikeCountAndItsReportConfirmReachesTheServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through server.port().
        CommunityServer server = CommunityServer.start(0, Path.of("stubs/data/community.json"));
        String base = "http://127.0.0.1:" + server.port();
        // Set before the activity is built so the request made on opening goes to the local server
        // and not to the host the app would otherwise use.
        System.setProperty("meldelio.server", base);
        try {
            // A post with a stale count, opened as UserProfileActivity.onItemPreview does: only that
            // opener asks for the summary.
            CImageItem item = new CImageItem();
            // No like count is set on the item, so the 2 likes asserted below can only come from
            // the server's fixture for p1.
            item.id = "p1";
            item.uid = "ben";
            item.author = "Ben Carter";
            Bundle bundle = new Bundle();
            bundle.putSerializable("image_item", item);
            bundle.putInt("parent_activity", 1);
            bundle.putBoolean("refresh_post_summmary", true);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityImagePreviewActivity.class).putExtras(bundle);
            CommunityImagePreviewActivity activity = Robolectric.buildActivity(CommunityImagePreviewActivity.class, intent).setup().get();
            TextView likes = activity.findViewById(R.id.preview_like_summary);
            // Waits at most 200 × 25 ms = 5 s; idleMainLooper runs whatever the response posted to
            // the main thread, which is where the TextView is updated.
            for (int i = 0; i < 200 && !likes.getText().toString().equals("2 likes"); i++) {
                Thread.sleep(25);
                ShadowLooper.idleMainLooper();
            }
            assertEquals("2 likes", likes.getText().toString());

            activity.findViewById(R.id.moreButton).performClick();
            PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
            // The popup is not really shown, so its click listener is taken from the shadow and
            // called with the report item directly; the item is found by using R.string.report as
            // its menu id.
            shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.string.report));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            long reports = 0;
            // The report is checked on the server side: each round re-reads the post summary over
            // HTTP until reports reaches 1, and also drains the main looper so the app's request
            // callback can run.
            for (int i = 0; i < 200 && reports != 1; i++) {
                Thread.sleep(25);
                ShadowLooper.idleMainLooper();
                try (InputStream in = new URL(base + "/api/v1/post/summary?pid=p1").openStream()) {
                    JsonObject summary = JsonParser.parseString(new String(in.readAllBytes())).getAsJsonObject();
                    reports = summary.get("reports").getAsLong();
                }
            }
            assertEquals(1, reports);
        } finally {
            // Cleared before stopping the server, so nothing later in this JVM sends requests to a
            // port that is closed.
            System.clearProperty("meldelio.server");
            server.stop();
        }
    }
}
