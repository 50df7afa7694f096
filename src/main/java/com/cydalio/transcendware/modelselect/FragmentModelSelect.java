/*
 * Shows a two-pane product category screen, with categories on the left and the selected
 * category's children on the right. initData starts two presenter requests. The category reply
 * fills both lists and selects the first entry, while the product-list reply is only stored in
 * mProjectEntity. Tapping a left row swaps the right list, and picking a right item opens
 * ProductListActivity with the chosen child, the stored product list and the flag 200. Every
 * resume paints a gradient behind a transparent status bar.
 */
package com.cydalio.transcendware.modelselect;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.base.BaseFragment;
import com.cydalio.transcendware.databinding.ProductLevelListLayoutBinding;
import com.cydalio.transcendware.index.entity.IndexProjectEntity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.product.activity.ProductListActivity;
import com.cydalio.transcendware.product.adapter.ProductLevelLeftAdapter;
import com.cydalio.transcendware.product.adapter.ProductLevelRightAdapter;
import com.cydalio.transcendware.search.SearchActivity;
import com.cydalio.transcendware.utils.show.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class FragmentModelSelect extends BaseFragment<ProductLevelListLayoutBinding, ModelSelectPresenter>
        implements ModelSelectContract.ModelSelectFragmentView {

    /**
     * Top-level categories shown in the left list. It is replaced by the server list on success,
     * and index 0 is the initial selection.
     */
    private List<IndexProjectEntity.EnginTypeList> mAllList = new ArrayList<>();
    private ProductLevelLeftAdapter mLeftAdapter;
    private ProductLevelRightAdapter mRightAdapter;
    /**
     * Search inputs handed to the presenter's product-list request; initData sends an empty name
     * and level 0.
     */
    private String mSearchName = "";
    private int mSearchLevel = 0;
    /**
     * Latest category reply. mProjectEntity holds the product-list reply that is forwarded to
     * ProductListActivity, and it stays null until that reply arrives.
     */
    private IndexProjectEntity mDataEntity;
    private IndexProjectEntity mProjectEntity;

    @Override
    public void initData(Bundle savedInstanceState) {
        viewBinding.includeTitle.tvTitle.setText("产品分类");
        viewBinding.includeTitle.imgRightIcon.setImageDrawable(mContext.getDrawable(R.mipmap.img_search_white_icon));
        viewBinding.includeTitle.imgRightIcon.setVisibility(View.VISIBLE);
        viewBinding.includeTitle.imgBack.setVisibility(View.INVISIBLE);
        // The dialog is closed by getProductModelDataSuccess or getDataFail; the product-list
        // success path leaves it open.
        showLoadingDialog();
        // Two requests go out back to back, and their replies land in getProductModelDataSuccess
        // and getProductListSuccess in whatever order they return.
        mPresenter.getProductLevelList();
        mPresenter.getProductList(mSearchName, mSearchLevel);

        viewBinding.includeTitle.imgRightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goTo(mContext, SearchActivity.class, null);
            }
        });
    }

    @Override
    protected void onResumeInitData() {
        super.onResumeInitData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applied on every resume, so the gradient is set again whenever this fragment comes
        // back to the foreground.
        setStatusBarColor();
    }

    private void setStatusBarColor() {
        // Returns early when the fragment has no activity, since there is then no window to style.
        if (getActivity() == null) {
            return;
        }
        Window window = getActivity().getWindow();
        // This flag lets the window draw behind the system bars, so with a transparent status bar
        // the gradient set below shows through at the top.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT); // 设置全透明
        GradientDrawable colorDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{Color.parseColor("#1A72FF"), Color.parseColor("#39A2F0"), Color.parseColor("#69ECD9")});
        window.setBackgroundDrawable(colorDrawable);
    }

    @Override
    public ModelSelectPresenter createPresenter() {
        return new ModelSelectPresenter(new ModelSelectImpl());
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void logOut(BaseBean bean) {

    }

    @Override
    public void onNetChange(int netMobile) {

    }

    @Override
    public void getProductModelDataSuccess(IndexProjectEntity entity) {
        hideDialogLoading();
        if (entity != null) {
            mDataEntity = entity;
            mAllList = entity.getProductTypeList();
            // Marks the first category as selected. The list must be non-empty, because get(0)
            // here and in showLevelDatas throws on an empty list.
            mAllList.get(0).setSelect(true);
            showLevelDatas();
        }
    }

    @Override
    public void getProductListSuccess(IndexProjectEntity entity) {
        mProjectEntity = entity;
    }

    /**
     * 展示产品级别数据
     */
    private void showLevelDatas() {
        // A fresh left adapter is built over the whole list. The right pane starts with the first
        // category's children, or shows the no-result panel when that category has none.
        mLeftAdapter = new ProductLevelLeftAdapter(mContext, R.layout.product_level_left_item, mAllList);
        viewBinding.rvLeftData.setAdapter(mLeftAdapter);

        if (mAllList.get(0).getChildren() != null && !mAllList.get(0).getChildren().isEmpty()) {
            mRightAdapter = new ProductLevelRightAdapter(mContext,
                    R.layout.product_level_right_tiem, mAllList.get(0).getChildren());
            viewBinding.rvRightData.setAdapter(mRightAdapter);
            viewBinding.relativeNoresult.setVisibility(View.GONE);
            viewBinding.rvRightData.setVisibility(View.VISIBLE);
        } else {
            viewBinding.relativeNoresult.setVisibility(View.VISIBLE);
            viewBinding.rvRightData.setVisibility(View.GONE);
        }
        levelAdapterListener();
    }

    private void levelAdapterListener() {
        mLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Moves the highlight to the tapped row, then rebuilds the right pane from that
                // category's children. For example, a row whose children list is empty shows
                // relativeNoresult and hides rvRightData.
                mLeftAdapter.setSelPostion(position);
                List<IndexProjectEntity.EnginTypeList> rightList = mAllList.get(position).getChildren();
                if (rightList != null && !rightList.isEmpty()) {
                    mRightAdapter = new ProductLevelRightAdapter(mContext, R.layout.product_level_right_tiem,
                            rightList);
                    viewBinding.rvRightData.setAdapter(mRightAdapter);
                    viewBinding.relativeNoresult.setVisibility(View.GONE);
                    viewBinding.rvRightData.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.relativeNoresult.setVisibility(View.VISIBLE);
                    viewBinding.rvRightData.setVisibility(View.GONE);
                }

                // mRightAdapter is null only if no category shown so far had children. The
                // callback is set after each left tap, so it sits on the adapter just built.
                if (mRightAdapter != null) {
                    mRightAdapter.setAdapterCallback(new ProductLevelRightAdapter.AdapterCallback() {
                        @Override
                        public void callback(IndexProjectEntity.EnginTypeList entity) {
                            // ProductListActivity receives the chosen child, the stored
                            // product-list reply (null if it has not arrived yet) and the source
                            // code 200.
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("index_product_detail", entity);
                            bundle.putSerializable("index_product_entity", mProjectEntity);
                            bundle.putInt("from_flag_code", 200);
                            goTo(mContext, ProductListActivity.class, bundle);
                        }
                    });
                }
            }
        });

        // Registered once, and only when the first category had children. Each simple item click
        // installs the same navigation callback on whatever mRightAdapter holds at that moment.
        if (mRightAdapter != null) {
            viewBinding.rvRightData.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mRightAdapter.setAdapterCallback(new ProductLevelRightAdapter.AdapterCallback() {
                        @Override
                        public void callback(IndexProjectEntity.EnginTypeList entity) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("index_product_detail", entity);
                            bundle.putSerializable("index_product_entity", mProjectEntity);
                            bundle.putInt("from_flag_code", 200);
                            goTo(mContext, ProductListActivity.class, bundle);
                        }
                    });
                }
            });
        }
    }

    @Override
    public void getDataFail(String errorMsg) {
        // Shared failure path for both requests: it closes the loading dialog and toasts the
        // message.
        hideDialogLoading();
        ToastUtil.showShort(mContext, errorMsg);
    }
}
