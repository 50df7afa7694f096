// Stand-in backend for the app, replacing the product's server (stubs/server): the object storage (S3-style
// presigned form POST to /files/, files served at their url), generated documents (/doc/...), signed links and the
// downloadable templates, plain files of the data folder.
package stubserver;

import com.google.gson.*;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;
import static stubserver.Db.*;

class FileModule {
    static void register(Server s, Db db) {
        TradeDb t = TradeDb.of(db);
        for (String kind : new String[]{"business-license", "product-evaluate", "product-list-url", "after-sales", "member-avatar"})
            s.route("GET", "/app-api/infra/file/" + kind, r -> presign(t, r.q("name"), kind, false));
        s.route("GET", "/bulk-api/infra/file/presigned-url", r -> presign(t, r.q("name"), "enterprise-auth", true));
        s.route("POST", "/files/", r -> {
            Map<String, Req.Part> ps = r.parts();
            String policy = r.q("policy"), key = r.q("key");
            Req.Part f = ps.get("file");
            if (policy == null || key == null || f == null || !t.sign(policy, 0).equals(r.q("x-amz-signature"))) throw new ApiError(403, "上传签名校验失败");
            JsonObject pol = JsonParser.parseString(new String(Base64.getDecoder().decode(policy), StandardCharsets.UTF_8)).getAsJsonObject();
            // Real S3 POST policies give expiration as an ISO 8601 time and list conditions that
            // each form field must meet. This stub's policy instead holds epoch milliseconds, and
            // the only field it checks is that the form's key equals the policy's key.
            if (!key.equals(s(pol, "key")) || pol.get("expiration").getAsLong() < System.currentTimeMillis()) throw new ApiError(403, "上传策略已失效");
            t.files.put(key, new Object[]{type(key, f.contentType), f.data});
            return new Server.Raw("text/plain", new byte[0]);
        });
        s.route("GET", "/files/{key}", r -> {
            Object[] f = t.files.get(r.path("key"));
            if (f == null) throw new ApiError(404, "文件不存在");
            checkLink(t, r);
            return new Server.Raw((String) f[0], (byte[]) f[1]);
        });
        s.route("GET", "/doc/{kind}/{name}", r -> {
            Object[] d = t.doc(r.path("kind"), r.path("name").replace(".pdf", ""));
            if (d == null) throw new ApiError(404, "文件不存在");
            checkLink(t, r);
            return new Server.Raw("application/pdf", TradeDb.pdf((String[]) d[1]));
        });
        for (String path : new String[]{"/inventory/template.xls", "/templates/auth_template.jpg"})
            s.route("GET", path, r -> new Server.Raw(type(path, "application/vnd.ms-excel"),
                    java.nio.file.Files.readAllBytes(new java.io.File(db.dir, path.substring(path.lastIndexOf('/') + 1)).toPath())));
        for (String root : new String[]{"/app-api", "/bulk-api"})
            s.route("GET", root + "/infra/file/sign", r -> {
                User u = r.user();
                String url = Objects.requireNonNullElse(r.q("url"), "").split("\\?")[0];
                if (!url.startsWith(db.base + "/")) throw new ApiError(404, "文件不存在");
                String[] seg = URI.create(url).getPath().split("/");
                if (seg.length == 3 && seg[1].equals("files") && !t.files.containsKey(seg[2])) throw new ApiError(404, "文件不存在");
                if (seg.length == 4 && seg[1].equals("doc")) {
                    Object[] d = t.doc(seg[2], seg[3].replace(".pdf", ""));
                    if (d == null) throw new ApiError(404, "文件不存在");
                    if ((int) d[0] != u.id) throw new ApiError(403, "无权访问该文件");
                }
                return signed(t, url);
            });
        s.route("POST", "/bulk-api/infra/file/create", r -> {
            r.user();
            String key = s(r.obj(), "path");
            if (key == null || !t.files.containsKey(key)) throw new ApiError(404, "文件不存在");
            return db.nextId();
        });
    }

    /** The nine strings of an upload signature: form fields under uploadUrl, object key, final url and the POST target. */
    static JsonObject presign(TradeDb t, String name, String dir, boolean relative) {
        name = name == null || name.isBlank() ? "file" : name;
        String key = dir + "-" + t.db.nextId() + Long.toHexString(System.nanoTime() & 0xffffff) + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        String policy = Base64.getEncoder().encodeToString(o("expiration", System.currentTimeMillis() + 1_800_000L, "key", key, "bucket", dir)
                .toString().getBytes(StandardCharsets.UTF_8));
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        String date = f.format(new Date()), req = t.db.base + "/files/";
        JsonObject d = o("uploadUrl", o("x-amz-date", date, "x-amz-signature", t.sign(policy, 0), "x-amz-algorithm", "AWS4-HMAC-SHA256",
                "x-amz-credential", "stubserver/" + date.substring(0, 8) + "/cn-local/s3/aws4_request", "policy", policy),
                "url", relative ? key : req + key, "oldName", name, "newName", key, "reqUrl", req);
        if (relative) d.addProperty("configId", 1);
        return d;
    }

    static String type(String name, String given) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".pdf")) return "application/pdf";
        return given != null ? given : "application/octet-stream";
    }

    /** Keeps an uploaded part (e.g. a licence photo) in the storage and answers its key. */
    static String store(TradeDb t, String dir, Req.Part p) {
        if (p == null || p.data.length == 0) throw new ApiError(1030, "请上传图片");
        String key = dir + "-" + t.db.nextId() + "-" + Objects.requireNonNullElse(p.filename, "image.jpg").replaceAll("[^A-Za-z0-9._-]", "_");
        t.files.put(key, new Object[]{type(key, p.contentType), p.data});
        return key;
    }

    /** Whether a url (query ignored) names a stored file of this server. */
    static boolean stored(TradeDb t, String url) {
        String u = url == null ? "" : url.split("\\?")[0];
        return u.startsWith(t.db.base + "/files/") && t.files.containsKey(u.substring(t.db.base.length() + 7));
    }

    /** A link valid for 10 minutes. */
    static String signed(TradeDb t, String url) {
        long exp = System.currentTimeMillis() + 600_000L;
        return url + (url.contains("?") ? "&" : "?") + "expires=" + exp + "&sig=" + t.sign(URI.create(url).getPath(), exp);
    }

    static void checkLink(TradeDb t, Req r) {
        if (r.q("sig") == null) return;
        long exp = Long.parseLong(Objects.requireNonNullElse(r.q("expires"), "0"));
        if (exp < System.currentTimeMillis() || !t.sign(r.path, exp).equals(r.q("sig"))) throw new ApiError(403, "链接已失效");
    }
}
