/*
 * Robolectric tests of periodic (账期) orders: the quick-order form on the create-order tab, the
 * attachment screen, the periodic order list and detail, and the goods, contract, payment and
 * address actions. Each is checked against the stub server's records through ZqState. Tests take
 * the same path as a user: open a screen, drive pickers and dialogs through Robolectric shadows,
 * and build each next activity from the intent the previous one started. until advances the main
 * looper's clock while it waits, so delayed posts such as upload chains finish. The random file
 * contents depend only on the size asked for, so a file can be rebuilt later and compared byte for
 * byte with the server's copy.
 */
package com.cydalio.transcendware.order_period;

import static com.cydalio.transcendware.mine.MineJobsTest.openMine;
import static com.cydalio.transcendware.address.AddressJobsTest.click;
import static com.cydalio.transcendware.address.AddressJobsTest.row;
import static com.cydalio.transcendware.address.AddressJobsTest.tick;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.AppTest;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.entity.UserUploadFileEntity;
import com.cydalio.transcendware.main.activity.MainActivity;
import com.cydalio.transcendware.order_period.ordercenter.ZQ_OrderDetailActivity;
import com.cydalio.transcendware.order_period.ordercenter.ZQ_OrderManageActivity;
import com.cydalio.transcendware.order_period.view.CommitInfoResultActivity;
import com.cydalio.transcendware.order_period.view.OrderAttachManageActivity;
import com.cydalio.transcendware.order_period.view.ZQ_CreatOrderActivity;
import com.cydalio.transcendware.webview.ContractWebActivity;
import com.cydalio.transcendware.webview.PDFWebActivity;
import com.google.gson.JsonObject;
import com.z.fileselectorlib.FileSelectorSettings;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubserver.User;
import stubserver.ZqState;

/** Periodic (账期) orders from the create-order tab, their list, detail, goods, contract, payments and actions. */
public class ZqJobsTest extends AppTest {

    public static File file(String name, int size) throws Exception {
        // The file sits in the app's cache directory, and any file of the same name there is
        // overwritten.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        byte[] b = new byte[size];
        // Seeding Random with the size makes the content depend only on size. file("清单.png", 2000)
        // therefore gives the same bytes each time, which lets the test at 721 compare a rebuilt
        // file with the upload.
        new java.util.Random(size).nextBytes(b);
        try (FileOutputStream out = new FileOutputStream(f)) { out.write(b); }
        return f;
    }

    /** Like idleUntil, but the main looper's clock moves on too, so delayed posts (upload chains, debounces) run. */
    public static void until(java.util.function.BooleanSupplier condition) {
        // The limit is 15 seconds of wall clock. Each round moves the looper 20 ms and then sleeps
        // 10 ms, which leaves background threads time to answer.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            tick(20);
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        // The condition is checked once more after the loop, so a timeout fails here instead of
        // returning quietly.
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    public static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Answers the picker the host just started with the given files. */
    public static void pick(Activity host, File... files) {
        // A for-result start is taken from the for-result queue, which also carries the request
        // code that receiveResult needs.
        ShadowActivity.IntentForResult req = shadowOf(host).getNextStartedActivityForResult();
        // The same start is also taken from the plain queue, so a later next or
        // getNextStartedActivity does not get the picker intent.
        shadowOf(host).getNextStartedActivity();
        // The first file always goes in the data URI. ClipData is added only for two or more
        // files, with the first file again as its first item.
        Intent data = new Intent().setData(Uri.fromFile(files[0]));
        if (files.length > 1) {
            android.content.ClipData clip = android.content.ClipData.newRawUri("", Uri.fromFile(files[0]));
            for (int k = 1; k < files.length; k++) clip.addItem(new android.content.ClipData.Item(Uri.fromFile(files[k])));
            data.setClipData(clip);
        }
        // Sending the result back with the original request intent routes it to the host's
        // onActivityResult as RESULT_OK.
        shadowOf(host).receiveResult(req.intent, Activity.RESULT_OK, data);
    }

    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent i = shadowOf(from).getNextStartedActivity();
        // The intent's text is the failure message, and a missing component is reported as "null".
        assertEquals(i.toString(), cls.getName(), String.valueOf(i.getComponent() == null ? null : i.getComponent().getClassName()));
        // setup runs create, start and resume on the activity built from the intent.
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    public static void dialogClick(int id) {
        // The tick lets the dialog lay out; idleFor then runs what the click posted.
        tick(50);
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idleFor(100);
    }

    public static String str(Activity a, int id) {
        // The cast is to TextView, so this reads a label or an EditText alike.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static MainActivity createOrderTab() {
        MainActivity main = start(MainActivity.class, null);
        // The enterprise auth code is polled with until, so the tab is only opened once it reads
        // 0.
        until(() -> AppConfig.USER_ENTERPRISE_AUTH_CODE == 0);
        click(main, R.id.linear_creat_order);
        idleFor(200);
        return main;
    }

    /** Opens the attachment screen from the create-order tab and brings back one product list file. */
    static void attachProductList(MainActivity main) throws Exception {
        click(main, R.id.img_upload_order_list);
        // The upload button starts the attachment screen for a result, and that request is used to
        // build it.
        ShadowActivity.IntentForResult req = shadowOf(main).getNextStartedActivityForResult();
        OrderAttachManageActivity attach = Robolectric.buildActivity(OrderAttachManageActivity.class, req.intent).setup().get();
        // attach finishes the attachment screen and returns its result intent, and that intent
        // goes back to main as RESULT_OK.
        shadowOf(main).receiveResult(req.intent, Activity.RESULT_OK, attach(attach, file("清单.png", 2000)));
    }

    /** Adds the given files on the attachment screen through the photo picker and leaves with 完成. */
    static Intent attach(OrderAttachManageActivity a, File... files) {
        // On this screen tv_commit_order opens the add-file dialog, and img_add_photo in it starts
        // the photo picker.
        click(a, R.id.tv_commit_order);
        dialogClick(R.id.img_add_photo);
        pick(a, files);
        // The wait is for the last file's name, since uploads run in order.
        until(() -> text(a.findViewById(R.id.ry_file_list)).contains(files[files.length - 1].getName()));
        click(a, R.id.img_back);
        // Leaving asks for confirmation, and btnRight confirms and finishes the screen with its
        // result set.
        dialogClick(R.id.btnRight);
        assertTrue(a.isFinishing());
        return shadowOf(a).getResultIntent();
    }

    @Test
    public void quickPeriodicOrderWithLicenceAndProductListFromCreateOrderTab() throws Exception {
        User u = loginDemoUser();
        grantStorage();
        MainActivity main = createOrderTab();
        assertEquals("快速下单", str(main, R.id.tv_title));

        File licence = file("licence.png", 3000);
        click(main, R.id.img_upload_file);
        pick(main, licence);
        until(() -> main.findViewById(R.id.img_file).getVisibility() == View.VISIBLE);
        ((TextView) main.findViewById(R.id.ed_pro_name)).setText("光明新区厂房");
        ((TextView) main.findViewById(R.id.ed_contract_name_order)).setText("王磊");
        ((TextView) main.findViewById(R.id.ed_phone_value)).setText("1392222333");
        click(main, R.id.tv_commit_order);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((TextView) main.findViewById(R.id.ed_phone_value)).setText("13922223333");
        click(main, R.id.tv_commit_order);
        assertEquals("请选择到货时间", ShadowToast.getTextOfLatestToast());
        click(main, R.id.tv_arrived_time_value);
        // The date dialog's positive button accepts the date it opened with.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        click(main, R.id.tv_commit_order);
        assertEquals("请上传商品清单", ShadowToast.getTextOfLatestToast());

        attachProductList(main);
        assertEquals("1个附件", str(main, R.id.tv_order_upload_count));

        click(main, R.id.tv_commit_order);
        ZQ_CreatOrderActivity confirm = next(main, ZQ_CreatOrderActivity.class);
        until(() -> str(confirm, R.id.tv_address_name_phone).equals("张建国 13800000000"));
        // The count is read just before submitting, so the new record can be told apart from the
        // seeded ones.
        int before = ZqState.bcOrders(server.db()).size();
        click(confirm, R.id.tv_commit_order);
        until(confirm::isFinishing);
        assertEquals("订单提交成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> bc = ZqState.bcOrders(server.db());
        assertEquals(before + 1, bc.size());
        // The new record is the last one in the list.
        JsonObject o = bc.get(bc.size() - 1);
        assertEquals("光明新区厂房", o.get("projectName").getAsString());
        assertEquals(0, o.get("status").getAsInt());
        assertEquals("清单.png", o.getAsJsonArray("productFiles").get(0).getAsJsonObject().get("fileName").getAsString());
        // file is called again with the same name and size to rebuild the same bytes, which are
        // compared with what the server stored.
        assertArrayEquals(java.nio.file.Files.readAllBytes(file("清单.png", 2000).toPath()),
                ZqState.file(server.db(), o.getAsJsonArray("productFiles").get(0).getAsJsonObject().get("fileUrl").getAsString()));

        ((TextView) main.findViewById(R.id.ed_company_name)).setText(u.companyName);
        ((TextView) main.findViewById(R.id.ed_code_value)).setText(u.creditCode);
        click(main, R.id.tv_commit_info);
        CommitInfoResultActivity result = nextAfter(main, CommitInfoResultActivity.class);
        // The company information with the demo user's company name and credit code gives the
        // failure title.
        assertEquals("资料提交失败", str(result, R.id.tv_result_title));
    }

    @Test
    public void quickPeriodicOrderWithoutALicencePhotoCarriesTheCompanyShown() throws Exception {
        User u = loginDemoUser();
        grantStorage();
        MainActivity main = createOrderTab();
        // The order's company field is filled in from the logged-in user.
        assertEquals(u.companyName, str(main, R.id.ed_company_name_order));
        ((TextView) main.findViewById(R.id.ed_pro_name)).setText("光明新区厂房");
        ((TextView) main.findViewById(R.id.ed_contract_name_order)).setText("王磊");
        ((TextView) main.findViewById(R.id.ed_phone_value)).setText("13922223333");
        click(main, R.id.tv_arrived_time_value);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        attachProductList(main);
        click(main, R.id.tv_commit_order);
        assertEquals(u.companyName, str(next(main, ZQ_CreatOrderActivity.class), R.id.tv_company_name));
    }

    /** Waits for the download toast and checks the app's Download folder holds the server's template file. */
    public static void downloaded(String name) throws Exception {
        // The toast is the only sign that the download finished, so the test waits on its text.
        until(() -> "成功下载至Download文件目录中".equals(ShadowToast.getTextOfLatestToast()));
        File got = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), name);
        // The saved file must equal the template file in the stub server's directory.
        assertArrayEquals(java.nio.file.Files.readAllBytes(new File(server.db().dir, name).toPath()), java.nio.file.Files.readAllBytes(got.toPath()));
        // The reset makes a second call wait for a new toast instead of matching this one.
        ShadowToast.reset();
    }

    @Test
    public void productListTemplateDownloadsFromCreateOrderTabAndAttachmentScreen() throws Exception {
        loginDemoUser();
        grantStorage();
        MainActivity main = createOrderTab();
        click(main, R.id.tv_down_template);
        dialogClick(R.id.btnRight);
        downloaded("template.xls");
        // The attachment screen is started on its own, with an empty intent, to check its template
        // download too.
        OrderAttachManageActivity a = start(OrderAttachManageActivity.class, new Intent());
        click(a, R.id.tv_down_template);
        dialogClick(R.id.btnRight);
        downloaded("template.xls");
    }

    static void selectFiles(OrderAttachManageActivity a, int max, File... files) {
        click(a, R.id.tv_commit_order);
        dialogClick(R.id.img_add_file);
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        // The selector's "max" extra must say how many more files are allowed.
        assertEquals(max, req.intent.getIntExtra("max", 0));
        ArrayList<String> paths = new ArrayList<>();
        for (File f : files) paths.add(f.getPath());
        // The selector's result uses its own BACK_WITH_SELECTIONS code and a list of paths, not
        // URIs.
        shadowOf(a).receiveResult(req.intent, FileSelectorSettings.BACK_WITH_SELECTIONS,
                new Intent().putStringArrayListExtra(FileSelectorSettings.FILE_PATH_LIST_REQUEST, paths));
    }

    @Test
    public void productListAttachmentsAreCheckedLimitedToTwentyAndDeletable() throws Exception {
        loginDemoUser();
        grantStorage();
        // An external directory is added and the manage-external-storage operation allowed for
        // this app, so the attachment screen can read the selected paths.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setPackagesForUid(android.os.Process.myUid(), pkg);
        RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                android.os.Process.myUid(), pkg, AppOpsManager.MODE_ALLOWED);
        // Seventeen held entries leave room for three more, which is why the selector is asked for
        // max 3.
        ArrayList<UserUploadFileEntity> held = new ArrayList<>();
        for (int k = 0; k < 17; k++) {
            UserUploadFileEntity e = new UserUploadFileEntity();
            e.setFileName("清单" + k + ".pdf");
            held.add(e);
        }
        OrderAttachManageActivity a = start(OrderAttachManageActivity.class, new Intent().putExtra("file_list", held));
        click(a, R.id.tv_commit_order);
        dialogClick(R.id.img_add_photo);
        // Invalid image data is not allowed, so the random bytes do not decode as a picture.
        org.robolectric.shadows.ShadowBitmapFactory.setAllowInvalidImageData(false);
        // 6 << 20 is 6,291,456 bytes, over the 5M limit the toast names.
        pick(a, file("big.png", 6 << 20));
        until(() -> "文件大小超出5M".equals(ShadowToast.getTextOfLatestToast()));

        File pdf = file("报价.pdf", 1500);
        // One file in an unsupported format makes the whole selection be refused.
        selectFiles(a, 3, pdf, file("setup.exe", 10));
        assertEquals("所选文件中有不支持的格式", ShadowToast.getTextOfLatestToast());
        // The PDF and the spreadsheet are accepted, which brings the count to 19.
        selectFiles(a, 3, pdf, file("材料.xlsx", 900));
        RecyclerView rv = a.findViewById(R.id.ry_file_list);
        until(() -> text(rv).contains("材料.xlsx"));
        click(a, R.id.tv_commit_order);
        dialogClick(R.id.img_add_photo);
        pick(a, file("现场.png", 800));
        // The photo brings the count to 20.
        until(() -> rv.getAdapter().getItemCount() == 20 && text(rv).contains("现场.png"));
        click(a, R.id.tv_commit_order);
        // At 20 attachments the add button refuses with a toast.
        assertEquals("最多上传20个附件", ShadowToast.getTextOfLatestToast());

        // Deleting row 0 leaves 19. The held entries 1 to 16 move to indices 0 to 15, so the PDF
        // is at index 16.
        row(rv, 0, R.id.img_delete).performClick();
        a.findViewById(R.id.img_back).performClick();
        dialogClick(R.id.btnRight);
        // The result carries the list under "file_list_count", even though the screen was opened
        // with "file_list".
        List<UserUploadFileEntity> back = (List<UserUploadFileEntity>) shadowOf(a).getResultIntent().getSerializableExtra("file_list_count");
        assertEquals(19, back.size());
        assertEquals("报价.pdf", back.get(16).getFileName());
        assertArrayEquals(java.nio.file.Files.readAllBytes(pdf.toPath()), ZqState.file(server.db(), back.get(16).getFileUrl()));
    }

    static ZQ_OrderManageActivity fromMine(int row) {
        MainActivity main = openMine();
        click(main, row);
        ZQ_OrderManageActivity m = next(main, ZQ_OrderManageActivity.class);
        // The tab counts arrive separately, so the screen counts as ready once its first tab shows
        // a "(n)".
        until(() -> str(m, R.id.tv_chulizhong).contains("("));
        return m;
    }

    @Test
    public void browsePeriodicOrdersByTabAndOrderNumber() {
        loginDemoUser();
        ZQ_OrderManageActivity m = fromMine(R.id.rl_zq_daiqueren);
        RecyclerView rv = m.findViewById(R.id.rv_datas);
        until(() -> text(rv).contains("DD20240616094012102"));
        // The 待确认 entry opens the screen on that tab alone.
        assertTrue(text(rv), text(rv).contains("待确认") && !text(rv).contains("处理中"));
        // Every one of the six status tabs has one order.
        assertEquals("处理中(1)|待确认(1)|未发货(1)|部分发货(1)|待收货(1)|结算中(1)", str(m, R.id.tv_chulizhong) + "|" + str(m, R.id.tv_daiqueren) + "|"
                + str(m, R.id.tv_weifahuo) + "|" + str(m, R.id.tv_bufenfahuo) + "|" + str(m, R.id.tv_daishouhuo) + "|" + str(m, R.id.tv_jiesuanzhong));

        click(m, R.id.tv_all);
        // The 全部 tab has all eight seeded periodic orders.
        until(() -> rv.getAdapter().getItemCount() == 8);
        ((TextView) m.findViewById(R.id.et_search)).setText("DD20240520101820106");
        click(m, R.id.tv_search);
        // Searching a full order number leaves only that order, which is 结算中.
        until(() -> rv.getAdapter().getItemCount() == 1 && text(rv).contains("结算中"));
    }

    /** Opens the detail of an order from the 全部 list through its row's 订单详情. */
    static ZQ_OrderDetailActivity detail(String orderNo) {
        ZQ_OrderManageActivity m = fromMine(R.id.tv_all_orders);
        RecyclerView rv = m.findViewById(R.id.rv_datas);
        until(() -> rv.getAdapter().getItemCount() > 0);
        int pos = 0;
        while (!((TextView) row(rv, pos, R.id.tv_order_number)).getText().toString().endsWith(orderNo)) pos++;
        row(rv, pos, R.id.tv_order_detail).performClick();
        ZQ_OrderDetailActivity d = next(m, ZQ_OrderDetailActivity.class);
        // The detail loads in the background, so the test waits for the order number to show.
        until(() -> str(d, R.id.tv_order_number_value_online).equals(orderNo));
        return d;
    }

    @Test
    public void periodicOrderDetailShowsOrderAndRefusesInvoiceWhenCancelled() {
        loginDemoUser();
        ZQ_OrderDetailActivity d = detail("DD20240520101820106");
        until(() -> text(d.getWindow().getDecorView()).contains("弱电材料清单.pdf") && text(d.getWindow().getDecorView()).contains("南山区"));
        String t = text(d.getWindow().getDecorView());
        assertTrue(t, t.startsWith("结算中|") && t.contains("|张建国  13800000000|广东省深圳市南山区科技园南路18号华通大厦6楼|") && t.contains("|商品数量|50|")
                && t.contains("|订单编号|DD20240520101820106|复制|") && t.contains("|支付方式|账期支付|") && t.contains("|结算单|查看合同|") && !t.contains("取消") && !t.contains("确认收货"));
        ZQ_OrderDetailActivity c = detail("DD20240601160027108");
        // A cancelled order shows its cancel reason in parentheses after its status.
        assertTrue(text(c.getWindow().getDecorView()).startsWith("已取消|(项目延期)|"));
        click(c, R.id.tv_invoice_ctrl);
        assertEquals("已取消的订单无法开票", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmDispatchedGoodsListFromOrderDetail() {
        loginDemoUser();
        // This marks catalogue product 7 as listingState 1, and tapping the second goods line then
        // gives the unlisted toast.
        server.db().products.get(7).addProperty("listingState", 1);
        ZQ_OrderDetailActivity d = detail("DD20240616094012102");
        assertEquals("待确认", str(d, R.id.tv_title));
        click(d, R.id.tv_goods_list);
        until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rv_goods_list) != null);
        Dialog goods = ShadowDialog.getLatestDialog();
        RecyclerView rv = goods.findViewById(R.id.rv_goods_list);
        tick(50);
        assertTrue(text(rv), text(rv).contains("x 20"));
        // Scrolling binds the second goods row, which may not have been laid out before.
        rv.scrollToPosition(1);
        tick(50);
        assertTrue(text(rv), text(rv).contains("x 10"));
        // The total count is 20 + 10 = 30.
        assertEquals("30", ((TextView) goods.findViewById(R.id.tv_total_count_value)).getText().toString());
        row(rv, 1, R.id.linear_info).performClick();
        assertEquals("该商品已下架", ShadowToast.getTextOfLatestToast());
        goods.findViewById(R.id.tv_confirm_order).performClick();
        // Confirming the goods list asks again, and btnRight accepts.
        dialogClick(R.id.btnRight);
        until(() -> str(d, R.id.tv_title).equals("未发货"));
        // The test treats ZqState record 1 as this order. Status 1 with isMatchingGoods 1 is what
        // the server stores after the goods are confirmed.
        JsonObject o = ZqState.bcOrders(server.db()).get(1);
        assertEquals(1, o.get("status").getAsInt());
        assertEquals(1, o.get("isMatchingGoods").getAsInt());
    }

    public static String get(String url) throws Exception {
        // The whole body is read as UTF-8, and try-with-resources closes the stream.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) { return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8); }
    }

    @Test
    public void signPeriodOrderContractOnItsPageThenViewTheSignedOne() throws Exception {
        loginDemoUser();
        ZQ_OrderDetailActivity d = detail("DD20240612111520103");
        assertEquals("签署中", str(d, R.id.tv_contract));
        click(d, R.id.tv_contract);
        // The contract page opens after a request, so nextAfter waits for it.
        ContractWebActivity web = nextAfter(d, ContractWebActivity.class);
        assertEquals("合同签订", str(web, R.id.tv_title));
        // The shadow gives the URL the WebView last loaded, which is the stub server's contract
        // page.
        String page = shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(page, page.startsWith(server.db().base + "/contract/page/HT") && get(page).contains("DD20240612111520103"));
        // Requesting page + "/sign" on the stub server signs the contract, and the answer contains
        // 已签署.
        assertTrue(get(page + "/sign").contains("已签署"));

        // Opening the detail again shows the signed state, and the contract now opens as a PDF.
        ZQ_OrderDetailActivity again = detail("DD20240612111520103");
        assertEquals("查看合同", str(again, R.id.tv_contract));
        click(again, R.id.tv_contract);
        PDFWebActivity pdf = next(again, PDFWebActivity.class);
        String url = pdf.getIntent().getStringExtra("file_url");
        assertTrue(url, url.startsWith(server.db().base + "/doc/contract/HT"));
        assertTrue(get(url).startsWith("%PDF"));
    }

    @Test
    public void paymentRecordsOfAnOrderAndReceiptDownload() throws Exception {
        loginDemoUser();
        grantStorage();
        ZQ_OrderDetailActivity d = detail("DD20240520101820106");
        click(d, R.id.tv_payment_list);
        Dialog list = ShadowDialog.getLatestDialog();
        RecyclerView rv = list.findViewById(R.id.rv_datas);
        tick(50);
        // The pattern also matches if other records sit between the two amounts.
        assertTrue(text(rv), text(rv).matches("¥ 1000.00\\|[-0-9]+\\|查看\\|(.*\\|)?¥ 800.00\\|[-0-9]+\\|查看\\|.*"));
        row(rv, 1, R.id.tv_show_file).performClick();
        dialogClick(R.id.tv_down);
        until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("下载"));
        // The saved path is what is left of the toast once its fixed prefix is removed.
        File saved = new File(ShadowToast.getTextOfLatestToast().replace("下载完成，文件已保存至", ""));
        // The receipt checked is that of payment record 1 in ZqState record 5, the order under
        // test.
        String receipt = ZqState.bcOrders(server.db()).get(5).getAsJsonArray("paymentRecords").get(1).getAsJsonObject().get("receiptFileUrl").getAsString();
        assertEquals(get(receipt), new String(java.nio.file.Files.readAllBytes(saved.toPath()), java.nio.charset.StandardCharsets.UTF_8));
        assertTrue(get(receipt).startsWith("%PDF"));
    }

    @Test
    public void cancelReceiveInBatchAndRemovePeriodicOrdersFromTheList() {
        loginDemoUser();
        // The list is read once, and the assertions below read these same objects after the server
        // changes them.
        List<JsonObject> bc = ZqState.bcOrders(server.db());
        ZQ_OrderManageActivity m = fromMine(R.id.tv_all_orders);
        RecyclerView rv = m.findViewById(R.id.rv_datas);
        until(() -> rv.getAdapter().getItemCount() == 8);
        row(rv, 0, R.id.tv_cancel).performClick();
        tick(50);
        RecyclerView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.rv_reasons);
        tick(50);
        // Reason row 1's text is read before it is tapped, so the stored cancelExplain can be
        // compared with it.
        String reason = ((TextView) row(reasons, 1, R.id.tv_reason)).getText().toString();
        reasons.findViewHolderForAdapterPosition(1).itemView.performClick();
        until(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, bc.get(0).get("status").getAsInt());
        assertEquals(reason, bc.get(0).get("cancelExplain").getAsString());

        // The clock moves 1100 ms before the bottom bar is used, as in the order-centre batch
        // test.
        tick(1100);
        m.findViewById(R.id.relative_bottom).findViewById(R.id.tv_confirm_receive).performClick();
        // Batch mode shows only the orders that can be confirmed as received, which here is one.
        until(() -> rv.getAdapter().getItemCount() == 1);
        click(m, R.id.tv_invoice_do);
        assertEquals("请勾选订单", ShadowToast.getTextOfLatestToast());
        row(rv, 0, R.id.checkbox_order).performClick();
        click(m, R.id.tv_invoice_do);
        until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rv_order_datas) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        until(() -> "订单收货已完成".equals(ShadowToast.getTextOfLatestToast()));
        // Batch receipt sets record 4 to status 9.
        assertEquals(9, bc.get(4).get("status").getAsInt());

        // The test waits for the list to show all eight orders again before deleting.
        until(() -> rv.getAdapter().getItemCount() == 8);
        row(rv, 0, R.id.tv_delete).performClick();
        dialogClick(R.id.btnRight);
        // The removed order leaves the list, which drops from 8 to 7.
        until(() -> "订单移除成功".equals(ShadowToast.getTextOfLatestToast()) && rv.getAdapter().getItemCount() == 7);
        assertTrue(bc.get(0).get("_recycled").getAsBoolean());
    }

    @Test
    public void changeDeliveryAddressOfAProcessingOrderFromItsDetail() {
        loginDemoUser();
        ZQ_OrderDetailActivity d = detail("DD20240618081530101");
        click(d, R.id.tv_change_address);
        RecyclerView rv = ShadowDialog.getLatestDialog().findViewById(R.id.rv_product_list);
        // The address list loads asynchronously, so the test waits for the second holder.
        idleUntil(() -> rv.findViewHolderForAdapterPosition(1) != null);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        until(() -> str(d, R.id.tv_name).equals("李娟  13911112222"));
        assertEquals("地址修改完成", ShadowToast.getTextOfLatestToast());
        // Record 0, the processing order, now holds the second address.
        assertEquals("文三路90号项目部仓库", ZqState.bcOrders(server.db()).get(0).get("receiverDetailAddress").getAsString());
    }

    public static <T extends Activity> T nextAfter(Activity from, Class<T> cls) {
        // Only the queue's head is peeked, so the wait ends once the head is an intent for cls;
        // next then takes it.
        until(() -> shadowOf(from).peekNextStartedActivity() != null && cls.getName().equals(shadowOf(from).peekNextStartedActivity().getComponent().getClassName()));
        return next(from, cls);
    }

    @Test
    public void companyInfoIsSubmittedWithoutALicenceImage() {
        User u = loginDemoUser();
        MainActivity main = createOrderTab();
        ((TextView) main.findViewById(R.id.ed_company_name)).setText(u.companyName);
        ((TextView) main.findViewById(R.id.ed_code_value)).setText(u.creditCode);
        click(main, R.id.tv_commit_info);
        CommitInfoResultActivity result = nextAfter(main, CommitInfoResultActivity.class);
        // Without a licence image, company information submitted from the tab gives the failure
        // title.
        assertEquals("资料提交失败", str(result, R.id.tv_result_title));
    }

    @Test
    public void completedOrderFoundAfterAnAwaitedOneOffersNoConfirmReceipt() {
        loginDemoUser();
        ZQ_OrderManageActivity m = fromMine(R.id.tv_all_orders);
        RecyclerView rv = m.findViewById(R.id.rv_datas);
        // The awaited order is searched first and then the completed one. The final row must not
        // keep the confirm-receipt button from the row shown before.
        for (String no : new String[]{"DD20240603092210105", "DD20240428083502107"}) {
            ((TextView) m.findViewById(R.id.et_search)).setText(no);
            click(m, R.id.tv_search);
            until(() -> rv.getAdapter().getItemCount() == 1 && text(rv).contains(no));
        }
        assertTrue(text(rv), text(rv).contains("交易完成"));
        // The completed order's confirm-receipt button is GONE.
        assertEquals(View.GONE, row(rv, 0, R.id.tv_confirm_receive).getVisibility());
    }

    @Test
    public void photoPickedAfterABatchStoppedByAnOversizedOneIsUploaded() throws Exception {
        loginDemoUser();
        grantStorage();
        OrderAttachManageActivity a = start(OrderAttachManageActivity.class, new Intent());
        org.robolectric.shadows.ShadowBitmapFactory.setAllowInvalidImageData(false);
        click(a, R.id.tv_commit_order);
        dialogClick(R.id.img_add_photo);
        // The first photo is within 5M; the second is over it and stops the batch.
        pick(a, file("现场.png", 800), file("big.png", 6 << 20));
        until(() -> "文件大小超出5M".equals(ShadowToast.getTextOfLatestToast()));
        // Going back through attach adds one more photo. Two entries come back, the photo from
        // before the oversized one and the new one.
        List<UserUploadFileEntity> back = (List<UserUploadFileEntity>) attach(a, file("清单.png", 2000)).getSerializableExtra("file_list_count");
        assertEquals(2, back.size());
    }
}
