/*
 * Robolectric tests of the address screens against the stub server, checking both the views and
 * the server's User records. Each test logs the demo user in and may grow its list with addCopies.
 * It then drives a screen through click, type, paste and confirm, while idleUntil and tick let
 * server answers and posted work reach the views before assertions.
 */
package com.cydalio.transcendware.address;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydalio.transcendware.AppTest;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.address.activity.AddUserAddressActivity;
import com.cydalio.transcendware.address.activity.AddressManageActivity;
import com.cydalio.transcendware.dialog.GlobalConfirmDialog;
import com.cydalio.transcendware.map.MapViewActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import stubserver.User;

/** Manage addresses, add/edit one with smart paste, pick it on the map. */
public class AddressJobsTest extends AppTest {

    /**
     * Advances the paused main looper's clock by ms and runs whatever posted work falls due in
     * that span.
     */
    public static void tick(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * findViewHolderForAdapterPosition returns null until the row is laid out, so the wait comes
     * first; the id is then looked up inside that row only.
     */
    public static View row(RecyclerView rv, int pos, int id) {
        idleUntil(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        return rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
    }

    /**
     * Gives the dialog 50 ms to show, checks that the latest dialog's text holds content, then
     * presses its right button.
     */
    static void confirm(String content) {
        tick(50);
        View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(text(d).contains(content));
        d.findViewById(R.id.btnRight).performClick();
    }

    /** Clicks once the running calls have landed and the clock moved past ButterKnife's and ClickUtils' (1 s) guards, then runs what the click posted. */
    public static void click(Activity a, int id) {
        settleCalls();
        // 1100 ms is just past the 1 s guard, so a click sooner after the previous one is not
        // ignored.
        tick(1100);
        enableClicks();
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String field(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    static JsonObject address(User u, String name) {
        for (JsonObject a : u.addresses) if (a.get("name").getAsString().equals(name)) return a;
        return null;
    }

    /**
     * Pads the list by copying the second address, so the user needs at least two, each copy with
     * a fresh id, a name ending in the current size and default off. For a user with 2 addresses,
     * upTo 3 adds one copy whose name ends in 2.
     */
    static void addCopies(User u, int upTo) {
        while (u.addresses.size() < upTo) {
            JsonObject a = u.addresses.get(1).deepCopy();
            a.addProperty("id", server.db().nextId());
            a.addProperty("name", "王强" + u.addresses.size());
            a.addProperty("defaultStatus", false);
            u.addresses.add(a);
        }
    }

    static boolean isDefault(User u, String name) {
        return address(u, name).get("defaultStatus").getAsBoolean();
    }

    /**
     * Starts an empty add screen, types the text into the paste box and parses it with tv_commit.
     * It then waits until the phone field fills, which marks the parse as done.
     */
    static AddUserAddressActivity paste(String text) {
        AddUserAddressActivity a = start(AddUserAddressActivity.class, null);
        type(a, R.id.ed_auto_input, text);
        click(a, R.id.tv_commit);
        idleUntil(() -> field(a, R.id.ed_user_phone).length() > 0);
        return a;
    }

    @Test
    public void manageAddressesSetDefaultDeleteOneAndDeleteInBatch() {
        User u = loginDemoUser();
        addCopies(u, 3);
        AddressManageActivity a = start(AddressManageActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.rv_address_datas);
        idleUntil(() -> rv.getChildCount() == 3);
        assertTrue(text(rv), text(rv).startsWith("广东|张建国|13800000000|广东省深圳市南山区科技园南路18号华通大厦6楼|默认地址|"));
        assertTrue(text(rv).contains("李娟|13911112222|浙江省杭州市西湖区文三路90号项目部仓库|设为默认|"));

        // Making the third row's address default reorders the list so the new default leads, and
        // the server's flags switch with it.
        row(rv, 2, R.id.rl_set_defaul).performClick();
        confirm("确认更换默认地址");
        idleUntil(() -> text(rv).startsWith("浙江|李娟"));
        assertTrue(isDefault(u, "李娟"));
        assertFalse(isDefault(u, "张建国"));

        // After the reorder the former default sits in the third row, so deleting it removes it
        // from both the server and the list.
        row(rv, 2, R.id.img_delete).performClick();
        confirm("确认删除该收货地址？");
        idleUntil(() -> address(u, "张建国") == null && rv.getChildCount() == 2);
        assertFalse(text(rv).contains("张建国"));
        // The list is rebuilt with a new adapter after a delay; holding the old one lets the wait
        // detect the swap before rows are clicked again.
        RecyclerView.Adapter<?> removed = rv.getAdapter();
        tick(1000);
        idleUntil(() -> rv.getAdapter() != removed);

        click(a, R.id.tv_manage);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_remove).getVisibility());
        row(rv, 0, R.id.rl_info).performClick();
        row(rv, 1, R.id.rl_info).performClick();
        assertTrue(((CompoundButton) a.findViewById(R.id.radio_choose)).isChecked());
        click(a, R.id.tv_remove);
        confirm("确认删除选中的收货地址？");
        idleUntil(() -> u.addresses.isEmpty() && a.findViewById(R.id.rl_noresult).getVisibility() == View.VISIBLE);
        assertEquals("管理", field(a, R.id.tv_manage));
    }

    @Test
    public void twentyAddressesAreTheLimitAndBatchDeleteNeedsASelection() {
        User u = loginDemoUser();
        addCopies(u, 20);
        AddressManageActivity a = start(AddressManageActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.rv_address_datas);
        idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 20);
        click(a, R.id.tv_add_address);
        // At the limit the add button only shows a toast and starts no screen.
        assertEquals("收货地址已达上限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        click(a, R.id.tv_manage);
        click(a, R.id.tv_remove);
        assertEquals("并未有选中的地址", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof GlobalConfirmDialog);

        // The add screen is refused too: after the save, the toast names the limit, the count
        // stays 20 and the screen stays open.
        AddUserAddressActivity add = paste("王五 13700001111 上海市浦东新区张杨路500号");
        click(add, R.id.tv_confirm);
        idleUntil(() -> "收货地址最多添加20个".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(20, u.addresses.size());
        assertFalse(add.isFinishing());
    }

    @Test
    public void pastedTextFillsTheFormAndSavesANewDefaultAddress() {
        User u = loginDemoUser();
        // The labelled lines give name, phone and area; the phone loses its hyphens, and the area
        // line is split into the region and the rest as detail.
        AddUserAddressActivity a = paste("收货人：王小明\n手机号码：137-1234-5678\n所在地区：江苏省南京市江宁区 秣陵街道胜太路88号");
        assertEquals("王小明", field(a, R.id.ed_user_name));
        assertEquals("13712345678", field(a, R.id.ed_user_phone));
        assertEquals("江苏省南京市江宁区", field(a, R.id.tv_user_area_choose));
        assertEquals("秣陵街道胜太路88号", field(a, R.id.ed_user_address_info));
        click(a, R.id.relative_check);
        assertTrue(((CompoundButton) a.findViewById(R.id.dx_qian)).isChecked());
        click(a, R.id.tv_confirm);
        idleUntil(() -> "地址添加成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject n = address(u, "王小明");
        assertEquals("13712345678", n.get("mobile").getAsString());
        assertEquals("320115", n.get("countyAreaId").getAsString());
        assertEquals("秣陵街道胜太路88号", n.get("detailAddress").getAsString());
        // Saving as default clears the flag on the former default and adds a third address.
        assertTrue(isDefault(u, "王小明"));
        assertFalse(isDefault(u, "张建国"));
        assertEquals(3, u.addresses.size());
        tick(900);
        assertTrue(a.isFinishing());
    }

    @Test
    public void editingChecksEachFieldInTurnAndUpdatesTheAddress() {
        User u = loginDemoUser();
        AddressManageActivity m = start(AddressManageActivity.class, null);
        RecyclerView rv = m.findViewById(R.id.rv_address_datas);
        idleUntil(() -> rv.getChildCount() == 2);
        row(rv, 1, R.id.img_edit).performClick();
        // The edit button starts the add screen with an intent; building the screen from that
        // intent loads the chosen address.
        AddUserAddressActivity a = Robolectric.buildActivity(AddUserAddressActivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
        assertEquals("李娟", field(a, R.id.ed_user_name));
        assertEquals("浙江省杭州市西湖区", field(a, R.id.tv_user_area_choose));
        // tv_clear empties the form, so each save attempt then fails on the next missing field in
        // order.
        click(a, R.id.tv_clear);
        String[][] steps = {{"", "请填写收件人姓名"}, {"李娟", "手机号不能为空"}, {"12345", "请输入正确的手机号"}, {"13911112222", "请选择地区"}};
        for (int i = 0; i < steps.length; i++) {
            // Step 0 saves the cleared form, step 1 types into the name field, and later steps
            // type into the phone field; for example, step 2 types 12345 and expects the
            // wrong-number toast.
            if (i > 0) type(a, i == 1 ? R.id.ed_user_name : R.id.ed_user_phone, steps[i][0]);
            click(a, R.id.tv_confirm);
            assertEquals(steps[i][1], ShadowToast.getTextOfLatestToast());
        }
        // Accepting the region dialog without scrolling takes its first entries, as the next
        // assertion shows.
        click(a, R.id.tv_user_area_choose);
        tick(50);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        tick(50);
        assertEquals("北京市北京市东城区", field(a, R.id.tv_user_area_choose));
        click(a, R.id.tv_confirm);
        assertEquals("请填写详细地址", ShadowToast.getTextOfLatestToast());
        type(a, R.id.ed_user_address_info, "东直门南大街5号");
        click(a, R.id.tv_confirm);
        idleUntil(() -> "地址已更新".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject e = address(u, "李娟");
        // The same id and still two addresses show that the edit updated the record in place.
        assertEquals(12, e.get("id").getAsInt());
        assertEquals("110101", e.get("countyAreaId").getAsString());
        assertEquals("东直门南大街5号", e.get("detailAddress").getAsString());
        assertEquals(2, u.addresses.size());
        idleUntil(() -> text(rv).contains("北京市北京市东城区东直门南大街5号"));
    }

    @Test
    public void mapPickFillsRegionDetailAndLocation() {
        User u = loginDemoUser();
        // The permission is granted up front, so the location button goes straight to the map for
        // a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AddUserAddressActivity a = paste("赵六 13600001111 广东省深圳市南山区");
        click(a, R.id.img_location);
        Intent toMap = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("广东省深圳市南山区", toMap.getStringExtra("select_area"));
        assertEquals(6, ((List<?>) toMap.getSerializableExtra("area_list")).size());

        MapViewActivity map = Robolectric.buildActivity(MapViewActivity.class, toMap).setup().get();
        click(map, R.id.tv_title_right);
        assertEquals("请在地图上选择位置", ShadowToast.getTextOfLatestToast());
        View mv = map.findViewById(R.id.map);
        // Down and up share the down time t and are 50 ms apart, forming a tap 100 px right of and
        // above the centre, which is why the detail text says north-east.
        long t = SystemClock.uptimeMillis();
        float x = mv.getWidth() / 2f + 100, y = mv.getHeight() / 2f - 100;
        mv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        mv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        click(map, R.id.tv_title_right);
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        assertTrue(map.isFinishing());

        // Robolectric does not route results between activities built separately, so the map's
        // result is fed to the add screen directly.
        shadowOf(a).receiveResult(toMap, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        assertEquals("广东省深圳市南山区", field(a, R.id.tv_user_area_choose));
        assertTrue(field(a, R.id.ed_user_address_info), field(a, R.id.ed_user_address_info).matches("距区中心东北\\d+米"));
        click(a, R.id.tv_confirm);
        idleUntil(() -> "地址添加成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject n = address(u, "赵六");
        assertEquals("440305", n.get("countyAreaId").getAsString());
        // locations holds longitude first, then latitude.
        double lng = n.getAsJsonArray("locations").get(0).getAsDouble(), lat = n.getAsJsonArray("locations").get(1).getAsDouble();
        assertTrue(lat + "," + lng, lat > 22.5332 && lat < 22.56 && lng > 113.9304 && lng < 113.96);
    }
}
