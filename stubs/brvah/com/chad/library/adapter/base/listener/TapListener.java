// Stand-in part of BaseRecyclerViewAdapterHelper 2.x (SimpleClickListener): turns a tap on a RecyclerView row into a callback.
package com.chad.library.adapter.base.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

abstract class TapListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector mDetector;
    private RecyclerView mRecyclerView;

    abstract void onRowTap(BaseQuickAdapter adapter, View row, int position);

    abstract void onChildTap(BaseQuickAdapter adapter, View child, int position);

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (mDetector == null || mRecyclerView != rv) {
            mRecyclerView = rv;
            // Only single taps are watched; the library's SimpleClickListener also reports long
            // presses on rows and children and shows pressed feedback.
            mDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent ev) {
                    tap(ev);
                    return false;
                }
            });
        }
        mDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private void tap(MotionEvent e) {
        View row = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
        if (row == null || !(mRecyclerView.getAdapter() instanceof BaseQuickAdapter)) return;
        BaseQuickAdapter adapter = (BaseQuickAdapter) mRecyclerView.getAdapter();
        RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(row);
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        if (holder instanceof BaseViewHolder) {
            BaseViewHolder h = (BaseViewHolder) holder;
            int[] loc = new int[2];
            for (int id : h.getChildClickViewIds()) {
                View child = h.getView(id);
                if (child == null || !child.isShown()) continue;
                child.getLocationOnScreen(loc);
                float x = e.getRawX(), y = e.getRawY();
                if (x >= loc[0] && x <= loc[0] + child.getWidth() && y >= loc[1] && y <= loc[1] + child.getHeight()) {
                    onChildTap(adapter, child, position);
                    return;
                }
            }
        }
        onRowTap(adapter, row, position);
    }
}
