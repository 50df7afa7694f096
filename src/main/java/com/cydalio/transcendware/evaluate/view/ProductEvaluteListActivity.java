/*
 * Shows a product's reviews one page at a time, filtered by SKU through a spinner. initData reads
 * the product from the intent extras and puts a synthetic "all specs" SKU with id 0 at the head of
 * its SKU list. It then asks the presenter for page 1, and the presenter answers through
 * getProductEvaluteSuccess, which merges the records, advances the page and switches the empty,
 * list and no-more views. Scrolling to the bottom requests the next page, while pull-to-refresh
 * and spinner selection restart at page 1. mCurrentPage, mTotalCount and mProductEvaluteList are
 * shared by the scroll listener, shuaxin and the success callback.
 */
package com.cydalio.transcendware.evaluate.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.widget.NestedScrollView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.base.BaseActivity;
import com.cydalio.transcendware.custom.view.PhotoViewActivity;
import com.cydalio.transcendware.databinding.ProductEvaluteListLayoutBinding;
import com.cydalio.transcendware.entity.UserUploadFileEntity;
import com.cydalio.transcendware.evaluate.EvaluteContract;
import com.cydalio.transcendware.evaluate.EvaluteImpl;
import com.cydalio.transcendware.evaluate.EvalutePresenter;
import com.cydalio.transcendware.evaluate.adapter.ProductEvaluteAdapter;
import com.cydalio.transcendware.evaluate.adapter.ProductSpinnerAdapter;
import com.cydalio.transcendware.evaluate.entity.ProductEvaluteInfoEntity;
import com.cydalio.transcendware.index.entity.ProductListEntity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.product.entity.ProductDetailEntity;
import com.cydalio.transcendware.utils.show.ToastUtil;
import com.cydalio.transcendware.utils.ui.StatusBarUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 商品评价列表
 */
public class ProductEvaluteListActivity extends BaseActivity<ProductEvaluteListLayoutBinding, EvalutePresenter> implements EvaluteContract.EvaluteView {

    private ProductEvaluteAdapter mEvaluteAdapter;

    /**
     * Next page to request: it starts at 1, goes up only when a response carries records, and
     * shuaxin resets it to 1.
     */
    private int mCurrentPage = 1;
    private int mPageSize = 10;
    /**
     * Total reported by the server; once the loaded list reaches exactly this size, the scroll
     * listener stops asking for more pages.
     */
    private int mTotalCount = 0;
    /**
     * The adapter gets this same list instance, which is then cleared and appended in place.
     */
    private List<ProductEvaluteInfoEntity.Records> mProductEvaluteList = new ArrayList<>();
    private int mProductID = 0;
    /**
     * Id 0 stands for the "全部规格" entry inserted in initData.
     */
    private int mProductSkuID = 0;
    private ProductDetailEntity mProductEntity;
    private ProductSpinnerAdapter spinnerAdapter;
    /**
     * Ensures the item touch listener is added only once, although every successful response calls
     * setEvaluteAdapterClick.
     */
    private boolean mEvaluteClickSet = false;


    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public EvalutePresenter createPresenter() {
        return new EvalutePresenter(new EvaluteImpl());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);


        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mProductEntity = (ProductDetailEntity) extras.getSerializable("product_detail_entity");

            // Adds a pseudo-SKU with id 0 at index 0 of the entity's own SKU list, so spinner
            // position 0 and the first request both mean all specs.
            ProductListEntity.ProductSkuVOList productSkuVOList = new ProductListEntity.ProductSkuVOList();
            productSkuVOList.setId(0);
            productSkuVOList.setProductModel("全部规格");
            mProductEntity.getSkus().add(0, productSkuVOList);
            mProductID = mProductEntity.getId();
            // Always 0 here, because of the insertion just above.
            mProductSkuID = mProductEntity.getSkus().get(0).getId();
        }


        viewBinding.includeTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The list is empty at this point, so the adapter starts with size 0;
        // getProductEvaluteSuccess later replaces the count with the server total.
        mEvaluteAdapter = new ProductEvaluteAdapter(mContext, R.layout.include_product_evalute_list_item, mProductEvaluteList, mProductEvaluteList.size());
        viewBinding.rvList.setAdapter(mEvaluteAdapter);
        viewBinding.refresh.setOnRefreshListener(this::shuaxin);

        // Bottom detection fires only on downward scrolls that hit the exact end: with content
        // 3000 px tall and a viewport 1800 px tall, it triggers at scrollY 1200.
        viewBinding.scrollLayout.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            //判断 scrollview 滑动到底部了吗 ?
            if (scrollY > oldScrollY) {
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // A visible loading footer marks a page request in flight, so no second
                    // request is sent; hideDialogLoading hides the footer again.
                    if (viewBinding.layLoading.getRoot().getVisibility() == View.VISIBLE) {
                        return;
                    }
                    //判断是否加载完了所有的数据
                    if (mTotalCount == mProductEvaluteList.size()) {
                        viewBinding.layLoading.getRoot().setVisibility(View.GONE);
                        return;
                    }
                    mPresenter.getProductEvaluteInfo(mCurrentPage, mPageSize, mProductID, mProductSkuID);
                    viewBinding.layLoading.getRoot().setVisibility(View.VISIBLE);

                }
            }
        });

        showLoadingDialog();
        mPresenter.getProductEvaluteInfo(mCurrentPage, mPageSize, mProductID, mProductSkuID);

        // The spinner shares the SKU list, including the "all" entry, so spinner position i maps
        // straight to getSkus().get(i).
        spinnerAdapter = new ProductSpinnerAdapter(mContext, mProductEntity.getSkus());
        viewBinding.spinner.setAdapter(spinnerAdapter);
        setSpinnerListener();


    }

    private void setSpinnerListener() {
        viewBinding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                showLoadingDialog();
                // Changing the SKU and calling shuaxin makes the next response replace the list,
                // because the page is back at 1.
                mProductSkuID = mProductEntity.getSkus().get(i).getId();
                shuaxin();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    //列表刷新
    public void shuaxin() {
        // With the page reset to 1, getProductEvaluteSuccess clears the old records before adding
        // the new ones.
        mCurrentPage = 1;
        mPresenter.getProductEvaluteInfo(mCurrentPage, mPageSize, mProductID, mProductSkuID);
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        //状态栏字体颜色为黑色
        final WindowInsetsControllerCompat windowInsetsController =
                ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        // If no controller is available, the status bar icon colour is left unchanged.
        if (windowInsetsController == null) {
            return;
        }
        windowInsetsController.setAppearanceLightStatusBars(true);
    }


    @Override
    public void getProductEvaluteSuccess(ProductEvaluteInfoEntity bean) {
        // Also hides the paging footer and the pull-to-refresh indicator.
        hideDialogLoading();
        // A page value still at 1 means this is the first page, so records from an earlier SKU or
        // refresh are dropped.
        if (mCurrentPage == 1) {
            mProductEvaluteList.clear();
        }
        // An empty page leaves mCurrentPage unchanged, so the next bottom scroll asks for the same
        // page again.
        if (bean.getRecords().size() != 0) {
            mProductEvaluteList.addAll(bean.getRecords());
            mCurrentPage++;
        }
        mTotalCount = bean.getTotal();
        // The adapter is given the server total rather than the number of loaded records; the
        // branch below depends on the count the adapter reports afterwards.
        mEvaluteAdapter.setItemCount(bean.getTotal());
        mEvaluteAdapter.setNewData(mProductEvaluteList);

        if (mEvaluteAdapter.getItemCount() > 0) {
            // A page with fewer than 10 records is treated as the last one: a total of 23 arrives
            // as 10, 10 and 3, and the no-more footer shows after the third page.
            if (bean.getRecords().size() < 10) {
                viewBinding.layNoMore.getRoot().setVisibility(View.VISIBLE);
            } else {
                viewBinding.layNoMore.getRoot().setVisibility(View.GONE);
            }
            viewBinding.rvList.setVisibility(View.VISIBLE);
            viewBinding.relativeNoresult.setVisibility(View.GONE);
        } else {
            viewBinding.relativeNoresult.setVisibility(View.VISIBLE);
            viewBinding.rvList.setVisibility(View.GONE);
            viewBinding.layNoMore.getRoot().setVisibility(View.GONE);
        }

        if (bean != null) {
            if (bean.getTotal() > 0) {
                // The title caps large totals, so 1500 shows "商品评价(1000+)" and 42 shows
                // "商品评价(42)".
                if (bean.getTotal() > 1000) {
                    viewBinding.includeTitle.tvTitle.setText("商品评价(1000+)");
                } else {
                    viewBinding.includeTitle.tvTitle.setText("商品评价(" + bean.getTotal() + ")");
                }
            } else {
                viewBinding.includeTitle.tvTitle.setText("商品评价");
            }
            setEvaluteAdapterClick();
        }
    }

    /**
     * Each item tap installs a new adapter callback bound to the tapped row's position; the
     * callback opens the photo viewer when the adapter reports an image index.
     */
    private void setEvaluteAdapterClick() {
        if (mEvaluteClickSet) {
            return;
        }
        mEvaluteClickSet = true;
        viewBinding.rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (mEvaluteAdapter != null) {
                    mEvaluteAdapter.setAdapterCallback(new ProductEvaluteAdapter.EvaluteAdapterCallback() {
                        @Override
                        public void aveImgCallback(int index) {
                            Bundle bundle = new Bundle();
                            //传递地址
                            String evaluateImg = mProductEvaluteList.get(position).getEvaluateImg();
                            // A row with no images opens nothing.
                            if (TextUtils.isEmpty(evaluateImg)) {
                                return;
                            }
                            String[] split = evaluateImg.split(",");
                            List<String> imgUrls = new ArrayList<>(Arrays.asList(split));
                            //所有图片
                            bundle.putSerializable("img_urls", (Serializable) imgUrls);
                            //点击当前图片
                            bundle.putSerializable("img_url", (Serializable) imgUrls.get(index));
                            bundle.putInt("img_item", index);
                            goToWihoutNoBase(mContext, PhotoViewActivity.class, bundle);
                        }
                    });
                }
            }
        });
    }


    @Override
    public void showError(String errorMsg) {
        hideDialogLoading();
        ToastUtil.showShort(mContext, errorMsg);
    }

    @Override
    public void logOut(BaseBean errorMsg) {
        hideDialogLoading();
    }

    @Override
    public void hideDialogLoading() {
        super.hideDialogLoading();
        // Hiding the footer lets the scroll listener request pages again.
        viewBinding.layLoading.getRoot().setVisibility(View.GONE);
        if (viewBinding.refresh.isRefreshing()) viewBinding.refresh.setRefreshing(false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The status bar drawable is applied again on every window focus change.
        StatusBarUtil.setStatusBarDrawable(this, R.drawable.shape_address_activirt_jb);
    }

    /**
     * The upload, commit and file-sign callbacks of the view contract have no use on this screen
     * and are left empty.
     */
    @Override
    public void userUploadOssSuccess(UserUploadFileEntity entity) {
    }

    @Override
    public void userUploadOssSuccess(UserUploadFileEntity entity, int position) {
    }

    @Override
    public void commitInfoSuccess(BaseBean bean) {
    }

    @Override
    public void getFileSignSuccess(UserUploadFileEntity entity) {
    }

}
