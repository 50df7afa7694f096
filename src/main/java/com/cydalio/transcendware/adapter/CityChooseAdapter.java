/*
 * Binds GlobalAreaEntity.Nodes items to rows showing each node's area name. It tints the row at
 * mSelectPosition with color_1a72ff and the rest with color_black1, and registers tv_area_name for
 * child clicks.
 */
package com.cydalio.transcendware.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.entity.GlobalAreaEntity;

import java.util.List;

public class CityChooseAdapter extends BaseQuickAdapter<GlobalAreaEntity.Nodes, BaseViewHolder> {
    private Context mContext;
    private int mSelectPosition = 0;
    public CityChooseAdapter(Context context, int layoutResId, List<GlobalAreaEntity.Nodes> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GlobalAreaEntity.Nodes item) {
        TextView textView =  helper.getView(R.id.tv_area_name);
        helper.setText(R.id.tv_area_name, item.getAreaName());

        if (mSelectPosition == helper.getAdapterPosition()) {
            textView.setTextColor(mContext.getResources().getColor(R.color.color_1a72ff));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.color_black1));
        }
        helper.addOnClickListener(R.id.tv_area_name);
    }

    public void setSelectPos(int position) {
        // The whole list is redrawn because the old row must lose its colour as well as the new
        // row gain it; moving from 2 to 5 restyles both rows.
        this.mSelectPosition = position;
        notifyDataSetChanged();
    }
}
