/*
 * Lists categories by name in a fixed grey text color. It registers no click listeners of its own.
 */
package com.cydalio.transcendware.supplier.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.index.entity.IndexProjectEntity;

import java.util.List;

public class SupplierChooseLeimuAdapter extends BaseQuickAdapter<IndexProjectEntity.EnginTypeList, BaseViewHolder> {

    private Context mContext;

    public SupplierChooseLeimuAdapter(Context mContext, int layoutResId, List<IndexProjectEntity.EnginTypeList> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final IndexProjectEntity.EnginTypeList item) {
        // The color is set on every bind, so a recycled row always shows grey before its name is
        // filled in.
        helper.setTextColor(R.id.tv_leimu_one, mContext.getResources().getColor(R.color.color_a5a5a5));
        helper.setText(R.id.tv_leimu_one, item.getCategoryName());

    }


}
