package com.cydalio.transcendware.supplier;

import static com.cydalio.transcendware.address.AddressJobsTest.click;
import static com.cydalio.transcendware.address.AddressJobsTest.row;
import static com.cydalio.transcendware.address.AddressJobsTest.tick;
import static com.cydalio.transcendware.order_period.ZqJobsTest.*;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydalio.transcendware.AppTest;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.main.activity.MainActivity;
import com.cydalio.transcendware.supplier.view.SupplierAddActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.ZqState;

/** Jobs 64 and 66: supplier onboarding, enterprise and project authentication. */
public class SupplierJobsTest extends AppTest {

    static void type(SupplierAddActivity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    static SupplierAddActivity openSupplierEntry() {
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.img_add_supplier);
        return next(main, SupplierAddActivity.class);
    }

    @Test
    public void supplierEntryWithLicenceCategoriesSmsCodeAndReferralGoesOnToItsContract() throws Exception {
        loginDemoUser();
        grantStorage();
        SupplierAddActivity a = openSupplierEntry();
        click(a, R.id.img_yyzz_pic);
        pick(a, file("licence.png", 2500));
        until(() -> ((android.widget.ImageView) a.findViewById(R.id.img_yyzz_pic)).getDrawable() != null);
        type(a, R.id.ed_pro_name, "杭州恒安建材有限公司");
        type(a, R.id.ed_company_code, "91330106MA2H3K5T7Q");
        type(a, R.id.ed_company_address, "杭州市西湖区文一路100号");
        click(a, R.id.tv_company_area_value);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        type(a, R.id.ed_contract_name_value, "陈刚");
        type(a, R.id.ed_contract_phone_value, "13712345678");
        click(a, R.id.tv_get_phone_code);
        until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.ed_phone_code_value, server.db().sms.get("13712345678#7")[0]);
        click(a, R.id.tv_leimu_value);
        RecyclerView cats = ShadowDialog.getLatestDialog().findViewById(R.id.rv_product_list);
        row(cats, 0, R.id.checkbox_read).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_settlement).performClick();
        type(a, R.id.ed_kaihuhang_value, "招商银行杭州分行");
        type(a, R.id.ed_bank_code_value, "571900112233");
        type(a, R.id.ed_email_value, "caiwu@hengan.example");
        type(a, R.id.ed_tuijian_code, "TJ8801");
        click(a, R.id.checkbox_read);
        click(a, R.id.tv_commit);
        until(() -> text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("统一社会信用代码:91330106MA2H3K5T7Q"));
        dialogClick(R.id.btnRight);
        until(() -> "信息提交成功，正为您跳转至签署合同".equals(ShadowToast.getTextOfLatestToast()));
        android.webkit.WebView web = a.findViewById(R.id.webview);
        until(() -> org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl() != null);
        String page = org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl();
        assertTrue(get(page), get(page).contains("供应商入驻：杭州恒安建材有限公司"));
        List<JsonObject> apps = ZqState.suppliers(server.db());
        JsonObject app = apps.get(apps.size() - 1);
        assertEquals(1, app.get("qualificationStatus").getAsInt());
        assertEquals("TJ8801", app.get("referralCode").getAsString());
        assertFalse(app.getAsJsonArray("productCategory").isEmpty());
    }
}
