/*
 * Binds review records to list rows. Each row shows an avatar and a name, the time, the star
 * rating, the text, the product model and a nested row of review images. The avatar and name
 * depend on whether the record is a system review, an anonymous user review or a named user
 * review. The image URLs arrive as one comma-separated string; they are split and handed to a new
 * ProductEvaluteImgAdapter, and a tap on any image goes to the registered callback. The row count
 * comes from mCount, set by the constructor or setItemCount, not from the size of the data list.
 */
package com.cydalio.transcendware.evaluate.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.evaluate.entity.ProductEvaluteInfoEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ProductEvaluteAdapter extends BaseQuickAdapter<ProductEvaluteInfoEntity.Records, BaseViewHolder> {


    /**
     * Context used to load resources and to start Glide requests.
     */
    private Context mContext;

    /**
     * Number of rows the list reports; it also decides whether the top divider can show.
     */
    private int mCount;

    public ProductEvaluteAdapter(Context context, int layoutResId, List<ProductEvaluteInfoEntity.Records> data, int count) {
        super(layoutResId, data);
        this.mContext = context;
        this.mCount = count;

    }




    /**
     * Optional listener; while it is null, taps on review images do nothing.
     */
    private EvaluteAdapterCallback mCallback;

    public interface EvaluteAdapterCallback {

        /**
         * Receives the index of the tapped image within that review's image list, not the review's
         * row position.
         */
        void aveImgCallback(int position);
    }

    public void setAdapterCallback(EvaluteAdapterCallback callback) {
        this.mCallback = callback;
    }

    /**
     * Only stores the count; nothing is notified here, so the list shows the new count only after
     * the caller triggers a refresh.
     */
    public void setItemCount(int count) {
        this.mCount = count;
    }


    @Override
    protected void convert(BaseViewHolder helper, ProductEvaluteInfoEntity.Records item) {

        MaterialRatingBar mRatingBar = helper.getView(R.id.ratingbar);
        RecyclerView mRecyclerView = helper.getView(R.id.rv_evalute_imgs);
        View topLine = helper.getView(R.id.view_top_line);

        // Each value below is read fresh per bind, so a recycled row never keeps the previous
        // record's data.
        String userPotoUrl = item.getAvatar();
        String userName = item.getUserName();
        String imgUrls = item.getEvaluateImg();
        String[] imgs = new String[]{};
        // An empty or null string hides the nested list and leaves imgs empty, so the image block
        // below is skipped; "a.jpg,b.jpg" gives two entries and shows the list.
        if (!TextUtils.isEmpty(imgUrls)) {
            imgs = imgUrls.split(",");
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
        }
        //用户头像处理
        if (item.getIsSystemEvaluate()) {     //系统评论
            // A missing avatar URL falls back to the bundled default picture, which also replaces
            // any image the recycled view still shows.
            if (TextUtils.isEmpty(userPotoUrl)) {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.img_user_photo_defaul);
                Glide.with(mContext).load(drawable).into((ImageView) helper.getView(R.id.img_user_photo));
            } else {
                Glide.with(mContext).load(userPotoUrl).into((ImageView) helper.getView(R.id.img_user_photo));
            }
            // An empty name clears whatever text the recycled view already holds.
            if (!TextUtils.isEmpty(userName)) {
                helper.setText(R.id.tv_user_name, userName);
            } else {
                helper.setText(R.id.tv_user_name, "");
            }
        } else {

            // Anonymous user reviews always get the default picture and a fixed label, whatever
            // avatar and name the record stores.
            if (item.isAnonymity()) {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.img_user_photo_defaul);
                Glide.with(mContext).load(drawable).into((ImageView) helper.getView(R.id.img_user_photo));
                helper.setText(R.id.tv_user_name, "匿名评价");
            } else {
                if (TextUtils.isEmpty(userPotoUrl)) {
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.img_user_photo_defaul);
                    Glide.with(mContext).load(drawable).into((ImageView) helper.getView(R.id.img_user_photo));
                } else {
                    Glide.with(mContext).load(userPotoUrl).into((ImageView) helper.getView(R.id.img_user_photo));
                }
                if (!TextUtils.isEmpty(userName)) {
                    helper.setText(R.id.tv_user_name, userName);
                } else {
                    helper.setText(R.id.tv_user_name, "");
                }
            }

        }


        // These fields are set on every bind, whatever branch was taken above.
        helper.setText(R.id.tv_evalute_time, item.getCreateTime());
        mRatingBar.setRating(item.getStarRating());
        helper.setText(R.id.tv_evalute_content, item.getEvaluateContent());
        helper.setText(R.id.tv_product_model, item.getProductModel());

        // A new nested adapter is built on each bind; the click handler reads the mCallback field
        // at tap time, so a callback set after binding still gets the event.
        if (imgs != null && imgs.length != 0) {
            ArrayList<String> mList = new ArrayList<>(Arrays.asList(imgs));

            ProductEvaluteImgAdapter adapter = new ProductEvaluteImgAdapter(mContext, R.layout.supplier_upload_pic_item, mList);
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only img_pic is registered as a child-click target by the nested adapter;
                    // the check keeps other views from firing the callback.
                    if (view.getId() == R.id.img_pic) {

                        if (mCallback != null) {
                            mCallback.aveImgCallback(position);
                        }

                    }
                }
            });
        }


        // With several rows, only the first row hides its divider; for example, with mCount 3, row
        // 0 hides it and rows 1 and 2 show it. With one row or none, it is always hidden.
        if (mCount > 1) {
            if (helper.getLayoutPosition() == 0) {
                topLine.setVisibility(View.GONE);
            } else {
                topLine.setVisibility(View.VISIBLE);
            }

        } else {
            topLine.setVisibility(View.GONE);
        }


    }

    /**
     * Reports mCount in place of the data list's size, so the list shows exactly as many rows as
     * the last count set.
     */
    @Override
    public int getItemCount() {
        return mCount;
        
    }
}
