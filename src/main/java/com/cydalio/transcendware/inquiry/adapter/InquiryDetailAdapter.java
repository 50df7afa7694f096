/*
 * Renders each product line of an inquiry order: image, name, model, market and pre-tax prices,
 * the shared tax rate, a discounted or changed price, stock status, quantity and a selection
 * radio. The price label depends on upMarketPrice and AppConfig.USER_VIP. Several child ids are
 * registered for clicks, so the host handles selection and quantity taps through
 * BaseQuickAdapter's item-child click listener. The quoteState given at construction decides
 * whether the radio is shown.
 */
package com.cydalio.transcendware.inquiry.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.inquiry.entity.InquiryOrderEntity;
import com.cydalio.transcendware.utils.datautil.DoubleTrans;

import java.util.List;

public class InquiryDetailAdapter extends BaseQuickAdapter<InquiryOrderEntity.InquiryProductList, BaseViewHolder> {

    /**
     * With -1 the radio's visibility is never touched, so it stays as the inflated or recycled row
     * left it.
     */
    private int quoteState = -1;

    private Context mContext;

    public InquiryDetailAdapter(Context context, int layoutResId, List<InquiryOrderEntity.InquiryProductList> datas, int quoteState) {
        super(layoutResId, datas);
        mContext = context;
        this.quoteState = quoteState;
    }

    @Override
    protected void convert(BaseViewHolder helper, InquiryOrderEntity.InquiryProductList item) {

        RelativeLayout relative_item = helper.getView(R.id.relative_item);
        RadioButton radio = helper.getView(R.id.radio);
        TextView tv_youhui_price_value = helper.getView(R.id.tv_youhui_price_value);
        TextView tv_youhui_price_key = helper.getView(R.id.tv_youhui_price_key);
        TextView tv_goods_lost = helper.getView(R.id.tv_goods_lost);
        LinearLayout linear_goods_price_info = helper.getView(R.id.linear_goods_price_info);
        RelativeLayout rl_vip_youhuijia = helper.getView(R.id.rl_vip_youhuijia);

        // If the image fails to load, Glide shows the error drawable instead.
        Glide.with(mContext).load(item.getProductPhotoUrl()).error(mContext.getResources().getDrawable(R.mipmap.img_load_pic_error)).into((ImageView) helper.getView(R.id.img_product));
        helper.setText(R.id.tv_product_name, item.getProductName());
        helper.setText(R.id.tv_product_type, item.getProductModel());
        //商品市场价
        helper.setText(R.id.tv_mark_price_key, "售价：" + "¥" + item.getMarketPrice());
        helper.setText(R.id.tv_mark_price_shuiqian, "税前价格:" + "¥" + item.getUntaxedPrice());
        // PRODUCT_TAX_CODE is filled by InquiryPresenter.getProductCoefficient. Until that
        // returns, this shows whatever value AppConfig holds.
        helper.setText(R.id.tv_mark_price_shuilv, "  税率" + AppConfig.PRODUCT_TAX_CODE);
        //优惠价：VIP用户未改价显示会员优惠价，改价后显示改后价；非VIP用户未改价则不显示优惠价
        if (AppConfig.USER_VIP) {
            //vip用户,判断是否改价
            if (item.getUpMarketPrice() != 0) {
                // A non-zero upMarketPrice means the price was changed, and the changed value
                // takes priority over the discount.
                helper.setText(R.id.tv_youhui_price_value, "¥" + item.getUpMarketPrice());
                helper.setText(R.id.tv_youhui_price_key, "改后价");
            } else {
                // The discounted price comes from the market price as a string and USER_DISCOUNT,
                // passed through getCountVipPrice, parsed to a double and formatted to two
                // decimals. parseDouble throws if the helper returns non-numeric text.
                helper.setText(R.id.tv_youhui_price_value, "¥" + DoubleTrans.fromatDoubleTwoStr(Double.parseDouble(DoubleTrans.getCountVipPrice(String.valueOf(item.getMarketPrice()), AppConfig.USER_DISCOUNT))));
                helper.setText(R.id.tv_youhui_price_key, "优惠价");
            }
            tv_youhui_price_value.setVisibility(View.VISIBLE);
            tv_youhui_price_key.setVisibility(View.VISIBLE);
        } else {
            //非vip用户,是否改价
            if (item.getUpMarketPrice() != 0) {
                helper.setText(R.id.tv_youhui_price_value, "¥" + item.getUpMarketPrice());
                helper.setText(R.id.tv_youhui_price_key, "改后价");
                tv_youhui_price_value.setVisibility(View.VISIBLE);
                tv_youhui_price_key.setVisibility(View.VISIBLE);
            } else {
                // The text is still set for non-VIP users, but both views are hidden below, so it
                // never shows.
                helper.setText(R.id.tv_youhui_price_value, "¥" + DoubleTrans.fromatDoubleTwoStr(Double.parseDouble(DoubleTrans.getCountVipPrice(String.valueOf(item.getMarketPrice()), AppConfig.USER_DISCOUNT))));
                helper.setText(R.id.tv_youhui_price_key, "优惠价");
                tv_youhui_price_value.setVisibility(View.GONE);
                tv_youhui_price_key.setVisibility(View.GONE);
            }

        }


        //商品是否缺货
        if (item.getIsAnyEmpty() == 0) {
            //有货
            tv_goods_lost.setVisibility(View.GONE);
            // Only 0 (in stock) and 1 (out of stock) are handled. Any other value leaves both
            // views as the recycled row had them.
            linear_goods_price_info.setVisibility(View.VISIBLE);
        } else if (item.getIsAnyEmpty() == 1) {
            //无货
            tv_goods_lost.setVisibility(View.VISIBLE);
            linear_goods_price_info.setVisibility(View.GONE);
        }
        //已改价,显示改后价
        if (item.getUpMarketPrice() != 0) {
            // Visibility is not changed here, so whether these texts show is still decided by the
            // VIP branch above.
            helper.setText(R.id.tv_youhui_price_value, "¥" + item.getUpMarketPrice());
            helper.setText(R.id.tv_youhui_price_key, "改后价");
            //未改价的vip用户显示优惠价
        } else if (AppConfig.USER_VIP) {
            helper.setText(R.id.tv_youhui_price_value, "¥" + DoubleTrans.fromatDoubleTwoStr(Double.parseDouble(DoubleTrans.getCountVipPrice(String.valueOf(item.getMarketPrice()), AppConfig.USER_DISCOUNT))));
            helper.setText(R.id.tv_youhui_price_key, "优惠价");
        }
        // Appending "" makes this the text overload of setText. A bare int would be taken as a
        // string resource id.
        helper.setText(R.id.tv_count, item.getOrderNum() + "");
        helper.setText(R.id.tv_min_buy_count, "最小起订量" + item.getMinQuantity());
        helper.setText(R.id.tv_time, "有效期:" + item.getValidityTime());
        // These ids reach the host's item-child click listener, which tells selection, minus, add
        // and count taps apart by id.
        helper.addOnClickListener(R.id.relaitve_choose);
        helper.addOnClickListener(R.id.radio);
        helper.addOnClickListener(R.id.tv_minus);
        helper.addOnClickListener(R.id.tv_add);
        helper.addOnClickListener(R.id.tv_count);
        if (quoteState != -1) {
            // 3 marks an expired inquiry, which cannot be selected. Every other state except -1
            // shows the radio.
            if (quoteState == 3) {
                //已失效
                radio.setVisibility(View.GONE);
            } else {
                radio.setVisibility(View.VISIBLE);
            }
        }
        // The checked state is set from the item on every bind, because recycled rows still carry
        // the previous item's state.
        if (item.isSelect()) {
            radio.setChecked(true);
        } else {
            radio.setChecked(false);
        }
    }
}
