/*
 * Shows help-centre guides as groups, each with a title and a nested list of child guides. Binding
 * a group builds an inner adapter over its children. A tap on a child row goes out through the
 * callback set with setItemClickCallback and reports the group's adapter position and the child's
 * index. Child taps are ignored while no callback is set.
 */
package com.cydalio.transcendware.mine.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.mine.entity.HelpCenterEntity;

import java.util.List;

//帮助中心适配器
public class HelpCenterAdapter extends BaseQuickAdapter<HelpCenterEntity, BaseViewHolder> {

    public HelpCenterAdapter(int layoutResId, @Nullable List<HelpCenterEntity> data) {
        super(layoutResId, data);
    }

    private OnItemClickCallback mCallback;

    public void setItemClickCallback(OnItemClickCallback callback) {
        this.mCallback = callback;
    }

    public interface OnItemClickCallback {
        void itemClick(int groupPosition, int position);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpCenterEntity item) {
        // A new inner adapter is built on every bind, so a recycled group row always shows the
        // children of the item now bound to it.
        RecyclerView mRecyclerViewRval = helper.getView(R.id.rv_help_data);
        helper.setText(R.id.tv_title, item.getGuideName());
        List<HelpCenterEntity.Children> childData = item.getChildren();
        HelpDetailAdapter mHelpDetailAdapter = new HelpDetailAdapter(R.layout.help_center_data_item, childData);
        mRecyclerViewRval.setAdapter(mHelpDetailAdapter);
        mHelpDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_help_item:
                        // The group position is read when the tap happens rather than when the row
                        // is bound, so it follows insertions above. RecyclerView can report -1
                        // while the group row is being removed.
                        if (null != mCallback) {
                            // The position is the child's index inside its group, which comes
                            // first.
                            mCallback.itemClick(helper.getAdapterPosition(), position);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Adapter for one group's children. Only rl_help_item is registered as clickable, which is the
     * id the outer listener switches on.
     */
    class HelpDetailAdapter extends BaseQuickAdapter<HelpCenterEntity.Children, BaseViewHolder> {

        public HelpDetailAdapter(int layoutResId, @Nullable List<HelpCenterEntity.Children> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HelpCenterEntity.Children item) {
            View view = helper.getView(R.id.view_line);

            helper.setText(R.id.tv_help_title, item.getGuideName());
            helper.addOnClickListener(R.id.rl_help_item);

            // The divider is hidden on the first child so lines only separate rows. Three children
            // draw two lines.
            if (helper.getLayoutPosition() == 0) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        }
    }
}
