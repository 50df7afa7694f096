/*
 * Binds one product line of an order into a list row. convert loads the product picture through
 * Glide, fills the name, a fixed tax label, the count, the prices, the spec and the product code,
 * and looks up the numeric brand in the shared AppConfig.brandDictList to show a brand label.
 * Clicks on the picture block and the info block are registered as child clicks, so the adapter's
 * owner handles them through its child click listener.
 */
package com.cydalio.transcendware.order_period.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.order.entity.OrderDataEntity;
import com.cydalio.transcendware.product.entity.DictTypeEntity;
import com.cydalio.transcendware.utils.datautil.DoubleTrans;

import java.util.List;

public class OrderGoodsAdapter extends BaseQuickAdapter<OrderDataEntity.ProductList, BaseViewHolder> {

    /**
     * Context set once by the constructor and used for the Glide request and for resource lookups
     * in convert.
     */
    private Context mContext;

    public OrderGoodsAdapter(Context mContext, @LayoutRes int layoutResId, @Nullable List<OrderDataEntity.ProductList> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDataEntity.ProductList item) {
        TextView tv_goods_unit = helper.getView(R.id.tv_goods_unit);
        TextView tv_brand = helper.getView(R.id.tv_brand);

        // The Glide request is tied to the stored context, and the load-error drawable replaces
        // the picture when loading fails.
        Glide.with(mContext)
                .load(item.getPicUrl())
                .error(mContext.getResources().getDrawable(R.mipmap.img_load_pic_error))
                .into((ImageView) helper.getView(R.id.img_product));
        // Each setText returns the holder, so the calls chain. The member price column runs the
        // market price, as a String, through DoubleTrans.getCountVipPrice with 1.0 as its second
        // argument. The untaxed price is shown as returned.
        helper.setText(R.id.tv_goods_name, item.getSpuName())
                //税率使用固定配置 PRODUCT_TAX_CODE
                .setText(R.id.tv_shuilv, "(税率" + AppConfig.PRODUCT_TAX_CODE + ")")
                .setText(R.id.tv_goods_count, "x " + item.getCount())
                .setText(R.id.tv_vip_price_value, "¥ " + DoubleTrans.getCountVipPrice(String.valueOf(item.getMarketPrice()), 1.0))
                .setText(R.id.tv_untax_price_value, "¥ " + item.getUntaxedPrice())
                .setText(R.id.tv_type, "规格: " + item.getProductModel());

        // The label is hidden first because rows are recycled, and a label left from another
        // product must not stay. It becomes visible only on a dictionary match, so brand -1, a
        // null dictionary or an empty dictionary all leave it hidden.
        tv_brand.setVisibility(View.GONE);
        if (item.getBrand() == -1) {
            tv_brand.setVisibility(View.GONE);
        } else if (AppConfig.brandDictList != null && AppConfig.brandDictList.size() != 0) {
            //设置对应的brand name
            for (DictTypeEntity dictTypeEntity : AppConfig.brandDictList) {
                // The brand number is compared in decimal string form, so brand 12 matches an
                // entry whose value is "12". The loop does not break, so if several entries share
                // a value, the last one's label is the one shown.
                if (String.valueOf(item.getBrand()).equals(dictTypeEntity.getValue())) {
                    tv_brand.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_brand, "品牌:" + dictTypeEntity.getLabel());
                }
            }
        }

        helper.setText(R.id.tv_product_code, "商品编号: " + item.getProductCode());
        // Both targets are delivered to the owner with this row's position.
        helper.addOnClickListener(R.id.relative_img)
              .addOnClickListener(R.id.linear_info);
    }
}
