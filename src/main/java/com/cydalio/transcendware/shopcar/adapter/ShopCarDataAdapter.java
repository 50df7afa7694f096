/*
 * Binds each cart entry that can still be bought to one list row. It loads the SKU photo with
 * Glide, showing an error image if the load fails. It fills in the name, model, market price,
 * pre-tax price, member discount price, count, tax rate and minimum order text. Taps on the
 * selection area, radio button, minus, add, count, spec area, image and name are registered as
 * child clicks, so the hosting screen tells them apart by view id through BaseQuickAdapter's
 * child-click listener.
 */
package com.cydalio.transcendware.shopcar.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.shopcar.entity.ShopCarDataEntity;
import com.cydalio.transcendware.utils.datautil.DoubleTrans;

import java.util.List;

public class ShopCarDataAdapter extends BaseQuickAdapter<ShopCarDataEntity.ValidList, BaseViewHolder> {


    private Context mContext;
    private boolean mFlag;
    /**
     * Starts at -1, so no row position is held until setBackgroundChange is first called.
     */
    private int mPosition = -1;


    public ShopCarDataAdapter(Context context, int layoutResId, List<ShopCarDataEntity.ValidList> data) {
        super(layoutResId, data);
        this.mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, ShopCarDataEntity.ValidList item) {
        RelativeLayout relativeLayout = helper.getView(R.id.relative_item);
        RadioButton rb_radio = helper.getView(R.id.radio);
        TextView tv_mark_price_youhui = helper.getView(R.id.tv_mark_price_youhui);  //会员价格

        // Resolved again on every bind and handed to Glide as the image shown when the SKU photo
        // URL fails to load.
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.img_load_pic_error);
        Glide.with(mContext).load(item.getCartSku().getSkuPhotoUrl()).error(drawable).into((ImageView) helper.getView(R.id.img_product));
        helper.setText(R.id.tv_product_name, item.getCartSpu().getProductName());
        helper.setText(R.id.tv_product_type, item.getCartSku().getProductModel());
        helper.setText(R.id.tv_product_price, "¥" + item.getCartSku().getMarketPrice());
        helper.setText(R.id.tv_mark_price_shuiqian, "税前价格:" //税前价格
                + "¥" + item.getCartSku().getUntaxedPrice());
        // DoubleTrans.getCountVipPrice returns text, which is parsed back to a double before going
        // through fromatDoubleTwoStr. If that text is not a number, Double.parseDouble throws
        // NumberFormatException and the row fails to bind.
        helper.setText(R.id.tv_mark_price_youhui, "优惠价:"
                + "¥" + DoubleTrans.fromatDoubleTwoStr(Double.parseDouble(DoubleTrans.getCountVipPrice(item.getCartSku().getMarketPrice(), AppConfig.USER_DISCOUNT))));
        helper.setText(R.id.tv_count, item.getCount() + "");
        helper.setText(R.id.tv_mark_price_shuilv, "税率 " + AppConfig.PRODUCT_TAX_CODE);//税率
        helper.setText(R.id.tv_min_buy_count, "最小起订量" + item.getCartSku().getMinQuantity());
        helper.addOnClickListener(R.id.relaitve_choose);   //单选
        helper.addOnClickListener(R.id.radio);   //radio单选
        helper.addOnClickListener(R.id.tv_minus);
        helper.addOnClickListener(R.id.tv_add);
        helper.addOnClickListener(R.id.tv_count);
        helper.addOnClickListener(R.id.relative_product_type);   //点击规格
        helper.addOnClickListener(R.id.img_product);
        helper.addOnClickListener(R.id.tv_product_name);
        // Both branches set the checked state, because a recycled row would otherwise keep the
        // previous item's check mark.
        if (item.isSelected()) {
            rb_radio.setChecked(true);
        } else {
            rb_radio.setChecked(false);
        }
        // A discount of 0.9 shows the member-price label, while 1.0 or more hides it, since there
        // is then no lower price to show.
        if (AppConfig.USER_DISCOUNT < 1.0) {
            tv_mark_price_youhui.setVisibility(View.VISIBLE);
        } else {
            tv_mark_price_youhui.setVisibility(View.GONE);
        }

    }


    /**
     * Stores both values and redraws every visible row through notifyDataSetChanged, not only the
     * row at the given position.
     */
    public void setBackgroundChange(boolean flag, int position) {
        mFlag = flag;
        mPosition = position;
        notifyDataSetChanged();
    }
}
