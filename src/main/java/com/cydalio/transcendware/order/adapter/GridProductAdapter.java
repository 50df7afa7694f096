/*
 * Binds an order product to a grid cell: its picture is loaded with Glide, with the load-error
 * picture used as a fallback, and its name and enterprise price are shown with a ¥ prefix.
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

public class GridProductAdapter extends BaseQuickAdapter<OrderDataEntity.ProductList, BaseViewHolder> {
    private Context mContext;

    public GridProductAdapter(Context context, int layoutResId, @Nullable List<OrderDataEntity.ProductList> data) {
        super(layoutResId, data);
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDataEntity.ProductList item) {
        // Glide ties the request to the stored context, and the error drawable replaces the
        // picture when the load fails.
        Glide.with(mContext)
                .load(item.getPicUrl())
                .error(mContext.getResources().getDrawable(R.mipmap.img_load_pic_error))
                .into((ImageView) helper.getView(R.id.img_product));
        helper.setText(R.id.tv_product_info,item.getSpuName());
        helper.setText(R.id.tv_price_unit,"¥ "+item.getEnterprisePrice());
    }
}
