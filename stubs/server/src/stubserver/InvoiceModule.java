// Stand-in backend for the app, replacing the product's server (stubs/server): invoice titles (/member/invoice),
// invoice applications on orders and bc-orders, records and details with signed file links.
package stubserver;

import com.google.gson.*;
import java.util.*;
import static stubserver.Db.*;
import static stubserver.TradeDb.*;

class InvoiceModule {
    static void register(Server s, Db db) {
        TradeDb t = TradeDb.of(db);
        String m = "/app-api/member/invoice/";
        s.route("POST", m + "list", r -> {
            JsonArray a = new JsonArray();
            List<JsonObject> l = new ArrayList<>(r.user().invoiceTitles);
            l.sort(Comparator.comparingInt(x -> i(x, "defaultInvoice")));
            l.forEach(x -> a.add(x.deepCopy()));
            return a;
        });
        s.route("POST", m + "add", r -> {
            User u = r.user();
            JsonObject x = save(u, r.obj(), new JsonObject());
            x.addProperty("id", db.nextId());
            u.invoiceTitles.add(x);
            return i(x, "id");
        });
        s.route("POST", m + "update", r -> {
            User u = r.user();
            save(u, r.obj(), title(u, i(r.obj(), "id")));
            return null;
        });
        s.route("POST", m + "default", r -> {
            User u = r.user();
            JsonObject x = title(u, r.qi("id"));
            for (JsonObject y : u.invoiceTitles) y.addProperty("defaultInvoice", y == x ? 0 : 1);
            return null;
        });
        s.route("POST", m + "delete", r -> {
            User u = r.user();
            JsonObject x = title(u, r.qi("id"));
            u.invoiceTitles.remove(x);
            if (i(x, "defaultInvoice") == 0 && !u.invoiceTitles.isEmpty()) u.invoiceTitles.get(0).addProperty("defaultInvoice", 0);
            return null;
        });
        s.route("POST", "/app-api/trade/order/invoice", r -> apply(t, r.user(), r.obj(), arr(r.obj(), "ids"), false));
        s.route("PUT", "/app-api/trade/bc-order/invoice", r -> apply(t, r.user(), r.obj(), arr(r.obj(), "ids"), true));
        s.route("POST", "/app-api/trade/order/batch-invoice", r -> {
            User u = r.user();
            List<JsonObject> os = new ArrayList<>();
            for (JsonElement e : arr(r.obj(), "invoiceIds")) os.add(pick(t, u, i(e.getAsJsonObject(), "id"), i(e.getAsJsonObject(), "type") == 1));
            return i(t.newInvoice(u, r.obj(), i(r.obj(), "invoiceType"), os), "id");
        });
        s.route("POST", "/app-api/trade/order/invoicable", r -> {
            User u = r.user();
            List<JsonObject> l = new ArrayList<>(t.query(u, t.orders, new JsonObject(), false, o -> invoicable(o, false)));
            l.addAll(t.query(u, t.bc, new JsonObject(), false, o -> invoicable(o, true)));
            l.sort((x, y) -> Long.compare(y.get("_t").getAsLong(), x.get("_t").getAsLong()));
            return t.page(l, r.obj());
        });
        s.route("POST", "/app-api/trade/order/invoice-log", r -> {
            User u = r.user();
            JsonObject b = r.obj();
            String from = body(b, "createDateBegin"), to = body(b, "createDateEnd");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : t.invoices) {
                String ct = s(x, "createTime");
                if (i(x, "_uid") != u.id || (i(b, "invoiceStatus") != 0 && i(x, "invoiceStatus") != i(b, "invoiceStatus"))) continue;
                if ((from != null && ct.compareTo(from) < 0) || (to != null && ct.substring(0, 10).compareTo(to.substring(0, Math.min(10, to.length()))) > 0)) continue;
                l.add(0, OrderModule.strip(x));
            }
            l.sort(Comparator.comparing((JsonObject x) -> s(x, "createTime")).reversed());
            return Db.page(l, i(b, "pageNo"), i(b, "pageSize"));
        });
        for (String k : new String[]{"order", "bc-order"})
            s.route("GET", "/app-api/trade/" + k + "/invoice-info/{id}", r -> {
                User u = r.user();
                JsonObject o = t.order(k.equals("order") ? t.orders : t.bc, u, Req.toInt(r.path("id")), true), x = find(t.invoices, i(o, "invoiceInfoId"));
                if (x == null) throw new ApiError(1211, "该订单未申请开票");
                JsonObject out = o("id", x.get("id"), "invoiceType", s(x, "invoiceType"), "orderNo", s(o, "orderNo"), "defaultInvoice", 1, "procurementNature", "");
                for (String f : TITLE) out.add(f, x.get(f));
                String ph = s(x, "payeePhoneNumber");
                out.addProperty("payeePhoneNumber", ph.isEmpty() ? 0 : Long.parseLong(ph));
                return out;
            });
        s.route("GET", "/app-api/trade/order/invoice-info", r -> {
            User u = r.user();
            JsonObject x = find(t.invoices, r.qi("id"));
            if (x == null || i(x, "_uid") != u.id) throw new ApiError(1210, "开票记录不存在");
            JsonObject out = OrderModule.strip(x);
            JsonArray signed = new JsonArray(), os = new JsonArray();
            for (String url : s(x, "invoiceUrl").split(",")) if (!url.isBlank()) signed.add(FileModule.signed(t, url));
            for (JsonObject o : t.invoiceOrders(x)) os.add(t.view(o));
            out.add("signInvoiceUrl", signed);
            out.add("order", os);
            return out;
        });
    }

    static JsonObject title(User u, int id) {
        for (JsonObject x : u.invoiceTitles) if (i(x, "id") == id) return x;
        throw new ApiError(1200, "发票抬头不存在");
    }

    /** Fills a title from the body; defaultInvoice 0 makes it the only default (the first title always is). */
    static JsonObject save(User u, JsonObject b, JsonObject x) {
        need(b, "请填写单位名称", "companyName");
        need(b, "请填写纳税人识别号", "taxpayerId");
        for (String k : TITLE) x.addProperty(k, pad(body(b, k)));
        String phone = pad(body(b, "payeePhoneNumber"));
        if (!phone.isEmpty() && !phone.matches("\\d{1,15}")) throw new ApiError(1202, "收票人手机号不正确");
        x.addProperty("payeePhoneNumber", phone.isEmpty() ? 0 : Long.parseLong(phone));
        x.addProperty("invoiceType", Objects.requireNonNullElse(body(b, "invoiceType"), Objects.requireNonNullElse(s(x, "invoiceType"), "增值税普通发票")));
        x.addProperty("procurementNature", Objects.requireNonNullElse(body(b, "procurementNature"), Objects.requireNonNullElse(s(x, "procurementNature"), "企业采购")));
        if (!x.has("orderNo")) x.addProperty("orderNo", "");
        boolean first = u.invoiceTitles.isEmpty() || (u.invoiceTitles.size() == 1 && u.invoiceTitles.contains(x));
        int def = first || (x.has("defaultInvoice") && i(x, "defaultInvoice") == 0) ? 0 : b.has("defaultInvoice") ? i(b, "defaultInvoice") : 1;
        if (def == 0) for (JsonObject y : u.invoiceTitles) y.addProperty("defaultInvoice", 1);
        x.addProperty("defaultInvoice", def == 0 ? 0 : 1);
        return x;
    }

    static JsonObject pick(TradeDb t, User u, int id, boolean periodic) {
        JsonObject o = t.order(periodic ? t.bc : t.orders, u, id, false);
        if (!invoicable(o, periodic)) throw new ApiError(1203, "订单" + s(o, "orderNo") + "当前不可申请开票");
        return o;
    }

    static Object apply(TradeDb t, User u, JsonObject b, JsonArray ids, boolean periodic) {
        List<JsonObject> os = new ArrayList<>();
        for (JsonElement e : ids) os.add(pick(t, u, Req.toInt(e.getAsString()), periodic));
        return i(t.newInvoice(u, b, i(b, "invoiceType"), os), "id");
    }
}
