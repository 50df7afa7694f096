// Stand-in for BaseRecyclerViewAdapterHelper 2.x com.chad.library.adapter.base.listener.OnItemClickListener (not on Maven Central).
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** Add with RecyclerView.addOnItemTouchListener: a tap on a row (not on a registered child view) calls onSimpleItemClick. */
public abstract class OnItemClickListener extends TapListener {
    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    void onRowTap(BaseQuickAdapter adapter, View row, int position) {
        onSimpleItemClick(adapter, row, position);
    }

    @Override
    void onChildTap(BaseQuickAdapter adapter, View child, int position) {
    }
}
