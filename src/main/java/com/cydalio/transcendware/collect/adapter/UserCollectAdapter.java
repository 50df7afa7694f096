package com.cydalio.transcendware.collect.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.collect.entity.UserCollectEntity;
import com.cydalio.transcendware.index.entity.ProductListEntity;

import java.util.List;

/**
 * 我的收藏列表。编辑状态下显示勾选框；删除、加购、勾选、查看详情交给宿主的子控件点击监听。
 */
public class UserCollectAdapter extends BaseQuickAdapter<UserCollectEntity.Records, BaseViewHolder> {
    private Context mContext;

    public UserCollectAdapter(Context context, int layoutResId, List<UserCollectEntity.Records> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCollectEntity.Records item) {
        Glide.with(mContext).load(item.getPhotoUrl()).error(mContext.getResources().getDrawable(R.mipmap.img_load_pic_error)).into((ImageView) helper.getView(R.id.img_product));
        helper.setText(R.id.tv_product_name, TextUtils.isEmpty(item.getProductName()) ? "-" : item.getProductName());
        helper.setText(R.id.tv_product_model, item.getProductModel() == null ? "" : item.getProductModel());
        List<ProductListEntity.ProductSkuVOList> skus = item.getProductSkuList();
        if (skus != null && !skus.isEmpty()) {
            helper.setText(R.id.tv_price_unit, "¥" + skus.get(0).getMarketPrice() + (TextUtils.isEmpty(item.getUnitValue()) ? "" : "/" + item.getUnitValue()));
        } else {
            helper.setText(R.id.tv_price_unit, "");
        }
        helper.getView(R.id.relaitve_choose).setVisibility(item.isShowRadio() ? View.VISIBLE : View.GONE);
        helper.setChecked(R.id.radio, item.isItemCheck());
        helper.addOnClickListener(R.id.img_delete, R.id.img_shopcar, R.id.relaitve_choose, R.id.radio, R.id.img_product);
    }
}
