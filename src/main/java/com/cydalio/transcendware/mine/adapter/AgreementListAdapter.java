/*
 * Fills one list row per agreement entry with just its name; the caller supplies the row layout,
 * which must hold a tv_title view.
 */
package com.cydalio.transcendware.mine.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.mine.entity.AgreementEntity;

import java.util.List;

//协议说明适配器
public class AgreementListAdapter extends BaseQuickAdapter<AgreementEntity, BaseViewHolder> {

    public AgreementListAdapter(int layoutResId, @Nullable List<AgreementEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgreementEntity item) {
        // The name is wrapped in 《 》 title marks, so a name Privacy shows as 《Privacy》.
        helper.setText(R.id.tv_title, "《" + item.getName() + "》");
    }
}
