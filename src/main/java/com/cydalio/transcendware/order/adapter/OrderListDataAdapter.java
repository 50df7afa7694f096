/*
 * Binds one product of an order into a row: its image, name, model, market price and count, plus a
 * member price row when the global member flag is set. The member price is the market price
 * multiplied by the global discount, then formatted by DoubleTrans.
 */
package com.cydalio.transcendware.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.order.entity.OrderDataEntity;
import com.cydalio.transcendware.utils.datautil.DoubleTrans;

import java.util.List;

public class OrderListDataAdapter extends BaseQuickAdapter<OrderDataEntity.ProductList, BaseViewHolder> {

    private Context mContext;

    public OrderListDataAdapter(Context context, int layoutResId, @Nullable List<OrderDataEntity.ProductList> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDataEntity.ProductList item) {

        RelativeLayout rlVipPrice = helper.getView(R.id.rl_vip_price);

        ImageView imgProduct = helper.getView(R.id.img_product);
        Glide.with(mContext).load(item.getPicUrl()).
                error(mContext.getResources().getDrawable(R.mipmap.img_load_pic_error))
                .into(imgProduct);
        helper.setText(R.id.tv_product_name, item.getSpuName());
        helper.setText(R.id.tv_product_type1, item.getProductModel());
        helper.setText(R.id.tv_product_info_price_avlue, "¥ " + item.getMarketPrice());
        helper.setText(R.id.tv_product_count, "x" + item.getCount());
        // AppConfig is read at bind time, so a change to the flag only shows on rows bound
        // afterwards.
        if (AppConfig.USER_VIP) {
            rlVipPrice.setVisibility(View.VISIBLE);
            // E.g. a market price of 100 with a discount of 0.9 gives 90.0 before formatting; the
            // price is parsed from its string form, whatever its declared type.
            helper.setText(R.id.tv_product_vip_price_avlue, "¥ " + DoubleTrans.fromatDoubleTwoStr(Double.parseDouble(String.valueOf(item.getMarketPrice())) * AppConfig.USER_DISCOUNT));
        } else {
            rlVipPrice.setVisibility(View.GONE);
        }
    }
}
