/*
 * Screen shown after a company review succeeds, titled for becoming an enterprise member. initData
 * sets the title, and onClick either closes the screen or goes back to the main activity's index
 * fragment after clearing the tracked activities. The window hooks give the status bar a drawable
 * background with dark icons. The order-view callbacks it implements have empty bodies, so no
 * presenter response changes this screen.
 */
package com.cydalio.transcendware.mine.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import butterknife.OnClick;

import com.cydalio.transcendware.R;
import com.cydalio.transcendware.base.BaseActivity;
import com.cydalio.transcendware.databinding.CompanyReviewstatusSuccessBinding;
import com.cydalio.transcendware.main.activity.MainActivity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.order.CreatOrderContract;
import com.cydalio.transcendware.order.CreatOrderPresenter;
import com.cydalio.transcendware.order.entity.OrderRefundEntity;
import com.cydalio.transcendware.order.entity.PayOrderEntity;
import com.cydalio.transcendware.utils.manager.ActivityManager;
import com.cydalio.transcendware.utils.ui.StatusBarUtil;

public class CompanyReviewSuccessActivity extends BaseActivity<CompanyReviewstatusSuccessBinding, CreatOrderPresenter>  implements CreatOrderContract.PayOrderView {


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        viewBinding.includeTitle.tvTitle.setText("成为企业会员");
    }


    /**
     * The annotation lists the two ids whose clicks reach this method; the switch picks the action
     * from the clicked view's id.
     */
    @OnClick({R.id.img_back, R.id.tv_order_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_order_detail:
                // Opens MainActivity with fragment_from_flag set to index_fragment. The start
                // request is issued before ActivityManager.removeAllActivity runs, and finish then
                // closes this screen as well.
                Intent intent = new Intent(CompanyReviewSuccessActivity.this, MainActivity.class);
                intent.putExtra("fragment_from_flag", "index_fragment");
                startActivity(intent);
                ActivityManager.removeAllActivity();
                finish();
                break;
        }
    }


    @Override
    public CreatOrderPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutResId(Bundle bundle) {
        return 0;
    }

    @Override
    public void showError(String errMsg) {

    }

    @Override
    public void getPaySingInfoSuccess(PayOrderEntity data, int requestFlag) {

    }

    @Override
    public void getRefundDetailSuccess(OrderRefundEntity data) {

    }

    @Override
    public void getTimeStampFromServiceSuccess(BaseBean data) {

    }

    @Override
    public void orderRefundSuccess(OrderRefundEntity data) {

    }

    @Override
    public void logOut(BaseBean baseBean) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // This runs on every focus change, so the status bar drawable is set again each time the
        // window gains or loses focus.
        StatusBarUtil.setStatusBarDrawable(this, R.drawable.shape_address_activirt_jb);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The insets controller can be null, hence the check. Light status bars means dark icons
        // drawn over the light background.
        WindowInsetsControllerCompat windowInsetsController = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        if (windowInsetsController != null) {
            windowInsetsController.setAppearanceLightStatusBars(true); // 深色图标
        }
    }
}
