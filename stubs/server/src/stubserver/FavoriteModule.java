// Stand-in backend for the app, replacing the product's server (stubs/server): favourites, frequent products, evaluations.
package stubserver;

import com.google.gson.*;
import java.util.*;
import static stubserver.Db.*;

class FavoriteModule {
    static JsonObject fav(User u, int spuId) {
        for (JsonObject f : u.favorites) if (f.get("productSpuId").getAsInt() == spuId) return f;
        return null;
    }

    static void add(Db db, User u, int spuId) {
        if (!db.products.containsKey(spuId)) throw new ApiError(1040, "商品不存在");
        if (fav(u, spuId) == null) u.favorites.add(0, o("id", db.nextId(), "productSpuId", spuId, "createTime", now()));
    }

    static boolean matches(JsonObject p, String name) {
        return name == null || name.isBlank() || p.get("productName").getAsString().contains(name.trim())
                || p.get("productCode").getAsString().contains(name.trim());
    }

    static String first(JsonObject o, String... keys) {
        for (String k : keys) if (o.has(k) && !o.get(k).isJsonNull()) {
            JsonElement e = o.get(k);
            if (e.isJsonArray()) {
                List<String> l = new ArrayList<>();
                e.getAsJsonArray().forEach(x -> l.add(x.getAsString()));
                return String.join(",", l);
            }
            return e.getAsString();
        }
        return null;
    }

    static void register(Server s, Db db) {
        s.route("GET", "/app-api/product/favorite/page", r -> {
            User u = r.user();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : u.favorites) {
                JsonObject p = db.products.get(f.get("productSpuId").getAsInt());
                if (p == null || !matches(p, r.q("productName"))) continue;
                JsonObject v = db.spuVO(p);
                l.add(o("id", f.get("id"), "productSpuId", p.get("id"), "productName", p.get("productName"), "productCode", p.get("productCode"),
                        "photoUrl", v.get("photoUrl"), "productModel", v.get("productModelName"), "marketPrice", v.get("productPrice"),
                        "listingState", p.get("listingState"), "unit", p.get("unit"), "unitName", v.get("unitName"),
                        "brandName", v.get("brandName"), "deliveryAttributes", p.get("deliveryAttributes"),
                        "productSkuList", v.get("productSkuVOList"), "createTime", f.get("createTime")));
            }
            l.sort(Comparator.comparing((JsonObject f) -> s(f, "createTime")).reversed());
            return page(l, r.qi("pageNo"), r.qi("pageSize"));
        });
        s.route("GET", "/app-api/product/favorite/exits", r -> {
            JsonObject f = fav(r.user(), r.qi("productSpuId"));
            return f == null ? List.of() : List.of(f);
        });
        s.route("POST", "/app-api/product/favorite/create", r -> {
            add(db, r.user(), i(r.obj(), "productSpuId"));
            return true;
        });
        s.route("DELETE", "/app-api/product/favorite/delete", r -> {
            JsonObject f = fav(r.user(), i(r.obj(), "productSpuId"));
            if (f == null) throw new ApiError(1070, "该商品未收藏");
            r.user().favorites.remove(f);
            return true;
        });
        s.route("DELETE", "/app-api/product/favorite/batch-delete", r -> {
            User u = r.user();
            Set<Integer> ids = CartModule.idList(r.q("ids"));
            if (!u.favorites.removeIf(f -> ids.contains(f.get("productSpuId").getAsInt()))) throw new ApiError(1070, "该商品未收藏");
            return true;
        });
        s.route("GET", "/app-api/trade/frequent_product/page", r -> {
            User u = r.user();
            Map<Integer, JsonObject> agg = new LinkedHashMap<>();
            List<JsonObject> lines = new ArrayList<>(db.boughtLines.apply(u));
            lines.sort(Comparator.comparing((JsonObject l) -> Optional.ofNullable(s(l, "createTime")).orElse("")).reversed());
            for (JsonObject l : lines) {
                JsonObject sku = db.sku(i(l, "skuId"));
                if (sku == null) continue;
                int spuId = sku.get("productId").getAsInt();
                JsonObject p = db.products.get(spuId);
                if (u.hiddenFrequent.contains(spuId) || !matches(p, r.q("productName"))) continue;
                JsonObject a = agg.get(spuId);
                if (a != null) {
                    a.addProperty("count", a.get("count").getAsInt() + i(l, "count"));
                    continue;
                }
                JsonObject v = db.spuVO(p);
                JsonArray skus = new JsonArray();
                for (JsonElement e : p.getAsJsonArray("skus")) {
                    JsonObject k = e.getAsJsonObject();
                    skus.add(o("id", k.get("id"), "productId", spuId, "productModel", k.get("productModel"), "marketPrice", k.get("marketPrice").getAsDouble(),
                            "minQuantity", k.get("minQuantity"), "maxQuantity", k.get("maxQuantity"), "skuPhotoUrl", v.get("photoUrl"),
                            "expectDelivery", Req.toInt(s(p, "expectDelivery"))));
                }
                a = o("id", String.valueOf(spuId), "userId", String.valueOf(u.id), "orderId", s(l, "orderId"), "orderType", s(l, "orderType"),
                        "productCategory", p.get("productCategory").getAsString(), "spuId", spuId, "spuName", p.get("productName"),
                        "minPrice", CatalogModule.minPrice(p), "skuId", sku.get("id"), "picUrl", v.get("photoUrl"), "count", i(l, "count"),
                        "productModel", sku.get("productModel"), "costPrice", sku.get("costPrice").getAsDouble(), "untaxedPrice", sku.get("untaxedPrice").getAsDouble(),
                        "enterprisePrice", sku.get("enterprisePrice").getAsDouble(), "marketPrice", sku.get("marketPrice").getAsDouble(),
                        "brand", p.get("brand"), "productCode", p.get("productCode"), "createTime", s(l, "createTime"), "updateTime", s(l, "createTime"),
                        "isCollect", fav(u, spuId) != null, "unit", p.get("unit"), "unitName", v.get("unitName"), "listingState", p.get("listingState"),
                        "minByNum", sku.get("minQuantity"), "productTag", p.get("productTag"), "productSkuList", skus);
                agg.put(spuId, a);
            }
            return page(new ArrayList<>(agg.values()), r.qi("pageNo"), r.qi("pageSize"));
        });
        s.route("POST", "/app-api/trade/frequent_product/deleteOrCollectFrequentProduct", r -> {
            User u = r.user();
            int spuId = r.qi("spuId");
            if (!db.products.containsKey(spuId)) throw new ApiError(1040, "商品不存在");
            if (r.qi("type") == 1) add(db, u, spuId);
            else u.hiddenFrequent.add(spuId);
            return true;
        });
        s.route("GET", "/app-api/product/evaluate/getProductEvaluateBySpu", r -> {
            int spu = r.qi("productSpu"), sku = r.qi("productSku");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject e : db.evaluations) {
                if (i(e, "productSpu") != spu || sku != 0 && i(e, "productSku") != sku) continue;
                JsonObject x = e.deepCopy();
                if (b(e, "anonymity")) {
                    String n = s(e, "userName");
                    x.addProperty("userName", n.isEmpty() ? "匿名用户" : n.charAt(0) + "**");
                    x.addProperty("avatar", "");
                }
                l.add(x);
            }
            l.sort(Comparator.comparing((JsonObject e) -> s(e, "createTime")).reversed());
            return page(l, r.qi("pageNo"), r.qi("pageSize"));
        });
        s.route("POST", "/app-api/product/evaluate/add_productEvaluate", r -> {
            User u = r.user();
            JsonObject b = r.obj();
            JsonArray items = new JsonArray();
            for (String k : new String[]{"evaluateList", "productEvaluateList", "list"}) if (b.has(k) && b.get(k).isJsonArray()) items = b.getAsJsonArray(k);
            if (items.isEmpty()) items.add(b);
            Set<Integer> orders = new LinkedHashSet<>();
            List<JsonObject> add = new ArrayList<>();
            for (JsonElement it : items) {
                JsonObject e = it.getAsJsonObject();
                JsonObject sku = db.sku(Req.toInt(first(e, "skuId", "productSku")));
                if (sku == null) throw new ApiError(1071, "评价的商品不存在");
                String oid = Optional.ofNullable(first(e, "orderId")).orElse(first(b, "orderId"));
                if (db.boughtLines.apply(u).stream().noneMatch(l -> i(l, "skuId") == sku.get("id").getAsInt() && (oid == null || oid.equals(s(l, "orderId")))))
                    throw new ApiError(1073, "只能评价已购买的商品");
                int star = Req.toInt(first(e, "starRating", "rating"));
                if (star < 1 || star > 5) throw new ApiError(1072, "请为商品评分");
                String anon = first(e, "anonymity");
                if (anon == null) anon = first(b, "anonymity");
                String content = Optional.ofNullable(first(e, "evaluateContent", "remark")).orElse("").trim();
                add.add(o("id", db.nextId(), "productSpu", sku.get("productId"), "productSku", sku.get("id"), "userId", u.id,
                        "userName", u.nickname, "avatar", u.avatar, "anonymity", "true".equals(anon) || "1".equals(anon), "isSystemEvaluate", false,
                        "starRating", star, "evaluateContent", content.isEmpty() ? "用户未填写评价内容" : content,
                        "evaluateImg", Optional.ofNullable(first(e, "evaluateImg", "uploadImgs")).orElse(""), "productModel", sku.get("productModel"),
                        "orderId", oid, "createTime", now()));
                if (oid != null) orders.add(Req.toInt(oid));
            }
            db.evaluations.addAll(add);
            for (int o : orders) db.onEvaluated.accept(u, o);
            return true;
        });
    }
}
