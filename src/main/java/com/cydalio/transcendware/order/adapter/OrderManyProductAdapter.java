/*
 * Binds an order's products to image cells, loading each picture with Glide and falling back to an
 * error image when loading fails. At most four cells are shown, whatever the list holds. Taps on
 * an image are not handled here; they are passed out as child clicks through the base adapter.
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
 * 订单中多个商品图片适配器
 */

public class OrderManyProductAdapter extends BaseQuickAdapter<OrderDataEntity.ProductList, BaseViewHolder> {

    private Context mContext;

    public OrderManyProductAdapter(Context context, int layoutResId, List<OrderDataEntity.ProductList> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDataEntity.ProductList item) {

        // The error drawable is read from mContext's resources on every bind.
        Glide.with(mContext)
                .load(item.getPicUrl())
                .error(mContext.getResources().getDrawable(R.mipmap.img_load_pic_error))
                .into((ImageView) helper.getView(R.id.img_product));

        // Registers the image as a child-click target, so the host's child click listener gets the
        // tap and the row position.
        helper.addOnClickListener(R.id.img_product);
    }

    /**
     *显示四个子视图
     * @return
     */
    @Override
    public int getItemCount() {
        // Reports at most four rows, and never more than the adapter holds.
        return Math.min(super.getItemCount(), 4);
    }
}
