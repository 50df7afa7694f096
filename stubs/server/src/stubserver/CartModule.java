// Stand-in backend for the app, replacing the product's server (stubs/server): the shopping cart.
package stubserver;

import com.google.gson.*;
import java.util.*;
import static stubserver.Db.*;

/**
 * Cart routes work on each user's list of lines, each holding an id, skuId, count and selected
 * flag. checkSku only passes a listed SKU whose quantity is at least max(1, minQuantity) and, when
 * maxQuantity is above 0, no more than it. Adding a SKU that is already in the cart checks the
 * combined count. batch-add edits deep copies and stores them only if every add succeeds. In the
 * list, each line's subtotal is the rounded unit price times the count: marketPrice 1999 at
 * discount 0.9 rounds to 1799, and 3 units give 5397. Lines of unlisted products go to invalidList
 * and stay out of the totals.
 */
class CartModule {
    static int[] dateArr(String s) {
        Calendar c = Calendar.getInstance(Server.TZ);
        c.setTime(parse(s));
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
    }

    static JsonObject cartSpu(Db db, JsonObject p) {
        String ct = p.get("createTime").getAsString();
        JsonObject first = p.getAsJsonArray("skus").get(0).getAsJsonObject();
        return o("id", p.get("id"), "productName", p.get("productName"), "productCode", p.get("productCode"),
                "productCategory", p.get("productCategory"), "projectCategory", p.get("projectCategory"), "brand", p.get("brand"),
                "minBuyNum", first.get("minQuantity"), "limitBuyNum", first.get("maxQuantity"), "unit", p.get("unit"),
                "productTag", p.get("productTag"), "supplier", p.get("supplier"), "listingState", p.get("listingState"),
                "createBy", "admin", "createTime", dateArr(ct), "updater", "admin", "updateTime", dateArr(ct), "deleted", false,
                "photoUrl", db.photo("p" + p.get("id").getAsInt()), "albumUrl", db.photo("p" + p.get("id").getAsInt()),
                "productDescribe", p.get("productDescribe"), "sortBy", p.get("sortBy"), "productSellNum", p.get("productSellNum"),
                "deliveryAttributes", p.get("deliveryAttributes"));
    }

    static JsonObject cartSkuPlain(Db db, JsonObject s, JsonObject p) {
        JsonObject o = o("id", s.get("id"), "productId", s.get("productId"), "productModel", s.get("productModel"),
                "expectDelivery", p.get("expectDelivery"), "createBy", "admin", "createTime", dateArr(p.get("createTime").getAsString()),
                "updater", "admin", "updateTime", p.get("createTime"), "deleted", false, "minQuantity", s.get("minQuantity"),
                "maxQuantity", s.get("maxQuantity"), "skuPhotoUrl", db.photo("p" + p.get("id").getAsInt()),
                "skuAlbumUrl", db.photo("p" + p.get("id").getAsInt()), "skuDescribe", s.get("productModel"), "skuIsFreight", 0, "skuFreight", 0);
        for (String k : new String[]{"untaxedPrice", "enterprisePrice", "marketPrice"}) o.addProperty(k, s.get(k).getAsDouble());
        return o;
    }

    static JsonObject line(User u, int id) {
        for (JsonObject l : u.cart) if (l.get("id").getAsInt() == id) return l;
        throw new ApiError(1060, "购物车商品不存在");
    }

    static JsonObject lineOf(List<JsonObject> cart, int skuId) {
        for (JsonObject l : cart) if (l.get("skuId").getAsInt() == skuId) return l;
        return null;
    }

    /** The SKU if it can be bought in this total quantity. */
    static JsonObject checkSku(Db db, int skuId, int count) {
        JsonObject s = db.sku(skuId);
        if (s == null || !listed(db.spuOfSku(skuId))) throw new ApiError(1061, "商品已下架或不存在");
        int min = s.get("minQuantity").getAsInt(), max = s.get("maxQuantity").getAsInt();
        if (count < Math.max(1, min)) throw new ApiError(1062, "购买数量不能少于最小起订量" + Math.max(1, min));
        if (max > 0 && count > max) throw new ApiError(1063, "购买数量不能超过" + max);
        return s;
    }

    static void add(Db db, List<JsonObject> cart, JsonObject b) {
        int skuId = i(b, "skuId"), count = i(b, "count");
        if (count < 1) throw new ApiError(1064, "购买数量不正确");
        JsonObject l = lineOf(cart, skuId);
        checkSku(db, skuId, (l == null ? 0 : l.get("count").getAsInt()) + count);
        if (l == null) cart.add(0, l = o("id", db.nextId(), "skuId", skuId, "count", 0, "selected", true, "createTime", now()));
        l.addProperty("count", l.get("count").getAsInt() + count);
        if (b.has("selected")) l.addProperty("selected", b(b, "selected"));
    }

    static boolean valid(Db db, JsonObject l) {
        return db.sku(l.get("skuId").getAsInt()) != null && listed(db.spuOfSku(l.get("skuId").getAsInt()));
    }

    static Set<Integer> idList(String s) {
        Set<Integer> ids = new HashSet<>();
        for (String x : Optional.ofNullable(s).orElse("").split(",")) if (!x.isBlank()) ids.add(Req.toInt(x));
        return ids;
    }

    static void register(Server s, Db db) {
        s.route("POST", "/app-api/trade/cart/list", r -> {
            User u = r.user();
            double disc = db.discount(u);
            JsonArray valid = new JsonArray(), invalid = new JsonArray();
            long total = 0, ent = 0;
            for (JsonObject l : u.cart) {
                JsonObject sku = db.sku(l.get("skuId").getAsInt());
                if (sku == null) continue;
                JsonObject spu = db.spuOfSku(sku.get("id").getAsInt());
                int n = l.get("count").getAsInt();
                long sub = Math.round(sku.get("marketPrice").getAsLong() * disc) * n, et = sku.get("enterprisePrice").getAsLong() * n;
                boolean ok = listed(spu);
                JsonObject x = o("id", l.get("id"), "count", n, "selected", ok && b(l, "selected"), "subtotal", sub,
                        "enterpriseTotalPrice", et, "flag", ok ? "0" : "1", "cartSku", ok ? db.skuVO(sku) : cartSkuPlain(db, sku, spu), "cartSpu", cartSpu(db, spu));
                (ok ? valid : invalid).add(x);
                if (ok && b(l, "selected")) { total += sub; ent += et; }
            }
            return o("validList", valid, "invalidList", invalid, "selectedTotal", total, "selectedEnterprisePriceTotal", String.valueOf(ent));
        });
        s.route("POST", "/app-api/trade/cart/get-sku-count", r -> r.user().cart.stream().filter(l -> valid(db, l)).count());
        s.route("POST", "/app-api/trade/cart/add", r -> {
            add(db, r.user().cart, r.obj());
            return true;
        });
        s.route("POST", "/app-api/trade/cart/batch-add", r -> {
            User u = r.user();
            if (!r.json().isJsonArray() || r.json().getAsJsonArray().isEmpty()) throw new ApiError(1065, "请选择商品");
            List<JsonObject> copy = new ArrayList<>();
            for (JsonObject l : u.cart) copy.add(l.deepCopy());
            for (JsonElement e : r.json().getAsJsonArray()) add(db, copy, e.getAsJsonObject());
            u.cart = copy;
            return true;
        });
        s.route("POST", "/app-api/trade/cart/update-count", r -> {
            User u = r.user();
            JsonObject b = r.obj(), l = line(u, i(b, "id"));
            checkSku(db, l.get("skuId").getAsInt(), i(b, "count"));
            l.addProperty("count", i(b, "count"));
            return true;
        });
        s.route("POST", "/app-api/trade/cart/update-selected", r -> {
            User u = r.user();
            JsonObject b = r.obj();
            List<JsonObject> ls = new ArrayList<>();
            if (b.has("ids") && b.get("ids").isJsonArray()) for (JsonElement e : b.getAsJsonArray("ids")) ls.add(line(u, e.getAsInt()));
            for (JsonObject l : ls) l.addProperty("selected", b(b, "selected"));
            return true;
        });
        s.route("POST", "/app-api/trade/cart/updateCartSku", r -> {
            User u = r.user();
            JsonObject b = r.obj(), l = line(u, i(b, "id"));
            int skuId = i(b, "skuId"), count = i(b, "count");
            JsonObject sku = db.sku(skuId);
            if (sku == null || sku.get("productId").getAsInt() != db.sku(l.get("skuId").getAsInt()).get("productId").getAsInt())
                throw new ApiError(1066, "规格不属于该商品");
            JsonObject other = lineOf(u.cart, skuId);
            if (other != null && other != l) {
                checkSku(db, skuId, other.get("count").getAsInt() + count);
                other.addProperty("count", other.get("count").getAsInt() + count);
                other.addProperty("selected", b(l, "selected") || b(other, "selected"));
                u.cart.remove(l);
            } else {
                checkSku(db, skuId, count);
                l.addProperty("skuId", skuId);
                l.addProperty("count", count);
            }
            return true;
        });
        s.route("POST", "/app-api/trade/cart/delete", r -> {
            User u = r.user();
            Set<Integer> ids = idList(r.q("ids"));
            if (!u.cart.removeIf(l -> ids.contains(l.get("id").getAsInt()))) throw new ApiError(1060, "购物车商品不存在");
            return true;
        });
        s.route("POST", "/app-api/trade/cart/move-to-favorite", r -> {
            User u = r.user();
            Set<Integer> ids = idList(r.q("ids"));
            List<JsonObject> ls = new ArrayList<>();
            for (int id : ids) ls.add(line(u, id));
            if (ls.isEmpty()) throw new ApiError(1060, "购物车商品不存在");
            for (JsonObject l : ls) {
                JsonObject sku = db.sku(l.get("skuId").getAsInt());
                if (sku != null) FavoriteModule.add(db, u, sku.get("productId").getAsInt());
            }
            u.cart.removeAll(ls);
            return true;
        });
    }
}
