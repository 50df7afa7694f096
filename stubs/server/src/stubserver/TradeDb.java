// Stand-in backend for the app, replacing the product's server (stubs/server): state shared by the order, bc-order,
// invoice, enterprise-auth, supplier and file modules (one per Db, seeded from orders/bcorders/invoices/supplier.json).
package stubserver;

import com.google.gson.*;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.*;
import java.util.function.Predicate;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import static stubserver.Db.*;

class TradeDb {
    private static final Map<Db, WeakReference<TradeDb>> ALL = new WeakHashMap<>();
    static final long DAY = 86_400_000L;

    /** The state belonging to this Db (kept alive by the routes that use it). */
    static synchronized TradeDb of(Db db) {
        WeakReference<TradeDb> w = ALL.get(db);
        TradeDb t = w == null ? null : w.get();
        if (t == null) ALL.put(db, new WeakReference<>(t = new TradeDb(db)));
        return t;
    }

    final Db db;
    final byte[] secret = new byte[32];
    final List<JsonObject> orders = new ArrayList<>(), bc = new ArrayList<>(), refunds = new ArrayList<>(),
            afterSales = new ArrayList<>(), invoices = new ArrayList<>(), rna = new ArrayList<>(), suppliers = new ArrayList<>();
    final Map<String, JsonObject> contracts = new HashMap<>();
    final Map<String, String> contractKeys = new HashMap<>();
    final Map<String, Object[]> files = new HashMap<>();
    final Map<String, Integer> reserved = new HashMap<>();
    final JsonObject bank, sup;
    private int no;

    TradeDb(Db db) {
        this.db = db;
        new SecureRandom().nextBytes(secret);
        sup = db.load("supplier.json").getAsJsonObject();
        for (JsonElement e : sup.getAsJsonArray("applications")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.addProperty("id", String.valueOf(db.nextId()));
            suppliers.add(a);
        }
        for (JsonElement e : sup.getAsJsonArray("rna")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            User u = db.userByMobile(s(a, "user"));
            a.remove("user");
            a.addProperty("_uid", u.id);
            a.addProperty("id", db.nextId());
            a.addProperty("createTime", Server.iso(new Date(System.currentTimeMillis() - 30 * DAY)));
            rna.add(a);
            if ("approved".equals(s(a, "_state")) && u.reviewStatus == null) {
                u.reviewStatus = "0";
                u.companyName = s(a, "comName");
                u.creditCode = s(a, "comInifiedSocialCreditIdentifier");
                u.projectStatus = -1;
            }
        }
        JsonObject so = db.load("orders.json").getAsJsonObject();
        bank = so.getAsJsonObject("bank");
        for (JsonElement e : so.getAsJsonArray("orders")) seedOrder(e.getAsJsonObject());
        for (JsonElement e : db.load("bcorders.json").getAsJsonArray()) seedBc(e.getAsJsonObject());
        JsonObject inv = db.load("invoices.json").getAsJsonObject();
        for (JsonElement e : inv.getAsJsonArray("titles")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            User u = db.userByMobile(s(t, "user"));
            t.remove("user");
            t.addProperty("id", db.nextId());
            u.invoiceTitles.add(t);
        }
        for (JsonElement e : inv.getAsJsonArray("records")) {
            JsonObject r = e.getAsJsonObject();
            User u = db.userByMobile(s(r, "user"));
            List<JsonObject> os = new ArrayList<>();
            for (JsonElement n : r.getAsJsonArray("orders")) os.add(byNo(n.getAsString()));
            JsonObject rec = newInvoice(u, u.invoiceTitles.get(i(r, "title")), i(r, "invoiceType"), os);
            rec.addProperty("createTime", str(new Date(System.currentTimeMillis() - i(r, "ageHours") * 3_600_000L)));
            if (i(r, "status") == 2) issueInvoice(rec);
            if (i(r, "status") == 3) rejectInvoice(rec, s(r, "rejectedReason"));
        }
        db.boughtLines = this::bought;
        db.onEvaluated = (u, id) -> {
            JsonObject o = find(orders, id);
            if (o != null && i(o, "_uid") == u.id) o.addProperty("isEvaluate", true);
        };
    }

    // ---------- helpers ----------
    String sign(String path, long exp) {
        try {
            Mac m = Mac.getInstance("HmacSHA256");
            m.init(new SecretKeySpec(secret, "HmacSHA256"));
            return HexFormat.of().formatHex(m.doFinal((path + "|" + exp).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    String newNo(String prefix) {
        String n;
        do n = prefix + str(new Date()).replaceAll("\\D", "") + String.format("%03d", ++no % 1000);
        while (reserved.containsKey(n) || byNo(n) != null);
        return n;
    }

    static String body(JsonObject b, String... keys) {
        for (String k : keys) { String v = s(b, k); if (v != null && !v.isBlank()) return v.trim(); }
        return null;
    }

    static String need(JsonObject b, String msg, String... keys) {
        String v = body(b, keys);
        if (v == null) throw new ApiError(1001, msg);
        return v;
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static String pad(String s) { return s == null ? "" : s; }

    /** Strips internal keys ("_…"), mirrors productList into productItems/tradeOrderItemList, refreshes listing states. */
    JsonObject view(JsonObject src) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : src.entrySet()) if (!e.getKey().startsWith("_")) o.add(e.getKey(), e.getValue().deepCopy());
        JsonArray pl = arr(o, "productList");
        for (JsonElement e : pl) {
            JsonObject spu = db.spuOfSku(i(e.getAsJsonObject(), "skuId"));
            e.getAsJsonObject().addProperty("listingState", spu == null ? 1 : i(spu, "listingState"));
        }
        o.add("productItems", pl);
        o.add("tradeOrderItemList", pl);
        JsonArray ch = new JsonArray();
        for (JsonElement c : arr(src, "childOrderList")) {
            JsonObject cv = view(c.getAsJsonObject());
            cv.addProperty("parentOrderStatus", i(src, "status"));
            ch.add(cv);
        }
        o.add("childOrderList", ch);
        return o;
    }

    static JsonObject find(List<JsonObject> list, int id) {
        for (JsonObject o : list) {
            if (i(o, "id") == id) return o;
            for (JsonElement c : arr(o, "childOrderList")) if (i(c.getAsJsonObject(), "id") == id) return c.getAsJsonObject();
        }
        return null;
    }

    JsonObject byNo(String orderNo) {
        for (List<JsonObject> l : List.of(orders, bc)) for (JsonObject o : l) if (orderNo.equals(s(o, "orderNo"))) return o;
        return null;
    }

    /** The user's order (or child order) with this id; recycled ones only when allowed. */
    JsonObject order(List<JsonObject> list, User u, int id, boolean recycled) {
        JsonObject o = find(list, id);
        if (o == null || i(o, "_uid") != u.id || b(o, "_deleted") || (!recycled && b(o, "_recycled")))
            throw new ApiError(1100, "订单不存在");
        return o;
    }

    JsonObject parent(List<JsonObject> list, JsonObject o) {
        return o.has("_parent") ? find(list, i(o, "_parent")) : null;
    }

    /** Lines of an order tree (children share their line objects with the parent). */
    static List<JsonObject> lines(JsonObject o) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr(o, "productList")) l.add(e.getAsJsonObject());
        return l;
    }

    /** Auto-cancel of unpaid orders past their payment window (3 days online, 7 days transfer). */
    void sweep(User u) {
        long now = System.currentTimeMillis();
        for (JsonObject o : orders)
            if (i(o, "_uid") == u.id && i(o, "status") == 0 && now > o.get("_t").getAsLong() + (i(o, "payType") == 0 ? 3 : 7) * DAY)
                cancel(o, "超时未支付，系统自动取消");
    }

    void cancel(JsonObject o, String reason) {
        o.addProperty("status", 4);
        o.addProperty("cancelTime", now());
        o.addProperty("cancelExplain", reason);
        o.addProperty("_payVoid", true);
        JsonObject rec = find(invoices, i(o, "invoiceInfoId"));
        if (rec != null && i(rec, "invoiceStatus") == 1) rejectInvoice(rec, "订单已取消");
    }

    /** Filters of app-query / bc query / tab counts: status list, order number or product name, creation date range. */
    List<JsonObject> query(User u, List<JsonObject> src, JsonObject b, boolean recycled, Predicate<JsonObject> extra) {
        sweep(u);
        Set<Integer> st = new HashSet<>();
        for (JsonElement e : arr(b, "status")) {
            int v = e.getAsInt();
            st.add(v);
            if (v == 5 && src == orders) { st.add(6); st.add(8); }
        }
        String key = body(b, "orderNo"), name = body(b, "productName"), from = body(b, "createDateBegin"), to = body(b, "createDateEnd");
        long t0 = from == null ? Long.MIN_VALUE : parse(from.length() <= 10 ? from + " 00:00:00" : from).getTime();
        long t1 = to == null ? Long.MAX_VALUE : parse(to.length() <= 10 ? to + " 23:59:59" : to).getTime();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : src) {
            if (i(o, "_uid") != u.id || b(o, "_deleted") || b(o, "_recycled") != recycled) continue;
            if (!st.isEmpty() && !st.contains(i(o, "status"))) continue;
            long t = o.get("_t").getAsLong();
            if (t < t0 || t > t1) continue;
            if (key != null && !s(o, "orderNo").contains(key) && !hasName(o, key)) continue;
            if (name != null && !hasName(o, name)) continue;
            if (extra != null && !extra.test(o)) continue;
            out.add(o);
        }
        out.sort((x, y) -> Long.compare(y.get("_t").getAsLong(), x.get("_t").getAsLong()));
        return out;
    }

    static boolean hasName(JsonObject o, String k) {
        for (JsonObject l : lines(o)) if (pad(s(l, "spuName")).contains(k)) return true;
        return false;
    }

    JsonObject page(List<JsonObject> l, JsonObject b) {
        List<JsonObject> v = new ArrayList<>();
        for (JsonObject o : l) v.add(view(o));
        return Db.page(v, i(b, "pageNo"), i(b, "pageSize"));
    }

    List<JsonObject> bought(User u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders)
            if (i(o, "_uid") == u.id && !Set.of(0, 4).contains(i(o, "status")))
                for (JsonObject l : lines(o)) out.add(o("skuId", l.get("skuId"), "spuId", l.get("spuId"), "count", l.get("count"),
                        "orderId", o.get("id"), "orderType", 0, "createTime", l.get("createTime")));
        for (JsonObject o : bc)
            if (i(o, "_uid") == u.id && !Set.of(0, 4, 8).contains(i(o, "status")))
                for (JsonObject l : lines(o)) out.add(o("skuId", l.get("skuId"), "spuId", l.get("spuId"), "count", l.get("count"),
                        "orderId", o.get("id"), "orderType", 1, "createTime", l.get("createTime")));
        return out;
    }

    // ---------- pricing ----------
    static long quote(JsonObject inquiry, int skuId) {
        if (inquiry == null) return 0;
        for (JsonElement e : arr(inquiry, "products")) {
            JsonObject p = e.getAsJsonObject();
            if (i(p, "productSkuId") == skuId) return p.get("upMarketPrice").getAsLong() * 100;
        }
        return 0;
    }

    /**
     * Prices lines [{skuId,count}] in fen: inquiry quote when one applies, else market price times the member discount
     * (bc-orders: the enterprise price); freight from the tiers (yuan) by the goods' delivery attributes; tax from untaxed prices.
     */
    JsonObject price(User u, JsonArray items, JsonObject inquiry, boolean periodic) {
        JsonArray lines = new JsonArray();
        long product = 0, goods = 0, untaxed = 0, disc = 0, inqDisc = 0;
        int count = 0;
        boolean a0 = false, a1 = false, a2 = false;
        double d = periodic ? 1 : db.discount(u);
        if (items.size() == 0) throw new ApiError(1101, "请选择商品");
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            int skuId = i(it, "skuId"), n = i(it, "count");
            JsonObject sku = db.sku(skuId), spu = db.spuOfSku(skuId);
            if (sku == null || !Db.listed(spu)) throw new ApiError(1102, "商品不存在或已下架");
            int min = i(sku, "minQuantity"), max = i(sku, "maxQuantity");
            if (n < Math.max(1, min) || (max > 0 && n > max))
                throw new ApiError(1103, s(spu, "productName") + "购买数量需在起订量" + Math.max(1, min) + (max > 0 ? "与限购" + max : "") + "之间");
            long market = sku.get("marketPrice").getAsLong(), up = quote(inquiry, skuId), unit;
            if (periodic) unit = sku.get("enterprisePrice").getAsLong();
            else if (up > 0) { unit = up; inqDisc += (market - up) * n; }
            else { unit = Math.round(market * d); disc += (market - unit) * n; }
            int da = i(spu, "deliveryAttributes"), spuId = i(spu, "id");
            a0 |= da == 0; a1 |= da == 1; a2 |= da == 2;
            product += market * n;
            goods += unit * n;
            untaxed += sku.get("untaxedPrice").getAsLong() * n;
            count += n;
            lines.add(o("id", db.nextId(), "spuId", spuId, "skuId", skuId, "spuName", s(spu, "productName"), "picUrl", db.photo("p" + spuId),
                    "count", n, "productModel", s(sku, "productModel"), "productCode", s(spu, "productCode"), "brand", i(spu, "brand"),
                    "brandName", db.dictLabel("goods_brand", s(spu, "brand")), "costPrice", sku.get("costPrice"),
                    "untaxedPrice", sku.get("untaxedPrice"), "enterprisePrice", sku.get("enterprisePrice"), "marketPrice", market,
                    "actualUnitPrice", unit, "paymentPrice", unit * n, "deliveryPrice", 0, "afterSaleStatus", -1, "afterSaleId", 0,
                    "isShippingRefunded", -1, "orderChildId", 0, "productCategory", i(spu, "productCategory"), "listingState", 0,
                    "status", 0, "userId", u.id, "orderType", periodic ? 1 : 0, "createTime", now()));
        }
        long freight = 0;
        int type = a2 ? 2 : a1 ? -1 : a0 ? 0 : -1;
        if (!periodic && type >= 0) for (JsonElement e : db.freight) {
            JsonObject t = e.getAsJsonObject();
            if (i(t, "productMaterialType") == type && goods / 100.0 >= t.get("startFigure").getAsDouble() && goods / 100.0 < t.get("endFigure").getAsDouble())
                freight = Math.round(Double.parseDouble(s(t, "freight")) * 100);
        }
        return o("productList", lines, "productCount", count, "productPrice", product, "productTaxPrice", untaxed, "taxPrice", product - untaxed,
                "discountPrice", disc, "inquiryDiscountPrice", inqDisc, "deliveryPrice", freight, "paymentPrice", goods + freight,
                "totalPrice", product + freight);
    }

    /** Money fields of a bc-order the back office has not priced yet. */
    static JsonObject unpriced() {
        return o("productList", new JsonArray(), "productCount", 0, "productPrice", 0, "productTaxPrice", 0, "taxPrice", 0, "discountPrice", 0,
                "inquiryDiscountPrice", 0, "deliveryPrice", 0, "paymentPrice", 0, "totalPrice", 0);
    }

    /** A new order record (plain or periodic) of u from priced lines and a receiver. */
    JsonObject newOrder(User u, String orderNo, JsonObject priced, JsonObject recv, long t, boolean periodic) {
        JsonObject o = o("id", db.nextId(), "orderNo", orderNo, "status", 0, "payType", 0, "payOrderId", db.nextId(), "payMode", "0",
                "createTime", Server.iso(new Date(t)), "isSplit", 0, "parentId", "", "parentOrderStatus", -1, "receiverAreaType", 0,
                "contractStatus", -1, "isPriorityDelivery", 0, "sysUserId", 0, "isMatchingGoods", 0, "deliveryMode", 0, "remark", "",
                "userType", 0, "orderSourceType", 2, "isInvoice", 0, "invoiceStatus", 0, "invoiceInfoId", 0, "invoiceUrl", "",
                "afterSalesId", 0, "afterSalesStatus", -1, "isEvaluate", false, "logisticsInfos", new JsonArray(),
                "productFiles", new JsonArray(), "childOrderList", new JsonArray(), "_uid", u.id, "_t", t);
        for (Map.Entry<String, JsonElement> e : priced.entrySet()) o.add(e.getKey(), e.getValue());
        if (!periodic) for (String k : new String[]{"companyName", "bankName", "bankAccount"}) o.add(k, bank.get(k));
        setReceiver(o, recv);
        for (JsonObject l : lines(o)) { l.addProperty("orderId", i(o, "id")); l.addProperty("createTime", str(new Date(t))); }
        return o;
    }

    void setReceiver(JsonObject o, JsonObject r) {
        o.addProperty("receiverName", s(r, "name"));
        o.addProperty("receiverMobile", s(r, "mobile"));
        o.addProperty("receiverDetailAddress", s(r, "detail"));
        long p = Long.parseLong(s(r, "p")), c = Long.parseLong(s(r, "c")), d = Long.parseLong(s(r, "d"));
        o.add("receiverAreaCode", o("provinceAreaCode", p, "cityAreaCode", c, "countyAreaCode", d));
        o.addProperty("areaName", db.areaName(d));
        for (JsonElement ch : arr(o, "childOrderList")) setReceiver(ch.getAsJsonObject(), r);
    }

    static JsonObject recv(String name, String mobile, String detail, Object p, Object c, Object d) {
        if (name == null || mobile == null || detail == null || p == null || c == null || d == null) throw new ApiError(1104, "请填写完整的收货信息");
        try {
            Long.parseLong(String.valueOf(p)); Long.parseLong(String.valueOf(c)); Long.parseLong(String.valueOf(d));
        } catch (NumberFormatException e) { throw new ApiError(1104, "收货地区不正确"); }
        return o("name", name, "mobile", mobile, "detail", detail, "p", String.valueOf(p), "c", String.valueOf(c), "d", String.valueOf(d));
    }

    JsonObject addressRecv(User u, int addressId) {
        JsonObject a = db.address(u, addressId);
        return recv(s(a, "name"), s(a, "mobile"), s(a, "detailAddress"), s(a, "provinceAreaId"), s(a, "cityAreaId"), s(a, "countyAreaId"));
    }

    // ---------- seeds ----------
    private JsonArray items(JsonArray seed) {
        JsonArray a = new JsonArray();
        for (JsonElement e : seed) a.add(o("skuId", e.getAsJsonArray().get(0), "count", e.getAsJsonArray().get(1)));
        return a;
    }

    /** Status-dependent times and logistics of a seeded order, relative to its creation. */
    private void seedTimes(JsonObject o, int st, long t, boolean periodic) {
        o.addProperty("status", st);
        if (st == 4) {
            o.addProperty("cancelTime", str(new Date(t + 3_600_000L)));
            if (!o.has("cancelExplain")) o.addProperty("cancelExplain", "不想要了");
            return;
        }
        if (!periodic && st != 0) o.addProperty("paymentTime", str(new Date(t + 1_800_000L)));
        if (Set.of(2, 3, 7, 9).contains(st)) {
            o.addProperty("deliveryTime", str(new Date(t + DAY)));
            o.add("logisticsInfos", Server.GSON.toJsonTree(List.of(o("courierCompanyCode", "SF", "waybillNumber", "SF14" + (i(o, "id") * 7919L % 100000000)))));
            for (JsonObject l : lines(o)) { l.addProperty("courierCompanyCode", "SF"); l.addProperty("waybillNumber", "SF14" + (i(o, "id") * 7919L % 100000000)); }
        }
        if (st == 3) { o.addProperty("completeTime", str(new Date(t + 3 * DAY))); o.addProperty("signingTime", str(new Date(t + 3 * DAY))); }
    }

    private void seedOrder(JsonObject s) {
        User u = db.userByMobile(s(s, "user"));
        long t = System.currentTimeMillis() - (long) (s.get("ageHours").getAsDouble() * 3_600_000L);
        JsonObject recv = addressRecv(u, i(s, "address"));
        JsonObject o;
        if (s.has("children")) {
            JsonArray kids = new JsonArray(), all = new JsonArray();
            JsonObject sum = o("productList", all);
            for (JsonElement ce : s.getAsJsonArray("children")) {
                JsonObject cs = ce.getAsJsonObject();
                JsonObject c = newOrder(u, s(cs, "orderNo"), price(u, items(cs.getAsJsonArray("items")), null, false), recv, t, false);
                seedTimes(c, i(cs, "status"), t, false);
                kids.add(c);
                all.addAll(arr(c, "productList"));
                for (String k : new String[]{"productCount", "productPrice", "productTaxPrice", "taxPrice", "discountPrice", "inquiryDiscountPrice", "deliveryPrice", "paymentPrice", "totalPrice"})
                    sum.addProperty(k, (sum.has(k) ? sum.get(k).getAsLong() : 0) + c.get(k).getAsLong());
            }
            o = newOrder(u, s(s, "orderNo"), sum, recv, t, false);
            for (JsonElement k : kids) {
                JsonObject c = k.getAsJsonObject();
                c.addProperty("_parent", i(o, "id"));
                c.addProperty("parentId", String.valueOf(i(o, "id")));
                c.addProperty("payOrderId", i(o, "payOrderId"));
                for (JsonObject l : lines(c)) l.addProperty("orderChildId", i(c, "id"));
            }
            o.add("childOrderList", kids);
            o.addProperty("isSplit", 1);
            o.addProperty("splitTime", str(new Date(t + 2 * 3_600_000L)));
        } else o = newOrder(u, s(s, "orderNo"), price(u, items(s.getAsJsonArray("items")), null, false), recv, t, false);
        for (String k : new String[]{"payType", "deliveryMode", "cancelExplain", "isEvaluate", "remark"}) if (s.has(k)) o.add(k, s.get(k));
        seedTimes(o, i(s, "status"), t, false);
        if (b(s, "recycled")) o.addProperty("_recycled", true);
        orders.add(o);
        if (s.has("refund")) {
            JsonObject r = s.getAsJsonObject("refund");
            JsonObject ref = newRefund(u, o, lines(o), s(r, "reason"), i(o, "payType"), o(), t + 2 * 3_600_000L);
            for (JsonElement e : arr(r, "steps")) {
                JsonArray st = e.getAsJsonArray();
                refundStep(ref, st.get(0).getAsInt(), st.get(1).getAsString(), t + 2 * DAY);
            }
        }
        if (s.has("afterSale")) {
            JsonObject a = s.getAsJsonObject("afterSale");
            JsonObject as = newAfterSale(u, o, s(a, "content"), new ArrayList<>(), t + 4 * DAY);
            if (a.has("response")) {
                as.addProperty("afterSalesStatus", 1);
                as.addProperty("afterSalesResponse", s(a, "response"));
                as.addProperty("afterSalesResponseImg", "");
                as.addProperty("responseTime", str(new Date(t + 5 * DAY)));
                o.addProperty("afterSalesStatus", 1);
            }
        }
    }

    private void seedBc(JsonObject s) {
        User u = db.userByMobile(s(s, "user"));
        long t = System.currentTimeMillis() - (long) (s.get("ageHours").getAsDouble() * 3_600_000L);
        JsonObject priced = s.has("items") ? price(u, items(s.getAsJsonArray("items")), null, true) : unpriced();
        JsonObject o = newOrder(u, s(s, "orderNo"), priced, addressRecv(u, i(s, "address")), t, true);
        for (String k : new String[]{"projectName", "projectLeaderName", "projectLeaderMobile", "remark", "productFiles"}) o.add(k, s.get(k).deepCopy());
        if (s.has("cancelExplain")) o.add("cancelExplain", s.get("cancelExplain"));
        for (JsonElement e : arr(o, "productFiles")) {
            JsonObject f = e.getAsJsonObject();
            byte[] pdf = pdf("MATERIAL LIST", "Order " + s(o, "orderNo"), "Project file " + s(f, "fileUrl"));
            files.put(s(f, "fileUrl"), new Object[]{"application/pdf", pdf});
            f.addProperty("fileSize", pdf.length);
            f.addProperty("fileUrl", db.base + "/files/" + s(f, "fileUrl"));
        }
        o.addProperty("companyName", u.companyName);
        o.addProperty("payType", 1);
        o.addProperty("expectedDeliveryTime", Server.iso(new Date(t + 10 * DAY)));
        o.addProperty("contractStatus", 0);
        o.add("paymentRecords", new JsonArray());
        seedTimes(o, i(s, "status"), t, true);
        if (s.has("items")) {
            o.addProperty("isMatchingGoods", i(s, "status") != 8 ? 1 : 0);
            o.addProperty("matchingGoodsTime", str(new Date(t + 6 * 3_600_000L)));
            o.add("_bills", Server.GSON.toJsonTree(List.of(o("id", db.nextId(), "confirmed", i(s, "status") != 8, "lines", arr(o, "productList").deepCopy()))));
        }
        bc.add(o);
        if (s.has("contractStatus")) {
            String no = contractNo(1, i(o, "id"), u.id);
            o.addProperty("contractNo", no);
            setContract(no, i(s, "contractStatus"));
        }
        long paid = 0;
        for (JsonElement e : arr(s, "payments")) {
            JsonArray p = e.getAsJsonArray();
            long amount = p.get(1).getAsLong() < 0 ? o.get("paymentPrice").getAsLong() - paid : p.get(1).getAsLong();
            paid += amount;
            JsonObject rec = o("id", String.valueOf(db.nextId()), "orderType", 1, "orderId", i(o, "id"),
                    "arrivalDate", Server.iso(new Date(t + p.get(0).getAsLong() * DAY)), "arrivalAmount", amount,
                    "description", p.get(2).getAsString(), "isSettled", 1, "createTime", Server.iso(new Date(t + p.get(0).getAsLong() * DAY)), "updater", "财务-王敏");
            rec.addProperty("receiptFileUrl", db.base + "/doc/receipt/" + s(rec, "id") + ".pdf");
            o.getAsJsonArray("paymentRecords").add(rec);
        }
    }

    // ---------- refunds / after-sales ----------
    JsonObject newRefund(User u, JsonObject order, List<JsonObject> items, String reason, int payType, JsonObject bankInfo, long t) {
        long amount = 0;
        JsonArray ids = new JsonArray();
        int id = db.nextId();
        for (JsonObject l : items) {
            amount += l.get("actualUnitPrice").getAsLong() * i(l, "count");
            ids.add(i(l, "id"));
            l.addProperty("afterSaleId", id);
            l.addProperty("afterSaleStatus", 0);
        }
        if (items.size() == lines(order).size()) amount += order.get("deliveryPrice").getAsLong();
        JsonObject r = o("refundId", id, "orderId", i(order, "id"), "reason", reason, "payType", payType, "createTime", Server.iso(new Date(t)),
                "refundPrice", amount, "refundRecords", new JsonArray(), "_uid", u.id, "_items", ids, "_bank", bankInfo);
        refundStep(r, 0, "", t);
        refunds.add(r);
        order.addProperty("status", 8);
        order.addProperty("initiateRefundTime", str(new Date(t)));
        order.addProperty("refundExplain", reason);
        return r;
    }

    /** Appends a refund timeline step (0 applied, 10 refunded, 20 rejected) and moves items and order along. */
    void refundStep(JsonObject r, int status, String reason, long t) {
        JsonObject rec = o("status", status, "reason", reason, "createTime", Server.iso(new Date(t)), "voucher",
                status == 10 ? db.base + "/doc/voucher/" + i(r, "refundId") + ".pdf" : "", "refundPrice", r.get("refundPrice"));
        r.getAsJsonArray("refundRecords").add(rec);
        JsonObject o = find(orders, i(r, "orderId"));
        if (o == null) return;
        for (JsonObject l : lines(o)) if (i(l, "afterSaleId") == i(r, "refundId")) l.addProperty("afterSaleStatus", status);
        if (status == 10) { o.addProperty("status", 5); o.addProperty("refundTime", str(new Date(t))); }
        if (status == 20) o.addProperty("status", 6);
    }

    JsonObject newAfterSale(User u, JsonObject order, String content, List<String> imgs, long t) {
        JsonObject a = o("id", db.nextId(), "orderId", i(order, "id"), "afterSalesContent", content, "afterSalesImg", String.join(",", imgs),
                "afterSalesStatus", 0, "afterSalesPeople", u.nickname, "submitTime", str(new Date(t)), "afterSalesResponse", "",
                "afterSalesResponseImg", "", "responseTime", "", "createTime", str(new Date(t)), "imgArr", imgs, "_uid", u.id);
        afterSales.add(a);
        order.addProperty("afterSalesId", i(a, "id"));
        order.addProperty("afterSalesStatus", 0);
        return a;
    }

    // ---------- invoices ----------
    static final String[] TITLE = {"companyName", "taxpayerId", "registrationAddress", "registeredPhone", "bankName", "bankAccount", "payeeName", "payeePhoneNumber", "payeeEmail"};

    /** An open invoice application (status 1) over these orders; each order gets isInvoice, invoiceInfoId, invoiceStatus 1. */
    JsonObject newInvoice(User u, JsonObject title, int invoiceType, List<JsonObject> os) {
        if (os.isEmpty()) throw new ApiError(1201, "请选择要开票的订单");
        need(title, "请填写单位名称", "companyName");
        need(title, "请填写纳税人识别号", "taxpayerId");
        JsonObject r = o("id", db.nextId(), "invoiceType", invoiceType, "invoiceStatus", 1, "invoiceUrl", "", "rejectedReason", "",
                "createTime", now(), "_uid", u.id, "_orders", new JsonArray());
        for (String k : TITLE) r.addProperty(k, pad(body(title, k)).replaceAll("^0$", ""));
        long sum = 0;
        for (JsonObject o : os) {
            sum += o.get("paymentPrice").getAsLong();
            r.getAsJsonArray("_orders").add(i(o, "id"));
            o.addProperty("isInvoice", 1);
            o.addProperty("invoiceInfoId", i(r, "id"));
            o.addProperty("invoiceStatus", 1);
            for (JsonElement c : arr(o, "childOrderList")) { c.getAsJsonObject().addProperty("isInvoice", 1); c.getAsJsonObject().addProperty("invoiceStatus", 1); }
        }
        r.addProperty("invoicePrice", sum);
        invoices.add(r);
        return r;
    }

    List<JsonObject> invoiceOrders(JsonObject rec) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr(rec, "_orders")) {
            JsonObject o = find(orders, e.getAsInt());
            l.add(o != null ? o : find(bc, e.getAsInt()));
        }
        return l;
    }

    void issueInvoice(JsonObject rec) {
        String url = db.base + "/doc/invoice/" + i(rec, "id") + ".pdf";
        rec.addProperty("invoiceStatus", 2);
        rec.addProperty("invoiceUrl", url);
        for (JsonObject o : invoiceOrders(rec)) { o.addProperty("invoiceStatus", 2); o.addProperty("invoiceUrl", url); }
    }

    void rejectInvoice(JsonObject rec, String reason) {
        rec.addProperty("invoiceStatus", 3);
        rec.addProperty("rejectedReason", reason);
        for (JsonObject o : invoiceOrders(rec)) o.addProperty("invoiceStatus", 3);
    }

    /** Whether an order may be invoiced now: plain complete / bc matched and past confirmation, without an open or issued application. */
    static boolean invoicable(JsonObject o, boolean periodic) {
        int st = i(o, "status");
        boolean ok = periodic ? Set.of(1, 2, 3, 7, 9).contains(st) && !arr(o, "productList").isEmpty() : st == 3;
        return ok && (i(o, "isInvoice") == 0 || i(o, "invoiceStatus") == 3);
    }

    // ---------- contracts ----------
    String contractNo(int type, int refId, int uid) {
        String key = type + ":" + refId;
        String n = contractKeys.get(key);
        if (n == null) {
            n = "HT" + str(new Date()).substring(0, 10).replace("-", "") + String.format("%04d", contracts.size() + 1);
            contractKeys.put(key, n);
            contracts.put(n, o("no", n, "type", type, "refId", refId, "_uid", uid, "status", 0));
        }
        return n;
    }

    /** Sets a contract's status (0 to sign, 1 signing, 3 signed, 4 refused) and mirrors it onto its bc-order or supplier application. */
    void setContract(String no, int status) {
        JsonObject c = contracts.get(no);
        c.addProperty("status", status);
        if (i(c, "type") == 1) {
            JsonObject o = find(bc, i(c, "refId"));
            o.addProperty("contractStatus", status);
            o.addProperty("contractUrl", status == 3 ? db.base + "/doc/contract/" + no + ".pdf" : "");
        } else for (JsonObject a : suppliers) if (s(a, "id").equals(String.valueOf(i(c, "refId")))) a.addProperty("contractStatus", status);
    }

    // ---------- documents ----------
    /** A one-page PDF with these ASCII lines. */
    static byte[] pdf(String... text) {
        StringBuilder c = new StringBuilder("BT /F1 14 Tf 60 770 Td 22 TL\n");
        for (String l : text) c.append('(').append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        c.append("ET");
        String[] obj = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                "<< /Length " + c.length() + " >>\nstream\n" + c + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder p = new StringBuilder("%PDF-1.4\n");
        int[] off = new int[obj.length];
        for (int k = 0; k < obj.length; k++) { off[k] = p.length(); p.append(k + 1).append(" 0 obj\n").append(obj[k]).append("\nendobj\n"); }
        int x = p.length();
        p.append("xref\n0 ").append(obj.length + 1).append("\n0000000000 65535 f \n");
        for (int o : off) p.append(String.format("%010d 00000 n \n", o));
        p.append("trailer\n<< /Size ").append(obj.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(x).append("\n%%EOF\n");
        return p.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    static String yuan(JsonElement fen) { return String.format("%.2f", fen.getAsLong() / 100.0); }

    /** The owner and text of a generated document (/doc/{kind}/{id}.pdf), or null when there is none. */
    Object[] doc(String kind, String id) {
        switch (kind) {
            case "invoice": {
                JsonObject r = find(invoices, Req.toInt(id));
                if (r == null || i(r, "invoiceStatus") != 2) return null;
                return new Object[]{i(r, "_uid"), new String[]{"VAT INVOICE No. FP" + s(r, "id"), "Taxpayer ID: " + s(r, "taxpayerId"),
                        "Amount: CNY " + yuan(r.get("invoicePrice")), "Issued: " + s(r, "createTime")}};
            }
            case "contract": {
                JsonObject c = contracts.get(id);
                if (c == null || i(c, "status") != 3) return null;
                return new Object[]{i(c, "_uid"), new String[]{"CONTRACT " + id, (i(c, "type") == 1 ? "Periodic order " : "Supplier entry ") + s(c, "refId"), "Status: signed"}};
            }
            case "receipt":
                for (JsonObject o : bc) for (JsonElement e : arr(o, "paymentRecords")) {
                    JsonObject p = e.getAsJsonObject();
                    if (s(p, "id").equals(id)) return new Object[]{i(o, "_uid"), new String[]{"PAYMENT RECEIPT " + id, "Order: " + s(o, "orderNo"),
                            "Amount: CNY " + yuan(p.get("arrivalAmount")), "Date: " + s(p, "arrivalDate").substring(0, 10)}};
                }
                return null;
            case "voucher": {
                JsonObject r = null;
                for (JsonObject x : refunds) if (String.valueOf(i(x, "refundId")).equals(id)) r = x;
                if (r == null) return null;
                return new Object[]{i(r, "_uid"), new String[]{"REFUND VOUCHER " + id, "Amount: CNY " + yuan(r.get("refundPrice"))}};
            }
            default: return null;
        }
    }
}
