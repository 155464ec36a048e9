package communityserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CommunityServerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private CommunityServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * 70 posts: 60 "en", 5 "fr", 5 "de", each with a different like count that does not follow
     * the creation order. Pages of lang=en,fr must hold no "de" post, continue each other without
     * overlap, cover every en/fr post once, and run from most to least liked.
     */
    @Test
    public void feedPagesFilterLanguagesAndSortBestByLikes() throws IOException {
        List<Map<String, Object>> posts = new ArrayList<>();
        Set<String> wanted = new HashSet<>();
        for (int i = 0; i < 70; i++) {
            String language = i < 60 ? "en" : i < 65 ? "fr" : "de";
            String id = language + "-" + i;
            if (!language.equals("de")) {
                wanted.add(id);
            }
            posts.add(Map.of("id", id, "uid", "ann", "tags", "#t", "language", language, "image", "a.png",
                    "created", Instant.parse("2024-01-01T00:00:00Z").plusSeconds(60L * i).toString(),
                    "likes", (i * 37) % 101));
        }
        start(posts);

        JsonArray first = getArray("/api/v1/posts?lang=en,fr&page=0&category=best&filteredLangs");
        JsonArray second = getArray("/api/v1/posts?lang=en,fr&page=1&category=best&filteredLangs");
        assertEquals(50, first.size());
        assertEquals(15, second.size());
        assertEquals(0, getArray("/api/v1/posts?lang=en,fr&page=2&category=best").size());

        List<String> seen = new ArrayList<>();
        long previousLikes = Long.MAX_VALUE;
        JsonArray both = new JsonArray();
        both.addAll(first);
        both.addAll(second);
        for (JsonElement element : both) {
            String id = element.getAsJsonObject().get("id").getAsString();
            long likes = element.getAsJsonObject().get("likes").getAsLong();
            assertTrue("language not asked for: " + id, !id.startsWith("de-"));
            assertTrue("not ordered by likes at " + id, likes < previousLikes);
            previousLikes = likes;
            seen.add(id);
        }
        assertEquals("pages overlap", seen.size(), new HashSet<>(seen).size());
        assertEquals(wanted, new HashSet<>(seen));

        JsonArray newest = getArray("/api/v1/posts?lang=de&page=0&category=new");
        assertEquals("de-69", newest.get(0).getAsJsonObject().get("id").getAsString());
    }

    /** Likes and unlikes count once per user; blank tokens and unknown posts are refused. */
    @Test
    public void likeAndUnlikeChangeTheSummaryCount() throws IOException {
        start(List.of(Map.of("id", "p1", "uid", "ann", "tags", "", "language", "en", "image", "a.png",
                "created", "2024-01-01T00:00:00Z", "likes", 3, "likers", List.of("ann"))));

        assertEquals(3, likes());
        assertEquals(200, post("/api/v1/submit/post/like", "token=bob&pid=p1&operation=like"));
        assertEquals(4, likes());
        assertEquals(200, post("/api/v1/submit/post/like", "token=bob&pid=p1&operation=like"));
        assertEquals(4, likes());
        assertEquals(200, post("/api/v1/submit/post/like", "token=ann&pid=p1&operation=unlike"));
        assertEquals(3, likes());
        assertEquals(200, post("/api/v1/submit/post/like", "token=ann&pid=p1&operation=unlike"));
        assertEquals(3, likes());
        JsonArray likers = getArray("/api/v1/post/likes?pid=p1");
        assertEquals(1, likers.size());
        assertEquals("bob", likers.get(0).getAsJsonObject().get("uid").getAsString());

        assertEquals(401, post("/api/v1/submit/post/like", "token=+&pid=p1&operation=like"));
        assertEquals(401, post("/api/v1/submit/post/like", "pid=p1&operation=like"));
        assertEquals(3, likes());
        assertEquals(404, post("/api/v1/submit/post/like", "token=bob&pid=nope&operation=like"));
        assertEquals(404, connect("/api/v1/post/summary?pid=nope").getResponseCode());
    }

    private void start(List<Map<String, Object>> posts) throws IOException {
        Map<String, Object> data = Map.of("users", List.of(Map.of("uid", "ann", "name", "Ann")), "posts", posts);
        Path file = folder.newFile("community.json").toPath();
        Files.writeString(file, new Gson().toJson(data));
        server = CommunityServer.start(0, file);
    }

    private long likes() throws IOException {
        HttpURLConnection connection = connect("/api/v1/post/summary?pid=p1");
        assertEquals(200, connection.getResponseCode());
        return JsonParser.parseString(read(connection.getInputStream())).getAsJsonObject().get("likes").getAsLong();
    }

    private JsonArray getArray(String path) throws IOException {
        HttpURLConnection connection = connect(path);
        assertEquals(200, connection.getResponseCode());
        return JsonParser.parseString(read(connection.getInputStream())).getAsJsonArray();
    }

    private int post(String path, String form) throws IOException {
        HttpURLConnection connection = connect(path);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return connection.getResponseCode();
    }

    private HttpURLConnection connect(String path) throws IOException {
        return (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + path).openConnection();
    }

    private static String read(InputStream in) throws IOException {
        try (in) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
