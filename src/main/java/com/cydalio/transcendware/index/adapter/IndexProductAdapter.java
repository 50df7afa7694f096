/*
 * Shows project categories as cards, each with the category image and name. A failed image load
 * falls back to an error placeholder. getItemCount caps what the RecyclerView sees, so rows past
 * the tenth are never bound.
 */
package com.cydalio.transcendware.index.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.index.entity.IndexProjectEntity;

import java.util.List;

public class IndexProductAdapter extends BaseQuickAdapter<IndexProjectEntity.EnginTypeList, BaseViewHolder> {
    /**
     * Kept for Glide and for resource lookups on each bind.
     */
    private Context mContext;

    public IndexProductAdapter(Context context, int layoutId, List<IndexProjectEntity.EnginTypeList> list) {
        super(layoutId, list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexProjectEntity.EnginTypeList item) {

        // The error drawable is resolved from resources on every bind and shown only when the URL
        // fails to load.
        Glide.with(mContext)
                .load(item.getImageUrlApp())
                .error(mContext.getResources().getDrawable(R.mipmap.img_load_pic_error))
                .into((ImageView) helper.getView(R.id.img_product));
        helper.setText(R.id.tv_product_name, item.getCategoryName());

    }

    @Override
    public int getItemCount() {
        // Reports at most ten rows, never more than the list passed in provides.
        return Math.min(super.getItemCount(), 10);
    }
}
