/*
 * Shows each keyword string in tv_search_name with no other styling or click wiring; the list
 * field holds the same reference that was passed to the superclass constructor.
 */
package com.cydalio.transcendware.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;

import java.util.List;

/**
 * @function 搜索时的关键词
 */
public class SearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;
    private List<String> list;

    public SearchAdapter(Context context, int layoutResId, List<String> data) {
        super(layoutResId, data);
        this.mContext = context;
        this.list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_search_name, item);
    }
}
