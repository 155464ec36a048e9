/*
 * Checks two things about UserProfileActivity. With no uid extra it finishes, even with a
 * signed-in user. With a uid it loads the profile from a local CommunityServer, and a follow by
 * the signed-in user raises the follower count both on the server and on screen. The signed-in
 * user, the LocalData loaded for it, the server and the meldelio.server property are all global
 * state. Each is set before the activity starts and reset in finally.
 */
package com.veldevia.meldelio.ui.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import auth.FirebaseUserData;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonParser;
import com.veldevia.meldelio.R;
import com.veldevia.meldelio.model.LocalData;

import communityserver.CommunityServer;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Path;

import meldelio.StatusFolders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UserProfileActivityTest {

    @Test
    public void withoutAUserItClosesEvenWhenSignedIn() {
        // A user is signed in so that finishing can only come from the missing uid extra, not from
        // being signed out.
        FirebaseAuth.getInstance().currentUser = new FirebaseUserData("zoe", "Zoe", "zoe@example.com");
        try {
            assertTrue(Robolectric.buildActivity(UserProfileActivity.class).setup().get().isFinishing());
        } finally {
            FirebaseAuth.getInstance().currentUser = null;
        }
    }

    @Test
    public void showsTheProfileFromTheServerAndASignedInFollowRaisesItsFollowers() throws Exception {
        CommunityServer server = CommunityServer.start(0, Path.of("stubs/data/community.json"));
        String base = "http://127.0.0.1:" + server.port();
        System.setProperty("meldelio.server", base);
        FirebaseAuth.getInstance().currentUser = new FirebaseUserData("zoe", "Zoe", "zoe@example.com");
        // StatusFolders.localData is global, so it is loaded for the same uid as the signed-in
        // user and cleared in finally.
        StatusFolders.localData = LocalData.load(RuntimeEnvironment.getApplication(), "zoe");
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserProfileActivity.class).putExtra("uid", "ben");
            UserProfileActivity activity = Robolectric.buildActivity(UserProfileActivity.class, intent).setup().get();
            TextView name = activity.findViewById(R.id.profileName);
            // Waits until the name is shown and isLoading has dropped, so the counts below are
            // read after the whole profile has loaded rather than after its first field; at most
            // 200 × 25 ms.
            for (int i = 0; i < 200 && (name.getText().length() == 0 || activity.isLoading); i++) {
                Thread.sleep(25);
                ShadowLooper.idleMainLooper();
            }
            assertEquals("Ben Carter", name.getText().toString());
            // These counts come from the community.json fixture for this uid: 2 posts, 2
            // followers, 1 following.
            assertEquals("2", ((TextView) activity.findViewById(R.id.postsCount)).getText().toString());
            assertEquals("2", ((TextView) activity.findViewById(R.id.follower_count)).getText().toString());
            assertEquals("1", ((TextView) activity.findViewById(R.id.following_count)).getText().toString());

            // The click sends the follow; the loop then reads followerCount from the server until
            // it is 3, one more than the fixture's 2.
            activity.findViewById(R.id.preview_follow).performClick();
            long followers = 0;
            for (int i = 0; i < 200 && followers != 3; i++) {
                Thread.sleep(25);
                ShadowLooper.idleMainLooper();
                try (InputStream in = new URL(base + "/api/v1/user/profile?uid=ben").openStream()) {
                    followers = JsonParser.parseString(new String(in.readAllBytes())).getAsJsonObject()
                            .get("followerCount").getAsLong();
                }
            }
            assertEquals(3, followers);
            // Read after the loop: the on-screen count must also have moved to 3, so the activity
            // updates its own view after the follow instead of keeping the loaded value.
            assertEquals("3", ((TextView) activity.findViewById(R.id.follower_count)).getText().toString());
        } finally {
            FirebaseAuth.getInstance().currentUser = null;
            StatusFolders.localData = null;
            System.clearProperty("meldelio.server");
            server.stop();
        }
    }
}
