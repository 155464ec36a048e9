/*
 * Checks that a request queued through VolleyHelper goes to the server named by the
 * meldelio.server system property, even though its URL names another host. The path and query are
 * kept, and the reply comes from a local CommunityServer. The answer is held in an AtomicReference
 * because the listeners run on the main thread while the test thread polls.
 */
package network;

import static org.junit.Assert.assertTrue;

import com.android.volley.toolbox.StringRequest;

import communityserver.CommunityServer;

import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class VolleyHelperTest {

    @Test
    public void backendRequestsReachTheServerNamedByTheSetting() throws Exception {
        CommunityServer server = CommunityServer.start(0, Path.of("stubs/data/community.json"));
        System.setProperty("meldelio.server", "http://127.0.0.1:" + server.port());
        try {
            AtomicReference<String> answer = new AtomicReference<>();
            VolleyHelper.getInstance(RuntimeEnvironment.getApplication()).addToRequestQueue(new StringRequest(
                    "https://backend.example/api/v1/user/profile?uid=ben", answer::set,
                    error -> answer.set("error: " + error)));
            // At most 200 × 25 ms; idling the main looper delivers the listener call.
            for (int i = 0; i < 200 && answer.get() == null; i++) {
                Thread.sleep(25);
                ShadowLooper.idleMainLooper();
            }
            // Only the local server's fixture can answer this uid with that name, so a match
            // proves the host was replaced.
            assertTrue(answer.get(), answer.get().contains("\"name\":\"Ben Carter\""));
        } finally {
            System.clearProperty("meldelio.server");
            server.stop();
        }
    }
}
