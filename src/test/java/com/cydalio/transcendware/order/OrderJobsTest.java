/*
 * Robolectric tests of the order centre, which log in the demo user, open a screen from the Mine
 * tab and then compare the screen with the stub server's order records through SeededOrders. Most
 * tests go through orders to reach the list, list to wait for it, and then rowOf, detail, more or
 * a dialog helper to act on one order. The server database is shared state: tests change records
 * before a screen opens, or while it is already showing, to set up a case. Time runs only through
 * tick and idle calls. Screen text is compared in the pipe-joined form that text returns, with one
 * "|" after each visible string.
 */
package com.cydalio.transcendware.order;

import static com.cydalio.transcendware.mine.MineJobsTest.decoded;
import static com.cydalio.transcendware.mine.MineJobsTest.image;
import static com.cydalio.transcendware.mine.MineJobsTest.openMine;
import static com.cydalio.transcendware.order_period.ZqJobsTest.grantStorage;
import static com.cydalio.transcendware.order_period.ZqJobsTest.pick;
import static com.cydalio.transcendware.address.AddressJobsTest.click;
import static com.cydalio.transcendware.address.AddressJobsTest.row;
import static com.cydalio.transcendware.address.AddressJobsTest.tick;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cydalio.transcendware.AppTest;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.main.activity.MainActivity;
import com.cydalio.transcendware.order.ordercenter.view.OrderCenterActivity;
import com.cydalio.transcendware.order.ordercenter.view.OrderDetailActivity;
import com.cydalio.transcendware.order.recycle.RecycleOrderActivity;
import com.cydalio.transcendware.order.payview.RefundActivity;
import com.cydalio.transcendware.order.payview.RefundSuccessActivity;

import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.SeededOrders;
import stubserver.User;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The order centre, an order's details and what can be done with an order. */
@Config(qualifiers = "h4000dp")
public class OrderJobsTest extends AppTest {

    /** Opens the order centre as the Mine tab does for one of its order entries. */
    public static OrderCenterActivity orders(int entry) {
        // openMine leaves the Mine tab showing, so entry is the id of one of its order rows, such
        // as R.id.relative_quanbu or R.id.relative_daizhifu.
        MainActivity main = openMine();
        click(main, entry);
        // getNextStartedActivity removes the intent from the queue, so the next started activity a
        // later helper reads is a new one.
        Intent next = shadowOf(main).getNextStartedActivity();
        // The order centre is built from the intent the Mine tab started, so the tab chosen by the
        // entry's extras is the one that opens; setup runs create, start and resume.
        return Robolectric.buildActivity(OrderCenterActivity.class, next).setup().get();
    }

    /**
     * Waits for the list to load (posted 50 ms after resume), its skeleton to go (530 ms after the data) and its last
     * page to come (the footer shows then): a tab tapped while a page is on its way gets that page too.
     */
    public static RecyclerView list(OrderCenterActivity a, String shown) {
        // tick(100) covers the 50 ms post after resume that starts the first load.
        RecyclerView rv = a.findViewById(R.id.rv_datas);
        tick(100);
        // Each poll moves the clock 600 ms, which is more than the 530 ms skeleton delay, and the
        // loop goes on until the footer shows as well, so a half-loaded list never counts as
        // ready.
        idleUntil(() -> { tick(600); return text(rv).contains(shown) && a.findViewById(R.id.lay_no_more).getVisibility() == View.VISIBLE; });
        return rv;
    }

    static String tabs(OrderCenterActivity a) {
        // The tab strip's text only gains its "(n)" counts once a separate count request has
        // answered, so callers wait for "(" first.
        return text(a.findViewById(R.id.horScrollview));
    }

    /** The order numbers the list shows, in order. */
    static String orderNos(RecyclerView rv) {
        // The optional space matches both "订单编号:" and "订单编号 :". The class [\d-] keeps split-part
        // suffixes, so "DD20240613110506005-1" gives "13110506005-1" once substring(8) drops the
        // first eight characters.
        Matcher m = Pattern.compile("订单编号 ?: (DD[\\d-]+)").matcher(text(rv));
        StringBuilder sb = new StringBuilder();
        while (m.find()) sb.append(m.group(1).substring(8)).append(' ');
        return sb.toString().trim();
    }

    /** Clicks and waits until the list shows just these orders (their numbers without "DD202406"). */
    public static void shows(OrderCenterActivity a, RecyclerView rv, int id, String nos) {
        click(a, id);
        // The timeout is wall-clock time rather than looper time, with 600 ms of looper time for
        // each round.
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end) { tick(600); if (orderNos(rv).equals(nos)) break; idleFor(20); }
        // The list text is the assertion message, so a timeout shows what the list held instead of
        // only the mismatch.
        assertEquals(text(rv), nos, orderNos(rv));
    }

    @Test
    public void browseOrdersByTabSearchAndTimeRange() {
        loginDemoUser();
        // The order aged here is the one the three-month filter drops later in the test.
        SeededOrders.age(server.db(), "DD20240615083020004", 100);
        OrderCenterActivity a = orders(R.id.relative_quanbu);
        RecyclerView rv = list(a, "订单编号");
        idleUntil(() -> tabs(a).contains("("));
        assertEquals("全部|待支付(2)|未发货(1)|待收货(2)|待评价(3)|售后(3)|", tabs(a));
        // The first page may be shorter than the full list, so the test keeps ticking until all 14
        // rows, split parts included, have arrived.
        idleUntil(() -> { tick(600); return rv.getAdapter().getItemCount() == 14; });
        // Only the start of the list is pinned, and 13110506005 appears as a parent row followed
        // by its "-1" and "-2" parts.
        assertTrue(orderNos(rv).startsWith("18093012001 17150833002 16101544003 16174501012 13110506005 13110506005-1 13110506005-2 12164210006"));
        shows(a, rv, R.id.tv_daishouhuo, "13110506005 13110506005-1 13110506005-2 15083020004");
        shows(a, rv, R.id.tv_shouhou, "16174501012 11081922013 09120731014");
        ((EditText) a.findViewById(R.id.et_search)).setText("0611");
        shows(a, rv, R.id.tv_search, "11081922013");
        ((EditText) a.findViewById(R.id.et_search)).setText("");
        click(a, R.id.img_filter);
        View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        d.findViewById(R.id.tv_three_month).performClick();
        d.findViewById(R.id.tv_confirm).performClick();
        // The three-month range drops the aged order 15083020004, so the list goes from 14 rows to
        // 13.
        idleUntil(() -> { tick(600); return rv.getAdapter().getItemCount() == 13 && !orderNos(rv).contains("15083020004"); });
        // The same filter lowers the 待收货 count from 2 to 1.
        idleUntil(() -> tabs(a).contains("待收货(1)"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The row of the list showing this order (the end of its number). */
    public static View rowOf(RecyclerView rv, String no, int id) {
        // The tick lets the adapter bind rows after a change. findViewHolderForAdapterPosition is
        // null for rows that are not laid out, and the class's h4000dp screen keeps all the rows
        // laid out.
        tick(50);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            // The number is matched with its trailing "|", so "13110506005" finds the parent row
            // ending "…13110506005|" but not "…13110506005-1|"; the first match in adapter order
            // wins.
            if (h != null && text(h.itemView).contains(no + "|")) return h.itemView.findViewById(id);
        }
        throw new AssertionError("no row " + no + " in " + text(rv));
    }

    /** Opens the detail of an order from its row, as the app does. */
    public static OrderDetailActivity detail(OrderCenterActivity a, RecyclerView rv, String no) {
        // The row's 订单详情 button starts the detail activity, which is then built from that intent
        // rather than being launched directly.
        rowOf(rv, no, R.id.tv_order_detail).performClick();
        OrderDetailActivity d = Robolectric.buildActivity(OrderDetailActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // The detail loads in the background, so the test waits until the order's own number is
        // shown.
        idleUntil(() -> text(d.getWindow().getDecorView()).contains(no + "|"));
        tick(100);
        return d;
    }

    static void type(android.app.Activity a, int id, String s) {
        ((android.widget.TextView) a.findViewById(id)).setText(s);
    }

    public static String screen(android.app.Activity a) {
        // The decor view covers the whole window, title bar and bottom buttons included.
        return text(a.getWindow().getDecorView());
    }

    @Test
    public void orderDetailsShowTheServersRecordOfEachOrder() {
        loginDemoUser();
        OrderCenterActivity a = orders(R.id.relative_quanbu);
        RecyclerView rv = list(a, "订单编号");
        OrderDetailActivity d = detail(a, rv, "12164210006");
        // This final copy exists because the lambda cannot capture d, which is reassigned below.
        OrderDetailActivity first = d;
        idleUntil(() -> screen(first).startsWith("交易完成|收货地址|张建国  13800000000|广东省深圳市南山区科技园南路18号华通大厦6楼|锂电冲击钻|单电套装|¥ 459.00|"));
        // The asserted figures add up as 406.19 + 52.81 = 459.00, and then 459.00 + 10.0 − 22.95 =
        // 446.05 to pay.
        assertTrue(screen(d).contains("|x 1|再次购买|商品数量|1|不含税金额|¥ 406.19|税额|¥ 52.81|运费|¥ 10.0|会员优惠|- ¥ 22.95|询价优惠|- ¥ 0.00|应付金额|¥ 446.05|订单编号|DD20240612164210006|"));
        assertTrue(screen(d).endsWith("|线上支付|发货要求|货齐再发|发票|未开票|删除订单|再次购买|"));
        d = detail(a, rv, "17150833002");
        // The payable 513.5 is 2 × 251.75 + 10.0, while the untaxed amount and the tax add up to 2
        // × 265.00 = 530.00.
        assertTrue(screen(d), screen(d).contains("|BV单芯铜线|2.5平方 红色|¥ 265.00|¥ 251.75|x 2|商品数量|2|不含税金额|¥ 469.02|税额|¥ 60.98|运费|¥ 10.0|询价优惠|- ¥ 0.00|应付金额|¥ 513.5|"));
        // An unpaid bank-transfer order shows its own number as the remittance note and offers
        // cancel, change address and pay.
        assertTrue(screen(d).endsWith("|对公转账|汇款备注|DD20240617150833002|发货要求|有货先发|发票|未开发票|取消|修改地址|去支付|"));
    }

    /** Picks a reason in the open OrderCancelReasonDialog. */
    static void reason(String r) {
        // The tick lets the dialog's reason list lay out. Only attached children are searched, and
        // each must match exactly, with its trailing "|".
        tick(50);
        RecyclerView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.rv_reasons);
        for (int i = 0; i < reasons.getChildCount(); i++)
            if (text(reasons.getChildAt(i)).equals(r + "|")) { reasons.getChildAt(i).performClick(); return; }
        // The failure message lists the reasons that were on offer.
        throw new AssertionError(text(reasons));
    }

    static int status(String no) {
        // The number is given without "DD202406", and the record's current status is read straight
        // from the server.
        return SeededOrders.order(server.db(), "DD202406" + no).get("status").getAsInt();
    }

    @Test
    public void cancelUnpaidOrdersFromTheListAndFromTheDetail() {
        loginDemoUser();
        OrderCenterActivity a = orders(R.id.relative_daizhifu);
        RecyclerView rv = list(a, "18093012001");
        rowOf(rv, "18093012001", R.id.tv_cancel).performClick();
        reason("地址填写错误");
        // Status 4 is what a cancel stores for the order.
        idleUntil(() -> status("18093012001") == 4);
        assertEquals("地址填写错误", SeededOrders.order(server.db(), "DD20240618093012001").get("cancelExplain").getAsString());
        idleUntil(() -> ShadowToast.showedToast("订单已取消"));
        // The cancelled order leaves the 待支付 tab, so only the other unpaid order stays.
        idleUntil(() -> { tick(600); return orderNos(rv).equals("17150833002"); });
        idleUntil(() -> tabs(a).contains("待支付(1)"));

        OrderDetailActivity d = detail(a, rv, "17150833002");
        click(d, R.id.tv_cancel);
        reason("其他原因");
        idleUntil(() -> status("17150833002") == 4);
        // Cancelling from the detail closes the detail screen.
        idleUntil(d::isFinishing);
        assertEquals("其他原因", SeededOrders.order(server.db(), "DD20240617150833002").get("cancelExplain").getAsString());
    }

    /** Picks an address in the open AddressManageDialog and confirms it. */
    static void pickAddress(int pos) {
        tick(50);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_product_list);
        // The address list loads asynchronously, so the holder at pos may be null at first.
        idleUntil(() -> list.findViewHolderForAdapterPosition(pos) != null);
        list.findViewHolderForAdapterPosition(pos).itemView.performClick();
        // tv_right is the dialog's confirm button, and the change is only sent once it is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
    }

    static String receiver(String no) {
        return SeededOrders.order(server.db(), "DD202406" + no).get("receiverName").getAsString();
    }

    @Test
    public void changeTheAddressOfAnUnshippedAndAnUnpaidOrder() {
        loginDemoUser();
        OrderCenterActivity a = orders(R.id.relative_daifahuo);
        RecyclerView rv = list(a, "16101544003");
        assertEquals("李娟", receiver("16101544003"));
        rowOf(rv, "16101544003", R.id.tv_change_address).performClick();
        pickAddress(0);
        idleUntil(() -> receiver("16101544003").equals("张建国"));
        idleUntil(() -> ShadowToast.showedToast("地址修改完成"));
        assertEquals("科技园南路18号华通大厦6楼", SeededOrders.order(server.db(), "DD20240616101544003").get("receiverDetailAddress").getAsString());

        // The other order to change is unpaid, so the test switches to 全部 to reach its row.
        click(a, R.id.tv_all);
        idleUntil(() -> { tick(600); return text(rv).contains("18093012001"); });
        OrderDetailActivity d = detail(a, rv, "18093012001");
        click(d, R.id.rl_change_address);
        pickAddress(1);
        idleUntil(() -> receiver("18093012001").equals("李娟"));
        // The detail screen reloads and shows the new receiver and address.
        idleUntil(() -> screen(d).contains("李娟  13911112222|浙江省杭州市西湖区文三路90号项目部仓库|"));
    }

    /** Confirms the open GlobalConfirmDialog after checking its text. */
    static void confirm(String content) {
        tick(50);
        // The latest dialog is taken to be the confirm dialog that the tap before this call
        // opened.
        View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(text(d), text(d).contains(content));
        // btnRight is the confirming button, and the helper does not wait for the result.
        d.findViewById(R.id.btnRight).performClick();
    }

    @Test
    public void confirmReceiptOfOneOrderThenOfASplitOrderInBatch() {
        loginDemoUser();
        OrderCenterActivity a = orders(R.id.relative_daishouhuo);
        RecyclerView rv = list(a, "15083020004");
        rowOf(rv, "15083020004", R.id.tv_confirm_receive).performClick();
        confirm("包裹尚未签收,请谨慎收货！");
        idleUntil(() -> status("15083020004") == 3);
        // The confirmed order leaves 待收货, so only the split order and its two parts remain.
        idleUntil(() -> { tick(600); return orderNos(rv).equals("13110506005 13110506005-1 13110506005-2"); });

        OrderCenterActivity b = orders(R.id.relative_quanbu);
        RecyclerView all = list(b, "18093012001");
        // The clock moves 1100 ms before the bottom bar is used; the periodic-order test makes the
        // same wait.
        tick(1100);
        // The bottom bar's confirm-receive button turns the list into a batch mode that shows only
        // orders awaiting receipt.
        b.findViewById(R.id.relative_bottom).findViewById(R.id.tv_confirm_receive).performClick();
        idleUntil(() -> { tick(600); return orderNos(all).equals("13110506005 13110506005-1 13110506005-2"); });
        assertEquals("一键确认收货", text(b.findViewById(R.id.tv_invoice_do)).replace("|", ""));
        click(b, R.id.tv_invoice_do);
        // With nothing ticked, the batch action only gives a toast.
        assertTrue(ShadowToast.showedToast("请勾选订单"));
        idleUntil(() -> all.findViewHolderForAdapterPosition(0) != null);
        // Row 0 is the split order's first part, and its checkbox ticks that part alone.
        all.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkbox_splite_order).performClick();
        click(b, R.id.tv_invoice_do);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The sheet lists only the ticked part's goods, which is why the other part's elbow
        // fitting must be absent.
        assertTrue(text(sheet), text(sheet).startsWith("确认收货|订单编号:DD20240613110506005|下单时间:") && text(sheet).contains("|PVC排水管|Φ110 4米|2|取消|确定|"));
        assertFalse(text(sheet).contains("PVC90度弯头"));
        sheet.findViewById(R.id.tv_confirm).performClick();
        confirm("物流轨迹显示快递尚未签收，确定要收货吗？");
        idleUntil(() -> status("13110506005") == 3);
        idleUntil(() -> ShadowToast.showedToast("订单收货已完成"));
        // The first child record in childOrderList also reaches status 3.
        assertEquals(3, SeededOrders.order(server.db(), "DD20240613110506005").getAsJsonArray("childOrderList").get(0).getAsJsonObject().get("status").getAsInt());
        // After the receipt, 待收货 shows no count and 待评价 has grown to 5.
        idleUntil(() -> tabs(b).contains("|待收货|待评价(5)|"));
    }

    static boolean recycled(String no) {
        JsonObject o = SeededOrders.order(server.db(), "DD202406" + no);
        // An order that was never recycled has no "_recycled" field, so presence is checked before
        // the value is read.
        return o.has("_recycled") && o.get("_recycled").getAsBoolean();
    }

    @Test
    public void moveCompletedOrdersToTheRecycleBinFromTheListAndTheDetail() {
        loginDemoUser();
        OrderCenterActivity a = orders(R.id.relative_quanbu);
        RecyclerView rv = list(a, "订单编号");
        // The 已完成 tab holds five orders, and the first of them is recycled from its row.
        shows(a, rv, R.id.tv_yiwancheng, "12164210006 06142250008 02091133007 29103015009 25090112010");
        rowOf(rv, "12164210006", R.id.tv_delete).performClick();
        confirm("删除后，您可以在订单回收站还原该订单，也可以做永久删除");
        idleUntil(() -> recycled("12164210006"));
        idleUntil(() -> orderNos(rv).equals("06142250008 02091133007 29103015009 25090112010"));

        OrderDetailActivity d = detail(a, rv, "06142250008");
        click(d, R.id.tv_delete_order);
        confirm("确认删除该订单？");
        idleUntil(() -> recycled("06142250008"));
        idleUntil(() -> ShadowToast.showedToast("订单已删除"));
        // The tick lets the detail finish after its toast.
        tick(600);
        assertTrue(d.isFinishing());
        // The tab is tapped again so the list reloads without the second recycled order.
        shows(a, rv, R.id.tv_yiwancheng, "02091133007 29103015009 25090112010");
        idleUntil(() -> tabs(a).contains("待评价(1)"));
    }

    static RecycleOrderActivity recycleBin() {
        MainActivity main = openMine();
        click(main, R.id.rl_order_recycle);
        // The recycle bin is built from the intent the Mine tab started, as orders does for the
        // order centre.
        return Robolectric.buildActivity(RecycleOrderActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void restoreOneRecycledOrderAndDeleteAnotherForGood() {
        loginDemoUser();
        RecycleOrderActivity r = recycleBin();
        RecyclerView rv = r.findViewById(R.id.rv_order_list);
        // Exact equality pins both the order of the rows and their buttons.
        idleUntil(() -> text(rv).equals("已取消|ABS安全帽|黄色|¥ 153.00|x 5|订单详情|还原|删除|再次购买|交易完成|YJV电力电缆|3×35+1×16|¥ 1304.00|x 10|订单详情|还原|删除|再次购买|"));
        row(rv, 0, R.id.tv_restore).performClick();
        idleUntil(() -> ShadowToast.showedToast("订单还原成功") && text(rv).startsWith("交易完成|YJV电力电缆|"));
        // Both records are read while the second order is still in the bin, and gone is read again
        // later, so the wait at 312 relies on this same object changing.
        JsonObject restored = SeededOrders.order(server.db(), "DD20240521100356015"), gone = SeededOrders.order(server.db(), "DD20240517142418016");
        assertFalse(restored.has("_recycled"));
        row(rv, 0, R.id.tv_delete).performClick();
        confirm("确认永久删除该订单？");
        // The empty-result view shows once the bin's last order is gone.
        idleUntil(() -> gone.has("_deleted") && r.findViewById(R.id.rl_noresult).getVisibility() == View.VISIBLE);
        // A permanently deleted order still has its "_recycled" flag set to true.
        assertTrue(gone.get("_recycled").getAsBoolean());
    }

    static String cart(User u) {
        StringBuilder sb = new StringBuilder();
        // The lines are written as skuId×count in cart order, for example "901x1 602x5".
        for (JsonObject l : u.cart) sb.append(l.get("skuId")).append('x').append(l.get("count")).append(' ');
        return sb.toString().trim();
    }

    /** Waits for the cart screen a buy-again opens. */
    static void opensCart(android.app.Activity from) {
        // The buy-again request runs first, so the test waits until something has been started.
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The cart is a fragment of MainActivity, chosen by the "fragment_from_flag" extra.
        assertEquals("shopcar_fragment", next.getStringExtra("fragment_from_flag"));
    }

    @Test
    public void buyAgainPutsAnOrdersLinesInTheCartFromTheListAndTheRecycleBin() {
        User u = loginDemoUser();
        String before = cart(u);
        OrderCenterActivity a = orders(R.id.relative_quanbu);
        RecyclerView rv = list(a, "订单编号");
        shows(a, rv, R.id.tv_yiwancheng, "12164210006 06142250008 02091133007 29103015009 25090112010");
        rowOf(rv, "12164210006", R.id.tv_buyagin).performClick();
        opensCart(a);
        // The bought-again line goes to the front of the cart, ahead of what was there before.
        assertEquals(("901x1 " + before).trim(), cart(u));

        RecycleOrderActivity r = recycleBin();
        RecyclerView bin = r.findViewById(R.id.rv_order_list);
        idleUntil(() -> text(bin).contains("YJV电力电缆"));
        row(bin, 1, R.id.tv_buyagin).performClick();
        opensCart(r);
        // The line from the bin comes in at the product's minimum quantity, not at the 10 ordered;
        // it too goes to the front.
        assertEquals(("602x" + SeededOrders.minQuantity(server.db(), 602) + " 901x1 " + before).trim(), cart(u));
    }

    static RefundActivity refund(OrderCenterActivity a, RecyclerView rv, String no) {
        // The row's refund button starts RefundActivity, which is built from that intent.
        rowOf(rv, no, R.id.tv_refund).performClick();
        return Robolectric.buildActivity(RefundActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
    }

    static RefundSuccessActivity refunded(RefundActivity f) {
        // After a submit the app starts the success screen once the server answers, so the helper
        // waits for the start.
        idleUntil(() -> shadowOf(f).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(RefundSuccessActivity.class, shadowOf(f).getNextStartedActivity()).setup().get();
    }

    @Test
    public void refundPartOfAnOnlineOrderAndAllOfATransferOrder() {
        loginDemoUser();
        // The transfer order is paid first, so it shows under 未发货 with the other order.
        SeededOrders.pay(server.db(), "DD20240617150833002");
        OrderCenterActivity a = orders(R.id.relative_daifahuo);
        RecyclerView rv = list(a, "17150833002");
        RefundActivity f = refund(a, rv, "16101544003");
        RecyclerView goods = f.findViewById(R.id.rv_goods_list);
        tick(50);
        assertTrue(screen(f), screen(f).startsWith("申请退款|钢丝钳|7寸|¥ 34.01|x 2|丁腈涂层手套|M|¥ 6.56|x 24|"));
        // Tapping the choose area of row 1 unticks the gloves, and the list after settlement then
        // holds only the gloves line.
        row(goods, 1, R.id.relaitve_choose).performClick();
        click(f, R.id.tv_settlement);
        // The refund amount is 24 × 6.56 = 157.44, the gloves alone.
        assertEquals("申请退款|丁腈涂层手套|M|¥ 6.56|x 24|退款金额|157.44|退款原因|0/200|提交|", screen(f));
        click(f, R.id.tv_commit_order);
        // A reason is required before the refund can be submitted.
        assertTrue(ShadowToast.showedToast("请选择退款原因"));
        click(f, R.id.rl_reason);
        reason("商品无货/缺货");
        click(f, R.id.tv_commit_order);
        RefundSuccessActivity ok = refunded(f);
        assertTrue(screen(ok), screen(ok).startsWith("退款信息|退款申请已提交|¥ 157.44|刷新|丁腈涂层手套|M|"));
        assertTrue(screen(ok).matches(".*\\|退款原因\\|商品无货/缺货\\|申请时间\\|\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\|订单编号\\|DD20240616101544003\\|"));
        // The order's status becomes 8 after a refund request.
        assertEquals(8, status("16101544003"));
        JsonObject line = SeededOrders.order(server.db(), "DD20240616101544003").getAsJsonArray("productList").get(1).getAsJsonObject();
        assertEquals(0, line.get("afterSaleStatus").getAsInt());

        f = refund(a, rv, "17150833002");
        // A bank-transfer order refunds in full and asks for the company and bank details.
        assertEquals("申请退款|退款金额|商品金额: ¥513.50|退款原因|公司名称|银行账号|开户银行|联行号|0/200|提交|", screen(f));
        assertEquals(View.VISIBLE, f.findViewById(R.id.linear_duigong_info).getVisibility());
        click(f, R.id.rl_reason);
        reason("其他原因");
        click(f, R.id.tv_commit_order);
        // The reason is chosen by now, so the company name is the next field checked.
        assertTrue(ShadowToast.showedToast("请填写公司名称"));
        type(f, R.id.et_companyname, "深圳市华建工程有限公司");
        type(f, R.id.et_bankcode, "44250100003800001234");
        type(f, R.id.et_bankname, "中国建设银行深圳南山支行");
        click(f, R.id.tv_commit_order);
        ok = refunded(f);
        assertTrue(screen(ok), screen(ok).startsWith("退款信息|退款申请已提交|¥ 513.5|刷新|BV单芯铜线|"));
        assertEquals(8, status("17150833002"));
    }

    public static String dialogText() {
        // The tick lets the latest dialog lay out before its text is read.
        tick(50);
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void trackARefundInProgressAndReapplyARejectedOne() {
        loginDemoUser();
        OrderCenterActivity a = orders(R.id.relative_shouhou);
        RecyclerView rv = list(a, "16174501012");
        OrderDetailActivity d = detail(a, rv, "16174501012");
        RecyclerView lines = d.findViewById(R.id.rv_datas);
        // The detail's line for an order in progress labels its refund button 退款中.
        assertEquals("退款中", text(row(lines, 0, R.id.tv_refund)).replace("|", ""));
        row(lines, 0, R.id.tv_refund).performClick();
        idleUntil(() -> dialogText().contains("您的退款申请已提交"));
        assertTrue(dialogText(), dialogText().startsWith("退款进度|退款金额|¥ 454.6|退款原因|项目变更，不再需要|您的退款申请已提交|"));

        d = detail(a, rv, "09120731014");
        RecyclerView rejected = d.findViewById(R.id.rv_datas);
        // The rejected refund's progress dialog shows why it failed.
        row(rejected, 0, R.id.tv_refund).performClick();
        idleUntil(() -> dialogText().contains("失败原因: 商品已出库，无法退款"));
        // Reapplying opens a sheet listing the goods line again.
        row(rejected, 0, R.id.tv_refund_agin).performClick();
        assertTrue(dialogText(), dialogText().contains("PVC90度弯头|Φ160|"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // A reapplied refund sets the order back to status 8.
        idleUntil(() -> status("09120731014") == 8);
        OrderDetailActivity again = d;
        // The test waits for the detail to reload and the sheet to close before checking the row.
        idleUntil(() -> screen(again).startsWith("退款中|") && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("退款中", text(row(rejected, 0, R.id.tv_refund)).replace("|", ""));
        assertEquals(0, SeededOrders.order(server.db(), "DD20240609120731014").getAsJsonArray("productList").get(0).getAsJsonObject().get("afterSaleStatus").getAsInt());
    }

    /** Opens the row's "更多" popup and clicks an entry of it. */
    public static void more(RecyclerView rv, String no, int entry) {
        // tv_more_no_split is the 更多 button of a row that is not split.
        rowOf(rv, no, R.id.tv_more_no_split).performClick();
        tick(50);
        // The popup is a PopupWindow, not a dialog, so it is found through the application shadow.
        android.widget.PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        p.getContentView().findViewById(entry).performClick();
        // Idling the main looper runs whatever the entry's click posted, such as opening the
        // after-sales sheet.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void applyForAfterSalesWithAPhotoAndReadTheAnswerOnAnother() throws Exception {
        loginDemoUser();
        grantStorage();
        OrderCenterActivity a = orders(R.id.relative_quanbu);
        RecyclerView rv = list(a, "订单编号");
        shows(a, rv, R.id.tv_yiwancheng, "12164210006 06142250008 02091133007 29103015009 25090112010");
        more(rv, "12164210006", R.id.tv_sales);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        sheet.findViewById(R.id.tv_item_commit).performClick();
        // The description is required and is checked before the photos.
        assertTrue(ShadowToast.showedToast("请填写您要反馈的问题描述"));
        ((EditText) sheet.findViewById(R.id.ed_order_remark_value)).setText("电钻开机无反应");
        RecyclerView imgs = sheet.findViewById(R.id.rv_imgs);
        row(imgs, 0, R.id.img_pic).performClick();
        File jpg = image("drill.jpg", 60);
        // Two picked files fill two of the five photo cells, hence "共2张,还能上传3张".
        pick(a, jpg, image("drill.png", 400));
        idleUntil(() -> { tick(50); return text(sheet).contains("共2张,还能上传3张"); });
        sheet.findViewById(R.id.tv_item_commit).performClick();
        JsonObject o = SeededOrders.order(server.db(), "DD20240612164210006");
        idleUntil(() -> ShadowToast.showedToast("售后单已提交"));
        JsonObject sale = SeededOrders.afterSale(server.db(), o.get("afterSalesId").getAsInt());
        assertEquals(0, o.get("afterSalesStatus").getAsInt());
        assertEquals("电钻开机无反应", sale.get("afterSalesContent").getAsString());
        String[] urls = sale.get("afterSalesImg").getAsString().split(",");
        // The JPEG reaches the server byte for byte.
        assertArrayEquals(java.nio.file.Files.readAllBytes(jpg.toPath()), new URL(urls[0]).openStream().readAllBytes());
        // The PNG reaches the server as a 400x400 JPEG, so it is re-encoded before upload.
        assertEquals("400x400 image/jpeg", decoded(new URL(urls[1]).openStream().readAllBytes()));

        // This completed order already has a staff answer, so its after-sales entry opens a
        // read-only detail.
        more(rv, "29103015009", R.id.tv_sales);
        idleUntil(() -> dialogText().contains("客服回复"));
        assertTrue(dialogText(), dialogText().matches("售后详情\\|售后内容\\|处理完成\\|收到的电线外皮有一处破损\\|[-\\d: ]+\\|客服回复\\|已为您补发一卷，请注意查收\\|[-\\d: ]+\\|确定\\|"));
    }

    @Test
    public void actionsOnAScreenOlderThanTheOrdersStatusAreRefused() {
        loginDemoUser();
        OrderCenterActivity a = orders(R.id.relative_quanbu);
        RecyclerView rv = list(a, "订单编号");
        // The records change after the list has loaded, so each row's buttons still offer actions
        // that the server now refuses.
        SeededOrders.pay(server.db(), "DD20240618093012001");
        SeededOrders.moveTo(server.db(), "DD20240617150833002", 2);
        SeededOrders.moveTo(server.db(), "DD20240615083020004", 3);

        rowOf(rv, "18093012001", R.id.tv_cancel).performClick();
        reason("不想要了");
        idleUntil(() -> ShadowToast.showedToast("只有待付款订单可以取消"));
        // The server refuses the cancel, so the order stays at status 1.
        assertEquals(1, status("18093012001"));

        rowOf(rv, "17150833002", R.id.tv_change_address).performClick();
        pickAddress(1);
        idleUntil(() -> ShadowToast.showedToast("订单已发货，不能修改收货地址"));
        // The address is unchanged on the server.
        assertEquals("张建国", receiver("17150833002"));

        rowOf(rv, "15083020004", R.id.tv_confirm_receive).performClick();
        confirm("包裹尚未签收,请谨慎收货！");
        idleUntil(() -> ShadowToast.showedToast("订单DD20240615083020004当前状态不可确认收货"));
    }

    @Test
    public void aReceivedSplitOrderReadsCompleteAndItsPartsOfferNoRefund() {
        loginDemoUser();
        JsonObject o = SeededOrders.order(server.db(), "DD20240613110506005");
        // Status 3 is set on the parent and on its first child before the list opens.
        o.addProperty("status", 3);
        o.getAsJsonArray("childOrderList").get(0).getAsJsonObject().addProperty("status", 3);
        OrderCenterActivity a = orders(R.id.relative_quanbu);
        RecyclerView rv = list(a, "13110506005-2");
        assertEquals("交易完成|", text(rowOf(rv, "13110506005", R.id.tv_order_status)));
        RecyclerView parts = (RecyclerView) rowOf(rv, "13110506005", R.id.rv_order_list);
        // Neither part row of a received split order shows a refund button.
        assertEquals(View.GONE, row(parts, 0, R.id.tv_refund).getVisibility());
        assertEquals(View.GONE, row(parts, 1, R.id.tv_refund).getVisibility());
    }

    /** Logs in with storage allowed, opens after-sales for a completed order and taps its first photo cell, which starts the picker. */
    static OrderCenterActivity afterSalesPhotoPicker() {
        // Every caller gets a fresh order centre and an open after-sales sheet whose picker
        // request is waiting for pick.
        loginDemoUser();
        grantStorage();
        OrderCenterActivity a = orders(R.id.relative_quanbu);
        more(list(a, "订单编号"), "12164210006", R.id.tv_sales);
        row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_imgs), 0, R.id.img_pic).performClick();
        return a;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theFifthAfterSalesPhotoOpensInTheViewer() throws Exception {
        OrderCenterActivity a = afterSalesPhotoPicker();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView imgs = sheet.findViewById(R.id.rv_imgs);
        // Five files fill every photo cell, so the sheet reports no cells left.
        pick(a, image("p1.jpg", 60), image("p2.jpg", 60), image("p3.jpg", 60), image("p4.jpg", 60), image("p5.jpg", 60));
        idleUntil(() -> { tick(50); return text(sheet).contains("共5张,还能上传0张"); });
        row(imgs, 4, R.id.img_pic).performClick();
        Intent viewer = shadowOf(a).getNextStartedActivity();
        // The viewer's "img_item" extra is the zero-based index, so the fifth photo is 4.
        assertEquals(4, viewer.getIntExtra("img_item", -1));
    }

    @Test
    public void anAfterSalesPhotoThatCannotReachTheServerEndsItsWaitWithTheError() throws Exception {
        OrderCenterActivity a = afterSalesPhotoPicker();
        // Port 0 gets a free port. Closing the socket when the try block ends leaves a local
        // address that refuses connections.
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            com.cydalio.transcendware.AppConfig.BASE_URL = "http://127.0.0.1:" + closed.getLocalPort();
        }
        // The reset clears older toasts, so the wait below only sees one shown after the failed
        // upload.
        ShadowToast.reset();
        pick(a, image("p1.jpg", 60));
        idleUntil(() -> { tick(50); return ShadowToast.getTextOfLatestToast() != null; });
        // No LoadingDialog may still be showing once the error toast has appeared.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof com.cydalio.transcendware.dialog.LoadingDialog && d.isShowing()));
    }
}
