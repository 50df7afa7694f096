/*
 * Binds product list rows. It loads the product photo with Glide and shows a price string built
 * from the first SKU's market price plus an optional unit. The product text depends on whether the
 * list is a search result. Clicks on the cart icon, the photo and the info area are registered as
 * child clicks for the owner's child-click listener. setSearchFlag does not redraw, so only rows
 * bound after the call use the new mode.
 */
package com.cydalio.transcendware.product.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.index.entity.ProductListEntity;

import java.util.List;

public class ProductListAdapter extends BaseQuickAdapter<ProductListEntity.ProductDatas, BaseViewHolder> {
    private Context mContext;
    //true为搜索列表，其余为商城列表
    private boolean mFromSearch;
    public ProductListAdapter(Context context, int layoutResId, List<ProductListEntity.ProductDatas> data,boolean flog) {
        super(layoutResId, data);
        mContext=context;
        mFromSearch=flog;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListEntity.ProductDatas item) {
        // If the image fails to load, the error drawable is shown in its place.
        Glide.with(mContext).load(item.getPhotoUrl()).error(mContext.getResources().getDrawable(R.mipmap.img_load_pic_error)).into((ImageView) helper.getView(R.id.img_product));
        List<ProductListEntity.ProductSkuVOList> productSkuVOLists=item.getProductSkuVOList();
        // Only the first SKU's price is shown, so the SKU list must be non-null and non-empty or
        // this throws. A price that prints as 12.50 with unit "m" gives "¥12.50/m", and an empty
        // unit leaves "¥12.50".
        String marketPrice= productSkuVOLists.get(0).getMarketPrice() +(TextUtils.isEmpty(item.getUnitName())?"":"/"+item.getUnitName());
        String showPrice="¥"+marketPrice;
        helper.setText(R.id.tv_price_unit,showPrice);
        if (mFromSearch){
            // In search mode the model name is parsed as HTML, so markup in it renders as styled
            // text instead of showing literally.
            helper.setText(R.id.tv_product_info,Html.fromHtml(item.getProductModelName()));
        }else{
            // An empty name shows "-". Otherwise the name and the model name are joined with no
            // separator.
            helper.setText(R.id.tv_product_info,TextUtils.isEmpty(item.getProductName())?"-": item.getProductName()+item.getProductModelName());
        }
        helper.addOnClickListener(R.id.img_shopping_car);
        helper.addOnClickListener(R.id.img_product);
        helper.addOnClickListener(R.id.relative_product_info);
    }

    public void setSearchFlag(boolean flag){
        mFromSearch=flag;
    }
}
