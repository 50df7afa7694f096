// Stand-in backend for the app, replacing the product's server (stubs/server): JDK HTTP server on 127.0.0.1 + Gson.
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;
import java.util.regex.*;

public class Server {
    /** Every area of the backend; one line per module. */
    static final List<BiConsumer<Server, Db>> MODULES = List.of(
            AuthModule::register,
            WeChatSignInModule::register,
            AddressModule::register,
            CatalogModule::register,
            MemberModule::register,
            CartModule::register,
            FavoriteModule::register,
            InquiryModule::register,
            OrderModule::register,
            BcOrderModule::register,
            InvoiceModule::register,
            RnaModule::register,
            SupplierModule::register,
            FileModule::register
    );

    public static final TimeZone TZ = TimeZone.getTimeZone("Asia/Shanghai");
    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping()
            .registerTypeAdapter(Date.class, (JsonSerializer<Date>) (d, t, c) -> new JsonPrimitive(iso(d))).create();

    /** A handler result sent as it is, without the envelope. */
    public static class Raw {
        public final String contentType;
        public final byte[] data;
        public Raw(String contentType, byte[] data) { this.contentType = contentType; this.data = data; }
        public Raw(String text) { this("text/plain;charset=utf-8", text.getBytes(StandardCharsets.UTF_8)); }
    }

    record Route(String method, Pattern pattern, List<String> vars, Handler h) {}

    private final HttpServer http;
    private final File dataDir;
    private final List<Route> routes = new ArrayList<>();
    private Db db;

    private Server(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stubserver"); t.setDaemon(true); return t; }));
        reset();
        http.start();
    }

    public static Server start(int port) {
        try {
            return new Server(port, new File(System.getProperty("stubserver.data", "stubs/server/data")));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    public Db db() { return db; }

    /** Reloads all state from the seed files and registers every module again on the fresh state. */
    public synchronized void reset() {
        routes.clear();
        db = new Db(dataDir, "http://127.0.0.1:" + port());
        for (BiConsumer<Server, Db> m : MODULES) m.accept(this, db);
    }

    public void route(String method, String pattern, Handler h) {
        List<String> vars = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(pattern);
        StringBuilder re = new StringBuilder();
        int last = 0;
        while (m.find()) {
            re.append(Pattern.quote(pattern.substring(last, m.start()))).append("([^/]+)");
            vars.add(m.group(1));
            last = m.end();
        }
        re.append(Pattern.quote(pattern.substring(last)));
        routes.add(new Route(method.toUpperCase(), Pattern.compile(re.toString()), vars, h));
    }

    public static String iso(Date d) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
        f.setTimeZone(TZ);
        return f.format(d);
    }

    private void serve(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        JsonObject env = new JsonObject();
        Object out;
        synchronized (this) {
            try {
                out = dispatch(ex, body);
            } catch (ApiError e) {
                out = null;
                env.addProperty("code", e.code);
                env.addProperty("msg", e.getMessage());
                env.addProperty("message", e.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                out = null;
                env.addProperty("code", 500);
                env.addProperty("msg", "系统异常：" + e);
                env.addProperty("message", "系统异常：" + e);
            }
        }
        if (out instanceof Raw raw) {
            send(ex, raw.contentType, raw.data);
            return;
        }
        if (!env.has("code")) {
            env.addProperty("code", 0);
            env.addProperty("msg", "");
            env.addProperty("message", "");
        }
        env.add("data", out instanceof JsonElement je ? je : GSON.toJsonTree(out));
        send(ex, "application/json;charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private Object dispatch(HttpExchange ex, byte[] body) throws Exception {
        String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod().toUpperCase();
        for (Route r : routes) {
            if (!r.method.equals(method)) continue;
            Matcher m = r.pattern.matcher(path);
            if (!m.matches()) continue;
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < r.vars.size(); i++) vars.put(r.vars.get(i), m.group(i + 1));
            return r.h.handle(new Req(ex, db, vars, body));
        }
        throw new ApiError(404, "接口不存在：" + method + " " + path);
    }

    private static void send(HttpExchange ex, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, data.length == 0 ? -1 : data.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(data); }
    }

    public static void main(String[] a) {
        Server s = start(a.length > 0 ? Integer.parseInt(a[0]) : 8088);
        System.out.println("[stubserver] listening on http://127.0.0.1:" + s.port());
    }
}
