/*
 * Binds the slots of a review's image upload grid. A non-empty string is a chosen image URL; an
 * empty string marks the add slot, drawn with a placeholder and no delete icon. How a slot is
 * drawn depends on the list size and the slot's position. removeItem lets the owning adapter drop
 * a slot once a delete is tapped.
 */
package com.cydalio.transcendware.evaluate.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;

import java.util.List;

public class ReleaseAvaluteImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    private Context mContext;
    /**
     * The same list handed to the constructor, so removeItem changes the data this adapter binds.
     */
    private List<String> dataList;

    public ReleaseAvaluteImgAdapter(Context context, int layoutResId, List<String> data) {
        super(layoutResId, data);
        this.dataList = data;
        this.mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView imgDelete = (ImageView) helper.getView(R.id.img_delete);
        ImageView mImageView = (ImageView) helper.getView(R.id.img_pic);


        // With a single entry, it is treated as the add slot when it is empty.
        if (dataList.size() == 1) {
            if (TextUtils.isEmpty(item)) {
                Drawable drawable = mContext.getDrawable(R.mipmap.img_add_product_list);
                Glide.with(mContext).load(drawable).into(mImageView);
                imgDelete.setVisibility(View.GONE);
            }
        } else {
            // The last slot is the add placeholder unless it is position 4, the fifth slot. There,
            // a URL is shown with a delete icon: ["a","b","c","d","e"] shows "e", while
            // ["a","b","c","d",""] shows the add slot. With ["a","b",""], position 2 is the add
            // slot.
            if (helper.getLayoutPosition() == dataList.size() - 1) {
                if (helper.getLayoutPosition() == 4) {
                    if (!TextUtils.isEmpty(item)) {
                        Glide.with(mContext).load(item).into(mImageView);
                        imgDelete.setVisibility(View.VISIBLE);
                    } else {
                        Drawable drawable = mContext.getDrawable(R.mipmap.img_add_product_list);
                        Glide.with(mContext).load(drawable).into(mImageView);
                        imgDelete.setVisibility(View.GONE);
                    }
                } else {
                    Drawable drawable = mContext.getDrawable(R.mipmap.img_add_product_list);
                    Glide.with(mContext).load(drawable).into(mImageView);
                    imgDelete.setVisibility(View.GONE);
                }
            } else {
                // Slots before the last show their image with a delete icon when they hold a URL.
                if (!TextUtils.isEmpty(item)) {
                    Glide.with(mContext).load(item).into(mImageView);
                    imgDelete.setVisibility(View.VISIBLE);
                }
            }

        }

        // Both are registered so the owner's child-click listener can tell a delete tap from a
        // picture tap.
        helper.addOnClickListener(R.id.img_delete);
        helper.addOnClickListener(R.id.img_pic);

    }


    /**
     * The index must be within the list; otherwise remove throws IndexOutOfBoundsException.
     */
    public void removeItem(int index) {
        this.notifyItemRemoved(index);
        dataList.remove(index);
    }

}
