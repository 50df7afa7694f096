// Stand-in backend for the app, replacing the product's server (stubs/server): periodic orders (/trade/bc-order),
// dispatch bills, contract numbers and the contract signing pages.
package stubserver;

import com.google.gson.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import static stubserver.Db.*;
import static stubserver.TradeDb.*;

/**
 * Registers the periodic-order and contract routes, which mostly look up orders in the TradeDb bc
 * list and change them in place. Status codes drive each transition: 0 or 8 can be cancelled, 8
 * with a dispatch bill is confirmed to 1, and 2 or 7 is received. A received order becomes 3 when
 * its arrival amounts reach paymentPrice, else 9. Status 3 or 4 can be moved to the recycle bin.
 * Batch receipt checks every id before it applies any. A contract goes from 0 to 1 when its page
 * is requested with create, then to 3 or 4 through the HTML sign or refuse links.
 */
class BcOrderModule {
    static void register(Server s, Db db) {
        TradeDb t = TradeDb.of(db);
        String p = "/app-api/trade/bc-order/";
        s.route("POST", p + "create", r -> create(t, r.user(), r.obj()));
        s.route("POST", p + "query", r -> t.page(t.query(r.user(), t.bc, r.obj(), false, null), r.obj()));
        s.route("POST", p + "batch-invoice-query", r -> t.page(t.query(r.user(), t.bc, r.obj(), false, o -> invoicable(o, true)), r.obj()));
        s.route("POST", p + "tabulate-statistics", r -> {
            int[] n = new int[10];
            List<JsonObject> l = t.query(r.user(), t.bc, r.obj(), false, null);
            for (JsonObject o : l) n[i(o, "status")]++;
            return o("bcOrderCount", l.size(), "waitPayOrderCount", n[0], "waitConfirmCount", n[8], "waitDeliveryOrderCount", n[1],
                    "waitPartDeliveryCount", n[7], "waitReceiveOrderCount", n[2], "waitSettleCount", n[9], "waifFinishCount", n[3],
                    "waitCancelCount", n[4], "waitFinishEvaluateCount", 0, "waitRefundSuccessCount", 0, "waitRefundFailCount", 0);
        });
        s.route("GET", p + "info/{id}", r -> t.view(t.order(t.bc, r.user(), Req.toInt(r.path("id")), true)));
        s.route("PUT", p + "cancel/{id}", r -> {
            JsonObject o = t.order(t.bc, r.user(), Req.toInt(r.path("id")), false);
            if (!Set.of(0, 8).contains(i(o, "status"))) throw new ApiError(1150, "订单已确认，不能取消");
            String reason = null;
            for (String k : new String[]{"cancelReason", "reason", "cancelExplain"}) if (reason == null) reason = r.q(k);
            if (reason == null) for (String v : r.query.values()) reason = v;
            t.cancel(o, reason == null || reason.isBlank() ? "其他原因" : reason);
            return null;
        });
        s.route("PUT", p + "remove/{id}", r -> {
            JsonObject o = t.order(t.bc, r.user(), Req.toInt(r.path("id")), false);
            if (!Set.of(3, 4).contains(i(o, "status"))) throw new ApiError(1151, "该订单当前状态不可删除");
            o.addProperty("_recycled", true);
            return null;
        });
        s.route("POST", p + "address", r -> OrderModule.address(t, t.bc, r.user(), r.obj(), Set.of(0, 8)));
        s.route("GET", p + "query-dispatchBill/{id}", r -> {
            JsonArray bills = arr(t.order(t.bc, r.user(), Req.toInt(r.path("id")), true), "_bills");
            return bills.isEmpty() ? new JsonArray() : t.view(o("productList", bills.get(bills.size() - 1).getAsJsonObject().get("lines"))).get("productList");
        });
        s.route("PUT", p + "dispatch-bill/notarize/{id}", r -> {
            JsonObject o = t.order(t.bc, r.user(), Req.toInt(r.path("id")), false);
            JsonArray bills = arr(o, "_bills");
            if (i(o, "status") != 8 || bills.isEmpty()) throw new ApiError(1152, "当前没有待确认的配货单");
            bills.get(bills.size() - 1).getAsJsonObject().addProperty("confirmed", true);
            o.addProperty("isMatchingGoods", 1);
            o.addProperty("status", 1);
            return null;
        });
        s.route("PUT", p + "confirm-receipt/{id}", r -> {
            receive(t, r.user(), Req.toInt(r.path("id")), true);
            return null;
        });
        s.route("PUT", p + "batch-confirm-receipt", r -> {
            User u = r.user();
            JsonArray ids = arr(r.obj(), "ids");
            if (ids.isEmpty()) throw new ApiError(1153, "请选择要收货的订单");
            for (int k = 0; k < 2; k++) for (JsonElement e : ids) receive(t, u, e.getAsInt(), k == 1);
            return null;
        });
        s.route("GET", p + "batch-confirm-receipt/list", r -> {
            User u = r.user();
            JsonArray out = new JsonArray();
            for (String id : Objects.requireNonNullElse(r.q("ids"), "").split(","))
                if (!id.isBlank()) {
                    receive(t, u, Req.toInt(id), false);
                    out.add(t.view(t.order(t.bc, u, Req.toInt(id), false)));
                }
            return out;
        });
        s.route("GET", p + "buy-againInfo/{id}", r -> t.view(t.order(t.bc, r.user(), Req.toInt(r.path("id")), true)).get("productList"));
        s.route("POST", p + "recycle/query", r -> t.page(t.query(r.user(), t.bc, new JsonObject(), true, null), r.obj()));
        s.route("PUT", p + "recycle/restore/{id}", r -> {
            OrderModule.recycled(t.order(t.bc, r.user(), Req.toInt(r.path("id")), true)).remove("_recycled");
            return null;
        });
        s.route("PUT", p + "recycle/del/{id}", r -> {
            OrderModule.recycled(t.order(t.bc, r.user(), Req.toInt(r.path("id")), true)).addProperty("_deleted", true);
            return null;
        });
        s.route("GET", "/app-api/contract/contract-no", r -> {
            User u = r.user();
            if (r.qi("type") == 1) {
                JsonObject o = t.order(t.bc, u, r.qi("id"), false);
                if (i(o, "contractStatus") < 0 || i(o, "status") == 4) throw new ApiError(1160, "该订单无需签署合同");
                String no = t.contractNo(1, i(o, "id"), u.id);
                o.addProperty("contractNo", no);
                return no;
            }
            JsonObject a = SupplierModule.app(t, u, r.q("id"));
            if (i(a, "qualificationStatus") != 1) throw new ApiError(1161, "入驻资质审核通过后才能签署合同");
            return t.contractNo(0, Req.toInt(s(a, "id")), u.id);
        });
        s.route("POST", "/app-api/contract/bc-order", r -> page(t, r.user(), r.obj(), true));
        s.route("POST", "/app-api/contract/contract-page-request", r -> page(t, r.user(), r.obj(), false));
        s.route("GET", "/contract/page/{no}", r -> html(t, r.path("no"), null));
        s.route("GET", "/contract/page/{no}/{act}", r -> html(t, r.path("no"), r.path("act")));
    }

    static Object create(TradeDb t, User u, JsonObject b) {
        if (!"0".equals(u.reviewStatus) && !"4".equals(u.reviewStatus)) throw new ApiError(1154, "请先完成企业认证");
        String no = body(b, "orderNo");
        if (no != null && !Objects.equals(t.reserved.get(no), u.id)) throw new ApiError(1105, "订单号已失效，请重新提交订单");
        if (no == null) no = t.newNo("DD");
        JsonArray files = arr(b, "productFiles");
        if (files.isEmpty()) files = arr(b, "fileList");
        if (files.isEmpty()) throw new ApiError(1155, "请上传商品清单附件");
        String project = need(b, "请填写项目名称", "projectName");
        JsonObject ac = b.has("receiverAreaCode") && b.get("receiverAreaCode").isJsonObject() ? b.getAsJsonObject("receiverAreaCode") : new JsonObject();
        JsonObject recv = body(b, "addressId") != null ? t.addressRecv(u, i(b, "addressId"))
                : recv(body(b, "receiverName"), body(b, "receiverMobile"), body(b, "receiverDetailAddress"),
                body(ac, "provinceAreaCode"), body(ac, "cityAreaCode"), body(ac, "countyAreaCode"));
        JsonObject o = t.newOrder(u, no, unpriced(), recv, System.currentTimeMillis(), true);
        o.addProperty("projectName", project);
        o.addProperty("projectLeaderName", pad(body(b, "projectLeaderName", "contractName", "contactName")));
        o.addProperty("projectLeaderMobile", pad(body(b, "projectLeaderMobile", "contractPhone", "contactPhone")));
        o.addProperty("remark", pad(body(b, "remark", "remarkInfo")));
        o.addProperty("companyName", u.companyName != null && !u.companyName.isBlank() ? u.companyName : pad(body(b, "companyName")));
        String when = body(b, "expectedDeliveryTime", "receiverTime");
        String d = when == null ? "" : when.replaceAll("\\D", "");
        if (d.length() >= 8) {
            d = (d + "000000").substring(0, 14);
            o.addProperty("expectedDeliveryTime", Server.iso(parse(d.substring(0, 4) + "-" + d.substring(4, 6) + "-" + d.substring(6, 8) + " "
                    + d.substring(8, 10) + ":" + d.substring(10, 12) + ":" + d.substring(12, 14))));
        }
        o.add("productFiles", files.deepCopy());
        o.addProperty("payType", 1);
        o.addProperty("contractStatus", 0);
        o.add("paymentRecords", new JsonArray());
        if (i(b, "isInvoice") == 1) o.add("_invoiceTitle", b.deepCopy());
        t.reserved.remove(no);
        t.bc.add(o);
        return o("id", i(o, "id"), "orderNo", no);
    }

    /** Receipt of a dispatched bc-order: settling (9) while payments fall short of the amount, else complete (3). */
    static void receive(TradeDb t, User u, int id, boolean apply) {
        JsonObject o = t.order(t.bc, u, id, false);
        if (!Set.of(2, 7).contains(i(o, "status"))) throw new ApiError(1156, "订单" + s(o, "orderNo") + "当前状态不可确认收货");
        if (!apply) return;
        long paid = 0;
        for (JsonElement e : arr(o, "paymentRecords")) paid += e.getAsJsonObject().get("arrivalAmount").getAsLong();
        o.addProperty("status", paid >= o.get("paymentPrice").getAsLong() ? 3 : 9);
        o.addProperty("signingTime", now());
        if (i(o, "status") == 3) o.addProperty("completeTime", now());
    }

    static Object page(TradeDb t, User u, JsonObject b, boolean create) {
        JsonObject o = t.order(t.bc, u, i(b, "tradeBcOrderId"), false);
        String no = s(b, "contractNo");
        if (no == null || !no.equals(t.contractKeys.get("1:" + i(o, "id")))) throw new ApiError(1162, "合同编号不正确");
        int st = i(t.contracts.get(no), "status");
        if (st == 3 || st == 4) throw new ApiError(1163, st == 3 ? "合同已签署" : "合同已拒签");
        if (st == 0 && !create) throw new ApiError(1164, "请先发起合同签署");
        if (st == 0) t.setContract(no, 1);
        return o("pageUrl", t.db.base + "/contract/page/" + no, "contractNo", no);
    }

    /** The signing page of a contract; act "sign" or "refuse" records the decision. */
    static Object html(TradeDb t, String no, String act) {
        JsonObject c = t.contracts.get(no);
        StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>合同签署</title></head><body><h3>电子合同</h3>");
        if (c == null) h.append("<p>合同不存在</p>");
        else {
            int st = i(c, "status");
            if (act != null && (st == 0 || st == 1) && (act.equals("sign") || act.equals("refuse"))) t.setContract(no, st = act.equals("sign") ? 3 : 4);
            h.append("<p>合同编号：").append(no).append("</p>");
            if (i(c, "type") == 1) {
                JsonObject o = find(t.bc, i(c, "refId"));
                h.append("<p>账期订单：").append(s(o, "orderNo")).append("</p><p>项目名称：").append(pad(s(o, "projectName")))
                        .append("</p><p>合同金额：¥").append(yuan(o.get("paymentPrice"))).append("</p><p>甲方：").append(pad(s(o, "companyName"))).append("</p>");
            } else for (JsonObject a : t.suppliers)
                if (s(a, "id").equals(String.valueOf(i(c, "refId")))) h.append("<p>供应商入驻：").append(s(a, "companyName")).append("</p>");
            h.append("<p>状态：").append(new String[]{"待签署", "签署中", "", "已签署", "已拒签"}[st]).append("</p>");
            if (st < 2) h.append("<p><a href=\"/contract/page/").append(no).append("/sign\">签署合同</a> &nbsp; <a href=\"/contract/page/")
                    .append(no).append("/refuse\">拒绝签署</a></p>");
            if (st == 3) h.append("<p><a href=\"/doc/contract/").append(no).append(".pdf\">查看合同文件</a></p>");
        }
        return new Server.Raw("text/html;charset=utf-8", h.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }
}
