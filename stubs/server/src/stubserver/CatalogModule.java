// Stand-in backend for the app, replacing the product's server (stubs/server): catalogue, search, dicts, config and the banner and customer-service pages.
package stubserver;

import com.google.gson.*;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.*;
import javax.imageio.ImageIO;
import static stubserver.Db.*;

/**
 * Builds the category trees from db.catalog and searches listed products. Unless flag is 0, the
 * search widens the chosen categories to their subtrees. Every whitespace-separated word must
 * appear in the name or code, and in full-text search also in the brand label or SKU models. The
 * search filters by the lowest SKU marketPrice, sorts by sortBy, sell count or that price
 * (descending when the value is 1) and returns a 1-based page of 20 by default. The module also
 * serves HTML pages, the highest appVersion, a zip holding version.txt, and a 240-pixel PNG whose
 * hue comes from the name's hash.
 */
class CatalogModule {
    static JsonObject category(Db db, JsonObject c, int level, int parent, String prefix) {
        int id = c.get("id").getAsInt();
        JsonArray kids = new JsonArray();
        if (c.has("children")) for (JsonElement k : c.getAsJsonArray("children"))
            kids.add(category(db, k.getAsJsonObject(), level + 1, id, prefix));
        return o("id", id, "categoryName", c.get("categoryName"), "categoryLevel", level, "superCategory", String.valueOf(parent),
                "imageUrlApp", db.photo(prefix + id), "imageUrlPc", db.photo(prefix + id),
                "color", c.has("color") ? c.get("color").getAsString() : "", "isEnable", 0, "indexIsEnable", 0,
                "sortBy", c.has("sortBy") ? c.get("sortBy").getAsInt() : id, "remark", "", "createTime", new int[]{2024, 3, 1, 9, 0, 0},
                "updateTime", "2024-03-01 09:00:00", "createBy", "admin", "updater", "admin", "children", kids, "list", new JsonArray(), "level0_ID", level == 0 ? id : parent);
    }

    static JsonObject tree(Db db, String key, String title, boolean engin) {
        JsonArray l = new JsonArray();
        for (JsonElement c : db.catalog.getAsJsonArray(key)) l.add(category(db, c.getAsJsonObject(), 0, 0, engin ? "e" : "c"));
        return o("enginTypeList", engin ? l : new JsonArray(), "productTypeList", engin ? new JsonArray() : l,
                "detail", o("id", 0, "categoryName", title, "categoryLevel", 0, "children", new JsonArray()));
    }

    /** The ids of the categories named and of all categories below them. */
    static Set<String> subtree(Db db, String key, Set<String> ids) {
        Set<String> out = new HashSet<>(ids);
        Deque<JsonElement> todo = new ArrayDeque<>();
        db.catalog.getAsJsonArray(key).forEach(todo::add);
        while (!todo.isEmpty()) {
            JsonObject c = todo.pop().getAsJsonObject();
            if (!c.has("children")) continue;
            boolean in = out.contains(c.get("id").getAsString());
            for (JsonElement k : c.getAsJsonArray("children")) {
                if (in) out.add(k.getAsJsonObject().get("id").getAsString());
                todo.push(k);
            }
        }
        return out;
    }

    static Set<String> ids(JsonObject b, String k) {
        Set<String> s = new HashSet<>();
        if (b.has(k) && b.get(k).isJsonArray()) for (JsonElement e : b.getAsJsonArray(k)) s.add(e.getAsString());
        return s;
    }

    static long minPrice(JsonObject p) {
        long m = Long.MAX_VALUE;
        for (JsonElement s : p.getAsJsonArray("skus")) m = Math.min(m, s.getAsJsonObject().get("marketPrice").getAsLong());
        return m;
    }

    static JsonObject listVO(Db db, JsonObject p) {
        JsonObject o = db.spuVO(p);
        // Lists show productModelName alone as the tile's title: the product's name with its model.
        o.addProperty("productModelName", p.get("productName").getAsString() + " " + o.get("productModelName").getAsString());
        JsonArray pc = new JsonArray();
        for (String x : p.get("projectCategory").getAsString().split(",")) if (!x.isBlank()) pc.add(x.trim());
        o.add("projectCategory", pc);
        return o;
    }

    static JsonObject search(Db db, JsonObject b, boolean fullText) {
        boolean exact = b.has("flag") && i(b, "flag") == 0;
        Set<String> proj = ids(b, "projectCategory"), prod = ids(b, "productCategory");
        if (!exact) {
            proj = subtree(db, "enginTypes", proj);
            prod = subtree(db, "productTypes", prod);
        }
        String name = Optional.ofNullable(s(b, "productName")).orElse("").trim().toLowerCase();
        double min = b.has("minPrice") ? b.get("minPrice").getAsDouble() : -1, max = b.has("maxPrice") ? b.get("maxPrice").getAsDouble() : -1;
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject p : db.products.values()) {
            if (!listed(p)) continue;
            if (!prod.isEmpty() && !prod.contains(p.get("productCategory").getAsString())) continue;
            if (!proj.isEmpty() && Collections.disjoint(proj, Arrays.asList(p.get("projectCategory").getAsString().split(",")))) continue;
            if (!name.isEmpty()) {
                StringBuilder hay = new StringBuilder(p.get("productName").getAsString()).append(' ').append(p.get("productCode").getAsString());
                if (fullText) {
                    hay.append(' ').append(db.dictLabel("goods_brand", p.get("brand").getAsString()));
                    for (JsonElement s : p.getAsJsonArray("skus")) hay.append(' ').append(s.getAsJsonObject().get("productModel").getAsString());
                }
                boolean all = true;
                for (String w : name.split("\\s+")) all &= hay.toString().toLowerCase().contains(w);
                if (!all) continue;
            }
            long mp = minPrice(p);
            if (min >= 0 && mp < min || max >= 0 && mp > max) continue;
            hits.add(p);
        }
        Comparator<JsonObject> cmp = Comparator.comparingInt(p -> p.get("sortBy").getAsInt());
        if (b.has("productSellNum")) {
            cmp = Comparator.comparingInt(p -> p.get("productSellNum").getAsInt());
            if (i(b, "productSellNum") == 1) cmp = cmp.reversed();
        } else if (b.has("price")) {
            cmp = Comparator.comparingLong(CatalogModule::minPrice);
            if (i(b, "price") == 1) cmp = cmp.reversed();
        }
        hits.sort(cmp);
        int size = Math.max(1, b.has("pageSize") ? i(b, "pageSize") : 20), no = Math.max(1, b.has("pageNum") ? i(b, "pageNum") : 1);
        JsonArray list = new JsonArray();
        for (int k = (no - 1) * size; k < Math.min(hits.size(), no * size); k++) list.add(listVO(db, hits.get(k)));
        return o("list", list, "total", hits.size());
    }

    static JsonObject detail(Db db, JsonObject p) {
        JsonObject o = db.spuVO(p);
        o.add("skus", o.remove("productSkuVOList"));
        o.addProperty("name", p.get("productName").getAsString() + " ");
        o.addProperty("brandValue", p.get("brand").getAsString());
        o.addProperty("unitValue", p.get("unit").getAsString());
        o.addProperty("createBy", "admin");
        o.addProperty("updater", "admin");
        o.addProperty("updateTime", o.get("createTime").getAsLong());
        o.addProperty("deleted", false);
        Map<String, LinkedHashSet<String>> axes = new LinkedHashMap<>();
        for (JsonElement s : p.getAsJsonArray("skus"))
            for (Map.Entry<String, JsonElement> e : s.getAsJsonObject().getAsJsonObject("spec").entrySet())
                axes.computeIfAbsent(e.getKey(), k -> new LinkedHashSet<>()).add(e.getValue().getAsString());
        JsonArray models = new JsonArray();
        axes.forEach((k, v) -> models.add(o("key", k, "value", v, "filterContent", "")));
        o.add("productModels", models);
        return o;
    }

    static List<JsonObject> dicts(Db db, String type) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : db.content.getAsJsonArray("dicts"))
            if (type == null || type.isEmpty() || e.getAsJsonObject().get("dictType").getAsString().equals(type)) l.add(e.getAsJsonObject());
        return l;
    }

    /** A simple HTML page served to the app's web views. */
    static Server.Raw page(String title, StringBuilder body) {
        return new Server.Raw("text/html;charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + body + "</body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    static void register(Server s, Db db) {
        s.route("POST", "/app-api/product/engin-type/all-list", r -> tree(db, "enginTypes", "按工程选材", true));
        s.route("POST", "/app-api/product/product-type/all-list", r -> tree(db, "productTypes", "按品类选材", false));
        s.route("POST", "/app-api/product/search/app-find-all", r -> search(db, r.obj(), false));
        s.route("POST", "/app-api/product/search/search-goods", r -> search(db, r.obj(), true));
        s.route("GET", "/app-api/product/productspu/getAppProductDetailById", r -> {
            JsonObject p = db.products.get(r.qi("id"));
            if (p == null) throw new ApiError(1040, "商品不存在");
            JsonObject d = detail(db, p);
            JsonObject sku = db.sku(r.qi("skuId"));
            if (sku != null && sku.get("productId").getAsInt() == p.get("id").getAsInt()) {
                d.addProperty("productSku", sku.get("id").getAsInt());
                d.addProperty("productSkuName", sku.get("productModel").getAsString());
                d.addProperty("productModelName", sku.get("productModel").getAsString());
                d.addProperty("minQuantity", sku.get("minQuantity").getAsInt());
                d.addProperty("maxQuantity", sku.get("maxQuantity").getAsInt());
            }
            return d;
        });
        s.route("GET", "/app-api/product/productsku/getMinNumBySkuIds", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (String id : Optional.ofNullable(r.q("ids")).orElse("").split(",")) {
                JsonObject sku = id.isBlank() ? null : db.sku(Req.toInt(id));
                if (sku != null && listed(db.spuOfSku(sku.get("id").getAsInt())))
                    l.add(o("id", sku.get("id"), "minQuantity", sku.get("minQuantity"), "maxQuantity", sku.get("maxQuantity")));
            }
            return l;
        });
        s.route("POST", "/app-api/product/dict/getSysDictDataByDictType", r -> dicts(db, r.q("dictType")));
        s.route("GET", "/app-api/product/dict/all", r -> dicts(db, null));
        s.route("GET", "/app-api/product/coefficient/selectProductCoefficientList", r -> db.coefficients);
        s.route("GET", "/app-api/product/freight/selectFreightConfigList", r -> db.freight);
        s.route("GET", "/app-api/promotion/banner/banner-list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : db.content.getAsJsonArray("banners")) {
                JsonObject b = e.getAsJsonObject();
                if (b.get("isEnabled").getAsInt() != 0) continue;
                JsonObject x = b.deepCopy();
                x.addProperty("imageUrlApp", db.photo(s(b, "image")));
                x.addProperty("imageUrlPc", db.photo(s(b, "image")));
                x.add("createTime", Server.GSON.toJsonTree(parse(s(b, "createTime"))));
                x.add("updateTime", x.get("createTime"));
                x.addProperty("createBy", "admin");
                x.add("params", new JsonObject());
                x.remove("image");
                if (s(b, "jumpApplyUrl").startsWith("/")) x.addProperty("jumpApplyUrl", db.base + s(b, "jumpApplyUrl"));
                l.add(x);
            }
            l.sort(Comparator.comparingInt(x -> x.get("sortBy").getAsInt()));
            return l;
        });
        s.route("GET", "/promo/{id}", r -> {
            for (JsonElement e : db.content.getAsJsonArray("banners"))
                if (("/promo/" + r.path("id")).equals(s(e.getAsJsonObject(), "jumpApplyUrl"))) {
                    JsonObject b = e.getAsJsonObject();
                    StringBuilder h = new StringBuilder("<h3>").append(s(b, "bannerName")).append("</h3>");
                    JsonObject q = o("productCategory", new int[]{i(b, "productType")}, "pageSize", 100, "productSellNum", 1);
                    for (JsonElement p : search(db, q, false).getAsJsonArray("list"))
                        h.append("<p>").append(s(p.getAsJsonObject(), "productName")).append(" ¥").append(TradeDb.yuan(p.getAsJsonObject().get("productPrice"))).append("起</p>");
                    return page(s(b, "bannerName"), h);
                }
            throw new ApiError(404, "活动不存在");
        });
        s.route("GET", "/service.html", r -> {
            StringBuilder h = new StringBuilder("<h3>在线客服</h3><p>客服热线：4001234567（工作日 9:00-18:00）</p>");
            for (JsonElement g : db.content.getAsJsonArray("help"))
                for (JsonElement c : g.getAsJsonObject().getAsJsonArray("children"))
                    h.append("<h4>").append(s(c.getAsJsonObject(), "guideName")).append("</h4>").append(s(c.getAsJsonObject(), "content"));
            return page("在线客服", h);
        });
        s.route("GET", "/app-api/content/push", r -> {
            JsonObject latest = null;
            for (JsonElement e : db.content.getAsJsonArray("versions"))
                if (latest == null || e.getAsJsonObject().get("appVersion").getAsInt() > latest.get("appVersion").getAsInt()) latest = e.getAsJsonObject();
            if (latest == null || !String.valueOf(s(latest, "appUrl")).startsWith("/")) return latest;
            JsonObject v = latest.deepCopy();
            v.addProperty("appUrl", db.base + s(latest, "appUrl"));
            return v;
        });
        s.route("GET", "/app/{name}", r -> {
            for (JsonElement e : db.content.getAsJsonArray("versions"))
                if (("/app/" + r.path("name")).equals(s(e.getAsJsonObject(), "appUrl"))) {
                    ByteArrayOutputStream bo = new ByteArrayOutputStream();
                    try (java.util.zip.ZipOutputStream z = new java.util.zip.ZipOutputStream(bo)) {
                        z.putNextEntry(new java.util.zip.ZipEntry("version.txt"));
                        z.write(e.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
                    }
                    return new Server.Raw("application/vnd.android.package-archive", bo.toByteArray());
                }
            throw new ApiError(404, "文件不存在");
        });
        s.route("GET", "/static/{name}", r -> {
            String n = r.path("name");
            int h = n.hashCode();
            Color c = Color.getHSBColor((h & 0xff) / 255f, 0.45f, 0.85f);
            BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 240; y++)
                for (int x = 0; x < 240; x++) img.setRGB(x, y, x > 40 && x < 200 && y > 40 && y < 200 ? c.brighter().getRGB() : c.getRGB());
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            ImageIO.write(img, "png", bo);
            return new Server.Raw("image/png", bo.toByteArray());
        });
    }
}
