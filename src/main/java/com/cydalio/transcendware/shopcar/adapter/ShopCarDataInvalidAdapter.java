/*
 * Binds each cart entry that can no longer be bought to a row showing only the SKU photo, the
 * product name and, when present, the model text. No prices, click listeners or error image are
 * set for these rows.
 */
package com.cydalio.transcendware.shopcar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.shopcar.entity.ShopCarDataEntity;

import java.util.List;

public class ShopCarDataInvalidAdapter extends BaseQuickAdapter<ShopCarDataEntity.InvalidList, BaseViewHolder> {


    private Context mContext;

    public ShopCarDataInvalidAdapter(Context context, int layoutResId, List<ShopCarDataEntity.InvalidList> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCarDataEntity.InvalidList item) {
        TextView tv_type = helper.getView(R.id.tv_product_type);
        Glide.with(mContext).load(item.getCartSku().getSkuPhotoUrl()).into((ImageView) helper.getView(R.id.img_product));
        helper.setText(R.id.tv_product_name, item.getCartSpu().getProductName());
        // TextUtils.isEmpty treats null and "" alike and hides the model line in both cases. The
        // else branch makes the line visible again, because a recycled row may have hidden it for
        // an earlier item.
        if (TextUtils.isEmpty(item.getCartSku().getProductModel())) {
            tv_type.setVisibility(View.GONE);
        } else {
            tv_type.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_product_type, item.getCartSku().getProductModel());
        }
    }
}
