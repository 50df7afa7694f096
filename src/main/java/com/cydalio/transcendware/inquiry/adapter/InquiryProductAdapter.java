/*
 * Shows the product thumbnails for one order's product list, loading each image with Glide and
 * falling back to an error drawable when loading fails.
 */
package com.cydalio.transcendware.inquiry.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.inquiry.entity.InquiryOrderEntity;

import java.util.List;

public class InquiryProductAdapter extends BaseQuickAdapter<InquiryOrderEntity.InquiryProductList, BaseViewHolder> {

    private Context mContex;

    public InquiryProductAdapter(Context context, int layoutResId, List<InquiryOrderEntity.InquiryProductList> datas) {
        super(layoutResId, datas);

        mContex = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, InquiryOrderEntity.InquiryProductList item) {

        // Glide is given the base adapter's own mContext, while the error drawable comes from the
        // context passed to the constructor.
        Glide.with(mContext).load(item.getProductPhotoUrl()).error(mContex.getResources().getDrawable(R.mipmap.img_load_pic_error)).into((ImageView) helper.getView(R.id.img_product));

    }
}
