/*
 * Drives the favourites screen against the stub server's in-memory demo user. It checks the listed
 * rows and search, then adding a favourite to the cart. It also checks deleting favourites one at
 * a time, deleting by multi-select in edit mode, and what happens when the user has more
 * favourites than the screen loads. Assertions compare what the list shows with the favourites and
 * cart the server holds for that user.
 */
package com.cydalio.transcendware.product;

import static com.cydalio.transcendware.address.AddressJobsTest.click;
import static com.cydalio.transcendware.address.AddressJobsTest.row;
import static com.cydalio.transcendware.address.AddressJobsTest.tick;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cydalio.transcendware.AppTest;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.collect.UserCollectActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.User;

/** The favourites list, moving a favourite to the cart and removing favourites one by one or in a batch. */
public class CollectJobsTest extends AppTest {

    /**
     * Gives the confirmation dialog 50 ms to appear, then presses its right button; it reads
     * whichever dialog was shown last, so it must directly follow the tap that opens one.
     */
    static void confirm() {
        tick(50);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnRight).performClick();
    }

    /**
     * Lists the user's favourite SPU ids in list order, separated by spaces (e.g. "5 10");
     * iterating under the server's monitor excludes any code that also synchronizes on it.
     */
    static String spus(User u) {
        StringBuilder sb = new StringBuilder();
        synchronized (server) {
            u.favorites.forEach(f -> sb.append(f.get("productSpuId").getAsInt()).append(' '));
        }
        return sb.toString().trim();
    }

    @Test
    public void manageFavouritesMoveToCartAndRemove() {
        User u = loginDemoUser();
        UserCollectActivity a = start(UserCollectActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.rv_collect);
        // The list fills asynchronously, so the demo user's three favourites must be bound before
        // rows are read.
        idleUntil(() -> rv.getChildCount() == 3);
        assertTrue(text(rv), text(rv).matches("ABS安全帽\\|白色\\|¥28.00.*锂电冲击钻\\|单电套装\\|¥459.00.*BV单芯铜线\\|1.5平方 红色\\|¥168.00.*"));
        assertEquals("我的收藏(3)", ProductJobsTest.field(a, R.id.tv_collect_count));
        ((EditText) a.findViewById(R.id.et_search)).setText("冲击钻");
        click(a, R.id.tv_search);
        // Search results arrive through a request; each poll advances the clock 100 ms so queued
        // work runs.
        idleUntil(() -> { tick(100); return rv.getChildCount() == 1 && text(rv).startsWith("锂电冲击钻|"); });
        a.findViewById(R.id.img_clear).performClick();
        click(a, R.id.tv_search);
        // Clearing the box and searching again brings back all three rows.
        idleUntil(() -> { tick(100); return rv.getChildCount() == 3; });

        // The added line is checked both on the cart badge and on the server, as SKU 1001 with
        // count 5.
        row(rv, 0, R.id.img_shopcar).performClick();
        idleUntil(() -> "添加购物车成功".equals(ShadowToast.getTextOfLatestToast()) && "2".equals(ProductJobsTest.field(a, R.id.tv_shopcar_count)));
        assertEquals("1001x5", ProductJobsTest.cartLine(u, 1001));

        row(rv, 1, R.id.img_delete).performClick();
        confirm();
        // The server list, not just the UI, must drop the removed favourite, leaving ids 5 then
        // 10.
        idleUntil(() -> { tick(100); return "5 10".equals(spus(u)) && rv.getChildCount() == 2; });

        // In edit mode, deleting with nothing selected only shows a toast; after row 1 is selected
        // and confirmed, id 5 goes and id 10 (the helmet row) remains.
        click(a, R.id.tv_edit);
        click(a, R.id.tv_delete);
        assertEquals("请选择移除的商品", ShadowToast.getTextOfLatestToast());
        row(rv, 1, R.id.radio).performClick();
        click(a, R.id.tv_delete);
        confirm();
        idleUntil(() -> { tick(100); return "10".equals(spus(u)) && rv.getChildCount() == 1; });
        assertTrue(text(rv).startsWith("ABS安全帽"));
        // The page is still in edit mode after the deletion, so the remaining row keeps its
        // selection control visible.
        assertEquals(View.VISIBLE, rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.relaitve_choose).getVisibility());
    }

    @Test
    public void removingOneFavouriteShowsTheOneThatMovedUpIntoThePage() {
        User u = loginDemoUser();
        // The demo user's three favourites plus these eight make eleven, but only ten load, so SPU
        // 1 (PPR冷热水管) starts off the page.
        int[] more = {1, 2, 3, 4, 6, 7, 8, 11};
        // Ids run from 90 upward, and create times rise by one day per entry.
        for (int k = 0; k < more.length; k++) u.favorites.add(stubserver.Db.o("id", 90 + k, "productSpuId", more[k], "createTime", "2024-01-0" + (k + 1) + " 09:00:00"));
        UserCollectActivity a = start(UserCollectActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.rv_collect);
        idleUntil(() -> rv.getAdapter().getItemCount() == 10);
        assertFalse(text(rv).contains("PPR冷热水管"));
        row(rv, 0, R.id.img_delete).performClick();
        confirm();
        // After one removal the list is fetched again; the 700 ms ticks let that reload run until
        // the eleventh favourite moves up into the ten shown.
        idleUntil(() -> { tick(700); return rv.getAdapter().getItemCount() == 10 && text(rv).contains("PPR冷热水管"); });
    }
}
