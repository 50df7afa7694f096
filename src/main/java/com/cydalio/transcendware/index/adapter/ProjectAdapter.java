/*
 * Shows project categories as cards with a background image, a name, and a detail label tinted
 * from the item's hex color string. The whole card registers as a child click target. getItemCount
 * caps the list at six rows.
 */
package com.cydalio.transcendware.index.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.index.entity.IndexProjectEntity;

import java.util.List;

/**
 * 首页项目
 */
public class ProjectAdapter extends BaseQuickAdapter<IndexProjectEntity.EnginTypeList, BaseViewHolder> {
    private Context mContext;
    private int mPos = -1;

    public ProjectAdapter(Context context, int layoutId, List<IndexProjectEntity.EnginTypeList> list, int pos) {
        super(layoutId, list);
        mContext = context;
        this.mPos = pos;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexProjectEntity.EnginTypeList item) {
        Glide.with(mContext).load(item.getImageUrlApp())
                .into((ImageView) helper.getView(R.id.img_bg));
        helper.setText(R.id.tv_pro_name, item.getCategoryName());

        TextView mTextView = helper.getView(R.id.tv_show_detail);

        // A missing color defaults to "#84B2FD", and that default is written back into the item,
        // so later binds and other readers of the same object see it.
        if (TextUtils.isEmpty(item.getColor())) {
            item.setColor("#84B2FD");
        }

        // This is always true after the default above. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        if (!TextUtils.isEmpty(item.getColor())) {
            GradientDrawable gd = new GradientDrawable();
            // A new drawable on each bind gives the label an 8-pixel rounded rectangle filled with
            // the item's color.
            gd.setCornerRadius(8);

            gd.setColor(Color.parseColor(item.getColor()));
            mTextView.setBackground(gd);
        }

        helper.addOnClickListener(R.id.relative_item);
    }

    @Override
    public int getItemCount() {
        // Reports at most six rows, and no more than the list holds.
        return Math.min(super.getItemCount(), 6);
    }


}
