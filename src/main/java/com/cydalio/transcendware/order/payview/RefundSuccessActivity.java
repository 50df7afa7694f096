/*
 * Shows the result of a submitted refund, read from the refund_entity and order_entity extras:
 * amount, a fixed refund path text, reason, creation time and order number, plus the order's
 * products in a list. The refund_step extra picks the section; 100, as RefundActivity sends, shows
 * the in-progress section and hides the info section. The settlement button calls
 * PayPresenter.getRefundDetail with the refund id and pay type. A success only dismisses the
 * loading dialog; a failure dismisses it and toasts the message.
 */
package com.cydalio.transcendware.order.payview;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import butterknife.OnClick;

import com.cydalio.transcendware.R;
import com.cydalio.transcendware.base.BaseActivity;
import com.cydalio.transcendware.databinding.RefundInfoLayoutBinding;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.order.CreatOrderContract;
import com.cydalio.transcendware.order.CreatOrderImpl;
import com.cydalio.transcendware.order.PayPresenter;
import com.cydalio.transcendware.order.adapter.RefundFinishGoodsAdapter;
import com.cydalio.transcendware.order.entity.OrderDataEntity;
import com.cydalio.transcendware.order.entity.OrderRefundEntity;
import com.cydalio.transcendware.order.entity.PayOrderEntity;
import com.cydalio.transcendware.utils.show.ToastUtil;
import com.cydalio.transcendware.utils.time.TimeTools;
import com.cydalio.transcendware.utils.ui.StatusBarUtil;

/**
 * 申请商品退款成功界面 展示
 */
public class RefundSuccessActivity extends BaseActivity<RefundInfoLayoutBinding, PayPresenter> implements CreatOrderContract.PayOrderView{
    private OrderDataEntity.Records mOrderEntity;//订单数据
    private OrderRefundEntity mRefundEntity;//退款信息
    private RefundFinishGoodsAdapter mAdapter;//商品列表适配器
    /**
     * Stays -1 without extras. With extras, Bundle.getInt yields 0 when refund_step is absent, and
     * only 100 changes the layout.
     */
    private int REFUND_STEP_CODE = -1;

    @Override
    public PayPresenter createPresenter() {
        return new PayPresenter(new CreatOrderImpl());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        viewBinding.includeTitle.tvTitle.setText("退款信息");

        Bundle bundle = getIntent().getExtras();
        // Both entities are needed here, since every label is read straight from them.
        if (bundle != null){
            mOrderEntity = (OrderDataEntity.Records)bundle.getSerializable("order_entity");
            mRefundEntity = (OrderRefundEntity)bundle.getSerializable("refund_entity");
            REFUND_STEP_CODE = bundle.getInt("refund_step");
            // The amount label and the detail amount label show the same refund price with the
            // same prefix.
            viewBinding.tvRefundAmountValue.setText("¥ "+mRefundEntity.getRefundPrice());
            viewBinding.tvRefundAmountInfoValue.setText("¥ "+mRefundEntity.getRefundPrice());
            viewBinding.tvRefundPathValue.setText("原路返回");
            viewBinding.tvReasonValue.setText(mRefundEntity.getReason());
            viewBinding.tvTimeValue.setText(""+ TimeTools.Date2String(mRefundEntity.getCreateTime()));
            viewBinding.tvOrdernoValue.setText(mOrderEntity.getOrderNo());
            // 加载recycleView列表

            mAdapter = new RefundFinishGoodsAdapter(mContext,R.layout.include_product_list_item_layout,mOrderEntity.getProductList());
            // The order entity's products, which RefundActivity narrowed to the ones being
            // refunded, fill this list.
            viewBinding.rvGoodsList.setAdapter(mAdapter);
            if (REFUND_STEP_CODE == 100){
                viewBinding.linearRefundIng.setVisibility(View.VISIBLE);
                viewBinding.linearRefundInfo.setVisibility(View.GONE);
            }
        }

    }


    @OnClick({R.id.img_back, R.id.tv_settlement})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_settlement:
                // 发起刷新请求
                showLoadingDialog();
                // Needs mRefundEntity from the extras. The loading dialog stays up until
                // getRefundDetailSuccess or showError hides it.
                mPresenter.getRefundDetail(mRefundEntity.getRefundId(),mOrderEntity.getPayType());
                break;
        }
    }

    @Override
    public void getRefundDetailSuccess(OrderRefundEntity result) {
        hideDialogLoading();
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void getPaySingInfoSuccess(PayOrderEntity responseData, int payType) {

    }

    @Override
    public void orderRefundSuccess(OrderRefundEntity result) {

    }



    @Override
    public void showError(String msg) {
        hideDialogLoading();
        ToastUtil.showShort(mContext,msg);
    }

    @Override
    public void getTimeStampFromServiceSuccess(BaseBean data) {

    }

    @Override
    public void logOut(BaseBean data) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied on each focus change, the same as on the refund form.
        StatusBarUtil.setStatusBarDrawable(this, R.drawable.shape_address_activirt_jb);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        if (controller != null) {
            controller.setAppearanceLightStatusBars(true);
        }
    }

}
