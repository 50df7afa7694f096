// Stand-in backend for the app, replacing the product's server (stubs/server): login, SMS codes, QR login, account.
package stubserver;

import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.*;
import static stubserver.Db.*;

class AuthModule {
    static final int LOGIN_SCENE = 1;
    static final long QR_TTL = 180_000;

    static String hash(String pw) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(pw.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject login(Db db, User u) {
        return o("userId", u.id, "accessToken", db.newToken(u), "refreshToken", "", "expiresTime",
                System.currentTimeMillis() + 30L * 86400_000, "unionId", u.unionId, "openid", u.openid);
    }

    static void mobileOk(String m) {
        if (m == null || !m.matches("1\\d{10}")) throw new ApiError(1002, "手机号格式不正确");
    }

    static JsonObject qr(Db db, String onlyId) {
        JsonObject s = onlyId == null ? null : db.qrSessions.get(onlyId);
        if (s == null || System.currentTimeMillis() - s.get("created").getAsLong() > QR_TTL || s.get("status").getAsInt() >= 2) return null;
        return s;
    }

    static void register(Server s, Db db) {
        for (User u : db.users.values()) if (u.password != null && u.password.length() != 64) u.password = hash(u.password);
        Map<Integer, String[]> pendingSocial = new HashMap<>();

        s.route("POST", "/app-api/member/auth/login", r -> {
            JsonObject b = r.obj();
            User u = db.userByMobile(s(b, "mobile"));
            String pw = s(b, "password");
            if (u == null || u.password == null || pw == null || !u.password.equals(hash(pw))) throw new ApiError(1001, "账号或密码不正确");
            return login(db, u);
        });
        s.route("POST", "/app-api/member/auth/send-sms-code", r -> {
            JsonObject b = r.obj();
            String m = s(b, "mobile");
            int scene = i(b, "scene");
            mobileOk(m);
            User owner = db.userByMobile(m);
            if ((scene == 3 || scene == 5) && owner == null) throw new ApiError(1007, "该手机号未注册");
            else if (scene == 6 && owner != null) throw new ApiError(1008, "该手机号已被其他账号绑定");
            db.sendSms(m, scene);
            return "验证码已发送";
        });
        s.route("POST", "/app-api/member/auth/sms-login", r -> {
            JsonObject b = r.obj();
            String m = s(b, "mobile");
            mobileOk(m);
            db.checkSms(m, b.has("scene") ? i(b, "scene") : LOGIN_SCENE, s(b, "code"));
            User u = db.userByMobile(m);
            return login(db, u != null ? u : db.newUser(m));
        });
        s.route("PUT", "/app-api/member/auth/check-code-word", r -> {
            throw new ApiError(1, "访问密码不存在");
        });
        s.route("POST", "/app-api/member/auth/social-login", r -> {
            JsonObject b = r.obj();
            String union = s(b, "unionId");
            if (union == null || union.isEmpty()) throw new ApiError(1020, "微信授权失败");
            for (User u : db.users.values()) if (union.equals(u.unionId)) return login(db, u);
            int pid = db.nextId();
            pendingSocial.put(pid, new String[]{union, s(b, "openid")});
            return o("userId", pid, "accessToken", "", "unionId", union, "openid", s(b, "openid"));
        });
        s.route("POST", "/app-api/member/auth/app-sms-login", r -> {
            JsonObject b = r.obj();
            String m = s(b, "mobile");
            mobileOk(m);
            String[] p = pendingSocial.get(i(b, "uuid"));
            String union = s(b, "unionId") != null && !s(b, "unionId").isEmpty() ? s(b, "unionId") : p == null ? null : p[0];
            if (union == null) throw new ApiError(1021, "微信授权已失效，请重新登录");
            db.checkSms(m, 9, s(b, "code"));
            for (User o : db.users.values()) if (union.equals(o.unionId) && !m.equals(o.mobile)) throw new ApiError(1022, "该微信已绑定其他手机号");
            User u = db.userByMobile(m);
            if (u == null) u = db.newUser(m);
            if (u.unionId != null && !u.unionId.equals(union)) throw new ApiError(1023, "该手机号已绑定其他微信");
            u.unionId = union;
            if (p != null) u.openid = p[1];
            pendingSocial.remove(i(b, "uuid"));
            return login(db, u);
        });
        s.route("POST", "/app-api/member/auth/logout", r -> {
            r.user();
            db.tokens.remove(r.token());
            return true;
        });
        s.route("PUT", "/app-api/member/user/reset-password", r -> {
            JsonObject b = r.obj();
            String m = s(b, "mobile"), pw = s(b, "password");
            mobileOk(m);
            User u = db.userByMobile(m);
            if (u == null) throw new ApiError(1007, "该手机号未注册");
            if (pw == null || !pw.matches("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{8,20}")) throw new ApiError(1009, "密码需为8-20位字母和数字组合");
            db.checkSms(m, 5, s(b, "code"));
            u.password = hash(pw);
            return true;
        });
        s.route("POST", "/app-api/member/user/getOldMobileSmsIsVaild", r -> {
            User u = r.user();
            JsonObject b = r.obj();
            if (!Objects.equals(s(b, "mobile"), u.mobile)) throw new ApiError(1006, "手机号与当前绑定手机号不一致");
            db.checkSms(u.mobile, 3, s(b, "code"));
            u.oldMobileCheckedAt = System.currentTimeMillis();
            return true;
        });
        s.route("PUT", "/app-api/member/user/update-mobile", r -> {
            User u = r.user();
            JsonObject b = r.obj();
            String m = s(b, "mobile");
            mobileOk(m);
            if (System.currentTimeMillis() - u.oldMobileCheckedAt > 600_000) throw new ApiError(1011, "请先验证原手机号");
            User other = db.userByMobile(m);
            if (other != null && other != u) throw new ApiError(1008, "该手机号已被其他账号绑定");
            db.checkSms(m, 6, s(b, "code"));
            u.mobile = m;
            u.oldMobileCheckedAt = 0;
            return true;
        });
        s.route("GET", "/app-api/member/user/get", r -> {
            User u = r.user();
            return o("id", u.id, "mobile", u.mobile, "nickname", u.nickname, "avatar", u.avatar, "type", u.type,
                    "reviewStatus", u.reviewStatus, "companyName", u.companyName, "creditCode", u.creditCode,
                    "projectStatus", u.projectStatus, "projectName", u.projectName, "peopleReviewReason", u.peopleReviewReason,
                    "growthValue", u.growthValue, "pointsValue", u.pointsValue, "levelName", db.level(u.growthValue).get("levelName"),
                    "kkFilePreviewUrl", db.base + "/preview");
        });
        s.route("PUT", "/app-api/member/user/update", r -> {
            User u = r.user();
            JsonObject b = r.obj();
            if (s(b, "avatar") != null) u.avatar = s(b, "avatar");
            if (s(b, "nickname") != null && !s(b, "nickname").isBlank()) u.nickname = s(b, "nickname").trim();
            return true;
        });
        s.route("GET", "/app-api/member/user/timestamp", r -> System.currentTimeMillis());
        s.route("GET", "/app-api/member/auth/getkk", r -> db.base + "/preview");
        s.route("GET", "/preview/onlinePreview", r -> {
            String url = Optional.ofNullable(r.q("url")).orElse("").replace("\"", "%22").replace("<", "%3C");
            String name = url.substring(url.lastIndexOf('/') + 1).toLowerCase();
            String body = name.matches(".*\\.(png|jpe?g|gif|webp)") ? "<img style=\"max-width:100%\" src=\"" + url + "\">"
                    : "<iframe style=\"width:100%;height:90vh;border:0\" src=\"" + url + "\"></iframe><p><a href=\"" + url + "\">下载文件</a></p>";
            return new Server.Raw("text/html;charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>文件预览</title></head><body>"
                    + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
        });
        // QR login: the web client creates and polls a session; the app checks, scans and confirms it.
        s.route("POST", "/app-api/member/auth/createScanOnlyId", r -> {
            String id = UUID.randomUUID().toString().replace("-", "");
            db.qrSessions.put(id, o("onlyId", id, "created", System.currentTimeMillis(), "status", 0));
            return o("onlyId", id, "qrContent", o("type", "login", "onlyId", id).toString(), "expireTime", QR_TTL);
        });
        s.route("GET", "/app-api/member/auth/getScanLoginResult", r -> {
            JsonObject q = db.qrSessions.get(r.q("onlyId"));
            if (q == null) throw new ApiError(1030, "二维码不存在");
            boolean expired = q.get("status").getAsInt() < 2 && System.currentTimeMillis() - q.get("created").getAsLong() > QR_TTL;
            return o("status", expired ? 3 : q.get("status").getAsInt(), "accessToken", q.has("accessToken") ? q.get("accessToken") : null);
        });
        s.route("GET", "/app-api/member/auth/getScanOnlyIdExpire", r -> qr(db, r.q("onlyId")) != null);
        s.route("GET", "/app-api/member/auth/getScanLoginByStatus", r -> {
            User u = r.user();
            JsonObject q = qr(db, r.q("onlyId"));
            if (q == null) throw new ApiError(1031, "当前二维码已失效");
            if (q.has("userId") && q.get("userId").getAsInt() != u.id) throw new ApiError(1032, "二维码已被其他账号扫描");
            q.addProperty("status", 1);
            q.addProperty("userId", u.id);
            return true;
        });
        s.route("POST", "/app-api/member/auth/scanLogin", r -> {
            User u = r.user();
            JsonObject q = qr(db, s(r.obj(), "onlyId"));
            if (q == null) throw new ApiError(1031, "当前二维码已失效");
            if (q.has("userId") && q.get("userId").getAsInt() != u.id) throw new ApiError(1032, "二维码已被其他账号扫描");
            q.addProperty("status", 2);
            q.addProperty("userId", u.id);
            q.addProperty("accessToken", db.newToken(u));
            return true;
        });
    }
}
