/*
 * Binds each product of one order's detail view: picture, name, model, count, a normal price and a
 * member price computed with the global user discount. Which buttons show is decided in two
 * passes. The first pass goes by the order's status. The second goes by the product's after-sale
 * status, which overrides the refund button's text and the reapply and buy-again buttons. The
 * refund button's layout text is saved once in a view tag so it can be restored when a recycled
 * row shows a product with no after-sale record. Clicks on the buttons, the picture and the info
 * area go to the base adapter's child click listener.
 */
package com.cydalio.transcendware.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.order.entity.OrderDataEntity;
import com.cydalio.transcendware.utils.datautil.DoubleTrans;

import java.util.List;

public class OrderDetailProductAdapter extends BaseQuickAdapter<OrderDataEntity.ProductList, BaseViewHolder> {
    private Context mContext;
    private CallBack mCallBack;
    private List<OrderDataEntity.ProductList> dataList;
    /**
     * One order record shared by all rows; its status drives the first pass, while each product's
     * own status comes from the item.
     */
    private OrderDataEntity.Records mOrderDetailEntity;

    public OrderDetailProductAdapter(Context context, int layoutResId, @Nullable List<OrderDataEntity.ProductList> data, OrderDataEntity.Records orderDetailEntity) {

        super(layoutResId, data);
        this.mContext = context;
        this.dataList = data;
        this.mOrderDetailEntity = orderDetailEntity;

    }

    interface CallBack {
        void refundOption(int postion);

        void buyAgintion(int postion);
    }

    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDataEntity.ProductList item) {
        RelativeLayout rl_order_ctrl = helper.getView(R.id.rl_order_ctrl);//操作按钮
        TextView tv_order_detail = helper.getView(R.id.tv_order_detail);//订单详情
        TextView tv_refund = helper.getView(R.id.tv_refund);//退款
        TextView tv_refund_agin = helper.getView(R.id.tv_refund_agin);//重新申请
        TextView tv_buyagin = helper.getView(R.id.tv_buyagin);//再次购买
        Glide.with(mContext).load(item.getPicUrl())
                .into((ImageView) helper.getView(R.id.img_product));

        helper.setText(R.id.tv_product_name, item.getSpuName());
        // The normal price goes through the same helper as the member price but with factor 1.
        // Both are then parsed back to doubles and formatted the same way.
        helper.setText(R.id.tv_order_price, "¥ " + DoubleTrans.fromatDoubleTwoStr(Double.parseDouble(DoubleTrans.getCountVipPrice(String.valueOf(item.getMarketPrice()), 1))));//普通价格
        //设置会员价
        helper.setText(R.id.tv_order_vip_price, "¥ " + DoubleTrans.fromatDoubleTwoStr(Double.parseDouble(DoubleTrans.getCountVipPrice(String.valueOf(item.getMarketPrice()), AppConfig.USER_DISCOUNT))));

        helper.setText(R.id.tv_product_type1, item.getProductModel());
        helper.setText(R.id.tv_all_product_count, "x " + item.getCount());
        //显示操作按钮
        switch (mOrderDetailEntity.getStatus()) {
            case 0://待付款
                rl_order_ctrl.setVisibility(View.GONE);
                tv_buyagin.setVisibility(View.GONE);
                break;
            case 1://待审核
            // Pending review and pending shipment show the action bar and buy-again. Refund is
            // hidden only for a product whose own status is 4, which overrides the VISIBLE set
            // just before.
            case 5://待发货

                rl_order_ctrl.setVisibility(View.VISIBLE);
                tv_buyagin.setVisibility(View.VISIBLE);
                tv_refund.setVisibility(View.VISIBLE);
                if (item.getStatus() == 4) {
                    tv_refund.setVisibility(View.GONE);
                } else {
                    tv_refund.setVisibility(View.VISIBLE);
                }
                break;
            case 2://待收货
            case 3://待自提
            case 4://已完成

                rl_order_ctrl.setVisibility(View.VISIBLE);
                tv_buyagin.setVisibility(View.VISIBLE);
                break;
            // Closed orders touch only the refund button; buy-again keeps whatever visibility the
            // view already had.
            case 8://交易关闭
                rl_order_ctrl.setVisibility(View.VISIBLE);
                tv_refund.setVisibility(View.VISIBLE);
                if (item.getStatus() == 4) {
                    tv_refund.setVisibility(View.GONE);
                } else {
                    tv_refund.setVisibility(View.VISIBLE);
                }
                break;
        }

        // Stored under the button's id and only while empty. Because it runs before any setText
        // below, it captures the layout text, which later restores a recycled button that showed a
        // refund-state label.
        if (tv_refund.getTag(R.id.tv_refund) == null) {
            tv_refund.setTag(R.id.tv_refund, tv_refund.getText());
        }
        // Any value other than -1 forces the refund button visible, even where the order status
        // hid it. Values other than 10, 0 and 20 keep the text the button already has.
        if (item.getAfterSaleStatus() != -1) {
            tv_refund.setVisibility(View.VISIBLE);
            switch (item.getAfterSaleStatus()) {
                case 10:
                    tv_refund.setText("退款成功");
                    tv_refund_agin.setVisibility(View.GONE);
                    tv_buyagin.setVisibility(View.VISIBLE);
                    break;
                case 0:
                    tv_refund.setText("退款中");
                    tv_refund_agin.setVisibility(View.GONE);
                    tv_buyagin.setVisibility(View.VISIBLE);
                    break;
                // Only the failed state offers the reapply button.
                case 20:
                    tv_refund.setText("退款失败");
                    tv_refund_agin.setVisibility(View.VISIBLE);
                    tv_buyagin.setVisibility(View.VISIBLE);
                    break;
            }

        } else {
            tv_refund.setText((CharSequence) tv_refund.getTag(R.id.tv_refund));
            tv_refund_agin.setVisibility(View.GONE);
        }
        // Every status except pending payment ends with the action bar shown, including statuses
        // the first switch skipped.
        if (mOrderDetailEntity.getStatus() != 0) {
            rl_order_ctrl.setVisibility(View.VISIBLE);
        }
        // The per-item order-detail link is always hidden in this list.
        tv_order_detail.setVisibility(View.GONE);

        // The host tells these apart by view id in its child click listener; they are registered
        // even when hidden.
        helper.addOnClickListener(R.id.tv_refund);
        helper.addOnClickListener(R.id.tv_refund_agin);
        helper.addOnClickListener(R.id.tv_buyagin);
        helper.addOnClickListener(R.id.img_product);
        helper.addOnClickListener(R.id.linear_pro_info);

    }
}
