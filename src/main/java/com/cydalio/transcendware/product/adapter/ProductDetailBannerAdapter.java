/*
 * Pager adapter showing one image per URL in mUrls; each page is a new ImageView loaded with Glide
 * and removed from the container when the pager destroys it.
 */
package com.cydalio.transcendware.product.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.cydalio.transcendware.R;

import java.util.List;

/**
 * 商品详情顶部轮播图，每页一张图片。
 */
public class ProductDetailBannerAdapter extends PagerAdapter {
    private Context mContext;
    /**
     * Held as passed, so a change to the list needs notifyDataSetChanged before the pager sees the
     * new count.
     */
    private List<String> mUrls;

    public ProductDetailBannerAdapter(Context context, List<String> urls) {
        mContext = context;
        mUrls = urls;
    }

    @Override
    public int getCount() {
        return mUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // A failed load shows the img_load_pic_error drawable instead.
        Glide.with(mContext).load(mUrls.get(position)).error(mContext.getResources().getDrawable(R.mipmap.img_load_pic_error)).into(imageView);
        container.addView(imageView);
        // The ImageView itself is the page key, which is why isViewFromObject compares by
        // identity.
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
