/*
 * Adds nothing to ProductListAdapter; it only forwards the context, layout, list and fromSearch
 * flag, so its rows differ only by the layout passed in.
 */
package com.cydalio.transcendware.product.adapter;

import android.content.Context;

import com.cydalio.transcendware.index.entity.ProductListEntity;

import java.util.List;

/**
 * 商品列表的单列样式，绑定与宫格样式相同（同名控件 id）。
 */
public class ProductGridShowAdapter extends ProductListAdapter {

    public ProductGridShowAdapter(Context context, int layoutResId, List<ProductListEntity.ProductDatas> data, boolean fromSearch) {
        super(context, layoutResId, data, fromSearch);
    }
}
