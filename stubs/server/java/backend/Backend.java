// Stand-in for the freight backend the app talks to: a small HTTP server on this machine (JDK
// com.sun.net.httpserver + Gson) that keeps its data in memory, seeded from the JSON files under
// "backend/" on the class path, and computes every answer from its state and the request.
// Paths are the app's HttpCode constants ("app/<lower-case-dashed-name>"); answers use the
// envelope {code, success, msg, data}. Areas of endpoints are Routes subclasses (see areas()).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend {

    /** The areas of endpoints; a new area is one more entry here. */
    private static Routes[] areas() {
        return new Routes[]{new AuthRoutes(), new RegisterRoutes(), new MineRoutes(), new OrderRoutes(), new WalletRoutes()};
    }

    public static final int DEFAULT_PORT = 8686;
    static final String TOKEN_EXPIRED_MSG = "登录已过期，请重新登录";

    /** Handles one request of a registered path and answers an envelope. */
    public interface Handler {
        JsonObject handle(Request req);
    }

    private static final class Route {
        final boolean needsToken;
        final Handler handler;

        Route(boolean needsToken, Handler handler) {
            this.needsToken = needsToken;
            this.handler = handler;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    // a 1x1 PNG, served for the seed data's picture addresses
    private static final byte[] PLACEHOLDER_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer server;
    private ExecutorService executor;
    final SecureRandom random = new SecureRandom();

    // ---- in-memory state (guarded by this) ----
    final Map<Integer, JsonObject> drivers = new LinkedHashMap<>();
    final List<JsonObject> orders = new ArrayList<>();
    final List<JsonObject> withdrawals = new ArrayList<>();
    final List<JsonObject> feedbacks = new ArrayList<>();
    final List<JsonObject> locations = new ArrayList<>();
    JsonObject reference = new JsonObject();
    /** phone -> SMS code not yet used. */
    final Map<String, String> pendingSms = new HashMap<>();
    /** phone -> the last code sent (kept after use, for tests). */
    final Map<String, String> lastSms = new HashMap<>();
    /** every token issued -> driver id. */
    final Map<String, Integer> tokens = new HashMap<>();
    /** driver id -> the token of its latest login. */
    final Map<Integer, String> currentTokens = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileTypes = new HashMap<>();
    private final Map<String, Integer> sequences = new HashMap<>();

    public Backend() {
        for (Routes r : areas()) {
            r.attach(this);
        }
    }

    // ---- life cycle ----

    /** Starts a backend on loopback at the given port (0 = a free port), seeded from the data files. */
    public static Backend start(int port) {
        Backend b = new Backend();
        try {
            b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on port " + port, e);
        }
        b.loadSeed();
        b.server.createContext("/", b::exchange);
        b.executor = Executors.newCachedThreadPool();
        b.server.setExecutor(b.executor);
        b.server.start();
        return b;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:<port>/", the value for the app's base-URL setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Backend b = start(port);
        System.out.println("Freight backend stand-in listening at " + b.baseUrl());
    }

    // ---- registration of paths ----

    /** Registers a path (an HttpCode value such as "app/get-sms-code"; no leading slash). */
    public void route(String path, boolean needsToken, Handler handler) {
        if (routes.put(path, new Route(needsToken, handler)) != null) {
            throw new IllegalStateException("path registered twice: " + path);
        }
    }

    // ---- envelope helpers ----

    public static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("success", true);
        o.addProperty("msg", "操作成功");
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    public static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("success", false);
        o.addProperty("msg", msg);
        o.add("data", JsonNull.INSTANCE);
        return o;
    }

    /** One page (current is 1-based) of list: {records, total, size, current, pages}. */
    public static JsonObject paged(List<JsonObject> list, int current, int size) {
        if (current < 1) {
            current = 1;
        }
        if (size < 1) {
            size = 10;
        }
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(list.size(), current * size); i++) {
            records.add(list.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("records", records);
        o.addProperty("total", list.size());
        o.addProperty("size", size);
        o.addProperty("current", current);
        o.addProperty("pages", (list.size() + size - 1) / size);
        return o;
    }

    // ---- read access for tests (copies) ----

    /** The last SMS code "sent" to this phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    /** The token of this phone's driver's latest login, or null. */
    public synchronized String token(String phone) {
        JsonObject d = driverByPhone(phone);
        return d == null ? null : currentTokens.get(d.get("id").getAsInt());
    }

    public synchronized JsonObject driver(String phone) {
        JsonObject d = driverByPhone(phone);
        return d == null ? null : d.deepCopy();
    }

    public synchronized JsonObject order(String waybillNum) {
        JsonObject o = orderByWaybill(waybillNum);
        return o == null ? null : o.deepCopy();
    }

    public synchronized List<JsonObject> orders() {
        return copies(orders);
    }

    public synchronized List<JsonObject> withdrawals() {
        return copies(withdrawals);
    }

    public synchronized List<JsonObject> feedbacks() {
        return copies(feedbacks);
    }

    public synchronized List<JsonObject> locations() {
        return copies(locations);
    }

    /** The bytes stored under /files/<name>, or null. */
    public synchronized byte[] file(String name) {
        return files.get(name);
    }

    private static List<JsonObject> copies(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            out.add(o.deepCopy());
        }
        return out;
    }

    // ---- lookups and utilities for the areas (call with the lock held) ----

    JsonObject driverByPhone(String phone) {
        for (JsonObject d : drivers.values()) {
            if (phone != null && phone.equals(Routes.str(d, "drivingPhone"))) {
                return d;
            }
        }
        return null;
    }

    JsonObject orderByWaybill(String waybillNum) {
        for (JsonObject o : orders) {
            if (waybillNum != null && waybillNum.equals(Routes.str(o, "waybillNum"))) {
                return o;
            }
        }
        return null;
    }

    JsonObject orderById(int id) {
        for (JsonObject o : orders) {
            if (o.get("id").getAsInt() == id) {
                return o;
            }
        }
        return null;
    }

    /** The next id of a kind ("driver", "order", "withdrawal", "upload", ...), above the seeded ones. */
    int nextId(String kind) {
        int n = sequences.getOrDefault(kind, 0) + 1;
        sequences.put(kind, n);
        return n;
    }

    /** The driver's finished orders (state 8), latest completion first. */
    List<JsonObject> finishedOrders(int driverId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders) {
            if (o.get("driverId").getAsInt() == driverId && o.get("stateOrder").getAsInt() == 8) {
                out.add(o);
            }
        }
        out.sort((a, b) -> String.valueOf(Routes.str(b, "orderCompletionTime")).compareTo(String.valueOf(Routes.str(a, "orderCompletionTime"))));
        return out;
    }

    /** True when the order is held by a withdrawal application that is applied, approved or paid
     * (a rejected application, type 3, frees its orders again). */
    boolean inWithdrawal(JsonObject order) {
        int id = order.get("id").getAsInt();
        for (JsonObject w : withdrawals) {
            if (w.get("type").getAsInt() == 3) {
                continue;
            }
            for (JsonElement e : w.getAsJsonArray("orderIds")) {
                if (e.getAsInt() == id) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The sum of the driver's finished orders' freight that may still be withdrawn. */
    double withdrawable(int driverId) {
        double sum = 0;
        for (JsonObject o : finishedOrders(driverId)) {
            if (!inWithdrawal(o)) {
                sum += o.get("freightDriverReceives").getAsDouble();
            }
        }
        return Math.round(sum * 100) / 100.0;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /** Stores bytes under /files/<name> and answers the address the app loads them from. */
    String storeFile(String name, String contentType, byte[] bytes) {
        files.put(name, bytes);
        fileTypes.put(name, contentType == null ? "application/octet-stream" : contentType);
        return baseUrl() + "files/" + name;
    }

    // ---- seed data ----

    private void loadSeed() {
        for (JsonElement e : seed("drivers.json").getAsJsonArray()) {
            JsonObject d = e.getAsJsonObject();
            drivers.put(d.get("id").getAsInt(), d);
        }
        for (JsonElement e : seed("orders.json").getAsJsonArray()) {
            orders.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed("withdrawals.json").getAsJsonArray()) {
            withdrawals.add(e.getAsJsonObject());
        }
        reference = seed("reference.json").getAsJsonObject();
        sequences.put("driver", maxId(drivers.values()));
        sequences.put("order", maxId(orders));
        sequences.put("withdrawal", maxId(withdrawals));
    }

    private static int maxId(Iterable<JsonObject> list) {
        int max = 0;
        for (JsonObject o : list) {
            max = Math.max(max, o.get("id").getAsInt());
        }
        return max;
    }

    /** Reads /backend/<name> from the class path; "${baseUrl}" becomes this server's address and
     * every seed picture it names is served as a placeholder image. */
    private JsonElement seed(String name) {
        try (InputStream in = Backend.class.getResourceAsStream("/backend/" + name)) {
            if (in == null) {
                throw new IllegalStateException("seed file missing from the class path: backend/" + name);
            }
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("\\$\\{baseUrl}files/([A-Za-z0-9._-]+)").matcher(text);
            while (m.find()) {
                files.put(m.group(1), PLACEHOLDER_PNG);
                fileTypes.put(m.group(1), "image/png");
            }
            return JsonParser.parseString(text.replace("${baseUrl}", baseUrl()));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- HTTP ----

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            if (path.startsWith("files/")) {
                serveFile(ex, path.substring(6));
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                send(ex, 404, fail(404, "接口不存在：/" + path));
                return;
            }
            Request req = new Request(ex, path);
            int status = 200;
            JsonObject answer;
            synchronized (this) {
                Integer driverId = req.token == null ? null : tokens.get(req.token);
                if (route.needsToken && (driverId == null || !drivers.containsKey(driverId))) {
                    status = 401;
                    answer = fail(401, "未登录或登录凭证无效");
                } else if (route.needsToken && !req.token.equals(currentTokens.get(driverId))) {
                    answer = fail(401, TOKEN_EXPIRED_MSG);
                } else {
                    req.driver = driverId == null ? null : drivers.get(driverId);
                    try {
                        answer = route.handler.handle(req);
                    } catch (ApiException e) {
                        answer = fail(e.code, e.getMessage());
                    }
                }
            }
            System.out.println("[backend] " + req.method + " /" + path + " -> " + status + " " + answer.get("code"));
            send(ex, status, answer);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, fail(500, "服务器错误：" + e));
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] bytes;
        String type;
        synchronized (this) {
            bytes = files.get(name);
            type = fileTypes.get(name);
        }
        if (bytes == null) {
            send(ex, 404, fail(404, "文件不存在：" + name));
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
