// Stand-in backend for the app, replacing the product's server (stubs/server): the in-memory state, seeded from data/.
// For other modules (S2): users (id -> User), userByMobile(m), newUser(m), tokens, newToken(u);
// products (spu id -> seed JsonObject with "skus", prices in fen as numbers), skus, sku(skuId), spuOfSku(skuId),
// listed(spu), skuVO(sku) / spuVO(spu) (app-shaped JSON), photo(name); address(u, id) (User.addresses, UserAddressEntity
// keys, area ids as strings); areaName(countyCode) "省-市-区", areaPath(code); discount(u) member price factor (0.95);
// level(growth); addGrowth(u, value, reason); freight, coefficients, content (seed JSON); sendSms/checkSms(mobile, scene,
// code) (checkSms consumes, throws ApiError); nextId(); now()/str(date)/parse(s) "yyyy-MM-dd HH:mm:ss"; Server.iso(date);
// page(list, pageNo, pageSize) {records,total,size,current,pages}; o(k, v, ...) JsonObject; s/i/b(obj, key) readers;
// base = "http://127.0.0.1:<port>"; load(file) reads data/<file>. Non-envelope answers: return new Server.Raw(type, bytes).
// Server.reset() builds a new Db and registers every module again, so state kept inside register() is reset too.
// Hooks S2 sets (in its register()): boughtLines(u) = the user's order lines [{skuId, count, orderId, orderType 0 plain|1 bc, createTime}]
// (frequent products, tasks 4/6, evaluation check); onEvaluated(u, orderId) marks an order evaluated;
// User.invoiceTitles holds the invoice titles (task 2 reads it); User.cart lines {id, skuId, count, selected}.
package stubserver;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.*;

public class Db {
    public final File dir;
    public final String base;
    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, User> tokens = new HashMap<>();
    public final Map<Integer, JsonObject> products = new LinkedHashMap<>();
    public final Map<Integer, JsonObject> skus = new HashMap<>();
    public final JsonObject catalog, area, content, member;
    public final JsonArray freight, coefficients;
    public final List<JsonObject> evaluations = new ArrayList<>();
    public final Map<String, String[]> sms = new HashMap<>();
    public final Map<String, JsonObject> qrSessions = new HashMap<>();
    public Function<User, List<JsonObject>> boughtLines = u -> List.of();
    public BiConsumer<User, Integer> onEvaluated = (u, id) -> {};
    private int seq = 1000;
    private static final SecureRandom RND = new SecureRandom();

    public Db(File dir, String base) {
        this.dir = dir;
        this.base = base;
        catalog = load("catalog.json").getAsJsonObject();
        area = load("area.json").getAsJsonObject();
        content = load("content.json").getAsJsonObject();
        member = load("member.json").getAsJsonObject();
        freight = content.getAsJsonArray("freight");
        coefficients = content.getAsJsonArray("coefficients");
        for (JsonElement e : catalog.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            products.put(p.get("id").getAsInt(), p);
            for (JsonElement s : p.getAsJsonArray("skus")) {
                s.getAsJsonObject().addProperty("productId", p.get("id").getAsInt());
                skus.put(s.getAsJsonObject().get("id").getAsInt(), s.getAsJsonObject());
            }
        }
        for (JsonElement e : load("users.json").getAsJsonArray()) {
            User u = Server.GSON.fromJson(e, User.class);
            users.put(u.id, u);
        }
        JsonElement ev = load("evaluations.json");
        for (JsonElement e : ev.getAsJsonArray()) evaluations.add(e.getAsJsonObject());
    }

    public JsonElement load(String file) {
        try {
            return JsonParser.parseString(Files.readString(new File(dir, file).toPath(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int nextId() { return ++seq; }

    public User userByMobile(String m) {
        for (User u : users.values()) if (u.mobile != null && u.mobile.equals(m)) return u;
        return null;
    }

    public User newUser(String mobile) {
        User u = new User();
        u.id = nextId();
        u.mobile = mobile;
        u.nickname = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
        users.put(u.id, u);
        return u;
    }

    public String newToken(User u) {
        byte[] b = new byte[16];
        RND.nextBytes(b);
        String t = HexFormat.of().formatHex(b);
        tokens.put(t, u);
        return t;
    }

    public String sendSms(String mobile, int scene) {
        if (mobile == null || !mobile.matches("1\\d{10}")) throw new ApiError(1002, "手机号格式不正确");
        String[] old = sms.get(mobile + "#" + scene);
        if (old != null && System.currentTimeMillis() - Long.parseLong(old[1]) < 60_000)
            throw new ApiError(1003, "短信发送过于频繁，请稍后再试");
        String code = String.format("%06d", RND.nextInt(1_000_000));
        sms.put(mobile + "#" + scene, new String[]{code, String.valueOf(System.currentTimeMillis())});
        // The code is only printed to standard output and returned, not delivered as a text
        // message the way a real SMS send would be, so whoever drives the app reads it from this
        // log line.
        System.out.println("[sms] mobile=" + mobile + " scene=" + scene + " code=" + code);
        return code;
    }

    /** Checks and consumes the code sent to mobile for scene (valid 5 minutes). */
    public void checkSms(String mobile, int scene, String code) {
        String[] c = sms.get(mobile + "#" + scene);
        if (c == null || code == null || !c[0].equals(code.trim())) throw new ApiError(1004, "验证码不正确");
        if (System.currentTimeMillis() - Long.parseLong(c[1]) > 300_000) {
            sms.remove(mobile + "#" + scene);
            throw new ApiError(1005, "验证码已过期");
        }
        sms.remove(mobile + "#" + scene);
    }

    public JsonObject sku(int skuId) { return skus.get(skuId); }

    public JsonObject spuOfSku(int skuId) {
        JsonObject s = skus.get(skuId);
        return s == null ? null : products.get(s.get("productId").getAsInt());
    }

    public static boolean listed(JsonObject spu) { return spu != null && spu.get("listingState").getAsInt() == 0; }

    public String dictLabel(String type, String value) {
        for (JsonElement e : content.getAsJsonArray("dicts")) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("dictType").getAsString().equals(type) && d.get("value").getAsString().equals(value))
                return d.get("label").getAsString();
        }
        return "";
    }

    public String photo(String name) { return base + "/static/" + name + ".png"; }

    /** A SKU in the app's ProductSkuVOList shape (prices as strings of fen). */
    public JsonObject skuVO(JsonObject s) {
        JsonObject spu = products.get(s.get("productId").getAsInt());
        JsonObject o = o("id", s.get("id"), "productId", s.get("productId"), "productModel", s.get("productModel"),
                "productSplitName", s.get("productModel"), "upMarketPrice", 0, "minQuantity", s.get("minQuantity"),
                "maxQuantity", s.get("maxQuantity"), "skuPhotoUrl", photo("p" + spu.get("id").getAsInt()),
                "skuAlbumUrl", photo("p" + spu.get("id").getAsInt()), "skuDescribe", s.get("productModel"),
                "expectDelivery", spu.get("expectDelivery"), "brandName", dictLabel("goods_brand", spu.get("brand").getAsString()),
                "unitName", dictLabel("goods_unit", spu.get("unit").getAsString()),
                "skuIsFreight", "0", "skuFreight", "0");
        for (String k : new String[]{"costPrice", "untaxedPrice", "marketPrice", "enterprisePrice"}) o.addProperty(k, s.get(k).getAsString());
        return o;
    }

    /** An SPU in the app's ProductDatas / ProductDetailEntity shape. */
    public JsonObject spuVO(JsonObject p) {
        JsonObject o = p.deepCopy();
        o.remove("skus");
        int id = p.get("id").getAsInt();
        JsonArray vos = new JsonArray();
        long min = Long.MAX_VALUE;
        for (JsonElement s : p.getAsJsonArray("skus")) {
            vos.add(skuVO(s.getAsJsonObject()));
            min = Math.min(min, s.getAsJsonObject().get("marketPrice").getAsLong());
        }
        JsonObject first = p.getAsJsonArray("skus").get(0).getAsJsonObject();
        o.addProperty("photoUrl", photo("p" + id));
        o.addProperty("albumUrl", photo("p" + id));
        o.addProperty("productPrice", String.valueOf(min));
        o.addProperty("brandName", dictLabel("goods_brand", p.get("brand").getAsString()));
        o.addProperty("unitName", dictLabel("goods_unit", p.get("unit").getAsString()));
        o.addProperty("productSku", first.get("id").getAsInt());
        o.addProperty("productSkuName", first.get("productModel").getAsString());
        o.addProperty("productModelName", first.get("productModel").getAsString());
        o.addProperty("minQuantity", first.get("minQuantity").getAsInt());
        o.addProperty("maxQuantity", first.get("maxQuantity").getAsInt());
        o.addProperty("createTime", parse(p.get("createTime").getAsString()).getTime());
        o.add("productSkuVOList", vos);
        return o;
    }

    public JsonObject address(User u, int id) {
        for (JsonObject a : u.addresses) if (a.get("id").getAsInt() == id) return a;
        throw new ApiError(1010, "收货地址不存在");
    }

    /** Names from the province down to the node with this area code; empty when unknown. */
    public List<String> areaPath(long code) {
        List<String> path = new ArrayList<>();
        findArea(area.getAsJsonArray("tree"), code, path);
        return path;
    }

    private boolean findArea(JsonArray nodes, long code, List<String> path) {
        if (nodes == null) return false;
        for (JsonElement e : nodes) {
            JsonObject n = e.getAsJsonObject();
            path.add(n.get("areaName").getAsString());
            if (n.get("id").getAsLong() == code || findArea(n.getAsJsonArray("nodes"), code, path)) return true;
            path.remove(path.size() - 1);
        }
        return false;
    }

    public String areaName(long code) { return String.join("-", areaPath(code)); }

    /** The member level reached with this growth value, and the next one ("next" absent at the top). */
    public JsonObject level(int growth) {
        JsonArray lv = member.getAsJsonArray("levels");
        JsonObject cur = lv.get(0).getAsJsonObject(), next = null;
        for (JsonElement e : lv) {
            if (e.getAsJsonObject().get("growthValue").getAsInt() <= growth) cur = e.getAsJsonObject();
            else if (next == null) next = e.getAsJsonObject();
        }
        JsonObject r = cur.deepCopy();
        if (next != null) r.add("next", next);
        return r;
    }

    public double discount(User u) { return u == null ? 1.0 : level(u.growthValue).get("productDiscount").getAsDouble(); }

    public void addGrowth(User u, int value, String reason) {
        u.growthValue += value;
        u.growthLog.add(0, o("id", nextId(), "changeReason", reason, "type", value >= 0 ? 1 : 2,
                "growthValue", Math.abs(value), "createTime", Server.iso(new Date())));
    }

    public static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement je ? je : Server.GSON.toJsonTree(v));
        }
        return o;
    }

    public static JsonObject page(List<? extends JsonElement> all, int pageNo, int pageSize) {
        if (pageNo < 1) pageNo = 1;
        if (pageSize < 1) pageSize = 10;
        JsonArray rec = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(all.size(), pageNo * pageSize); i++) rec.add(all.get(i));
        return o("records", rec, "total", all.size(), "size", pageSize, "current", pageNo,
                "pages", (all.size() + pageSize - 1) / pageSize);
    }

    private static SimpleDateFormat fmt() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(Server.TZ);
        return f;
    }

    public static String str(Date d) { return fmt().format(d); }

    public static String now() { return str(new Date()); }

    public static Date parse(String s) {
        try { return fmt().parse(s); } catch (java.text.ParseException e) { throw new IllegalArgumentException(s); }
    }

    public static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static int i(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : Req.toInt(e.getAsString());
    }

    public static boolean b(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && !e.isJsonNull() && (e.getAsString().equals("true") || e.getAsString().equals("1"));
    }
}
