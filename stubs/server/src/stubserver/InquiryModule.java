// Stand-in backend for the app, replacing the product's server (stubs/server): the user's inquiry sheets (a quote,
// upMarketPrice, is kept in yuan in the seed; prices are answered in fen like the catalogue).
package stubserver;

import com.google.gson.*;
import java.util.*;
import static stubserver.Db.*;

class InquiryModule {
    static Date validity(JsonObject sheet) {
        return new Date(parse(s(sheet, "createTime")).getTime() + i(sheet, "validityDays") * 86400_000L);
    }

    static int state(JsonObject sheet) {
        int q = i(sheet, "quoteState");
        return (q == 0 || q == 1) && validity(sheet).before(new Date()) ? 3 : q;
    }

    static JsonObject view(Db db, JsonObject sheet) {
        JsonArray list = new JsonArray();
        long total = 0;
        String valid = str(validity(sheet));
        for (JsonElement e : sheet.getAsJsonArray("products")) {
            JsonObject x = e.getAsJsonObject(), sku = db.sku(i(x, "productSkuId")), p = db.spuOfSku(i(x, "productSkuId"));
            boolean empty = sku == null || !listed(p);
            long market = sku == null ? 0 : sku.get("marketPrice").getAsLong();
            long up = i(x, "upMarketPrice") * 100L;
            int n = i(x, "orderNum");
            if (!empty) total += (up > 0 ? up : market) * n;
            list.add(o("id", x.get("id"), "productName", p == null ? "" : s(p, "productName"), "productModel", sku == null ? "" : s(sku, "productModel"),
                    "productPhotoUrl", p == null ? "" : db.photo("p" + p.get("id").getAsInt()), "productSkuId", i(x, "productSkuId"),
                    "inquiryNo", s(sheet, "inquiryNo"), "deliveryAttributes", p == null ? 0 : i(p, "deliveryAttributes"),
                    "marketPrice", market, "untaxedPrice", sku == null ? 0 : sku.get("untaxedPrice").getAsLong(),
                    "upMarketPrice", up, "orderNum", n, "minQuantity", sku == null ? 1 : i(sku, "minQuantity"),
                    "maxQuantity", sku == null ? 0 : i(sku, "maxQuantity"), "isAnyEmpty", empty ? 1 : 0, "validityTime", valid));
        }
        return o("inquiryNo", s(sheet, "inquiryNo"), "quoteState", state(sheet), "productTotalPrice", total,
                "inquiryMobile", s(sheet, "inquiryMobile"), "createTime", parse(s(sheet, "createTime")), "validityTime", validity(sheet),
                "inquiryProductList", list);
    }

    static void register(Server s, Db db) {
        s.route("POST", "/app-api/trade/inquire/getMyInquirySheet", r -> {
            User u = r.user();
            JsonObject b = r.obj();
            String qs = Optional.ofNullable(s(b, "quoteState")).orElse(""), no = Optional.ofNullable(s(b, "inquiryNo")).orElse("");
            String from = Optional.ofNullable(s(b, "startTime")).orElse(""), to = Optional.ofNullable(s(b, "endTime")).orElse("");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject sh : u.inquiries) {
                String ct = s(sh, "createTime");
                if (!qs.isEmpty() && Req.toInt(qs) != -1 && state(sh) != Req.toInt(qs)) continue;
                if (!no.isEmpty() && !no.equals(s(sh, "inquiryNo"))) continue;
                if (!from.isEmpty() && ct.compareTo(from) < 0 || !to.isEmpty() && ct.substring(0, Math.min(ct.length(), to.length())).compareTo(to) > 0) continue;
                l.add(view(db, sh));
            }
            l.sort(Comparator.comparing((JsonObject x) -> x.get("createTime").getAsString()).reversed());
            JsonObject pg = page(l, b.has("pageNo") ? i(b, "pageNo") : 1, b.has("pageSize") ? i(b, "pageSize") : 10);
            if (pg.getAsJsonArray("records").isEmpty()) pg.getAsJsonArray("records").add(o("inquiryNo", "", "inquiryProductList", new JsonArray()));
            return pg;
        });
        s.route("POST", "/app-api/trade/inquire/updateInquiryProductNum", r -> {
            User u = r.user();
            JsonObject b = r.obj();
            int id = i(b, "id"), n = i(b, "orderNum");
            for (JsonObject sh : u.inquiries)
                for (JsonElement e : sh.getAsJsonArray("products")) {
                    JsonObject x = e.getAsJsonObject();
                    if (i(x, "id") != id) continue;
                    if (state(sh) == 3) throw new ApiError(1080, "询价单已失效");
                    if (state(sh) == 2) throw new ApiError(1081, "询价单已撤回");
                    JsonObject sku = db.sku(i(x, "productSkuId"));
                    if (sku == null || !listed(db.spuOfSku(i(x, "productSkuId")))) throw new ApiError(1061, "商品已下架或不存在");
                    int min = Math.max(1, i(sku, "minQuantity")), max = i(sku, "maxQuantity");
                    if (n < min) throw new ApiError(1062, "购买数量不能少于最小起订量" + min);
                    if (max > 0 && n > max) throw new ApiError(1063, "购买数量不能超过" + max);
                    x.addProperty("orderNum", n);
                    return true;
                }
            throw new ApiError(1082, "询价商品不存在");
        });
    }
}
