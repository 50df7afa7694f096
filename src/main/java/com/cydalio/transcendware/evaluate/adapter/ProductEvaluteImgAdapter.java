/*
 * Shows the images of one review as read-only thumbnails. Each bind hides the delete icon, loads
 * the URL with Glide and registers the picture as a child-click target, so the parent adapter's
 * listener receives the tap together with the image index.
 */
package com.cydalio.transcendware.evaluate.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;

import java.util.List;

public class ProductEvaluteImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    private Context mContext;

    public ProductEvaluteImgAdapter(Context context, int layoutResId, List<String> data) {
        super(layoutResId, data);
        this.mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView imageDelete = (ImageView) helper.getView(R.id.img_delete);
        // Hidden on every bind, because images in this list cannot be removed.
        imageDelete.setVisibility(View.GONE);

        Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.img_pic));

        // Without this registration, the listener set by the parent adapter would never see taps
        // on the picture.
        helper.addOnClickListener(R.id.img_pic);


    }

}
