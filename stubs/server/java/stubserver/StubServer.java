/*
 * Stand-in for the seller app's back-end servers (sso, biz, img, version), for running and testing the app on
 * this machine. One HTTP port on 127.0.0.1 serves all four, plus the images, QR codes and web pages whose URLs
 * the API hands out. State lives in memory, seeded from data.json.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * URL layout (P = port): biz {@code http://127.0.0.1:P/<version>/<ctrl>/<action>}; sso
 * {@code http://127.0.0.1:P/sso/gateway} (routed by header X-METHOD); img {@code http://127.0.0.1:P/img/gateway};
 * version {@code http://127.0.0.1:P/getAppVersion?appCode=N}. GET {@code /img/...}, {@code /qr/...} and
 * {@code /page/...} serve what the replies link to.
 */
public final class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Gson ENVELOPE = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Api api;
    private final Map<String, byte[]> generated = new HashMap<>();

    private StubServer(HttpServer http, ExecutorService pool, Catalog catalog) {
        this.http = http;
        this.pool = pool;
        this.api = new Api(catalog);
    }

    /** Starts on 127.0.0.1 at the given port (0 = any free port), seeded from the default data.json. */
    public static StubServer start(int port) throws IOException {
        return start(port, findData());
    }

    /** Starts on 127.0.0.1 at the given port (0 = any free port), seeded from the given data file. */
    public static StubServer start(int port, Path data) throws IOException {
        Catalog catalog;
        try (Reader r = Files.newBufferedReader(data, StandardCharsets.UTF_8)) {
            catalog = Catalog.load(r);
        }
        System.setProperty("java.awt.headless", "true");
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        StubServer s = new StubServer(http, pool, catalog);
        http.createContext("/", s::handle);
        http.setExecutor(pool);
        http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8086);
        String b = s.baseUrl();
        System.out.println("stub server running");
        System.out.println("  biz:     " + b + "  (paths V1/<ctrl>/<action>)");
        System.out.println("  sso:     " + b + "sso/gateway  (header X-METHOD)");
        System.out.println("  img:     " + b + "img/gateway");
        System.out.println("  version: " + b + "getAppVersion?appCode=");
    }

    /**
     * data.json: system property stubserver.data, else the classpath resource /stubserver/data.json, else
     * stubs/server/data.json in or above the working directory or the classes' location.
     */
    static Path findData() throws IOException {
        String prop = System.getProperty("stubserver.data");
        if (prop != null) return Paths.get(prop);
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/data.json")) {
            if (in != null) {
                Path tmp = Files.createTempFile("stubserver", ".json");
                tmp.toFile().deleteOnExit();
                Files.copy(in, tmp, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                return tmp;
            }
        }
        Path[] roots = {Paths.get("").toAbsolutePath(), null};
        try {
            roots[1] = Paths.get(StubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        } catch (Exception e) {
            // no code source: the working directory alone is searched
        }
        for (Path root : roots) {
            for (Path d = root; d != null; d = d.getParent()) {
                Path p = d.resolve("stubs/server/data.json");
                if (Files.isRegularFile(p)) return p;
            }
        }
        throw new IOException("data.json not found; set -Dstubserver.data=<path>");
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            route(ex);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", ("stub server error: " + e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = host == null || host.isEmpty() ? baseUrl() : "http://" + host + "/";
        byte[] body = read(ex.getRequestBody());
        if (path.equals("/getAppVersion")) {
            reply(ex, "S200", "成功", version(ex.getRequestURI().getQuery()));
            return;
        }
        String[] seg = path.split("/");
        String key = seg.length == 4 ? seg[2] + "/" + seg[3] : "";
        if (!method.equals("POST")) {
            if (api.biz.containsKey(key) || path.endsWith("/gateway")) {
                send(ex, 405, "text/plain; charset=utf-8", "POST only".getBytes(StandardCharsets.UTF_8));
            } else if (method.equals("GET") || method.equals("HEAD")) {
                get(ex, path, base);
            } else {
                send(ex, 405, "text/plain", new byte[0]);
            }
            return;
        }
        String xMethod = ex.getRequestHeaders().getFirst("X-METHOD");
        if (path.equals("/sso/gateway") || (path.equals("/gateway") && xMethod != null)) {
            call(ex, api.sso.get(xMethod), false, body, base, "sso " + xMethod);
        } else if (path.equals("/img/gateway") || path.equals("/gateway")) {
            call(ex, this::upload, false, body, base, "img upload");
        } else {
            call(ex, api.biz.get(key), !api.open.contains(key), body, base, path);
        }
    }

    private Object upload(Api.Ctx c) {
        String img = api.image(Api.str(c.req, "img"));
        if (img == null) throw new Api.Fail("图片不能为空");
        return Api.m("img_original", c.abs(img), "url", c.abs(img));
    }

    private void call(HttpExchange ex, Api.Handler h, boolean needSeller, byte[] body, String base, String what)
            throws IOException {
        String code = "S200", msg = "成功";
        Object data = null;
        try {
            if (h == null) throw new Api.Fail("E404", "接口不存在：" + what);
            JsonObject req = decode(new String(body, StandardCharsets.UTF_8));
            String token = ex.getRequestHeaders().getFirst("X-TOKEN");
            synchronized (api) {
                Seller seller = token == null ? null : api.sessions.get(token);
                if (seller == null && needSeller) throw new Api.Fail(Api.TOKEN_EXPIRED, "登录已失效，请重新登录");
                data = h.call(new Api.Ctx(req, seller, base));
            }
            if (data instanceof Api.Reply) {
                msg = ((Api.Reply) data).msg;
                data = null;
            }
        } catch (Api.Fail f) {
            code = f.code;
            msg = f.getMessage();
            data = null;
        }
        System.out.println("[stub] " + what + " -> " + code + (code.equals("S200") ? "" : " " + msg));
        reply(ex, code, msg, data);
    }

    /** The request object inside the envelope; data is JSON text, or Base64 of it for encrypted requests. */
    static JsonObject decode(String body) {
        if (body.trim().isEmpty()) return new JsonObject();
        try {
            JsonElement env = new JsonParser().parse(body);
            if (!env.isJsonObject()) return new JsonObject();
            JsonElement d = env.getAsJsonObject().get("data");
            if (d == null) return env.getAsJsonObject().has("version") ? new JsonObject() : env.getAsJsonObject();
            if (d.isJsonObject()) return d.getAsJsonObject();
            if (!d.isJsonPrimitive()) return new JsonObject();
            String text = d.getAsString().trim();
            if (text.isEmpty()) return new JsonObject();
            if (!text.startsWith("{") && !text.startsWith("[")) {
                text = new String(Base64.getMimeDecoder().decode(text), StandardCharsets.UTF_8).trim();
            }
            JsonElement req = new JsonParser().parse(text);
            return req.isJsonObject() ? req.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            throw new Api.Fail("E400", "请求数据格式错误");
        }
    }

    private void reply(HttpExchange ex, String code, String msg, Object data) throws IOException {
        JsonObject env = new JsonObject();
        env.addProperty("code", code);
        env.addProperty("msg", msg);
        env.add("data", data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data));
        send(ex, 200, "application/json; charset=utf-8", ENVELOPE.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private Object version(String query) {
        String appCode = "10001";
        if (query != null) {
            for (String kv : query.split("&")) if (kv.startsWith("appCode=")) appCode = kv.substring(8);
        }
        JsonObject v = api.cat.version.deepCopy();
        v.addProperty("id", 1);
        v.addProperty("appCode", appCode);
        String now = Api.fmt(api.cat.t0, "yyyy-MM-dd HH:mm:ss");
        v.addProperty("crtTm", now);
        v.addProperty("updtTm", now);
        v.addProperty("crtUser", "stub");
        v.addProperty("updtUser", "stub");
        return v;
    }

    // ------------------------------------------------------------------ GET: images, QR codes, pages

    private void get(HttpExchange ex, String path, String base) throws IOException {
        byte[] png = null;
        if (path.startsWith("/img/u/")) {
            byte[] b;
            synchronized (api) {
                b = api.uploads.get(path.substring(7));
            }
            if (b != null) {
                send(ex, 200, Pics.typeOf(b), b);
                return;
            }
        } else if (path.startsWith("/img/") && path.endsWith(".png")) {
            synchronized (generated) {
                png = generated.get(path);
                if (png == null) generated.put(path, png = Pics.solid(path));
            }
        } else if (path.startsWith("/qr/") && path.endsWith(".png")) {
            String[] seg = path.substring(4, path.length() - 4).split("/");
            String target = seg.length != 2 ? null : qrTarget(seg[0], seg[1]);
            if (target != null) png = Pics.qr(base + target);
        } else if (path.startsWith("/page/")) {
            String html;
            synchronized (api) {
                html = Pages.page(api, new Api.Ctx(new JsonObject(), null, base), path.substring(6));
            }
            if (html != null) {
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
        } else if (path.equals("/")) {
            send(ex, 200, "text/plain; charset=utf-8", ("Stand-in for the seller app's servers.\nbiz " + base
                    + "V1/<ctrl>/<action>\nsso " + base + "sso/gateway\nimg " + base + "img/gateway\nversion " + base
                    + "getAppVersion?appCode=\n").getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (png != null) {
            send(ex, 200, "image/png", png);
        } else {
            send(ex, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The page a QR code stands for, if the thing it names exists. */
    private String qrTarget(String kind, String id) {
        synchronized (api) {
            for (Seller s : api.accounts.values()) {
                if (kind.equals("store") && s.shop != null && s.shop.id.equals(id)) return "page/store/" + id;
                if (kind.equals("product") && s.own.containsKey(id)) return "page/product/" + id;
            }
            if (kind.equals("item") && api.cat.item(id) != null) return "page/item/" + id;
        }
        return null;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head ? -1 : body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
