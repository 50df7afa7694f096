/*
 * Exercises invoice titles, invoice applications on orders, the invoice centre and the download of
 * an issued invoice, each against the stub server logged in as the demo user. The Robolectric
 * qualifier gives a screen 4000dp tall, so a list can lay out all its rows at once; the child
 * counts the tests wait on depend on this. The helpers move to the next started activity, take the
 * latest dialog's view after a short tick, and read titles or invoice records back from the
 * server, so each step is checked both on screen and in the stored data. The list, filter and
 * order-menu helpers come from the order tests.
 */
package com.cydalio.transcendware.invoice;

import static com.cydalio.transcendware.order_period.ZqJobsTest.grantStorage;
import static com.cydalio.transcendware.mine.MineJobsTest.openMine;
import static com.cydalio.transcendware.address.AddressJobsTest.click;
import static com.cydalio.transcendware.address.AddressJobsTest.row;
import static com.cydalio.transcendware.address.AddressJobsTest.tick;
import static com.cydalio.transcendware.order.OrderJobsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydalio.transcendware.AppTest;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.main.activity.MainActivity;
import com.cydalio.transcendware.order.ordercenter.view.OrderCenterActivity;
import com.cydalio.transcendware.order.ordercenter.view.OrderDetailActivity;
import com.cydalio.transcendware.mine.view.InvoiceDetailActivity;
import com.cydalio.transcendware.mine.view.MemberVipPrivilegeActivity;
import com.cydalio.transcendware.mine.view.MineInvoiceManageActivity;
import com.cydalio.transcendware.mine.view.OrderInvoiceListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.SeededOrders;
import stubserver.User;

/** Invoice titles, invoices on orders, the invoice centre and an issued invoice. */
@Config(qualifiers = "h4000dp")
public class InvoiceJobsTest extends AppTest {

    /**
     * Fails unless the activity just started is c, then builds that activity from the same intent
     * through create, start and resume.
     */
    static <T extends Activity> T next(Activity from, Class<T> c) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /**
     * Dialogs appear only after posted work has run, hence the tick before taking the newest
     * dialog's root view.
     */
    static View dialog() {
        tick(50);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static void fill(View d, int id, String s) {
        ((TextView) d.findViewById(id)).setText(s);
    }

    /**
     * Joins the company names of the user's titles in stored order, separated by spaces, and marks
     * with * the one whose defaultInvoice is 0; two titles where the second is the default give "A
     * B*".
     */
    static String titles(User u) {
        StringBuilder sb = new StringBuilder();
        for (JsonObject t : u.invoiceTitles) sb.append(t.get("companyName").getAsString()).append(t.get("defaultInvoice").getAsInt() == 0 ? "*" : "").append(' ');
        return sb.toString().trim();
    }

    @Test
    public void invoiceTitlesAddEditDefaultAndDelete() {
        User u = loginDemoUser();
        // Starting with no titles lets the test check the empty view, and check that the first
        // title added becomes the default.
        u.invoiceTitles.clear();
        u.tasksDone.remove(2);
        MainActivity main = openMine();
        click(main, R.id.rl_vip_privilege);
        MemberVipPrivilegeActivity vip = next(main, MemberVipPrivilegeActivity.class);
        RecyclerView tasks = vip.findViewById(R.id.rv_task);
        idleUntil(() -> tasks.getChildCount() == 7);
        // Row 1 of the seven tasks is the entry that opens title management.
        row(tasks, 1, R.id.linear_item).performClick();
        MineInvoiceManageActivity m = next(vip, MineInvoiceManageActivity.class);
        RecyclerView rv = m.findViewById(R.id.rv_datas);
        idleUntil(() -> m.findViewById(R.id.rl_noresult).getVisibility() == View.VISIBLE);
        click(m, R.id.tv_add);
        View d = dialog();
        // An empty form is refused with the first missing field, the company name.
        d.findViewById(R.id.btnRight).performClick();
        assertTrue(ShadowToast.showedToast("请填写单位名称"));
        fill(d, R.id.et_companyname, "深圳市华建工程有限公司");
        fill(d, R.id.et_code, "91440300MA5F8K3N2C");
        fill(d, R.id.et_bankname, "中国建设银行深圳南山支行");
        fill(d, R.id.et_bankcode, "44250100003800001234");
        d.findViewById(R.id.btnRight).performClick();
        // Name, tax code and bank details alone are still refused, because the recipient email is
        // missing.
        assertTrue(ShadowToast.showedToast("请填写收票人邮箱"));
        fill(d, R.id.et_email, "finance@huajian.example");
        fill(d, R.id.et_member_phone, "13800000000");
        d.findViewById(R.id.btnRight).performClick();
        // The first title saved becomes the default (*) without being set as one.
        idleUntil(() -> titles(u).equals("深圳市华建工程有限公司*") && text(rv).startsWith("深圳市华建工程有限公司|"));
        assertTrue(ShadowToast.showedToast("添加成功"));

        click(m, R.id.tv_add);
        d = dialog();
        fill(d, R.id.et_companyname, "杭州华建项目管理有限公司");
        fill(d, R.id.et_code, "91330106MA2CFW8L4B");
        fill(d, R.id.et_bankname, "中国工商银行杭州文三路支行");
        fill(d, R.id.et_bankcode, "1202020109900012345");
        fill(d, R.id.et_email, "lijuan@huajian.example");
        d.findViewById(R.id.btnRight).performClick();
        idleUntil(() -> titles(u).equals("深圳市华建工程有限公司* 杭州华建项目管理有限公司") && rv.getChildCount() == 2);
        // A second title is added without the default mark, and its row offers the set-default
        // action.
        assertEquals("设为默认", text(row(rv, 1, R.id.tv_set_defaul)).replace("|", ""));

        row(rv, 1, R.id.img_edit).performClick();
        d = dialog();
        assertEquals("lijuan@huajian.example", ((TextView) d.findViewById(R.id.et_email)).getText().toString());
        fill(d, R.id.et_email, "cw@huajian.example");
        d.findViewById(R.id.btnRight).performClick();
        // Editing loads the stored email into the dialog and saves the change to the same title,
        // at index 1.
        idleUntil(() -> "cw@huajian.example".equals(u.invoiceTitles.get(1).get("payeeEmail").getAsString()));

        row(rv, 1, R.id.tv_set_defaul).performClick();
        confirm("确认修改为默认发票抬头？");
        // After the switch the default title is listed first, so row 1 now holds the former
        // default.
        idleUntil(() -> titles(u).equals("深圳市华建工程有限公司 杭州华建项目管理有限公司*") && text(rv).startsWith("杭州华建项目管理有限公司|"));
        // Deleting row 1 therefore removes the first title and leaves the new default on its own.
        row(rv, 1, R.id.img_delete).performClick();
        confirm("确认删除该发票抬头？");
        idleUntil(() -> titles(u).equals("杭州华建项目管理有限公司*") && rv.getChildCount() == 1);
    }

    /**
     * Checks that the open dialog's text contains content, then presses its right-hand button.
     */
    static void confirm(String content) {
        View d = dialog();
        assertTrue(text(d), text(d).contains(content));
        d.findViewById(R.id.btnRight).performClick();
    }

    /**
     * Resolves the order's invoiceInfoId into its invoice record in the server's data.
     */
    static JsonObject invoiceOf(String orderNo) {
        return SeededOrders.invoice(server.db(), SeededOrders.order(server.db(), orderNo).get("invoiceInfoId").getAsInt());
    }

    @Test
    public void applyForInvoicesFromTheOrderListAndFromADetail() {
        loginDemoUser();
        OrderCenterActivity a = orders(R.id.relative_quanbu);
        RecyclerView rv = list(a, "订单编号");
        // The five completed orders, given as the tails of their order numbers.
        shows(a, rv, R.id.tv_yiwancheng, "12164210006 06142250008 02091133007 29103015009 25090112010");
        more(rv, "12164210006", R.id.tv_invoice);
        View d = dialog();
        assertTrue(text(d), text(d).contains("企业采购 | 深圳市华建工程有限公司 | 中国建设银行深圳南山支行 | 44250100003800001234|默认|项目采购 | 杭州华建项目管理有限公司 |"));
        ((RecyclerView) d.findViewById(R.id.rv_fplist)).findViewHolderForAdapterPosition(1).itemView.performClick();
        d.findViewById(R.id.tv_special_tips).performClick();
        d.findViewById(R.id.tv_confirm).performClick();
        idleUntil(() -> ShadowToast.showedToast("开票申请已提交"));
        JsonObject rec = invoiceOf("DD20240612164210006");
        // The price is stored in hundredths: 44605 is the ¥446.05 the invoice centre shows for
        // this order.
        assertEquals("杭州华建项目管理有限公司 1 1 44605", rec.get("companyName").getAsString() + " " + rec.get("invoiceType") + " " + rec.get("invoiceStatus") + " " + rec.get("invoicePrice"));
        // Retries because the order menu may still show the old entry. Each round advances 600 ms,
        // reopens the popup and taps the entry only once it reads as invoicing; the wait passes
        // when the please-wait toast has appeared.
        idleUntil(() -> {
            tick(600);
            rowOf(rv, "12164210006", R.id.tv_more_no_split).performClick();
            TextView entry = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_invoice);
            if (entry.getText().toString().equals("开票中")) entry.performClick();
            return ShadowToast.showedToast("正在开票中，请耐心等待哦");
        });

        OrderDetailActivity o = detail(a, rv, "29103015009");
        // Before applying, the detail's invoice row must read as not yet invoiced.
        assertTrue(screen(o), screen(o).contains("|发票|未开票|"));
        click(o, R.id.tv_invoice_ctrl);
        dialog().findViewById(R.id.tv_confirm).performClick();
        idleUntil(() -> ShadowToast.showedToast("已提交开票申请") && screen(o).contains("|发票|开票中|"));
        rec = invoiceOf("DD20240529103015009");
        // Applied from the detail with no choices made, the record takes the default title and
        // invoiceType 0.
        assertEquals("深圳市华建工程有限公司 0 1", rec.get("companyName").getAsString() + " " + rec.get("invoiceType") + " " + rec.get("invoiceStatus"));
    }

    @Test
    public void invoiceCentreBatchApplicationAndRecordsFilteredByState() {
        loginDemoUser();
        MainActivity main = openMine();
        click(main, R.id.rl_order_invoice);
        OrderInvoiceListActivity c = next(main, OrderInvoiceListActivity.class);
        RecyclerView open = c.findViewById(R.id.rv_uninvoice_list);
        idleUntil(() -> text(open).contains("订单编号:DD20240520101820106"));
        assertTrue(text(open), text(open).startsWith("订单编号:DD20240612164210006|普通订单|锂电冲击钻|单电套装|¥ 446.05|x 1|申请开票|订单编号:DD20240612111520103|账期订单|"));
        // Switches to batch mode; submitting with no order ticked is refused.
        click(c, R.id.tv_get_invoice);
        click(c, R.id.tv_invoice_do);
        assertTrue(ShadowToast.showedToast("请勾选订单"));
        row(open, 0, R.id.checkbox).performClick();
        row(open, 1, R.id.checkbox).performClick();
        click(c, R.id.tv_invoice_do);
        dialog().findViewById(R.id.tv_confirm).performClick();
        idleUntil(() -> ShadowToast.showedToast("并单开票申请已提交"));
        JsonObject rec = invoiceOf("DD20240612164210006");
        // Both orders point to the same invoice record, so one application covers the two of them.
        assertEquals(rec, invoiceOf("DD20240612111520103"));
        // Both orders leave the open list, and waiting for a further order's number makes sure the
        // list has reloaded.
        idleUntil(() -> !text(open).contains("DD20240612164210006") && !text(open).contains("DD20240612111520103") && text(open).contains("DD20240608150245104"));
        // Each chunk after the order-number label is one row; no period-settlement row may show a
        // price.
        for (String order : text(open).split("订单编号:")) {
            assertFalse(order, order.contains("账期订单") && order.contains("¥"));
        }

        click(c, R.id.tv_invoice_list);
        RecyclerView records = c.findViewById(R.id.rv_invoice_list);
        // The four seeded records plus the batch just submitted, which heads the list in the
        // invoicing state.
        idleUntil(() -> records.getChildCount() == 5);
        assertTrue(text(records), text(records).startsWith("深圳市华建工程有限公司|开票中|2563.25|"));
        click(c, R.id.img_filter);
        View f = dialog();
        // Picking the rejected state and confirming narrows the list to the single rejected
        // record.
        f.findViewById(R.id.tv_invoice_refuse).performClick();
        f.findViewById(R.id.tv_confirm).performClick();
        idleUntil(() -> records.getChildCount() == 1);
        assertTrue(text(records), text(records).startsWith("杭州华建项目管理有限公司|驳回|94.10|"));
        row(records, 0, R.id.tv_invoice_detail).performClick();
        // The record's detail opens as a dialog; waiting for its order number lets the content
        // load first.
        idleUntil(() -> text(dialog()).contains("订单编号:DD20240525090112010"));
        assertTrue(text(dialog()), text(dialog()).startsWith("发票状态:驳回|发票类型:普通发票|发票项目:商品明细|开票金额:¥94.10|"));
        assertTrue(text(dialog()).contains("|驳回原因:纳税人识别号与单位名称不符|"));
    }

    @Test
    public void issuedInvoiceDetailPreviewAndDownload() throws Exception {
        loginDemoUser();
        // Storage permission is granted so the download can write its file.
        grantStorage();
        OrderCenterActivity a = orders(R.id.relative_quanbu);
        RecyclerView rv = list(a, "订单编号");
        shows(a, rv, R.id.tv_yiwancheng, "12164210006 06142250008 02091133007 29103015009 25090112010");
        // This order's invoice is already issued, so the same menu entry opens the invoice detail
        // instead of an application dialog.
        more(rv, "02091133007", R.id.tv_invoice);
        InvoiceDetailActivity d = next(a, InvoiceDetailActivity.class);
        RecyclerView imgs = d.findViewById(R.id.rv_invoice_img);
        idleUntil(() -> imgs.getChildCount() == 1);
        assertEquals("发票详情|发票类型|增值税电子专用发票|发票抬头|深圳市华建工程有限公司|发票内容|商品明细|订单编号|DD20240602091133007|", screen(d));
        imgs.getChildAt(0).performClick();
        View p = dialog();
        p.findViewById(R.id.tv_down).performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("下载完成"));
        // The toast ends with the saved path, which is read by cutting off the fixed prefix.
        File saved = new File(ShadowToast.getTextOfLatestToast().substring("下载完成，文件已保存至".length()));
        // ISO-8859-1 maps each byte to exactly one char, so the PDF's text can be searched without
        // the binary parts being changed by decoding.
        String pdf = new String(Files.readAllBytes(saved.toPath()), StandardCharsets.ISO_8859_1);
        int id = SeededOrders.order(server.db(), "DD20240602091133007").get("invoiceInfoId").getAsInt();
        // The invoice number embeds the order's invoiceInfoId, which ties the file to this order's
        // record.
        assertTrue(pdf, pdf.startsWith("%PDF-") && pdf.contains("(VAT INVOICE No. FP" + id + ")") && pdf.contains("(Amount: CNY 480.25)"));
    }

    @Test
    public void recordFilterOptionPicksOnFirstTapAfterClear() {
        loginDemoUser();
        MainActivity main = openMine();
        click(main, R.id.rl_order_invoice);
        OrderInvoiceListActivity c = next(main, OrderInvoiceListActivity.class);
        click(c, R.id.tv_invoice_list);
        RecyclerView records = c.findViewById(R.id.rv_invoice_list);
        // With no batch application, only the four seeded records are listed.
        idleUntil(() -> records.getChildCount() == 4);
        click(c, R.id.img_filter);
        View f = dialog();
        f.findViewById(R.id.tv_invoice_refuse).performClick();
        // Picking, clearing and picking again must leave the option selected; a single rejected
        // record proves the second tap selected it.
        f.findViewById(R.id.tv_clear).performClick();
        f.findViewById(R.id.tv_invoice_refuse).performClick();
        f.findViewById(R.id.tv_confirm).performClick();
        idleUntil(() -> records.getChildCount() == 1);
        assertTrue(text(records), text(records).startsWith("杭州华建项目管理有限公司|驳回|"));
    }
}
