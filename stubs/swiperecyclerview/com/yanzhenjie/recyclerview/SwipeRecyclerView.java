// Stand-in for SwipeRecyclerView (com.yanzhenjie.recyclerview; the served x:1.3.2 lacks OnItemMenuStateListener): a RecyclerView whose rows carry the menus the SwipeMenuCreator makes.
package com.yanzhenjie.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.touch.OnItemStateChangedListener;

import java.lang.reflect.Field;
import java.util.List;

public class SwipeRecyclerView extends RecyclerView {
    public static final int LEFT_DIRECTION = 1;
    public static final int RIGHT_DIRECTION = -1;

    private final int mSlop;
    private float mDownX, mDownY;
    private boolean mSwiped;
    private SwipeMenuCreator mCreator;
    private OnItemMenuClickListener mMenuClickListener;
    private OnItemMenuStateListener mMenuStateListener;
    private SwipeMenuLayout mOpenRow;
    private Wrapper mWrapper;

    public SwipeRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        mCreator = creator;
    }

    public void setOnItemMenuClickListener(OnItemMenuClickListener listener) {
        mMenuClickListener = listener;
    }

    public void setOnItemMenuStateListener(OnItemMenuStateListener listener) {
        mMenuStateListener = listener;
    }

    /** Item drag and swipe-to-dismiss are never enabled here, so this listener has nothing to report. */
    public void setOnItemStateChangedListener(OnItemStateChangedListener listener) {
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (mWrapper != null) mWrapper.inner.unregisterAdapterDataObserver(mWrapper.forward);
        mWrapper = adapter == null ? null : new Wrapper(adapter);
        super.setAdapter(mWrapper);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // A tap on another row leaves an open menu open here; the library closes the open menu
        // when a new touch lands on a different row.
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = e.getX();
            mDownY = e.getY();
            mSwiped = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !mSwiped) {
            float dx = e.getX() - mDownX;
            View row = findChildViewUnder(mDownX, mDownY);
            if (Math.abs(dx) > mSlop && Math.abs(dx) > Math.abs(e.getY() - mDownY) && row instanceof SwipeMenuLayout) {
                mSwiped = true;
                ((SwipeMenuLayout) row).swipe(dx < 0 ? RIGHT_DIRECTION : LEFT_DIRECTION);
                return true;
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    void menuClicked(SwipeMenuBridge bridge, int adapterPosition) {
        if (mMenuClickListener != null && adapterPosition != NO_POSITION) mMenuClickListener.onItemClick(bridge, adapterPosition);
    }

    void menuOpened(SwipeMenuLayout row, ViewHolder holder) {
        if (mOpenRow != null && mOpenRow != row) mOpenRow.close();
        mOpenRow = row;
        if (mMenuStateListener != null) mMenuStateListener.onMenuState(holder, OnItemMenuStateListener.OPEN);
    }

    void menuClosed(SwipeMenuLayout row, ViewHolder holder) {
        if (mOpenRow == row) mOpenRow = null;
        if (mMenuStateListener != null) mMenuStateListener.onMenuState(holder, OnItemMenuStateListener.CLOSED);
    }

    @SuppressWarnings("unchecked")
    private class Wrapper extends Adapter<ViewHolder> {
        final Adapter inner;
        final AdapterDataObserver forward = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyItemRangeChanged(start, count);
            }

            @Override
            public void onItemRangeChanged(int start, int count, @Nullable Object payload) {
                notifyItemRangeChanged(start, count, payload);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start, count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start, count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                for (int i = 0; i < count; i++) notifyItemMoved(from + i, to + i);
            }
        };

        Wrapper(Adapter inner) {
            this.inner = inner;
            setHasStableIds(inner.hasStableIds());
            inner.registerAdapterDataObserver(forward);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewHolder holder = inner.onCreateViewHolder(parent, viewType);
            SwipeMenuLayout row = new SwipeMenuLayout(SwipeRecyclerView.this, holder.itemView);
            try {
                Field itemView = ViewHolder.class.getDeclaredField("itemView");
                itemView.setAccessible(true);
                itemView.set(holder, row);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            inner.onBindViewHolder(holder, position);
            ((SwipeMenuLayout) holder.itemView).bind(holder, position, mCreator);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            inner.onBindViewHolder(holder, position, payloads);
            ((SwipeMenuLayout) holder.itemView).bind(holder, position, mCreator);
        }

        /**
         * Of the holder lifecycle calls only recycling reaches the inner adapter; attach, detach
         * and failed-recycle calls, which the library's wrapper passes on, stop here.
         */
        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            inner.onViewRecycled(holder);
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }
    }
}
