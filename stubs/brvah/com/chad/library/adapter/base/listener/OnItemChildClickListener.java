// Stand-in for BaseRecyclerViewAdapterHelper 2.x com.chad.library.adapter.base.listener.OnItemChildClickListener (not on Maven Central).
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** Add with RecyclerView.addOnItemTouchListener: a tap on a child registered by addOnClickListener calls onSimpleItemChildClick. */
public abstract class OnItemChildClickListener extends TapListener {
    public abstract void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    void onRowTap(BaseQuickAdapter adapter, View row, int position) {
    }

    @Override
    void onChildTap(BaseQuickAdapter adapter, View child, int position) {
        onSimpleItemChildClick(adapter, child, position);
    }
}
