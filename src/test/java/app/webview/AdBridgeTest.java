/*
 * Drives bridge internals directly, with no WebView or network. File save, load and list commands
 * run through BridgeTask. The checksum commands run through DeviceCommandHandler. A launch
 * response is passed to WrappedPayload.handleLaunchResponse, and MRAID script serving is checked
 * on MraidWebClient. Msg puts its arguments into the JSON data of a JsMessage and captures
 * whatever createReply receives, so each test reads its success flag and fields from msg.reply.
 * The launch test changes fields of AdGlobals.manager() and resets them in finally.
 */
package app.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;


import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** AdColony internals: controller file-system and checksum commands, launch response, MRAID script. */
@RunWith(RobolectricTestRunner.class)
public class AdBridgeTest {
    /**
     * Each test gets its own temporary folder, which is deleted afterwards, so files written by
     * one test's commands never reach another.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** A controller message that keeps the reply the code sends back. */
    static final class Msg extends JsMessage {
        /**
         * Stays null until createReply runs. run returns it, so a command that sends no reply
         * makes the following getBoolean throw a NullPointerException.
         */
        JSONObject reply;

        /**
         * Arguments alternate key then value. An odd count leaves the last key without a value and
         * throws ArrayIndexOutOfBoundsException on keysAndValues[i + 1].
         */
        Msg(Object... keysAndValues) throws Exception {
            super(0, new AdJson(), "test");
            for (int i = 0; i < keysAndValues.length; i += 2) {
                data.object.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        }

        /**
         * Keeps the reply's JSON object, then delegates so the normal reply path still runs.
         */
        @Override public JsMessage createReply(AdJson reply) {
            this.reply = reply.object;
            return super.createReply(reply);
        }
    }

    private static JSONObject run(int type, Msg msg) {
        // Calling run() directly instead of starting a thread keeps the command on the test
        // thread, and msg.reply is read right after it returns.
        new BridgeTask(type, new FileHolder(), msg).run();
        return msg.reply;
    }

    @Test
    public void saveWritesUtf8AndFailsInMissingFolder() throws Exception {
        File file = new File(tmp.getRoot(), "a.txt");
        // The é in the data checks that the utf8 encoding writes UTF-8, which reading the file
        // back with Files.readString confirms.
        assertTrue(run(19, new Msg("filepath", file.getPath(), "data", "h\u00e9", "encoding", "utf8")).getBoolean("success"));
        assertEquals("h\u00e9", Files.readString(file.toPath(), StandardCharsets.UTF_8));
        String missing = new File(tmp.getRoot(), "none/b.txt").getPath();
        // A parent folder that doesn't exist must give success false.
        assertFalse(run(19, new Msg("filepath", missing, "data", "x", "encoding", "utf8")).getBoolean("success"));
    }

    @Test
    public void loadReadsUtf8OnlyWhenAskedAndFailsOnMissingFile() throws Exception {
        File file = tmp.newFile("a.txt");
        Files.write(file.toPath(), "h\u00e9".getBytes(StandardCharsets.UTF_8));
        JSONObject utf8 = run(22, new Msg("filepath", file.getPath(), "encoding", "utf8"));
        assertTrue(utf8.getBoolean("success"));
        assertEquals("h\u00e9", utf8.getString("data"));
        assertEquals("h\u00c3\u00a9", run(22, new Msg("filepath", file.getPath())).getString("data"));
        // Appending .gone gives a path that was never created, and loading it must fail.
        assertFalse(run(22, new Msg("filepath", file.getPath() + ".gone")).getBoolean("success"));
    }

    @Test
    public void listNamesEntriesWithFolderFlags() throws Exception {
        tmp.newFile("a.txt");
        tmp.newFolder("sub");
        JSONObject reply = run(21, new Msg("filepath", tmp.getRoot().getPath() + "/"));
        assertTrue(reply.getBoolean("success"));
        JSONArray entries = reply.getJSONArray("entries");
        // Entry order isn't fixed, so names are collected into a map of their is_folder flags and
        // compared as a whole.
        Map<String, Boolean> folders = new HashMap<>();
        for (int i = 0; i < entries.length(); i++) {
            folders.put(entries.getJSONObject(i).getString("filename"), entries.getJSONObject(i).getBoolean("is_folder"));
        }
        assertEquals(Map.of("a.txt", false, "sub", true), folders);
        JSONObject missing = run(21, new Msg("filepath", tmp.getRoot().getPath() + "/none/"));
        assertFalse(missing.getBoolean("success"));
        // A failed listing leaves entries out entirely rather than sending an empty array.
        assertFalse(missing.has("entries"));
    }

    @Test
    public void crc32TakesTheLowByteOfEachCharAsASignedInt() throws Exception {
        Msg msg = new Msg("data", "\u0141"); // low byte 0x41, 'A': CRC32 0xD3D99E8B
        new DeviceCommandHandler(4).handle(msg);
        // getInt returns the stored value as a signed int. The hex literal 0xD3D99E8B is also a
        // negative int in Java, so the two compare directly.
        assertEquals(0xD3D99E8B, msg.reply.getInt("crc32"));
    }

    @Test
    public void sha1AnswersTheHexDigestOfData() throws Exception {
        Msg msg = new Msg("data", "abc");
        new DeviceCommandHandler(5).handle(msg);
        // The expected string is the standard lowercase hex SHA-1 digest of "abc".
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", msg.reply.getString("sha1"));
    }

    @Test
    public void launchResponseWithDisableStatusTurnsTheSdkOff() throws Exception {
        AdManager manager = AdGlobals.manager();
        // The controller file is created in the temporary folder that manager.paths.directory
        // points to below, so the test can see whether the disable branch deletes it.
        File controller = tmp.newFile("7bf3a1e7bbd31e612eda3310c2cdb8075c43c6b5");
        manager.paths.directory = tmp.getRoot().getPath() + "/";
        manager.settings.enabled = true;
        manager.launched = true; // so only the disable branch can switch the SDK off
        manager.controllerInfo = null;
        try {
            // The response is built by hand, marked ok, with a JSON body whose status is disable
            // and which also names a controller url and sha1.
            CountedEntry response = new CountedEntry(new JsMessage(0, new AdJson(), "WebServices.post"), null);
            response.ok = true;
            response.body = "{\"status\":\"disable\",\"controller\":{\"url\":\"https://c.example/c.js\",\"sha1\":\"1\"}}";
            // With status disable, the test expects launchStatus to be recorded, settings.enabled
            // turned off, the controller file deleted and controllerInfo left null, even though
            // the body names a controller.
            new WrappedPayload(new BackgroundTask(manager, 1), 7).handleLaunchResponse(response, response.message, null);
            assertEquals("disable", manager.launchStatus);
            assertFalse(manager.settings.enabled);
            assertFalse(controller.exists());
            assertNull(manager.controllerInfo);
        } finally {
            // These fields are reset in finally, even after a failed assertion, so a later use of
            // AdGlobals.manager() doesn't inherit this test's directory or launch state.
            manager.paths.directory = "";
            manager.settings.enabled = false;
            manager.launched = false;
            manager.launchStatus = manager.controllerUrl = manager.controllerSha1 = "";
        }
    }

    @Test
    public void mraidJsIsServedFromTheControllerScript() throws Exception {
        AdController ad = new AdController(RuntimeEnvironment.getApplication());
        // The non-ASCII é checks that the served bytes are UTF-8 encoded.
        ad.mraidScript = "window.mraid = {v: '\u00e9'};";
        MraidWebClient client = new MraidWebClient(ad, 0);
        // A request for mraid.js is answered from ad.mraidScript as a text/javascript response in
        // UTF-8.
        WebResourceResponse served = client.shouldInterceptRequest(ad, request("https://ads.example/js/mraid.js"));
        assertEquals("text/javascript", served.getMimeType());
        assertEquals("UTF-8", served.getEncoding());
        assertEquals(ad.mraidScript, new String(served.getData().readAllBytes(), StandardCharsets.UTF_8));
        // Any other script, here ad.js on the same host, gets null, which under the WebViewClient
        // contract lets the WebView load it normally.
        assertNull(client.shouldInterceptRequest(ad, request("https://ads.example/js/ad.js")));
    }

    /**
     * A minimal WebResourceRequest that reports only a URL, a GET method and no headers, which is
     * all that shouldInterceptRequest is given here.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return false; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }
}
