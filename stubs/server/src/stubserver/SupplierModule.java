// Stand-in backend for the app, replacing the product's server (stubs/server): supplier entry (/member/supplier)
// and its entry contract.
package stubserver;

import com.google.gson.*;
import java.util.*;
import static stubserver.Db.*;
import static stubserver.TradeDb.*;

class SupplierModule {
    static void register(Server s, Db db) {
        TradeDb t = TradeDb.of(db);
        s.route("GET", "/app-api/member/supplier/getSupplierExist", r -> exist(t, r.q("creditCode"), r.q("companyName")));
        s.route("GET", "/app-api/member/supplier/check_referral_code", r -> RnaModule.referral(t, r.q("referralCode")));
        s.route("POST", "/app-api/member/supplier/enter", r -> {
            User u = r.user();
            JsonObject b = r.obj();
            String name = need(b, "请填写企业名称", "companyName"), code = need(b, "请填写统一社会信用代码", "creditCode").toUpperCase();
            need(b, "请上传营业执照", "businessLicense");
            need(b, "请填写注册地址", "registeredAddress");
            need(b, "请填写联系人", "name");
            String tel = need(b, "请填写联系电话", "tel");
            need(b, "请填写开户银行", "openBank");
            need(b, "请填写银行账号", "bankAccount");
            if (arr(b, "productCategory").isEmpty()) throw new ApiError(1401, "请选择经营类目");
            String ref = body(b, "referralCode");
            if (ref != null && !RnaModule.referral(t, ref)) throw new ApiError(1402, "推荐码不存在");
            db.checkSms(tel, 7, s(b, "code"));
            int ex = exist(t, code, name);
            if (ex != 0) throw new ApiError(1403, ex == 1 ? "该企业已入驻平台" : "该企业的入驻申请正在审核中");
            JsonObject a = b.deepCopy();
            a.remove("code");
            a.addProperty("creditCode", code);
            a.addProperty("id", String.valueOf(db.nextId()));
            a.addProperty("qualificationStatus", !RnaModule.validCredit(code) ? 3 : ref != null ? 1 : 2);
            a.addProperty("contractStatus", -1);
            a.addProperty("createTime", now());
            a.addProperty("_uid", u.id);
            t.suppliers.add(a);
            return o("id", s(a, "id"), "qualificationStatus", a.get("qualificationStatus"));
        });
        s.route("POST", "/app-api/contract/supplier-entry", r -> {
            User u = r.user();
            JsonObject a = app(t, u, s(r.obj(), "id"));
            String no = s(r.obj(), "contractNo");
            if (no == null || !no.equals(t.contractKeys.get("0:" + s(a, "id")))) throw new ApiError(1162, "合同编号不正确");
            int st = i(t.contracts.get(no), "status");
            if (st == 3 || st == 4) throw new ApiError(1163, st == 3 ? "合同已签署" : "合同已拒签");
            if (st == 0) t.setContract(no, 1);
            return o("pageUrl", db.base + "/contract/page/" + no, "contractNo", no);
        });
    }

    /** 1 when a supplier account exists for the credit code or name, 2 when an application is pending, else 0. */
    static int exist(TradeDb t, String code, String name) {
        code = code == null || code.isBlank() ? null : code.trim().toUpperCase();
        name = name == null || name.isBlank() ? null : name.trim();
        for (JsonElement e : t.sup.getAsJsonArray("accounts")) {
            JsonObject x = e.getAsJsonObject();
            if ((code != null && code.equals(s(x, "creditCode"))) || (name != null && name.equals(s(x, "companyName")))) return 1;
        }
        for (JsonObject x : t.suppliers)
            if (Set.of(1, 2).contains(i(x, "qualificationStatus")) && ((code != null && code.equals(s(x, "creditCode"))) || (name != null && name.equals(s(x, "companyName")))))
                return i(x, "contractStatus") == 3 ? 1 : 2;
        return 0;
    }

    static JsonObject app(TradeDb t, User u, String id) {
        for (JsonObject x : t.suppliers) if (s(x, "id").equals(id) && i(x, "_uid") == u.id) return x;
        throw new ApiError(1400, "入驻申请不存在");
    }
}
