/*
 * Shows the outcome of a company-member document submission and offers a way back to the home
 * screen. It makes no presenter calls: the title, the result text and both buttons are set up
 * entirely in initData from the launching intent.
 */
package com.cydalio.transcendware.order_period.view;

import android.content.Intent;
import android.os.Bundle;

import com.cydalio.transcendware.base.BaseActivity;
import com.cydalio.transcendware.databinding.CommitInfoResultLayoutBinding;
import com.cydalio.transcendware.main.activity.MainActivity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.order_period.OrderPeriodPresenter;
import com.cydalio.transcendware.utils.manager.ActivityManager;

/**
 * 企业会员资料提交结果（commit_result_code：0 提交成功，其他 提交失败）
 */
public class CommitInfoResultActivity extends BaseActivity<CommitInfoResultLayoutBinding, OrderPeriodPresenter> {

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public OrderPeriodPresenter createPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        viewBinding.includeTitle.tvTitle.setText("提交资料");
        viewBinding.includeTitle.imgBack.setOnClickListener(v -> finish());
        // A missing extra defaults to 0, so launching without commit_result_code shows the success
        // text; for example, a code of 1 shows the failure text.
        int code = getIntent().getIntExtra("commit_result_code", 0);
        if (code == 0) {
            viewBinding.tvResultTitle.setText("资料提交成功");
            viewBinding.tvResultContent.setText("请耐心等待审核结果");
        } else {
            viewBinding.tvResultTitle.setText("资料提交失败");
            viewBinding.tvResultContent.setText("请核对资料后重新提交");
        }
        // The home activity is started before removeAllActivity() and finish(), so a destination
        // exists when the existing stack is torn down.
        viewBinding.tvBackIndex.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.putExtra("fragment_from_flag", "index_fragment");
            startActivity(intent);
            ActivityManager.removeAllActivity();
            finish();
        });
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void logOut(BaseBean baseBean) {
    }
}
