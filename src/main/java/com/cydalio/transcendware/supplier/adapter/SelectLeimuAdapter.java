/*
 * Shows the selected categories as short labels, each with a delete icon. Taps on the name or the
 * icon go to the adapter's child-click listener.
 */
package com.cydalio.transcendware.supplier.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.index.entity.IndexProjectEntity;

import java.util.List;

public class SelectLeimuAdapter extends BaseQuickAdapter<IndexProjectEntity.EnginTypeList, BaseViewHolder> {


    public SelectLeimuAdapter(int layoutResId, List<IndexProjectEntity.EnginTypeList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final IndexProjectEntity.EnginTypeList item) {

        // Names longer than four characters are cut to their first four plus "...". For example, a
        // six-character name shows four characters and then the dots, while names of four or fewer
        // show in full.
        if (item.getCategoryName().length() > 4) {
            String str = item.getCategoryName().substring(0, 4) + "...";
            helper.setText(R.id.tv_leimu_name, str);
        } else {
            helper.setText(R.id.tv_leimu_name, item.getCategoryName());
        }
        helper.addOnClickListener(R.id.img_delete);
        helper.addOnClickListener(R.id.tv_leimu_name);
    }


}
