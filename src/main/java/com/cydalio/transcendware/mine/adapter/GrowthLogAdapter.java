/*
 * Renders growth-value log records as rows showing the change reason, the formatted creation time
 * and a signed, coloured amount. The context passed to the constructor is kept only to resolve
 * colour resources while binding.
 */
package com.cydalio.transcendware.mine.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.mine.entity.GrowthLogEntity;
import com.cydalio.transcendware.utils.time.TimeTools;

import java.util.List;

//成长值日志适配器
public class GrowthLogAdapter extends BaseQuickAdapter<GrowthLogEntity.Records, BaseViewHolder> {

    /**
     * Held for Context.getColor, which needs API 23 or newer.
     */
    private Context mContext;
    public GrowthLogAdapter(Context mContext, int layoutResId, @Nullable List<GrowthLogEntity.Records> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, GrowthLogEntity.Records item) {
        helper.setText(R.id.tv_log_title,item.getChangeReason());
        helper.setText(R.id.tv_log_time, TimeTools.Date2String(item.getCreateTime()));

        // The record type picks the sign and colour. For a value of 5, type 1 shows +5 and type 0
        // shows a bare 5, both with color_28c445, while type 2 shows -5 with color_f53f3f. The
        // sign comes only from the type, not from the stored value.
        if (item.getType()==0){
            helper.setTextColor(R.id.tv_log_point,mContext.getColor(R.color.color_28c445));
            helper.setText(R.id.tv_log_point,""+item.getGrowthValue());
        } else if (item.getType()==1){
            helper.setTextColor(R.id.tv_log_point,mContext.getColor(R.color.color_28c445));
            helper.setText(R.id.tv_log_point,"+"+item.getGrowthValue());
        } else if (item.getType()==2){
            helper.setTextColor(R.id.tv_log_point,mContext.getColor(R.color.color_f53f3f));
            helper.setText(R.id.tv_log_point,"-"+item.getGrowthValue());
        }
    }
}
