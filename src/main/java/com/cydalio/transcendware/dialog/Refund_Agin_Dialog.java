/*
 * A bottom dialog that shows one order line (image, name, market and actual price, model, count)
 * and the refund amount for it. On confirm it reports that amount to the listener and dismisses.
 * The amount is worked out twice, once for the text in the constructor and once in the click
 * handler, from the same product and order objects held as fields, so the two formulas must be
 * kept in step.
 */
package com.cydalio.transcendware.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.order.entity.OrderDataEntity;
import com.cydalio.transcendware.utils.datautil.DoubleTrans;

public class Refund_Agin_Dialog {
    public View layoutView;
    private Context mContext;
    private Dialog mDialog;
    private DialogListener mListener;
    private Animation animUp;
    private Animation animDown;
    private ImageView imgClear, imgClose, imgProduct;
    private TextView tvProName;
    private TextView tvSalePrice;
    private TextView tvPayPriceKey;
    private TextView tvPayPriceValue;
    private TextView tvModle;
    private TextView tvCount1;
    private TextView tvCount2;
    private TextView tvRefundAmount;
    private TextView tvConfirm;
    private String startTime = "";
    private String endTime = "";
    /**
     * Shared by the close icon and the confirm button; it reads mProEntity and mOrderEntityAgin,
     * which the constructor sets before any click can occur.
     */
    View.OnClickListener onclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_close://关闭dialog
                    mDialog.dismiss();
                    break;
                case R.id.tv_confirm:
                    // Without a listener, confirm still dismisses but reports nothing.
                    if (mListener != null){
                        // The reported amount matches the shown refund: unit price × count, plus
                        // delivery only when getIsShippingRefunded is 1.
                        double refundAmount = mProEntity.getActualUnitPrice() * mProEntity.getCount()
                                + (mProEntity.getIsShippingRefunded() == 1 ? mOrderEntityAgin.getDeliveryPrice() : 0);
                        mListener.callBackDatas(refundAmount);
                    }
                    mDialog.dismiss();
                    break;
            }
        }
    };
    private OrderDataEntity.ProductList mProEntity;
    private OrderDataEntity.Records mOrderEntityAgin;

    public interface DialogListener {
        void callBackDatas(double refundAmount);
    }

    public void setOnDialogListener(DialogListener mListener) {
        this.mListener = mListener;
    }

    /**
     * productList and orderData are read at once here and again on confirm, so both must be
     * non-null.
     */
    public Refund_Agin_Dialog(Activity context, int layout, OrderDataEntity.ProductList productList, OrderDataEntity.Records orderData) {
        this.mContext = context;
        this.mProEntity = productList;
        this.mOrderEntityAgin = orderData;
        mDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        layoutView = LayoutInflater.from(context).inflate(layout, null);
        mDialog.setContentView(layoutView);

        animUp = android.view.animation.AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_up);
        animDown = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_down);
        try {
            layoutView.startAnimation(animUp);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Window win = mDialog.getWindow();
        mDialog.setCanceledOnTouchOutside(true);
        if (win != null) {
            win.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = context.getWindowManager().getDefaultDisplay().getWidth();
            win.setAttributes(lp);
        }
        imgClose = (ImageView) layoutView.findViewById(R.id.img_close);
        imgProduct = (ImageView) layoutView.findViewById(R.id.img_product);
        tvProName = (TextView) layoutView.findViewById(R.id.tv_product_name);
        tvSalePrice = (TextView) layoutView.findViewById(R.id.tv_order_price);
        tvPayPriceKey = (TextView) layoutView.findViewById(R.id.tv_order_vip_price_key);
        tvPayPriceValue = (TextView) layoutView.findViewById(R.id.tv_order_vip_price);
        tvModle = (TextView) layoutView.findViewById(R.id.tv_product_type1);
        tvCount1 = (TextView) layoutView.findViewById(R.id.tv_all_product_count);
        tvCount2 = (TextView) layoutView.findViewById(R.id.tv_count_value);
        tvRefundAmount = (TextView) layoutView.findViewById(R.id.tv_refund_amount);
        tvConfirm = (TextView) layoutView.findViewById(R.id.tv_confirm);

        imgClose.setOnClickListener(onclick);
        tvConfirm.setOnClickListener(onclick);

        // Glide loads the product picture asynchronously, so the image may appear after the dialog
        // is shown.
        Glide.with(mContext).load(productList.getPicUrl()).into(imgProduct);
        tvProName.setText(productList.getSpuName());
        // The market price shows as the sale price and the actual unit price under the "实际支付:"
        // label.
        tvSalePrice.setText("¥ " + DoubleTrans.fromatDoubleTwoStr(productList.getMarketPrice()));
        tvPayPriceKey.setText("实际支付:");
        tvPayPriceValue.setText("¥ " + DoubleTrans.fromatDoubleTwoStr(productList.getActualUnitPrice()));
        tvModle.setText(productList.getProductModel());
        // The count is shown twice, once as "x N" and once as the bare number.
        tvCount1.setText("x " + productList.getCount());
        tvCount2.setText(""+productList.getCount());
        double delivePrice = orderData.getDeliveryPrice();
        // Delivery is added only when getIsShippingRefunded() is 1: e.g. unit price 12.5, count 2,
        // delivery 8 gives 25 + 8 = 33, otherwise 25, and the result is formatted by
        // DoubleTrans.fromatDoubleTwoStr.
        if (productList.getIsShippingRefunded() == 1){
            tvRefundAmount.setText("¥ " + DoubleTrans.fromatDoubleTwoStr(productList.getActualUnitPrice() * productList.getCount() + delivePrice));
        }else {
            tvRefundAmount.setText("¥ " + DoubleTrans.fromatDoubleTwoStr(productList.getActualUnitPrice() * productList.getCount()));
        }
    }

    public void show() {
        if (mDialog != null) {
            mDialog.show();
        }
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }


}
