/*
 * Binds each product of a generated recycle order as a row showing its image, name, model, market
 * price and count.
 */
package com.cydalio.transcendware.order.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.order.entity.OrderDataEntity;

import java.util.List;

/**
 * 回收生成订单图片展示
 */

public class RecycleOrderManyProAdapter extends BaseQuickAdapter<OrderDataEntity.ProductList, BaseViewHolder> {

    private Context mContext;

    public RecycleOrderManyProAdapter(Context context, int layoutResId, List<OrderDataEntity.ProductList> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder holder, OrderDataEntity.ProductList productList) {

        //设置商品图片
        Glide.with(mContext).load(productList.getPicUrl()).into((ImageView) holder.getView(R.id.img_product));

        holder.setText(R.id.tv_product_name, productList.getSpuName());

        holder.setText(R.id.tv_product_type1, productList.getProductModel());
        // The market price is appended as returned, without the two-decimal DoubleTrans formatting
        // that RecycleOrderAdapter applies.
        holder.setText(R.id.tv_product_info_price_avlue, "¥ " + productList.getMarketPrice());
        holder.setText(R.id.tv_product_count, "x " + productList.getCount());
    }
}
