/*
 * Covers sign-in by password, SMS code and WeChat with phone binding, password reset and change,
 * changing the bound phone, approving a web QR login, and logging out, including after the server
 * has already dropped the token. Screens run under Robolectric against the stub server. SMS codes
 * are read from the server's sms map, keyed by mobile and scene, and raw HTTP posts act as a
 * second client. After each flow the tests check that the app's static AppConfig state, its saved
 * preferences and the server's token and user data agree.
 */
package com.cydalio.transcendware.login;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.AppTest;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.main.activity.MainActivity;
import com.cydalio.transcendware.mine.view.ChangePhoneActivity;
import com.cydalio.transcendware.mine.view.ForgetPsdActivity;
import com.cydalio.transcendware.mine.view.SettingPsdActivity;
import com.cydalio.transcendware.mine.view.UserSettingActivity;
import com.cydalio.transcendware.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Log in (password, SMS, WeChat bind), passwords, change phone, QR login, log out; a lost login. */
public class LoginJobsTest extends AppTest {
    /**
     * Mobile number of the seeded demo user, the account most of these flows sign in to.
     */
    static final String DEMO = "13800000000";

    /**
     * The app's preference file, opened in private mode (0), which holds the login flag, the token
     * and the phone number.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("cydalio_pre", 0);
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /**
     * Idles the main looper after the tap, so work the click posted, such as a toast, has run
     * before the next step.
     */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void toast(String text) {
        // If the wait times out, the assertEquals repeats the check so the failure shows the
        // expected and actual toast text instead of a bare timeout.
        try { idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast())); }
        catch (AssertionError e) { assertEquals(text, ShadowToast.getTextOfLatestToast()); }
    }

    /** Asks for a code with the screen's button; the code is read where the SMS gateway's stand-in keeps it. */
    static String code(Activity a, String mobile, int scene) {
        // Resetting first stops an earlier sent-code toast from satisfying the wait. Entries in
        // the map are [code, send time in milliseconds], as the expiry test below relies on.
        ShadowToast.reset();
        click(a, R.id.tv_get_code);
        toast("验证码已发送");
        return server.db().sms.get(mobile + "#" + scene)[0];
    }

    /** A call as another client (web page, test) makes it. */
    static JsonObject post(String path, String json) throws Exception {
        // The request carries no token header and execute runs synchronously on the calling
        // thread; the body is parsed as a single JSON object.
        Request req = new Request.Builder().url(AppConfig.BASE_URL + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        return JsonParser.parseString(new OkHttpClient().newCall(req).execute().body().string()).getAsJsonObject();
    }

    static boolean canLogin(String mobile, String pw) throws Exception {
        // Result code 0 is success; any other code, such as the one for a wrong password, counts
        // as refused.
        return post("/app-api/member/auth/login", "{\"mobile\":\"" + mobile + "\",\"password\":\"" + pw + "\"}").get("code").getAsInt() == 0;
    }

    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    static LoginActivity loginScreen() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Waiting for the title to contain 《 means the screen's setup work has filled it before
        // the test starts typing.
        idleUntil(() -> text(a.findViewById(R.id.tv_title)).contains("《"));
        return a;
    }

    static void assertLoggedInAs(String mobile) {
        // The token the app holds must map on the server to a user with this mobile, and must also
        // be saved in preferences.
        assertTrue(AppConfig.USER_LOGIN);
        assertEquals(mobile, server.db().tokens.get(AppConfig.USER_TOKEN).mobile);
        assertEquals(AppConfig.USER_TOKEN, prefs().getString("user_token", ""));
        // saved from user/get, which answers only with the token in the Authorization header
        assertEquals(mobile, prefs().getString("user_info_phone_number", ""));
    }

    @Test
    public void passwordLoginKeepsTokenThatLaterCallsCarry() {
        LoginActivity a = loginScreen();
        type(a, R.id.ed_phone_input, DEMO);
        type(a, R.id.ed_psd_input, "a123456");
        click(a, R.id.tv_login_confirm);
        // Without the agreement ticked, the attempt is refused on the device.
        assertEquals("请勾选服务协议", ShadowToast.getTextOfLatestToast());
        click(a, R.id.checkbox_read);
        type(a, R.id.ed_psd_input, "a1234567");
        click(a, R.id.tv_login_confirm);
        toast("账号或密码不正确");
        // A wrong password must not leave a session on the server.
        assertTrue(server.db().tokens.isEmpty());
        type(a, R.id.ed_psd_input, "a123456");
        click(a, R.id.tv_login_confirm);
        idleUntil(a::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertLoggedInAs(DEMO);
    }

    @Test
    public void smsLoginRegistersNewMobile() {
        LoginActivity a = loginScreen();
        click(a, R.id.relative_duanxin_login);
        assertEquals(View.VISIBLE, a.findViewById(R.id.linear_code).getVisibility());
        type(a, R.id.ed_phone_input, "13900001111");
        // Scene 1 is the login code; this number has no account yet, so a successful login
        // registers it.
        String code = code(a, "13900001111", 1);
        assertTrue(text(a.findViewById(R.id.tv_get_code)).contains("秒后重发"));
        type(a, R.id.ed_code_input, code);
        click(a, R.id.checkbox_read);
        click(a, R.id.tv_login_confirm);
        idleUntil(a::isFinishing);
        assertLoggedInAs("13900001111");
        // A code is spent once it has been used.
        assertNull(server.db().sms.get("13900001111#1"));
    }

    @Test
    public void smsCodesAreRefusedWhenWrongExpiredOrAskedTooOften() throws Exception {
        LoginActivity a = loginScreen();
        click(a, R.id.relative_duanxin_login);
        click(a, R.id.checkbox_read);
        type(a, R.id.ed_phone_input, DEMO);
        String code = code(a, DEMO, 1);
        // Asking again at once for the same mobile and scene is refused with code 1003.
        assertEquals(1003, post("/app-api/member/auth/send-sms-code", "{\"mobile\":\"" + DEMO + "\",\"scene\":1}").get("code").getAsInt());
        // Any code other than the real one: 111111 if the real code happens to be 000000,
        // otherwise 000000.
        type(a, R.id.ed_code_input, code.equals("000000") ? "111111" : "000000");
        click(a, R.id.tv_login_confirm);
        toast("验证码不正确");
        // Backdating the send time by 301 seconds makes the still correct code count as expired.
        server.db().sms.get(DEMO + "#1")[1] = String.valueOf(System.currentTimeMillis() - 301_000);
        type(a, R.id.ed_code_input, code);
        click(a, R.id.tv_login_confirm);
        toast("验证码已过期");
        // An expired code is removed, and no login or session results.
        assertNull(server.db().sms.get(DEMO + "#1"));
        assertFalse(AppConfig.USER_LOGIN);
        assertTrue(server.db().tokens.isEmpty());
    }

    /** The answer the WeChat app sends to WXEntryActivity once its user agreed (or not) to sign in. */
    static void weChatAnswers(int errCode, String code) {
        // Builds the sign-in response, writes it into a bundle, and starts WXEntryActivity with
        // that bundle plus the app id, SDK version and package extras of a message coming from the
        // WeChat app.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "wechat_login";
        Bundle b = new Bundle();
        resp.toBundle(b);
        String content = "weixin://sendresp?appid=" + AppConfig.WX_APPID, pkg = "com.tencent.mm";
        int version = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        start(WXEntryActivity.class, new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", version).putExtra("_mmessage_appPackage", pkg)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, version, pkg)));
    }

    @Test
    public void weChatUserBindsPhoneOnceThenLogsInDirectly() {
        LoginActivity a = loginScreen();
        click(a, R.id.checkbox_read);
        click(a, R.id.relative_weixin_login);
        // No WeChat app is installed under Robolectric, so the button only shows a toast; the
        // responses below are injected instead.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertEquals("微信登录已取消", ShadowToast.getTextOfLatestToast());

        // A code that the server has not yet linked to an account leads to the bind-phone screen
        // rather than to a login.
        weChatAnswers(BaseResp.ErrCode.ERR_OK, "wx-code-1");
        idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        BindWeChatPhoneActivity b = next(a, BindWeChatPhoneActivity.class);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(text(d.getWindow().getDecorView()).contains("当前微信需要绑定您的手机号码"));
        // Dismisses the explanation dialog with its right-hand button.
        d.findViewById(R.id.btnRight).performClick();
        type(b, R.id.ed_phone_input, DEMO);
        // Scene 9 is the code for binding WeChat to a phone.
        type(b, R.id.ed_code_input, code(b, DEMO, 9));
        click(b, R.id.checkbox_read);
        click(b, R.id.tv_login_confirm);
        toast("绑定成功");
        assertEquals(MainActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
        assertEquals(DEMO, server.db().tokens.get(AppConfig.USER_TOKEN).mobile);
        // The bind stores the WeChat union id on the demo user, and the second sign-in below finds
        // the account through it.
        assertNotNull(server.db().userByMobile(DEMO).unionId);

        de.greenrobot.event.EventBus.getDefault().unregister(a); // the bind closed it; a device destroys it
        LoginActivity again = loginScreen();
        weChatAnswers(BaseResp.ErrCode.ERR_OK, "wx-code-1");
        // The same code now signs in directly: the screen finishes and no bind screen is started.
        idleUntil(again::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(again).getNextStartedActivity());
        assertLoggedInAs(DEMO);
    }

    @Test
    public void forgottenPasswordIsResetWithSmsCode() throws Exception {
        LoginActivity a = loginScreen();
        click(a, R.id.tv_forget_psd);
        ForgetPsdActivity f = next(a, ForgetPsdActivity.class);
        type(f, R.id.ed_phone_input, "13900009999");
        click(f, R.id.tv_get_code);
        // Reset codes are refused for numbers that have no account.
        toast("该手机号未注册");
        type(f, R.id.ed_phone_input, DEMO);
        // Scene 5 is the password-reset code, also used by the logged-in flow further down.
        type(f, R.id.ed_code, code(f, DEMO, 5));
        click(f, R.id.tv_next);
        // A correct code reveals the new-password step on the same screen.
        assertEquals(View.VISIBLE, f.findViewById(R.id.rl_set_new_psd).getVisibility());
        type(f, R.id.ed_psd1_input, "b7654321");
        type(f, R.id.ed_psd2_input, "b7654320");
        click(f, R.id.tv_finish);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(f, R.id.ed_psd2_input, "b7654321");
        click(f, R.id.tv_finish);
        toast("密码重置成功");
        assertTrue(f.isFinishing());
        // Both checks go through the login endpoint as a second client; only the new password
        // works.
        assertTrue(canLogin(DEMO, "b7654321"));
        assertFalse(canLogin(DEMO, "a123456"));
    }

    private UserSettingActivity settings() {
        loginDemoUser();
        // Saved so the password screen can show the masked number, which keeps the first three and
        // last four digits.
        prefs().edit().putString("user_info_phone_number", DEMO).commit();
        return Robolectric.buildActivity(UserSettingActivity.class).setup().get();
    }

    @Test
    public void setPasswordWhileLoggedIn() throws Exception {
        UserSettingActivity s = settings();
        click(s, R.id.rl_setting_psd);
        SettingPsdActivity p = next(s, SettingPsdActivity.class);
        assertEquals("已验证手机号码：138****0000", text(p.findViewById(R.id.tv_phone)).replace("|", ""));
        type(p, R.id.ed_code, code(p, DEMO, 5));
        type(p, R.id.ed_psd_input, "abcdefgh");
        click(p, R.id.tv_confirm);
        // A password of letters only is refused; the next one mixes letters and digits and is
        // accepted.
        assertEquals("密码由8~20个字母、数字组成", ShadowToast.getTextOfLatestToast());
        type(p, R.id.ed_psd_input, "c1234567");
        click(p, R.id.tv_confirm);
        toast("密码重置成功");
        assertTrue(canLogin(DEMO, "c1234567"));
    }

    @Test
    public void changeBoundPhoneAfterVerifyingOldOne() {
        // A second account, whose number must be refused as the new phone.
        stubserver.User other = server.db().newUser("13700003333");
        UserSettingActivity s = settings();
        click(s, R.id.rl_change_phone);
        ChangePhoneActivity c = next(s, ChangePhoneActivity.class);
        // Scene 3 verifies the current phone; scene 6 below is the code sent to the new number.
        type(c, R.id.ed_code, code(c, DEMO, 3));
        click(c, R.id.tv_confirm);
        idleUntil(() -> c.findViewById(R.id.linear_new_phone).getVisibility() == View.VISIBLE);
        type(c, R.id.ed_newphone_input, other.mobile);
        click(c, R.id.tv_get_code);
        toast("该手机号已被其他账号绑定");
        type(c, R.id.ed_newphone_input, "13700002222");
        type(c, R.id.ed_code, code(c, "13700002222", 6));
        click(c, R.id.tv_confirm);
        toast("已更换绑定手机号码");
        assertEquals("13700002222", server.db().users.get(1).mobile);
        assertEquals("13700002222", prefs().getString("user_info_phone_number", ""));
    }

    private LoginScanQrcodeActivity scan(String onlyId) {
        // The scan_result extra carries the onlyId, the way a scanner result reaches this screen.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), LoginScanQrcodeActivity.class).putExtra("scan_result", onlyId);
        return Robolectric.buildActivity(LoginScanQrcodeActivity.class, i).setup().get();
    }

    @Test
    public void qrLoginIsApprovedForTheWebClient() throws Exception {
        stubserver.User u = loginDemoUser();
        // The web side creates the QR session through the API before the app scans it.
        String onlyId = post("/app-api/member/auth/createScanOnlyId", "{}").getAsJsonObject("data").get("onlyId").getAsString();
        LoginScanQrcodeActivity q = scan(onlyId);
        // Scanning alone moves the session to status 1; the approval below moves it to 2.
        idleUntil(() -> server.db().qrSessions.get(onlyId).get("status").getAsInt() == 1);
        click(q, R.id.tv_login);
        assertEquals("请勾选平台协议", ShadowToast.getTextOfLatestToast());
        click(q, R.id.checkbox_read);
        click(q, R.id.tv_login);
        toast("登录成功");
        JsonObject s = server.db().qrSessions.get(onlyId);
        assertEquals(2, s.get("status").getAsInt());
        // The access token handed to the web session belongs to the same user object that is
        // logged in on the app.
        assertSame(u, server.db().tokens.get(s.get("accessToken").getAsString()));
    }

    @Test
    public void qrLoginRefusesExpiredOrOtherAccountsCode() throws Exception {
        loginDemoUser();
        String onlyId = post("/app-api/member/auth/createScanOnlyId", "{}").getAsJsonObject("data").get("onlyId").getAsString();
        // A foreign userId on the session makes the scan refuse it as already taken by another
        // account.
        server.db().qrSessions.get(onlyId).addProperty("userId", 99);
        scan(onlyId);
        toast("二维码已被其他账号扫描");
        // created 0 dates the session at the epoch, so it is long expired; approval is answered
        // with an expired-code dialog and the status stays 0.
        server.db().qrSessions.get(onlyId).addProperty("created", 0);
        LoginScanQrcodeActivity q = scan(onlyId);
        click(q, R.id.checkbox_read);
        click(q, R.id.tv_login);
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("当前二维码已失效"));
        assertEquals(0, server.db().qrSessions.get(onlyId).get("status").getAsInt());
    }

    private void logOut(UserSettingActivity s) {
        click(s, R.id.tv_logout);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnRight).performClick();
        toast("已退出登录");
        assertFalse(AppConfig.USER_LOGIN);
        // The defaults, true and null, are the opposite of the expected values, so the checks pass
        // only if logout actually writes false and an empty token.
        assertFalse(prefs().getBoolean("user_login", true));
        assertEquals("", prefs().getString("user_token", null));
        assertEquals(MainActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logOutEndsSessionOnServer() {
        UserSettingActivity s = settings();
        String token = AppConfig.USER_TOKEN;
        logOut(s);
        // Logging out must also delete the token on the server.
        assertNull(server.db().tokens.get(token));
    }

    @Test
    public void logOutWithLostLoginStillLogsOut() {
        UserSettingActivity s = settings();
        // The server no longer knows the token, yet logging out must still clear the login on the
        // device.
        server.db().tokens.clear();
        logOut(s);
    }

    @Test
    public void lostLoginShowsMineAsLoggedOut() {
        loginDemoUser();
        // Starting main with a token the server has dropped must make the app clear its login flag
        // and saved state without any user action.
        server.db().tokens.clear();
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> !AppConfig.USER_LOGIN);
        assertFalse(prefs().getBoolean("user_login", true));
        click(m, R.id.linear_mine);
        // The mine tab then shows the logged-out name.
        idleUntil(() -> text(m.findViewById(R.id.tv_user_name)).contains("未登录"));
    }
}
