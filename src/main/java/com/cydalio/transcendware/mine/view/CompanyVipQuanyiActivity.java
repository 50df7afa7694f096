/*
 * Enterprise membership benefits screen (会员权益) that leads into enterprise authentication. initData
 * reads the from_flag extra to choose between an upload-prompt panel and the scrolling benefits
 * view, and wires the back, go-to-apply and commit buttons. Commit opens EnterpriseAuthActivity
 * and closes this screen. onResume paints a left-to-right gradient behind a transparent status bar
 * each time the screen returns to the front. The presenter is built from EnterpriseAuthImpl, while
 * every SupplierContract callback body here is empty, so no response alters the screen.
 */
package com.cydalio.transcendware.mine.view;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cydalio.transcendware.base.BaseActivity;
import com.cydalio.transcendware.databinding.CompanyVipQuanyiShowBinding;
import com.cydalio.transcendware.entity.UserUploadFileEntity;
import com.cydalio.transcendware.mine.entity.AgreementEntity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.network.BaseBooleanBean;
import com.cydalio.transcendware.order_period.entity.ImageOcrEntity;
import com.cydalio.transcendware.product.entity.DictTypeEntity;
import com.cydalio.transcendware.supplier.EnterpriseAuthImpl;
import com.cydalio.transcendware.supplier.EnterpriseAuthPresenter;
import com.cydalio.transcendware.supplier.SupplierContract;
import com.cydalio.transcendware.supplier.entity.RealNameInfoEntity;
import com.cydalio.transcendware.supplier.view.EnterpriseAuthActivity;

import java.util.List;

/**
 * 会员权益
 */
public class CompanyVipQuanyiActivity extends BaseActivity<CompanyVipQuanyiShowBinding, EnterpriseAuthPresenter> implements SupplierContract.EnterPriseAuthView {


    @Override
    public EnterpriseAuthPresenter createPresenter() {
        return new EnterpriseAuthPresenter(new EnterpriseAuthImpl());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs in onResume rather than once, so the gradient is reapplied whenever the
        // activity comes back to the front.
        setStatusBarColor();
    }

    //设置状态栏颜色
    private void setStatusBarColor() {
        // mContext comes from BaseActivity; when it is null the window is left unchanged.
        if (mContext != null) {
            Window window = mContext.getWindow();
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window draw the bar background, so
            // setStatusBarColor takes effect. The transparent status bar then lets the window's
            // gradient background show through it.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            int[] colors = {Color.parseColor("#DCEBFE"), Color.parseColor("#DEF1FB"), Color.parseColor("#E9FAFA")}; // 浅蓝色、浅青色、白色
            // LEFT_RIGHT places the first color at the left edge and the last at the right, with
            // the middle color between them.
            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
            window.setBackgroundDrawable(gd);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // getExtras returns null when the intent carries no extras, so callers must pass a bundle.
        // A bundle without from_flag reads as 0 and selects the benefits view.
        Bundle bundle = getIntent().getExtras();
        int from_flag = bundle.getInt("from_flag");
        // For example, from_flag 100 shows rlUploadBefore titled 提交资料 (submit materials) with the
        // scroll view hidden. Any other value, such as 0, shows the benefits scroll view with the
        // enterprise-member title.
        if (from_flag == 100) {
            viewBinding.includeTitle.tvTitle.setText("提交资料");
            viewBinding.scollview.setVisibility(View.GONE);
            viewBinding.rlUploadBefore.setVisibility(View.VISIBLE);
        } else {
            viewBinding.includeTitle.tvTitle.setText("成为企业会员");
            viewBinding.scollview.setVisibility(View.VISIBLE);
            viewBinding.rlUploadBefore.setVisibility(View.GONE);
        }

        viewBinding.includeTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        viewBinding.tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // goTo receives null for its extra data. finish follows, so this screen is not
                // kept beneath the authentication flow.
                goTo(mContext, EnterpriseAuthActivity.class, null);
                finish();
            }
        });

        viewBinding.tvGotoApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches from the upload prompt to the benefits view in place, without starting
                // another activity. This is the same state the else branch of initData sets.
                viewBinding.scollview.setVisibility(View.VISIBLE);
                viewBinding.rlUploadBefore.setVisibility(View.GONE);
                viewBinding.includeTitle.tvTitle.setText("成为企业会员");
            }
        });
    }


    @Override
    public int getLayoutResId(Bundle bundle) {
        return 0;
    }


    @Override
    public void checkCreditCodeSuccess(BaseBooleanBean data, ImageOcrEntity imageOcrEntity, UserUploadFileEntity userUploadFileEntity, int requestFlag) {

    }

    @Override
    public void commitInfoSuccess(BaseBean data) {

    }

    @Override
    public void creatFileSuccess(UserUploadFileEntity data, int requestFlag) {

    }

    @Override
    public void getAgreementDataSuccess(List<AgreementEntity> data) {

    }

    @Override
    public void getCodeSuccess(String data) {

    }

    @Override
    public void getAuthFaceUrlSuccess(BaseBean data) {

    }

    @Override
    public void downLoadSuccess() {

    }

    @Override
    public void getCompanyTypeSuccess(List<DictTypeEntity> data) {

    }

    @Override
    public void getCommitRealNameInfo(RealNameInfoEntity data) {

    }

    @Override
    public void getApproveFailInfoSuccess(RealNameInfoEntity data) {

    }

    @Override
    public void getBusinessOcrResultSuccess(ImageOcrEntity data, UserUploadFileEntity userUploadFileEntity, int requestFlag) {

    }

    @Override
    public void userUploadOssSuccess(UserUploadFileEntity data, int requestFlag) {

    }

    @Override
    public void fileSignSuccess(UserUploadFileEntity userUploadFileEntity, BaseBean data, int requestFlag) {

    }

    @Override
    public void fileSignNoOcrSuccess(UserUploadFileEntity userUploadFileEntity, BaseBean data, int requestFlag) {

    }

    @Override
    public void showError(String errMsg) {

    }

    @Override
    public void logOut(BaseBean baseBean) {

    }
}
