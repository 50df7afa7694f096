/*
 * Robolectric tests that drive the cart, checkout, order confirmation and payment screens against
 * the stub server, then check what the server recorded. Each test logs in the demo user. That
 * user's User.cart list is the cart the app loads and changes, so tests seed or trim it before
 * opening the cart tab and read it back through lines(). Checkout tests build ConfirmOrderActivity
 * from the intent that checkOut() returns, then look up the stored order with newestOrder() or
 * order(). Payment tests reach the pay screens through toPay(), which taps the pay button of one
 * order in the order centre.
 */
package com.cydalio.transcendware.shopcar;

import static com.cydalio.transcendware.address.AddressJobsTest.click;
import static com.cydalio.transcendware.address.AddressJobsTest.row;
import static com.cydalio.transcendware.address.AddressJobsTest.tick;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cydalio.transcendware.AppTest;
import com.cydalio.transcendware.EventMessage;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.dialog.ProductTypeFilterDialog;
import com.cydalio.transcendware.entity.UserAddressEntity;
import com.cydalio.transcendware.main.activity.MainActivity;
import com.cydalio.transcendware.order.ordercenter.view.OrderCenterActivity;
import com.cydalio.transcendware.order.orderview.ConfirmOrderActivity;
import com.cydalio.transcendware.order.ordercenter.view.OrderDetailActivity;
import com.cydalio.transcendware.order.payview.PayOfflineActivity;
import com.cydalio.transcendware.order.payview.PayOnlineActivity;
import com.cydalio.transcendware.order.payview.PaySuccessActivity;
import com.cydalio.transcendware.product.entity.ProductDetailEntity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.InquiryOrders;
import stubserver.User;

/** The cart, checking out, confirming and submitting the order, paying online or by bank transfer. */
public class CartJobsTest extends AppTest {

    /**
     * Builds one cart record in the shape the stub server keeps in User.cart, with a fixed
     * creation time. id is the cart line id: the confirm-order intent later reports 23 as a line's
     * cart id.
     */
    static JsonObject line(int id, int skuId, int count, boolean selected) {
        JsonObject l = new JsonObject();
        l.addProperty("id", id);
        l.addProperty("skuId", skuId);
        l.addProperty("count", count);
        l.addProperty("selected", selected);
        l.addProperty("createTime", "2024-05-07 10:00:00");
        return l;
    }

    /** The cart tab of the main screen, as the tab bar opens it, once its lines are shown. */
    static MainActivity cart(int rows) {
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.linear_trolley);
        RecyclerView rv = main.findViewById(R.id.rv_product);
        // Only valid lines become rows of rv_product, because an invalid line is shown in its own
        // section. So the seeded demo cart plus one added line gives 2 rows, not 3.
        idleUntil(() -> rv.getChildCount() == rows);
        return main;
    }

    /**
     * Summarises the cart in list order as skuId x count, with + after selected lines. For
     * example, 502 count 2 selected and 1201 count 3 unselected give "502x2+ 1201x3". The trim
     * drops the final separator.
     */
    static String lines(User u) {
        StringBuilder sb = new StringBuilder();
        for (JsonObject l : u.cart) sb.append(l.get("skuId")).append('x').append(l.get("count")).append(l.get("selected").getAsBoolean() ? "+ " : " ");
        return sb.toString().trim();
    }

    /** Swipes a cart row to the left and taps the item of the menu it shows. */
    static void swipeMenu(RecyclerView rv, int pos, String item) {
        // findViewHolderForAdapterPosition only finds laid-out rows, so pos must be on screen or
        // this line throws NullPointerException.
        View r = rv.findViewHolderForAdapterPosition(pos).itemView;
        long t = SystemClock.uptimeMillis();
        // The gesture starts halfway down the row, 20px in from the list's right edge, and drags
        // 200px to the left over 60ms.
        float y = r.getTop() + r.getHeight() / 2f, x = rv.getWidth() - 20f;
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, x - 200, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x - 200, y, 0));
        // The row's third child is taken as the swipe menu, and the assertion fails if the swipe
        // did not open it.
        ViewGroup menu = (ViewGroup) ((ViewGroup) r).getChildAt(2);
        assertEquals(View.VISIBLE, menu.getVisibility());
        // Every menu child whose text contains item is clicked, not only the first one.
        for (int k = 0; k < menu.getChildCount(); k++) if (text(menu.getChildAt(k)).contains(item)) menu.getChildAt(k).performClick();
    }

    /**
     * Advances the clock with tick(100) before reading the condition. Passed to idleUntil, this
     * moves time forward on each poll, which the waits after swipe-menu and clear actions use.
     */
    static boolean until(java.util.function.BooleanSupplier c) {
        tick(100);
        return c.getAsBoolean();
    }

    @Test
    public void manageTheCart() {
        // The demo cart holds 502 x2 selected and 1201 x3 unselected, and the page shows 1201 as
        // invalid. Adding 103 x4 unselected gives two valid rows.
        User u = loginDemoUser();
        u.cart.add(line(23, 103, 4, false));
        MainActivity main = cart(2);
        View page = main.findViewById(R.id.frame_content);
        RecyclerView rv = main.findViewById(R.id.rv_product);
        // The page text, joined with "|", must show two rows, the address, one invalid line, and
        // only the selected 502 x2 in the total: 2 × ¥265.00 = ¥530.00, less the ¥26.50 saved, is
        // ¥503.50.
        assertTrue(text(page), text(page).matches("购物车\\(2\\)\\|管理\\|配送至\\|科技园南路18号华通大厦6楼\\|.*BV单芯铜线.*PPR冷热水管.*共1件失效商品\\|清空失效商品\\|镀锌焊接钢管\\|.*已选2件\\|合计:\\|¥ 503.50\\|已优惠:¥ 26.50\\|结算\\|"));

        // Tapping row 1's radio selects the 103 line on the server as well as on screen.
        row(rv, 1, R.id.radio).performClick();
        idleUntil(() -> "502x2+ 1201x3 103x4+".equals(lines(u)));
        row(rv, 1, R.id.tv_add).performClick();
        row(rv, 0, R.id.tv_minus).performClick();
        // Plus on 103 and minus on 502 give 502x1 and 103x5, which is 6 selected pieces totalling
        // ¥384.30. Both changes must reach the server before the wait ends.
        idleUntil(() -> "502x1+ 1201x3 103x5+".equals(lines(u)) && text(page).contains("已选6件|合计:|¥ 384.30|"));
        // 502 at count 1 cannot go lower, so the tap is refused with the minimum-order toast,
        // asserted at once without idling.
        row(rv, 0, R.id.tv_minus).performClick();
        assertEquals("不能低于最小起订量", ShadowToast.getTextOfLatestToast());

        row(rv, 0, R.id.relative_product_type).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ProductTypeFilterDialog);
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView specs = d.findViewById(R.id.rv_type_list);
        // Scrolling first lays out position 2 so that row() can find its holder.
        specs.scrollToPosition(2);
        row(specs, 2, R.id.relative_type_item).performClick();
        d.findViewById(R.id.tv_right).performClick();
        // Choosing the third variant and confirming changes the line's skuId from 502 to 503,
        // keeping its count and selection, and the row then shows the new variant text.
        idleUntil(() -> "503x1+ 1201x3 103x5+".equals(lines(u)) && text(rv).contains("2.5平方 蓝色"));

        // Moving the 103 line to favourites removes it from the cart and adds a favourite whose
        // productSpuId is 1.
        swipeMenu(rv, 1, "移入收藏");
        idleUntil(() -> until(() -> "503x1+ 1201x3".equals(lines(u)) && rv.getChildCount() == 1));
        assertEquals(1, u.favorites.get(0).get("productSpuId").getAsInt());
        // Clearing invalid lines removes 1201 and hides the invalid section. Deleting the last row
        // afterwards leaves the empty-cart view.
        click(main, R.id.tv_invalid_clear);
        idleUntil(() -> until(() -> "503x1+".equals(lines(u)) && main.findViewById(R.id.rl_invalid_data).getVisibility() == View.GONE));
        swipeMenu(rv, 0, "删除");
        idleUntil(() -> until(() -> u.cart.isEmpty() && main.findViewById(R.id.relative_noresult).getVisibility() == View.VISIBLE));
    }

    /**
     * Taps a row's count, waits 50ms for the dialog, types n and confirms. The toasts in the next
     * test show that a typed value meets the same limits as the plus and minus buttons.
     */
    static void typeCount(RecyclerView rv, int pos, String n) {
        row(rv, pos, R.id.tv_count).performClick();
        tick(50);
        View in = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) in.findViewById(R.id.et_input)).setText(n);
        in.findViewById(R.id.btnRight).performClick();
    }

    @Test
    public void cartCountsKeepToTheLimitsAndEmptySelectionsAreRefused() {
        User u = loginDemoUser();
        // Starts from an empty cart, so only the two unselected lines below exist: 103 at 200 and
        // 1001 at 5.
        u.cart.clear();
        u.cart.add(line(23, 103, 200, false));
        u.cart.add(line(24, 1001, 5, false));
        MainActivity main = cart(2);
        RecyclerView rv = main.findViewById(R.id.rv_product);
        row(rv, 0, R.id.tv_add).performClick();
        // Plus on 103 at 200 is refused with the over-purchase-limit toast, and typing 201 is
        // refused in the same way.
        assertEquals("不能高于限购量", ShadowToast.getTextOfLatestToast());
        typeCount(rv, 0, "201");
        assertEquals("不能高于限购量", ShadowToast.getTextOfLatestToast());
        typeCount(rv, 1, "4");
        // For 1001, a typed 4 is refused as below its minimum order, and 0 is refused with the
        // at-least-1 toast.
        assertEquals("不能低于最小起订量", ShadowToast.getTextOfLatestToast());
        typeCount(rv, 1, "0");
        assertEquals("数量最小为1", ShadowToast.getTextOfLatestToast());
        // None of the refused changes reached the server.
        assertEquals("103x200 1001x5", lines(u));
        click(main, R.id.tv_settlement);
        // Settling with nothing selected shows a toast and starts no activity.
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Select-all marks both lines selected on the server, and manage mode's delete then
        // removes them all.
        click(main, R.id.relative_choose);
        idleUntil(() -> "103x200+ 1001x5+".equals(lines(u)));
        click(main, R.id.tv_manage);
        click(main, R.id.tv_delete);
        idleUntil(() -> until(() -> u.cart.isEmpty() && main.findViewById(R.id.relative_noresult).getVisibility() == View.VISIBLE));
        click(main, R.id.relative_choose);
        // Select-all on an empty cart only shows a toast.
        assertEquals("暂无商品可选", ShadowToast.getTextOfLatestToast());
    }

    /** The demo user's cart with two selected lines (and its invalid one), checked out from the cart tab. */
    static Intent checkOut(User u) {
        // Adds 103 x4 selected, so the footer counts 6 pieces together with the seeded selected
        // 502 x2. Waiting for that count keeps the settle tap from running before the selection
        // has loaded.
        u.cart.add(line(23, 103, 4, true));
        MainActivity main = cart(2);
        idleUntil(() -> text(main.findViewById(R.id.frame_content)).contains("已选6件"));
        click(main, R.id.tv_settlement);
        // Null if settling started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void checkOutTheSelectedLines() {
        User u = loginDemoUser();
        Intent next = checkOut(u);
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(200, next.getIntExtra("creat_order_code", 0));
        List<?> goods = (List<?>) next.getSerializableExtra("product_list");
        assertEquals(2, goods.size());
        assertEquals("BV单芯铜线 2.5平方 红色", ((ProductDetailEntity) goods.get(0)).getProductName());
        assertEquals(23, ((ProductDetailEntity) goods.get(1)).getCartId());
        assertEquals("张建国", ((UserAddressEntity) next.getSerializableExtra("user_receive_address")).getName());
    }

    /**
     * Takes the last entry of the stub server's order list as the newest order. An empty list
     * makes get throw IndexOutOfBoundsException.
     */
    static JsonObject newestOrder() {
        List<JsonObject> all = InquiryOrders.orders(server.db());
        return all.get(all.size() - 1);
    }

    @Test
    public void confirmAndSubmitTheOrderWithAnInvoiceTitle() {
        User u = loginDemoUser();
        // The screen is built from the intent checkOut returned, so it holds the 502 x2 and 103 x4
        // lines.
        ConfirmOrderActivity c = Robolectric.buildActivity(ConfirmOrderActivity.class, checkOut(u)).setup().get();
        View page = c.getWindow().getDecorView();
        // Waiting for the address line shows that the confirm page has loaded.
        idleUntil(() -> text(page).contains("张建国 13800000000"));
        click(c, R.id.rl_fapiao);
        Dialog fp = ShadowDialog.getLatestDialog();
        RecyclerView titles = fp.findViewById(R.id.rv_fplist);
        idleUntil(() -> titles.getChildCount() == 2);
        // Picks the second of the two invoice titles loaded in the dialog.
        titles.getChildAt(1).performClick();
        fp.findViewById(R.id.tv_confirm).performClick();
        assertTrue(text(page).contains("杭州华建项目管理有限公司"));
        // The goods amount is 2 × ¥265.00 + 4 × ¥27.90 = ¥641.60 over 6 pieces. With ¥10.0
        // freight, the page's total is ¥619.54.
        assertTrue(text(page), text(page).contains("|共2件|") && text(page).contains("|商品数量|6|商品金额|¥ 641.60|税额|¥ 73.82|运费|¥ 10.0|")
                && text(page).contains("|发票信息|杭州华建项目管理有限公司|合计:|¥ 619.54|"));
        // The order count is taken before submitting so the test can assert that exactly one new
        // order appears.
        int before = InquiryOrders.orders(server.db()).size();
        click(c, R.id.tv_settlement);
        idleUntil(() -> shadowOf(c).peekNextStartedActivity() != null);
        assertEquals(PayOnlineActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());

        assertEquals(before + 1, InquiryOrders.orders(server.db()).size());
        JsonObject o = newestOrder();
        assertEquals(0, o.get("status").getAsInt());
        // Submitting removes the ordered lines from the cart, leaving only the invalid 1201 line.
        assertEquals("1201x3", lines(u));
        StringBuilder items = new StringBuilder();
        for (JsonElement e : o.getAsJsonArray("productList")) items.append(e.getAsJsonObject().get("skuId")).append('x').append(e.getAsJsonObject().get("count")).append(' ');
        assertEquals("502x2 103x4 ", items.toString());
        // Prices are stored in cents: 53000 + 11160 = 64160 is the ¥641.60 shown, and 61954 is the
        // ¥619.54 total.
        assertEquals(26500 * 2 + 2790 * 4, o.get("productPrice").getAsLong());
        assertEquals(61954, o.get("paymentPrice").getAsLong());
        assertEquals(1, o.get("isInvoice").getAsInt());

        // order_type 0 opens the awaiting-payment tab, where the new order must show with its 6
        // pieces, its total and its actions.
        Intent list = new Intent(RuntimeEnvironment.getApplication(), OrderCenterActivity.class).putExtra("order_type", 0);
        OrderCenterActivity oc = Robolectric.buildActivity(OrderCenterActivity.class, list).setup().get();
        RecyclerView orders = oc.findViewById(R.id.rv_datas);
        idleUntil(() -> until(() -> text(orders).contains(o.get("orderNo").getAsString())));
        assertTrue(text(orders), text(orders).contains("待支付|订单编号: " + o.get("orderNo").getAsString() + "|x 6|¥619.54|去支付|订单详情|取消|修改地址|"));
    }

    @Test
    public void quantitiesDeliveryAndTransferChosenInTheConfirmationReachTheOrder() {
        User u = loginDemoUser();
        ConfirmOrderActivity c = Robolectric.buildActivity(ConfirmOrderActivity.class, checkOut(u)).setup().get();
        View page = c.getWindow().getDecorView();
        idleUntil(() -> text(page).contains("张建国 13800000000"));
        // rl_many_product opens a dialog listing the order's lines, each with its own count
        // buttons.
        click(c, R.id.rl_many_product);
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView goods = d.findViewById(R.id.rv_fplist);
        // Lets the dialog's list lay out before row() looks up its holders.
        tick(50);
        // Plus on the 502 line makes it 3. The 103 line then goes from 4 to 3 to 2, and the third
        // minus is refused at its minimum.
        row(goods, 0, R.id.tv_add).performClick();
        goods.scrollToPosition(1);
        row(goods, 1, R.id.tv_minus).performClick();
        row(goods, 1, R.id.tv_minus).performClick();
        row(goods, 1, R.id.tv_minus).performClick();
        assertEquals("不能低于最小起订量", ShadowToast.getTextOfLatestToast());
        // The page follows the dialog, showing 3 + 2 = 5 pieces and a total of ¥818.27.
        assertTrue(text(page), text(page).contains("|共2件|") && text(page).contains("|商品数量|5|") && text(page).contains("|合计:|¥ 818.27|"));
        // The count dialog then sets the 502 line to 5.
        typeCount(goods, 0, "5");
        // These two options are recorded on the order as payType 1 and deliveryMode 1, and the
        // transfer choice sends the user to PayOfflineActivity.
        click(c, R.id.rl_yhzf);
        click(c, R.id.rl_payoffline);
        click(c, R.id.tv_settlement);
        idleUntil(() -> shadowOf(c).peekNextStartedActivity() != null);
        assertEquals(PayOfflineActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
        JsonObject o = newestOrder();
        assertEquals("1 1", o.get("payType") + " " + o.get("deliveryMode"));
        JsonArray l = o.getAsJsonArray("productList");
        assertEquals("502x5 103x2", l.get(0).getAsJsonObject().get("skuId") + "x" + l.get(0).getAsJsonObject().get("count") + " " + l.get(1).getAsJsonObject().get("skuId") + "x" + l.get(1).getAsJsonObject().get("count"));
        // The shown total must equal the stored paymentPrice in cents divided by 100, with two
        // decimals and the | separator after it.
        assertEquals(String.format("¥ %.2f|", o.get("paymentPrice").getAsLong() / 100.0), text(c.findViewById(R.id.tv_all_price_value)));
    }

    @Test
    public void deletingTheShownAddressKeepsItOutOfTheOrder() {
        User u = loginDemoUser();
        ConfirmOrderActivity c = Robolectric.buildActivity(ConfirmOrderActivity.class, checkOut(u)).setup().get();
        View page = c.getWindow().getDecorView();
        idleUntil(() -> text(page).contains("张建国 13800000000"));
        // Opens the address dialog, switches it to edit mode and deletes the first address, then
        // confirms in the dialog that follows.
        click(c, R.id.rl_address);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.linear_edit).performClick();
        row(d.findViewById(R.id.rv_product_list), 0, R.id.img_delete).performClick();
        tick(50);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnRight).performClick();
        // The server keeps one address and the page drops the deleted one, so the order submitted
        // next must name the remaining receiver.
        idleUntil(() -> u.addresses.size() == 1 && !text(page).contains("张建国"));
        click(c, R.id.tv_settlement);
        idleUntil(() -> shadowOf(c).peekNextStartedActivity() != null);
        assertEquals("李娟", newestOrder().get("receiverName").getAsString());
    }

    @Test
    public void anOrderNeedsADeliveryAddress() {
        User u = loginDemoUser();
        // With no address on file, the submit must fail on the device.
        u.addresses.clear();
        ConfirmOrderActivity c = Robolectric.buildActivity(ConfirmOrderActivity.class, checkOut(u)).setup().get();
        // Lets the confirm page finish loading before the submit.
        idleFor(300);
        int before = InquiryOrders.orders(server.db()).size();
        click(c, R.id.tv_settlement);
        assertEquals("请填写收货地址", ShadowToast.getTextOfLatestToast());
        // Idles again so that any request the tap started would reach the server before the order
        // count is compared.
        idleFor(300);
        assertEquals(before, InquiryOrders.orders(server.db()).size());
        assertNull(shadowOf(c).getNextStartedActivity());
    }

    /**
     * Searches the stub server's orders one by one by order number and returns null if none
     * matches.
     */
    static JsonObject order(String no) {
        for (JsonObject o : InquiryOrders.orders(server.db())) if (no.equals(o.get("orderNo").getAsString())) return o;
        return null;
    }

    /** Opens the pay screen of an unpaid order from its row in the order centre's awaiting-payment tab. */
    static Intent toPay(String no) {
        Intent list = new Intent(RuntimeEnvironment.getApplication(), OrderCenterActivity.class).putExtra("order_type", 0);
        OrderCenterActivity oc = Robolectric.buildActivity(OrderCenterActivity.class, list).setup().get();
        RecyclerView rv = oc.findViewById(R.id.rv_datas);
        idleUntil(() -> until(() -> text(rv).contains("订单编号")));
        // Each position is scrolled into view and given 50ms so its holder exists. Every row whose
        // text contains no has its pay button tapped, and the loop always runs to the end.
        for (int pos = 0; pos < rv.getAdapter().getItemCount(); pos++) {
            rv.scrollToPosition(pos);
            tick(50);
            if (text(rv.findViewHolderForAdapterPosition(pos).itemView).contains(no)) row(rv, pos, R.id.tv_to_pay).performClick();
        }
        // Null if no matching row was found.
        return shadowOf(oc).getNextStartedActivity();
    }

    @Test
    public void payOnlineRecordsTheAttemptAndTheOrderStaysUnpaid() {
        loginDemoUser();
        // A seeded unpaid order whose pay button leads to the online pay screen.
        Intent go = toPay("DD20240618093012001");
        assertEquals(PayOnlineActivity.class.getName(), go.getComponent().getClassName());
        PayOnlineActivity p = Robolectric.buildActivity(PayOnlineActivity.class, go).setup().get();
        View page = p.getWindow().getDecorView();
        assertTrue(text(page), text(page).startsWith("在线支付|¥ 173.0|请在"));
        // Paying with no method chosen shows a toast, and the first option is refused as not
        // connected.
        click(p, R.id.tv_settlement);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        click(p, R.id.rl_yinlian);
        assertEquals("暂未接入", ShadowToast.getTextOfLatestToast());
        click(p, R.id.rl_zfb);
        click(p, R.id.tv_settlement);
        // o is the stub server's own record, read again after the wait, so it shows the attempt
        // the server adds to it.
        JsonObject o = order("DD20240618093012001");
        // The stub answers the alipay_app attempt with a failure: the toast shows, no activity
        // starts and status stays 0.
        idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("alipay_app", o.getAsJsonArray("_payAttempts").get(0).getAsJsonObject().get("channelCode").getAsString());
        assertEquals(0, o.get("status").getAsInt());
        assertNull(shadowOf(p).getNextStartedActivity());
    }

    @Test
    public void weChatPayIsRecordedAndOnlyItsSuccessCallbackShowsThePaymentResult() {
        loginDemoUser();
        PayOnlineActivity p = Robolectric.buildActivity(PayOnlineActivity.class, toPay("DD20240618093012001")).setup().get();
        click(p, R.id.rl_weixin);
        click(p, R.id.tv_settlement);
        JsonObject o = order("DD20240618093012001");
        // Waits for the stub to record the attempt, then idles 300ms more to show that no result
        // screen opens without the callback.
        idleUntil(() -> o.has("_payAttempts"));
        idleFor(300);
        assertEquals("wx_app", o.getAsJsonArray("_payAttempts").get(0).getAsJsonObject().get("channelCode").getAsString());
        assertNull(shadowOf(p).getNextStartedActivity());
        assertEquals(0, o.get("status").getAsInt());

        // Posting the success message on the default EventBus starts PaySuccessActivity at once,
        // with no idling. That screen shows the paid amount and the order number.
        EventBus.getDefault().post(new EventMessage("wx_pay_success"));
        Intent done = shadowOf(p).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), done.getComponent().getClassName());
        PaySuccessActivity r = Robolectric.buildActivity(PaySuccessActivity.class, done).setup().get();
        assertTrue(text(r.getWindow().getDecorView()).contains("实付金额：¥173.00|订单编号：DD20240618093012001"));
    }

    @Test
    public void payByBankTransferShowsTheTransferDetailsAndLeadsToTheOrder() {
        loginDemoUser();
        // This seeded order is paid by transfer, so its pay button opens PayOfflineActivity.
        Intent go = toPay("DD20240617150833002");
        assertEquals(PayOfflineActivity.class.getName(), go.getComponent().getClassName());
        PayOfflineActivity p = Robolectric.buildActivity(PayOfflineActivity.class, go).setup().get();
        String page = text(p.getWindow().getDecorView());
        assertTrue(page, page.contains("订单编号:DD20240617150833002") && page.contains("¥ 513.5") && page.contains("支付方式: 对公转账"));
        // The copy button puts the pay_off_line_company_info string on the clipboard.
        click(p, R.id.tv_setdefaul);
        assertEquals("信息已复制到剪贴板", ShadowToast.getTextOfLatestToast());
        ClipboardManager cb = (ClipboardManager) p.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(p.getString(R.string.pay_off_line_company_info), cb.getPrimaryClip().getItemAt(0).getText().toString());
        // Opening the order detail passes is_from_pay_offline and finishes the transfer screen,
        // and the order stays unpaid.
        click(p, R.id.tv_order_detail);
        Intent detail = shadowOf(p).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getBooleanExtra("is_from_pay_offline", false));
        assertTrue(p.isFinishing());
        assertEquals(0, order("DD20240617150833002").get("status").getAsInt());
    }

    @Test
    public void clearingTheOnlyInvalidLinesLeavesJustTheEmptyCart() {
        User u = loginDemoUser();
        // Keeps only the 1201 line, which the cart shows as invalid, so the list is expected to
        // have no rows.
        u.cart.removeIf(l -> l.get("skuId").getAsInt() != 1201);
        MainActivity main = start(MainActivity.class, null);
        // cart() waits for a row count, which cannot show that the lines have loaded here. The
        // test waits for the invalid section to appear instead.
        click(main, R.id.linear_trolley);
        idleUntil(() -> main.findViewById(R.id.rl_invalid_data).getVisibility() == View.VISIBLE);
        click(main, R.id.tv_invalid_clear);
        // Clearing the invalid section empties the server cart, shows the empty-cart view and
        // hides the invalid section.
        idleUntil(() -> until(() -> u.cart.isEmpty() && main.findViewById(R.id.relative_noresult).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, main.findViewById(R.id.rl_invalid_data).getVisibility());
    }
}
