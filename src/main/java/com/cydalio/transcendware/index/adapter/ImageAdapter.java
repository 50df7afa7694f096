/*
 * Feeds banner items to the carousel library, where each page is a rounded image view that Glide
 * fills from the item's app image URL. onCreateHolder builds the view once per holder and
 * onBindView only loads the picture. The nested holder keeps that view, so binding needs no
 * lookup.
 */
package com.cydalio.transcendware.index.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cydalio.transcendware.index.entity.IndexBannerEntity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<IndexBannerEntity, ImageAdapter.BannerViewHolder> {

    public ImageAdapter(List<IndexBannerEntity> mDatas){
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(mDatas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        RoundedImageView imageView = new RoundedImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        //加载圆角
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The view clips itself to a 20-pixel corner radius. At bind time the bitmap gets its own
        // 30-pixel rounding as well, and both apply together.
        imageView.setCornerRadius(20.0F);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, IndexBannerEntity data, int position, int size) {
            // holder.itemView and holder.imageView are the same view, so the Glide request is
            // scoped through the page's own view.
            Glide.with(holder.itemView).load(data.getImageUrlApp()).apply(RequestOptions.bitmapTransform(new RoundedCorners(30))).into(holder.imageView);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;

        }
    }
}
