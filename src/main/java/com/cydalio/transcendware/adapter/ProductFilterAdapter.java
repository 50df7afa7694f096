/*
 * Renders a two-level multi-select filter. Each outer row shows the first letter of an
 * IndexProjectEntity.EnginTypeList group and hosts a nested RecyclerView whose inner adapter lists
 * that group's children with a radio button and a name. Tapping a child's relative_check area
 * toggles that child's check flag, redraws the inner list, and reports the position, the new state
 * and the parent group through ListClickCallBack. The flags live on the entity objects, so a
 * selection still shows when convert rebuilds the inner adapter from getChildren().
 */
package com.cydalio.transcendware.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.index.entity.IndexProjectEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品筛选-多选筛选
 */
public class ProductFilterAdapter extends BaseQuickAdapter<IndexProjectEntity.EnginTypeList, BaseViewHolder> {

    private Context mContext;

    public ProductFilterAdapter(Context context, int layoutResId, List<IndexProjectEntity.EnginTypeList> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    /**
     * Set via setOnListCallBack; while it is null, child clicks in the inner lists never reach
     * setManyClick, so nothing toggles.
     */
    private ListClickCallBack mCallBack;

    public interface ListClickCallBack {
        void callback(int pos, boolean isCheck, IndexProjectEntity.EnginTypeList item);
    }

    public void setOnListCallBack(ListClickCallBack listCallBack) {
        this.mCallBack = listCallBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexProjectEntity.EnginTypeList item) {
        helper.setText(R.id.tv_text1, item.getFirstLetter());

        // A fresh layout manager and inner adapter are created on every bind, so a recycled outer
        // row always shows the children of the item now bound to it.
        RecyclerView recyclerView = helper.getView(R.id.rv_community_names);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ProductFilterItemAdapter manyAdapter = new ProductFilterItemAdapter(R.layout.product_filter_options_item
                , item.getChildren());
        recyclerView.setAdapter(manyAdapter);

        // A child click caught by this touch listener calls setManyClick, which installs the
        // toggling listener on the inner adapter; the toggle itself runs in that listener.
        recyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mCallBack != null) {
                    setManyClick(manyAdapter, item);
                }
            }
        });
    }

    private void setManyClick(ProductFilterItemAdapter manyAdapter, IndexProjectEntity.EnginTypeList item) {
        manyAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.relative_check:
                        // Flips the child's check flag in the list returned by item.getChildren(),
                        // then hands that list to setManyListNotifi so the inner rows restyle from
                        // the new flags.
                        if (item.getChildren().get(position).isCheck()) {
                            item.getChildren().get(position).setCheck(false);
                        } else {
                            item.getChildren().get(position).setCheck(true);
                        }

                        manyAdapter.setManyListNotifi(item.getChildren());

                        if (mCallBack != null) {
                            // Reports the state after the flip, so isCheck is true when the tap
                            // selected the child.
                            mCallBack.callback(position, item.getChildren().get(position).isCheck(), item);
                        }
                        break;
                }
            }
        });
    }

    /**
     * 一级菜单下的二级菜单
     */
    class ProductFilterItemAdapter extends BaseQuickAdapter<IndexProjectEntity.EnginTypeList, BaseViewHolder> {

        /**
         * Empty until setManyListNotifi runs; either way, convert styles each row from the item's
         * own check flag, using color_zhu for checked and color_ff999999 for unchecked.
         */
        private List<IndexProjectEntity.EnginTypeList> mList = new ArrayList<>();

        public ProductFilterItemAdapter(int layoutResId, List<IndexProjectEntity.EnginTypeList> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, IndexProjectEntity.EnginTypeList item) {
            helper.setText(R.id.tv_community_name, item.getCategoryName());
            RadioButton radioButton = helper.getView(R.id.dx_qian);
            TextView textView = helper.getView(R.id.tv_community_name);
            RelativeLayout relativeLayout = helper.getView(R.id.relative_check);
            helper.addOnClickListener(R.id.dx_qian);
            helper.addOnClickListener(R.id.relative_check);

            if (mList != null && mList.size() > 0) {
                for (int i = 0; i < mList.size(); i++) {
                    if (item.isCheck()) {
                        radioButton.setChecked(true);
                        textView.setTextColor(mContext.getResources().getColor(R.color.color_zhu));
                    } else {
                        radioButton.setChecked(false);
                        textView.setTextColor(mContext.getResources().getColor(R.color.color_ff999999));
                    }
                }
            } else {
                if (item.isCheck()) {
                    radioButton.setChecked(true);
                    textView.setTextColor(mContext.getResources().getColor(R.color.color_zhu));
                } else {
                    radioButton.setChecked(false);
                    textView.setTextColor(mContext.getResources().getColor(R.color.color_ff999999));
                }
            }
        }

        public void setManyListNotifi(List<IndexProjectEntity.EnginTypeList> list) {
            this.mList = list;
            this.notifyDataSetChanged();
        }
    }
}
