/*
 * Shows only the photo of each product detail in the list. It is loaded with Glide, and the
 * load-error picture is used if the load fails. No text or click handling is bound.
 */
package com.cydalio.transcendware.order.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.product.entity.ProductDetailEntity;

import java.util.List;

public class ManyProductAdapter extends BaseQuickAdapter<ProductDetailEntity, BaseViewHolder> {
    private Context mContext;

    /**
     * The stored context is what Glide.with receives, so image requests follow that context's
     * lifecycle.
     */
    public ManyProductAdapter(Context context, int layoutResId, @Nullable List<ProductDetailEntity> data) {
        super(layoutResId, data);
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailEntity item) {
        Glide.with(mContext)
                .load(item.getPhotoUrl())
                .error(ContextCompat.getDrawable(mContext, R.mipmap.img_load_pic_error))
                .into((ImageView) helper.getView(R.id.img_product));
    }
}
