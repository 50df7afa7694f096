/*
 * Exercises the product detail page through Robolectric against the stub server. The tests open
 * the detail with the same intent extra the product lists use, then cover spec-dialog quantity
 * limits and model filters, adding to and merging into the cart, buy now, favouriting and the
 * evaluation list. They also cover submitting evaluations from the order list, for multi-product
 * and single-product orders, with an image upload. Helpers open activities, read TextViews, reach
 * rows bound inside the spec dialog's RecyclerView and look orders up in the server database.
 * Tests then assert both the screen and the state the server recorded.
 */
package com.cydalio.transcendware.product;

import static com.cydalio.transcendware.order_period.ZqJobsTest.grantStorage;
import static com.cydalio.transcendware.address.AddressJobsTest.click;
import static com.cydalio.transcendware.address.AddressJobsTest.row;
import static com.cydalio.transcendware.address.AddressJobsTest.tick;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.AppTest;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.index.entity.ProductListEntity;
import com.cydalio.transcendware.login.LoginActivity;
import com.cydalio.transcendware.evaluate.view.CommitEvaluteMoreActivity;
import com.cydalio.transcendware.evaluate.view.CommitEvaluteSingleActivity;
import com.cydalio.transcendware.evaluate.view.ProductEvaluteListActivity;
import com.cydalio.transcendware.product.activity.ProductDetailActivity;

import com.cydalio.transcendware.order.ordercenter.view.OrderCenterActivity;
import com.cydalio.transcendware.order.orderview.ConfirmOrderActivity;
import com.google.gson.JsonObject;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;

import stubserver.InquiryOrders;
import stubserver.User;

/** Product detail and spec choice, add to cart, buy now, favourites, evaluations. */
public class ProductJobsTest extends AppTest {

    /** Opens the detail of a product as the product lists do: the list row with its id and SKU. */
    public static ProductDetailActivity detail(int spuId, int skuId) {
        // Only the SPU id and SKU are set; the page fetches everything else, which is why the
        // method waits until the spec label is filled before returning.
        ProductListEntity.ProductDatas p = new ProductListEntity.ProductDatas();
        p.setId(spuId);
        p.setProductSku(skuId);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("product_entity", p);
        // setup() takes the activity through create, start and resume, so its first requests are
        // already queued.
        ProductDetailActivity a = Robolectric.buildActivity(ProductDetailActivity.class, in).setup().get();
        idleUntil(() -> field(a, R.id.tv_product_type).length() > 0);
        return a;
    }

    /**
     * Casts to TextView, so an id of any other view type throws ClassCastException.
     */
    static String field(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * A RecyclerView binds holders only for laid-out positions, so the row is scrolled to and
     * polled until its holder exists before a child view is taken from it.
     */
    static View specRow(Dialog d, int pos, int id) {
        tick(50);
        RecyclerView rv = d.findViewById(R.id.rv_type_list);
        rv.scrollToPosition(pos);
        idleUntil(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        return rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
    }

    /**
     * Tapping the count opens a number-entry dialog; the value is typed there and confirmed, so
     * the limit checks for typed input run rather than those for the plus and minus buttons.
     */
    static void typeCount(Dialog d, int pos, String n) {
        specRow(d, pos, R.id.tv_count).performClick();
        tick(50);
        View in = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) in.findViewById(R.id.et_input)).setText(n);
        in.findViewById(R.id.btnRight).performClick();
    }

    @Test
    public void viewAProductAndChooseASpecWithinItsLimits() {
        // Product 1 opened on SKU 103: a DN32 spec with minimum order 2, among three specs.
        ProductDetailActivity a = detail(1, 103);
        String page = text(a.getWindow().getDecorView());
        assertTrue(page, page.contains("PPR冷热水管"));
        assertEquals("DN32 4米", field(a, R.id.tv_product_type));
        assertEquals("¥ 27.90", field(a, R.id.tv_product_price));
        assertEquals("起订量≥2", field(a, R.id.tv_product_min_buy_count));
        assertEquals("3个规格", field(a, R.id.tv_product_type_count));

        click(a, R.id.relative_product_type);
        Dialog d = ShadowDialog.getLatestDialog();
        // The spec at row 2 starts at its minimum order quantity, so decrementing is refused.
        specRow(d, 2, R.id.tv_minus).performClick();
        assertEquals("不能低于最小起订量", ShadowToast.getTextOfLatestToast());
        // Typed counts are checked against both bounds: 201 is over the limit of 200 and 1 is
        // under the minimum of 2, while 200 is accepted.
        typeCount(d, 2, "201");
        assertEquals("不能超出商品限购量", ShadowToast.getTextOfLatestToast());
        typeCount(d, 2, "1");
        assertEquals("不能低于商品最小起订量", ShadowToast.getTextOfLatestToast());
        typeCount(d, 2, "200");
        // At 200, pressing plus is refused and the count stays 200.
        specRow(d, 2, R.id.tv_add).performClick();
        assertEquals("不能超出商品限购量", ShadowToast.getTextOfLatestToast());
        assertEquals("200", ((TextView) specRow(d, 2, R.id.tv_count)).getText().toString());

        // Selecting row 0 and confirming with tv_right closes the dialog and writes that spec back
        // to the page: DN20 at 12.50, minimum 1, no purchase limit.
        specRow(d, 0, R.id.relative_type_item).performClick();
        specRow(d, 0, R.id.tv_add).performClick();
        d.findViewById(R.id.tv_right).performClick();
        assertFalse(d.isShowing());
        assertEquals("DN20 4米", field(a, R.id.tv_product_type));
        assertEquals("¥ 12.50", field(a, R.id.tv_product_price));
        assertEquals("起订量≥1", field(a, R.id.tv_product_min_buy_count));
        assertEquals("不限购", field(a, R.id.tv_product_xiangou_value));
    }

    @Test
    public void specsFilterByTheValuesOfTheirModels() {
        // In the filter dialog each axis row holds its own RecyclerView of values; choosing value
        // 1 of the first axis leaves two specs, and row 1 of those is the blue 2.5 one.
        ProductDetailActivity a = detail(5, 501);
        click(a, R.id.relative_product_type);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.img_filter).performClick();
        Dialog in = ShadowDialog.getLatestDialog();
        RecyclerView axes = in.findViewById(R.id.rv_product_types);
        tick(50);
        RecyclerView values = (RecyclerView) row(axes, 0, R.id.rv_content);
        row(values, 1, R.id.tv_content).performClick();
        tick(50);
        in.findViewById(R.id.btnRight).performClick();
        RecyclerView specs = d.findViewById(R.id.rv_type_list);
        tick(50);
        assertEquals(text(specs), 2, specs.getAdapter().getItemCount());
        specRow(d, 1, R.id.relative_type_item).performClick();
        d.findViewById(R.id.tv_right).performClick();
        assertEquals("2.5平方 蓝色", field(a, R.id.tv_product_type));
    }

    @Test
    public void confirmingAFilteredListTakesTheSpecShownFirst() {
        // Starting from SKU 503 with the same filter, confirming without tapping a row takes the
        // first filtered spec, the red 2.5 one.
        ProductDetailActivity a = detail(5, 503);
        click(a, R.id.relative_product_type);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.img_filter).performClick();
        Dialog in = ShadowDialog.getLatestDialog();
        tick(50);
        row((RecyclerView) row(in.findViewById(R.id.rv_product_types), 0, R.id.rv_content), 1, R.id.tv_content).performClick();
        tick(50);
        in.findViewById(R.id.btnRight).performClick();
        d.findViewById(R.id.tv_right).performClick();
        assertEquals("2.5平方 红色", field(a, R.id.tv_product_type));
    }

    @Test
    public void addTheChosenSpecToTheCartMergingItsLine() {
        User u = loginDemoUser();
        ProductDetailActivity a = detail(1, 103);
        // Waiting for the initial badge of 1 first means the later 2 can only come from this tap.
        idleUntil(() -> "1".equals(field(a, R.id.tv_shopcar_count)));
        click(a, R.id.btnLeft);
        idleUntil(() -> "2".equals(field(a, R.id.tv_shopcar_count)));
        assertEquals("添加购物车成功", ShadowToast.getTextOfLatestToast());
        // The add uses the spec's minimum count, 2.
        assertEquals("103x2", cartLine(u, 103));
        click(a, R.id.btnLeft);
        // A second add of the same SKU raises the existing line to 2 + 2 = 4.
        idleUntil(() -> "103x4".equals(cartLine(u, 103)));
        assertEquals(3, u.cart.size());
    }

    @Test
    public void addingBeyondTheLimitIsRefusedAndLoggedOutUsersAreSentToLogin() {
        User u = loginDemoUser();
        // With the first cart line set to SKU 103 at 199, one more add of the minimum 2 would
        // reach 201, above the limit of 200, so the add is refused and the line stays at 199.
        u.cart.get(0).addProperty("skuId", 103);
        u.cart.get(0).addProperty("count", 199);
        ProductDetailActivity a = detail(1, 103);
        click(a, R.id.btnLeft);
        idleUntil(() -> "购买数量不能超过200".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("103x199", cartLine(u, 103));

        // With the login flag cleared, a newly opened detail hides the member price, and cart, buy
        // and favourite each lead to the login screen without touching the favourites.
        AppConfig.USER_LOGIN = false;
        ProductDetailActivity out = detail(1, 101);
        assertTrue(field(out, R.id.tv_product_price_vip).startsWith("? "));
        for (int id : new int[]{R.id.btnLeft, R.id.btnRight, R.id.relative_collect}) {
            click(out, id);
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the intent started by its own click.
            assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(3, u.favorites.size());
    }

    static String cartLine(User u, int skuId) {
        // Returns "sku x count" for the first cart line with that SKU, or null if there is none,
        // giving a compact value to assert on.
        for (JsonObject l : u.cart) if (l.get("skuId").getAsInt() == skuId) return skuId + "x" + l.get("count").getAsInt();
        return null;
    }

    @Test
    public void buyNowOpensTheOrderConfirmationWithTheSpecAndDefaultAddress() {
        loginDemoUser();
        ProductDetailActivity a = detail(1, 103);
        // Buy now is pressed only after the default address has loaded on the page.
        idleUntil(() -> field(a, R.id.tv_send_address).startsWith("广东省"));
        click(a, R.id.btnRight);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        // The confirmation screen receives order code 100 and permission to edit the count.
        assertEquals(100, next.getIntExtra("creat_order_code", 0));
        assertTrue(next.getBooleanExtra("can_set_count", false));
        ConfirmOrderActivity c = Robolectric.buildActivity(ConfirmOrderActivity.class, next).setup().get();
        idleUntil(() -> text(c.getWindow().getDecorView()).contains("张建国 13800000000"));
        String page = text(c.getWindow().getDecorView());
        // The amount is the minimum count times the price: 2 × 27.90 = 55.80.
        assertTrue(page, page.contains("|PPR冷热水管 DN32 4米|") && page.contains("|商品数量|2|商品金额|¥ 55.80|"));
    }

    /** Whether the page has learnt from the server that the product is a favourite (what its next tap acts on). */
    static boolean marked(ProductDetailActivity a) {
        // The flag is private and is read by reflection; if the field cannot be found or read, the
        // test fails with an AssertionError.
        try {
            java.lang.reflect.Field f = ProductDetailActivity.class.getDeclaredField("mProductHasCollect");
            f.setAccessible(true);
            return f.getBoolean(a);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void favouriteAndUnfavouriteAProduct() {
        User u = loginDemoUser();
        ProductDetailActivity a = detail(1, 101);
        click(a, R.id.relative_collect);
        idleUntil(() -> "已添加至收藏".equals(ShadowToast.getTextOfLatestToast()));
        // The new favourite is the first entry in the user's list.
        assertEquals(1, u.favorites.get(0).get("productSpuId").getAsInt());
        // The second tap must wait until the flag is set; otherwise it would be handled as another
        // add.
        idleUntil(() -> marked(a));
        click(a, R.id.relative_collect);
        idleUntil(() -> "商品取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        // The list returns to the demo user's three favourites, with SPU 1 gone.
        assertEquals(3, u.favorites.size());
        assertTrue(u.favorites.stream().noneMatch(f -> f.get("productSpuId").getAsInt() == 1));
    }

    @Test
    public void readAllEvaluationsOfAProductBySpec() {
        ProductDetailActivity a = detail(1, 101);
        idleUntil(() -> "商品评价(2)".equals(field(a, R.id.tv_product_total)));
        assertTrue(text(a.findViewById(R.id.rv_evalute_list)).contains("张建国|2024-04-25 18:20:00|管材壁厚均匀，发货很快，工地验收一次通过。|DN20 4米|"));
        click(a, R.id.rl_evalute);
        ProductEvaluteListActivity e = Robolectric.buildActivity(ProductEvaluteListActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        RecyclerView rv = e.findViewById(R.id.rv_list);
        // Both evaluations are listed; spinner entry 1 filters by spec, leaving only the DN20 one.
        idleUntil(() -> rv.getChildCount() == 2);
        assertEquals("商品评价(2)", text(e.findViewById(R.id.include_title)).replace("|", ""));
        assertTrue(text(rv), text(rv).matches("系统\\|.*DN25 4米\\|张建国\\|.*DN20 4米\\|"));
        ((Spinner) e.findViewById(R.id.spinner)).setSelection(1);
        idleUntil(() -> { tick(20); return rv.getChildCount() == 1; });
        assertTrue(text(rv), text(rv).startsWith("张建国|") && text(rv).endsWith("|DN20 4米|"));
    }

    static JsonObject order(String no) {
        for (JsonObject o : InquiryOrders.orders(server.db())) if (no.equals(o.get("orderNo").getAsString())) return o;
        return null;
    }

    /** A picked image as the system picker hands it back: a file: URI to a small PNG. */
    static Intent pickedPng() throws IOException {
        // The file is written in the app's cache directory, so the app can open it through the
        // file URI.
        File f = File.createTempFile("site", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        Files.write(f.toPath(), Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        return new Intent().setData(Uri.fromFile(f));
    }

    /** Taps 评价 on the order's row of the order list and answers the screen it opens. */
    static Intent evaluate(RecyclerView rv, String no) {
        // Each position is scrolled to and given a tick so its holder is bound; the button is
        // clicked on every row whose text contains the order number, and if none matches, the
        // returned intent is null.
        for (int pos = 0; pos < rv.getAdapter().getItemCount(); pos++) {
            rv.scrollToPosition(pos);
            tick(50);
            if (text(rv.findViewHolderForAdapterPosition(pos).itemView).contains(no)) row(rv, pos, R.id.tv_evalute).performClick();
        }
        return shadowOf((Activity) rv.getContext()).getNextStartedActivity();
    }

    @Test
    public void evaluatingAnOrderOfSeveralProductsNeedsEachRemark() {
        loginDemoUser();
        // Setting status 3 puts this order in the list opened with order_type 3; because it holds
        // several products, tapping evaluate opens the multi-item screen.
        order("DD20240618093012001").addProperty("status", 3);
        Intent list = new Intent(RuntimeEnvironment.getApplication(), OrderCenterActivity.class).putExtra("order_type", 3);
        OrderCenterActivity oc = Robolectric.buildActivity(OrderCenterActivity.class, list).setup().get();
        RecyclerView rv = oc.findViewById(R.id.rv_datas);
        idleUntil(() -> { tick(100); return text(rv).contains("订单编号"); });
        Intent go = evaluate(rv, "DD20240618093012001");
        assertEquals(CommitEvaluteMoreActivity.class.getName(), go.getComponent().getClassName());
        CommitEvaluteMoreActivity e = Robolectric.buildActivity(CommitEvaluteMoreActivity.class, go).setup().get();
        RecyclerView items = e.findViewById(R.id.rv_list);
        tick(50);
        ((EditText) row(items, 0, R.id.ed_order_remark_value)).setText("管材壁厚足");
        // Only the first item has a remark, so submitting is refused.
        click(e, R.id.tv_commit);
        assertEquals("请填写评价内容", ShadowToast.getTextOfLatestToast());
        // Row 1 is scrolled into view so its holder is bound before its fields are set.
        items.scrollToPosition(1);
        ((EditText) row(items, 1, R.id.ed_order_remark_value)).setText("三通接口略紧");
        ((MaterialRatingBar) row(items, 1, R.id.ratingbar)).setRating(3);
        row(items, 1, R.id.realtive_anonymous).performClick();
        // Recording the size first means only the evaluations added by this submit are compared.
        int before = server.db().evaluations.size();
        click(e, R.id.tv_commit);
        idleUntil(e::isFinishing);
        StringBuilder got = new StringBuilder();
        for (JsonObject ev : server.db().evaluations.subList(before, server.db().evaluations.size()))
            got.append(ev.get("productSku")).append(' ').append(ev.get("starRating")).append(' ').append(ev.get("anonymity")).append(' ').append(ev.get("evaluateContent").getAsString()).append(';');
        // The first item keeps the default 5 stars and is not anonymous; the second has 3 stars
        // and is anonymous.
        assertEquals("101 5 false 管材壁厚足;201 3 true 三通接口略紧;", got.toString());
        assertTrue(order("DD20240618093012001").get("isEvaluate").getAsBoolean());
    }

    @Test
    public void evaluateAReceivedOrderWithAnUploadedImage() throws IOException {
        loginDemoUser();
        Intent list = new Intent(RuntimeEnvironment.getApplication(), OrderCenterActivity.class).putExtra("order_type", 3);
        OrderCenterActivity oc = Robolectric.buildActivity(OrderCenterActivity.class, list).setup().get();
        RecyclerView rv = oc.findViewById(R.id.rv_datas);
        idleUntil(() -> { tick(100); return text(rv).contains("订单编号"); });
        // The row count is recorded so the order can be shown to leave the list once its result
        // comes back.
        int before = rv.getAdapter().getItemCount();
        Intent go = evaluate(rv, "DD20240612164210006");
        assertEquals(CommitEvaluteSingleActivity.class.getName(), go.getComponent().getClassName());

        CommitEvaluteSingleActivity e = Robolectric.buildActivity(CommitEvaluteSingleActivity.class, go).setup().get();
        assertTrue(text(e.getWindow().getDecorView()).contains("锂电冲击钻|单电套装"));
        ((MaterialRatingBar) e.findViewById(R.id.ratingbar)).setRating(4);
        ((EditText) e.findViewById(R.id.ed_order_remark_value)).setText("电池耐用，扭力足");
        grantStorage();
        RecyclerView imgs = e.findViewById(R.id.rv_imgs);
        // Tapping the empty first image slot starts a GET_CONTENT picker; receiveResult then hands
        // back the temporary PNG as if the user had picked it.
        row(imgs, 0, R.id.img_pic).performClick();
        Intent pick = shadowOf(e).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(e).receiveResult(pick, Activity.RESULT_OK, pickedPng());
        // The counter reads 1/5 once the picked image has been added.
        idleUntil(() -> "上传图片 1/5".equals(field(e, R.id.tv_upload_count)));
        click(e, R.id.tv_commit);
        idleUntil(e::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());

        JsonObject ev = server.db().evaluations.get(server.db().evaluations.size() - 1);
        assertEquals("901 4 电池耐用，扭力足", ev.get("productSku") + " " + ev.get("starRating") + " " + ev.get("evaluateContent").getAsString());
        String img = ev.get("evaluateImg").getAsString();
        // The stored image URL points under the server's /files/ path, which shows the file went
        // through upload.
        assertTrue(img, img.startsWith(AppConfig.BASE_URL + "/files/"));
        assertTrue(order("DD20240612164210006").get("isEvaluate").getAsBoolean());
        // Passing the evaluation screen's result on to the order list is what removes the row: the
        // count drops by one at once, and a later refresh removes the order number from the text.
        shadowOf(oc).receiveResult(go, Activity.RESULT_OK, shadowOf(e).getResultIntent());
        assertEquals(before - 1, rv.getAdapter().getItemCount());
        idleUntil(() -> { tick(100); return !text(rv).contains("DD20240612164210006"); });
    }
}
