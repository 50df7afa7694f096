// Stand-in for SwipeRecyclerView (com.yanzhenjie.recyclerview; the served x:1.3.2 lacks OnItemMenuStateListener): one row = left menu, the adapter's item view, right menu; a swipe shows one menu.
package com.yanzhenjie.recyclerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

class SwipeMenuLayout extends LinearLayout {
    private final SwipeRecyclerView mParent;
    private final LinearLayout mLeft, mRight;
    private RecyclerView.ViewHolder mHolder;

    SwipeMenuLayout(SwipeRecyclerView parent, View content) {
        super(parent.getContext());
        mParent = parent;
        Context c = parent.getContext();
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        setLayoutParams(lp instanceof MarginLayoutParams ? new RecyclerView.LayoutParams((MarginLayoutParams) lp)
                : new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mLeft = new LinearLayout(c);
        mRight = new LinearLayout(c);
        addView(mLeft, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(content, new LayoutParams(0, lp == null ? LayoutParams.WRAP_CONTENT : lp.height, 1));
        addView(mRight, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    void bind(RecyclerView.ViewHolder holder, int position, SwipeMenuCreator creator) {
        mHolder = holder;
        mLeft.setVisibility(GONE);
        mRight.setVisibility(GONE);
        SwipeMenu left = new SwipeMenu(), right = new SwipeMenu();
        if (creator != null) creator.onCreateMenu(left, right, position);
        fill(mLeft, left, SwipeRecyclerView.LEFT_DIRECTION);
        fill(mRight, right, SwipeRecyclerView.RIGHT_DIRECTION);
    }

    private void fill(LinearLayout menu, SwipeMenu items, int direction) {
        menu.removeAllViews();
        for (int i = 0; i < items.items.size(); i++) {
            View button = items.items.get(i).createView();
            SwipeMenuBridge bridge = new SwipeMenuBridge(this, direction, i);
            button.setOnClickListener(v -> mParent.menuClicked(bridge, mHolder.getAdapterPosition()));
            menu.addView(button);
        }
    }

    /** direction: RIGHT_DIRECTION (finger moved left) or LEFT_DIRECTION (finger moved right). */
    void swipe(int direction) {
        LinearLayout open = direction == SwipeRecyclerView.RIGHT_DIRECTION ? mRight : mLeft;
        LinearLayout other = open == mRight ? mLeft : mRight;
        if (other.getVisibility() == VISIBLE) close();
        else if (open.getChildCount() > 0 && open.getVisibility() != VISIBLE) {
            // The menu appears at once and the content shrinks beside it; the library slides the
            // row with the finger and animates it open and closed.
            open.setVisibility(VISIBLE);
            mParent.menuOpened(this, mHolder);
        }
    }

    boolean isOpen() {
        return mLeft.getVisibility() == VISIBLE || mRight.getVisibility() == VISIBLE;
    }

    void close() {
        if (!isOpen()) return;
        mLeft.setVisibility(GONE);
        mRight.setVisibility(GONE);
        mParent.menuClosed(this, mHolder);
    }
}
