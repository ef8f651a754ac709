/*
 * Stand-in for the outside resource (video) sites the search sources and categories speak to:
 * a small HTTP server on this machine that answers the vod JSON API (api.php/provide/vod) from
 * stubs/site/catalogue.json, filtering by keyword, type and ids and paging its list, and serves
 * the catalogue's media files (/media/...) for playing and downloading, and a play page per video
 * (/play/<vod_id>.html) with its first episode in a video tag.
 * Run alone: it prints its address and serves until stopped.
 */
package site;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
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
import java.util.Map;

public class ResourceSite {
    private static final int PAGE_SIZE = 20;
    private static final String[] BRIEF = {"vod_id", "vod_name", "type_id", "type_name", "vod_remarks", "vod_play_from"};
    private final HttpServer server;
    private final JSONObject catalogue;

    public ResourceSite(int port) throws IOException, JSONException {
        catalogue = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/site/catalogue.json")), StandardCharsets.UTF_8));
        // Listens only on the loopback address, unlike a public site, and port 0 lets the system
        // pick a free port.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address the app's "api_host" setting takes. */
    public String host() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/media/")) {
                // Media answers are the text "stub media" followed by the path, sent as video/mp4,
                // not real video data.
                send(exchange, 200, "video/mp4", ("stub media " + path).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/play/")) {
                String id = path.substring("/play/".length()).replace(".html", "");
                JSONArray list = vod(query("ac=detail&ids=" + id)).getJSONArray("list");
                if (list.length() == 0) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                // Play pages hold nothing but one video tag with the first play address, taken as
                // the second piece after splitting vod_play_url on # and $.
                String first = list.getJSONObject(0).getString("vod_play_url").split("[#$]")[1];
                String page = "<html><body><video src=\"" + first + "\"></video></body></html>";
                send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith("/api.php/provide/vod/") || path.endsWith("/api.php/provide/vod")) {
                JSONObject reply = vod(query(exchange.getRequestURI().getRawQuery()));
                send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (JSONException e) {
            send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private JSONObject vod(Map<String, String> query) throws JSONException {
        JSONArray vods = catalogue.getJSONArray("list");
        String keyword = query.get("wd");
        String type = query.get("t");
        List<String> ids = query.containsKey("ids") ? Arrays.asList(query.get("ids").split(",")) : null;
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < vods.length(); i++) {
            JSONObject vod = vods.getJSONObject(i);
            if (keyword != null && !vod.getString("vod_name").contains(keyword)) continue;
            if (type != null && !type.equals(vod.getString("type_id"))) continue;
            if (ids != null && !ids.contains(vod.getString("vod_id"))) continue;
            found.add(vod);
        }
        int page = Math.max(1, Integer.parseInt(query.getOrDefault("pg", "1")));
        boolean detail = "detail".equals(query.get("ac")) || "videolist".equals(query.get("ac"));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            JSONObject vod = found.get(i);
            if (detail) {
                JSONObject full = new JSONObject(vod.toString());
                for (String field : new String[]{"vod_pic", "vod_play_url"})
                    full.put(field, vod.getString(field).replace("/media/", host() + "/media/"));
                list.put(full);
            } else {
                JSONObject brief = new JSONObject();
                for (String field : BRIEF) brief.put(field, vod.get(field));
                list.put(brief);
            }
        }
        JSONObject reply = new JSONObject().put("code", 1).put("msg", "数据列表").put("page", page)
                .put("pagecount", (found.size() + PAGE_SIZE - 1) / PAGE_SIZE).put("limit", String.valueOf(PAGE_SIZE))
                .put("total", found.size()).put("list", list);
        if (!detail) reply.put("class", catalogue.getJSONArray("class"));
        return reply;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws Exception {
        ResourceSite site = new ResourceSite(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("resource site at " + site.host());
    }
}
