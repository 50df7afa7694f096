// Stand-in backend for the app, replacing the product's server (stubs/server): receiving addresses and the area tree.
package stubserver;

import com.google.gson.*;
import java.util.*;
import java.util.regex.*;
import static stubserver.Db.*;

class AddressModule {
    static final int MAX = 20;

    static void ensureDefault(User u) {
        boolean any = false;
        for (JsonObject a : u.addresses) any |= b(a, "defaultStatus");
        if (!any && !u.addresses.isEmpty()) u.addresses.get(0).addProperty("defaultStatus", true);
    }

    static void makeDefault(User u, JsonObject a) {
        for (JsonObject x : u.addresses) x.addProperty("defaultStatus", x == a);
    }

    static JsonObject node(JsonArray nodes, String code) {
        if (nodes != null && code != null) for (JsonElement e : nodes)
            if (e.getAsJsonObject().get("id").getAsString().equals(code.trim())) return e.getAsJsonObject();
        return null;
    }

    /** Validates the body and writes it into a (names taken from the area tree). */
    static void fill(Db db, JsonObject a, JsonObject b) {
        String name = s(b, "name"), mobile = s(b, "mobile"), detail = s(b, "detailAddress");
        if (name == null || name.isBlank()) throw new ApiError(1012, "请填写收货人姓名");
        if (mobile == null || !mobile.matches("1\\d{10}")) throw new ApiError(1002, "手机号格式不正确");
        if (detail == null || detail.isBlank()) throw new ApiError(1013, "请填写详细地址");
        JsonObject p = node(db.area.getAsJsonArray("tree"), s(b, "provinceAreaId"));
        JsonObject c = p == null ? null : node(p.getAsJsonArray("nodes"), s(b, "cityAreaId"));
        JsonObject d = c == null ? null : node(c.getAsJsonArray("nodes"), s(b, "countyAreaId"));
        if (d == null) throw new ApiError(1014, "请选择正确的所在地区");
        a.addProperty("name", name.trim());
        a.addProperty("mobile", mobile);
        for (Object[] lv : new Object[][]{{"province", p}, {"city", c}, {"county", d}}) {
            JsonObject n = (JsonObject) lv[1];
            a.addProperty(lv[0] + "AreaId", n.get("id").getAsString());
            a.addProperty(lv[0] + "AreaName", n.get("areaName").getAsString());
        }
        a.addProperty("detailAddress", detail.trim());
        a.add("locations", b.has("locations") && b.get("locations").isJsonArray() ? b.get("locations") : new JsonArray());
    }

    /** The area tree with each node's parentId (the city picker finds a city's province by it). */
    static JsonArray withParents(JsonArray nodes, int parent) {
        for (JsonElement e : nodes) {
            e.getAsJsonObject().addProperty("parentId", parent);
            if (e.getAsJsonObject().has("nodes")) withParents(e.getAsJsonObject().getAsJsonArray("nodes"), e.getAsJsonObject().get("id").getAsInt());
        }
        return nodes;
    }

    static void register(Server s, Db db) {
        s.route("GET", "/app-api/member/address/list", r -> {
            List<JsonObject> l = new ArrayList<>(r.user().addresses);
            l.sort(Comparator.comparing((JsonObject a) -> !b(a, "defaultStatus")).thenComparing(a -> -a.get("id").getAsInt()));
            return l;
        });
        s.route("POST", "/app-api/member/address/create", r -> {
            User u = r.user();
            if (u.addresses.size() >= MAX) throw new ApiError(1015, "收货地址最多添加" + MAX + "个");
            JsonObject b = r.obj(), a = o("id", db.nextId());
            fill(db, a, b);
            a.addProperty("defaultStatus", false);
            u.addresses.add(a);
            if (b(b, "defaultStatus") || u.addresses.size() == 1) makeDefault(u, a);
            return a.get("id").getAsInt();
        });
        s.route("PUT", "/app-api/member/address/update", r -> {
            User u = r.user();
            JsonObject b = r.obj(), a = db.address(u, i(b, "id"));
            fill(db, a, b);
            if (b(b, "defaultStatus")) makeDefault(u, a);
            else if (b.has("defaultStatus")) a.addProperty("defaultStatus", false);
            ensureDefault(u);
            return true;
        });
        s.route("DELETE", "/app-api/member/address/delete", r -> {
            User u = r.user();
            u.addresses.remove(db.address(u, r.qi("id")));
            ensureDefault(u);
            return true;
        });
        s.route("DELETE", "/app-api/member/address/batchDelete", r -> {
            User u = r.user();
            List<JsonObject> del = new ArrayList<>();
            if (r.json().isJsonArray()) for (JsonElement e : r.json().getAsJsonArray()) del.add(db.address(u, e.getAsInt()));
            if (del.isEmpty()) throw new ApiError(1016, "请选择要删除的地址");
            u.addresses.removeAll(del);
            ensureDefault(u);
            return true;
        });
        s.route("PUT", "/app-api/member/address/updateDefaultStatus", r -> {
            User u = r.user();
            JsonObject a = db.address(u, r.qi("id"));
            if ("true".equals(r.q("defaultStatus"))) makeDefault(u, a);
            else a.addProperty("defaultStatus", false);
            ensureDefault(u);
            return true;
        });
        s.route("POST", "/app-api/member/address/get-address-info", r -> parse(db, r.text()));
        s.route("POST", "/app-api/product/area/getAllAreaTree", r -> withParents(db.area.getAsJsonArray("tree"), 0));
        s.route("GET", "/app-api/product/area/getAreaName", r -> {
            long code;
            try { code = Long.parseLong(Optional.ofNullable(r.q("id")).orElse("").trim()); } catch (NumberFormatException e) { code = -1; }
            return new Server.Raw(db.areaName(code));
        });
    }

    static String shortName(String n) {
        String x = n.replaceAll("(特别行政区|自治区|自治州|自治县|地区|新区|省|市|区|县)$", "");
        return x.length() >= 2 ? x : n;
    }

    /** Finds the node whose full or short name occurs earliest in t (from index from). */
    static Object[] find(JsonArray nodes, String t, int from) {
        Object[] best = null;
        if (nodes == null) return null;
        for (JsonElement e : nodes) {
            String n = e.getAsJsonObject().get("areaName").getAsString();
            for (String k : new String[]{n, shortName(n)}) {
                int i = t.indexOf(k, from);
                if (i >= 0 && (best == null || i < (int) best[1])) best = new Object[]{e.getAsJsonObject(), i, i + k.length()};
                if (i >= 0) break;
            }
        }
        return best;
    }

    /** Splits pasted text into name, mobile, region (from the area tree) and detail address. */
    static JsonObject parse(Db db, String text) {
        JsonObject out = o("name", "", "mobile", "", "province", "", "city", "", "county", "", "provinceCode", "",
                "cityCode", "", "countyCode", "", "detailAddress", "");
        String t = text == null ? "" : text;
        Matcher m = Pattern.compile("(?<!\\d)(1\\d{2})[- ]?(\\d{4})[- ]?(\\d{4})(?!\\d)").matcher(t);
        if (m.find()) {
            out.addProperty("mobile", m.group(1) + m.group(2) + m.group(3));
            t = t.substring(0, m.start()) + " " + t.substring(m.end());
        }
        t = t.replaceAll("(收货人|收件人|联系人|姓名|手机号码|手机号|手机|电话|联系电话|所在地区|详细地址|收货地址|地址)[:：]?", " ")
                .replaceAll("[,，;；:：\\r\\n\\t]+", " ").replaceAll(" +", " ").trim();
        JsonArray tree = db.area.getAsJsonArray("tree");
        Object[] p = find(tree, t, 0), c = null, d = null;
        int start = -1, end = -1;
        if (p != null) {
            start = (int) p[1];
            end = (int) p[2];
            c = find(((JsonObject) p[0]).getAsJsonArray("nodes"), t, end);
            if (c != null && (int) c[1] - end > 1) c = null;
        } else {
            for (JsonElement pe : tree) {
                Object[] cc = find(pe.getAsJsonObject().getAsJsonArray("nodes"), t, 0);
                if (cc != null && (c == null || (int) cc[1] < (int) c[1])) { c = cc; p = new Object[]{pe.getAsJsonObject(), cc[1], cc[1]}; }
            }
            if (c != null) start = (int) c[1];
        }
        if (c != null) {
            end = Math.max(end, (int) c[2]);
            d = find(((JsonObject) c[0]).getAsJsonArray("nodes"), t, end);
            if (d != null && (int) d[1] - end > 1) d = null;
        } else if (p != null) {
            JsonArray cities = ((JsonObject) p[0]).getAsJsonArray("nodes");
            for (JsonElement ce : cities) {
                Object[] dd = find(ce.getAsJsonObject().getAsJsonArray("nodes"), t, end);
                if (dd != null && (int) dd[1] - end <= 1 && (d == null || (int) dd[1] < (int) d[1])) { d = dd; c = new Object[]{ce.getAsJsonObject(), end, end}; }
            }
        }
        if (d != null) end = (int) d[2];
        String rest;
        if (p != null) {
            for (Object[] lv : new Object[][]{{"province", p}, {"city", c}, {"county", d}}) {
                if (lv[1] == null) continue;
                JsonObject n = (JsonObject) ((Object[]) lv[1])[0];
                out.addProperty((String) lv[0], n.get("areaName").getAsString());
                out.addProperty(lv[0] + "Code", n.get("id").getAsString());
            }
            rest = t.substring(0, start) + "\u0000" + t.substring(end);
        } else rest = t;
        List<String> tokens = new ArrayList<>(Arrays.asList(rest.split(" ")));
        String detail = "";
        for (int i = 0; i < tokens.size(); i++) {
            String tk = tokens.get(i);
            if (tk.contains("\u0000")) {
                detail = tk.substring(tk.indexOf('\u0000') + 1);
                tokens.set(i, tk.substring(0, tk.indexOf('\u0000')));
            }
        }
        tokens.removeIf(String::isBlank);
        String name = "";
        for (String tk : tokens) if (name.isEmpty() && tk.length() <= 5 && !tk.matches(".*\\d.*")) name = tk;
        tokens.remove(name);
        if (detail.isEmpty() && !tokens.isEmpty()) detail = Collections.max(tokens, Comparator.comparingInt(String::length));
        out.addProperty("name", name);
        out.addProperty("detailAddress", detail.trim());
        return out;
    }
}
