/*
 * Stand-in for the YouTube Data API v3 and Google's suggestion service, which can't be reached
 * here: a small HTTP server on this machine that answers from stubs/youtube.json (search by the
 * words of q, most popular of a category, all lists by views, playlist items, video details by ids, and
 * suggestions: the titles that start with q). start() points the app at it: the system property
 * youtube.api.base for the API, and http.proxyHost/http.proxyPort for the suggestion URL that
 * MainActivity keeps as written. A request to the API without a key is refused with 403.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

public class YouTubeStandIn {
    private static HttpServer server;
    private final List<JSONObject> videos = new ArrayList<>();
    private final String base;

    private YouTubeStandIn(String base) throws Exception {
        this.base = base;
        JSONArray data = new JSONArray(new String(Files.readAllBytes(Paths.get("stubs/youtube.json")), StandardCharsets.UTF_8));
        for (int i = 0; i < data.length(); i++) {
            videos.add(data.getJSONObject(i));
        }
        // Every list below keeps this order, most views first, whereas the real API ranks search
        // by relevance and gives playlist items in playlist order.
        videos.sort((a, b) -> Long.compare(b.optLong("views"), a.optLong("views")));
    }

    /** Starts the server once and points the app's settings at it. */
    public static synchronized void start() throws Exception {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            String address = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            YouTubeStandIn standIn = new YouTubeStandIn(address);
            server.createContext("/", standIn::handle);
            server.start();
            System.setProperty("youtube.api.base", address + "youtube/v3/");
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        }
    }

    private void handle(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        Object body;
        try {
            if (path.equals("/complete/search")) {
                String q = query.getOrDefault("q", "").toLowerCase(Locale.ROOT);
                JSONArray titles = new JSONArray();
                videos.stream().map(v -> v.optString("title")).filter(t -> t.toLowerCase(Locale.ROOT).startsWith(q)).limit(10).forEach(titles::put);
                body = new JSONArray().put(query.get("q")).put(titles);
            } else if (query.getOrDefault("key", "").isEmpty()) {
                status = 403;
                body = new JSONObject().put("error", new JSONObject().put("code", 403).put("message", "The request is missing a valid API key."));
            } else if (path.endsWith("/search")) {
                List<String> words = Arrays.asList(query.getOrDefault("q", "").toLowerCase(Locale.ROOT).split("\\s+"));
                // Search keeps videos whose titles hold every word of q and ignores maxResults and
                // paging; the real API matches more than titles, pages results and fills channel,
                // description and thumbnails in each snippet.
                body = items(v -> words.stream().allMatch(w -> v.optString("title").toLowerCase(Locale.ROOT).contains(w)),
                        v -> new JSONObject().put("id", new JSONObject().put("kind", "youtube#video").put("videoId", v.getString("id")))
                                .put("snippet", new JSONObject().put("title", v.getString("title"))));
            } else if (path.endsWith("/videos") && query.containsKey("id")) {
                List<String> ids = Arrays.asList(query.get("id").split(","));
                body = items(v -> ids.contains(v.optString("id")), this::resource);
            } else if (path.endsWith("/videos")) {
                // Without ids, every video of videoCategoryId comes back in one page whatever
                // chart or maxResults ask; the real API pages, five items by default.
                body = items(v -> v.optString("category").equals(query.get("videoCategoryId")), this::resource);
            } else if (path.endsWith("/playlistItems")) {
                body = items(v -> String.valueOf(v.optJSONArray("playlists")).contains("\"" + query.get("playlistId") + "\""),
                        v -> new JSONObject().put("snippet", new JSONObject().put("title", v.getString("title"))
                                .put("resourceId", new JSONObject().put("kind", "youtube#video").put("videoId", v.getString("id")))));
            } else {
                status = 404;
                body = new JSONObject().put("error", new JSONObject().put("code", 404).put("message", "Not found"));
            }
        } catch (Exception e) {
            status = 500;
            body = "{}";
        }
        try (OutputStream out = exchange.getResponseBody()) {
            byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(status, bytes.length);
            out.write(bytes);
        } catch (Exception ignored) {
            // the client went away
        }
    }

    private interface Item {
        JSONObject make(JSONObject video) throws Exception;
    }

    private JSONObject items(Predicate<JSONObject> keep, Item item) throws Exception {
        JSONArray items = new JSONArray();
        for (JSONObject video : videos) {
            if (keep.test(video)) {
                items.put(item.make(video));
            }
        }
        return new JSONObject().put("kind", "youtube#listResponse").put("items", items);
    }

    /** A video resource with the parts the app asks for: snippet, contentDetails, statistics. */
    private JSONObject resource(JSONObject v) throws Exception {
        // Only a high thumbnail, served from this machine, is given; real video resources list
        // several sizes on YouTube's image host.
        return new JSONObject().put("kind", "youtube#video").put("id", v.getString("id"))
                .put("snippet", new JSONObject().put("title", v.getString("title")).put("channelTitle", v.getString("channel"))
                        .put("categoryId", v.getString("category"))
                        .put("thumbnails", new JSONObject().put("high", new JSONObject().put("url", base + "vi/" + v.getString("id") + "/hqdefault.jpg"))))
                .put("contentDetails", new JSONObject().put("duration", v.getString("duration")))
                .put("statistics", new JSONObject().put("viewCount", String.valueOf(v.getLong("views"))));
    }
}
