// Stand-in for the app's servers (not served here): api.talmetra.tk, ip-api.com, the YouTube Data API v3, the Dailymotion API and the video-ribbon cache, all answered from a data folder.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * One HTTP (127.0.0.1:80) and one HTTPS (127.0.0.1:443) server; the Host header picks the service.
 * Data files are read on every request, so a run may change the folder while the server is up.
 */
public class StubServer {

    private static final Gson GSON = new Gson();
    /** The YouTube API accepts maxResults from 0 to 50; youtube/api.json may lower the page size. */
    private static final int YOUTUBE_MAX_RESULTS = 50;
    private static final int DAILYMOTION_MAX_LIMIT = 100;

    private final File dataDir;
    private final Map<String, Integer> listenCounts = new HashMap<>();
    private HttpServer http;
    private HttpsServer https;
    private ExecutorService executor;

    private StubServer(File dataDir) {
        this.dataDir = dataDir;
    }

    /** Binds both ports and serves from dataDir until stop(). */
    public static StubServer start(File dataDir) throws Exception {
        StubServer server = new StubServer(dataDir);
        server.bind();
        return server;
    }

    private void bind() throws Exception {
        String keyStorePath = System.getProperty("stubserver.keystore");
        if (keyStorePath == null) {
            throw new IllegalStateException("System property stubserver.keystore is not set");
        }
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStorePath)) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, password);
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(keyManagers.getKeyManagers(), null, null);

        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stubserver");
            thread.setDaemon(true);
            return thread;
        });
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        http = HttpServer.create(new InetSocketAddress(loopback, 80), 0);
        https = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        for (HttpServer server : new HttpServer[]{http, https}) {
            server.createContext("/", this::handle);
            server.setExecutor(executor);
            server.start();
        }
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (https != null) https.stop(0);
        if (executor != null) executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        StubServer server = start(new File(args.length > 0 ? args[0] : "data"));
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("stubserver: serving " + new File(args.length > 0 ? args[0] : "data").getAbsolutePath()
                + " on 127.0.0.1:80 and :443");
        new CountDownLatch(1).await();
    }

    // ---------------------------------------------------------------- dispatch

    /** An answer: status, content type and body. */
    private static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, JsonElement json) {
            return new Reply(status, "application/json; charset=UTF-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        }

        static Reply notFound() {
            return new Reply(404, "text/plain; charset=UTF-8", "Not Found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String host = exchange.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
            String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), "UTF-8");
            Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
            byte[] requestBody = exchange.getRequestBody().readAllBytes();
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (requestBody.length > 0 && (contentType == null || contentType.startsWith("application/x-www-form-urlencoded"))) {
                params.putAll(parseForm(new String(requestBody, StandardCharsets.UTF_8)));
            }
            reply = route(host, path, params);
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Reply(500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        if (exchange.getRequestMethod().equals("HEAD")) {
            exchange.sendResponseHeaders(reply.status, -1);
        } else {
            exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            exchange.getResponseBody().write(reply.body);
        }
        exchange.close();
    }

    private Reply route(String host, String path, Map<String, String> params) throws IOException {
        switch (host) {
            case "api.talmetra.tk":
                return app(path, params);
            case "ip-api.com":
                // Every caller gets the same ip-api.json, and parameters such as fields are
                // ignored; the real service answers for the caller's own address and honours
                // fields, and a lookup of another address under /json/ gets 404 here.
                return path.equals("/json") || path.equals("/json/") ? file(new File(dataDir, "ip-api.json")) : Reply.notFound();
            case "www.videoportal.example": {
                String prefix = "/mobi/common/video-caching/cached-files/";
                return path.startsWith(prefix) ? file(child(new File(dataDir, "video-caching"), path.substring(prefix.length()))) : Reply.notFound();
            }
            case "www.googleapis.com":
                return path.startsWith("/youtube/v3/") ? youtube(path.substring("/youtube/v3/".length()), params) : Reply.notFound();
            case "api.dailymotion.com":
                return dailymotion(path, params);
            default:
                // gdata.youtube.com (the retired v2 API) and any other host: nothing there.
                return Reply.notFound();
        }
    }

    // ---------------------------------------------------------------- the app's own server

    private Reply app(String path, Map<String, String> params) throws IOException {
        File appDir = new File(dataDir, "app");
        if (path.equals("/forecast")) {
            String city = params.get("c");
            return city == null ? Reply.notFound() : file(child(new File(appDir, "forecast"), city + ".json"));
        }
        if (path.equals("/radio-listen")) {
            return radioListen(appDir, params.get("radio_id"));
        }
        File target = new File(appDir, path);
        if (!target.getCanonicalPath().startsWith(appDir.getCanonicalPath() + File.separator)) {
            return Reply.notFound();
        }
        return file(target);
    }

    /** Counts one more listener of the radio, starting from its listening_count in radios.json. */
    private Reply radioListen(File appDir, String radioId) {
        JsonObject answer = new JsonObject();
        synchronized (listenCounts) {
            Integer count = listenCounts.get(radioId);
            if (count == null) {
                JsonObject radio = null;
                JsonElement radios = readJson(new File(appDir, "radios.json"));
                if (radios != null && radioId != null) {
                    for (JsonElement element : radios.getAsJsonObject().getAsJsonArray("radios")) {
                        if (radioId.equals(string(element.getAsJsonObject(), "radio_id", null))) {
                            radio = element.getAsJsonObject();
                        }
                    }
                }
                if (radio == null) {
                    answer.addProperty("error", "Unknown radio_id " + radioId);
                    return Reply.json(200, answer);
                }
                count = Integer.parseInt(string(radio, "listening_count", "0"));
            }
            count++;
            listenCounts.put(radioId, count);
            answer.addProperty("count", count);
        }
        return Reply.json(200, answer);
    }

    // ---------------------------------------------------------------- YouTube Data API v3

    private Reply youtube(String resource, Map<String, String> params) {
        File dir = new File(dataDir, "youtube");
        // No API key is checked and no quota is spent, so requests without a key are answered,
        // which the real API refuses; part names that no handler knows are skipped here, while the
        // real API rejects them.
        List<String> parts = csv(params.get("part"));
        if (parts.isEmpty()) {
            return youtubeError(400, "youtube.parameter", "required", "No filter selected. Expected one of: part", "part");
        }
        switch (resource) {
            case "channels":
                return youtubeChannels(dir, params, parts);
            case "playlistItems":
                return youtubePlaylistItems(dir, params, parts);
            case "videos":
                return youtubeVideos(dir, params, parts);
            case "search":
                return youtubeSearch(dir, params);
            default:
                return youtubeError(404, "global", "notFound", "Not Found", null);
        }
    }

    private Reply youtubeChannels(File dir, Map<String, String> params, List<String> parts) {
        List<String> ids = csv(params.get("id"));
        String userName = params.get("forUsername");
        if (ids.isEmpty() && userName == null) {
            return youtubeError(400, "youtube.parameter", "missingRequiredParameter",
                    "No filter selected. Expected one of: id, forUsername, mine", null);
        }
        JsonArray items = new JsonArray();
        for (JsonObject channel : objects(readJson(new File(dir, "channels.json")))) {
            String id = string(channel, "id", "");
            if (!(ids.contains(id) || (userName != null && userName.equalsIgnoreCase(string(channel, "username", ""))))) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("kind", "youtube#channel");
            item.addProperty("id", id);
            if (parts.contains("snippet")) {
                JsonObject snippet = new JsonObject();
                snippet.addProperty("title", string(channel, "title", ""));
                snippet.addProperty("description", string(channel, "description", ""));
                // Built from username, or from the id when there is none; on the real API
                // customUrl is the channel's own handle.
                snippet.addProperty("customUrl", "@" + string(channel, "username", id).toLowerCase(Locale.ROOT));
                snippet.add("thumbnails", thumbnails(string(channel, "thumbnail", "")));
                item.add("snippet", snippet);
            }
            if (parts.contains("contentDetails")) {
                JsonObject related = new JsonObject();
                related.addProperty("likes", "");
                related.addProperty("uploads", string(channel, "uploads", ""));
                JsonObject details = new JsonObject();
                details.add("relatedPlaylists", related);
                item.add("contentDetails", details);
            }
            if (parts.contains("statistics")) {
                JsonObject statistics = new JsonObject();
                // Only videoCount, the number of ids in the uploads playlist file; the real
                // statistics also carry viewCount and the subscriber counts.
                statistics.addProperty("videoCount", String.valueOf(stringList(readJson(child(new File(dir, "playlists"),
                        string(channel, "uploads", "") + ".json"))).size()));
                item.add("statistics", statistics);
            }
            item.addProperty("etag", etag(item));
            items.add(item);
        }
        JsonObject answer = listResponse("youtube#channelListResponse", items.size(), 5);
        // The API leaves "items" out when nothing matched.
        if (items.size() > 0) answer.add("items", items);
        answer.addProperty("etag", etag(answer));
        return Reply.json(200, answer);
    }

    private Reply youtubePlaylistItems(File dir, Map<String, String> params, List<String> parts) {
        String playlistId = params.get("playlistId");
        if (playlistId == null || playlistId.isEmpty()) {
            return youtubeError(400, "youtube.parameter", "missingRequiredParameter",
                    "No filter selected. Expected one of: id, playlistId", null);
        }
        JsonElement playlist = readJson(child(new File(dir, "playlists"), playlistId + ".json"));
        if (playlist == null) {
            return youtubeError(404, "youtube.playlistItem", "playlistNotFound",
                    "The playlist identified with the request's <code>playlistId</code> parameter cannot be found.", "playlistId");
        }
        List<String> videoIds = stringList(playlist);
        Map<String, JsonObject> videos = videosById(dir);
        Page page = page(dir, params, videoIds.size());
        if (page == null) return youtubeInvalidPaging();
        JsonArray items = new JsonArray();
        for (int position = page.offset; position < page.end; position++) {
            String videoId = videoIds.get(position);
            JsonObject video = videos.get(videoId);
            JsonObject item = new JsonObject();
            item.addProperty("kind", "youtube#playlistItem");
            item.addProperty("id", Base64.getUrlEncoder().withoutPadding()
                    .encodeToString((playlistId + "." + videoId).getBytes(StandardCharsets.UTF_8)));
            if (parts.contains("snippet")) {
                JsonObject snippet = videoSnippet(videoId, video);
                snippet.addProperty("playlistId", playlistId);
                snippet.addProperty("position", position);
                JsonObject resourceId = new JsonObject();
                resourceId.addProperty("kind", "youtube#video");
                resourceId.addProperty("videoId", videoId);
                snippet.add("resourceId", resourceId);
                item.add("snippet", snippet);
            }
            if (parts.contains("contentDetails")) {
                JsonObject details = new JsonObject();
                details.addProperty("videoId", videoId);
                if (video != null) details.addProperty("videoPublishedAt", string(video, "publishedAt", ""));
                item.add("contentDetails", details);
            }
            item.addProperty("etag", etag(item));
            items.add(item);
        }
        return Reply.json(200, pagedResponse("youtube#playlistItemListResponse", items, page, videoIds.size()));
    }

    private Reply youtubeVideos(File dir, Map<String, String> params, List<String> parts) {
        // Only lookups by id are served: a request by chart or myRating, which the real API
        // accepts in place of id, still gets this 400.
        if (params.get("id") == null) {
            return youtubeError(400, "youtube.parameter", "missingRequiredParameter",
                    "No filter selected. Expected one of: chart, id, myRating", null);
        }
        Map<String, JsonObject> videos = videosById(dir);
        JsonArray items = new JsonArray();
        for (String id : csv(params.get("id"))) {
            JsonObject video = videos.get(id);
            if (video == null) continue;
            JsonObject item = new JsonObject();
            item.addProperty("kind", "youtube#video");
            item.addProperty("id", id);
            if (parts.contains("snippet")) {
                JsonObject snippet = videoSnippet(id, video);
                // Always none, so no video ever shows as live or upcoming, whereas the real API
                // marks such broadcasts.
                snippet.addProperty("liveBroadcastContent", "none");
                item.add("snippet", snippet);
            }
            if (parts.contains("contentDetails")) {
                JsonObject details = new JsonObject();
                details.addProperty("duration", string(video, "duration", "PT0S"));
                details.addProperty("dimension", string(video, "dimension", "2d"));
                details.addProperty("definition", string(video, "definition", "hd"));
                details.addProperty("caption", string(video, "caption", "false"));
                details.addProperty("licensedContent", Boolean.parseBoolean(string(video, "licensedContent", "true")));
                item.add("contentDetails", details);
            }
            if (parts.contains("statistics")) {
                JsonObject statistics = new JsonObject();
                statistics.addProperty("viewCount", string(video, "viewCount", "0"));
                statistics.addProperty("likeCount", string(video, "likeCount", "0"));
                statistics.addProperty("favoriteCount", "0");
                statistics.addProperty("commentCount", string(video, "commentCount", "0"));
                item.add("statistics", statistics);
            }
            item.addProperty("etag", etag(item));
            items.add(item);
        }
        JsonObject answer = listResponse("youtube#videoListResponse", items.size(), items.size());
        answer.add("items", items);
        answer.addProperty("etag", etag(answer));
        return Reply.json(200, answer);
    }

    /** Videos of the data set, filtered by channelId and by q (words in title or description), newest first for order=date. */
    private Reply youtubeSearch(File dir, Map<String, String> params) {
        // Matching is one lower-case substring test of q against title plus description, over
        // videos only; the real search ranks by relevance, also returns channels and playlists
        // unless type=video, and honours orders other than date, which are ignored here.
        List<JsonObject> found = new ArrayList<>();
        String channelId = params.get("channelId");
        String query = params.getOrDefault("q", "").toLowerCase(Locale.ROOT);
        for (JsonObject video : videosById(dir).values()) {
            String text = (string(video, "title", "") + " " + string(video, "description", "")).toLowerCase(Locale.ROOT);
            if ((channelId == null || channelId.equals(string(video, "channelId", ""))) && text.contains(query)) {
                found.add(video);
            }
        }
        if ("date".equals(params.get("order"))) {
            found.sort((a, b) -> string(b, "publishedAt", "").compareTo(string(a, "publishedAt", "")));
        }
        Page page = page(dir, params, found.size());
        if (page == null) return youtubeInvalidPaging();
        JsonArray items = new JsonArray();
        for (JsonObject video : found.subList(page.offset, page.end)) {
            String videoId = string(video, "id", "");
            JsonObject id = new JsonObject();
            id.addProperty("kind", "youtube#video");
            id.addProperty("videoId", videoId);
            JsonObject item = new JsonObject();
            item.addProperty("kind", "youtube#searchResult");
            item.add("id", id);
            JsonObject snippet = videoSnippet(videoId, video);
            snippet.addProperty("liveBroadcastContent", "none");
            snippet.addProperty("publishTime", string(video, "publishedAt", ""));
            item.add("snippet", snippet);
            item.addProperty("etag", etag(item));
            items.add(item);
        }
        return Reply.json(200, pagedResponse("youtube#searchListResponse", items, page, found.size()));
    }

    private JsonObject videoSnippet(String videoId, JsonObject video) {
        JsonObject snippet = new JsonObject();
        if (video == null) {
            // How the API shows a listed video that is gone.
            snippet.addProperty("title", "Deleted video");
            snippet.addProperty("description", "This video is unavailable.");
            snippet.add("thumbnails", new JsonObject());
            return snippet;
        }
        snippet.addProperty("publishedAt", string(video, "publishedAt", ""));
        snippet.addProperty("channelId", string(video, "channelId", ""));
        snippet.addProperty("title", string(video, "title", ""));
        snippet.addProperty("description", string(video, "description", ""));
        snippet.add("thumbnails", thumbnails(string(video, "thumbnail", "")));
        snippet.addProperty("channelTitle", string(video, "channelTitle", ""));
        return snippet;
    }

    /** The API's three standard sizes; the data gives one image for all of them. */
    private static JsonObject thumbnails(String url) {
        JsonObject thumbnails = new JsonObject();
        String[] names = {"default", "medium", "high"};
        int[][] sizes = {{120, 90}, {320, 180}, {480, 360}};
        for (int i = 0; i < names.length; i++) {
            JsonObject thumbnail = new JsonObject();
            thumbnail.addProperty("url", url);
            thumbnail.addProperty("width", sizes[i][0]);
            thumbnail.addProperty("height", sizes[i][1]);
            thumbnails.add(names[i], thumbnail);
        }
        return thumbnails;
    }

    private Map<String, JsonObject> videosById(File dir) {
        Map<String, JsonObject> videos = new LinkedHashMap<>();
        for (JsonObject video : objects(readJson(new File(dir, "videos.json")))) {
            videos.put(string(video, "id", ""), video);
        }
        return videos;
    }

    /** One page of a list: maxResults (default 5, at most the data's maxResultsLimit) from the offset in pageToken. */
    private static final class Page {
        int offset;
        int size;
        int end;
    }

    private Page page(File dir, Map<String, String> params, int total) {
        Page page = new Page();
        int limit = YOUTUBE_MAX_RESULTS;
        JsonElement api = readJson(new File(dir, "api.json"));
        if (api != null && api.getAsJsonObject().has("maxResultsLimit")) {
            limit = Math.min(limit, api.getAsJsonObject().get("maxResultsLimit").getAsInt());
        }
        try {
            int maxResults = Integer.parseInt(params.getOrDefault("maxResults", "5"));
            if (maxResults < 0 || maxResults > YOUTUBE_MAX_RESULTS) return null;
            String token = params.get("pageToken");
            // Only tokens made by pageToken are understood; the real API's page tokens are opaque
            // and get 400 here.
            if (token != null && !token.isEmpty()) {
                String decoded = new String(Base64.getUrlDecoder().decode(token), StandardCharsets.UTF_8);
                if (!decoded.startsWith("offset:")) return null;
                page.offset = Integer.parseInt(decoded.substring("offset:".length()));
                if (page.offset < 0 || page.offset > total) return null;
            }
            page.size = Math.min(maxResults, limit);
            page.end = Math.min(total, page.offset + page.size);
        } catch (IllegalArgumentException e) {
            return null;
        }
        return page;
    }

    private static String pageToken(int offset) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(("offset:" + offset).getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject pagedResponse(String kind, JsonArray items, Page page, int total) {
        JsonObject answer = new JsonObject();
        answer.addProperty("kind", kind);
        if (page.end < total) answer.addProperty("nextPageToken", pageToken(page.end));
        if (page.offset > 0) answer.addProperty("prevPageToken", pageToken(Math.max(0, page.offset - page.size)));
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("totalResults", total);
        pageInfo.addProperty("resultsPerPage", page.end - page.offset);
        answer.add("pageInfo", pageInfo);
        answer.add("items", items);
        answer.addProperty("etag", etag(answer));
        return answer;
    }

    private static JsonObject listResponse(String kind, int total, int perPage) {
        JsonObject answer = new JsonObject();
        answer.addProperty("kind", kind);
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("totalResults", total);
        pageInfo.addProperty("resultsPerPage", perPage);
        answer.add("pageInfo", pageInfo);
        return answer;
    }

    private Reply youtubeInvalidPaging() {
        return youtubeError(400, "youtube.parameter", "invalidParameter",
                "Invalid value for maxResults or pageToken.", null);
    }

    private static Reply youtubeError(int code, String domain, String reason, String message, String location) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        error.addProperty("domain", domain);
        error.addProperty("reason", reason);
        if (location != null) {
            error.addProperty("location", location);
            error.addProperty("locationType", "parameter");
        }
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("message", message);
        body.add("errors", errors);
        JsonObject answer = new JsonObject();
        answer.add("error", body);
        return Reply.json(code, answer);
    }

    private static String etag(JsonObject object) {
        // A hex hash of the object's JSON text, so it changes whenever any field does; the real
        // API's etags are opaque values of its own.
        return Integer.toHexString(object.toString().hashCode());
    }

    // ---------------------------------------------------------------- Dailymotion API

    private Reply dailymotion(String path, Map<String, String> params) {
        File dir = new File(dataDir, "dailymotion");
        String[] segments = path.replaceFirst("^/", "").split("/");
        List<String> fields = csv(params.getOrDefault("fields", "id,title,channel,owner"));
        Map<String, JsonObject> videos = new LinkedHashMap<>();
        for (JsonObject video : objects(readJson(new File(dir, "videos.json")))) {
            videos.put(string(video, "id", ""), video);
        }
        if (segments.length == 2 && segments[0].equals("video")) {
            JsonObject video = videos.get(segments[1]);
            return video == null ? dailymotionNotFound(segments[1]) : Reply.json(200, selectFields(video, fields));
        }
        // Only a single video and the video lists of a user or a playlist are served; every other
        // endpoint of the real API gets this 400.
        if (segments.length != 3 || !segments[2].equals("videos")
                || !(segments[0].equals("user") || segments[0].equals("playlist"))) {
            return dailymotionError(400, "invalid_parameter", "Unrecognized endpoint: `" + path + "'");
        }
        JsonElement owner = readJson(child(new File(dir, segments[0].equals("user") ? "users" : "playlists"), segments[1] + ".json"));
        if (owner == null) {
            return dailymotionNotFound(segments[1]);
        }
        int pageNumber;
        int limit;
        try {
            pageNumber = Integer.parseInt(params.getOrDefault("page", "1"));
            limit = Integer.parseInt(params.getOrDefault("limit", "10"));
        } catch (NumberFormatException e) {
            return dailymotionError(400, "invalid_parameter", "`page' and `limit' must be integers");
        }
        if (pageNumber < 1 || limit < 1 || limit > DAILYMOTION_MAX_LIMIT) {
            return dailymotionError(400, "invalid_parameter", "`page' must be at least 1 and `limit' between 1 and " + DAILYMOTION_MAX_LIMIT);
        }
        List<String> ids = stringList(owner);
        JsonArray list = new JsonArray();
        int start = (pageNumber - 1) * limit;
        for (int i = start; i < Math.min(ids.size(), start + limit); i++) {
            JsonObject video = videos.get(ids.get(i));
            if (video != null) list.add(selectFields(video, fields));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("page", pageNumber);
        answer.addProperty("limit", limit);
        answer.addProperty("explicit", false);
        answer.addProperty("total", ids.size());
        answer.addProperty("has_more", start + limit < ids.size());
        answer.add("list", list);
        return Reply.json(200, answer);
    }

    private static JsonObject selectFields(JsonObject video, List<String> fields) {
        JsonObject selected = new JsonObject();
        for (String field : fields) {
            if (video.has(field)) selected.add(field, video.get(field));
        }
        return selected;
    }

    private static Reply dailymotionNotFound(String id) {
        return dailymotionError(404, "not_found", "Can not find the object with id \"" + id + "\".");
    }

    private static Reply dailymotionError(int code, String type, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        error.addProperty("type", type);
        JsonObject answer = new JsonObject();
        answer.add("error", error);
        return Reply.json(code, answer);
    }

    // ---------------------------------------------------------------- files and small helpers

    private static Reply file(File file) throws IOException {
        if (file == null || !file.isFile()) {
            return Reply.notFound();
        }
        return new Reply(200, contentType(file.getName()), Files.readAllBytes(file.toPath()));
    }

    private static String contentType(String name) {
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (extension) {
            case "json": return "application/json; charset=UTF-8";
            case "xml": return "text/xml; charset=UTF-8";
            case "html": return "text/html; charset=UTF-8";
            case "txt": return "text/plain; charset=UTF-8";
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "wav": return "audio/wav";
            case "mp3": return "audio/mpeg";
            default: return "application/octet-stream";
        }
    }

    /** A file directly inside dir named by a request, or null when the name could leave dir. */
    private static File child(File dir, String name) {
        if (name == null || name.isEmpty() || name.contains("/") || name.contains("\\") || name.startsWith(".")) {
            return null;
        }
        return new File(dir, name);
    }

    private static JsonElement readJson(File file) {
        if (file == null || !file.isFile()) return null;
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static List<JsonObject> objects(JsonElement array) {
        List<JsonObject> objects = new ArrayList<>();
        if (array != null && array.isJsonArray()) {
            for (JsonElement element : array.getAsJsonArray()) objects.add(element.getAsJsonObject());
        }
        return objects;
    }

    private static List<String> stringList(JsonElement array) {
        List<String> strings = new ArrayList<>();
        if (array != null && array.isJsonArray()) {
            for (JsonElement element : array.getAsJsonArray()) strings.add(element.getAsString());
        }
        return strings;
    }

    private static String string(JsonObject object, String key, String fallback) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? fallback : value.getAsString();
    }

    private static List<String> csv(String value) {
        List<String> values = new ArrayList<>();
        if (value != null) {
            for (String part : value.split(",")) {
                if (!part.trim().isEmpty()) values.add(part.trim());
            }
        }
        return values;
    }

    private static Map<String, String> parseForm(String form) throws IOException {
        Map<String, String> values = new LinkedHashMap<>();
        if (form == null || form.isEmpty()) return values;
        for (String pair : form.split("&")) {
            int equals = pair.indexOf('=');
            String key = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), "UTF-8");
            String value = equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), "UTF-8");
            values.put(key, value);
        }
        return values;
    }
}
