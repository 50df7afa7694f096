// Stand-in for WeChat's sign-in service (stubs/server), not the product's server: the OAuth2 access_token call that
// turns a login answer's code into the WeChat user's openid and unionid, both computed from the code.
package stubserver;

import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HexFormat;

class WeChatSignInModule {
    static void register(Server s, Db db) {
        s.route("GET", "/sns/oauth2/access_token", r -> {
            JsonObject o = new JsonObject();
            String code = r.q("code");
            if (code == null || code.isEmpty() || !"authorization_code".equals(r.q("grant_type"))) {
                o.addProperty("errcode", 40029);
                o.addProperty("errmsg", "invalid code");
            } else {
                o.addProperty("access_token", "at" + hash("token", code));
                o.addProperty("expires_in", 7200);
                o.addProperty("openid", "o" + hash(r.q("appid"), code));
                o.addProperty("scope", "snsapi_userinfo");
                o.addProperty("unionid", "u" + hash("union", code));
            }
            return new Server.Raw("application/json;charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
        });
    }

    private static String hash(String salt, String code) throws Exception {
        byte[] d = MessageDigest.getInstance("SHA-256").digest((salt + "/" + code).getBytes(StandardCharsets.UTF_8));
        return HexFormat.of().formatHex(d, 0, 12);
    }
}
