/*
 * Shows each third-level category name as a text cell, leaving all tap handling to the host.
 */
package com.cydalio.transcendware.product.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.index.entity.IndexProjectEntity;

import java.util.List;

/**
 * 商品分类第三级：文字格子，点击名称交给宿主。
 */
public class ProductLevel3TextAdapter extends BaseQuickAdapter<IndexProjectEntity.EnginTypeList, BaseViewHolder> {

    public ProductLevel3TextAdapter(Context context, int layoutResId, List<IndexProjectEntity.EnginTypeList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexProjectEntity.EnginTypeList item) {
        helper.setText(R.id.tv_name, item.getCategoryName());
        // Only the name view reports taps, so the host gets item-child clicks with R.id.tv_name
        // and the row position.
        helper.addOnClickListener(R.id.tv_name);
    }
}
