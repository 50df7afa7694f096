/*
 * Binds one product to a row of the order-creation dialog, reading model, price and buy count from
 * the product's first SKU only. The constructor flag picks between a count stepper and a plain "x
 * count" label. Clicks on the minus, count and add views are registered with the base adapter, so
 * the host handles them through its child click listener. Price shows in one of three states: a
 * modified price when the first SKU's up-price is non-zero, otherwise a member price when the
 * global user discount is below 1, otherwise no extra price.
 */
package com.cydalio.transcendware.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.product.entity.ProductDetailEntity;
import com.cydalio.transcendware.utils.datautil.DoubleTrans;

import java.util.List;

public class CreatOrderProDialogAdapter extends BaseQuickAdapter<ProductDetailEntity, BaseViewHolder> {
    private Context mContext;
    /**
     * Fixed at construction, so every row in one dialog shows the same count control.
     */
    private boolean mCanSetCount;//可以设置数量

    public CreatOrderProDialogAdapter(Context context, int layoutResId, @Nullable List<ProductDetailEntity> data, boolean canSetCount) {
        super(layoutResId, data);
        this.mContext = context;
        this.mCanSetCount = canSetCount;

    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailEntity item) {
        RelativeLayout rl_vip_price = helper.getView(R.id.rl_vip_price);//会员价
        RelativeLayout rl_update_price = helper.getView(R.id.rl_update_price);//修改后的价格
        Glide.with(mContext)
                .load(item.getPhotoUrl())
                .error(ContextCompat.getDrawable(mContext, R.mipmap.img_load_pic_error))
                .into((ImageView) helper.getView(R.id.img_product));
        //设置数量
        RelativeLayout rl_setcount = helper.getView(R.id.rl_setcount);//设置购买数量
        TextView tv_product_count = helper.getView(R.id.tv_product_count);//显示已选择购买数
        //产品相关
        helper.setText(R.id.tv_product_name, item.getProductName());
        // Every row reads SKU index 0, so each product needs a non-empty SKU list.
        helper.setText(R.id.tv_product_type1, item.getSkus().get(0).getProductModel());

        helper.setText(R.id.tv_product_info_price_avlue, "¥ " + item.getSkus().get(0).getMarketPrice());
        helper.setText(R.id.tv_product_count, "x" + item.getSkus().get(0).getBuyCount());

        helper.setText(R.id.tv_count, item.getSkus().get(0).getBuyCount() + "");
        // The stepper and the label are always shown as opposites, never both.
        if (mCanSetCount == true) {
            rl_setcount.setVisibility(View.VISIBLE);
            tv_product_count.setVisibility(View.GONE);
        } else {
            rl_setcount.setVisibility(View.GONE);
            tv_product_count.setVisibility(View.VISIBLE);
        }
        // These views may be hidden when the stepper is gone, but their click ids are registered
        // on every bind.
        helper.addOnClickListener(R.id.tv_minus);
        helper.addOnClickListener(R.id.tv_count);
        helper.addOnClickListener(R.id.tv_add);

        // An up-price of exactly 0 counts as "not modified", so a price changed to zero still
        // falls into this branch.
        if (item.getSkus().get(0).getUpMarketPrice()==0){//未修改价格
            rl_update_price.setVisibility(View.GONE);

            //设置会员价
            if (AppConfig.USER_DISCOUNT < 1) {
                rl_vip_price.setVisibility(View.VISIBLE);
                // The market price string is parsed as a double and multiplied by the discount.
                // For example, "100" at a 0.9 discount is 90 before formatting; a non-numeric
                // string makes parseDouble throw.
                helper.setText(R.id.tv_product_vip_price_avlue, "¥ " + DoubleTrans.fromatDoubleTwoStr(Double.parseDouble(item.getSkus().get(0).getMarketPrice()) * AppConfig.USER_DISCOUNT));
            } else {
                rl_vip_price.setVisibility(View.GONE);
            }
        }else {
            // The modified price hides the member price, so the two extra price rows never show
            // together.
            rl_update_price.setVisibility(View.VISIBLE);
            rl_vip_price.setVisibility(View.GONE);
            helper.setText(R.id.tv_product_update_price_avlue, DoubleTrans.fromatDoubleTwoStr(item.getSkus().get(0).getUpMarketPrice()));
        }
    }
}
