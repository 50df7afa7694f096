/*
 * Loads each order product's picture into its cell with Glide. Unlike the grid adapter, this one
 * sets no error drawable, and it binds no text or clicks.
 */
package com.cydalio.transcendware.order.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.order.entity.OrderDataEntity;

import java.util.List;

public class ManyProductImageAdapter extends BaseQuickAdapter<OrderDataEntity.ProductList, BaseViewHolder> {
    private Context mContext;

    public ManyProductImageAdapter(Context context, int layoutResId, @Nullable List<OrderDataEntity.ProductList> data) {
        super(layoutResId, data);
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDataEntity.ProductList item) {
        // One image request per bind, tied to the stored context.
        Glide.with(mContext).load(item.getPicUrl())
                .into((ImageView) helper.getView(R.id.img_product));
    }
}
