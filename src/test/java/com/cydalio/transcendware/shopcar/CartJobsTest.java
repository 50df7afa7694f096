package com.cydalio.transcendware.shopcar;

import static com.cydalio.transcendware.address.AddressJobsTest.click;
import static com.cydalio.transcendware.address.AddressJobsTest.row;
import static com.cydalio.transcendware.address.AddressJobsTest.tick;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cydalio.transcendware.AppTest;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.dialog.ProductTypeFilterDialog;
import com.cydalio.transcendware.main.activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.User;

/** Jobs 29-33: the cart, checking out, confirming and submitting the order, paying online or by bank transfer. */
public class CartJobsTest extends AppTest {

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
        idleUntil(() -> rv.getChildCount() == rows);
        return main;
    }

    static String lines(User u) {
        StringBuilder sb = new StringBuilder();
        for (JsonObject l : u.cart) sb.append(l.get("skuId")).append('x').append(l.get("count")).append(l.get("selected").getAsBoolean() ? "+ " : " ");
        return sb.toString().trim();
    }

    /** Swipes a cart row to the left and taps the item of the menu it shows. */
    static void swipeMenu(RecyclerView rv, int pos, String item) {
        View r = rv.findViewHolderForAdapterPosition(pos).itemView;
        long t = SystemClock.uptimeMillis();
        float y = r.getTop() + r.getHeight() / 2f, x = rv.getWidth() - 20f;
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, x - 200, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x - 200, y, 0));
        ViewGroup menu = (ViewGroup) ((ViewGroup) r).getChildAt(2);
        assertEquals(View.VISIBLE, menu.getVisibility());
        for (int k = 0; k < menu.getChildCount(); k++) if (text(menu.getChildAt(k)).contains(item)) menu.getChildAt(k).performClick();
    }

    static boolean until(java.util.function.BooleanSupplier c) {
        tick(100);
        return c.getAsBoolean();
    }

    @Test
    public void manageTheCart() {
        User u = loginDemoUser();
        u.cart.add(line(23, 103, 4, false));
        MainActivity main = cart(2);
        View page = main.findViewById(R.id.frame_content);
        RecyclerView rv = main.findViewById(R.id.rv_product);
        assertTrue(text(page), text(page).matches("购物车\\(2\\)\\|管理\\|科技园南路18号华通大厦6楼\\|.*BV单芯铜线.*PPR冷热水管.*共1件失效商品\\|清空失效商品\\|镀锌焊接钢管\\|.*已选2件\\|合计:\\|¥ 503.50\\|已优惠:¥ 26.50\\|结算\\|"));

        row(rv, 1, R.id.radio).performClick();
        idleUntil(() -> "502x2+ 1201x3 103x4+".equals(lines(u)));
        row(rv, 1, R.id.tv_add).performClick();
        row(rv, 0, R.id.tv_minus).performClick();
        idleUntil(() -> "502x1+ 1201x3 103x5+".equals(lines(u)) && text(page).contains("已选6件|合计:|¥ 384.30|"));
        row(rv, 0, R.id.tv_minus).performClick();
        assertEquals("不能低于最小起订量", ShadowToast.getTextOfLatestToast());

        row(rv, 0, R.id.relative_product_type).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ProductTypeFilterDialog);
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView specs = d.findViewById(R.id.rv_type_list);
        specs.scrollToPosition(2);
        row(specs, 2, R.id.relative_type_item).performClick();
        d.findViewById(R.id.tv_right).performClick();
        idleUntil(() -> "503x1+ 1201x3 103x5+".equals(lines(u)) && text(rv).contains("2.5平方 蓝色"));

        swipeMenu(rv, 1, "移入收藏");
        idleUntil(() -> until(() -> "503x1+ 1201x3".equals(lines(u)) && rv.getChildCount() == 1));
        assertEquals(1, u.favorites.get(0).get("productSpuId").getAsInt());
        click(main, R.id.tv_invalid_clear);
        idleUntil(() -> until(() -> "503x1+".equals(lines(u)) && main.findViewById(R.id.rl_invalid_data).getVisibility() == View.GONE));
        swipeMenu(rv, 0, "删除");
        idleUntil(() -> until(() -> u.cart.isEmpty() && main.findViewById(R.id.relative_noresult).getVisibility() == View.VISIBLE));
    }
}
