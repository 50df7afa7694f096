/*
 * Binds GlobalAreaEntity items to rows showing each area name. It colours the row at the selected
 * position with color_1a72ff and every other row with color_black1, and registers tv_area_name as
 * a child click target. setSelectPos moves the highlight and redraws the list.
 */
package com.cydalio.transcendware.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.entity.GlobalAreaEntity;

import java.util.List;

public class AreaChooseAdapter extends BaseQuickAdapter<GlobalAreaEntity, BaseViewHolder> {

    private Context mContext;
    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    private int mSelectPosition = 0;
    public AreaChooseAdapter(Context context, int layoutResId, List<GlobalAreaEntity> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GlobalAreaEntity item) {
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
        this.mSelectPosition = position;
        notifyDataSetChanged();
    }
}
