/*
 * A stand-in for the Meldelio community web backend (backend.example / api.example), which can't
 * be had here. It serves the endpoints the app calls from an in-memory store seeded from a JSON
 * data file, plus the image files in the "images" folder next to that file.
 */
package communityserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class CommunityServer {
    /** Posts per page of /api/v1/posts and /api/v1/user/posts; pages count from 0. */
    public static final int PAGE_SIZE = 50;

    static final class User {
        String uid, name, description, thumbnail;
    }

    /** created is an ISO-8601 instant; image names are files in the images folder (or full URLs). */
    static final class Post {
        String id, uid, tags, language, created, image, smallImage, mediumImage;
        long likes;
        LinkedHashSet<String> likers = new LinkedHashSet<>();
        transient long time;
        transient Map<String, String> reports;
    }

    /** The data file: follows maps a uid to the uids it follows; a banner is a NotificationBanner plus lang. */
    static final class Data {
        List<User> users = new ArrayList<>();
        List<Post> posts = new ArrayList<>();
        Map<String, LinkedHashSet<String>> follows = new HashMap<>();
        List<JsonObject> banners = new ArrayList<>();
    }

    /** A CImageItem as the app reads it. */
    static final class Item {
        String id, uid, tags, author, url, smallSizeUrl, mediumSizeUrl;
        long likes;
    }

    /** A PostSummary, plus the number of users who reported the post. */
    static final class Summary {
        String id;
        long likes, reports;
    }

    /** A UserProfile as the app reads it. */
    static final class Profile {
        String uid, name, description, thumbnail;
        long postsCount, followerCount, followingCount;
    }

    /** A failed request: the HTTP status and a short message. */
    static final class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static final Comparator<Post> NEWEST = Comparator.comparingLong((Post p) -> p.time).reversed()
            .thenComparing(p -> p.id);
    static final Comparator<Post> BEST = Comparator.comparingLong((Post p) -> p.likes).reversed()
            .thenComparing(NEWEST);

    // The state. There is no executor, so requests run one at a time on the dispatcher thread.
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Post> posts = new LinkedHashMap<>();
    private final Map<String, LinkedHashSet<String>> following;
    /** Banners by language, without their lang field. */
    private final Map<String, List<JsonObject>> banners = new HashMap<>();
    private final Path imageDir;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer server;

    private CommunityServer(int port, Path dataFile) throws IOException {
        Data data = gson.fromJson(Files.readString(dataFile, StandardCharsets.UTF_8), Data.class);
        data.users.forEach(user -> users.put(user.uid, user));
        for (Post post : data.posts) {
            user(post.uid);
            post.time = Instant.parse(post.created).toEpochMilli();
            post.likes = Math.max(post.likes, post.likers.size());
            post.reports = new HashMap<>();
            posts.put(post.id, post);
        }
        following = data.follows;
        following.forEach((uid, followed) -> followed.forEach(this::user));
        following.keySet().forEach(this::user);
        for (JsonObject banner : data.banners) {
            String lang = banner.remove("lang").getAsString();
            banners.computeIfAbsent(lang, key -> new ArrayList<>()).add(banner);
        }
        imageDir = dataFile.toAbsolutePath().normalize().getParent().resolve("images");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on 127.0.0.1; port 0 picks any free port. */
    public static CommunityServer start(int port, Path dataFile) throws IOException {
        return new CommunityServer(port, dataFile);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: CommunityServer PORT DATA_FILE.json");
            System.exit(2);
        }
        CommunityServer server = start(Integer.parseInt(args[0]), Path.of(args[1]));
        System.out.println("Community server on http://127.0.0.1:" + server.port());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/images/")) {
                sendImage(exchange, path.substring("/images/".length()));
                return;
            }
            boolean post = exchange.getRequestMethod().equals("POST");
            if (!post && path.startsWith("/api/v1/submit/")) {
                throw new Failure(405, "submit endpoints take a POST form");
            }
            Map<String, String> params = parse(post ? new String(exchange.getRequestBody().readAllBytes(),
                    StandardCharsets.UTF_8) : exchange.getRequestURI().getRawQuery());
            sendJson(exchange, 200, answer(path, params, base(exchange)));
        } catch (RuntimeException e) {
            // Bad numbers and bad %-escapes are the client's fault (400); anything else is ours.
            JsonObject error = new JsonObject();
            error.addProperty("error", e instanceof Failure ? e.getMessage() : e.toString());
            sendJson(exchange, e instanceof Failure failure ? failure.status
                    : e instanceof IllegalArgumentException ? 400 : 500, error);
        }
    }

    private Object answer(String path, Map<String, String> params, String base) {
        switch (path) {
            case "/api/admin/get_notification_banner.php":
                return banners.getOrDefault(field(params, "lang"), List.of());
            case "/api/v1/posts":
                Set<String> languages = Stream.of(field(params, "lang").split(",")).map(String::trim)
                        .collect(Collectors.toSet());
                return items(page(posts.values().stream().filter(p -> languages.contains(p.language))
                        .sorted("best".equals(params.get("category")) ? BEST : NEWEST), params), base);
            case "/api/v1/user/posts":
                return items(page(postsOf(field(params, "uid")).stream(), params), base);
            case "/api/v1/post/summary":
                return summary(post(field(params, "pid")));
            case "/api/v1/user/profile":
                return profile(user(field(params, "uid")), base);
            case "/api/v1/post/likes":
                return profiles(post(field(params, "pid")).likers, base);
            case "/api/v1/user/followers":
                return profiles(followers(field(params, "uid")), base);
            case "/api/v1/user/following":
                return profiles(following(field(params, "uid")), base);
            case "/api/v1/submit/post/like":
                return summary(like(userForToken(params.get("token")), post(field(params, "pid")),
                        field(params, "operation")));
            case "/api/v1/submit/user/follow":
                return profile(follow(userForToken(params.get("token")), user(field(params, "followingUserId")),
                        field(params, "operation")), base);
            case "/api/v1/submit/post/report":
                return summary(report(post(field(params, "pid")), field(params, "uid"), field(params, "type"),
                        field(params, "entity")));
            case "/api/v1/submit/user/profile":
                return profile(editProfile(userForToken(params.get("token")), field(params, "name"),
                        field(params, "description"), field(params, "thumbnail")), base);
            case "/stub/signin": // the sign-in stand-in's user, as the backend knows it from Firebase Auth
                return profile(signIn(field(params, "uid"), field(params, "name")), base);
            default:
                throw new Failure(404, "no such endpoint " + path);
        }
    }

    // The store.

    /** The user named by a token (the sign-in stand-in's id token is the uid), added on first use. */
    private User userForToken(String token) {
        if (token == null || token.isBlank()) {
            throw new Failure(401, "missing token");
        }
        return users.computeIfAbsent(token, uid -> {
            User user = new User();
            user.uid = user.name = uid;
            user.description = user.thumbnail = "";
            return user;
        });
    }

    /** A user new to the store takes the display name given at sign-in; a known one stays as it is. */
    private User signIn(String uid, String name) {
        boolean known = users.containsKey(uid);
        User user = userForToken(uid);
        if (!known && !name.isBlank()) {
            user.name = name;
        }
        return user;
    }

    private User user(String uid) {
        return find(users, uid, "user");
    }

    private Post post(String pid) {
        return find(posts, pid, "post");
    }

    private static <T> T find(Map<String, T> map, String id, String what) {
        T found = map.get(id);
        if (found == null) {
            throw new Failure(404, "unknown " + what + " " + id);
        }
        return found;
    }

    private List<Post> postsOf(String uid) {
        user(uid);
        return posts.values().stream().filter(p -> p.uid.equals(uid)).sorted(NEWEST).collect(Collectors.toList());
    }

    private Set<String> followers(String uid) {
        user(uid);
        return following.keySet().stream().filter(follower -> following.get(follower).contains(uid))
                .collect(Collectors.toCollection(LinkedHashSet::new));
    }

    private Set<String> following(String uid) {
        user(uid);
        return following.getOrDefault(uid, new LinkedHashSet<>());
    }

    private Post like(User user, Post post, String operation) {
        boolean like = isOn(operation, "like", "unlike");
        if (like ? post.likers.add(user.uid) : post.likers.remove(user.uid)) {
            post.likes += like ? 1 : -1;
        }
        return post;
    }

    private User follow(User user, User target, String operation) {
        if (user == target) {
            throw new Failure(400, "a user cannot follow themselves");
        }
        Set<String> followed = following.computeIfAbsent(user.uid, uid -> new LinkedHashSet<>());
        if (isOn(operation, "follow", "unfollow")) {
            followed.add(target.uid);
        } else {
            followed.remove(target.uid);
        }
        return target;
    }

    /** Records a report (reporter uid to type); each reporter counts once. */
    private Post report(Post post, String uid, String type, String entity) {
        if (!entity.equals("post")) {
            throw new Failure(400, "only posts can be reported");
        }
        post.reports.put(uid.isBlank() ? "anonymous" : uid, type);
        return post;
    }

    private User editProfile(User user, String name, String description, String thumbnail) {
        if (!name.isBlank()) {
            user.name = name;
        }
        user.description = description;
        user.thumbnail = thumbnail;
        return user;
    }

    private static boolean isOn(String operation, String on, String off) {
        if (!operation.equals(on) && !operation.equals(off)) {
            throw new Failure(400, "operation must be " + on + " or " + off);
        }
        return operation.equals(on);
    }

    // The responses.

    private static List<Post> page(Stream<Post> posts, Map<String, String> params) {
        int page = Integer.parseInt(params.getOrDefault("page", "0"));
        if (page < 0) {
            throw new Failure(400, "page must not be negative");
        }
        return posts.skip((long) page * PAGE_SIZE).limit(PAGE_SIZE).collect(Collectors.toList());
    }

    private List<Item> items(List<Post> posts, String base) {
        return posts.stream().map(post -> {
            Item item = new Item();
            item.id = post.id;
            item.uid = post.uid;
            item.tags = post.tags;
            item.author = users.get(post.uid).name;
            item.url = imageUrl(base, post.image);
            item.smallSizeUrl = imageUrl(base, post.smallImage == null ? post.image : post.smallImage);
            item.mediumSizeUrl = imageUrl(base, post.mediumImage == null ? post.image : post.mediumImage);
            item.likes = post.likes;
            return item;
        }).collect(Collectors.toList());
    }

    private static Summary summary(Post post) {
        Summary summary = new Summary();
        summary.id = post.id;
        summary.likes = post.likes;
        summary.reports = post.reports.size();
        return summary;
    }

    private Profile profile(User user, String base) {
        Profile profile = new Profile();
        profile.uid = user.uid;
        profile.name = user.name;
        profile.description = user.description;
        profile.thumbnail = imageUrl(base, user.thumbnail);
        profile.postsCount = postsOf(user.uid).size();
        profile.followerCount = followers(user.uid).size();
        profile.followingCount = following(user.uid).size();
        return profile;
    }

    private List<Profile> profiles(Set<String> uids, String base) {
        return uids.stream().map(uid -> profile(users.get(uid), base)).collect(Collectors.toList());
    }

    /** A bare file name becomes a URL of this server's /images/; full URLs and "" stay as they are. */
    private static String imageUrl(String base, String name) {
        return name == null || name.isEmpty() || name.contains("://") ? name : base + "/images/" + name;
    }

    private static String base(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return "http://" + (host == null ? "127.0.0.1:" + exchange.getLocalAddress().getPort() : host);
    }

    private static String field(Map<String, String> params, String name) {
        String value = params.get(name);
        if (value == null) {
            throw new Failure(400, "missing field " + name);
        }
        return value;
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> params = new HashMap<>();
        for (String pair : form == null || form.isEmpty() ? new String[0] : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    private void sendImage(HttpExchange exchange, String name) throws IOException {
        Path file = imageDir.resolve(name).normalize();
        if (!imageDir.equals(file.getParent()) || !Files.isRegularFile(file)) {
            throw new Failure(404, "no such image " + name);
        }
        String type = Files.probeContentType(file);
        send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
    }

    private void sendJson(HttpExchange exchange, int status, Object body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
