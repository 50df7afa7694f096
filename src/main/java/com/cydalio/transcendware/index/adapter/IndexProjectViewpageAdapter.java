/*
 * Pages a ViewPager through a fixed list of prepared RecyclerViews and uses each page view as its
 * own key, so isViewFromObject is a plain identity check.
 */
package com.cydalio.transcendware.index.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 首页工程分类分页：每页是一个已配置好的 RecyclerView。
 */
public class IndexProjectViewpageAdapter extends PagerAdapter {
    private List<RecyclerView> mPages;

    public IndexProjectViewpageAdapter(Activity activity, List<RecyclerView> pages) {
        mPages = pages;
    }

    @Override
    public int getCount() {
        return mPages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RecyclerView page = mPages.get(position);
        // A view can have only one parent, so a page still attached elsewhere is detached before
        // it is added to the container.
        if (page.getParent() instanceof ViewGroup) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        container.addView(page);
        return page;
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
