/*
 * Renders the left column of category names and draws at most one row as selected: that row gets a
 * white background and a visible left marker, and the other rows get a light gray background and a
 * hidden marker. The selected index is taken from the entries' isSelect flags when the adapter is
 * built. setSelPostion replaces it later and redraws every row.
 */
package com.cydalio.transcendware.product.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.index.entity.IndexProjectEntity;

import java.util.List;

/**
 * 产品分类 左侧
 */
public class ProductLevelLeftAdapter extends BaseQuickAdapter<IndexProjectEntity.EnginTypeList, BaseViewHolder> {
    private Context mContext;
    /**
     * -1 means no row is selected, so every row renders unselected.
     */
    private int mSelPostion=-1;
    public ProductLevelLeftAdapter(Context context, int layoutResId, List<IndexProjectEntity.EnginTypeList> data) {
        super(layoutResId, data);
        mContext=context;
        // Data must be non-null. If several entries report isSelect, the last one wins because
        // each match overwrites the index.
        for (int i=0;i<data.size();i++){
            if (data.get(i).isSelect()){
                mSelPostion=i;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexProjectEntity.EnginTypeList item) {
        View view_left=helper.getView(R.id.view_left);
        RelativeLayout relativeLayout=helper.getView(R.id.realtive_item);
        TextView tv_name=helper.getView(R.id.tv_level_name);
        helper.setText(R.id.tv_level_name,item.getCategoryName());
        if (mSelPostion==helper.getAdapterPosition()){
            relativeLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            view_left.setVisibility(View.VISIBLE);
        }else{
            relativeLayout.setBackgroundColor(mContext.getResources().getColor(R.color.color_f8f8f8));
            // INVISIBLE rather than GONE keeps the marker's space, so row text does not shift when
            // the selection moves.
            view_left.setVisibility(View.INVISIBLE);
        }
    }

    public void  setSelPostion(int pos){
        mSelPostion=pos;
        notifyDataSetChanged();
    }
}
