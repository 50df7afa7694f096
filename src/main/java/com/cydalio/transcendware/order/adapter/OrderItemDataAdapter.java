/*
 * Binds each order record to one row of an order list: it shows a status label and picks which
 * action buttons appear for that status. It shows either one product's picture and details or a
 * horizontal strip of several products. For shipped and completed orders, a "more" button opens a
 * popup with invoice and logistics entries, which report the row position through
 * MoreCtrlCallBack. The row's action buttons are registered as child clicks, so they reach the
 * adapter's item-child click listener. When the adapter is built for the recycle-order view, the
 * order number bar and control bar are hidden after everything else is bound.
 */
package com.cydalio.transcendware.order.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.order.entity.OrderDataEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class OrderItemDataAdapter extends BaseQuickAdapter<OrderDataEntity.Records, BaseViewHolder> {
    /**
     * Receiver for the CallBack actions, assigned through setCallBack.
     */
    private CallBack mCallBack;
    /**
     * Called from the popup entries; each call is null-checked, so with no receiver a tap only
     * dismisses the popup.
     */
    private MoreCtrlCallBack moreCtrlCallBack;
    private Context mContext;
    /**
     * Order given at construction; the popup reads its status, not the bound row's status, to
     * decide whether the invoice entry is forced visible.
     */
    private OrderDataEntity.Records mOrderEntity;
    /**
     * When true, convert hides the order number bar and control bar as its final step.
     */
    private boolean mIsFromRecycleOrder;
    public OrderItemDataAdapter(Context context, int layoutResId, List<OrderDataEntity.Records> data,
                                OrderDataEntity.Records orderEntity, boolean isFromRecycleOrder) {
        super(layoutResId, data);
        this.mContext = context;
        this.mOrderEntity = orderEntity;
        this.mIsFromRecycleOrder = isFromRecycleOrder;
    }
    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }
    public void setMoreCtrlCallBack(MoreCtrlCallBack moreCtrlCallBack){
        this.moreCtrlCallBack = moreCtrlCallBack;
    }

    /**
     * Runs for every row bind, including rebinding a recycled view. Each handled status branch
     * therefore sets every button's visibility explicitly. Status values other than 0 to 5 and 8
     * match no branch, so the status text and button visibility keep whatever the recycled view
     * last showed.
     */
    @Override
    protected void convert(BaseViewHolder helper, OrderDataEntity.Records item) {
        //订单编号部分
        LinearLayout linearOrderNum = helper.getView(R.id.linear_order_num);
        //单件的时候查看商品图片部分
        RelativeLayout relOrderInfo = helper.getView(R.id.rel_order_info);
        //多件的时候查看商品图片部分
        RecyclerView rvProduct = helper.getView(R.id.rv_product);
        //控制部分
        RelativeLayout linearControl = helper.getView(R.id.rl_single_product);
        RelativeLayout relControl = helper.getView(R.id.rl_control);

        //img_product
        RoundedImageView imgProduct = helper.getView(R.id.img_product);
        //取消(待支付显示)
        TextView tvCancel = helper.getView(R.id.tv_cancel);
        //修改收货地址(待支付和待发货时显示)
        TextView tvChangeAddress = helper.getView(R.id.tv_change_address);
        //去付款(待支付显示)
        TextView tvToPay = helper.getView(R.id.tv_to_pay);
        //查看订单详情
        TextView tvOrderDetail = helper.getView(R.id.tv_order_detail);
        //退款(待发货显示)
        TextView tvRefund = helper.getView(R.id.tv_refund);
        //删除
        TextView tvDelete = helper.getView(R.id.tv_delete);
        //再次购买(待收货显示)(交易完成显示)(退款成功显示)(已取消显示)
        TextView tvBuyagin = helper.getView(R.id.tv_buyagin);
        //点击评价
        TextView tvEvalute = helper.getView(R.id.tv_evalute);
        //确认收货(待收货显示)
        TextView tvConfirmReceive = helper.getView(R.id.tv_confirm_receive);

        TextView tvMoreNoSplit = helper.getView(R.id.tv_more_no_split);

        // setMargins takes pixels, so the block gets 20 px on each side whatever the screen
        // density.
        linearControl.setBackground(mContext.getDrawable(R.drawable.dialog_round_f4f8ff_bg));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linearControl.getLayoutParams();
        layoutParams.setMargins(20, 20, 20, 20);
        linearControl.setLayoutParams(layoutParams);

        linearOrderNum.setVisibility(View.VISIBLE);
        helper.setText(R.id.tv_order_number_include, "订单编号: " + item.getOrderNo());

        // Status 0 is awaiting payment: cancel is shown, and pay-now shows only when the pay type
        // is 0.
        if (item.getStatus() == 0) {//待支付
            helper.setText(R.id.tv_order_status, "待支付");
            tvCancel.setVisibility(View.VISIBLE);
            tvToPay.setVisibility(View.VISIBLE);

            tvRefund.setVisibility(View.GONE);
            tvDelete.setVisibility(View.GONE);
            tvBuyagin.setVisibility(View.GONE);
            tvEvalute.setVisibility(View.GONE);
            tvConfirmReceive.setVisibility(View.GONE);
            tvMoreNoSplit.setVisibility(View.GONE);

            // Overrides the pay-now visibility set a few lines above, so for any pay type other
            // than 0 the button ends up hidden.
            if (item.getPayType() == 0)
                tvToPay.setVisibility(View.VISIBLE);
            else
                tvToPay.setVisibility(View.GONE);
            // The change-address button appears only for receiver area type 0; the same check is
            // repeated for status 1.
            if (item.getReceiverAreaType() == 0)
                tvChangeAddress.setVisibility(View.VISIBLE);
            else
                tvChangeAddress.setVisibility(View.GONE);

        } else if (item.getStatus() == 1) {//待发货
            helper.setText(R.id.tv_order_status, "待发货");
            tvRefund.setVisibility(View.VISIBLE);

            tvCancel.setVisibility(View.GONE);
            tvToPay.setVisibility(View.GONE);
            tvDelete.setVisibility(View.GONE);
            tvBuyagin.setVisibility(View.GONE);
            tvEvalute.setVisibility(View.GONE);
            tvConfirmReceive.setVisibility(View.GONE);
            tvMoreNoSplit.setVisibility(View.GONE);

            // The "more" button is hidden in this branch, but it still gets a popup listener, with
            // logistics off and the complete flag off.
            showPopupWindow(tvMoreNoSplit, item.getIsInvoice(), item.getInvoiceStatus(), false, helper.getLayoutPosition(), false);

            if (item.getReceiverAreaType() == 0)
                tvChangeAddress.setVisibility(View.VISIBLE);
            else
                tvChangeAddress.setVisibility(View.GONE);

        } else if (item.getStatus() == 2) {//待收货
            helper.setText(R.id.tv_order_status, "待收货");
            tvBuyagin.setVisibility(View.VISIBLE);
            tvEvalute.setVisibility(View.GONE);
            tvConfirmReceive.setVisibility(View.VISIBLE);

            tvDelete.setVisibility(View.GONE);
            tvChangeAddress.setVisibility(View.GONE);
            tvToPay.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            tvRefund.setVisibility(View.GONE);
            tvMoreNoSplit.setVisibility(View.VISIBLE);

            showPopupWindow(tvMoreNoSplit, item.getIsInvoice(), item.getInvoiceStatus(), true, helper.getLayoutPosition(), false);

        } else if (item.getStatus() == 3) {//交易完成
            helper.setText(R.id.tv_order_status, "交易完成");
            tvRefund.setVisibility(View.GONE);
            tvBuyagin.setVisibility(View.VISIBLE);

            tvDelete.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            tvToPay.setVisibility(View.GONE);
            tvEvalute.setVisibility(View.GONE);
            tvChangeAddress.setVisibility(View.GONE);
            tvMoreNoSplit.setVisibility(View.VISIBLE);

            showPopupWindow(tvMoreNoSplit, item.getIsInvoice(), item.getInvoiceStatus(), true, helper.getLayoutPosition(), true);

            tvConfirmReceive.setVisibility(View.GONE);
        } else if (item.getStatus() == 4) {
            helper.setText(R.id.tv_order_status, "已取消");
            tvRefund.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            tvDelete.setVisibility(View.GONE);

            tvBuyagin.setVisibility(View.VISIBLE);

            tvChangeAddress.setVisibility(View.GONE);
            tvToPay.setVisibility(View.GONE);
            tvEvalute.setVisibility(View.GONE);
            tvConfirmReceive.setVisibility(View.GONE);
            tvMoreNoSplit.setVisibility(View.GONE);

        } else if (item.getStatus() == 5) {
            helper.setText(R.id.tv_order_status, "退款成功");
            tvCancel.setVisibility(View.GONE);
            tvToPay.setVisibility(View.GONE);
            tvChangeAddress.setVisibility(View.GONE);
            tvBuyagin.setVisibility(View.VISIBLE);

            tvDelete.setVisibility(View.GONE);
            tvRefund.setVisibility(View.GONE);
            tvEvalute.setVisibility(View.GONE);
            tvConfirmReceive.setVisibility(View.GONE);
            tvMoreNoSplit.setVisibility(View.GONE);
        } else if (item.getStatus() == 8) {
            helper.setText(R.id.tv_order_status, "退款中");
            tvBuyagin.setVisibility(View.GONE);
            tvDelete.setVisibility(View.GONE);
            tvRefund.setVisibility(View.GONE);
            tvEvalute.setVisibility(View.GONE);
            tvConfirmReceive.setVisibility(View.GONE);
            tvChangeAddress.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            tvToPay.setVisibility(View.GONE);
            tvMoreNoSplit.setVisibility(View.GONE);
        }

        // The row price comes from the paid amount (getPaymentPrice), not the total price used by
        // the other adapter.
        helper.setText(R.id.tv_order_price, "¥" + item.getPaymentPrice());

        // Exactly one product selects the single layout. Zero products go to the multi branch,
        // which shows "x 0" and an empty strip.
        if (item.getProductList().size() == 1) {//当等于1的时候代表单个商品操作，显示单个的布局
            relOrderInfo.setVisibility(View.VISIBLE);
            rvProduct.setVisibility(View.GONE);
            helper.setText(R.id.tv_all_product_count, "x " + item.getProductList().get(0).getCount());
            RequestBuilder<Drawable> requestBuilder = Glide.with(mContext)
                    .load(item.getProductList().get(0).getPicUrl())
                    .error(mContext.getResources().getDrawable(R.mipmap.img_load_pic_error));
            // Sizes the Glide request to the image view's current width and height; on load
            // failure the error drawable is shown instead.
            RequestBuilder<Drawable> r = requestBuilder.override(imgProduct.getWidth(), imgProduct.getHeight());
            r.into(imgProduct);
            helper.setText(R.id.tv_product_name, item.getProductList().get(0).getSpuName());
            helper.setText(R.id.tv_product_type1, item.getProductList().get(0).getProductModel());
        } else {
            // Sums the quantities of all products in the order; for counts 2 and 3 the label reads
            // "x 5".
            int count = 0;
            for (OrderDataEntity.ProductList list : item.getProductList()) {
                count = count + list.getCount();
            }
            helper.setText(R.id.tv_all_product_count, "x " + count);
            // A new horizontal layout manager and product adapter are made on every bind, so a
            // recycled row never shows the previous order's products.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvProduct.setLayoutManager(linearLayoutManager);
            relOrderInfo.setVisibility(View.GONE);
            rvProduct.setVisibility(View.VISIBLE);
            rvProduct.setAdapter(new OrderManyProductAdapter(mContext, R.layout.creat_order_top_product_img_item, item.getProductList()));
        }

        // Registered ids are passed to the adapter's item-child click listener, which receives the
        // view id and position.
        helper.addOnClickListener(R.id.tv_invoice);//开票中
        helper.addOnClickListener(R.id.tv_cancel);//取消
        helper.addOnClickListener(R.id.tv_change_address);//修改地址
        helper.addOnClickListener(R.id.tv_to_pay);//去支付
        helper.addOnClickListener(R.id.tv_order_detail);//订单详情
        helper.addOnClickListener(R.id.tv_refund);//退款按钮
        helper.addOnClickListener(R.id.tv_logistics);//查看物流信息
        helper.addOnClickListener(R.id.tv_delete);//删除
        helper.addOnClickListener(R.id.tv_buyagin);//在次购买
        helper.addOnClickListener(R.id.tv_confirm_receive);//确认收货
        helper.addOnClickListener(R.id.tv_evalute);//评价

        if (mIsFromRecycleOrder) {
            linearOrderNum.setVisibility(View.GONE);
            relControl.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces bt's click listener. The listener captures this bind's isInvoice, invoice status,
     * flags and layout position, so a later tap uses the values from the last bind. The popup
     * layout is inflated anew on each tap, so no entry visibility carries over between taps.
     * isTrans shows the logistics entry, and isComplete together with mOrderEntity status 3 shows
     * the invoice entry. isInvoice is not read here.
     */
    private void showPopupWindow(View bt, int isInvoice, int inVoiceStatus, boolean isTrans, int position, boolean isComplete) {
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //加载弹出框的布局
                View view = LayoutInflater.from(mContext).inflate(R.layout.order_more_ctrl_layout,
                        null);

                // The last argument makes the popup focusable, so together with outside-touchable
                // a touch outside it or the back key closes it.
                final PopupWindow popupWindow = new PopupWindow(view,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT, true);

                // 点击弹窗外可关闭弹窗
                popupWindow.setOutsideTouchable(true);

                TextView tvInvoice = (TextView) view.findViewById(R.id.tv_invoice);
                TextView tvLogistics = (TextView) view.findViewById(R.id.tv_logistics);

                // Only forces visibility on. In every other case the entry keeps the visibility
                // set in order_more_ctrl_layout.
                if(isComplete && mOrderEntity.getStatus() == 3){
                    tvInvoice.setVisibility(View.VISIBLE);
                }

                // Invoice status 0 to 3 picks the label: apply, in progress, view invoice,
                // rejected. Any other value keeps the layout's text.
                if (inVoiceStatus == 0) {
                    tvInvoice.setText("申请开票");
                } else if (inVoiceStatus == 1) {
                    tvInvoice.setText("开票中");
                } else if (inVoiceStatus == 2) {
                    tvInvoice.setText("查看发票");
                } else if (inVoiceStatus == 3) {
                    tvInvoice.setText("开票驳回");
                }

                if (isTrans) {
                    tvLogistics.setVisibility(View.VISIBLE);
                }

                int[] location = new int[2];
                //获取在屏幕上的绝对坐标
                bt.getLocationOnScreen(location);
                //计算popupWindow离顶部的距离
                int popHeight = location[1];
                int popWidth = location[0];

                int btWidth = bt.getWidth();

                // A measure spec of 0 is UNSPECIFIED, so the unattached popup reports its
                // wrap-content size before it is shown.
                view.measure(0, 0);

                int measuredWidth = view.getMeasuredWidth();
                int measuredHeight = view.getMeasuredHeight();

                // Negative when the popup is wider than the button, which shifts the popup left so
                // it stays centred. Example: a button at screen x 600, y 1200, width 200, with a
                // popup of 300 by 150, gives a gap of -50 and places the popup at (550, 1050),
                // directly above the button.
                int differWidth = btWidth - measuredWidth;

                int gap = differWidth / 2;

                //显示在按钮正上方并水平居中
                popupWindow.showAtLocation(bt, Gravity.NO_GRAVITY,
                        popWidth + gap,
                        popHeight + (-measuredHeight));


                tvInvoice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the position captured at bind time, then closes the popup.
                        if (moreCtrlCallBack != null) {
                            moreCtrlCallBack.moreBtnInvoice(position);
                        }
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                });

                // Reports the row through moreBtnTransLog, then dismisses the popup just as the
                // invoice entry does.
                tvLogistics.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (moreCtrlCallBack != null) {
                            moreCtrlCallBack.moreBtnTransLog(position);
                        }
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                });
            }
        });
    }

    /**
     * Position-based actions for a row: cancel, pay, edit address and view details.
     */
    public interface CallBack {
        void cancel(int position);//取消

        void toPay(int position);

        void edAddress(int position);

        void orderDetail(int position);
    }

    /**
     * Actions chosen from the "more" popup, each given the row position captured when the row was
     * bound.
     */
    public interface MoreCtrlCallBack {
        void moreBtnInvoice(int position);//开票

        void moreBtnTransLog(int position);
    }
}
