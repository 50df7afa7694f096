/*
 * Robolectric tests that fill in the supplier entry form and the enterprise and project
 * authentication forms, then check what the stub server stored. Fields are filled by setting their
 * text directly. Images go through upload(), which taps a picture view, picks a file and waits
 * until the view's image changes, and SMS codes are read from the stub server's sms map. Supplier
 * tests reach SupplierAddActivity from the home screen through openSupplierEntry(). Authentication
 * tests log in a user created by loginNew() and reach EnterpriseAuthActivity through the mine tab
 * with openAuthFromMine(). Results are checked in ZqState's supplier and authentication lists and
 * on the User record.
 */
package com.cydalio.transcendware.supplier;

import static com.cydalio.transcendware.address.AddressJobsTest.click;
import static com.cydalio.transcendware.address.AddressJobsTest.row;
import static com.cydalio.transcendware.address.AddressJobsTest.tick;
import static com.cydalio.transcendware.order_period.ZqJobsTest.*;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.AppTest;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.main.activity.MainActivity;
import com.cydalio.transcendware.mine.view.CompanyVipQuanyiActivity;
import com.cydalio.transcendware.supplier.view.EnterpriseAuthActivity;
import com.cydalio.transcendware.supplier.view.SupplierAddActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.User;
import stubserver.ZqState;

/** Supplier onboarding, enterprise and project authentication. */
public class SupplierJobsTest extends AppTest {

    /**
     * setText still passes the text through the view's input filters, and the referral-code test
     * depends on this.
     */
    static void type(SupplierAddActivity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /**
     * Opens the supplier entry screen from the home screen's add-supplier button, tapping at most
     * three times until an activity start is queued.
     */
    static SupplierAddActivity openSupplierEntry() {
        MainActivity main = start(MainActivity.class, null);
        // ClickUtils keeps the last accepted tap across tests, whose clocks all start alike: a refused tap is tapped again.
        for (int k = 0; k < 3 && org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() == null; k++) click(main, R.id.img_add_supplier);
        return next(main, SupplierAddActivity.class);
    }

    @Test
    public void supplierEntryWithLicenceCategoriesSmsCodeAndReferralGoesOnToItsContract() throws Exception {
        loginDemoUser();
        // Storage permission is granted before the licence image is picked.
        grantStorage();
        SupplierAddActivity a = openSupplierEntry();
        upload(a, a.findViewById(R.id.img_yyzz_pic), "licence.png");
        type(a, R.id.ed_pro_name, "杭州恒安建材有限公司");
        type(a, R.id.ed_company_code, "91330106MA2H3K5T7Q");
        type(a, R.id.ed_company_address, "杭州市西湖区文一路100号");
        // Accepts the area picker's preset choice with its positive button.
        click(a, R.id.tv_company_area_value);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        type(a, R.id.ed_contract_name_value, "陈刚");
        type(a, R.id.ed_contract_phone_value, "13712345678");
        click(a, R.id.tv_get_phone_code);
        until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The code is the first entry the stub server stored for this phone's request.
        type(a, R.id.ed_phone_code_value, server.db().sms.get("13712345678#7")[0]);
        click(a, R.id.tv_leimu_value);
        RecyclerView cats = ShadowDialog.getLatestDialog().findViewById(R.id.rv_product_list);
        // Ticks the first category and confirms the category dialog.
        row(cats, 0, R.id.checkbox_read).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_settlement).performClick();
        type(a, R.id.ed_kaihuhang_value, "招商银行杭州分行");
        type(a, R.id.ed_bank_code_value, "571900112233");
        type(a, R.id.ed_email_value, "caiwu@hengan.example");
        type(a, R.id.ed_tuijian_code, "TJ8801");
        click(a, R.id.checkbox_read);
        click(a, R.id.tv_commit);
        // Committing first shows a confirmation dialog that repeats the credit code, and
        // confirming it submits the form.
        until(() -> text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("统一社会信用代码:91330106MA2H3K5T7Q"));
        dialogClick(R.id.btnRight);
        until(() -> "信息提交成功，正为您跳转至签署合同".equals(ShadowToast.getTextOfLatestToast()));
        android.webkit.WebView web = a.findViewById(R.id.webview);
        until(() -> org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl() != null);
        // The contract page is fetched from the URL the web view loaded, and it must name the
        // company.
        String page = org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl();
        assertTrue(get(page), get(page).contains("供应商入驻：杭州恒安建材有限公司"));
        List<JsonObject> apps = ZqState.suppliers(server.db());
        // The newest supplier record has status 1, keeps the referral code and has at least one
        // category.
        JsonObject app = apps.get(apps.size() - 1);
        assertEquals(1, app.get("qualificationStatus").getAsInt());
        assertEquals("TJ8801", app.get("referralCode").getAsString());
        assertFalse(app.getAsJsonArray("productCategory").isEmpty());
    }

    @Test
    public void supplierFormRefusesMissingLicenceShortCodeAndUnknownReferralCode() throws Exception {
        loginDemoUser();
        grantStorage();
        SupplierAddActivity a = openSupplierEntry();
        // An empty form fails first on the missing licence.
        click(a, R.id.tv_commit);
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
        type(a, R.id.ed_tuijian_code, "TJ-8801");
        // The hyphen in TJ-8801 makes the field's filter reject the whole text, so the field stays
        // empty.
        assertEquals("", str(a, R.id.ed_tuijian_code));
        type(a, R.id.ed_tuijian_code, "TJ8899");
        // With no licence uploaded yet, an unknown code that is filled in is still reported,
        // through a dialog.
        click(a, R.id.tv_commit);
        until(() -> text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("当前推荐码不存在"));
        dialogClick(R.id.btnRight);
        // Clears the code so that it does not hold up the later commits.
        type(a, R.id.ed_tuijian_code, "");
        upload(a, a.findViewById(R.id.img_yyzz_pic), "licence.png");
        type(a, R.id.ed_pro_name, "杭州恒安建材有限公司");
        type(a, R.id.ed_company_code, "91330106MA2H3K5T7Q");
        type(a, R.id.ed_company_address, "杭州市西湖区文一路100号");
        click(a, R.id.tv_company_area_value);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        type(a, R.id.ed_contract_name_value, "陈刚");
        // A 10-digit phone, a 5-digit code and a missing category are refused in turn, and no
        // record for the company is stored.
        type(a, R.id.ed_contract_phone_value, "1371234567");
        click(a, R.id.tv_commit);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.ed_contract_phone_value, "13712345678");
        type(a, R.id.ed_phone_code_value, "12345");
        click(a, R.id.tv_commit);
        assertEquals("验证码至少6位数字", ShadowToast.getTextOfLatestToast());
        type(a, R.id.ed_phone_code_value, "123456");
        click(a, R.id.tv_commit);
        assertEquals("请选择经营类目", ShadowToast.getTextOfLatestToast());
        assertTrue(ZqState.suppliers(server.db()).stream().noneMatch(x -> x.get("companyName").getAsString().equals("杭州恒安建材有限公司")));
    }

    static User loginNew(String mobile) {
        // Creates a user on the stub server with the given phone and logs it in. Each test uses
        // its own number.
        return login(server.db().newUser(mobile));
    }

    static EnterpriseAuthActivity openAuthFromMine() {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.linear_mine).performClick();
        // AppConfig.USER_ENTERPRISE_AUTH_CODE is static app state. The wait needs it at -1 and the
        // profile page shown before the company review entry is tapped.
        until(() -> AppConfig.USER_ENTERPRISE_AUTH_CODE == -1 && text(main.findViewById(R.id.frame_content)).contains("我的成长值"));
        click(main, R.id.rl_company_review);
        CompanyVipQuanyiActivity vip = next(main, CompanyVipQuanyiActivity.class);
        click(vip, R.id.tv_commit);
        // CompanyVipQuanyiActivity's commit button leads on to EnterpriseAuthActivity.
        return next(vip, EnterpriseAuthActivity.class);
    }

    /** Picks an image through the given picture view and waits until the chain (sign, upload, file record, OCR) has replaced its placeholder. */
    static void upload(android.app.Activity a, android.view.View pic, String name) throws Exception {
        // The current drawable is kept so the wait can compare by reference: any new drawable ends
        // it.
        android.graphics.drawable.Drawable placeholder = ((android.widget.ImageView) pic).getDrawable();
        pic.performClick();
        pick(a, file(name, 2000));
        until(() -> ((android.widget.ImageView) pic).getDrawable() != placeholder);
    }

    @Test
    public void companyAuthenticationWithLicenceIdCardAndPaperLetterGoesToReview() throws Exception {
        User u = loginNew("13612345678");
        grantStorage();
        EnterpriseAuthActivity a = openAuthFromMine();
        // The legal-person option is chosen first, and committing without an enterprise type is
        // refused.
        click(a, R.id.realtive_legal_person);
        click(a, R.id.tv_commit);
        assertEquals("请选择企业类型", ShadowToast.getTextOfLatestToast());
        click(a, R.id.tv_enterprise_type_value);
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.rv_reasons);
        until(() -> types.findViewHolderForAdapterPosition(1) != null);
        // The second type shows as 股份有限公司 and is sent as comType "2".
        types.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("股份有限公司", str(a, R.id.tv_enterprise_type_value));

        android.view.View form = a.findViewById(R.id.include_input_info);
        upload(a, form.findViewById(R.id.include_yyzz).findViewById(R.id.img_pic), "licence.png");
        // Recognising the licence brings up a warning dialog about abnormal operation, which must
        // be dismissed before going on.
        until(() -> text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("营业执照经营异常"));
        dialogClick(R.id.btnRight);
        upload(a, form.findViewById(R.id.include_card_front).findViewById(R.id.img_pic), "idcard.png");
        ((TextView) form.findViewById(R.id.ed_pro_name)).setText("杭州恒安建材有限公司");
        ((TextView) form.findViewById(R.id.ed_company_code)).setText("91330106MA2H3K5T7Q");
        ((TextView) form.findViewById(R.id.ed_person_name_value)).setText("陈刚");
        ((TextView) form.findViewById(R.id.ed_person_code_value)).setText("110105194912310021");
        // An ID number ending in 1 is refused as invalid. The same number ending in X passes, and
        // the next refusal is for the missing authorisation letter.
        click(a, R.id.tv_commit);
        assertEquals("身份证号不正确", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.ed_person_code_value)).setText("11010519491231002X");
        click(a, R.id.tv_commit);
        assertEquals("请上传授权书", ShadowToast.getTextOfLatestToast());
        upload(a, form.findViewById(R.id.include_auth_file).findViewById(R.id.img_pic), "letter.png");
        // With the letter uploaded and the agreement ticked, the commit shows the in-review view
        // and the user's reviewStatus becomes "3".
        click(a, R.id.checkbox_read);
        click(a, R.id.tv_commit);
        until(() -> a.findViewById(R.id.realtive_inreview).getVisibility() == android.view.View.VISIBLE);
        assertEquals("3", u.reviewStatus);
        // The newest authentication record is a paper authorisation whose letter URL resolves to a
        // stored file.
        JsonObject app = ZqState.rna(server.db()).get(ZqState.rna(server.db()).size() - 1);
        assertEquals("PAPER_AUTH", app.get("mode").getAsString());
        assertEquals("2", app.get("comType").getAsString());
        assertEquals("11010519491231002X", app.get("comIdentityCardNum").getAsString());
        assertTrue(ZqState.file(server.db(), app.get("comPaperAuthUrl").getAsString()) != null);
    }

    @Test
    public void paperAuthorisationLetterTemplateDownloadsIntoTheAppsStorage() throws Exception {
        loginNew("13612345670");
        grantStorage();
        EnterpriseAuthActivity a = openAuthFromMine();
        click(a, R.id.realtive_legal_person);
        // Downloading the letter template asks for confirmation, and the file must then be saved
        // as auth_template.jpg.
        click(a, R.id.tv_auth_file_down_value);
        dialogClick(R.id.btnRight);
        downloaded("auth_template.jpg");
    }

    @Test
    public void projectCertificationNeedsSmsCodeAndAnExistingReferralCode() {
        User u = loginNew("13612345679");
        // No storage grant is needed, because this path uploads nothing.
        EnterpriseAuthActivity a = openAuthFromMine();
        click(a, R.id.tv_enterprise_type_value);
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.rv_reasons);
        until(() -> types.findViewHolderForAdapterPosition(0) != null);
        types.findViewHolderForAdapterPosition(0).itemView.performClick();
        // After the first enterprise type is chosen, the fields are filled in the project form
        // include_input_project_info.
        android.view.View form = a.findViewById(R.id.include_input_project_info);
        ((TextView) form.findViewById(R.id.ed_project_name)).setText("滨江体育馆改造");
        ((TextView) form.findViewById(R.id.ed_pro_name)).setText("杭州恒安建材有限公司");
        ((TextView) form.findViewById(R.id.ed_company_code)).setText("91330106MA2H3K5T7Q");
        ((TextView) form.findViewById(R.id.ed_person_name)).setText("陈刚");
        ((TextView) form.findViewById(R.id.ed_contract_phone_value)).setText("13612345679");
        click(a, R.id.tv_get_phone_code_project);
        until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) form.findViewById(R.id.ed_phone_code_value)).setText(server.db().sms.get("13612345679#13")[0]);
        // This form requires a referral code. Leaving it out gives one toast, and an unknown code
        // gives another once the server answers. A known code puts the user in review.
        click(a, R.id.tv_commit);
        assertEquals("请填写推荐码", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.ed_tuijian_code)).setText("NOPE01");
        click(a, R.id.tv_commit);
        until(() -> "推荐码不存在".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) form.findViewById(R.id.ed_tuijian_code)).setText("TJ8801");
        click(a, R.id.tv_commit);
        until(() -> a.findViewById(R.id.realtive_inreview).getVisibility() == android.view.View.VISIBLE);
        assertEquals("3", u.reviewStatus);
        assertEquals("滨江体育馆改造", u.projectName);
        // The newest record's type is PROJECT_AUTH, and the project name is stored on the user.
        assertEquals("PROJECT_AUTH", ZqState.rna(server.db()).get(ZqState.rna(server.db()).size() - 1).get("type").getAsString());
    }
}
