// Stand-in backend for the app, replacing the product's server (stubs/server): plain orders, payment submission,
// refunds and after-sales (/trade/order, /pay/order, /trade/after-sales).
package stubserver;

import com.google.gson.*;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import static stubserver.Db.*;
import static stubserver.TradeDb.*;

class OrderModule {
    static void register(Server s, Db db) {
        TradeDb t = TradeDb.of(db);
        String p = "/app-api/trade/order/";
        s.route("GET", p + "get-order-no", r -> {
            String no = t.newNo("DD");
            t.reserved.put(no, r.user().id);
            return no;
        });
        s.route("POST", p + "create", r -> create(t, r.user(), r.obj()));
        s.route("POST", p + "app-query", r -> t.page(t.query(r.user(), t.orders, r.obj(), false, null), r.obj()));
        s.route("POST", p + "batch-invoice-query", r -> t.page(t.query(r.user(), t.orders, r.obj(), false, o -> invoicable(o, false)), r.obj()));
        s.route("POST", p + "tabulate-statistics", r -> {
            User u = r.user();
            int[] n = new int[10];
            for (JsonObject o : t.query(u, t.orders, r.obj(), false, null)) {
                int st = i(o, "status");
                if (st < 10) n[st]++;
                if (st == 3 && !b(o, "isEvaluate")) n[9]++;
            }
            return o("bcOrderCount", t.query(u, t.bc, new JsonObject(), false, null).size(), "waitPayOrderCount", n[0],
                    "waitDeliveryOrderCount", n[1], "waitReceiveOrderCount", n[2], "waifFinishCount", n[3], "waitCancelCount", n[4],
                    "waitFinishEvaluateCount", n[9], "waitRefundSuccessCount", n[5] + n[6] + n[8], "waitRefundFailCount", n[6],
                    "waitConfirmCount", 0, "waitSettleCount", 0, "waitPartDeliveryCount", 0);
        });
        s.route("GET", p + "info/{id}", r -> {
            User u = r.user();
            t.sweep(u);
            JsonObject o = t.order(t.orders, u, Req.toInt(r.path("id")), true), v = t.view(o), par = t.parent(t.orders, o);
            if (par != null) v.addProperty("parentOrderStatus", i(par, "status"));
            return v;
        });
        s.route("PUT", p + "cancel/{id}", r -> {
            User u = r.user();
            t.sweep(u);
            JsonObject o = t.order(t.orders, u, Req.toInt(r.path("id")), false);
            if (i(o, "status") != 0 || o.has("_parent")) throw new ApiError(1110, "只有待付款订单可以取消");
            String reason = null;
            for (String k : new String[]{"cancelReason", "reason", "cancelExplain"}) if (reason == null) reason = r.q(k);
            if (reason == null) for (String v : r.query.values()) reason = v;
            t.cancel(o, reason == null || reason.isBlank() ? "其他原因" : reason);
            for (JsonElement c : arr(o, "childOrderList")) t.cancel(c.getAsJsonObject(), s(o, "cancelExplain"));
            return null;
        });
        s.route("PUT", p + "confirm-receipt", r -> {
            User u = r.user();
            receive(t, u, i(r.obj(), "orderId"), true);
            return null;
        });
        s.route("PUT", p + "batch-confirm-receipt", r -> {
            User u = r.user();
            JsonArray a = r.json().isJsonArray() ? r.json().getAsJsonArray() : arr(r.obj(), "ids");
            if (a.size() == 0) throw new ApiError(1111, "请选择要收货的订单");
            for (int k = 0; k < 2; k++)
                for (JsonElement e : a) receive(t, u, e.isJsonObject() ? i(e.getAsJsonObject(), "orderId") : e.getAsInt(), k == 1);
            return null;
        });
        s.route("PUT", p + "remove/{id}", r -> {
            JsonObject o = t.order(t.orders, r.user(), Req.toInt(r.path("id")), false);
            if (o.has("_parent") || !Set.of(3, 4, 5, 6).contains(i(o, "status"))) throw new ApiError(1112, "该订单当前状态不可删除");
            o.addProperty("_recycled", true);
            return null;
        });
        s.route("POST", p + "address", r -> address(t, t.orders, r.user(), r.obj(), Set.of(0, 1)));
        s.route("GET", p + "buy-againInfo/{id}", r -> t.view(t.order(t.orders, r.user(), Req.toInt(r.path("id")), true)).get("productList"));
        s.route("POST", p + "recycle/query", r -> t.page(t.query(r.user(), t.orders, new JsonObject(), true, null), r.obj()));
        s.route("PUT", p + "recycle/restore/{id}", r -> {
            recycled(t.order(t.orders, r.user(), Req.toInt(r.path("id")), true)).remove("_recycled");
            return null;
        });
        s.route("PUT", p + "recycle/del/{id}", r -> {
            recycled(t.order(t.orders, r.user(), Req.toInt(r.path("id")), true)).addProperty("_deleted", true);
            return null;
        });
        s.route("POST", "/app-api/pay/order/submit", r -> submit(t, r.user(), r.obj()));
        s.route("POST", p + "refund", r -> refund(t, r.user(), r.obj()));
        s.route("GET", "/app-api/pay/order/refund-log", r -> strip(refundOf(t, r.user(), r.qi("id"))));
        s.route("POST", "/app-api/trade/after-sales/saveAfterSales", r -> {
            User u = r.user();
            JsonObject b = r.obj();
            JsonObject o = t.order(i(b, "beToOrder") == 1 ? t.bc : t.orders, u, i(b, "orderId"), false);
            if (i(o, "status") != 3) throw new ApiError(1120, "订单完成后才能申请售后");
            if (i(o, "afterSalesStatus") != -1) throw new ApiError(1121, "该订单已提交过售后");
            String content = need(b, "请填写售后问题描述", "afterSalesContent");
            List<String> imgs = new ArrayList<>();
            for (JsonElement e : arr(b, "afterSalesImgList")) if (!e.getAsString().isBlank()) imgs.add(e.getAsString());
            return i(t.newAfterSale(u, o, content, imgs, System.currentTimeMillis()), "id");
        });
        s.route("GET", "/app-api/trade/after-sales/getAfterSalesById", r -> {
            User u = r.user();
            for (JsonObject a : t.afterSales) if (i(a, "id") == r.qi("afterSalesId") && i(a, "_uid") == u.id) return strip(a);
            throw new ApiError(1122, "售后记录不存在");
        });
    }

    static JsonObject strip(JsonObject src) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : src.entrySet()) if (!e.getKey().startsWith("_")) o.add(e.getKey(), e.getValue().deepCopy());
        return o;
    }

    static JsonObject recycled(JsonObject o) {
        if (!b(o, "_recycled")) throw new ApiError(1113, "订单不在回收站中");
        return o;
    }

    static Object create(TradeDb t, User u, JsonObject b) {
        String no = s(b, "orderNo");
        if (no == null || !Objects.equals(t.reserved.get(no), u.id)) throw new ApiError(1105, "订单号已失效，请重新提交订单");
        JsonObject inquiry = null;
        if (i(b, "type") == 1 || body(b, "inquiryNo") != null) {
            for (JsonObject q : u.inquiries) if (Objects.equals(s(q, "inquiryNo"), body(b, "inquiryNo"))) inquiry = q;
            if (inquiry == null) throw new ApiError(1106, "询价单不存在");
            long until = parse(s(inquiry, "createTime")).getTime() + i(inquiry, "validityDays") * DAY;
            if (i(inquiry, "quoteState") != 1 || until < System.currentTimeMillis()) throw new ApiError(1107, "询价单未报价或已失效");
        }
        JsonObject ac = b.has("receiverAreaCode") && b.get("receiverAreaCode").isJsonObject() ? b.getAsJsonObject("receiverAreaCode") : new JsonObject();
        JsonObject recv = recv(body(b, "receiverName"), body(b, "receiverMobile"), body(b, "receiverDetailAddress"),
                body(ac, "provinceAreaCode"), body(ac, "cityAreaCode"), body(ac, "countyAreaCode"));
        boolean inv = i(b, "isInvoice") == 1;
        if (inv) { need(b, "请选择发票抬头", "companyName"); need(b, "请选择发票抬头", "taxpayerId"); }
        JsonObject o = t.newOrder(u, no, t.price(u, arr(b, "items"), inquiry, false), recv, System.currentTimeMillis(), false);
        o.addProperty("payType", i(b, "payType") == 1 ? 1 : 0);
        o.addProperty("deliveryMode", i(b, "deliveryType"));
        if (b.has("orderSourceType")) o.addProperty("orderSourceType", i(b, "orderSourceType"));
        if (inquiry != null) o.addProperty("inquiryNo", s(inquiry, "inquiryNo"));
        t.reserved.remove(no);
        t.orders.add(o);
        if (inv) t.newInvoice(u, b, i(b, "invoiceType"), List.of(o));
        Set<Integer> cartIds = new HashSet<>();
        for (JsonElement e : arr(b, "items")) if (e.getAsJsonObject().has("cartId")) cartIds.add(i(e.getAsJsonObject(), "cartId"));
        u.cart.removeIf(l -> cartIds.contains(i(l, "id")));
        return t.view(o);
    }

    /** Confirms receipt of an order in status 2 (a split parent: its dispatched children); a parent completes with its last child. */
    static void receive(TradeDb t, User u, int id, boolean apply) {
        JsonObject o = t.order(t.orders, u, id, false);
        List<JsonObject> targets = new ArrayList<>();
        if (arr(o, "childOrderList").isEmpty()) targets.add(o);
        else for (JsonElement c : arr(o, "childOrderList")) if (i(c.getAsJsonObject(), "status") == 2) targets.add(c.getAsJsonObject());
        if (targets.isEmpty() || targets.stream().anyMatch(x -> i(x, "status") != 2)) throw new ApiError(1114, "订单" + s(o, "orderNo") + "当前状态不可确认收货");
        if (!apply) return;
        for (JsonObject x : targets) done(x);
        JsonObject par = o.has("_parent") ? t.parent(t.orders, o) : o;
        boolean all = !arr(par, "childOrderList").isEmpty();
        for (JsonElement c : arr(par, "childOrderList")) all &= i(c.getAsJsonObject(), "status") == 3;
        if (all) done(par);
    }

    static void done(JsonObject o) {
        o.addProperty("status", 3);
        o.addProperty("completeTime", now());
        o.addProperty("signingTime", now());
    }

    static Object address(TradeDb t, List<JsonObject> list, User u, JsonObject b, Set<Integer> allowed) {
        JsonObject o = t.order(list, u, i(b, "orderId"), false);
        if (!allowed.contains(i(o, "status")) || i(o, "receiverAreaType") != 0) throw new ApiError(1115, "订单已发货，不能修改收货地址");
        t.setReceiver(o, recv(body(b, "consigneeName"), body(b, "mobile"), body(b, "address"), body(b, "provinceCode"), body(b, "cityCode"), body(b, "areaCode")));
        return null;
    }

    /** Records a payment attempt for the pay-order and answers the channel's order string; the order stays unpaid. */
    static Object submit(TradeDb t, User u, JsonObject b) {
        JsonObject o = null;
        for (JsonObject x : t.orders) if (i(x, "payOrderId") == i(b, "id") && i(x, "_uid") == u.id && !b(x, "_deleted")) o = x;
        if (o == null) throw new ApiError(1130, "支付单不存在");
        t.sweep(u);
        if (i(o, "status") != 0) throw new ApiError(1131, "订单已关闭或已支付");
        String ch = s(b, "channelCode"), amount = yuan(o.get("paymentPrice")), nonce = t.sign(s(o, "orderNo"), System.nanoTime()).substring(0, 32);
        long ts = System.currentTimeMillis() / 1000;
        if (!o.has("_payAttempts")) o.add("_payAttempts", new JsonArray());
        o.getAsJsonArray("_payAttempts").add(o("channelCode", ch, "amount", o.get("paymentPrice"), "time", now()));
        String content;
        if ("alipay_app".equals(ch)) {
            String biz = o("out_trade_no", String.valueOf(i(o, "payOrderId")), "total_amount", amount, "subject", "订单" + s(o, "orderNo"), "product_code", "QUICK_MSECURITY_PAY").toString();
            content = "app_id=2021000000000000&biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8) + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                    + URLEncoder.encode(now(), StandardCharsets.UTF_8) + "&version=1.0&sign=" + t.sign(biz, ts);
        } else if ("wx_app".equals(ch)) {
            content = o("appid", "wx0000000000000000", "partnerId", "1600000000", "prepayId", "wx" + nonce, "packageValue", "Sign=WXPay",
                    "noncestr", nonce, "timestamp", String.valueOf(ts), "sign", t.sign(nonce, ts).substring(0, 32).toUpperCase()).toString();
        } else throw new ApiError(1132, "不支持的支付渠道");
        return o("displayContent", content, "status", 0);
    }

    static JsonObject refundOf(TradeDb t, User u, int id) {
        for (JsonObject x : t.refunds) if (i(x, "refundId") == id && i(x, "_uid") == u.id) return x;
        throw new ApiError(1140, "退款记录不存在");
    }

    static Object refund(TradeDb t, User u, JsonObject b) {
        long now = System.currentTimeMillis();
        if (!b.has("itemId")) {
            JsonObject ref = refundOf(t, u, i(b, "merchantRefundId"));
            JsonArray recs = ref.getAsJsonArray("refundRecords");
            if (i(recs.get(recs.size() - 1).getAsJsonObject(), "status") != 20) throw new ApiError(1141, "该退款申请不可重新申请");
            t.refundStep(ref, 0, "", now);
            JsonObject o = find(t.orders, i(ref, "orderId"));
            o.addProperty("status", 8);
            o.addProperty("initiateRefundTime", str(new Date(now)));
            return strip(ref);
        }
        JsonObject root = t.order(t.orders, u, i(b, "orderId"), false), rec = null;
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : arr(b, "itemId")) {
            JsonObject hit = null, holder = root;
            for (JsonElement c : arr(root, "childOrderList")) for (JsonObject l : lines(c.getAsJsonObject())) if (i(l, "id") == e.getAsInt()) holder = c.getAsJsonObject();
            for (JsonObject l : lines(holder)) if (i(l, "id") == e.getAsInt()) hit = l;
            if (hit == null) throw new ApiError(1142, "退款商品不存在");
            if (i(hit, "afterSaleStatus") != -1) throw new ApiError(1143, hit.get("spuName").getAsString() + "已申请过退款");
            if (rec != null && rec != holder) throw new ApiError(1144, "请按子订单分别申请退款");
            rec = holder;
            items.add(hit);
        }
        if (items.isEmpty()) throw new ApiError(1145, "请选择退款商品");
        if (!Set.of(1, 7).contains(i(rec, "status"))) throw new ApiError(1146, "只有已付款未发货的订单可以申请退款");
        String reason = need(b, "请选择退款原因", "reason");
        int payType = i(b, "payType");
        JsonObject bankInfo = new JsonObject();
        if (payType == 1) for (String k : new String[]{"companyName", "bankAccount", "bankName"}) bankInfo.addProperty(k, need(b, "请填写对公退款账户信息", k));
        for (String k : new String[]{"unionPayNo", "describes"}) if (body(b, k) != null) bankInfo.addProperty(k, body(b, k));
        return strip(t.newRefund(u, rec, items, reason, payType, bankInfo, now));
    }
}
