// Stand-in for SwipeRecyclerView (com.yanzhenjie.recyclerview; the served x:1.3.2 lacks OnItemMenuStateListener): a divider of the given colour below each row but the last (or right of it in a horizontal list).
package com.yanzhenjie.recyclerview.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DefaultItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    private final int mWidth, mHeight;

    public DefaultItemDecoration(int color, int width, int height) {
        mPaint.setColor(color);
        mWidth = Math.max(width, 0);
        mHeight = Math.max(height, 0);
    }

    private static boolean horizontal(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return lm instanceof LinearLayoutManager && ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int p = parent.getChildAdapterPosition(view);
        boolean last = p == state.getItemCount() - 1;
        // Only the gap after each item along the scroll axis is reserved, so a grid gets no
        // dividers between its columns, which the library does draw.
        if (horizontal(parent)) outRect.set(0, 0, last ? 0 : mWidth, 0);
        else outRect.set(0, 0, 0, last ? 0 : mHeight);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        boolean h = horizontal(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            if (h) c.drawRect(v.getRight(), v.getTop(), v.getRight() + mWidth, v.getBottom(), mPaint);
            else c.drawRect(v.getLeft(), v.getBottom(), v.getRight(), v.getBottom() + mHeight, mPaint);
        }
    }
}
