/*
 * Runs the community feed against a local CommunityServer, with the backend hosts pointed at it,
 * the app language set to "hi" and a user signed in. It adds the fragment and accepts its start-up
 * dialog. It then checks the saved feed languages, the posts shown, that a like reaches both the
 * server and local data, and that a thumbnail tap opens the preview. The finally block restores
 * every global the test changed.
 */
package app.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import auth.FirebaseUserData;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonParser;
import com.veldevia.meldelio.R;
import com.veldevia.meldelio.model.CImageItem;
import com.veldevia.meldelio.model.LocalData;
import com.veldevia.meldelio.ui.community.CommunityImagePreviewActivity;

import communityserver.CommunityServer;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Path;
import java.util.Set;

import meldelio.StatusFolders;
import settings.LanguageSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CommunityFragmentTest {

    @Test
    public void feedShowsTheAppLanguagesPostsAndASignedInLikeReachesTheServer() throws Exception {
        // Port 0 lets the server take any free port, which port() then reports.
        CommunityServer server = CommunityServer.start(0, Path.of("stubs/data/community.json"));
        String base = "http://127.0.0.1:" + server.port();
        // VolleyHelper.rewrite reads this on every request, so the fragment's backend calls reach
        // the local server.
        System.setProperty("meldelio.server", base);
        LanguageSettings.appLanguage = "hi";
        // Cleared so the fragment starts with no loaded likes or follows.
        StatusFolders.localData = null;
        FirebaseAuth.getInstance().currentUser = new FirebaseUserData("zoe", "Zoe", "zoe@example.com");
        try {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            CommunityFragment fragment = new CommunityFragment();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Polls up to 200 times at 25 ms, about 5 s in all. The main looper is idled each time
            // so that Volley's responses, which are delivered there, get handled.
            for (int i = 0; i < 200 && fragment.loading; i++) {
                Thread.sleep(25);
                ShadowLooper.idleMainLooper();
            }
            // The feed languages saved after the dialog are exactly the app language.
            assertEquals(Set.of("hi"), PreferenceManager.getDefaultSharedPreferences(activity)
                    .getStringSet("community_language_list_new", null));
            assertEquals(3, fragment.items.size());
            CImageItem first = (CImageItem) fragment.items.get(0);
            assertEquals("p4", first.id);
            assertTrue(fragment.items.stream().allMatch(item -> Set.of("p4", "p5", "p6").contains(((CImageItem) item).id)));

            fragment.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.like_icon).performClick();
            long likes = 0;
            // Polls the server's summary for p4 until it reports 3 likes or the 5 s run out.
            for (int i = 0; i < 200 && likes != 3; i++) {
                Thread.sleep(25);
                ShadowLooper.idleMainLooper();
                try (InputStream in = new URL(base + "/api/v1/post/summary?pid=p4").openStream()) {
                    likes = JsonParser.parseString(new String(in.readAllBytes())).getAsJsonObject().get("likes").getAsLong();
                }
            }
            assertEquals(3, likes);
            // The like is also recorded in the stored data for user zoe.
            assertTrue(LocalData.load(RuntimeEnvironment.getApplication(), "zoe").isPostLiked("p4"));

            // A tap on a post's thumbnail opens its preview.
            fragment.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.feed_thumbnails).performClick();
            assertEquals(CommunityImagePreviewActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // A tap on a row that is not bound yet does nothing.
            fragment.adapter.onCreateViewHolder(fragment.recyclerView, 1).itemView.findViewById(R.id.like_icon).performClick();
        } finally {
            // Resets every global so that later tests see the defaults: no user, no local data,
            // "en", no redirect and no running server.
            FirebaseAuth.getInstance().currentUser = null;
            StatusFolders.localData = null;
            LanguageSettings.appLanguage = "en";
            System.clearProperty("meldelio.server");
            server.stop();
        }
    }
}
