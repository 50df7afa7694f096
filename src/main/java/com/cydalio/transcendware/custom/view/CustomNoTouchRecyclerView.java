package com.cydalio.transcendware.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView that never scrolls or takes touches itself: its items get taps, its parent gets swipes. */
public class CustomNoTouchRecyclerView extends RecyclerView {

    public CustomNoTouchRecyclerView(Context context) {
        super(context);
    }

    public CustomNoTouchRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return false;
    }
}
