/*
 * Tests the Mine tab and the pages reached from it, under Robolectric against AppTest's stub
 * server. openMine starts MainActivity on the Mine tab. The image helpers write real PNG or JPEG
 * files to the cache dir, and pickAvatar hands one back as the result of the avatar picker's
 * ACTION_GET_CONTENT request. Each test edits the stub server's User fields or content arrays,
 * then checks the server state after an upload or task, or the "|"-joined text the activities
 * render.
 */
package com.cydalio.transcendware.mine;

import static com.cydalio.transcendware.order_period.ZqJobsTest.grantStorage;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.AppTest;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.custom.view.PhotoViewActivity;
import com.cydalio.transcendware.login.LoginActivity;
import com.cydalio.transcendware.main.activity.MainActivity;
import com.cydalio.transcendware.mine.view.*;
import com.cydalio.transcendware.order.payview.AboutActivity;
import com.cydalio.transcendware.supplier.view.EnterpriseAuthActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

import stubserver.User;

/** The Mine tab, membership pages, agreements, about, help and the image viewer. */
public class MineJobsTest extends AppTest {

    /**
     * When logged in it waits for the growth label, which shows once the profile has loaded;
     * logged out there is nothing to load, so it only idles 300 ms.
     */
    public static MainActivity openMine() {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.linear_mine).performClick();
        if (AppConfig.USER_LOGIN) idleUntil(() -> text(main.findViewById(R.id.frame_content)).contains("我的成长值"));
        else idleFor(300);
        return main;
    }

    /**
     * Clicks, idles, then takes the next started intent off the queue and returns its class name,
     * or null if the click started nothing.
     */
    private static String click(Activity a, int id) {
        a.findViewById(id).performClick();
        idleFor(200);
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /**
     * Writes the bytes to a cache-dir file of that name, replacing any earlier file with the same
     * name.
     */
    private static File file(String name, byte[] data) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) { out.write(data); }
        return f;
    }

    /** A real image as the gallery holds one, PNG or JPEG by its name; its random pixels make it large (past Luban's 100 KB from 400 px a side). */
    public static File image(String name, int side) throws Exception {
        Bitmap b = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        // The generator is seeded with the side, so a given size always yields the same pixels.
        // OR-ing 0xff000000 makes each pixel fully opaque, and random noise keeps the encoded file
        // large.
        b.setPixels(new java.util.Random(side).ints(side * side).map(p -> p | 0xff000000).toArray(), 0, side, 0, 0, side, side);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // Quality 90 only affects JPEG; PNG is lossless.
        b.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        return file(name, out.toByteArray());
    }

    /** Size and type of an image the server holds, as the app's decoder reads them. */
    public static String decoded(byte[] image) {
        // inJustDecodeBounds reads only the header, filling width, height and MIME type without
        // decoding pixels, e.g. "1000x1000 image/jpeg".
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(image, 0, image.length, o);
        return o.outWidth + "x" + o.outHeight + " " + o.outMimeType;
    }

    /**
     * The photo click must start an ACTION_GET_CONTENT request for a result; the test answers it
     * with RESULT_OK and a file Uri, as a gallery pick would.
     */
    private static void pickAvatar(MainActivity main, File f) {
        main.findViewById(R.id.img_user_photo).performClick();
        ShadowActivity.IntentForResult req = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, req.intent.getAction());
        shadowOf(main).receiveResult(req.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    /**
     * findViewHolderForAdapterPosition returns only holders already laid out, so pos must be on
     * screen.
     */
    private static void itemClick(RecyclerView rv, int pos, int id) {
        rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(id).performClick();
        idleFor(200);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void changeAvatarUploadsPickedImageAndSavesItOnProfile() throws Exception {
        User u = loginDemoUser();
        grantStorage();
        MainActivity main = openMine();
        File png = image("me.png", 60);
        pickAvatar(main, png);
        idleUntil(() -> u.avatar.startsWith(server.db().base + "/files/member-avatar-"));
        // The 60 px PNG reaches the server byte for byte unchanged.
        assertArrayEquals(java.nio.file.Files.readAllBytes(png.toPath()), new URL(u.avatar).openStream().readAllBytes());
        String first = u.avatar;
        File jpg = image("me.jpg", 1000);
        pickAvatar(main, jpg);
        idleUntil(() -> !u.avatar.equals(first));
        byte[] got = new URL(u.avatar).openStream().readAllBytes();
        // The 1000 px JPEG is recompressed before upload: smaller than the picked file, yet still
        // 1000x1000 JPEG.
        assertTrue(got.length < jpg.length());
        assertEquals("1000x1000 image/jpeg", decoded(got));
    }

    @Test
    public void avatarOverFiveMegabytesOrOfWrongTypeIsRefused() throws Exception {
        User u = loginDemoUser();
        grantStorage();
        MainActivity main = openMine();
        // The .gif is refused on its type. The idle that follows lets that toast settle before the
        // next pick replaces it.
        pickAvatar(main, file("a.gif", new byte[2000]));
        idleUntil(() -> "文件格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        idleFor(200);
        // 6 << 20 is 6,291,456 bytes, past the 5 MB limit, so this one is refused on size; the
        // avatar stays empty, showing nothing was uploaded.
        pickAvatar(main, file("big.pdf", new byte[6 << 20]));
        idleUntil(() -> "文件大小超出5M".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", u.avatar);
    }

    @Test
    public void mineTabShowsAccountSummaryFromServer() {
        User u = loginDemoUser();
        u.tasksDone.add(6);
        MainActivity main = openMine();
        String t = text(main.findViewById(R.id.frame_content));
        // The assertion message is the whole text, so a failure shows what was rendered.
        assertTrue(t, t.contains(u.companyName + "|认证成功|") && t.contains("我的成长值\n1200|我的积分\n360|我的优惠券\n0张") && t.contains("当前版本 1.0"));
        // With a delta argument this compares as doubles.
        assertEquals(0, AppConfig.USER_ENTERPRISE_AUTH_CODE, 0);
        u.reviewStatus = "3";
        u.growthValue = 1500;
        // Leaving the tab and returning reloads the summary, so the changed review status and
        // growth appear.
        main.findViewById(R.id.linear_index).performClick();
        idleFor(200);
        main.findViewById(R.id.linear_mine).performClick();
        idleUntil(() -> text(main.findViewById(R.id.frame_content)).contains("13800000000|审核中|我的成长值\n1500"));
    }

    @Test
    public void loggedOutMineEntriesAskForLoginExceptHelpCenter() {
        MainActivity main = openMine();
        assertTrue(text(main.findViewById(R.id.frame_content)).contains("未登录"));
        // Each of these six entries starts LoginActivity when logged out; the help center is
        // checked separately because it opens without login.
        for (int id : new int[]{R.id.img_user_photo, R.id.rl_vip_privilege, R.id.rl_company_review, R.id.relative_quanbu, R.id.tv_all_orders, R.id.rl_address})
            assertEquals(LoginActivity.class.getName(), click(main, id));
        assertEquals(HelpCenterActivity.class.getName(), click(main, R.id.rl_help_center));
    }

    @Test
    public void companyAuthEntryOpensMembershipPageThenAuthForm() {
        User u = loginDemoUser();
        u.reviewStatus = null;
        MainActivity main = openMine();
        main.findViewById(R.id.rl_company_review).performClick();
        Intent i = shadowOf(main).getNextStartedActivity();
        // Opened from Mine, the membership page gets from_flag 200 and starts on the benefits
        // view, whose commit button opens the auth form and finishes the page.
        assertEquals(200, i.getIntExtra("from_flag", 0));
        CompanyVipQuanyiActivity q = start(CompanyVipQuanyiActivity.class, i);
        assertTrue(text(q.getWindow().getDecorView()).startsWith("成为企业会员|企业会员权益|"));
        assertEquals(EnterpriseAuthActivity.class.getName(), click(q, R.id.tv_commit));
        assertTrue(q.isFinishing());
        CompanyVipQuanyiActivity fromOrderTab = start(CompanyVipQuanyiActivity.class, new Intent().putExtra("from_flag", 100));
        // With from_flag 100, which the order tab sends, the scroll view is hidden and the submit
        // view shows until tv_goto_apply switches back.
        assertEquals(View.GONE, fromOrderTab.findViewById(R.id.scollview).getVisibility());
        assertTrue(text(fromOrderTab.getWindow().getDecorView()).startsWith("提交资料|"));
        fromOrderTab.findViewById(R.id.tv_goto_apply).performClick();
        assertTrue(text(fromOrderTab.getWindow().getDecorView()).startsWith("成为企业会员|企业会员权益|"));
        u.reviewStatus = "1";
        main = openMine();
        // Once review status "1" loads as code 1, the Mine entry goes straight to the auth form
        // instead.
        idleUntil(() -> AppConfig.USER_ENTERPRISE_AUTH_CODE == 1);
        assertEquals(EnterpriseAuthActivity.class.getName(), click(main, R.id.rl_company_review));
    }

    @Test
    public void vipPageShowsLevelFromGrowthAndTasksFromServer() {
        User u = loginDemoUser();
        MainActivity main = openMine();
        main.findViewById(R.id.rl_vip_privilege).performClick();
        MemberVipPrivilegeActivity a = start(MemberVipPrivilegeActivity.class, shadowOf(main).getNextStartedActivity());
        RecyclerView tasks = a.findViewById(R.id.rv_task);
        // The wait needs both all seven task rows and the level text, since they come from
        // separate data.
        idleUntil(() -> tasks.getAdapter() != null && tasks.getChildCount() == 7 && text(a.getWindow().getDecorView()).contains("黄金会员|"));
        String t = text(a.getWindow().getDecorView());
        // The demo user's growth is 1200 (see the Mine summary test), so the gap to the next level
        // is 3000 - 1200 = 1800.
        assertTrue(t, t.contains("黄金会员|" + u.growthValue + "|成长记录|距铂金会员还差" + (3000 - u.growthValue) + "成长值") && t.contains("专属客服") && t.contains("积分商城"));
        for (int p = 0; p < 7; p++)
            assertEquals(u.tasksDone.contains(p + 1) ? "已完成" : "未完成", text(tasks.getChildAt(p).findViewById(R.id.tv_task_status)).replace("|", ""));
        itemClick(tasks, 0, R.id.linear_item);
        assertEquals("请移至电脑端商城操作", ShadowToast.getTextOfLatestToast());
        // The seventh task opens the help center flagged from_vip_task, which is what completes
        // that task there.
        itemClick(tasks, 6, R.id.linear_item);
        Intent help = shadowOf(a).getNextStartedActivity();
        assertEquals(HelpCenterActivity.class.getName(), help.getComponent().getClassName());
        assertTrue(help.getBooleanExtra("from_vip_task", false));
        u.growthValue = 9000;
        MemberVipPrivilegeActivity top = start(MemberVipPrivilegeActivity.class, null);
        // At growth 9000 the page shows the top level and no gap.
        idleUntil(() -> text(top.getWindow().getDecorView()).contains("钻石会员|9000|成长记录|当前已是最高等级"));
    }

    @Test
    public void growthLogListsServerRecords() {
        User u = loginDemoUser();
        MemberVipGrowthLogActivity a = start(MemberVipGrowthLogActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.rv_list);
        // Both the item count matching the server log and at least one child are needed before the
        // rows can be read.
        idleUntil(() -> rv.getAdapter().getItemCount() == u.growthLog.size() && rv.getChildCount() > 0);
        assertTrue(text(rv).contains("订单完成奖励|") && text(rv).contains("|+950|"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.lay_no_more).getVisibility());
    }

    @Test
    public void agreementsListBothKindsAndOpenOne() {
        server.db().content.getAsJsonArray("agreements").get(1).getAsJsonObject().addProperty("name", "隐私保护政策");
        AgreementListActivity list = start(AgreementListActivity.class, null);
        RecyclerView rv = list.findViewById(R.id.rv_agreemen_list);
        // Each poll also moves the main looper clock on by 150 ms, so work posted with a delay
        // runs before the two rows are counted.
        idleUntil(() -> { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(150)); return rv.getChildCount() == 2; });
        assertEquals("《用户服务协议》|《隐私保护政策》|", text(rv));
        rv.getChildAt(1).performClick();
        // Tapping the second row passes that agreement to the detail page, which titles itself
        // with the renamed name.
        AgreementDetailActivity d = start(AgreementDetailActivity.class, shadowOf(list).getNextStartedActivity());
        String t = text(d.getWindow().getDecorView());
        assertTrue(t, t.startsWith("隐私保护政策|") && t.contains("我们重视您的个人信息保护"));
    }

    @Test
    public void aboutPageFromSettings() {
        UserSettingActivity s = start(UserSettingActivity.class, null);
        assertEquals(AboutActivity.class.getName(), click(s, R.id.rl_about));
        AboutActivity a = start(AboutActivity.class, null);
        assertEquals("关于我们|采购商城|", text(a.getWindow().getDecorView()));
    }

    @Test
    public void helpCenterShowsTreeAndCompletesVipTaskOnce() {
        User u = loginDemoUser();
        int growth = u.growthValue;
        HelpCenterActivity h = start(HelpCenterActivity.class, new Intent().putExtra("from_vip_task", true));
        RecyclerView rv = h.findViewById(R.id.rv_help_list);
        // The adapter holds one item per entry in the server's help array, with headings and
        // questions in a single list.
        idleUntil(() -> rv.getAdapter().getItemCount() == server.db().content.getAsJsonArray("help").size());
        assertTrue(text(rv).startsWith("新手指南|如何注册登录|如何下单|支付与发票|支持哪些支付方式|"));
        assertTrue(u.tasksDone.contains(7));
        // Opening with from_vip_task completes task 7 and adds 20 growth; the second opening
        // leaves growth unchanged, so the reward is paid once.
        assertEquals(growth + 20, u.growthValue);
        start(HelpCenterActivity.class, new Intent().putExtra("from_vip_task", true));
        idleFor(500);
        assertEquals(growth + 20, u.growthValue);
    }

    @Test
    public void photoViewerOpensPreviewedImageAndPagesThroughList() {
        MainActivity main = start(MainActivity.class, null);
        // This call with "JPG" and "x" starts nothing, while a png with a server photo URL opens
        // the viewer on a single image.
        main.previewFiles("JPG", "x");
        assertNull(shadowOf(main).getNextStartedActivity());
        String url = server.db().photo("p1");
        main.previewFiles("png", url);
        PhotoViewActivity one = start(PhotoViewActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("1/1|", text(one.findViewById(R.id.tv_index)));
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(server.db().photo("p2"), url, server.db().photo("p3")));
        PhotoViewActivity many = start(PhotoViewActivity.class, new Intent().putExtra("img_urls", urls).putExtra("img_url", url).putExtra("img_item", 0));
        // The index shows 2/3 although img_item is 0, because img_url is second in the list.
        assertEquals("2/3|", text(many.findViewById(R.id.tv_index)));
        ViewPager pager = many.findViewById(R.id.view_pager);
        pager.setCurrentItem(2, false);
        assertEquals("3/3|", text(many.findViewById(R.id.tv_index)));
        // Tapping a page closes the viewer.
        pager.getChildAt(0).performClick();
        assertTrue(many.isFinishing());
    }
}
