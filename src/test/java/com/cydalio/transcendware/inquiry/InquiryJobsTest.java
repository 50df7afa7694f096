/*
 * Drives the inquiry-sheet screens under Robolectric against the stub server, logged in as the
 * demo user. Each test checks what the screens show and also what the server's data holds
 * afterwards. The helpers open an activity from a single intent extra, wait for a detail list to
 * reach a row count, and read a product line's orderNum straight from the user's sheets, so every
 * quantity tap is confirmed on the server and not only on screen. One test runs from a quoted
 * sheet through order confirmation into payment; the others cover the state filters and the
 * refusals for minimum quantity, unquoted sheets and expired sheets.
 */
package com.cydalio.transcendware.inquiry;

import static com.cydalio.transcendware.address.AddressJobsTest.click;
import static com.cydalio.transcendware.address.AddressJobsTest.row;
import static com.cydalio.transcendware.address.AddressJobsTest.tick;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cydalio.transcendware.AppTest;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.inquiry.view.InquiryOrderDetailActivity;
import com.cydalio.transcendware.inquiry.view.InquiryOrderListActivity;
import com.cydalio.transcendware.order.orderview.ConfirmOrderActivity;
import com.cydalio.transcendware.order.payview.PayOnlineActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.InquiryOrders;
import stubserver.User;

/** The inquiry sheets with their filters; quantities on a sheet and the order made from it. */
public class InquiryJobsTest extends AppTest {

    /**
     * Scans every sheet's products array and returns the first line whose id matches, or null when
     * no sheet has that id.
     */
    static JsonObject line(User u, int id) {
        for (JsonObject sh : u.inquiries)
            for (JsonElement e : sh.getAsJsonArray("products")) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    /**
     * Reads the quantity the server holds for a line; an id that no sheet contains makes line
     * return null, and then this call throws NullPointerException.
     */
    static int count(User u, int id) {
        return line(u, id).get("orderNum").getAsInt();
    }

    /**
     * Only an Integer goes in as an int extra; any other value is cast to String, so another type
     * fails with ClassCastException. setup() takes the activity through create, start and resume
     * before it is returned.
     */
    static <T extends Activity> T open(Class<T> c, String key, Object v) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), c);
        if (v instanceof Integer) in.putExtra(key, (Integer) v); else in.putExtra(key, (String) v);
        return Robolectric.buildActivity(c, in).setup().get();
    }

    static RecyclerView detail(InquiryOrderDetailActivity d, int rows) {
        RecyclerView rv = d.findViewById(R.id.rv_order_list);
        // The detail list fills asynchronously, so callers get the view only once exactly rows
        // children are laid out.
        idleUntil(() -> rv.getChildCount() == rows);
        return rv;
    }

    @Test
    public void inquiryListFiltersByStateAndOpensASheet() {
        loginDemoUser();
        InquiryOrderListActivity a = open(InquiryOrderListActivity.class, "order_type", 1);
        RecyclerView rv = a.findViewById(R.id.rv_order_list);
        // The list loads from the server after setup, so the test waits for a known sheet number
        // before it compares the whole text.
        idleUntil(() -> text(rv).contains("XJ202405100001"));
        assertEquals("订单号：XJ202405100001|已报价|共2件|¥5158.0|查看详情|去下单|", text(rv));
        click(a, R.id.tv_baojiazhong);
        // Waiting also for the quoted sheet to disappear shows that the filtered reload replaced
        // the list instead of adding to it.
        idleUntil(() -> text(rv).contains("XJ202405120002|报价中|共1件|¥1400.0") && !text(rv).contains("XJ202405100001"));
        click(a, R.id.tv_yichexiao);
        // No sheet is in this state, so the empty view shows and the refresh container is hidden.
        idleUntil(() -> a.findViewById(R.id.rl_noresult).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.refresh).getVisibility());
        click(a, R.id.tv_all);
        idleUntil(() -> rv.getChildCount() == 3);
        // Under all states the three sheets come newest first, and the expired one ends after its
        // detail button, with no order button.
        assertTrue(text(rv), text(rv).matches("订单号：XJ202405120002\\|报价中.*XJ202405100001\\|已报价.*XJ202403010003\\|已失效\\|共1件\\|¥264.0\\|查看详情\\|"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.lay_no_more).getVisibility());
        // In that order row 1 is the quoted sheet, so its detail button must pass that sheet's
        // number.
        row(rv, 1, R.id.tv_order_detail).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(InquiryOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("XJ202405100001", next.getStringExtra("inquiryNo"));
    }

    @Test
    public void adjustQuantitiesOnAQuotedSheetAndOrderIt() {
        User u = loginDemoUser();
        InquiryOrderDetailActivity d = open(InquiryOrderDetailActivity.class, "inquiryNo", "XJ202405100001");
        RecyclerView rv = detail(d, 2);
        assertTrue(text(d.getWindow().getDecorView()), text(rv).startsWith("BV单芯铜线|2.5平方 红色|售价：¥265.0|"));
        row(rv, 0, R.id.tv_add).performClick();
        // Each tap goes to the server; waiting on the stored count, one more at 21, proves the
        // change was saved and not just drawn.
        idleUntil(() -> count(u, 41) == 21);
        row(rv, 1, R.id.tv_minus).performClick();
        idleUntil(() -> count(u, 42) == 9);
        click(d, R.id.relative_choose);
        // The totals fit quoted unit prices of 240.0 and 35.8: 20×240 + 10×35.8 = 5158.0 before
        // the taps, and 21×240 + 9×35.8 = 5362.2 after them.
        assertEquals("¥5362.2", ((android.widget.TextView) d.findViewById(R.id.tv_price_inquiry_value)).getText().toString());
        assertTrue(text(rv).contains("|21|") && text(rv).contains("|9|"));
        click(d, R.id.tv_settlement);
        Intent next = shadowOf(d).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(200, next.getIntExtra("creat_order_code", 0));
        assertTrue(next.getBooleanExtra("is_from_inquiry_order", false));
        // Settling hands over to the confirmation screen and closes the sheet.
        assertTrue(d.isFinishing());

        // The confirmation screen is built from the captured intent, so it receives the same
        // extras the sheet sent.
        ConfirmOrderActivity c = Robolectric.buildActivity(ConfirmOrderActivity.class, next).setup().get();
        // Wait until the default address has loaded before opening the picker.
        idleUntil(() -> text(c.getWindow().getDecorView()).contains("张建国 13800000000"));
        click(c, R.id.rl_address);
        tick(50);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_product_list);
        // The picker's list binds after the dialog shows; position 1 is the second saved address,
        // which the later receiver assertions expect.
        idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        assertTrue(text(c.getWindow().getDecorView()).contains("李娟 13911112222"));
        // The count is taken before submitting, so the assertion below proves that exactly one
        // order was added.
        int before = InquiryOrders.orders(server.db()).size();
        click(c, R.id.tv_settlement);
        idleUntil(() -> shadowOf(c).peekNextStartedActivity() != null);
        assertEquals(PayOnlineActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
        List<JsonObject> orders = InquiryOrders.orders(server.db());
        assertEquals(before + 1, orders.size());
        // The last order in the store is taken to be the one just created.
        JsonObject o = orders.get(orders.size() - 1);
        assertEquals("XJ202405100001", o.get("inquiryNo").getAsString());
        assertEquals("李娟", o.get("receiverName").getAsString());
        JsonObject l0 = o.getAsJsonArray("productList").get(0).getAsJsonObject(), l1 = o.getAsJsonArray("productList").get(1).getAsJsonObject();
        // Packs the first line's skuId, count and actualUnitPrice, then the second line's skuId
        // and count; 24000 fits 240.0 in hundredths, and the counts are the adjusted 21 and 9.
        assertEquals("502x21@24000 801x9", l0.get("skuId") + "x" + l0.get("count") + "@" + l0.get("actualUnitPrice") + " " + l1.get("skuId") + "x" + l1.get("count"));
    }

    @Test
    public void sheetRulesLimitsExpiryAndUnquotedOrderAreRefused() {
        User u = loginDemoUser();
        InquiryOrderDetailActivity d = open(InquiryOrderDetailActivity.class, "inquiryNo", "XJ202405120002");
        RecyclerView rv = detail(d, 1);
        // Nothing is ticked on a freshly opened sheet, so settling is refused with a toast.
        click(d, R.id.tv_settlement);
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        row(rv, 0, R.id.tv_count).performClick();
        tick(50);
        View dlg = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dlg.findViewById(R.id.et_input)).setText("3");
        dlg.findViewById(R.id.btnRight).performClick();
        // 3 is below the product's minimum purchase quantity and is refused.
        assertEquals("不得低于商品起购量", ShadowToast.getTextOfLatestToast());
        row(rv, 0, R.id.tv_count).performClick();
        tick(50);
        dlg = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dlg.findViewById(R.id.et_input)).setText("5");
        dlg.findViewById(R.id.btnRight).performClick();
        // 5 is accepted and saved, and the minus tap below shows that 5 is the floor: going down
        // to 4 is refused and the stored count stays 5.
        idleUntil(() -> count(u, 43) == 5);
        row(rv, 0, R.id.tv_minus).performClick();
        assertEquals("不得低于商品起购量", ShadowToast.getTextOfLatestToast());
        assertEquals(5, count(u, 43));

        // The client lets an unquoted sheet reach confirmation; the refusal comes from the server
        // on submit, and it must leave the order count unchanged.
        row(rv, 0, R.id.relaitve_choose).performClick();
        click(d, R.id.tv_settlement);
        ConfirmOrderActivity c = Robolectric.buildActivity(ConfirmOrderActivity.class, shadowOf(d).getNextStartedActivity()).setup().get();
        idleUntil(() -> text(c.getWindow().getDecorView()).contains("张建国 13800000000"));
        int before = InquiryOrders.orders(server.db()).size();
        click(c, R.id.tv_settlement);
        idleUntil(() -> "询价单未报价或已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, InquiryOrders.orders(server.db()).size());

        InquiryOrderDetailActivity x = open(InquiryOrderDetailActivity.class, "inquiryNo", "XJ202403010003");
        RecyclerView rx = detail(x, 1);
        assertTrue(text(x.getWindow().getDecorView()).contains("已失效"));
        // The expired sheet hides its bottom bar and refuses quantity changes, so product 44 stays
        // at 8.
        assertEquals(View.GONE, x.findViewById(R.id.rl_bottom).getVisibility());
        row(rx, 0, R.id.tv_add).performClick();
        assertEquals("该订单已失效", ShadowToast.getTextOfLatestToast());
        assertEquals(8, count(u, 44));
    }
}
