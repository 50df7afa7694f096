/*
 * Renders each project category as a section with a title, a horizontal strip of subcategory tabs
 * from ProductTabAdapter, and a two-column product grid from ProductItemAdapter, or a no-result
 * panel when there are no products. Tab and product taps are forwarded as positions to the single
 * registered OnclickListener. All rows share the selected tab index, the pixel offset recorded
 * when a tab is tapped, and one grid decoration. On bind, the strip scrolls the selected tab
 * toward the last tapped spot.
 */
package com.cydalio.transcendware.index.adapter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.custom.GridSpacingItemDecoration;
import com.cydalio.transcendware.index.entity.IndexProjectEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页更多详情的适配器
 */
public class ProductShowDetailAdapter extends BaseQuickAdapter<IndexProjectEntity.EnginTypeList, BaseViewHolder> {
    private Context mContext;
    private OnclickListener mListenr;
    private List<IndexProjectEntity.EnginTypeList> mList = new ArrayList<>();
    /**
     * -1 means no tab is chosen, so binding leaves the strip's scroll alone.
     */
    private int mSelPostion = -1;

    private float xPosition = -1;

    public ProductShowDetailAdapter(Context context, int layoutId, List<IndexProjectEntity.EnginTypeList> list) {
        super(layoutId, list);
        mContext = context;
        this.mList = list;
    }

    /**
     * 设置tab标题的选中位置
     *
     * @param position
     */
    public void setTabSelectPosition(int position) {
        this.mSelPostion = position;
    }


    public void setXposition(float x) {
        this.xPosition = x;
    }


    public void setOnClickListener(OnclickListener listener) {
        this.mListenr = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexProjectEntity.EnginTypeList item) {
        helper.setText(R.id.tv_product_item_title, item.getCategoryName());

        RecyclerView rv_tab_tab = helper.getView(R.id.rv_product_title_tab);
        RecyclerView rv_product_detail = helper.getView(R.id.rv_product_itemlist);
        RelativeLayout relative_loadmore = helper.getView(R.id.relative_loadmore);
        RelativeLayout relative_product = helper.getView(R.id.realtive_product_list);
        RelativeLayout rl_noResult = helper.getView(R.id.rl_noresult);

        helper.addOnClickListener(R.id.relative_loadmore);

        // Section backgrounds alternate by adapter position: even positions (0, 2, …) get the
        // "second" shape and odd ones get the other.
        if (helper.getAdapterPosition() % 2 == 0) {
            relative_product.setBackground(mContext.getResources().getDrawable(R.drawable.shape_index_product_bj_second));
        } else {
            relative_product.setBackground(mContext.getResources().getDrawable(R.drawable.shape_index_product_bj));
        }

        relative_loadmore.setVisibility(View.VISIBLE);
        // A new manager is created on each bind, and this same instance performs the selected-tab
        // scroll below.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_tab_tab.setLayoutManager(manager);
        if (item.getChildren() != null && item.getChildren().size() != 0) {
            ProductTabAdapter tabAdapter = new ProductTabAdapter(mContext, R.layout.product_tab_item, item.getChildren());
            rv_tab_tab.setAdapter(tabAdapter);

            tabAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.tv_product_tab_name:
                            // Passes the tab's index within the children list, not the section's
                            // position. No null check is made here, so a listener must be set
                            // before any tab is tapped.
                            mListenr.itemClick(position);
                            break;
                    }
                }
            });
        }

        // One decoration instance, created lazily on the first bind with 2 columns and 16 spacing,
        // serves every section's grid.
        if (decoration == null) {
            decoration = new GridSpacingItemDecoration(2, 16, true);//第二个参数是item的间距
        }
        // Removing the decoration before adding it keeps a recycled grid from gathering the same
        // decoration again on each rebind.
        rv_product_detail.removeItemDecoration(decoration);
        rv_product_detail.addItemDecoration(decoration);
        rv_product_detail.setLayoutManager(new GridLayoutManager(mContext, 2));


        if (item.getList() != null && item.getList().size() != 0) {
            rv_product_detail.setVisibility(View.VISIBLE);
            rl_noResult.setVisibility(View.GONE);
            ProductItemAdapter itemAdapter = new ProductItemAdapter(mContext, R.layout.index_product_list_item_detail, item.getList());
            rv_product_detail.setAdapter(itemAdapter);


            itemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    int id = view.getId();
                    if (id == R.id.img_product || id == R.id.tv_product_name) {
                        if (mListenr != null) {
                            // The position is the product's index within this section's list.
                            mListenr.productItemClick(position);
                        }
                    }

                }
            });
        } else {
            rv_product_detail.setVisibility(View.GONE);
            rl_noResult.setVisibility(View.VISIBLE);
        }
        // The touch tracking is installed once per strip view. The scroll below uses whatever
        // offset the most recent tap in any section recorded.
        tabScollToPosition(rv_tab_tab, manager);
        if (mSelPostion != -1) {

            // Example: a tap on a tab 300 px from the padding edge, then selection 4, places tab 4
            // at 255 px. Before any tap, offset is -1, so the offset passed is -46.
            manager.scrollToPositionWithOffset(mSelPostion, this.offset - 45);
        }


    }

    /**
     * Distance in pixels from the strip's left padding to the last tapped tab. The touch listener
     * writes it and all sections share it.
     */
    int offset = -1;

    private GridSpacingItemDecoration decoration;

    /**
     * Both callbacks receive positions relative to the inner tab and product adapters.
     */
    public interface OnclickListener {
        /**
         * 点击tab选项卡
         *
         * @param position
         */
        void itemClick(int position);

        /**
         * 点击产品
         *
         * @param position
         */
        void productItemClick(int position);

    }


    /**
     * tab选项卡的定位
     *
     * @param rv_product_tab_item
     * @param manager
     */
    private void tabScollToPosition(RecyclerView rv_product_tab_item, LinearLayoutManager manager) {
        // A tag keyed by the strip's own view id marks that the listener is already attached, so a
        // recycled strip never stacks duplicate listeners.
        if (rv_product_tab_item.getTag(R.id.rv_product_title_tab) != null) {
            return;
        }
        rv_product_tab_item.setTag(R.id.rv_product_title_tab, Boolean.TRUE);
        rv_product_tab_item.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

                // Only the finger-up event records the offset, using the child view under the
                // touch point.
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    View targetView = rv_product_tab_item.findChildViewUnder(e.getX(), e.getY());
                    if (targetView != null) {
                        int position = rv_product_tab_item.getChildAdapterPosition(targetView);

                        offset = (int) (targetView.getX() - rv_product_tab_item.getPaddingLeft());

                    }
                }
                // Returning false never intercepts the event, so the tab's own click handling
                // still runs.
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

    }

}
