// Stand-in backend for the app, replacing the product's server (stubs/server): enterprise / project authentication
// ("rna"), company member applications, OCR (a stand-in that recognises nothing) and the face-authorisation page.
package stubserver;

import com.google.gson.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import static stubserver.Db.*;
import static stubserver.TradeDb.*;

class RnaModule {
    static final String CS = "0123456789ABCDEFGHJKLMNPQRTUWXY";
    static final int[] W = {1, 3, 9, 27, 19, 26, 16, 17, 20, 29, 25, 13, 8, 24, 10, 30, 28};

    /** GB 32100 unified social credit code: 18 characters with a valid check character. */
    static boolean validCredit(String c) {
        if (c == null || !c.matches("[0-9A-HJ-NPQRTUWXY]{18}")) return false;
        int sum = 0;
        for (int k = 0; k < 17; k++) sum += CS.indexOf(c.charAt(k)) * W[k];
        return CS.charAt((31 - sum % 31) % 31) == c.charAt(17);
    }

    static void register(Server s, Db db) {
        TradeDb t = TradeDb.of(db);
        s.route("POST", "/bulk-api/system/rna/unified", r -> {
            User u = r.user();
            JsonObject b = r.obj();
            open(u);
            boolean face = !"PAPER_AUTH".equals(s(b, "mode"));
            JsonObject a = o("type", "COMPANY_AUTH", "mode", face ? "FACE_AUTH" : "PAPER_AUTH", "comType", pad(body(b, "comType")),
                    "comName", need(b, "请填写企业名称", "comName"), "comInifiedSocialCreditIdentifier", credit(need(b, "请填写统一社会信用代码", "comInifiedSocialCreditIdentifier")),
                    "comCompellation", need(b, "请填写法人姓名", "comCompellation"), "comIdentityCardNum", need(b, "请填写法人身份证号", "comIdentityCardNum"),
                    "comBusinessLicenseUrl", need(b, "请上传营业执照", "comBusinessLicenseUrl"), "comIdentityCardUrl", need(b, "请上传法人身份证", "comIdentityCardUrl"),
                    "comPaperAuthUrl", face ? "" : need(b, "请上传授权书", "comPaperAuthUrl"), "projectName", "", "name", "", "mobile", u.mobile, "referralCode", "");
            if (!s(a, "comIdentityCardNum").matches("\\d{17}[\\dXx]")) throw new ApiError(1301, "法人身份证号不正确");
            String token = t.sign("face" + u.id, System.nanoTime()).substring(0, 24);
            add(t, db, u, a, face ? "face" : "review", token);
            u.reviewStatus = face ? "2" : "3";
            u.projectStatus = -1;
            return face ? db.base + "/rna/face/" + token : "";
        });
        s.route("POST", "/app-api/member/user/project-certification", r -> {
            User u = r.user();
            JsonObject b = r.obj();
            open(u);
            String mobile = need(b, "请填写联系人手机号", "mobile"), ref = need(b, "请填写推荐码", "referralCode");
            JsonObject a = o("type", "PROJECT_AUTH", "mode", "", "comType", pad(body(b, "comType")), "comName", need(b, "请填写企业名称", "companyName"),
                    "comInifiedSocialCreditIdentifier", credit(need(b, "请填写统一社会信用代码", "creditCode")), "comCompellation", "", "comIdentityCardNum", "",
                    "comBusinessLicenseUrl", pad(body(b, "creditCodeUrl")), "comIdentityCardUrl", "", "comPaperAuthUrl", "",
                    "projectName", need(b, "请填写项目名称", "projectName"), "name", need(b, "请填写联系人姓名", "name"), "mobile", mobile, "referralCode", ref);
            if (!referral(t, ref)) throw new ApiError(1302, "推荐码不存在");
            db.checkSms(mobile, 13, s(b, "code"));
            add(t, db, u, a, "review", null);
            u.reviewStatus = "3";
            u.projectStatus = 0;
            u.projectName = s(a, "projectName");
            return "";
        });
        s.route("GET", "/bulk-api/system/rna", r -> OrderModule.strip(latest(t, r.user(), null)));
        s.route("GET", "/bulk-api/system/dict-data/simple-list", r -> CatalogModule.dicts(db, r.q("dictType")));
        s.route("GET", "/bulk-api/system/rna/audit-info", r -> {
            User u = r.user();
            JsonObject a = latest(t, u, "rejected");
            return OrderModule.strip(a != null ? a : latest(t, u, null));
        });
        s.route("GET", "/bulk-api/system/rna/ref-face-qr", r -> {
            User u = r.user();
            JsonObject a = latest(t, u, "face");
            return a == null || !"2".equals(u.reviewStatus) ? "" : db.base + "/rna/face/" + s(a, "_face");
        });
        s.route("GET", "/bulk-api/system/rna/check-credit-code", r -> {
            String c = r.q("comInifiedSocialCreditIdentifier");
            return validCredit(c) && !t.sup.getAsJsonArray("abnormalCreditCodes").contains(new JsonPrimitive(c));
        });
        s.route("POST", "/app-api/member/user/companyMember", r -> {
            User u = r.user();
            JsonObject b = r.obj();
            String name = need(b, "公司名称不能为空", "companyName"), code = credit(need(b, "营业执照注册号不能为空", "creditCode"));
            if (Set.of("0", "2", "3", "4").contains(String.valueOf(u.reviewStatus))) return 1;
            add(t, db, u, o("type", "COMPANY_AUTH", "mode", "MEMBER", "comName", name, "comInifiedSocialCreditIdentifier", code,
                    "comBusinessLicenseUrl", pad(body(b, "creditCodeUrl")), "registerUserUuId", pad(body(b, "registerUserUuId")), "mobile", u.mobile), "review", null);
            u.reviewStatus = "3";
            u.projectStatus = -1;
            return 0;
        });
        s.route("GET", "/rna/face/{token}", r -> face(t, r.path("token"), false));
        s.route("GET", "/rna/face/{token}/done", r -> face(t, r.path("token"), true));
        s.route("POST", "/app-api/member/auth/uploadImg", r -> {
            r.user();
            String key = FileModule.store(t, "license", r.parts().get("businessLicense"));
            return o("companyName", "", "creditCode", "", "businessAddress", "", "companyUnifiedCreditCode", "", "uuid", key);
        });
        s.route("POST", "/app-api/member/supplier/recognize-idcard", r -> {
            r.user();
            Req.Part p = r.parts().containsKey("front") ? r.parts().get("front") : r.parts().get("reverse");
            FileModule.store(t, "idcard", p);
            return o("side", "", "name", "", "idNumber", "");
        });
        s.route("GET", "/bulk-api/system/ocr/business-license", r -> {
            ocrFile(t, r);
            return o("companyName", "", "companyUnifiedCreditCode", "", "creditCode", "", "businessAddress", "");
        });
        s.route("GET", "/bulk-api/system/ocr/id-card", r -> {
            ocrFile(t, r);
            return o("side", "", "name", "", "idNumber", "");
        });
    }

    static void ocrFile(TradeDb t, Req r) {
        r.user();
        if (!FileModule.stored(t, r.q("url"))) throw new ApiError(1031, "图片不存在");
    }

    static String credit(String c) {
        if (!validCredit(c.toUpperCase())) throw new ApiError(1300, "统一社会信用代码不正确");
        return c.toUpperCase();
    }

    static boolean referral(TradeDb t, String code) {
        return code != null && t.sup.getAsJsonArray("referralCodes").contains(new JsonPrimitive(code.trim()));
    }

    static void open(User u) {
        if ("0".equals(u.reviewStatus) || "4".equals(u.reviewStatus)) throw new ApiError(1303, "您已完成认证，无需重复提交");
        if ("2".equals(u.reviewStatus) || "3".equals(u.reviewStatus)) throw new ApiError(1304, "认证资料审核中，请耐心等待");
    }

    static void add(TradeDb t, Db db, User u, JsonObject a, String state, String face) {
        a.addProperty("id", db.nextId());
        a.addProperty("createTime", Server.iso(new Date()));
        a.addProperty("_uid", u.id);
        a.addProperty("_state", state);
        if (face != null) a.addProperty("_face", face);
        u.peopleReviewReason = "";
        t.rna.add(a);
    }

    static JsonObject latest(TradeDb t, User u, String state) {
        JsonObject a = null;
        for (JsonObject x : t.rna) if (i(x, "_uid") == u.id && (state == null || state.equals(s(x, "_state")))) a = x;
        if (a == null && state == null) throw new ApiError(1305, "暂无认证信息");
        return a;
    }

    /** The legal person's face-authorisation page (stand-in): "done" completes the face step and sends the application to review. */
    static Object face(TradeDb t, String token, boolean done) {
        JsonObject a = null;
        for (JsonObject x : t.rna) if (token.equals(s(x, "_face"))) a = x;
        StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>法人授权</title></head><body><h3>法人人脸认证授权</h3>");
        if (a == null) h.append("<p>链接无效</p>");
        else {
            if (done && "face".equals(s(a, "_state"))) {
                a.addProperty("_state", "review");
                t.db.users.get(i(a, "_uid")).reviewStatus = "3";
            }
            String n = s(a, "comCompellation");
            h.append("<p>企业：").append(s(a, "comName")).append("</p><p>法人：").append(n.charAt(0)).append("*".repeat(n.length() - 1)).append("</p>");
            h.append("face".equals(s(a, "_state")) ? "<p><a href=\"/rna/face/" + token + "/done\">确认本人授权</a></p>" : "<p>授权已完成，等待平台审核</p>");
        }
        return new Server.Raw("text/html;charset=utf-8", h.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }
}
