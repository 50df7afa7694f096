package com.cydalio.transcendware.custom.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.cydalio.transcendware.base.BaseActivityNoP;
import com.cydalio.transcendware.databinding.PhotoViewLayoutBinding;
import com.cydalio.transcendware.network.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图：img_urls 全部图片，img_url 当前图片，img_item 当前位置
 */
public class PhotoViewActivity extends BaseActivityNoP<PhotoViewLayoutBinding> {

    private final List<String> mUrls = new ArrayList<>();

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        int current = 0;
        if (extras != null) {
            List<String> urls = (List<String>) extras.getSerializable("img_urls");
            String url = (String) extras.getSerializable("img_url");
            current = extras.getInt("img_item", 0);
            if (urls != null && !urls.isEmpty()) {
                mUrls.addAll(urls);
            } else if (url != null) {
                mUrls.add(url);
            }
            if (url != null && (current < 0 || current >= mUrls.size() || !url.equals(mUrls.get(current)))) {
                current = Math.max(0, mUrls.indexOf(url));
            }
        }
        viewBinding.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mUrls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(PhotoViewActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> finish());
                Glide.with(PhotoViewActivity.this).load(mUrls.get(position)).into(imageView);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        viewBinding.viewPager.setCurrentItem(current, false);
        showIndex(current);
    }

    private void showIndex(int position) {
        viewBinding.tvIndex.setText(mUrls.isEmpty() ? "" : (position + 1) + "/" + mUrls.size());
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void logOut(BaseBean baseBean) {
    }
}
