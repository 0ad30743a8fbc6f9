// Stand-in for the app's server: core (start/stop, routing, params, envelopes, users and tokens, test hooks).
package hcxstub;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.Executors;

public class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final SecureRandom RND = new SecureRandom();
    static final Object LOCK = new Object();
    static JsonObject seed = loadSeed();
    static volatile String origin = "http://127.0.0.1";

    interface H { Object handle(Req r) throws Exception; }
    static final Map<String, H> ROUTES = new HashMap<>();

    static void route(String verb, String path, H h) { ROUTES.put(verb + " " + path, h); }

    static {
        Account.routes();
        Schools.routes();
        Visa.routes();
        Misc.routes();
    }

    // ---- state kept while the server runs (cleared by reset) ----
    static final Map<String, JsonObject> users = new LinkedHashMap<>();      // userId -> user
    static final Map<String, String> tokens = new HashMap<>();               // token -> userId
    static final Map<String, String> sms = new HashMap<>();                  // phone -> code
    static final Map<String, String> captchas = new LinkedHashMap<>();       // uuid -> code
    static final Map<String, String> oneTap = new HashMap<>();               // one-tap token -> phone
    static final Map<String, byte[]> files = new HashMap<>();                // upload name -> bytes
    static final Set<String> paid = new HashSet<>();
    static String lastCaptchaCode;
    static int seq = 1000;

    public static synchronized void reset() {
        synchronized (LOCK) {
            users.clear(); tokens.clear(); sms.clear(); captchas.clear(); oneTap.clear(); files.clear(); paid.clear();
            lastCaptchaCode = null; seq = 1000;
            seed = loadSeed();
            Account.reset(); Schools.reset(); Visa.reset(); Misc.reset();
        }
    }

    // ---- test hooks ----
    public static String lastSmsCode(String phone) { synchronized (LOCK) { return sms.get(phone); } }
    public static String lastCaptcha() { synchronized (LOCK) { return lastCaptchaCode; } }
    public static String wxCode(String wxUser) { synchronized (LOCK) { return Account.issueWxCode(wxUser); } }
    public static boolean markPaid(String orderNumber) { synchronized (LOCK) { return Visa.markPaid(orderNumber); } }
    public static void serverVersion(int code) { synchronized (LOCK) { seed.getAsJsonObject("version").addProperty("servercode", code); } }
    /** Adds n copies of the seed's rows under key (new ids, names ending in " #k"), for paging; reset() drops them. */
    public static void moreRows(String key, int n) {
        synchronized (LOCK) {
            JsonArray a = seed.getAsJsonArray(key);
            int size = a.size();
            long max = 0;
            for (JsonElement e : a) max = Math.max(max, e.getAsJsonObject().get("id").getAsLong());
            for (int k = 1; k <= n; k++) {
                JsonObject c = a.get((k - 1) % size).getAsJsonObject().deepCopy();
                c.addProperty("id", max + k);
                for (String f : new String[]{"schoolName", "schoolEnName", "majorName", "majorEnName", "articleTitle", "productName"})
                    if (c.has(f)) c.addProperty(f, c.get(f).getAsString() + " #" + k);
                a.add(c);
            }
        }
    }

    // ---- lifecycle ----
    private static HttpServer server;

    public static synchronized int start(int port) throws IOException {
        if (server != null) return port();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StubServer::serve);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "hcxstub"); t.setDaemon(true); return t; }));
        server.start();
        origin = "http://127.0.0.1:" + port();
        return port();
    }

    public static synchronized int port() { return server == null ? -1 : server.getAddress().getPort(); }
    public static String origin() { return origin; }

    public static synchronized void stop() {
        if (server != null) { server.stop(0); ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow(); server = null; }
    }

    public static void main(String[] args) throws IOException {
        int p = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("hcxstub listening on http://127.0.0.1:" + p);
    }

    // ---- request ----
    static class Req {
        String verb, path;
        Map<String, String> p = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        JsonElement json;
        String fileName; byte[] file;

        String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
        boolean has(String k) { return !s(k).isEmpty(); }
        long l(String k, long d) { try { return has(k) ? (long) Double.parseDouble(s(k)) : d; } catch (NumberFormatException e) { return d; } }
        int i(String k, int d) { return (int) l(k, d); }
        double d(String k, double d) { try { return has(k) ? Double.parseDouble(s(k)) : d; } catch (NumberFormatException e) { return d; } }
        String token() { String t = headers.get("token"); return t == null ? "" : t.trim(); }
        JsonObject user() { String id = tokens.get(token()); return id == null ? null : users.get(id); }
        String uid() { JsonObject u = user(); return u == null ? null : u.get("userId").getAsString(); }
    }

    private static void serve(HttpExchange ex) throws IOException {
        Object out;
        try {
            Req r = parse(ex);
            H h = ROUTES.get(r.verb + " " + r.path);
            if (h == null && r.path.startsWith("/api/res/dictType/")) h = ROUTES.get(r.verb + " /api/res/dictType/*");
            if (h == null && r.path.startsWith("/rqfile/")) h = ROUTES.get(r.verb + " /rqfile/*");
            if (h == null && r.path.startsWith("/upload/")) h = ROUTES.get(r.verb + " /upload/*");
            if (h == null) {
                boolean other = ROUTES.keySet().stream().anyMatch(k -> k.endsWith(" " + r.path));
                out = other ? fail(405, "请求方式不支持") : fail(404, "接口不存在");
            } else synchronized (LOCK) { out = h.handle(r); }
        } catch (Exception e) {
            e.printStackTrace();
            out = fail(500, "服务器内部错误");
        }
        byte[] body; String type = "application/json;charset=utf-8";
        if (out instanceof Bin) { body = ((Bin) out).bytes; type = ((Bin) out).type; }
        else body = (out instanceof String ? (String) out : GSON.toJson((JsonElement) out)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.verb = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        r.path = ex.getRequestURI().getPath();
        if (r.path.length() > 1 && r.path.endsWith("/")) r.path = r.path.substring(0, r.path.length() - 1);
        ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(Locale.ROOT), v.isEmpty() ? "" : v.get(0)));
        form(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        ct = ct == null ? "" : ct.toLowerCase(Locale.ROOT);
        if (body.length == 0) return r;
        if (ct.startsWith("multipart/form-data")) multipart(body, ex.getRequestHeaders().getFirst("Content-Type"), r);
        else if (ct.startsWith("application/x-www-form-urlencoded")) form(new String(body, StandardCharsets.UTF_8), r.p);
        else {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            try { r.json = JsonParser.parseString(text); } catch (JsonParseException e) { r.json = null; }
            if (r.json != null && r.json.isJsonObject())
                for (Map.Entry<String, JsonElement> e : r.json.getAsJsonObject().entrySet())
                    if (e.getValue().isJsonPrimitive()) r.p.put(e.getKey(), e.getValue().getAsString());
        }
        return r;
    }

    static void form(String q, Map<String, String> into) {
        if (q == null) return;
        for (String part : q.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq), v = eq < 0 ? "" : part.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static void multipart(byte[] body, String ct, Req r) {
        String b = null;
        for (String s : ct.split(";")) if (s.trim().startsWith("boundary=")) b = s.trim().substring(9).replace("\"", "");
        if (b == null) return;
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(b))) {
            int he = part.indexOf("\r\n\r\n");
            if (he < 0) continue;
            String head = part.substring(0, he), data = part.substring(he + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            java.util.regex.Matcher n = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher f = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!n.find()) continue;
            if (f.find()) { r.fileName = new String(f.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8); r.file = data.getBytes(StandardCharsets.ISO_8859_1); }
            else r.p.put(n.group(1), new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    // ---- responses ----
    static class Bin { final byte[] bytes; final String type; Bin(byte[] b, String t) { bytes = b; type = t; } }

    static JsonObject env(int code, String msg) { JsonObject o = new JsonObject(); o.addProperty("code", code); o.addProperty("msg", msg); return o; }

    /** A refusal carries rows, total and data too, so every parser of the app can read it. */
    static JsonObject fail(int code, String msg) {
        JsonObject o = env(code, msg); o.add("rows", new JsonArray()); o.addProperty("total", 0); o.add("data", JsonNull.INSTANCE); return o;
    }

    static JsonObject ok(String msg) { return env(200, msg); }

    static JsonObject data(Object data) { JsonObject o = env(200, "操作成功"); o.add("data", tree(data)); return o; }

    static JsonObject rows(List<? extends JsonElement> all) { return page(all, 1, Integer.MAX_VALUE); }

    /** The page asked for, and total = count before paging (pageNum starts at 1). */
    static JsonObject page(List<? extends JsonElement> all, int pageNum, int pageSize) {
        JsonObject o = env(200, "查询成功");
        JsonArray a = new JsonArray();
        long from = (long) Math.max(pageNum, 1) - 1;
        from *= Math.max(pageSize, 1);
        for (long i = from; i < all.size() && i < from + pageSize; i++) a.add(all.get((int) i));
        o.add("rows", a); o.addProperty("total", all.size());
        return o;
    }

    static JsonObject page(List<? extends JsonElement> all, Req r, int defSize) { return page(all, r.i("pageNum", 1), r.i("pageSize", defSize)); }

    static JsonObject needLogin() { return fail(401, "登录状态已失效，请重新登录"); }

    // ---- JSON helpers ----
    static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) { JsonArray a = new JsonArray(); for (Object x : (Collection<?>) v) a.add(tree(x)); return a; }
        return new JsonPrimitive(String.valueOf(v));
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static JsonObject put(JsonObject o, Object... kv) { for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1])); return o; }

    static List<JsonObject> list(String key) { List<JsonObject> l = new ArrayList<>(); for (JsonElement e : seed.getAsJsonArray(key)) l.add(e.getAsJsonObject()); return l; }

    static JsonObject byId(String key, long id) { for (JsonObject o : list(key)) if (o.get("id").getAsLong() == id) return o; return null; }

    static String str(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? "" : e.getAsString(); }
    static double num(JsonObject o, String k) { JsonElement e = o.get(k); try { return e == null || e.isJsonNull() ? 0 : e.getAsDouble(); } catch (RuntimeException x) { return 0; } }
    static long id(JsonObject o) { return o.get("id").getAsLong(); }

    static Set<String> csv(String s) { Set<String> set = new LinkedHashSet<>(); for (String x : s.split(",")) if (!x.trim().isEmpty()) set.add(x.trim()); return set; }

    static boolean contains(String hay, String needle) { return needle.isEmpty() || hay.toLowerCase(Locale.ROOT).contains(needle.toLowerCase(Locale.ROOT)); }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()); }

    static synchronized int nextId() { return ++seq; }

    static String random(String alphabet, int n) { StringBuilder b = new StringBuilder(); for (int i = 0; i < n; i++) b.append(alphabet.charAt(RND.nextInt(alphabet.length()))); return b.toString(); }

    static String hex(int bytes) { byte[] b = new byte[bytes]; RND.nextBytes(b); StringBuilder s = new StringBuilder(); for (byte x : b) s.append(String.format("%02x", x)); return s.toString(); }

    static void log(String s) { System.out.println("[hcxstub] " + s); }

    static JsonObject loadSeed() {
        try (InputStream in = StubServer.class.getResourceAsStream("/hcxstub/seed.json")) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
