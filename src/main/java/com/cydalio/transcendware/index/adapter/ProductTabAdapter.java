/*
 * Binds subcategory tabs as text labels whose background and text color follow each item's
 * isSelect flag, using the select resources or the unselect ones. Each label registers as a child
 * click target, which ProductShowDetailAdapter maps to its listener's itemClick.
 */
package com.cydalio.transcendware.index.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.index.entity.IndexProjectEntity;

import java.util.List;

/**
 * 首页产品tab选项卡
 */
public class ProductTabAdapter extends BaseQuickAdapter<IndexProjectEntity.EnginTypeList, BaseViewHolder> {
    private Context mContext;

    public ProductTabAdapter(Context context, int layoutResId, List<IndexProjectEntity.EnginTypeList> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexProjectEntity.EnginTypeList item) {
        helper.setText(R.id.tv_product_tab_name, item.getCategoryName());
        TextView textView = helper.getView(R.id.tv_product_tab_name);
        // Both branches set the background and the color, so a recycled label never keeps the
        // previous tab's look.
        if (item.isSelect()) {
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.index_product_item_tab_select_bg));

            //设置item的视觉
            textView.setTextColor(mContext.getResources().getColor(R.color.color_1a72ff));
        } else {
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.index_product_item_tab_unselect_bg));
            //设置item的视觉
            textView.setTextColor(mContext.getResources().getColor(R.color.color_676767));
        }
        helper.addOnClickListener(R.id.tv_product_tab_name);


    }
}
