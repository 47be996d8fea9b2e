/*
 * Stand-in server (stubs/): a small local REST server that takes the place of the app's API host
 * (and of the real-time chat service, see PubSub). It keeps the organisation, users (passwords,
 * two-factor secrets), channels, stories, posts, comments, reactions, chats, notes, tags and
 * uploaded files in memory, loaded from a seed file (stubs/seed.json), and computes every answer
 * from that state and the request. Listens on the loopback interface only.
 *
 *   java ... io.brasarel.stubserver.StubServer PORT SEED   (PORT 0 = any free port)
 */
package io.brasarel.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.brasarel.stubserver.Http.ApiError;
import io.brasarel.stubserver.Http.Part;
import io.brasarel.stubserver.Http.Req;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    static final List<String> REACTIONS = List.of("like", "love", "haha", "wow", "sad", "angry");
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private HttpServer http;
    private IdentityProvider idp;
    private final Object lock = new Object();
    private final PubSub bus = new PubSub();
    private final List<Route> routes = new ArrayList<>();
    private final AtomicLong ids = new AtomicLong(100000);

    // state
    private JsonObject organisation = new JsonObject();
    /**
     * These default keys, or the seed's pubnub keys, are only handed to the client with the chat
     * list and nothing here checks them. On PubNub, by contrast, the publish and subscribe keys
     * name a keyset issued to an account, and each publish or subscribe request carries them.
     */
    private String publishKey = "pub-local", subscribeKey = "sub-local";
    private final Map<Long, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new LinkedHashMap<>();
    private final Map<String, Long> magicLinks = new LinkedHashMap<>();
    private final Map<Long, JsonObject> channels = new LinkedHashMap<>();
    private final Map<Long, JsonObject> stories = new LinkedHashMap<>();
    private final Map<Long, JsonObject> posts = new LinkedHashMap<>();
    private final Map<Long, Map<Long, String>> postReactions = new LinkedHashMap<>();
    private final Map<Long, JsonObject> comments = new LinkedHashMap<>();
    private final Map<Long, Set<Long>> commentLikes = new LinkedHashMap<>();
    private final Map<Long, JsonObject> chats = new LinkedHashMap<>();
    private final Map<Long, JsonObject> chatItems = new LinkedHashMap<>();
    private final List<JsonObject> notes = new ArrayList<>();
    private final List<JsonObject> tags = new ArrayList<>();
    private final Map<Long, JsonObject> files = new LinkedHashMap<>();
    private final Map<Long, byte[]> fileData = new LinkedHashMap<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final List<JsonObject> inAppMessages = new ArrayList<>();

    private StubServer(int port, JsonObject seed) throws IOException {
        load(seed);
        routes();
        listen(port);
    }

    private void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on the given port (0 = a free one) with the state of the seed file. */
    public static StubServer start(int port, Path seedFile) throws IOException {
        return new StubServer(port, JsonParser.parseString(Files.readString(seedFile)).getAsJsonObject());
    }

    public static StubServer start(int port, String seedJson) throws IOException {
        return new StubServer(port, JsonParser.parseString(seedJson).getAsJsonObject());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Base URL to set as the app's API host, e.g. http://127.0.0.1:8080 */
    public String url() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port();
    }

    public void stop() {
        http.stop(0);
        if (idp != null) idp.stop();
    }

    /** After stop(): listens again on the same port with the state it had, as a server back from a restart. */
    public void restart() throws IOException {
        listen(port());
    }

    /** The magic-link token last sent to an email address (the mail a real server would send). */
    public String magicLinkFor(String email) {
        synchronized (lock) {
            String found = null;
            for (Map.Entry<String, Long> e : magicLinks.entrySet()) {
                JsonObject u = users.get(e.getValue());
                if (u != null && email.equalsIgnoreCase(str(u, "email"))) found = e.getKey();
            }
            return found;
        }
    }

    /** When (ms) a chat client last began a subscription to a bus channel (0: never); it gets what is published there after. */
    public long subscriberJoined(String channel) {
        return bus.joinedAt(channel);
    }

    /** The password in the registration mail to an email address (null: no such user). */
    public String passwordMailedTo(String email) {
        synchronized (lock) {
            JsonObject u = userByEmail(email);
            return u == null ? null : str(u, "password");
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path seed = Path.of(args.length > 1 ? args[1] : "stubs/seed.json");
        StubServer s = start(port, seed);
        System.out.println("Stub server listening on " + s.url() + " (seed " + seed + ")");
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ seed

    private void load(JsonObject seed) {
        if (seed.has("organisation")) organisation = seed.getAsJsonObject("organisation");
        if (seed.has("pubnub")) {
            JsonObject p = seed.getAsJsonObject("pubnub");
            publishKey = str(p, "publishKey");
            subscribeKey = str(p, "subscribeKey");
        }
        for (JsonObject u : list(seed, "users")) users.put(lng(u, "id"), u);
        for (JsonObject c : list(seed, "channels")) channels.put(lng(c, "id"), c);
        for (JsonObject s : list(seed, "stories")) stories.put(lng(s, "id"), s);
        for (JsonObject p : list(seed, "posts")) {
            posts.put(lng(p, "id"), p);
            if (p.has("reactions")) {
                Map<Long, String> r = new LinkedHashMap<>();
                p.getAsJsonObject("reactions").entrySet().forEach(e -> r.put(Long.parseLong(e.getKey()), e.getValue().getAsString()));
                postReactions.put(lng(p, "id"), r);
                p.remove("reactions");
            }
        }
        for (JsonObject c : list(seed, "comments")) {
            comments.put(lng(c, "id"), c);
            Set<Long> likes = new HashSet<>();
            if (c.has("likes")) c.getAsJsonArray("likes").forEach(x -> likes.add(x.getAsLong()));
            c.remove("likes");
            commentLikes.put(lng(c, "id"), likes);
        }
        for (JsonObject c : list(seed, "chats")) chats.put(lng(c, "chatId"), c);
        notes.addAll(list(seed, "notes"));
        tags.addAll(list(seed, "tags"));
        inAppMessages.addAll(list(seed, "inAppMessages"));
        for (JsonObject f : list(seed, "files")) {
            // a seed file is a tone made here (16-bit mono PCM WAV), served under /files/{id}
            JsonObject tone = f.getAsJsonObject("tone");
            byte[] wav = toneWav(tone.get("hz").getAsInt(), tone.get("ms").getAsInt());
            f.addProperty("size", wav.length);
            f.addProperty("duration", tone.get("ms").getAsInt());
            f.remove("tone");
            files.put(lng(f, "id"), f);
            fileData.put(lng(f, "id"), wav);
        }
        long max = 0;
        for (Map<Long, JsonObject> m : List.of(users, channels, stories, posts, comments, chats)) {
            for (Long id : m.keySet()) max = Math.max(max, id);
        }
        for (JsonObject n : notes) max = Math.max(max, lng(n, "id"));
        ids.set(Math.max(ids.get(), max + 1));
    }

    /** A sine tone of [hz] for [ms] as an 8 kHz 16-bit mono PCM WAV file. */
    static byte[] toneWav(int hz, int ms) {
        int rate = 8000, samples = rate * ms / 1000, data = samples * 2;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + data).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + data).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(data);
        for (int i = 0; i < samples; i++) b.putShort((short) (8000 * Math.sin(2 * Math.PI * hz * i / rate)));
        return b.array();
    }

    private static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (o.has(key)) o.getAsJsonArray(key).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    // ------------------------------------------------------------------ http

    private interface Handler {
        JsonElement handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final boolean open;
        final Handler handler;

        Route(String method, String path, boolean open, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile("^" + path.replaceAll("\\{[a-zA-Z]+\\}", "([^/]+)") + "/?$");
            this.open = open;
            this.handler = handler;
        }
    }

    private void on(String method, String path, Handler h) {
        routes.add(new Route(method, path, false, h));
    }

    private void open(String method, String path, Handler h) {
        routes.add(new Route(method, path, true, h));
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonElement out;
        byte[] raw = null;
        String rawType = null;
        try {
            String path = ex.getRequestURI().getPath().replace('\\', '/').replaceAll("/+", "/");
            int version = 3;
            Matcher vm = Pattern.compile("^/api/v(\\d+)(/.*)?$").matcher(path);
            if (vm.matches()) {
                version = Integer.parseInt(vm.group(1));
                path = vm.group(2) == null ? "/" : vm.group(2);
            }
            Req req = new Req(ex, path, version);
            if (path.startsWith("/files/")) {
                long id = Long.parseLong(path.substring(7).split("/")[0]);
                synchronized (lock) {
                    raw = fileData.get(id);
                    if (raw == null) throw new ApiError(404, "Not found", "This item is not found");
                    rawType = str(files.get(id), "mime");
                }
                out = null;
            } else {
                Route route = null;
                boolean pathKnown = false;
                for (Route rt : routes) {
                    Matcher m = rt.pattern.matcher(path);
                    if (!m.matches()) continue;
                    pathKnown = true;
                    if (!rt.method.equals(req.method)) continue;
                    route = rt;
                    req.params = new String[m.groupCount()];
                    for (int i = 0; i < m.groupCount(); i++) req.params[i] = m.group(i + 1);
                    break;
                }
                if (route == null) {
                    throw pathKnown ? new ApiError(405, "Method not allowed", req.method + " " + path)
                            : new ApiError(404, "Not found", "No such endpoint: " + path);
                }
                if (!route.open) authenticate(req);
                out = route.handler.handle(req);
                if (out == null) status = 204;
            }
        } catch (ApiError e) {
            status = e.status;
            out = e.body();
        } catch (Exception e) {
            status = 500;
            JsonObject o = new JsonObject();
            o.addProperty("code", "Error");
            o.addProperty("message", String.valueOf(e));
            out = o;
        }
        if (raw == null) {
            raw = out == null ? new byte[0] : GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
            rawType = "application/json; charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", rawType == null ? "application/octet-stream" : rawType);
        ex.sendResponseHeaders(status, status == 204 ? -1 : raw.length);
        if (status != 204) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(raw);
            }
        }
        ex.close();
    }

    private void authenticate(Req r) {
        String token = r.header("x-brasarel-token");
        if (token == null || token.isBlank()) throw new ApiError(401, "Error", "token missing");
        synchronized (lock) {
            Long uid = tokens.get(token);
            if (uid == null) throw new ApiError(401, "Unauthorized", "token invalid");
            r.userId = uid;
        }
    }

    // ------------------------------------------------------------------ helpers

    static String date(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    static String now() {
        return date(System.currentTimeMillis());
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static long lng(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    private static boolean bool(JsonObject o, String k, boolean def) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? def : e.getAsBoolean();
    }

    private static JsonObject paged(List<? extends JsonElement> all, int offset, int limit) {
        JsonObject o = new JsonObject();
        JsonArray data = new JsonArray();
        for (int i = Math.max(0, offset); i < all.size() && i < offset + limit; i++) data.add(all.get(i));
        o.addProperty("count", all.size());
        o.addProperty("limit", limit);
        o.addProperty("offset", offset);
        o.add("data", data);
        return o;
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("ok", true);
        return o;
    }

    private static ApiError notFound() {
        return new ApiError(404, "Not found", "This item is not found");
    }

    private static ApiError invalid(String key, String message) {
        return new ApiError(422, "FieldValidationError", "Field validation error", Http.fieldErrors(key, "invalid", message));
    }

    private JsonObject user(long id) {
        JsonObject u = users.get(id);
        if (u == null) throw notFound();
        return u;
    }

    private String avatarUrl(JsonObject u) {
        return str(u, "avatar");
    }

    /** The user as the profile endpoints show it: no password, secret or sign-in tokens. */
    private JsonObject publicUser(JsonObject u) {
        JsonObject o = new JsonObject();
        o.add("id", u.get("id"));
        o.addProperty("username", str(u, "name"));
        o.addProperty("screenName", str(u, "name"));
        o.addProperty("email", str(u, "email"));
        o.addProperty("avatar", avatarUrl(u));
        for (String k : List.of("bio", "phone", "department", "position")) {
            o.add(k, u.has(k) ? u.get(k) : JsonNull.INSTANCE);
        }
        o.addProperty("majorUserRole", u.has("role") ? str(u, "role") : "reader"); // the user's role in the organisation
        o.add("links", u.has("links") ? u.get("links") : new JsonObject());
        o.add("location", u.has("location") ? u.get("location") : new JsonObject());
        o.addProperty("personality", u.has("personality") ? str(u, "personality") : "");
        return o;
    }

    private JsonObject image(String url) {
        if (url == null) return null;
        JsonObject o = new JsonObject();
        o.addProperty("url", url);
        o.addProperty("width", 256);
        o.addProperty("height", 256);
        return o;
    }

    private JsonObject author(long id) {
        JsonObject u = users.get(id);
        JsonObject a = new JsonObject();
        a.addProperty("type", "curate-backend");
        a.addProperty("id", id);
        a.addProperty("name", u == null ? "" : str(u, "name"));
        a.addProperty("email", u == null ? "" : str(u, "email"));
        a.add("image", u == null ? null : image(avatarUrl(u)));
        a.add("avatar", u == null ? null : image(avatarUrl(u)));
        return a;
    }

    /** The user's role in a channel: the channel's member list, else the user's own role. */
    private String role(JsonObject channel, long userId) {
        if (channel.has("members")) {
            JsonElement r = channel.getAsJsonObject("members").get(String.valueOf(userId));
            return r == null ? null : r.getAsString();
        }
        JsonObject u = users.get(userId);
        return u == null ? null : (u.has("role") ? str(u, "role") : "reader");
    }

    private JsonObject channel(long id, long userId) {
        JsonObject c = channels.get(id);
        if (c == null || role(c, userId) == null) throw new ApiError(404, "Not found", "channel does not exist");
        return c;
    }

    private JsonObject story(long id) {
        JsonObject s = stories.get(id);
        if (s == null) throw notFound();
        return s;
    }

    private boolean canEdit(JsonObject channel, long userId) {
        String role = role(channel, userId);
        return "admin".equals(role) || "editor".equals(role) || "editor-limited".equals(role);
    }

    private JsonObject post(long storyId, long postId) {
        JsonObject p = posts.get(postId);
        if (p == null || lng(p, "storyId") != storyId) throw notFound();
        return p;
    }

    private JsonObject reactionsOf(Map<Long, String> byUser, long me) {
        JsonObject o = new JsonObject();
        for (String r : REACTIONS) o.addProperty(r, 0);
        if (byUser != null) {
            for (String r : byUser.values()) o.addProperty(r, o.get(r).getAsInt() + 1);
        }
        o.addProperty("myReaction", byUser == null ? null : byUser.get(me));
        return o;
    }

    private List<JsonObject> liveComments(long postId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : comments.values()) {
            if (lng(c, "itemId") == postId && !bool(c, "deleted", false)) out.add(c);
        }
        return out;
    }

    private JsonObject renderComment(JsonObject c, long me) {
        JsonObject o = new JsonObject();
        long id = lng(c, "id");
        o.addProperty("id", id);
        o.add("storyId", c.get("storyId"));
        o.add("itemId", c.get("itemId"));
        o.add("parentId", c.has("parentId") ? c.get("parentId") : JsonNull.INSTANCE);
        o.addProperty("hidden", false);
        o.addProperty("content", str(c, "content"));
        o.addProperty("text", str(c, "content"));
        o.add("createdAt", c.get("createdAt"));
        o.add("updatedAt", c.has("updatedAt") ? c.get("updatedAt") : c.get("createdAt"));
        o.add("contentUpdatedAt", c.has("contentUpdatedAt") ? c.get("contentUpdatedAt") : JsonNull.INSTANCE);
        Set<Long> likes = commentLikes.getOrDefault(id, Set.of());
        JsonObject r = new JsonObject();
        r.addProperty("like", likes.size());
        r.addProperty("myReaction", likes.contains(me) ? "like" : null);
        o.add("reactions", r);
        o.add("author", author(lng(c, "authorId")));
        int replies = 0;
        for (JsonObject x : comments.values()) {
            if (!bool(x, "deleted", false) && x.has("parentId") && !x.get("parentId").isJsonNull() && lng(x, "parentId") == id) replies++;
        }
        o.addProperty("replies", replies);
        o.add("attachments", c.has("attachments") ? c.get("attachments") : new JsonArray());
        return o;
    }

    private static final Set<String> POST_INTERNAL = Set.of("authorId", "tags", "pinned", "chatId", "blocks", "audioFileId", "translations");

    private JsonObject renderPost(JsonObject p, long me, boolean includeComments) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : p.entrySet()) {
            if (!POST_INTERNAL.contains(e.getKey())) o.add(e.getKey(), e.getValue().deepCopy());
        }
        long id = lng(p, "id");
        JsonObject s = stories.get(lng(p, "storyId"));
        if (!o.has("updated")) o.add("updated", p.get("created"));
        if (!o.has("postedTime")) o.add("postedTime", p.get("created"));
        if (!o.has("locale")) o.addProperty("locale", "en");
        if (!o.has("contentVersion")) o.addProperty("contentVersion", "1");
        if (!o.has("published")) o.addProperty("published", true);
        if (!o.has("sourceName")) o.addProperty("sourceName", str(organisation, "name"));
        if (s != null) {
            JsonObject st = new JsonObject();
            st.add("id", s.get("id"));
            st.addProperty("status", s.has("status") ? str(s, "status") : "published");
            st.add("title", s.get("title"));
            st.addProperty("readOnly", bool(s, "readOnly", false));
            o.add("story", st);
            o.add("mixSourceName", s.get("title"));
        }
        o.add("author", author(lng(p, "authorId")));
        JsonObject options = new JsonObject();
        options.addProperty("allowComment", bool(p, "allowComment", s == null || bool(s, "allowComment", true)));
        options.addProperty("allowSharing", bool(p, "allowSharing", true));
        options.addProperty("allowCardReactions", bool(p, "allowCardReactions", true));
        o.add("options", options);
        JsonObject styles = new JsonObject();
        styles.addProperty("showAuthor", true);
        styles.addProperty("teaserStyle", "standard");
        o.add("styles", styles);
        o.add("reactions", reactionsOf(postReactions.get(id), me));
        List<JsonObject> cs = liveComments(id);
        o.addProperty("commentsCount", cs.size());
        JsonArray carr = new JsonArray();
        if (includeComments) {
            for (int i = Math.max(0, cs.size() - 2); i < cs.size(); i++) carr.add(renderComment(cs.get(i), me));
        }
        o.add("comments", carr);
        JsonObject perms = new JsonObject();
        JsonObject ch = s == null ? null : channels.get(lng(s, "channelId"));
        boolean mine = lng(p, "authorId") == me;
        boolean admin = ch != null && "admin".equals(role(ch, me));
        perms.addProperty("allowToDelete", mine || admin);
        perms.addProperty("allowToUpdate", mine || admin);
        o.add("permissions", perms);
        JsonArray t = new JsonArray();
        if (p.has("tags")) {
            for (JsonElement tid : p.getAsJsonArray("tags")) {
                for (JsonObject tag : tags) if (lng(tag, "id") == tid.getAsLong()) t.add(tag);
            }
        }
        o.add("organisationTags", t);
        if (p.has("audioFileId")) {
            JsonObject a = fileBean(lng(p, "audioFileId"));
            a.addProperty("url", url() + "/files/" + lng(p, "audioFileId"));
            a.addProperty("status", "ok");
            o.add("audio", a);
        }
        o.addProperty("isPinnedToTopOfNewsFeed", bool(p, "pinned", false));
        return o;
    }

    private static String postedTime(JsonObject p) {
        String t = str(p, "postedTime");
        return t != null ? t : str(p, "created");
    }

    /** A time as the app or the seed writes it (offset "Z" or "+0100"). */
    private static java.time.Instant instant(String t) {
        return java.time.OffsetDateTime.parse(t, java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXX")).toInstant();
    }

    /** Posts newest first, pinned ones ahead. */
    private static void sortFeed(List<JsonObject> list) {
        list.sort(Comparator.<JsonObject>comparingInt(p -> bool(p, "pinned", false) ? 0 : 1)
                .thenComparing(StubServer::postedTime, Comparator.reverseOrder())
                .thenComparing(p -> -lng(p, "id")));
    }

    private boolean visible(JsonObject p, long me, boolean unpublished) {
        if (p.has("chatId")) return false;
        boolean published = bool(p, "published", true);
        return published || (unpublished && lng(p, "authorId") == me);
    }

    private List<JsonObject> storyPosts(long storyId, long me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : posts.values()) {
            if (lng(p, "storyId") == storyId && visible(p, me, true)) out.add(p);
        }
        sortFeed(out);
        return out;
    }

    private List<JsonObject> feedPosts(long channelId, long me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : posts.values()) {
            JsonObject s = stories.get(lng(p, "storyId"));
            if (s == null || lng(s, "channelId") != channelId || !bool(s, "includeInNewsFeed", true)) continue;
            if (visible(p, me, false)) out.add(p);
        }
        sortFeed(out);
        return out;
    }

    private JsonArray renderAll(List<JsonObject> list, long me, boolean includeComments) {
        JsonArray a = new JsonArray();
        for (JsonObject p : list) a.add(renderPost(p, me, includeComments));
        return a;
    }

    private List<JsonElement> renderList(List<JsonObject> list, long me, boolean includeComments) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject p : list) out.add(renderPost(p, me, includeComments));
        return out;
    }

    private void note(long channelId, long forUser, String action, long authorId, JsonObject comment, JsonObject parent) {
        JsonObject n = new JsonObject();
        n.addProperty("type", "comment");
        n.addProperty("id", ids.getAndIncrement());
        n.addProperty("channelId", channelId);
        n.addProperty("userId", forUser);
        n.addProperty("postedAt", now());
        n.addProperty("created", now());
        n.addProperty("action", action);
        n.add("author", author(authorId));
        n.getAsJsonObject("author").addProperty("avatar", avatarUrl(users.get(authorId))); // a note's author has the avatar's url
        n.add("comment", noteComment(comment, channelId, forUser));
        n.add("parentComment", parent == null ? JsonNull.INSTANCE : noteComment(parent, channelId, forUser));
        notes.add(n);
    }

    /** A comment as a note carries it: with its channel and its text under "comment". */
    private JsonObject noteComment(JsonObject c, long channelId, long forUser) {
        JsonObject o = renderComment(c, forUser);
        o.addProperty("channelId", channelId);
        o.addProperty("comment", str(c, "content"));
        return o;
    }

    // ------------------------------------------------------------------ routes

    private void routes() {
        authRoutes();
        contentRoutes();
        commentRoutes();
        publishingRoutes();
        chatRoutes();
        pubnubRoutes();
        otherRoutes();
    }

    private JsonObject authResponse(JsonObject u) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, lng(u, "id"));
        JsonObject o = publicUser(u);
        o.addProperty("token", token);
        JsonObject settings = new JsonObject();
        settings.addProperty("isAppLocked", bool(organisation, "appLockEnabled", false));
        o.add("settings", settings);
        return o;
    }

    private JsonObject userByEmail(String email) {
        if (email == null) return null;
        for (JsonObject u : users.values()) {
            if (email.trim().equalsIgnoreCase(str(u, "email"))) return u;
        }
        return null;
    }

    /** The stand-in identity provider of the SSO connection, started on first use. */
    private IdentityProvider identityProvider(String clientId) throws Exception {
        if (idp == null) {
            idp = new IdentityProvider(clientId, (email, password) -> {
                synchronized (lock) {
                    JsonObject u = userByEmail(email);
                    if (u == null || password == null || !password.equals(str(u, "password"))) return null;
                    if (str(u, "oidcToken") == null) u.addProperty("oidcToken", "oidc-" + UUID.randomUUID());
                    JsonObject a = new JsonObject();
                    a.addProperty("sub", String.valueOf(lng(u, "id")));
                    a.addProperty("email", str(u, "email"));
                    a.addProperty("name", str(u, "name"));
                    a.addProperty("accessToken", str(u, "oidcToken"));
                    return a;
                }
            });
        }
        return idp;
    }

    /** The certificate of the stand-in identity provider (null until it started). */
    public java.security.cert.X509Certificate identityProviderCertificate() {
        synchronized (lock) {
            return idp == null ? null : idp.certificate();
        }
    }

    private JsonObject userByField(String field, String value) {
        if (value == null || value.isBlank()) return null;
        for (JsonObject u : users.values()) {
            if (value.equals(str(u, field))) return u;
        }
        return null;
    }

    /** The QR code of [text] as a PNG image (what an authenticator app scans). */
    private static byte[] qrPng(String text) {
        try {
            com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter()
                    .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 200, 200);
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(m.getWidth(), m.getHeight(), java.awt.image.BufferedImage.TYPE_BYTE_BINARY);
            for (int y = 0; y < m.getHeight(); y++) {
                for (int x = 0; x < m.getWidth(); x++) img.setRGB(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A two-factor recovery code of the user signs in once in place of a one-time password. */
    private boolean useRecoveryCode(JsonObject u, String code) {
        JsonArray codes = u.has("twoFactorRecoveryCodes") ? u.getAsJsonArray("twoFactorRecoveryCodes") : new JsonArray();
        return codes.remove(new JsonPrimitive(code));
    }

    private JsonObject signIn(JsonObject u) {
        if (bool(u, "banned", false)) throw new ApiError(403, "auth/banned_from_organisation", "User is banned from the organisation");
        if (bool(u, "deactivated", false)) throw new ApiError(403, "auth/account_deactivated", "The account is deactivated");
        return authResponse(u);
    }

    private void authRoutes() {
        open("POST", "/login", r -> {
            synchronized (lock) {
                String pwd = r.field("pwd");
                if (r.field("email") == null || r.field("email").isBlank()) throw invalid("email", "An email is required");
                if (pwd == null || pwd.isEmpty()) throw invalid("pwd", "A password is required");
                JsonObject u = userByEmail(r.field("email"));
                if (u == null || pwd == null || !pwd.equals(str(u, "password"))) {
                    throw new ApiError(401, "Unauthorized", "Credentials unknown");
                }
                String secret = str(u, "twoFactorSecret");
                if (secret == null && (bool(organisation, "twoFactorForce", false) || bool(u, "twoFactorForce", false))) {
                    throw new ApiError(401, "2fa_config_unknown", "Two-factor authentication is not set up");
                }
                if (secret != null) {
                    String otp = r.field("otp");
                    if (otp == null || otp.isBlank()) throw new ApiError(401, "otp_required", "One-time password required");
                    if (!Totp.verify(secret, otp, System.currentTimeMillis()) && !useRecoveryCode(u, otp.trim())) throw new ApiError(401, "otp_invalid", "One-time password invalid");
                }
                return signIn(u);
            }
        });
        open("POST", "/2fa", r -> {
            synchronized (lock) {
                JsonObject u = userByEmail(r.field("email"));
                if (u == null) throw new ApiError(401, "Unauthorized", "Credentials unknown");
                if (str(u, "twoFactorSecret") == null) u.addProperty("twoFactorSecret", Totp.newSecret());
                String secret = str(u, "twoFactorSecret");
                String otpUrl = "otpauth://totp/" + str(organisation, "name").replace(" ", "%20") + ":" + str(u, "email")
                        + "?secret=" + secret;
                JsonObject o = new JsonObject();
                o.addProperty("secret", secret);
                o.addProperty("otpURL", otpUrl);
                o.addProperty("dataURL", "data:image/png;base64," + Base64.getEncoder().encodeToString(qrPng(otpUrl)));
                return o;
            }
        });
        open("POST", "/register/email", r -> {
            synchronized (lock) {
                String email = r.field("email");
                String name = r.field("name");
                if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw invalid("email", "A valid email is required");
                if (name == null || name.isBlank()) throw invalid("name", "A name is required");
                JsonObject u = userByEmail(email);
                if (u == null) {
                    u = new JsonObject();
                    u.addProperty("id", ids.getAndIncrement());
                    u.addProperty("email", email.trim());
                    u.addProperty("name", name.trim());
                    u.addProperty("role", "reader");
                    u.addProperty("password", UUID.randomUUID().toString().substring(0, 8));
                    users.put(lng(u, "id"), u);
                }
                magicLinks.put(UUID.randomUUID().toString(), lng(u, "id"));
                return ok();
            }
        });
        open("POST", "/login/magic-link", r -> {
            synchronized (lock) {
                Long uid = magicLinks.remove(String.valueOf(r.field("token")));
                if (uid == null) throw new ApiError(401, "Unauthorized", "Credentials unknown");
                return signIn(user(uid));
            }
        });
        open("POST", "/register/facebook", r -> {
            synchronized (lock) {
                // Facebook is never asked here. The sign-in works only if the access token sent
                // equals the facebookToken stored on a seeded user. A real Facebook access token
                // is issued by Facebook, and only Facebook's Graph API can resolve it to an
                // account.
                JsonObject u = userByField("facebookToken", r.field("access_token"));
                if (u == null) throw new ApiError(401, "user/register/facebook", "An error occurred while fetching data from Facebook");
                return signIn(u);
            }
        });
        open("POST", "/register/google", r -> {
            synchronized (lock) {
                // Google is never asked here. The token only has to equal the googleToken stored
                // on a seeded user. A real Google access token is issued by Google, and only
                // Google's token or userinfo endpoints can resolve it to an account.
                JsonObject u = userByField("googleToken", r.field("access_token"));
                if (u == null) throw new ApiError(401, "Unauthorized", "Credentials unknown");
                return signIn(u);
            }
        });
        open("POST", "/sso/oidc/login", r -> {
            synchronized (lock) {
                JsonObject u = userByField("oidcToken", r.field("accessToken"));
                boolean knownIssuer = idp != null && idp.issuer().equals(r.field("issuer"));
                if (u == null || !knownIssuer) throw new ApiError(401, "Unauthorized", "Credentials unknown");
                return signIn(u);
            }
        });
        open("GET", "/sso/oidc/connections", r -> {
            synchronized (lock) {
                JsonArray out = new JsonArray();
                if (!organisation.has("oidcConnections")) return out;
                // each connection's endpoints are those of the stand-in identity provider
                for (JsonElement e : organisation.getAsJsonArray("oidcConnections")) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    String issuer = identityProvider(str(c, "clientId")).issuer();
                    c.addProperty("issuer", issuer);
                    c.addProperty("authorizationEndpoint", issuer + "/oidc/authorize");
                    c.addProperty("tokenEndpoint", issuer + "/oidc/token");
                    c.addProperty("endSessionEndpoint", issuer + "/oidc/logout");
                    out.add(c);
                }
                return out;
            }
        });
        on("POST", "/fcm_token", r -> {
            synchronized (lock) {
                JsonObject u = user(r.userId);
                u.addProperty("fcmToken", r.field("fcmToken"));
                u.addProperty("deviceToken", r.field("deviceToken"));
                return null;
            }
        });
        on("GET", "/me", r -> {
            synchronized (lock) {
                return publicUser(user(r.userId));
            }
        });
        on("GET", "/user/{id}", r -> {
            synchronized (lock) {
                return publicUser(user(r.param(0)));
            }
        });
        on("PUT", "/user/profile", r -> {
            synchronized (lock) {
                JsonObject u = user(r.userId);
                JsonObject in = r.jsonObject();
                for (String k : List.of("bio", "phone", "department", "position", "links", "location", "personality")) {
                    if (in.has(k)) u.add(k, in.get(k));
                }
                if (in.has("username") || in.has("name") || in.has("screenName")) {
                    String name = str(in, in.has("username") ? "username" : in.has("name") ? "name" : "screenName");
                    if (name == null || name.isBlank()) throw invalid("username", "A name is required");
                    u.addProperty("name", name);
                }
                if (in.has("avatar") || in.has("image")) u.add("avatar", in.has("avatar") ? in.get("avatar") : in.get("image"));
                if (in.has("imageId")) u.addProperty("avatar", url() + "/files/" + in.get("imageId").getAsLong()); // the app sends the uploaded image's id
                return publicUser(u);
            }
        });
        on("POST", "/user/deactivate", r -> {
            synchronized (lock) {
                JsonObject u = user(r.userId);
                u.addProperty("deactivated", true);
                tokens.values().removeIf(uid -> uid.equals(r.userId)); // every session of the user ends
                return null;
            }
        });
        on("GET", "/organisation", r -> {
            synchronized (lock) {
                JsonObject o = organisation.deepCopy();
                o.remove("oidcConnections");
                return o;
            }
        });
        on("GET", "/organisation/users", r -> {
            synchronized (lock) {
                String search = r.q("search");
                List<JsonElement> all = new ArrayList<>();
                for (JsonObject u : users.values()) {
                    String hay = (str(u, "name") + " " + str(u, "email")).toLowerCase();
                    if (search == null || hay.contains(search.toLowerCase())) all.add(publicUser(u));
                }
                return paged(all, r.qInt("offset", 0), r.qInt("limit", 25));
            }
        });
    }

    private JsonObject renderChannel(JsonObject c, long me) {
        JsonObject o = new JsonObject();
        long id = lng(c, "id");
        o.addProperty("id", id);
        o.add("name", c.get("name"));
        o.addProperty("role", role(c, me));
        o.add("roleId", JsonNull.INSTANCE);
        long owner = lng(c, "ownerId");
        JsonObject ou = users.get(owner);
        o.addProperty("ownerId", owner);
        o.addProperty("ownerName", ou == null ? null : str(ou, "name"));
        o.addProperty("ownerEmail", ou == null ? null : str(ou, "email"));
        o.add("subdomain", c.get("subdomain"));
        o.add("created", c.get("created"));
        o.add("pinnedStoryId", c.has("pinnedStoryId") ? c.get("pinnedStoryId") : JsonNull.INSTANCE);
        o.add("organisationId", organisation.get("id"));
        o.add("organisationName", organisation.get("name"));
        o.addProperty("url", "https://" + str(c, "subdomain") + "." + str(organisation, "subdomain") + ".example");
        JsonArray ss = new JsonArray();
        for (JsonObject s : stories.values()) {
            if (lng(s, "channelId") != id) continue;
            JsonObject so = new JsonObject();
            so.add("id", s.get("id"));
            so.add("title", s.get("title"));
            so.addProperty("status", s.has("status") ? str(s, "status") : "published");
            so.addProperty("allowAccessToEditorLimited", bool(s, "allowAccessToEditorLimited", true));
            so.addProperty("allowAccessToReader", bool(s, "allowAccessToReader", true));
            so.addProperty("readOnly", bool(s, "readOnly", false));
            ss.add(so);
        }
        o.add("stories", ss);
        o.add("image", c.has("image") ? image(str(c, "image")) : JsonNull.INSTANCE);
        o.add("appTabs", c.has("appTabs") ? c.get("appTabs") : new JsonArray());
        JsonObject pref = new JsonObject();
        JsonObject prefs = c.has("notificationPreferences") ? c.getAsJsonObject("notificationPreferences") : new JsonObject();
        pref.addProperty("allowToReceiveChannelNotification", !prefs.has(String.valueOf(me)) || prefs.get(String.valueOf(me)).getAsBoolean());
        o.add("userNotificationPreference", pref);
        return o;
    }

    private JsonObject renderStory(JsonObject s, long me, boolean withItems, boolean includeComments) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : s.entrySet()) o.add(e.getKey(), e.getValue().deepCopy());
        if (!o.has("status")) o.addProperty("status", "published");
        if (!o.has("updated")) o.add("updated", s.get("created"));
        for (String k : List.of("includeInNewsFeed", "includeInMixTab", "includeInMixTab2", "allowAccessToEditorLimited")) {
            if (!o.has(k)) o.addProperty(k, true);
        }
        if (!o.has("readOnly")) o.addProperty("readOnly", false);
        o.add("items", withItems ? renderAll(storyPosts(lng(s, "id"), me), me, includeComments) : new JsonArray());
        return o;
    }

    private void contentRoutes() {
        Handler channelList = r -> {
            synchronized (lock) {
                JsonArray a = new JsonArray();
                for (JsonObject c : channels.values()) {
                    String role = role(c, r.userId);
                    if (role == null) continue;
                    if (!r.qBool("read-only", true) && !("admin".equals(role) || role.startsWith("editor"))) continue;
                    a.add(renderChannel(c, r.userId));
                }
                return a;
            }
        };
        on("GET", "/channels", channelList);
        on("GET", "/channels/{id}", r -> {
            synchronized (lock) {
                long id = r.param(0);
                channel(id, r.userId);
                boolean excludeItems = r.qBool("excludeItems", false);
                boolean includeComments = r.qBool("includeComments", false);
                JsonArray a = new JsonArray();
                for (JsonObject s : stories.values()) {
                    if (lng(s, "channelId") != id) continue;
                    if (r.qBool("onlyIncludedInMixTab", false) && !bool(s, "includeInMixTab", true)) continue;
                    if (r.qBool("onlyIncludedInMixTab2", false) && !bool(s, "includeInMixTab2", true)) continue;
                    a.add(renderStory(s, r.userId, !excludeItems, includeComments));
                }
                return a;
            }
        });
        on("POST", "/channels/{id}/notification-preference", r -> {
            synchronized (lock) {
                JsonObject c = channel(r.param(0), r.userId);
                if (!c.has("notificationPreferences")) c.add("notificationPreferences", new JsonObject());
                boolean allow = "true".equals(r.field("allowToReceiveChannelNotification"));
                c.getAsJsonObject("notificationPreferences").addProperty(String.valueOf(r.userId), allow);
                return renderChannel(c, r.userId).get("userNotificationPreference");
            }
        });
        on("GET", "/channels/{id}/news-feed", r -> {
            synchronized (lock) {
                channel(r.param(0), r.userId);
                List<JsonObject> feed = feedPosts(r.param(0), r.userId);
                String ts = r.q("timestamp");
                if (ts != null && !ts.isEmpty()) {
                    String since = date(Long.parseLong(ts));
                    feed.removeIf(p -> postedTime(p).compareTo(since) <= 0);
                }
                if (r.qBool("reverse", false)) java.util.Collections.reverse(feed);
                return paged(renderList(feed, r.userId, r.qBool("includeComments", false)), r.qInt("offset", 0), r.qInt("limit", 20));
            }
        });
        on("GET", "/channels/{id}/news-feed/composed", r -> {
            synchronized (lock) {
                long cid = r.param(0);
                channel(cid, r.userId);
                List<JsonObject> feed = feedPosts(cid, r.userId);
                int offset = r.qInt("offset", 0), limit = r.qInt("limit", 20);
                JsonArray data = new JsonArray();
                if (offset == 0) {
                    JsonArray promoted = promotedChats(cid, r.userId);
                    if (promoted.size() > 0) {
                        JsonObject block = new JsonObject();
                        block.addProperty("type", "chat-promotions");
                        JsonObject d = new JsonObject();
                        d.addProperty("count", promoted.size());
                        d.add("chats", promoted);
                        block.add("data", d);
                        data.add(block);
                    }
                }
                for (int i = offset; i < feed.size() && i < offset + limit; i++) {
                    JsonObject block = new JsonObject();
                    block.addProperty("type", "story-card-item");
                    JsonObject d = new JsonObject();
                    d.add("item", renderPost(feed.get(i), r.userId, r.qBool("includeComments", false)));
                    block.add("data", d);
                    data.add(block);
                }
                JsonObject o = new JsonObject();
                o.add("data", data);
                o.addProperty("count", feed.size());
                return o;
            }
        });
        on("GET", "/stories/{id}/items", r -> {
            synchronized (lock) {
                JsonObject s = story(r.param(0));
                channel(lng(s, "channelId"), r.userId);
                return paged(renderList(storyPosts(r.param(0), r.userId), r.userId, r.qBool("includeComments", false)),
                        r.qInt("offset", 0), r.qInt("limit", 20));
            }
        });
        on("GET", "/stories/{s}/items/{i}", r -> {
            synchronized (lock) {
                return renderPost(post(r.param(0), r.param(1)), r.userId, true);
            }
        });
        on("GET", "/stories/{s}/items/{i}/content", r -> {
            synchronized (lock) {
                JsonObject p = post(r.param(0), r.param(1));
                if (p.has("blocks")) {
                    JsonObject o = new JsonObject();
                    o.add("blocks", p.get("blocks"));
                    return o;
                }
                JsonArray blocks = new JsonArray();
                String text = str(p, "formattedText") != null ? str(p, "formattedText") : str(p, "text");
                if (text == null) text = str(p, "abstract");
                int n = 0;
                if (text != null) {
                    for (String para : text.split("\n\n")) {
                        if (para.isBlank()) continue;
                        JsonObject b = new JsonObject();
                        b.addProperty("type", "paragraph");
                        b.addProperty("id", "b" + (n++));
                        JsonObject d = new JsonObject();
                        d.addProperty("text", para.trim());
                        b.add("data", d);
                        blocks.add(b);
                    }
                }
                JsonObject o = new JsonObject();
                o.add("blocks", blocks);
                return o;
            }
        });
        on("POST", "/stories/{s}/items/{i}/reaction", r -> {
            synchronized (lock) {
                JsonObject p = post(r.param(0), r.param(1));
                String reaction = r.field("reaction");
                if (reaction != null) reaction = reaction.toLowerCase();
                if (!REACTIONS.contains(reaction)) throw invalid("reaction", "Unknown reaction");
                Map<Long, String> byUser = postReactions.computeIfAbsent(lng(p, "id"), k -> new LinkedHashMap<>());
                String action;
                if (reaction.equals(byUser.get(r.userId))) {
                    byUser.remove(r.userId);
                    action = "removed";
                } else {
                    byUser.put(r.userId, reaction);
                    action = "added";
                }
                JsonObject o = ok();
                o.addProperty("action", action);
                o.add("reactions", reactionsOf(byUser, r.userId));
                return o;
            }
        });
        on("POST", "/translate", r -> {
            synchronized (lock) {
                JsonObject in = r.jsonObject();
                JsonObject p = posts.get(lng(in, "id"));
                if (p == null) throw notFound();
                JsonObject rendered = renderPost(p, r.userId, false);
                JsonObject fields = new JsonObject();
                fields.add("type", rendered.get("type"));
                // the seed's translation of the post into the asked language, where it has one
                JsonObject seeded = p.has("translations") && in.has("to") && p.getAsJsonObject("translations").has(str(in, "to"))
                        ? p.getAsJsonObject("translations").getAsJsonObject(str(in, "to")) : new JsonObject();
                for (String k : List.of("headline", "title", "abstract", "text", "formattedText", "quote", "caption")) {
                    if (seeded.has(k)) fields.add(k, seeded.get(k));
                    else if (rendered.has(k)) fields.add(k, rendered.get(k));
                }
                JsonObject o = new JsonObject();
                o.add("id", in.get("id"));
                o.addProperty("type", in.has("type") ? str(in, "type") : "card");
                o.add("to", in.get("to"));
                o.add("from", rendered.get("locale"));
                o.add("version", in.has("version") ? in.get("version") : rendered.get("contentVersion"));
                o.add("fields", fields);
                return o;
            }
        });
        on("GET", "/channels/{c}/users/{u}/stories-cards-feed", r -> {
            synchronized (lock) {
                long cid = r.param(0), uid = r.param(1);
                channel(cid, r.userId);
                List<JsonObject> list = new ArrayList<>();
                String types = r.q("filterByCardType");
                for (JsonObject p : posts.values()) {
                    JsonObject s = stories.get(lng(p, "storyId"));
                    if (s == null || lng(s, "channelId") != cid || lng(p, "authorId") != uid || p.has("chatId")) continue;
                    boolean published = bool(p, "published", true);
                    if (!published && uid != r.userId) continue;
                    boolean scheduled = instant(postedTime(p)).isAfter(java.time.Instant.now()); // posted ahead
                    if (r.qBool("filterOnlyPublished", false) && (!published || scheduled)) continue;
                    if (r.qBool("filterOnlyUnpublished", false) && published) continue;
                    if (types != null && !types.isEmpty() && !types.contains("\"" + str(p, "type") + "\"")) continue;
                    if (r.qBool("filterOnlyScheduled", false) && !scheduled) continue;
                    // The app sends the range's two ends as filterFrom/filterTo, the newer one first; they
                    // bound the post's creation (its filter's "Date of creation"), not its posting time.
                    if (r.q("filterFrom") != null && r.q("filterTo") != null) {
                        java.time.Instant a = instant(r.q("filterFrom")), b = instant(r.q("filterTo")), t = instant(str(p, "created"));
                        if (t.isBefore(a.isBefore(b) ? a : b) || t.isAfter(a.isBefore(b) ? b : a)) continue;
                    }
                    list.add(p);
                }
                sortFeed(list);
                // A composed response: each post in a "story-card-item" block, as the news feed sends it.
                List<JsonElement> blocks = new ArrayList<>();
                for (JsonElement item : renderList(list, r.userId, false)) {
                    JsonObject block = new JsonObject(), d = new JsonObject();
                    block.addProperty("type", "story-card-item");
                    d.add("item", item);
                    block.add("data", d);
                    blocks.add(block);
                }
                return paged(blocks, r.qInt("offset", 0), r.qInt("limit", 15));
            }
        });
        on("GET", "/organisation-tags", r -> {
            synchronized (lock) {
                String query = r.q("query");
                List<JsonElement> list = new ArrayList<>();
                for (JsonObject t : tags) {
                    if (query == null || str(t, "name").toLowerCase().contains(query.toLowerCase())) list.add(t);
                }
                return paged(list, r.qInt("offset", 0), r.qInt("limit", 25));
            }
        });
        on("GET", "/channels/{c}/organisation-tags/{t}/stories-cards-feed", r -> {
            synchronized (lock) {
                long cid = r.param(0), tid = r.param(1);
                channel(cid, r.userId);
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject p : feedPosts(cid, r.userId)) {
                    if (!p.has("tags")) continue;
                    for (JsonElement t : p.getAsJsonArray("tags")) if (t.getAsLong() == tid) list.add(p);
                }
                // composed like the news feed: each post is a story-card-item block
                int offset = r.qInt("offset", 0), limit = r.qInt("limit", 15);
                JsonArray data = new JsonArray();
                for (int i = offset; i < list.size() && i < offset + limit; i++) {
                    JsonObject block = new JsonObject(), d = new JsonObject();
                    block.addProperty("type", "story-card-item");
                    d.add("item", renderPost(list.get(i), r.userId, r.qBool("includeComments", false)));
                    block.add("data", d);
                    data.add(block);
                }
                JsonObject o = new JsonObject();
                o.add("data", data);
                o.addProperty("count", list.size());
                return o;
            }
        });
        on("GET", "/channels/{id}/notifications", r -> {
            synchronized (lock) {
                long cid = r.param(0);
                channel(cid, r.userId);
                List<JsonElement> list = new ArrayList<>();
                for (int i = notes.size() - 1; i >= 0; i--) {
                    JsonObject n = notes.get(i);
                    if (lng(n, "channelId") != cid) continue;
                    if (n.has("userId") && lng(n, "userId") != r.userId) continue;
                    if (r.q("published") != null && n.has("published") && bool(n, "published", true) != r.qBool("published", true)) continue;
                    JsonObject o = n.deepCopy();
                    o.remove("userId");
                    if (!o.has("type")) o.addProperty("type", "default");
                    list.add(o);
                }
                return paged(list, r.qInt("offset", 0), r.qInt("limit", 20));
            }
        });
        on("GET", "/search/items", r -> {
            synchronized (lock) {
                String query = r.q("query") == null ? "" : r.q("query").toLowerCase();
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject p : posts.values()) {
                    JsonObject s = stories.get(lng(p, "storyId"));
                    if (s == null || !visible(p, r.userId, false)) continue;
                    JsonObject c = channels.get(lng(s, "channelId"));
                    if (c == null || role(c, r.userId) == null) continue;
                    if (r.q("channelId") != null && lng(s, "channelId") != Long.parseLong(r.q("channelId"))) continue;
                    String hay = (str(p, "headline") + " " + str(p, "title") + " " + str(p, "abstract") + " " + str(p, "text")).toLowerCase();
                    if (hay.contains(query)) list.add(p);
                }
                sortFeed(list);
                return paged(renderList(list, r.userId, false), r.qInt("offset", 0), r.qInt("limit", 20));
            }
        });
    }

    private void commentRoutes() {
        on("GET", "/stories/{s}/items/{i}/comments", r -> {
            synchronized (lock) {
                JsonObject p = post(r.param(0), r.param(1));
                List<JsonElement> list = new ArrayList<>();
                for (JsonObject c : liveComments(lng(p, "id"))) list.add(renderComment(c, r.userId));
                return paged(list, r.qInt("offset", 0), r.qInt("limit", 100));
            }
        });
        on("POST", "/stories/{s}/items/{i}/comments", r -> {
            synchronized (lock) {
                JsonObject p = post(r.param(0), r.param(1));
                JsonObject in = r.jsonObject();
                String text = in.has("comment") ? str(in, "comment") : r.field("comment");
                JsonArray attachments = attachments(in);
                if ((text == null || text.isBlank()) && attachments.size() == 0) throw invalid("comment", "A comment needs text or an attachment");
                JsonObject s = story(lng(p, "storyId"));
                if (!bool(p, "allowComment", bool(s, "allowComment", true))) throw new ApiError(403, "Forbidden", "Comments are closed");
                JsonObject parent = null;
                if (in.has("parentId") && !in.get("parentId").isJsonNull()) {
                    parent = comments.get(lng(in, "parentId"));
                    if (parent == null || lng(parent, "itemId") != lng(p, "id") || bool(parent, "deleted", false)) throw notFound();
                }
                JsonObject c = new JsonObject();
                c.addProperty("id", ids.getAndIncrement());
                c.add("storyId", p.get("storyId"));
                c.add("itemId", p.get("id"));
                c.add("parentId", parent == null ? JsonNull.INSTANCE : parent.get("id"));
                c.addProperty("authorId", r.userId);
                c.addProperty("content", text == null ? "" : text);
                c.addProperty("createdAt", now());
                c.add("attachments", attachments);
                comments.put(lng(c, "id"), c);
                long cid = lng(s, "channelId");
                if (parent != null && lng(parent, "authorId") != r.userId) note(cid, lng(parent, "authorId"), "reply", r.userId, c, parent);
                if (lng(p, "authorId") != r.userId && (parent == null || lng(parent, "authorId") != lng(p, "authorId"))) {
                    note(cid, lng(p, "authorId"), "commented", r.userId, c, parent);
                }
                return renderComment(c, r.userId);
            }
        });
        on("PUT", "/stories/{s}/items/{i}/comments/{c}", r -> {
            synchronized (lock) {
                JsonObject c = ownComment(r, false);
                JsonObject in = r.jsonObject();
                String text = in.has("comment") ? str(in, "comment") : r.field("comment");
                if (text == null || text.isBlank()) throw invalid("comment", "A comment needs text");
                c.addProperty("content", text);
                if (in.has("attachments")) c.add("attachments", attachments(in));
                c.addProperty("updatedAt", now());
                c.addProperty("contentUpdatedAt", now());
                return ok();
            }
        });
        on("DELETE", "/stories/{s}/items/{i}/comments/{c}", r -> {
            synchronized (lock) {
                ownComment(r, true).addProperty("deleted", true);
                return null;
            }
        });
        on("POST", "/stories/{s}/items/{i}/comments/{c}/reactions", r -> {
            synchronized (lock) {
                post(r.param(0), r.param(1));
                JsonObject c = comments.get(r.param(2));
                if (c == null || lng(c, "itemId") != r.param(1) || bool(c, "deleted", false)) throw notFound();
                String reaction = r.field("reaction");
                if (!"like".equals(reaction)) throw invalid("reaction", "Only like is allowed on comments");
                Set<Long> likes = commentLikes.computeIfAbsent(lng(c, "id"), k -> new HashSet<>());
                String action;
                if (likes.remove(r.userId)) {
                    action = "removed";
                } else {
                    likes.add(r.userId);
                    action = "added";
                    if (lng(c, "authorId") != r.userId) {
                        note(lng(story(lng(c, "storyId")), "channelId"), lng(c, "authorId"), "like", r.userId, c, null);
                    }
                }
                JsonObject o = ok();
                o.addProperty("action", action);
                o.add("reactions", renderComment(c, r.userId).get("reactions"));
                return o;
            }
        });
    }

    private JsonArray attachments(JsonObject in) {
        JsonArray out = new JsonArray();
        if (!in.has("attachments") || !in.get("attachments").isJsonArray()) return out;
        for (JsonElement e : in.getAsJsonArray("attachments")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            // the app sends the other id as null
            if (a.has("imageId") && !a.get("imageId").isJsonNull()) o.add("image", fileBean(lng(a, "imageId")));
            if (a.has("videoId") && !a.get("videoId").isJsonNull()) o.add("video", fileBean(lng(a, "videoId")));
            out.add(o);
        }
        return out;
    }

    private JsonObject fileBean(long id) {
        JsonObject f = files.get(id);
        if (f == null) throw invalid("attachments", "Unknown file " + id);
        return f.deepCopy();
    }

    private JsonObject ownComment(Req r, boolean adminToo) {
        JsonObject p = post(r.param(0), r.param(1));
        JsonObject c = comments.get(r.param(2));
        if (c == null || lng(c, "itemId") != lng(p, "id") || bool(c, "deleted", false)) throw notFound();
        boolean admin = adminToo && "admin".equals(role(channels.get(lng(story(lng(p, "storyId")), "channelId")), r.userId));
        if (lng(c, "authorId") != r.userId && !admin) throw new ApiError(403, "Forbidden", "Not the author of this comment");
        return c;
    }

    // ------------------------------------------------------------------ publishing

    private JsonObject storeFile(Req r, String kind) {
        return storeFile(r.file(null), kind);
    }

    private JsonObject storeFile(Part f, String kind) {
        if (f == null) throw invalid("file", "A file is required");
        if (f.data.length > 100L * 1024 * 1024) throw new ApiError(413, "FieldValidationError", "Uploaded file to large");
        long id = ids.getAndIncrement();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("url", url() + "/files/" + id);
        o.addProperty("name", f.filename);
        o.addProperty("originalFilename", f.filename); // what the app reads as a PDF's file name
        o.addProperty("mime", f.contentType == null ? kind + "/*" : f.contentType);
        o.addProperty("size", f.data.length);
        int[] wh = kind.equals("image") ? imageSize(f.data) : null;
        if (wh != null) {
            o.addProperty("width", wh[0]);
            o.addProperty("height", wh[1]);
        }
        files.put(id, o);
        fileData.put(id, f.data);
        return o;
    }

    /** Width and height from a PNG or JPEG header, or null. */
    private static int[] imageSize(byte[] d) {
        if (d.length > 24 && (d[0] & 0xff) == 0x89 && d[1] == 'P') {
            int w = ((d[16] & 0xff) << 24) | ((d[17] & 0xff) << 16) | ((d[18] & 0xff) << 8) | (d[19] & 0xff);
            int h = ((d[20] & 0xff) << 24) | ((d[21] & 0xff) << 16) | ((d[22] & 0xff) << 8) | (d[23] & 0xff);
            return new int[]{w, h};
        }
        for (int i = 2; i + 9 < d.length; ) {
            if ((d[i] & 0xff) != 0xff) return null;
            int marker = d[i + 1] & 0xff;
            int len = ((d[i + 2] & 0xff) << 8) | (d[i + 3] & 0xff);
            if (marker >= 0xc0 && marker <= 0xc3) {
                return new int[]{((d[i + 7] & 0xff) << 8) | (d[i + 8] & 0xff), ((d[i + 5] & 0xff) << 8) | (d[i + 6] & 0xff)};
            }
            i += 2 + len;
        }
        return null;
    }

    private static final Set<String> POST_FIELDS = Set.of("type", "title", "abstract", "sourceName", "image", "url",
            "headline", "subHeadline", "formattedText", "text", "quote", "quotePerson", "quotePersonHandle", "quoteSource",
            "caption", "published", "allowComment",
            "locale", "postedTime");

    private void applyPostFields(JsonObject p, Map<String, String> in) {
        for (Map.Entry<String, String> e : in.entrySet()) {
            String k = e.getKey();
            if (!POST_FIELDS.contains(k)) continue;
            if (k.equals("published") || k.equals("allowComment")) p.addProperty(k, "true".equals(e.getValue()) || "1".equals(e.getValue()));
            else p.addProperty(k, e.getValue());
        }
        if (in.containsKey("organisationExternalTagsId")) { // the editor sends its tag ids as "[1, 2]"
            JsonArray t = new JsonArray();
            for (String id : in.get("organisationExternalTagsId").replaceAll("[\\[\\] ]", "").split(",")) if (!id.isEmpty()) t.add(Long.parseLong(id));
            p.add("tags", t);
        }
        for (String k : List.of("imageId", "videoId", "audioId", "pdfId")) {
            if (in.containsKey(k) && !in.get(k).isEmpty()) {
                String kind = k.substring(0, k.length() - 2);
                p.add(kind, fileBean(Long.parseLong(in.get(k))));
            }
        }
    }

    private JsonObject createPost(Req r, long storyId, String fileKind) {
        JsonObject s = story(storyId);
        JsonObject c = channel(lng(s, "channelId"), r.userId);
        if (!canEdit(c, r.userId) || bool(s, "readOnly", false)) throw new ApiError(403, "Forbidden", "No permission to post in this story");
        Map<String, String> in = r.fields();
        String url = in.get("url");
        if (url != null && !url.isBlank()) {
            for (JsonObject p : storyPosts(storyId, r.userId)) {
                if (url.equals(str(p, "url"))) throw new ApiError(409, "story-item/url-uniqueness-conflict", "This link is already in the story");
            }
        }
        JsonObject p = new JsonObject();
        p.addProperty("id", ids.getAndIncrement());
        p.addProperty("storyId", storyId);
        p.addProperty("authorId", r.userId);
        p.addProperty("created", now());
        p.addProperty("type", fileKind != null ? (fileKind.equals("image") ? "image" : fileKind) : "post");
        applyPostFields(p, in);
        if (fileKind != null) p.add(fileKind, storeFile(r, fileKind));
        if ("image".equals(fileKind)) { // an image post is a gallery: a page for each image sent, the first is the post's image
            JsonArray gallery = new JsonArray();
            for (Part f : r.parts()) {
                if (f.filename == null) continue;
                JsonObject page = new JsonObject();
                page.addProperty("type", "image");
                page.add("image", gallery.size() == 0 ? p.get("image") : storeFile(f, fileKind));
                gallery.add(page);
            }
            p.add("gallery", gallery);
        }
        if (str(p, "headline") == null) {
            String h = str(p, "title") != null ? str(p, "title") : str(p, "text");
            p.addProperty("headline", h == null ? "" : h);
        }
        posts.put(lng(p, "id"), p);
        return renderPost(p, r.userId, false);
    }

    private void publishingRoutes() {
        for (String kind : List.of("image", "video", "audio", "pdf")) {
            on("POST", "/extension/" + kind, r -> {
                synchronized (lock) {
                    return storeFile(r, kind);
                }
            });
            on("POST", "/extension/story/{id}/" + kind, r -> {
                synchronized (lock) {
                    return createPost(r, r.param(0), kind);
                }
            });
        }
        on("POST", "/extension/story/{id}", r -> {
            synchronized (lock) {
                return createPost(r, r.param(0), null);
            }
        });
        on("PUT", "/extension/story/{s}/items/{i}", r -> {
            synchronized (lock) {
                JsonObject p = post(r.param(0), r.param(1));
                JsonObject rendered = renderPost(p, r.userId, false);
                if (!rendered.getAsJsonObject("permissions").get("allowToUpdate").getAsBoolean()) throw new ApiError(403, "Forbidden", "No permission");
                applyPostFields(p, r.fields());
                p.addProperty("updated", now());
                return renderPost(p, r.userId, false);
            }
        });
        on("DELETE", "/extension/story/{s}/items/{i}", r -> {
            synchronized (lock) {
                JsonObject p = post(r.param(0), r.param(1));
                if (!renderPost(p, r.userId, false).getAsJsonObject("permissions").get("allowToDelete").getAsBoolean()) {
                    throw new ApiError(403, "Forbidden", "No permission");
                }
                posts.remove(lng(p, "id"));
                return null;
            }
        });
        on("POST", "/extension/parse", r -> draft(r.field("url")));
    }

    /** The first link in a text, as the app finds it (a trailing ".", ",", "?" or "!" is no part of it). */
    private static final Pattern LINK = Pattern.compile("https?://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]");

    /** A link draft computed from the first URL in the text alone (no page is fetched): type by extension, title from the path. */
    private static JsonObject draft(String text) {
        {
            java.net.URI uri;
            try {
                Matcher link = LINK.matcher(text == null ? "" : text);
                uri = new java.net.URI(link.find() ? link.group() : "");
            } catch (Exception e) {
                throw invalid("url", "Not a link");
            }
            if (uri.getHost() == null) throw invalid("url", "Not a link");
            String path = uri.getPath() == null ? "" : uri.getPath().replaceAll("/+$", "");
            String last = path.isEmpty() ? uri.getHost() : path.substring(path.lastIndexOf('/') + 1);
            String title = last.replaceAll("\\.[a-zA-Z0-9]+$", "").replaceAll("[-_+]", " ").trim();
            JsonObject o = new JsonObject();
            String lower = path.toLowerCase();
            o.addProperty("type", lower.matches(".*\\.(png|jpe?g|gif|webp)$") ? "image"
                    : lower.endsWith(".pdf") ? "pdf" : lower.matches(".*\\.(mp4|mov|webm)$") ? "video" : "article");
            o.addProperty("url", uri.toString());
            o.addProperty("title", title.isEmpty() ? uri.getHost() : Character.toUpperCase(title.charAt(0)) + title.substring(1));
            o.addProperty("sourceName", uri.getHost());
            o.addProperty("abstract", "");
            return o;
        }
    }

    // ------------------------------------------------------------------ chats

    private String access(JsonObject chat, long userId) {
        JsonObject m = chat.has("members") ? chat.getAsJsonObject("members") : new JsonObject();
        JsonElement a = m.get(String.valueOf(userId));
        return a == null ? null : a.getAsString();
    }

    private JsonObject renderChat(JsonObject c, long me) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : c.entrySet()) {
            if (!e.getKey().equals("members") && !e.getKey().equals("pushesOff") && !e.getKey().equals("promoted")) {
                o.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        String a = access(c, me);
        o.addProperty("access", a == null ? "" : a);
        o.addProperty("usersCount", c.has("members") ? c.getAsJsonObject("members").size() : 0);
        if (!o.has("level")) o.addProperty("level", "channel");
        if (!o.has("type")) o.addProperty("type", "group");
        if (!o.has("accessType")) o.addProperty("accessType", "private");
        if (!o.has("updated")) o.add("updated", c.get("created"));
        boolean off = c.has("pushesOff") && c.getAsJsonObject("pushesOff").has(String.valueOf(me));
        o.addProperty("receivePushes", !off);
        JsonArray thumbs = new JsonArray();
        if (c.has("members")) {
            for (String uid : c.getAsJsonObject("members").keySet()) {
                JsonObject u = users.get(Long.parseLong(uid));
                if (u == null || thumbs.size() >= 3) continue;
                JsonObject t = new JsonObject();
                t.addProperty("image", avatarUrl(u));
                String n = str(u, "name");
                t.addProperty("initials", n == null || n.isEmpty() ? "?" : n.substring(0, 1).toUpperCase());
                thumbs.add(t);
            }
        }
        o.add("thumbnails", thumbs);
        if ("p2p".equals(str(c, "type"))) {
            for (String uid : c.getAsJsonObject("members").keySet()) {
                if (Long.parseLong(uid) != me) {
                    o.addProperty("recipientId", Long.parseLong(uid));
                    if (!o.has("name") || o.get("name").isJsonNull()) o.addProperty("name", str(users.get(Long.parseLong(uid)), "name"));
                }
            }
        }
        return o;
    }

    private JsonObject chat(long channelId, long chatId) {
        JsonObject c = chats.get(chatId);
        if (c == null || (channelId > 0 && lng(c, "channelId") != channelId)) throw notFound();
        return c;
    }

    private JsonArray promotedChats(long channelId, long me) {
        JsonArray a = new JsonArray();
        for (JsonObject c : chats.values()) {
            if (lng(c, "channelId") == channelId && bool(c, "promoted", false) && access(c, me) == null) a.add(renderChat(c, me));
        }
        return a;
    }

    private JsonObject member(long userId, String access) {
        JsonObject u = users.get(userId);
        JsonObject o = new JsonObject();
        o.addProperty("id", userId);
        o.addProperty("email", u == null ? null : str(u, "email"));
        o.addProperty("screenName", u == null ? null : str(u, "name"));
        o.addProperty("isDeleted", u == null);
        o.addProperty("imageUrl", u == null ? null : avatarUrl(u));
        o.addProperty("access", access);
        return o;
    }

    /** Tells the chat's subscribers about a change, as the real back end does over the bus. */
    private void chatEvent(JsonObject c, String subtype, long actor, JsonObject data) {
        JsonObject m = new JsonObject();
        m.addProperty("type", "info");
        m.addProperty("serviceType", "chat");
        m.addProperty("subtype", subtype);
        m.add("chatId", c.get("chatId"));
        m.add("channel", c.get("channelId"));
        m.addProperty("author", actor);
        // the fields the app's readers take from every info message (MessageEvent, PubnubMessage)
        m.addProperty("actionAuthor", actor);
        String name = str(users.get(actor), "name");
        m.addProperty("authorName", name);
        m.addProperty("actionAuthorName", name);
        m.addProperty("chatType", str(c, "type"));
        m.addProperty("id", ids.getAndIncrement());
        m.addProperty("timestamp", System.currentTimeMillis());
        if (str(c, "name") != null) data.addProperty("chatName", str(c, "name"));
        m.add("data", data);
        bus.publish("chat." + lng(c, "chatId"), m, String.valueOf(actor), true, null);
    }

    /** A join's or leave's data: the app tells one's own change from an admin's by whether data.self is there; an admin's names its users. */
    private JsonObject membersChange(boolean self, JsonArray ids) {
        JsonObject data = new JsonObject();
        if (self) data.addProperty("self", true);
        else {
            JsonArray names = new JsonArray();
            ids.forEach(u -> names.add(str(users.get(u.getAsLong()), "name")));
            data.add("userNames", names);
        }
        data.add("users", ids);
        data.add("ids", ids);
        return data;
    }

    private String pubnubToken(long userId) {
        for (Map.Entry<String, Long> e : tokens.entrySet()) {
            if (e.getValue() == userId && e.getKey().startsWith("pn-")) return e.getKey();
        }
        String t = "pn-" + UUID.randomUUID();
        tokens.put(t, userId);
        return t;
    }

    private void chatRoutes() {
        on("GET", "/channels/{c}/chats", r -> {
            synchronized (lock) {
                long cid = r.param(0);
                channel(cid, r.userId);
                JsonArray a = new JsonArray();
                for (JsonObject c : chats.values()) {
                    String acc = access(c, r.userId);
                    if (lng(c, "channelId") == cid && acc != null && !acc.equals("banned")) a.add(renderChat(c, r.userId));
                }
                JsonObject o = new JsonObject();
                o.add("chats", a);
                o.addProperty("token", pubnubToken(r.userId));
                o.addProperty("publishKey", publishKey);
                o.addProperty("subscribeKey", subscribeKey);
                return o;
            }
        });
        on("GET", "/channels/{c}/chats/public", r -> {
            synchronized (lock) {
                long cid = r.param(0);
                channel(cid, r.userId);
                List<JsonElement> list = new ArrayList<>();
                for (JsonObject c : chats.values()) {
                    String at = str(c, "accessType");
                    if (lng(c, "channelId") == cid && access(c, r.userId) == null && ("publicRead".equals(at) || "publicWrite".equals(at))) {
                        list.add(renderChat(c, r.userId));
                    }
                }
                JsonObject p = paged(list, r.qInt("offset", 0), r.qInt("limit", 20));
                p.add("chats", p.get("data"));
                return p;
            }
        });
        on("GET", "/channels/{c}/chats/promotions", r -> {
            synchronized (lock) {
                channel(r.param(0), r.userId);
                JsonArray a = promotedChats(r.param(0), r.userId);
                JsonObject o = new JsonObject();
                o.add("chats", a);
                o.addProperty("chatsCount", a.size());
                return o;
            }
        });
        on("POST", "/channels/{c}/chats", r -> {
            synchronized (lock) {
                long cid = r.param(0);
                channel(cid, r.userId);
                JsonObject in = r.jsonObject();
                Set<Long> members = new java.util.LinkedHashSet<>();
                members.add(r.userId);
                if (in.has("users")) in.getAsJsonArray("users").forEach(u -> members.add(u.getAsLong()));
                for (Long m : members) if (!users.containsKey(m)) throw invalid("users", "Unknown user " + m);
                String type = in.has("type") ? str(in, "type") : "group";
                if ("p2p".equals(type)) {
                    if (members.size() != 2) throw invalid("users", "A direct chat has exactly one other user");
                    for (JsonObject c : chats.values()) {
                        if (lng(c, "channelId") == cid && "p2p".equals(str(c, "type"))
                                && c.getAsJsonObject("members").keySet().equals(toKeys(members))) {
                            return renderChat(c, r.userId);
                        }
                    }
                } else if (!in.has("name") || str(in, "name") == null || str(in, "name").isBlank()) {
                    throw invalid("name", "A group chat needs a name");
                }
                JsonObject c = new JsonObject();
                c.addProperty("chatId", ids.getAndIncrement());
                c.addProperty("channelId", cid);
                c.add("name", in.has("name") ? in.get("name") : JsonNull.INSTANCE);
                c.addProperty("type", type);
                c.addProperty("level", in.has("level") ? str(in, "level") : "channel");
                c.addProperty("accessType", in.has("accessType") ? str(in, "accessType") : "private");
                c.addProperty("created", now());
                JsonObject mm = new JsonObject();
                for (Long m : members) mm.addProperty(String.valueOf(m), m == r.userId ? "admin" : "rw");
                c.add("members", mm);
                chats.put(lng(c, "chatId"), c);
                JsonObject data = new JsonObject();
                // a direct chat has no name: the key is left out (the app reads a present name as a string)
                if (!c.get("name").isJsonNull()) data.add("name", c.get("name"));
                JsonArray ul = new JsonArray();
                members.forEach(ul::add);
                data.add("users", ul);
                chatEvent(c, "create", r.userId, data);
                for (Long m : members) {
                    JsonObject ev = new JsonObject();
                    ev.addProperty("serviceType", "user");
                    ev.addProperty("action", "create");
                    ev.add("chatId", c.get("chatId"));
                    ev.add("channel", c.get("channelId"));
                    bus.publish("user-service." + m, ev, String.valueOf(r.userId), true, null);
                }
                return renderChat(c, r.userId);
            }
        });
        on("GET", "/channels/{c}/chats/{id}", r -> {
            synchronized (lock) {
                JsonObject c = chat(r.param(0), r.param(1));
                String at = str(c, "accessType");
                if (access(c, r.userId) == null && !"publicRead".equals(at) && !"publicWrite".equals(at)) throw notFound();
                return renderChat(c, r.userId);
            }
        });
        on("POST", "/channels/{c}/chats/{id}/users", r -> {
            synchronized (lock) {
                JsonObject c = chat(r.param(0), r.param(1));
                JsonObject in = r.jsonObject();
                List<Long> add = new ArrayList<>();
                if (bool(in, "self", false)) {
                    String at = str(c, "accessType");
                    if ("banned".equals(access(c, r.userId))) throw new ApiError(403, "Forbidden", "Banned from this chat");
                    if (!"publicRead".equals(at) && !"publicWrite".equals(at) && !bool(c, "promoted", false)) {
                        throw new ApiError(403, "Forbidden", "This chat is private");
                    }
                    add.add(r.userId);
                } else {
                    if (!"admin".equals(access(c, r.userId))) throw new ApiError(403, "Forbidden", "Only chat admins add users");
                    if (in.has("users")) in.getAsJsonArray("users").forEach(u -> add.add(u.getAsLong()));
                }
                JsonObject mm = c.getAsJsonObject("members");
                String acc = "publicRead".equals(str(c, "accessType")) ? "r" : "rw";
                JsonArray ids = new JsonArray();
                for (Long u : add) {
                    if (!users.containsKey(u)) throw invalid("users", "Unknown user " + u);
                    if (!mm.has(String.valueOf(u))) {
                        mm.addProperty(String.valueOf(u), acc);
                        ids.add(u);
                    }
                }
                chatEvent(c, "join", r.userId, membersChange(bool(in, "self", false), ids));
                return ok();
            }
        });
        on("POST", "/channels/{c}/chats/{id}/users/remove", r -> {
            synchronized (lock) {
                JsonObject c = chat(r.param(0), r.param(1));
                JsonObject in = r.jsonObject();
                List<Long> remove = new ArrayList<>();
                if (bool(in, "self", false)) remove.add(r.userId);
                else {
                    if (!"admin".equals(access(c, r.userId))) throw new ApiError(403, "Forbidden", "Only chat admins remove users");
                    if (in.has("users")) in.getAsJsonArray("users").forEach(u -> remove.add(u.getAsLong()));
                }
                JsonArray ids = new JsonArray();
                for (Long u : remove) {
                    if (c.getAsJsonObject("members").remove(String.valueOf(u)) != null) ids.add(u);
                }
                if (ids.size() == 0) throw notFound();
                chatEvent(c, "leave", r.userId, membersChange(bool(in, "self", false), ids));
                return ok();
            }
        });
        on("GET", "/channels/{c}/chats/{id}/users", r -> {
            synchronized (lock) {
                JsonObject c = chat(r.param(0), r.param(1));
                Set<String> only = new HashSet<>();
                for (String v : r.qAll("ids")) for (String x : v.split(",")) if (!x.isBlank()) only.add(x.trim());
                List<JsonElement> list = new ArrayList<>();
                for (Map.Entry<String, JsonElement> e : c.getAsJsonObject("members").entrySet()) {
                    if (!only.isEmpty() && !only.contains(e.getKey())) continue;
                    list.add(member(Long.parseLong(e.getKey()), e.getValue().getAsString()));
                }
                if (r.version < 4) {
                    JsonArray a = new JsonArray();
                    list.forEach(a::add);
                    return a;
                }
                JsonObject p = paged(list, r.qInt("offset", 0), r.qInt("limit", 100));
                JsonObject o = new JsonObject();
                o.add("users", p.get("data"));
                o.addProperty("usersTotal", list.size());
                return o;
            }
        });
        on("GET", "/chats/{id}/items", r -> {
            synchronized (lock) {
                JsonObject c = chat(0, r.param(0));
                if (access(c, r.userId) == null && !"publicRead".equals(str(c, "accessType")) && !"publicWrite".equals(str(c, "accessType"))) {
                    throw new ApiError(403, "Forbidden", "Not a member of this chat");
                }
                Set<Long> want = new HashSet<>();
                for (String k : List.of("id", "ids")) {
                    for (String v : r.qAll(k)) for (String x : v.split(",")) if (!x.isBlank()) want.add(Long.parseLong(x.trim()));
                }
                JsonArray a = new JsonArray();
                for (JsonObject p : chatItems.values()) {
                    if (lng(p, "chatId") == lng(c, "chatId") && (want.isEmpty() || want.contains(lng(p, "id")))) {
                        JsonObject o = renderPost(p, r.userId, false);
                        o.add("chatId", p.get("chatId"));
                        a.add(o);
                    }
                }
                return a;
            }
        });
        on("GET", "/chats/{id}/items/{item}", r -> {
            synchronized (lock) {
                JsonObject p = chatItems.get(r.param(1));
                if (p == null || lng(p, "chatId") != r.param(0)) throw notFound();
                return renderPost(p, r.userId, false);
            }
        });
        Handler addItem = r -> {
            synchronized (lock) {
                JsonObject c = chat(0, r.param(0));
                String acc = access(c, r.userId);
                if (acc == null || acc.equals("r") || acc.equals("banned")) throw new ApiError(403, "Forbidden", "No write access to this chat");
                String kind = r.params.length > 1 ? r.params[1] : null;
                Map<String, String> in = r.fields();
                JsonObject p = new JsonObject();
                p.addProperty("id", ids.getAndIncrement());
                p.add("chatId", c.get("chatId"));
                p.addProperty("storyId", 0);
                p.addProperty("authorId", r.userId);
                p.addProperty("created", now());
                p.addProperty("type", kind == null ? (in.containsKey("type") ? in.get("type") : "post") : kind);
                applyPostFields(p, in);
                if (kind != null) p.add(kind, storeFile(r, kind));
                if ("image".equals(kind)) { // an image item is a one-page gallery, as for posts
                    JsonObject page = new JsonObject();
                    page.addProperty("type", "image");
                    page.add("image", p.get("image"));
                    p.add("gallery", new JsonArray());
                    p.getAsJsonArray("gallery").add(page);
                }
                String text = in.containsKey("formattedText") ? in.get("formattedText") : in.get("text");
                Matcher link = Pattern.compile("https?://[^\\s\"'<>]+").matcher(text == null ? "" : text);
                if (kind == null && !p.has("url") && link.find()) {
                    for (Map.Entry<String, JsonElement> e : draft(link.group()).entrySet()) p.add(e.getKey(), e.getValue());
                }
                if (str(p, "headline") == null) p.addProperty("headline", p.has("title") ? str(p, "title") : in.getOrDefault("caption", ""));
                chatItems.put(lng(p, "id"), p);
                return postToChat(c, p, r.userId, text);
            }
        };
        on("POST", "/chats/{id}/items", addItem);
        on("POST", "/chats/{id}/items/{kind}", addItem);
        on("POST", "/channels/{c}/chats/{chat}/items/{item}", r -> {
            synchronized (lock) {
                JsonObject c = chat(r.param(0), r.param(1));
                String acc = access(c, r.userId);
                if (acc == null || acc.equals("r") || acc.equals("banned")) throw new ApiError(403, "Forbidden", "No write access to this chat");
                JsonObject src = posts.get(r.param(2));
                if (src == null) throw notFound();
                JsonObject p = src.deepCopy();
                p.addProperty("id", ids.getAndIncrement());
                p.add("chatId", c.get("chatId"));
                p.addProperty("storyId", 0); // a chat's items, like those posted into it, are on no story
                p.addProperty("created", now());
                chatItems.put(lng(p, "id"), p);
                return postToChat(c, p, r.userId, r.field("formattedText"));
            }
        });
        on("POST", "/chats/{id}/receive-pushes", r -> {
            synchronized (lock) {
                JsonObject c = chat(0, r.param(0));
                if (access(c, r.userId) == null) throw notFound();
                boolean enabled = r.jsonObject().has("enabled") ? bool(r.jsonObject(), "enabled", true) : "true".equals(r.field("enabled"));
                if (!c.has("pushesOff")) c.add("pushesOff", new JsonObject());
                if (enabled) c.getAsJsonObject("pushesOff").remove(String.valueOf(r.userId));
                else c.getAsJsonObject("pushesOff").addProperty(String.valueOf(r.userId), true);
                JsonObject o = ok();
                o.addProperty("enabled", enabled);
                return o;
            }
        });
    }

    private static Set<String> toKeys(Set<Long> ids) {
        Set<String> s = new HashSet<>();
        ids.forEach(i -> s.add(String.valueOf(i)));
        return s;
    }

    /** Publishes the attachment message on the chat channel and answers the stored item. */
    private JsonObject postToChat(JsonObject c, JsonObject p, long author, String text) {
        JsonObject m = new JsonObject();
        m.addProperty("type", "post");
        m.add("chatId", c.get("chatId"));
        m.addProperty("author", author);
        m.add("authorName", author(author).get("name"));
        m.addProperty("text", text == null ? "" : text);
        JsonObject data = new JsonObject();
        data.add("id", p.get("id"));
        data.add("type", p.get("type"));
        data.add("title", p.has("headline") ? p.get("headline") : p.get("title"));
        m.add("data", data);
        bus.publish("chat." + lng(c, "chatId"), m, String.valueOf(author), true, null);
        return renderPost(p, author, false);
    }

    // ------------------------------------------------------------------ chat bus (PubNub stand-in)

    private static Set<String> split(String s) {
        Set<String> out = new java.util.LinkedHashSet<>();
        if (s != null) for (String x : s.split(",")) if (!x.isBlank()) out.add(x.trim());
        return out;
    }

    private static Long optLong(Req r, String k) {
        String v = r.q(k);
        return v == null || v.isEmpty() ? null : Long.valueOf(v);
    }

    private static final Pattern CHAT_CHANNEL = Pattern.compile("^(?:chat|read-receipts)\\.(\\d+)(?:\\.changes|-pnpres)?$");
    private static final Pattern USER_CHANNEL = Pattern.compile("^user-service\\.(\\d+)(?:-pnpres)?$");
    private static final Pattern CHANNEL_CHANNEL = Pattern.compile("^channel-service\\.(\\d+)(?:-pnpres)?$");

    /**
     * Who may use a bus channel: a chat's channels its members (public chats: anyone reads), a
     * user's service channel that user, a channel's service channel its members. Answers 403
     * with the denied channels in errors.
     */
    private void checkAccess(Set<String> names, long uid, boolean write) {
        JsonArray denied = new JsonArray();
        synchronized (lock) {
            for (String ch : names) {
                Matcher m;
                boolean ok;
                if ((m = CHAT_CHANNEL.matcher(ch)).matches()) {
                    JsonObject c = chats.get(Long.parseLong(m.group(1)));
                    String acc = c == null ? null : access(c, uid);
                    String at = c == null ? null : str(c, "accessType");
                    boolean isPublic = "publicRead".equals(at) || "publicWrite".equals(at);
                    ok = c != null && !"banned".equals(acc)
                            && (write ? acc != null && !acc.equals("r") || ch.startsWith("read-receipts.") && acc != null
                                      : acc != null || isPublic);
                } else if ((m = USER_CHANNEL.matcher(ch)).matches()) {
                    ok = Long.parseLong(m.group(1)) == uid;
                } else if ((m = CHANNEL_CHANNEL.matcher(ch)).matches()) {
                    JsonObject c = channels.get(Long.parseLong(m.group(1)));
                    ok = c != null && role(c, uid) != null;
                } else {
                    ok = true;
                }
                if (!ok) denied.add(ch);
            }
        }
        if (denied.size() > 0) throw new ApiError(403, "Forbidden", "Access denied", denied);
    }

    private void pubnubRoutes() {
        on("POST", "/pubnub/publish/{channel}", r -> {
            checkAccess(Set.of(r.params[0]), r.userId, true);
            JsonElement message = r.json();
            if (message == null) throw new ApiError(400, "Bad request", "Missing message");
            long tt = bus.publish(r.params[0], message, String.valueOf(r.userId), r.qBool("store", true), null);
            JsonObject o = new JsonObject();
            o.addProperty("timetoken", String.valueOf(tt));
            return o;
        });
        on("GET", "/pubnub/subscribe", r -> {
            checkAccess(split(r.q("channels")), r.userId, false);
            long cursor = Long.parseLong(r.q("tt") == null ? "0" : r.q("tt"));
            return bus.subscribe(split(r.q("channels")), cursor, r.qInt("timeout", 20) * 1000L);
        });
        on("GET", "/pubnub/history", r -> {
            checkAccess(split(r.q("channels")), r.userId, false);
            JsonObject chs = new JsonObject();
            for (String ch : split(r.q("channels"))) {
                chs.add(ch, bus.history(ch, optLong(r, "start"), optLong(r, "end"), r.qInt("limit", 100),
                        r.qBool("reverse", false), r.qBool("includeActions", false)));
            }
            JsonObject o = new JsonObject();
            o.add("channels", chs);
            return o;
        });
        on("POST", "/pubnub/actions/{channel}/{message}", r -> {
            checkAccess(Set.of(r.params[0]), r.userId, true);
            JsonObject in = r.jsonObject();
            JsonObject o = new JsonObject();
            o.add("action", bus.addAction(r.params[0], r.param(1), str(in, "type"), str(in, "value"), String.valueOf(r.userId)));
            return o;
        });
        on("DELETE", "/pubnub/actions/{channel}/{message}/{action}", r -> {
            if (!bus.removeAction(r.params[0], r.param(1), r.param(2), String.valueOf(r.userId))) throw notFound();
            return new JsonObject();
        });
        on("GET", "/pubnub/actions/{channel}", r -> {
            checkAccess(Set.of(r.params[0]), r.userId, false);
            JsonObject o = new JsonObject();
            o.add("actions", bus.getActions(r.params[0], optLong(r, "start"), optLong(r, "end"), r.qInt("limit", 100)));
            return o;
        });
        on("POST", "/pubnub/state", r -> {
            JsonElement state = r.json();
            checkAccess(split(r.q("channels")), r.userId, false);
            bus.setState(new ArrayList<>(split(r.q("channels"))), String.valueOf(r.userId), state == null ? new JsonObject() : state);
            JsonObject o = new JsonObject();
            o.add("state", state);
            return o;
        });
    }

    // ------------------------------------------------------------------ abuse reports, in-app messages

    private void otherRoutes() {
        // The reports host takes no app token: the app's report client sends the reporter in the body.
        open("POST", "/reports", r -> {
            synchronized (lock) {
                JsonObject in = r.jsonObject();
                if (!in.has("reason")) throw invalid("reason", "A reason is required");
                JsonObject rep = in.deepCopy();
                rep.addProperty("id", ids.getAndIncrement());
                JsonElement by = in.get("reportedBy");
                rep.addProperty("reportedById", by != null && by.isJsonObject() ? lng(by.getAsJsonObject(), "id") : r.userId);
                rep.addProperty("created", now());
                reports.add(rep);
                return rep;
            }
        });
        on("GET", "/reports", r -> {
            synchronized (lock) {
                List<JsonElement> mine = new ArrayList<>();
                for (JsonObject rep : reports) if (lng(rep, "reportedById") == r.userId) mine.add(rep);
                return paged(mine, r.qInt("offset", 0), r.qInt("limit", 20));
            }
        });
        on("GET", "/iam/incomplete", r -> {
            synchronized (lock) {
                for (JsonObject m : inAppMessages) {
                    JsonArray done = m.has("completedBy") ? m.getAsJsonArray("completedBy") : new JsonArray();
                    if (!done.contains(new JsonPrimitive(r.userId))) {
                        JsonObject o = m.deepCopy();
                        o.remove("completedBy");
                        return o;
                    }
                }
                return null;
            }
        });
        on("POST", "/iam/{id}/complete", r -> {
            synchronized (lock) {
                for (JsonObject m : inAppMessages) {
                    if (lng(m, "id") == r.param(0)) {
                        if (!m.has("completedBy")) m.add("completedBy", new JsonArray());
                        m.getAsJsonArray("completedBy").add(r.userId);
                        return ok();
                    }
                }
                throw notFound();
            }
        });
    }
}
