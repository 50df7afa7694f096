/*
 * Drives the home tab and the shopping screens reached from it against the stub server, tapping
 * views as a user would. It then checks the intents started, the dialogs and toasts shown, the
 * preferences written, and the cart and favorites on the stub User. Static helpers do the driving:
 * tap sends a touch to a labelled item inside a list, shown and pick find and use dialogs,
 * openList and search start the next screen from the captured intent and wait for its rows, and
 * cartIcon opens a product's specification dialog. Robolectric only records activity starts, so
 * each follow-up screen is built by hand from the recorded intent. Screen contents are compared as
 * the base class's text() rendering, which the assertions show as each view text followed by "|".
 */
package com.cydalio.transcendware.home;

import static com.cydalio.transcendware.mine.MineJobsTest.openMine;
import static com.cydalio.transcendware.address.AddressJobsTest.click;
import static com.cydalio.transcendware.address.AddressJobsTest.row;
import static com.cydalio.transcendware.address.AddressJobsTest.tick;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.AppTest;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.index.entity.IndexProjectEntity;
import com.cydalio.transcendware.index.entity.ProductListEntity;
import com.cydalio.transcendware.login.LoginActivity;
import com.cydalio.transcendware.main.activity.MainActivity;
import com.cydalio.transcendware.product.activity.OftenBuyProductActivity;
import com.cydalio.transcendware.product.activity.ProductDetailActivity;
import com.cydalio.transcendware.product.activity.ProductListActivity;
import com.cydalio.transcendware.product.activity.ProductSearchResultActivity;
import com.cydalio.transcendware.search.SearchActivity;
import com.cydalio.transcendware.webview.ContractWebActivity;
import com.cydalio.transcendware.webview.ServiceWebActivity;
import com.google.gson.JsonObject;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.User;

/** Home page, city, category tree, product lists, search, web pages, quick add-to-cart, frequent products. */
public class HomeJobsTest extends AppTest {

    /** A finger tap on the view showing a label inside a list: down and up dispatched from the list, so its touch listeners see it too. */
    static void tap(ViewGroup list, String label) {
        // Advances the clock by 1100 ms before tapping, so taps made in a row always arrive more
        // than a second apart.
        tick(1100);
        // find returns null when no shown TextView carries the label, and the location call below
        // then fails.
        View target = find(list, label);
        // at receives the target's screen position and in the list's. The event is built at the
        // target's centre in screen coordinates and then shifted by the list's origin. Example: a
        // 100×50 target at (40,300) inside a list at (0,200) gives screen point (90,325), which
        // becomes (90,125) for the list.
        int[] at = new int[2], in = new int[2];
        target.getLocationOnScreen(at);
        list.getLocationOnScreen(in);
        float x = at[0] + target.getWidth() / 2f, y = at[1] + target.getHeight() / 2f;
        // DOWN and UP share one downTime and eventTime, so the list sees a tap with no movement.
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
            e.offsetLocation(-in[0], -in[1]);
            // Dispatching from the list rather than the target lets the list's own touch listeners
            // see the gesture.
            list.dispatchTouchEvent(e);
        }
        // Runs click handlers that were posted to the main looper during dispatch.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Climbs parents until it reaches a RecyclerView, so v must have one as an ancestor.
     */
    static ViewGroup listAround(View v) {
        while (!(v instanceof RecyclerView)) v = (View) v.getParent();
        return (ViewGroup) v;
    }

    /**
     * Depth-first search in child order that returns the first TextView whose whole text equals
     * the label and which isShown (it and every ancestor are visible). Hidden copies are skipped,
     * and null means no match.
     */
    static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text) && root.isShown()) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    /**
     * Removes and returns the next recorded start, or null, so each call uses up one intent.
     */
    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Lets 50 ms pass so pending show calls land, then scans from the newest dialog back for one
     * that is showing and contains the given view id; returns null if none does.
     */
    static Dialog shown(int id) {
        tick(50);
        java.util.List<Dialog> all = ShadowDialog.getShownDialogs();
        for (int k = all.size() - 1; k >= 0; k--) if (all.get(k).isShowing() && all.get(k).findViewById(id) != null) return all.get(k);
        return null;
    }

    /**
     * Starts the main screen without an intent and waits until the product rows show the DN20
     * product, which shows the home data has loaded.
     */
    static MainActivity home() {
        MainActivity main = start(MainActivity.class, null);
        RecyclerView rows = main.findViewById(R.id.rv_product_itemlist);
        idleUntil(() -> text(rows).contains("DN20"));
        tick(100);
        return main;
    }

    @Test
    public void homeShowsBannersCategoriesAndProductRowsWhoseTabsAndProductsOpen() {
        MainActivity main = home();
        // getRealCount counts the banner's own items, without the extra pages used for looping.
        assertEquals(3, ((Banner) main.findViewById(R.id.banner)).getRealCount());
        String home = text(main.findViewById(R.id.frame_content));
        assertTrue(home, home.contains("管材管件|电线电缆|五金工具|劳保用品|"));
        assertTrue(home, home.contains("按工程选材|房建工程|市政工程|机电安装|") && home.contains("按品类选材|管材管件|"));
        RecyclerView rows = main.findViewById(R.id.rv_product_itemlist);
        assertTrue(text(rows), text(rows).contains("给排水|更多|给水管网|排水管网|"));
        // Row 2 of this list holds the products of the selected tab.
        assertTrue(text(rows.getChildAt(2)), text(rows.getChildAt(2)).contains("PPR冷热水管 DN20 4米|¥ 12.50/根|"));
        // Tapping the second tab reloads row 2; the test waits for its Φ110 product, and the next
        // line checks that the first tab's product is gone.
        tap(rows, "排水管网");
        idleUntil(() -> text(rows.getChildAt(2)).contains("Φ110 4米"));
        assertFalse(text(rows.getChildAt(2)).contains("DN20 4米"));
        tap(rows, "PVC90度弯头 Φ110");
        Intent i = next(main);
        assertEquals(ProductDetailActivity.class.getName(), i.getComponent().getClassName());
        // The detail intent carries the whole product as a Serializable extra; here the id is 4.
        assertEquals(4, ((ProductListEntity.ProductDatas) i.getSerializableExtra("product_entity")).getId());

        // The "more" button of row 2 opens the list with from_flag_code 100 and the selected tab
        // as its title.
        row(rows, 2, R.id.relative_loadmore).performClick();
        ProductListActivity list = openList(main);
        assertEquals(100, list.getIntent().getIntExtra("from_flag_code", 0));
        assertEquals("排水管网|", text(list.findViewById(R.id.tv_title)));
        assertEquals("PVC排水管 Φ110 4米|¥36.80/根|PVC90度弯头 Φ110|¥4.50/个|", rows(list));
        // The project category sits in a RecyclerView inside viewpage_pro; listAround finds that
        // list so tap can dispatch from it.
        tap(listAround(find(main.findViewById(R.id.viewpage_pro), "市政工程")), "市政工程");
        list = openList(main);
        assertEquals("市政工程|", text(list.findViewById(R.id.tv_title)));
        assertEquals(5, ((RecyclerView) list.findViewById(R.id.rv_product_list)).getAdapter().getItemCount());

        // A category from the rv_product grid opens the list with flag 200 and passes the category
        // entity as index_product_detail.
        tap(main.findViewById(R.id.rv_product), "电线电缆");
        i = next(main);
        assertEquals(ProductListActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(200, i.getIntExtra("from_flag_code", 0));
        assertEquals("电线电缆", ((IndexProjectEntity.EnginTypeList) i.getSerializableExtra("index_product_detail")).getCategoryName());
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("cydalio_pre", 0);
    }

    /**
     * Clicks a shown label in the latest dialog, with a 50 ms tick on each side so the dialog is
     * up before the click and has updated after it.
     */
    static void pick(String label) {
        tick(50);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label).performClick();
        tick(50);
    }

    @Test
    public void cityIsChosenFromTheAreaTreeAfterLocationIsAllowedAndListsDeliverThere() {
        MainActivity main = home();
        // Before asking for location, home shows an explanation dialog; its btnRight leads to the
        // permission request.
        assertTrue(text(shown(R.id.btnRight).getWindow().getDecorView()).contains("请告诉我您在哪里"));
        shown(R.id.btnRight).findViewById(R.id.btnRight).performClick();
        // The first fragment is the one that requested location. The result is handed to it
        // directly with request code 1 and grant result 0, which is PERMISSION_GRANTED.
        Fragment index = main.getSupportFragmentManager().getFragments().get(0);
        String[] perm = {Manifest.permission.ACCESS_FINE_LOCATION};
        assertArrayEquals(perm, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perm);
        index.onRequestPermissionsResult(1, perm, new int[]{0});
        assertEquals("正在获取您的位置", ShadowToast.getTextOfLatestToast());

        click(main, R.id.tv_location_city);
        // Province first, then city; the city label and both region codes are stored from these
        // choices.
        pick("江苏省");
        pick("苏州市");
        assertEquals("苏州市", text(main.findViewById(R.id.tv_location_city)).replace("|", ""));
        assertEquals("320000", prefs().getString("index_select_province_code", ""));
        click(main, R.id.tv_location_city);
        // Reopening the picker lists the cities of the province chosen before.
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("南京市|苏州市|"));
        pick("南京市");
        assertEquals("南京市", text(main.findViewById(R.id.tv_location_city)).replace("|", ""));
        assertEquals("江苏省", prefs().getString("user_select_provice_name", ""));
        assertEquals("320100", prefs().getString("index_select_city_code", ""));

        tap(main.findViewById(R.id.rv_product), "五金工具");
        // The list screen's delivery address shows the chosen province and city.
        ProductListActivity list = start(ProductListActivity.class, next(main));
        assertEquals("江苏省 南京市", text(list.findViewById(R.id.tv_receive_address)).replace("|", ""));
    }

    @Test
    public void refusedLocationKeepsTheDefaultCityAndTheCityAsksForItAgain() {
        MainActivity main = home();
        shown(R.id.btnRight).findViewById(R.id.btnRight).performClick();
        String[] perm = {Manifest.permission.ACCESS_FINE_LOCATION};
        // -1 is PERMISSION_DENIED. The city stays at its default, and tapping it asks for location
        // again rather than opening the area tree, whose rv_province_datas list is absent.
        main.getSupportFragmentManager().getFragments().get(0).onRequestPermissionsResult(1, perm, new int[]{-1});
        assertEquals("定位权限被拒绝", ShadowToast.getTextOfLatestToast());
        assertEquals("北京市|", text(main.findViewById(R.id.tv_location_city)));
        click(main, R.id.tv_location_city);
        assertTrue(text(shown(R.id.btnRight).getWindow().getDecorView()).contains("请告诉我您在哪里"));
        assertNull(shown(R.id.rv_province_datas));
    }

    /**
     * Asserts that the next intent targets the list screen, starts it, waits for at least one row,
     * then gives 100 ms for the rows to bind.
     */
    static ProductListActivity openList(Activity from) {
        Intent i = next(from);
        assertEquals(ProductListActivity.class.getName(), i.getComponent().getClassName());
        ProductListActivity list = start(ProductListActivity.class, i);
        idleUntil(() -> ((RecyclerView) list.findViewById(R.id.rv_product_list)).getAdapter().getItemCount() > 0);
        tick(100);
        return list;
    }

    @Test
    public void categoryTreeOpensTheProductsOfAThirdLevelCategoryOnEitherSide() {
        // Built with start instead of home(), so it does not wait for the home rows.
        MainActivity main = start(MainActivity.class, null);
        // linear_choose opens the category tree, with top-level categories on the left and their
        // sub-categories on the right.
        click(main, R.id.linear_choose);
        RecyclerView left = main.findViewById(R.id.rv_left_data), right = main.findViewById(R.id.rv_right_data);
        idleUntil(() -> text(right).contains("PPR管材|PPR给水管|PPR管件|PVC管件|PVC排水管|PVC弯头|"));
        assertEquals("管材管件|电线电缆|五金工具|劳保用品|", text(left));
        // A third-level entry on the right opens the list with flag 200, titled and filtered by
        // that entry.
        tap(right, "PVC弯头");
        ProductListActivity list = openList(main);
        assertEquals(200, list.getIntent().getIntExtra("from_flag_code", 0));
        assertEquals("PVC弯头", text(list.findViewById(R.id.tv_title)).replace("|", ""));
        assertEquals("PVC90度弯头 Φ110|¥4.50/个|", text(list.findViewById(R.id.rv_product_list)));

        // Picking another top-level category reloads the right side, which the next line waits
        // for.
        tap(left, "电线电缆");
        idleUntil(() -> text(right).startsWith("家装电线|单芯线|护套线|电力电缆|低压电力电缆|"));
        tap(right, "低压电力电缆");
        list = openList(main);
        assertEquals("YJV电力电缆 3×25+1×16|¥98.00/米|", text(list.findViewById(R.id.rv_product_list)));
        click(main, R.id.img_right_icon);
        assertEquals(SearchActivity.class.getName(), next(main).getComponent().getClassName());
    }

    /**
     * Ticks 100 ms so the adapter can bind, then returns the list's text.
     */
    static String rows(Activity a) {
        tick(100);
        return text(a.findViewById(R.id.rv_product_list));
    }

    /**
     * Clicks a sort header and idles until the rows read exactly in the expected order.
     */
    static void sortBy(ProductListActivity list, int id, String expected) {
        click(list, id);
        idleUntil(() -> rows(list).equals(expected));
    }

    @Test
    public void productListSortsBySalesAndPriceAndFiltersBySubCategoryAndPrice() {
        MainActivity main = home();
        tap(main.findViewById(R.id.rv_product), "管材管件");
        ProductListActivity list = openList(main);
        assertEquals("PPR冷热水管 DN20 4米|¥12.50/根|PPR等径三通 DN20|¥1.80/个|PVC排水管 Φ110 4米|¥36.80/根|PVC90度弯头 Φ110|¥4.50/个|", rows(list));
        // A first click on a header sorts one way and a second click reverses it. By price the
        // rows run 1.80, 4.50, 12.50, 36.80, then the reverse.
        sortBy(list, R.id.linear_sales_count, "PVC排水管 Φ110 4米|¥36.80/根|PPR冷热水管 DN20 4米|¥12.50/根|PVC90度弯头 Φ110|¥4.50/个|PPR等径三通 DN20|¥1.80/个|");
        sortBy(list, R.id.linear_sales_count, "PPR等径三通 DN20|¥1.80/个|PVC90度弯头 Φ110|¥4.50/个|PPR冷热水管 DN20 4米|¥12.50/根|PVC排水管 Φ110 4米|¥36.80/根|");
        sortBy(list, R.id.linear_price, "PPR等径三通 DN20|¥1.80/个|PVC90度弯头 Φ110|¥4.50/个|PPR冷热水管 DN20 4米|¥12.50/根|PVC排水管 Φ110 4米|¥36.80/根|");
        sortBy(list, R.id.linear_price, "PVC排水管 Φ110 4米|¥36.80/根|PPR冷热水管 DN20 4米|¥12.50/根|PVC90度弯头 Φ110|¥4.50/个|PPR等径三通 DN20|¥1.80/个|");

        click(list, R.id.img_filter);
        Dialog filter = ShadowDialog.getLatestDialog();
        ViewGroup types = filter.findViewById(R.id.rv_product_list);
        // The filter dialog lists the sub-categories; three of them are toggled before a price
        // range is entered.
        assertEquals("P|PPR给水管|PPR管件|PVC排水管|PVC弯头|", text(types));
        tap(types, "PPR管件");
        tap(types, "PVC排水管");
        tap(types, "PVC弯头");
        ((TextView) filter.findViewById(R.id.input_min_price)).setText("20");
        ((TextView) filter.findViewById(R.id.input_max_price)).setText("2");
        // A minimum of 20 above a maximum of 2 is refused with a toast.
        filter.findViewById(R.id.tv_right).performClick();
        assertEquals("最低价不能高于最高价", ShadowToast.getTextOfLatestToast());
        ((TextView) filter.findViewById(R.id.input_min_price)).setText("1");
        ((TextView) filter.findViewById(R.id.input_max_price)).setText("20");
        // A valid range of 1 to 20 closes the dialog. Only two rows remain, so the category choice
        // also excludes the 12.50 pipe that lies inside the range.
        filter.findViewById(R.id.tv_right).performClick();
        assertFalse(filter.isShowing());
        idleUntil(() -> rows(list).equals("PPR等径三通 DN20|¥1.80/个|PVC90度弯头 Φ110|¥4.50/个|"));
        ((TextView) list.findViewById(R.id.et_search)).setText("弯头");
        // The keyword narrows the already-filtered rows further.
        click(list, R.id.tv_search);
        idleUntil(() -> rows(list).equals("PVC90度弯头 Φ110|¥4.50/个|"));
        // img_right_icon switches the list away from a grid layout without changing its rows.
        click(list, R.id.img_right_icon);
        assertFalse(((RecyclerView) list.findViewById(R.id.rv_product_list)).getLayoutManager() instanceof GridLayoutManager);
        assertEquals("PVC90度弯头 Φ110|¥4.50/个|", rows(list));

        ((TextView) list.findViewById(R.id.et_search)).setText("钢管");
        click(list, R.id.tv_search);
        // A keyword with no match shows the no-result panel, and sorting then only raises a
        // no-data toast.
        idleUntil(() -> list.findViewById(R.id.reltive_noresult).getVisibility() == View.VISIBLE);
        click(list, R.id.linear_price);
        assertEquals("当前无数据", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens search from the home search hint and builds the search screen from the started intent.
     */
    static SearchActivity searchScreen() {
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.tv_search_hint);
        return start(SearchActivity.class, next(main));
    }

    /**
     * Types the keyword, submits, builds the result screen from the intent and waits until it has
     * rows.
     */
    static ProductSearchResultActivity search(SearchActivity s, String keyword) {
        ((TextView) s.findViewById(R.id.et_search)).setText(keyword);
        click(s, R.id.tv_search);
        ProductSearchResultActivity r = start(ProductSearchResultActivity.class, next(s));
        idleUntil(() -> ((RecyclerView) r.findViewById(R.id.rv_product_list)).getAdapter().getItemCount() > 0);
        return r;
    }

    @Test
    public void keywordSearchShowsMatchingProductsAndKeepsEachKeywordOnceNewestFirst() {
        SearchActivity s = searchScreen();
        // An empty keyword raises a toast and starts nothing.
        click(s, R.id.tv_search);
        assertEquals("请填写搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(next(s));
        assertEquals("PVC排水管 Φ110 4米|¥36.80/根|PVC90度弯头 Φ110|¥4.50/个|", rows(search(s, "PVC")));
        assertEquals("YJV电力电缆 3×25+1×16|¥98.00/米|", rows(search(s, "电缆")));
        // Searching a keyword a second time adds no second entry: the history still holds two
        // entries in the order asserted.
        search(s, "PVC");
        RecyclerView history = s.findViewById(R.id.rv_search_history);
        tick(100);
        assertEquals("电缆|PVC|", text(history));

        // A fresh search screen loads the same history, so the history is kept beyond one screen.
        s = searchScreen();
        history = s.findViewById(R.id.rv_search_history);
        tick(100);
        assertEquals("电缆|PVC|", text(history));
        // Tapping a history entry starts a search for that keyword.
        tap(history, "PVC");
        assertEquals("PVC", next(s).getStringExtra("search_product_content"));
        // Clearing empties the list and stores an empty string under search_history.
        click(s, R.id.img_delete);
        assertEquals("", text(history));
        assertEquals("", prefs().getString("search_history", null));
    }

    @Test
    public void sortingFoundProductsKeepsTheWordSearchedLast() {
        // The keyword typed on the result screen replaces the first one: the price sort below
        // returns only PVC rows, in ascending price.
        ProductSearchResultActivity r = search(searchScreen(), "电缆");
        ((TextView) r.findViewById(R.id.et_search)).setText("PVC");
        click(r, R.id.tv_search);
        idleUntil(() -> rows(r).startsWith("PVC"));
        click(r, R.id.linear_price);
        idleUntil(() -> rows(r).equals("PVC90度弯头 Φ110|¥4.50/个|PVC排水管 Φ110 4米|¥36.80/根|"));
    }

    /**
     * Sends only ACTION_DOWN at (1,1) in the view's own coordinates, for views that act on the
     * press itself; no UP follows.
     */
    static void press(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void voiceSearchAsksForTheMicrophoneThenSearchesWhatWasHeard() throws Exception {
        SearchActivity s = searchScreen();
        // The first press shows the microphone explanation; confirming it requests permission with
        // request code 123, and the grant is then delivered by hand.
        press(s.findViewById(R.id.img_speech));
        assertTrue(text(shown(R.id.btnRight).getWindow().getDecorView()).contains("访问麦克风授权"));
        shown(R.id.btnRight).findViewById(R.id.btnRight).performClick();
        String[] mic = {Manifest.permission.RECORD_AUDIO};
        assertEquals(123, shadowOf(s).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(mic);
        s.onRequestPermissionsResult(123, mic, new int[]{0});

        press(s.findViewById(R.id.img_speech));
        Dialog listening = ShadowDialog.getLatestDialog();
        assertNotNull(listening.findViewById(R.id.img_speech_gif));
        // The recognizer listener is a private field read by reflection, so a result can be fed in
        // without any audio. The JSON holds two word segments that are joined into one keyword.
        java.lang.reflect.Field heard = SearchActivity.class.getDeclaredField("mRecoListener");
        heard.setAccessible(true);
        ((RecognizerListener) heard.get(s)).onResult(new RecognizerResult("{\"ws\":[{\"cw\":[{\"w\":\"安全\"}]},{\"cw\":[{\"w\":\"帽\"}]}]}"), true);
        // The final result closes the listening dialog and starts a search marked as coming from
        // speech.
        assertFalse(listening.isShowing());
        Intent i = next(s);
        assertTrue(i.getBooleanExtra("is_from_speech", false));
        ProductSearchResultActivity r = start(ProductSearchResultActivity.class, i);
        idleUntil(() -> rows(r).equals("ABS安全帽 白色|¥28.00/顶|"));
        // History stores the heard keyword followed by '#'.
        assertEquals("安全帽#", prefs().getString("search_history", ""));
    }

    /** The page a web screen loaded, as the server serves it. */
    static String page(Activity web) throws Exception {
        // Takes the URL the WebView last loaded, checks it lies under AppConfig.BASE_URL, then
        // fetches it over HTTP so the assertions check the page the server really serves.
        String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(AppConfig.BASE_URL + "/"));
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /**
     * In looping mode the banner's adapter has an extra page before the first real item, so real
     * position p is adapter item p+1.
     */
    static void clickBanner(Banner banner, int position) {
        banner.setCurrentItem(position + 1, false);
        tick(100);
        // The ViewPager2's first child is its inner RecyclerView; the current page's item view is
        // clicked directly.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
    }

    @Test
    public void customerServiceAndBannerPagesOpenWebPagesTheServerServes() throws Exception {
        MainActivity main = home();
        click(main, R.id.img_serveice);
        ServiceWebActivity service = start(ServiceWebActivity.class, next(main));
        assertEquals("在线客服", text(service.findViewById(R.id.tv_title)).replace("|", ""));
        String html = page(service);
        assertTrue(html, html.contains("客服热线：4001234567") && html.contains("如何申请发票"));

        Banner banner = main.findViewById(R.id.banner);
        clickBanner(banner, 0);
        // The first banner has no link, so clicking it starts nothing.
        assertNull(next(main));
        clickBanner(banner, 1);
        ContractWebActivity promo = start(ContractWebActivity.class, next(main));
        html = page(promo);
        assertTrue(html, html.contains("<h3>电线电缆专场</h3><p>BV单芯铜线 ¥168.00起</p><p>RVV护套线 ¥99.00起</p><p>YJV电力电缆 ¥98.00起</p>"));
        clickBanner(banner, 2);
        assertTrue(page(start(ContractWebActivity.class, next(main))).contains("ABS安全帽"));
    }

    /** Taps the cart icon of a listed product and waits for its specification dialog. */
    static Dialog cartIcon(Activity list, int position) {
        // Clicks the cart icon on the row at that position, then waits until a dialog with the
        // specification list is showing.
        row((RecyclerView) list.findViewById(R.id.rv_product_list), position, R.id.img_shopping_car).performClick();
        idleUntil(() -> shown(R.id.rv_type_list) != null);
        return shown(R.id.rv_type_list);
    }

    static String cart(User u) {
        StringBuilder b = new StringBuilder();
        for (JsonObject l : u.cart) b.append(l.get("skuId").getAsInt()).append('x').append(l.get("count").getAsInt()).append(' ');
        return b.toString().trim();
    }

    @Test
    public void cartIconOfAListedOrFoundProductAddsTheChosenSpecificationAndCount() {
        MainActivity main = home();
        tap(main.findViewById(R.id.rv_product), "管材管件");
        ProductListActivity list = openList(main);
        Dialog spec = cartIcon(list, 0);
        RecyclerView skus = spec.findViewById(R.id.rv_type_list);
        tick(100);
        assertTrue(text(skus), text(skus).startsWith("DN20 4米|¥12.50|-|1|+|DN25 4米|¥18.60|-|1|+|"));
        // Confirming without a logged-in user sends the user to the login screen instead of adding
        // anything.
        spec.findViewById(R.id.tv_right).performClick();
        assertEquals(LoginActivity.class.getName(), next(list).getComponent().getClassName());

        // The cart is emptied so that the assertions below see only what this test adds.
        User u = loginDemoUser();
        u.cart.clear();
        spec = cartIcon(list, 0);
        skus = spec.findViewById(R.id.rv_type_list);
        // Scrolls first so that row 2 is bound before row() reads it.
        skus.scrollToPosition(2);
        row(skus, 2, R.id.relative_type_item).performClick();
        // Choosing the third specification shows a minimum order of 2. Minus is refused at that
        // minimum, and plus raises the count to 3, so the cart gets "103x3".
        assertEquals("起订量≥2", text(spec.findViewById(R.id.tv_product_min_buy_count)).replace("|", ""));
        row(skus, 2, R.id.tv_minus).performClick();
        assertEquals("不能低于最小起订量", ShadowToast.getTextOfLatestToast());
        row(skus, 2, R.id.tv_add).performClick();
        spec.findViewById(R.id.tv_right).performClick();
        idleUntil(() -> "添加购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("103x3", cart(u));

        ProductSearchResultActivity found = search(searchScreen(), "铜线");
        spec = cartIcon(found, 0);
        // img_filter opens a dialog of specification axes. Choosing 2.5 narrows the list to two
        // rows, and picking row 1 adds one unit, which the cart lists ahead of the earlier line.
        spec.findViewById(R.id.img_filter).performClick();
        Dialog axes = shown(R.id.rv_product_types);
        find(axes.getWindow().getDecorView(), "2.5平方").performClick();
        tick(100);
        axes.findViewById(R.id.btnRight).performClick();
        RecyclerView narrowed = spec.findViewById(R.id.rv_type_list);
        tick(100);
        assertEquals("2.5平方 红色|¥265.00|-|1|+|2.5平方 蓝色|¥265.00|-|1|+|", text(narrowed));
        row(narrowed, 1, R.id.relative_type_item).performClick();
        spec.findViewById(R.id.tv_right).performClick();
        idleUntil(() -> cart(u).equals("503x1 103x3"));
    }

    /**
     * Opens the frequent-products screen from the main activity, waits for items, then gives 100
     * ms for the rows to bind.
     */
    static OftenBuyProductActivity frequentProducts(MainActivity main) {
        click(main, R.id.rl_often_buy);
        OftenBuyProductActivity often = start(OftenBuyProductActivity.class, next(main));
        RecyclerView rv = often.findViewById(R.id.rv_list);
        idleUntil(() -> rv.getAdapter().getItemCount() > 0);
        tick(100);
        return often;
    }

    @Test
    public void frequentProductsAreAddedToTheCartCollectedRemovedAndSearched() {
        User u = loginDemoUser();
        u.cart.clear();
        // openMine returns the main activity with the user already logged in above.
        MainActivity main = openMine();
        OftenBuyProductActivity often = frequentProducts(main);
        RecyclerView rv = often.findViewById(R.id.rv_list);
        assertEquals(11, rv.getAdapter().getItemCount());
        assertTrue(text(rv), text(rv).startsWith("钢丝钳|7寸|¥ 35.8|删除|收藏|加入购物车|丁腈涂层手套|M|¥ 6.9|删除|收藏|加入购物车|"));

        // Confirming row 1's specification dialog without changing anything puts count 12 of SKU
        // 1101 into the cart.
        row(rv, 1, R.id.tv_add_cart).performClick();
        idleUntil(() -> shown(R.id.rv_type_list) != null);
        shown(R.id.rv_type_list).findViewById(R.id.tv_right).performClick();
        idleUntil(() -> cart(u).equals("1101x12") && ShadowToast.showedToast("添加购物车成功"));

        // Collecting relabels the row's button and adds a favorite with productSpuId 8 to the stub
        // user.
        row(rv, 0, R.id.tv_collect).performClick();
        idleUntil(() -> ShadowToast.showedToast("已添加至收藏"));
        assertEquals("已收藏", text(row(rv, 0, R.id.tv_collect)).replace("|", ""));
        assertTrue(u.favorites.stream().anyMatch(f -> f.get("productSpuId").getAsInt() == 8));

        // Delete asks for confirmation first; after confirming, the list drops to 10 and still
        // holds 10 when reopened.
        row(rv, 0, R.id.tv_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(text(confirm.getWindow().getDecorView()).contains("确认删除该常购商品？"));
        confirm.findViewById(R.id.btnRight).performClick();
        idleUntil(() -> rv.getAdapter().getItemCount() == 10);
        assertTrue(text(rv).startsWith("丁腈涂层手套|"));
        often = frequentProducts(main);
        assertEquals(10, ((RecyclerView) often.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        ((TextView) often.findViewById(R.id.et_search)).setText("安全帽");
        // Searches within the frequent list and waits for the single match.
        click(often, R.id.tv_search);
        RecyclerView found = often.findViewById(R.id.rv_list);
        idleUntil(() -> found.getAdapter().getItemCount() == 1);
        assertTrue(text(found).startsWith("ABS安全帽|白色|"));
    }

    @Test
    public void voiceSearchJoinsTheHeardSegmentsIntoOneQuery() throws Exception {
        // The grant is given in advance, so the press goes straight to listening without the
        // explanation dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        SearchActivity s = searchScreen();
        press(s.findViewById(R.id.img_speech));
        java.lang.reflect.Field heard = SearchActivity.class.getDeclaredField("mRecoListener");
        heard.setAccessible(true);
        RecognizerListener l = (RecognizerListener) heard.get(s);
        // A non-final segment starts nothing. The final one joins both segments into one query,
        // and the second next() returns null, showing exactly one search started.
        l.onResult(new RecognizerResult("{\"ws\":[{\"cw\":[{\"w\":\"安全\"}]}]}"), false);
        l.onResult(new RecognizerResult("{\"ws\":[{\"cw\":[{\"w\":\"帽\"}]}]}"), true);
        assertEquals("安全帽", next(s).getStringExtra("search_product_content"));
        assertNull(next(s));
    }
}
