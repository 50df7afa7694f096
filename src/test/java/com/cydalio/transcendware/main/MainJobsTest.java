/*
 * Drives MainActivity under Robolectric against the stub server held by AppTest's `server`, which
 * each test edits before starting the activity. One group of tests adds a version row so the
 * update dialog appears, then follows its cancel button, back key, permission request and the
 * install intent that ends the download. Other tests check which tab clicks swap the fragment in
 * frame_content and which start another activity, depending on login and on the enterprise auth
 * code the activity loads into AppConfig. The rest check the server settings copied into static
 * AppConfig fields and a single EventBus event. AppConfig fields are static and outlive each test,
 * so resetMain clears the two these tests rely on before every one.
 */
package com.cydalio.transcendware.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.AppTest;
import com.cydalio.transcendware.EventMessage;
import com.cydalio.transcendware.MyApplication;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.guide.CheckCodeActivity;
import com.cydalio.transcendware.login.LoginActivity;
import com.cydalio.transcendware.main.activity.MainActivity;
import com.cydalio.transcendware.mine.view.CompanyVipQuanyiActivity;
import com.cydalio.transcendware.mine.view.FragmentMine;
import com.cydalio.transcendware.order_period.view.FragmentCreatOrder;
import com.cydalio.transcendware.shopcar.view.FragmentShopCar;
import com.cydalio.transcendware.supplier.view.EnterpriseAuthActivity;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;

/** The app update and the tab shell of MainActivity: tab rules, loaded settings, the code-word event. */
public class MainJobsTest extends AppTest {

    /**
     * Runs before each test. USER_CONFIRM_UPDATE_APP stays true after an optional update is
     * declined and would hide the dialog from later tests; -1 is the code with no review status,
     * so a wait for 0 or 3 can only pass once the server's value has loaded.
     */
    @Before
    public void resetMain() {
        AppConfig.USER_CONFIRM_UPDATE_APP = false;
        AppConfig.USER_ENTERPRISE_AUTH_CODE = -1;
    }

    /**
     * Appends a version 2 row to the server's versions array: mandatory 1 gives the dialog with no
     * cancel button, 0 gives one that can be declined. The apk path's name is what the install
     * intent's data must end with.
     */
    private static void addVersion(int mandatory) {
        server.db().content.getAsJsonArray("versions").add(JsonParser.parseString("{\"appVersion\":2,\"isMandatory\":" + mandatory
                + ",\"appUrl\":\"/app/transcendware-2.apk\",\"versionDescription\":\"<p>修复已知问题</p>\"}"));
    }

    /**
     * Looks through every dialog Robolectric recorded as shown and matches only one still showing
     * that holds the tv_update view, so other dialogs are skipped and a dismissed update dialog
     * counts as absent.
     */
    private static Dialog updateDialogOrNull() {
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(R.id.tv_update) != null) return d;
        return null;
    }

    /**
     * The version check runs off the click path, so this idles the main looper until the dialog is
     * up before returning it.
     */
    private static Dialog updateDialog() {
        idleUntil(() -> updateDialogOrNull() != null);
        return updateDialogOrNull();
    }

    /**
     * getNextStartedActivity takes the intent off the queue, so a second call returns the
     * following start, or null when nothing more was started.
     */
    private static String started(MainActivity main) {
        Intent i = shadowOf(main).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    private static void click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        idleFor(300);
    }

    @Test
    public void mandatoryUpdateHidesCancelSwallowsBackAndInstallsDownload() {
        addVersion(1);
        MainActivity main = start(MainActivity.class, null);
        Dialog d = updateDialog();
        View root = d.getWindow().getDecorView();
        assertTrue(text(root).contains("修复已知问题"));
        assertEquals(View.GONE, root.findViewById(R.id.tv_cencel).getVisibility());
        // Both halves of the back key are sent, because a dialog handles back on key up after
        // tracking the key down; the dialog still showing afterwards proves a mandatory update
        // swallows back.
        d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(d.isShowing());
        root.findViewById(R.id.tv_update).performClick();
        // Tapping update asks for storage with request code 1001. The test grants the permission
        // and delivers the result to the activity itself; 0 in the grant array is
        // PERMISSION_GRANTED.
        assertEquals(1001, shadowOf(main).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.onRequestPermissionsResult(1001, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0});
        // peekNextStartedActivity leaves the intent queued, so the wait does not consume the
        // install intent read further down.
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null && Intent.ACTION_VIEW.equals(shadowOf(main).peekNextStartedActivity().getAction()));
        assertEquals("下载完成，正在安装", ShadowToast.getTextOfLatestToast());
        // The text helper ends each text piece with "|", so removing it leaves the bare title.
        assertEquals("正在下载 100%", text(root.findViewById(R.id.tv_title)).replace("|", ""));
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().endsWith("transcendware-2.apk"));
    }

    @Test
    public void optionalUpdateCanBeDeclinedForTheProcessAndSameVersionShowsNothing() {
        // With the server's default versions and no row added, no update dialog shows within a
        // second.
        start(MainActivity.class, null);
        idleFor(1000);
        assertNull(updateDialogOrNull());
        addVersion(0);
        start(MainActivity.class, null);
        Dialog d = updateDialog();
        View cancel = d.getWindow().getDecorView().findViewById(R.id.tv_cencel);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        // Declining sets the static flag, so the third start shows nothing even though version 2
        // is still on the server.
        cancel.performClick();
        assertFalse(d.isShowing());
        assertTrue(AppConfig.USER_CONFIRM_UPDATE_APP);
        start(MainActivity.class, null);
        idleFor(1000);
        assertNull(updateDialogOrNull());
    }

    @Test
    public void loadsTaxFreightPreviewBaseAndMemberDiscountFromServer() {
        // The second coefficient row is set to 9, which must come back as the tax code "9%".
        server.db().coefficients.get(1).getAsJsonObject().addProperty("coeValue", "9");
        loginDemoUser();
        start(MainActivity.class, null);
        // All four fields are checked in one wait, since they fill in as their responses arrive.
        // The freight setting must parse as a JSON array of 6 entries.
        idleUntil(() -> AppConfig.PRODUCT_TAX_CODE.equals("9%") && AppConfig.USER_DISCOUNT == 0.95
                && AppConfig.KKFILE_PREVIEW_URL.equals(server.db().base + "/preview/onlinePreview?url=")
                && JsonParser.parseString(AppConfig.TRANS_COST_JSON).getAsJsonArray().size() == 6);
        // At growth 9000 the discount must drop from 0.95 to 0.9, and it is read again on the next
        // start.
        server.db().userByMobile("13800000000").growthValue = 9000;
        start(MainActivity.class, null);
        idleUntil(() -> AppConfig.USER_DISCOUNT == 0.9);
    }

    @Test
    public void loggedOutCartAndOrderTabsAskForLoginOthersShow() {
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.linear_trolley);
        assertEquals(LoginActivity.class.getName(), started(main));
        click(main, R.id.linear_creat_order);
        assertEquals(LoginActivity.class.getName(), started(main));
        click(main, R.id.linear_mine);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_content) instanceof FragmentMine);
        assertTrue(text(main.findViewById(R.id.frame_content)).contains("未登录"));
        assertNull(started(main));
    }

    @Test
    public void orderTabFollowsCompanyAuthAndCartOpensWhenLoggedIn() {
        stubserver.User u = loginDemoUser();
        MainActivity main = start(MainActivity.class, null);
        idleUntil(() -> AppConfig.USER_ENTERPRISE_AUTH_CODE == 0);
        click(main, R.id.linear_creat_order);
        assertNull(started(main));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_content) instanceof FragmentCreatOrder);
        assertTrue(main.findViewById(R.id.tv_commit_order).isShown());
        assertFalse(main.findViewById(R.id.tv_commit_info).isShown());
        click(main, R.id.linear_trolley);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_content) instanceof FragmentShopCar);
        u.reviewStatus = "3";
        main = start(MainActivity.class, null);
        idleUntil(() -> AppConfig.USER_ENTERPRISE_AUTH_CODE == 3);
        click(main, R.id.linear_creat_order);
        assertEquals(EnterpriseAuthActivity.class.getName(), started(main));
        u.reviewStatus = null;
        main = start(MainActivity.class, null);
        idleUntil(() -> AppConfig.USER_ENTERPRISE_AUTH_CODE == -1);
        click(main, R.id.linear_creat_order);
        Intent quanyi = shadowOf(main).getNextStartedActivity();
        assertEquals(CompanyVipQuanyiActivity.class.getName(), quanyi.getComponent().getClassName());
        assertEquals(100, quanyi.getIntExtra("from_flag", 0));
    }

    @Test
    public void codeLoginLostEventOpensCodeWordScreenOnce() {
        MainActivity main = start(MainActivity.class, null);
        // hasJumped is static on MyApplication and must be false for the event to open the
        // code-word screen.
        MyApplication.hasJumped = false;
        EventBus.getDefault().post(new EventMessage("code_login_lost"));
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals(CheckCodeActivity.class.getName(), i.getComponent().getClassName());
        assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The second post starts nothing, so only one jump happens until hasJumped is cleared
        // again.
        EventBus.getDefault().post(new EventMessage("code_login_lost"));
        assertNull(started(main));
    }
}
