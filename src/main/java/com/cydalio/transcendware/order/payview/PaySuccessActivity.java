/*
 * Shows the outcome of a payment and offers two ways to leave. It reads an OrderDataEntity.Records
 * from the intent extras, shows its paid amount and order number, opens the order detail screen
 * from one button, and returns to the main screen from another.
 */
package com.cydalio.transcendware.order.payview;

import android.content.Intent;
import android.os.Bundle;

import com.cydalio.transcendware.base.BaseActivity;
import com.cydalio.transcendware.databinding.PaySuccessLayoutBinding;
import com.cydalio.transcendware.main.activity.MainActivity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.order.PayPresenter;
import com.cydalio.transcendware.order.entity.OrderDataEntity;
import com.cydalio.transcendware.order.ordercenter.view.OrderDetailActivity;
import com.cydalio.transcendware.utils.datautil.DoubleTrans;
import com.cydalio.transcendware.utils.manager.ActivityManager;

/**
 * 支付成功
 */
public class PaySuccessActivity extends BaseActivity<PaySuccessLayoutBinding, PayPresenter> {

    /**
     * Null when the intent has no extras or no "order_entity" entry. Amount, number and the
     * look-order button all check for that.
     */
    private OrderDataEntity.Records mOrderEntity;

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public PayPresenter createPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        viewBinding.includeTitle.tvTitle.setText("支付结果");
        viewBinding.includeTitle.imgBack.setOnClickListener(v -> finish());
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Throws ClassCastException if "order_entity" holds a different Serializable type.
            mOrderEntity = (OrderDataEntity.Records) extras.getSerializable("order_entity");
        }
        // When no order arrived, the amount and number views keep their layout text.
        if (mOrderEntity != null) {
            viewBinding.tvPayAmount.setText("实付金额：¥" + DoubleTrans.fromatDoubleTwoStr(mOrderEntity.getPaymentPrice()));
            viewBinding.tvOrderNumber.setText("订单编号：" + mOrderEntity.getOrderNo());
        }
        viewBinding.tvLookOrder.setOnClickListener(v -> {
            // Without an order there is nothing to pass to OrderDetailActivity, so the tap is
            // ignored.
            if (mOrderEntity == null) return;
            Bundle bundle = new Bundle();
            bundle.putSerializable("order_entity", mOrderEntity);
            // OrderDetailActivity receives the same "order_entity" key plus "isChild_order" set to
            // 0.
            bundle.putInt("isChild_order", 0);
            goTo(mContext, OrderDetailActivity.class, bundle);
            // Finishing here keeps Back on the detail screen from returning to this result page.
            finish();
        });
        // Starts MainActivity with "fragment_from_flag" set to "index_fragment" before calling
        // ActivityManager.removeAllActivity() and finishing.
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
