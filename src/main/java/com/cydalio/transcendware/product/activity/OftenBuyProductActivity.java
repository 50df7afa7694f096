/*
 * Shows the user's frequently bought products as a paged, searchable list, and lets each row be
 * deleted, collected, added to the cart or opened in product detail. Requests go out through
 * ProductListPresenter, and results come back through the ProductContract.ProductListView
 * callbacks. Those callbacks update mDataList, mTotal and mCurrentPage and then redraw the adapter
 * that shares the list. loadPage fetches a page on start, on pull-to-refresh, on the search button
 * and on scrolling to the bottom, and mLoading stays set from each request until its success or
 * error callback. Adding to the cart first loads the product detail, then opens a spec dialog
 * whose chosen sku is posted to the cart.
 */
package com.cydalio.transcendware.product.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.base.BaseActivity;
import com.cydalio.transcendware.databinding.OftenBuyProductLayoutBinding;
import com.cydalio.transcendware.dialog.GlobalConfirmDialog;
import com.cydalio.transcendware.dialog.ProductTypeFilterDialog;
import com.cydalio.transcendware.entity.UserAddressEntity;
import com.cydalio.transcendware.index.entity.IndexProjectEntity;
import com.cydalio.transcendware.index.entity.ProductListEntity;
import com.cydalio.transcendware.login.LoginActivity;
import com.cydalio.transcendware.mine.entity.MemberVipLevelEntity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.product.ProductContract;
import com.cydalio.transcendware.product.ProductIimpl;
import com.cydalio.transcendware.product.ProductListPresenter;
import com.cydalio.transcendware.product.entity.DictTypeEntity;
import com.cydalio.transcendware.product.entity.OftenBuyProEntity;
import com.cydalio.transcendware.product.entity.ProductDetailEntity;
import com.cydalio.transcendware.utils.show.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的常购商品：列表、加入购物车、收藏、删除
 */
public class OftenBuyProductActivity extends BaseActivity<OftenBuyProductLayoutBinding, ProductListPresenter> implements ProductContract.ProductListView {

    //deleteOrCollectFrequentProduct 的 type
    private static final int TYPE_DELETE = 0;
    private static final int TYPE_COLLECT = 1;
    /**
     * Number of records requested per page; it does not decide when paging stops, mTotal does.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * The same list instance is handed to the adapter, so every change here needs a notify call
     * before the RecyclerView shows it.
     */
    private final List<OftenBuyProEntity.Records> mDataList = new ArrayList<>();
    private OftenBuyAdapter mAdapter;
    /**
     * Highest page loaded so far; it advances only when a load-more returns at least one record,
     * so the next scroll asks for the same page again after an empty one.
     */
    private int mCurrentPage = 1;
    /**
     * Record count reported by the server; the scroll listener keeps paging while mDataList holds
     * fewer rows than this.
     */
    private int mTotal = 0;
    /**
     * Set by loadPage and cleared only in getOftenBuyDatasSuccess or showError, which blocks a
     * second scroll-triggered request while one is pending.
     */
    private boolean mLoading = false;
    /**
     * Reused by refresh and scroll paging, so they keep the last searched text; it changes only
     * when the search button is tapped.
     */
    private String mSearchName = "";

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public ProductListPresenter createPresenter() {
        return new ProductListPresenter(new ProductIimpl());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        viewBinding.includeTitle.tvTitle.setText("常购商品");
        viewBinding.includeTitle.imgBack.setOnClickListener(v -> finish());
        viewBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new OftenBuyAdapter(mContext, mDataList);
        viewBinding.rvList.setAdapter(mAdapter);
        // Child clicks on the four ids registered in OftenBuyAdapter.convert arrive here with the
        // row position.
        mAdapter.setOnItemChildClickListener(this::onItemChildClick);
        // Refresh restarts at page 1, which replaces the list on success.
        viewBinding.refresh.setOnRefreshListener(() -> loadPage(1));
        viewBinding.tvSearch.setOnClickListener(v -> {
            // The text is read at tap time, so editing the box without tapping search leaves later
            // requests unchanged.
            mSearchName = viewBinding.etSearch.getText().toString().trim();
            showLoadingDialog();
            loadPage(1);
        });
        viewBinding.rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Loads the next page only when a downward scroll has reached the bottom, no
                // request is pending and fewer rows than mTotal are held; with mTotal 45 and 20
                // per page, pages 2 and 3 load and the check fails at 45 rows.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && !mLoading && mDataList.size() < mTotal) {
                    loadPage(mCurrentPage + 1);
                }
            }
        });
        showLoadingDialog();
        loadPage(1);
    }

    /**
     * Marks a request as pending and passes page > 1 as a boolean, so the first page is told apart
     * from later pages.
     */
    private void loadPage(int page) {
        mLoading = true;
        mPresenter.getOftenBuyProDatas(page, page > 1, PAGE_SIZE, mSearchName);
    }

    /**
     * Delete is handled before the listing-state check, so an item whose state is 1 or 2 can still
     * be deleted, while collect, add-to-cart and opening the detail are refused with a toast.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        OftenBuyProEntity.Records item = mDataList.get(position);
        if (view.getId() == R.id.tv_delete) {
            new GlobalConfirmDialog(mContext, "提示", "确认删除该常购商品？", "取消", "确定", new GlobalConfirmDialog.DialogListener() {
                @Override
                public void confirmCallback() {
                    showLoadingDialog();
                    // position is captured when the dialog opens and returns with the result, so
                    // the matching row can be removed.
                    mPresenter.delOrCollectProduct(item.getSpuId(), TYPE_DELETE, position);
                }

                @Override
                public void cancelCallback() {
                }
            }).show();
            return;
        }
        if (item.getListingState() == 1 || item.getListingState() == 2) {
            ToastUtil.showShort(mContext, "商品已下架");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_collect:
                // An already collected item does nothing here; this screen has no un-collect path.
                if (!item.getIsCollect()) {
                    showLoadingDialog();
                    mPresenter.delOrCollectProduct(item.getSpuId(), TYPE_COLLECT, position);
                }
                break;
            case R.id.tv_add_cart:
                showLoadingDialog();
                // The cart flow continues in getProductDetailSuccess, which opens the spec dialog.
                mPresenter.getProductDetail(item.getSpuId(), item.getSkuId());
                break;
            case R.id.rl_item:
                Bundle bundle = new Bundle();
                // The detail screen receives a ProductDatas carrying only the spu and sku ids,
                // under the key product_entity.
                ProductListEntity.ProductDatas data = new ProductListEntity.ProductDatas();
                data.setId(item.getSpuId());
                data.setProductSku(item.getSkuId());
                bundle.putSerializable("product_entity", data);
                goTo(mContext, ProductDetailActivity.class, bundle);
                break;
        }
    }

    @Override
    public void getOftenBuyDatasSuccess(OftenBuyProEntity entity, boolean isLoadMore) {
        hideDialogLoading();
        mLoading = false;
        viewBinding.refresh.setRefreshing(false);
        // A first-page result replaces the list and resets the counter; a load-more result appends
        // and advances the counter only if it brought records.
        if (!isLoadMore) {
            mDataList.clear();
            mCurrentPage = 1;
        } else if (entity != null && entity.getRecords() != null && entity.getRecords().size() != 0) {
            mCurrentPage++;
        }
        if (entity != null) {
            // mTotal is refreshed from every response, so a changed server count moves the paging
            // limit.
            mTotal = entity.getTotal();
            if (entity.getRecords() != null) {
                mDataList.addAll(entity.getRecords());
            }
        }
        mAdapter.notifyDataSetChanged();
        viewBinding.tvNoData.setVisibility(mDataList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void oftenBuyProDelOrCollectSuccess(BaseBean baseBean, int actionType, int position) {
        hideDialogLoading();
        // A non-zero code or a position past the end of the list is ignored, so a stale result
        // cannot remove or mark a row that is no longer there.
        if (baseBean.getCode() != 0 || position >= mDataList.size()) {
            return;
        }
        if (actionType == TYPE_DELETE) {
            ToastUtil.showShort(mContext, "删除成功");
            mDataList.remove(position);
            // The server count drops by one; if the server still holds more than is loaded, the
            // list reloads from page 1, e.g. 40 of 45 held, delete one gives 39 < 44, and page 1
            // replaces the list.
            mTotal--;
            mAdapter.notifyDataSetChanged();
            if (mDataList.size() < mTotal) {
                loadPage(1);
            }
            viewBinding.tvNoData.setVisibility(mDataList.isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            ToastUtil.showShort(mContext, "已添加至收藏");
            // Only the flag changes; notifyItemChanged redraws that row so its label reads 已收藏.
            mDataList.get(position).setIsCollect(true);
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void getProductDetailSuccess(ProductDetailEntity detail) {
        hideDialogLoading();
        // Without skus no dialog is shown.
        if (detail == null || detail.getSkus() == null || detail.getSkus().isEmpty()) {
            return;
        }
        // Each model value becomes an unchecked, not-yet-added FilterValue for the dialog.
        for (ProductDetailEntity.ProductModels productModels : detail.getProductModels()) {
            List<ProductDetailEntity.FilterValue> filterValues = new ArrayList<>();
            for (String value : productModels.getValue()) {
                ProductDetailEntity.FilterValue filterValue = new ProductDetailEntity.FilterValue();
                filterValue.setFilterVaule(value);
                filterValue.setCheck(false);
                filterValue.setHasAddedd(false);
                filterValues.add(filterValue);
            }
            productModels.setFilterValues(filterValues);
        }
        for (ProductListEntity.ProductSkuVOList sku : detail.getSkus()) {
            // Each sku starts at its minimum quantity, so the dialog's count begins at an allowed
            // amount.
            sku.setBuyCount(sku.getMinQuantity());
        }
        detail.getSkus().get(0).setSelect(true);
        ProductTypeFilterDialog dialog = new ProductTypeFilterDialog(mContext, R.layout.product_type_filter_dialog, detail.getSkus(), detail.getProductModels());
        dialog.show();
        dialog.setOnDialogListener(sku -> {
            // A user who is not logged in is sent to LoginActivity and nothing is added; the
            // choice is not resent after login.
            if (AppConfig.USER_LOGIN) {
                mPresenter.addToShopCar(sku.getId(), sku.getBuyCount(), false);
            } else {
                goTo(mContext, LoginActivity.class, null);
            }
        });
    }

    @Override
    public void addToShopCarSuccess(BaseBean baseBean) {
        // Only code 0 shows a toast; other codes are silent here.
        if (baseBean.getCode() == 0) {
            ToastUtil.showShort(mContext, "添加购物车成功");
        }
    }

    @Override
    public void showError(String msg) {
        hideDialogLoading();
        mLoading = false;
        viewBinding.refresh.setRefreshing(false);
        ToastUtil.showShort(mContext, msg);
    }

    /**
     * This and the following ProductListView callbacks are not used by this screen and are left
     * empty.
     */
    @Override
    public void logOut(BaseBean baseBean) {
    }

    @Override
    public void getProductListSuccess(ProductListEntity productListEntity) {
    }

    @Override
    public void getProductModelSuccess(IndexProjectEntity indexProjectEntity) {
    }

    @Override
    public void getDictDataByDictSuccess(List<DictTypeEntity> dictTypeEntities) {
    }

    @Override
    public void getUserAddressDatas(List<UserAddressEntity> addressEntities, boolean showShareDailog) {
    }

    @Override
    public void userUpdaateDefaultAddress(BaseBean baseBean) {
    }

    @Override
    public void userDeleteAddress(BaseBean baseBean) {
    }

    @Override
    public void getProjectListSuccess(IndexProjectEntity projectEntity) {
    }

    @Override
    public void getUserDiscount(MemberVipLevelEntity memberVipLevelEntity) {
    }

    /**
     * Binds rows from the activity's own list; taps on the four registered child views go back to
     * the activity's item-child-click listener.
     */
    static class OftenBuyAdapter extends BaseQuickAdapter<OftenBuyProEntity.Records, BaseViewHolder> {
        private final Context mContext;

        OftenBuyAdapter(Context context, List<OftenBuyProEntity.Records> data) {
            super(R.layout.often_buy_product_item, data);
            mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, OftenBuyProEntity.Records item) {
            Glide.with(mContext).load(item.getPicUrl()).into((ImageView) helper.getView(R.id.img_product));
            helper.setText(R.id.tv_product_name, item.getSpuName());
            helper.setText(R.id.tv_product_model, item.getProductModel());
            // The price is shown as getMarketPrice returns it, prefixed with "¥ ".
            helper.setText(R.id.tv_product_price, "¥ " + item.getMarketPrice());
            // The label follows isCollect, which oftenBuyProDelOrCollectSuccess sets after a
            // collect.
            helper.setText(R.id.tv_collect, item.getIsCollect() ? "已收藏" : "收藏");
            helper.addOnClickListener(R.id.tv_delete);
            helper.addOnClickListener(R.id.tv_collect);
            helper.addOnClickListener(R.id.tv_add_cart);
            helper.addOnClickListener(R.id.rl_item);
        }
    }
}
