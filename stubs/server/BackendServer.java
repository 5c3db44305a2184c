// Stand-in for the app's backend, which can't be had here: plain Java on the JDK's HTTP server,
// with the state in memory, seeded from seed.json beside this file. Only the endpoints the app
// calls (the paths in FrameConfig) are served; every reply is {"code","message","data"}.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sytebex.ycsf.config.FrameConfig;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

public class BackendServer {

    /** An endpoint: returns the reply's data, or throws Fail for a failure reply. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A failure reply: {"code": code, "message": message}. */
    public static class Fail extends RuntimeException {
        final String code;

        public Fail(String message) {
            this("0", message);
        }

        public Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: query, form and multipart fields in params, a JSON body in body. */
    public static class Req {
        public String method;
        public String path;
        public final Map<String, String> params = new HashMap<>();
        public JsonObject body = new JsonObject();
        public byte[] file;
        /** The account the token belongs to (null on open endpoints). */
        public JsonObject user;

        /** A field from the params or the JSON body, or "" when absent. */
        public String get(String name) {
            if (params.containsKey(name)) {
                return params.get(name);
            }
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /** A field that must be given, else a failure reply with message. */
        public String need(String name, String message) {
            String v = get(name);
            if (v.isEmpty()) {
                throw new Fail(message);
            }
            return v;
        }

        public int num(String name, int def) {
            try {
                return Integer.parseInt(get(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public String merchantNo() {
            return user == null ? "" : user.get("merchantNo").getAsString();
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static BackendServer instance;

    private final HttpServer http;
    /** the face-check server stand-in, mounted beside the backend */
    public final FaceidServer faceid = new FaceidServer();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    /** token -> merchantNo */
    final Map<String, String> tokens = new HashMap<>();
    /** uploaded files by name */
    final Map<String, byte[]> files = new HashMap<>();
    /** the state: one array of records per table, read from seed.json */
    public JsonObject db;

    private BackendServer(int port) throws Exception {
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        http.createContext("/sdk/faceid/3.0/", faceid);
        http.start();
        AccountApi.register(this);
        HomeApi.register(this);
        AgentApi.register(this);
        BusinessApi.register(this);
        MineApi.register(this);
        WalletApi.register(this);
        MoreApi.register(this);
    }

    /** Starts the stand-in on port (0 picks a free one) once per JVM; later calls return it. */
    public static synchronized BackendServer start(int port) throws Exception {
        if (instance == null) {
            instance = new BackendServer(port);
        }
        return instance;
    }

    /** The running stand-in, or null. */
    public static synchronized BackendServer running() {
        return instance;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String origin() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** Back to the seeded state; issued tokens are kept. */
    public synchronized void reset() {
        InputStream in = BackendServer.class.getResourceAsStream("/server/seed.json");
        db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Serves url (a FrameConfig endpoint) with h; the token is checked unless it's an open one. */
    public void route(String url, Handler h) {
        routes.put(URI.create(url).getPath(), h);
    }

    public void openRoute(String url, Handler h) {
        route(url, h);
        open.add(URI.create(url).getPath());
    }

    // ---- the state ----

    public JsonArray table(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    /** Records of table whose field equals value ("" value matches all). */
    public List<JsonObject> where(String name, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(name)) {
            JsonObject o = e.getAsJsonObject();
            if (value == null || value.isEmpty() || value.equals(str(o, field))) {
                out.add(o);
            }
        }
        return out;
    }

    public JsonObject find(String name, String field, String value) {
        for (JsonObject o : where(name, field, value)) {
            return o;
        }
        throw new Fail("记录不存在");
    }

    public static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** {totalRecord, data[]} for the page currentPage (1-based) of size pageSize. */
    public static JsonObject page(List<JsonObject> all, Req req) {
        int size = req.num("pageSize", 10);
        int from = Math.max(0, (req.num("currentPage", 1) - 1) * size);
        JsonArray data = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            data.add(all.get(i));
        }
        JsonObject o = new JsonObject();
        o.addProperty("totalRecord", all.size());
        o.add("data", data);
        return o;
    }

    public static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    public String newToken(String merchantNo) {
        String token = UUID.randomUUID().toString();
        synchronized (tokens) {
            tokens.put(token, merchantNo);
        }
        return token;
    }

    /** Stores an upload and gives its URL. */
    public String saveFile(byte[] bytes) {
        String name = "files/" + UUID.randomUUID() + ".jpg";
        synchronized (files) {
            files.put("/" + name, bytes);
        }
        return origin() + "/" + name;
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] stored;
            synchronized (files) {
                stored = files.get(path);
            }
            if (stored == null) {
                stored = staticFile(path);
            }
            if (stored != null) {
                send(ex, 200, stored, path.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream");
                return;
            }
            Handler h = routes.get(path);
            if (h == null) {
                send(ex, 404, "{\"code\":\"404\",\"message\":\"no such endpoint\"}".getBytes(StandardCharsets.UTF_8), "application/json");
                return;
            }
            Req req = read(ex);
            JsonObject reply = new JsonObject();
            synchronized (this) {
                String token = ex.getRequestHeaders().getFirst("token");
                String merchantNo;
                synchronized (tokens) {
                    merchantNo = token == null ? null : tokens.get(token);
                }
                for (JsonObject u : where("users", "merchantNo", merchantNo == null ? "-" : merchantNo)) {
                    req.user = u;
                }
                if (req.user == null && !open.contains(path)) {
                    reply.addProperty("code", "-1");
                    reply.addProperty("message", "登录已过期");
                } else {
                    try {
                        Object data = h.handle(req);
                        reply.addProperty("code", FrameConfig.SUCCESS_CODE);
                        reply.addProperty("message", "成功");
                        reply.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
                    } catch (Fail f) {
                        reply.addProperty("code", f.code);
                        reply.addProperty("message", f.getMessage());
                    }
                }
            }
            send(ex, 200, GSON.toJson(reply).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
            } catch (Exception ignored) {
                // the client is gone
            }
        }
    }

    /** Files shipped beside the server (e.g. the user agreement page, the app update file). */
    private static byte[] staticFile(String path) throws Exception {
        if (!path.startsWith("/static/")) {
            return null;
        }
        try (InputStream in = BackendServer.class.getResourceAsStream("/server" + path)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Req read(HttpExchange ex) throws Exception {
        Req req = new Req();
        req.method = ex.getRequestMethod();
        req.path = ex.getRequestURI().getPath();
        parseForm(ex.getRequestURI().getRawQuery(), req.params);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        ex.getRequestBody().transferTo(buf);
        byte[] body = buf.toByteArray();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/json")) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                req.body = e.getAsJsonObject();
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), req.params);
        } else if (type.startsWith("multipart/form-data")) {
            Map<String, byte[]> parts = new HashMap<>();
            Multipart.parse(body, type, req.params, parts);
            req.file = parts.get("file");
        }
        return req;
    }

    private static void parseForm(String s, Map<String, String> into) throws Exception {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /** Runs the stand-in on its own (port from the first argument, default 8910). */
    public static void main(String[] args) throws Exception {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8910);
        System.out.println("backend stand-in on " + s.origin());
    }
}
