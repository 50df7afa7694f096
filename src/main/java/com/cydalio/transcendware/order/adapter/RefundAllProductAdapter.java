/*
 * Lists an order's products for a refund request. Each row shows the image, name, model,
 * enterprise price and count, plus a radio button that mirrors item.isCheck(). One adapter-wide
 * flag shows or hides the radio on every row. This adapter only reads the check state and never
 * changes it. Taps on the choose area go to the host as child clicks.
 */
package com.cydalio.transcendware.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.order.entity.OrderDataEntity;

import java.util.List;

/**
 * 申请退款商品展示页适配器
 */

public class RefundAllProductAdapter extends BaseQuickAdapter<OrderDataEntity.ProductList, BaseViewHolder> {

    private Context mContext;
    /**
     * This flag applies to every row and defaults to showing the radio.
     */
    private boolean mShow = true;

    public RefundAllProductAdapter(Context context, int layoutResId, List<OrderDataEntity.ProductList> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDataEntity.ProductList item) {

        Glide.with(mContext).load(item.getPicUrl()).into((ImageView) helper.getView(R.id.img_product));

        RadioButton rdSelect = (RadioButton) helper.getView(R.id.radio);

        helper.setText(R.id.tv_product_name, item.getSpuName());
        helper.setText(R.id.tv_product_type, item.getProductModel());
        helper.setText(R.id.tv_product_price, "¥ " + item.getEnterprisePrice());
        helper.setText(R.id.tv_product_count, "x " + item.getCount());

        // The checked state is set in both branches because holders are reused; otherwise a row
        // could keep the previous item's state.
        if (item.isCheck())
            helper.setChecked(R.id.radio, true);
        else
            helper.setChecked(R.id.radio, false);

        if (mShow){
            rdSelect.setVisibility(View.VISIBLE);
        }else {
            rdSelect.setVisibility(View.GONE);
        }

        // The host receives the tap as a child click with the row position.
        helper.addOnClickListener(R.id.relaitve_choose);
    }

    /**
     * Changing the flag redraws nothing by itself; rows already on screen change only when they
     * are next bound.
     */
    public void setShowRadioFlag(boolean flag){
        mShow = flag;
    }
}
