// Stand-in for ethanhua skeleton com.ethanhua.skeleton.RecyclerViewSkeletonScreen (not on Maven Central): show() puts placeholder rows in the list, hide() puts the real adapter back.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewSkeletonScreen {
    private final RecyclerView mRecyclerView;
    private final RecyclerView.Adapter mActualAdapter;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mSkeletonAdapter;
    private final boolean mFrozen;

    private RecyclerViewSkeletonScreen(Builder b) {
        mRecyclerView = b.mRecyclerView;
        mActualAdapter = b.mActualAdapter;
        mFrozen = b.mFrozen;
        final int count = b.mCount, layout = b.mLayout;
        mSkeletonAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View v = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
                return new RecyclerView.ViewHolder(v) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return count;
            }
        };
    }

    public void show() {
        mRecyclerView.setAdapter(mSkeletonAdapter);
        mRecyclerView.suppressLayout(mFrozen);
    }

    public void hide() {
        mRecyclerView.suppressLayout(false);
        mRecyclerView.setAdapter(mActualAdapter);
    }

    public static class Builder {
        private final RecyclerView mRecyclerView;
        private RecyclerView.Adapter mActualAdapter;
        private int mCount = 10;
        /**
         * Stays 0 unless load() is called, which makes inflating a row fail; the library falls
         * back to its own default placeholder layout instead.
         */
        private int mLayout;
        private boolean mFrozen = true;

        public Builder(RecyclerView recyclerView) {
            mRecyclerView = recyclerView;
        }

        public Builder adapter(RecyclerView.Adapter adapter) {
            mActualAdapter = adapter;
            return this;
        }

        /** The placeholder rows are static: no shimmer is drawn. */
        public Builder shimmer(boolean shimmer) {
            return this;
        }

        /**
         * The angle is ignored here; the library uses it to tilt the shimmer highlight.
         */
        public Builder angle(int angle) {
            return this;
        }

        /**
         * The duration is ignored here; the library uses it as the period of the shimmer
         * animation.
         */
        public Builder duration(int duration) {
            return this;
        }

        /** true keeps the list from scrolling while the skeleton shows. */
        public Builder frozen(boolean frozen) {
            mFrozen = frozen;
            return this;
        }

        public Builder count(int count) {
            mCount = count;
            return this;
        }

        public Builder load(@LayoutRes int layout) {
            mLayout = layout;
            return this;
        }

        public RecyclerViewSkeletonScreen show() {
            RecyclerViewSkeletonScreen screen = new RecyclerViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
