// Stand-in backend for the app, replacing the product's server (stubs/server): one incoming request.
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;

public class Req {
    public static class Part {
        public String name, filename, contentType;
        public byte[] data;
        public String text() { return new String(data, StandardCharsets.UTF_8); }
    }

    public final String method, path;
    public final byte[] body;
    final HttpExchange ex;
    final Db db;
    final Map<String, String> vars, query = new LinkedHashMap<>(), form = new LinkedHashMap<>();
    private Map<String, Part> parts;
    private JsonElement json;

    Req(HttpExchange ex, Db db, Map<String, String> vars, byte[] body) {
        this.ex = ex; this.db = db; this.vars = vars; this.body = body;
        method = ex.getRequestMethod().toUpperCase();
        path = ex.getRequestURI().getPath();
        parseForm(ex.getRequestURI().getRawQuery(), query);
        String ct = header("Content-Type");
        if (ct != null && ct.toLowerCase().startsWith("application/x-www-form-urlencoded")) parseForm(text(), form);
    }

    static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            into.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    public String path(String var) { return vars.get(var); }

    public String q(String name) {
        if (query.containsKey(name)) return query.get(name);
        if (form.containsKey(name)) return form.get(name);
        Part p = parts().get(name);
        return p == null ? null : p.text();
    }

    public int qi(String name) { return toInt(q(name)); }

    static int toInt(String s) {
        if (s == null || s.isBlank()) return 0;
        try { return (int) Double.parseDouble(s.trim().replace("\"", "")); } catch (NumberFormatException e) { return 0; }
    }

    public String text() { return new String(body, StandardCharsets.UTF_8); }

    public JsonElement json() {
        if (json == null) {
            try { json = body.length == 0 ? JsonNull.INSTANCE : JsonParser.parseString(text()); }
            catch (JsonParseException e) { json = JsonNull.INSTANCE; }
            if (json == null) json = JsonNull.INSTANCE;
        }
        return json;
    }

    /** The JSON body as an object (empty when the body is no JSON object). */
    public JsonObject obj() { return json().isJsonObject() ? json().getAsJsonObject() : new JsonObject(); }

    public String header(String name) { return ex.getRequestHeaders().getFirst(name); }

    /** The token from Authorization, without an optional "Bearer" and whitespace ("" when none). */
    public String token() {
        String a = Optional.ofNullable(header("Authorization")).orElse("").trim();
        if (a.regionMatches(true, 0, "Bearer", 0, 6)) a = a.substring(6);
        return a.trim();
    }

    public User userOrNull() { return db.tokens.get(token()); }

    public User user() {
        User u = userOrNull();
        if (u == null) throw new ApiError(401, "账号未登录");
        return u;
    }

    public Map<String, Part> parts() {
        if (parts != null) return parts;
        parts = new LinkedHashMap<>();
        String ct = header("Content-Type");
        int bi = ct == null ? -1 : ct.indexOf("boundary=");
        if (bi < 0) return parts;
        String b = ct.substring(bi + 9).split(";")[0].replace("\"", "").trim();
        byte[] delim = ("--" + b).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int hEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (hEnd < 0 || hEnd > next) break;
            Part p = new Part();
            for (String h : new String(body, start, hEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String hl = h.toLowerCase();
                if (hl.startsWith("content-disposition")) {
                    p.name = attr(h, "name");
                    p.filename = attr(h, "filename");
                } else if (hl.startsWith("content-type:")) p.contentType = h.substring(13).trim();
            }
            p.data = Arrays.copyOfRange(body, hEnd + 4, Math.max(hEnd + 4, next - 2));
            if (p.name != null) parts.put(p.name, p);
            pos = next;
        }
        return parts;
    }

    static String attr(String h, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(h);
        return m.find() ? URLDecoder.decode(m.group(1).replace("+", "%2B"), StandardCharsets.UTF_8) : null;
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
