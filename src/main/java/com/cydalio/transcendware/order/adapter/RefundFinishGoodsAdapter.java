/*
 * Binds each product of an order being confirmed as complete. A row shows the image, name, model,
 * count, retail price and a discounted exclusive price, and the order control bar is hidden on
 * every row.
 */
package com.cydalio.transcendware.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.order.entity.OrderDataEntity;
import com.cydalio.transcendware.utils.datautil.DoubleTrans;

import java.util.List;

/**
 * 确认完成订单中商品Item
 */

public class RefundFinishGoodsAdapter extends BaseQuickAdapter<OrderDataEntity.ProductList, BaseViewHolder> {

    private Context mContext;
    private List<OrderDataEntity.ProductList> dataList;

    public RefundFinishGoodsAdapter(Context context, int layoutResId, List<OrderDataEntity.ProductList> data) {
        super(layoutResId, data);
        mContext = context;
        dataList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDataEntity.ProductList item) {
        RelativeLayout rl_order_ctrl = helper.getView(R.id.rl_order_ctrl);
        TextView tv_order_detail = helper.getView(R.id.tv_order_detail);
        TextView tv_refund = helper.getView(R.id.tv_refund);
        TextView tv_buyagin = helper.getView(R.id.tv_buyagin);

        Glide.with(mContext).
                load(item.getPicUrl()).into((ImageView) helper.getView(R.id.img_product));

        helper.setText(R.id.tv_product_name, item.getSpuName());
        // The retail price is appended as returned, without formatting.
        helper.setText(R.id.tv_order_price, "¥ " + item.getMarketPrice());            //零售价
        // The exclusive price comes from DoubleTrans.getCountVipPrice, which is given the market
        // price as a string and AppConfig.USER_DISCOUNT. The discount is read on every bind, so a
        // change to it shows once a row is rebound.
        helper.setText(R.id.tv_order_vip_price,
                "¥ " + DoubleTrans.getCountVipPrice(String.valueOf(item.getMarketPrice()),
                        AppConfig.USER_DISCOUNT));          //专属企业价格
        helper.setText(R.id.tv_product_type1, item.getProductModel());
        helper.setText(R.id.tv_all_product_count, "x " + item.getCount());

        // The control bar is hidden on every item, so the buttons looked up above get no listeners
        // and are never shown.
        rl_order_ctrl.setVisibility(View.GONE);
    }
}
