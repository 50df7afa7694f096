/*
 * Shows product search results with sorting, filtering, a grid/list toggle and a delivery-address
 * picker. Text searches go through the presenter's search request, while sort and filter taps go
 * through its product-list request. Both deliver into getProductListSuccess, which fills one
 * shared list that backs both adapters. Paging runs from a scroll listener that repeats whichever
 * request is stored in mNextPageRequest, and the bottom loading view serves as an in-flight guard
 * until hideDialogLoading clears it. Address and product-detail results come back through other
 * view callbacks and open dialogs that call back into the presenter.
 */
package com.cydalio.transcendware.product.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.EventMessage;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.address.activity.AddUserAddressActivity;
import com.cydalio.transcendware.base.BaseActivity;
import com.cydalio.transcendware.custom.GridSpacingItemDecoration;
import com.cydalio.transcendware.databinding.ProductListLayoutBinding;
import com.cydalio.transcendware.dialog.AddressManageDialog;
import com.cydalio.transcendware.dialog.GlobalConfirmDialog;
import com.cydalio.transcendware.dialog.ProductFilterDialog;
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
import com.cydalio.transcendware.product.adapter.ProductGridShowAdapter;
import com.cydalio.transcendware.product.adapter.ProductListAdapter;
import com.cydalio.transcendware.product.entity.DictTypeEntity;
import com.cydalio.transcendware.product.entity.OftenBuyProEntity;
import com.cydalio.transcendware.product.entity.ProductDetailEntity;
import com.cydalio.transcendware.utils.Cn2Spell;
import com.cydalio.transcendware.utils.PinyinComparator;
import com.cydalio.transcendware.utils.datautil.SharePreUtil;
import com.cydalio.transcendware.utils.show.ToastUtil;
import com.cydalio.transcendware.utils.ui.StatusBarUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

/**
 * Implements the presenter's view contract, so each override below is a callback that the
 * presenter fires when one of its requests completes or fails.
 */
public class ProductSearchResultActivity extends BaseActivity<ProductListLayoutBinding, ProductListPresenter> implements ProductContract.ProductListView {

    /**
     * Holds the flat list of level-2 categories built in initProductDatas, sorted with
     * PinyinComparator, before they are grouped by first letter.
     */
    private List<IndexProjectEntity.EnginTypeList> mProductList = new ArrayList<>();
    /**
     * Holds every product loaded so far across pages. It is the same instance that is passed to
     * each adapter, so adapters always see the current content.
     */
    private List<ProductListEntity.ProductDatas> mDataList = new ArrayList<>();
    /**
     * Category from the launching intent; requestProductList uses its id as the only filter when
     * no ids were chosen in the filter dialog.
     */
    private IndexProjectEntity.EnginTypeList mEngEntity;
    /**
     * Adapter for the single-column LinearLayoutManager view; it is created only when the user
     * first toggles away from the grid.
     */
    private ProductGridShowAdapter mListShowAdapter;
    /**
     * Adapter for the two-column grid, created in initData. getProductListSuccess dereferences it
     * without a null check, so it must exist before any list result arrives.
     */
    private ProductListAdapter mGridShowAdapter;

    /**
     * 100 means the grid layout is showing and 200 means the linear list is showing; the title
     * icon tap switches between them.
     */
    private int mListShowType = 100;
    /**
     * Price sort state: 100 after an ascending-icon tap, and 200 otherwise (descending or reset).
     * A tap from 200 goes to 100.
     */
    private int mSortPriceCode = 200;
    /**
     * Sales sort state, using the same 100/200 scheme as mSortPriceCode; each sort tap resets the
     * other sort to 200.
     */
    private int mSortSaleCode = 200;
    /**
     * One entry per first letter, each with its categories as children. The filter dialog receives
     * this list, and searches clear the check and select flags on its children.
     */
    private List<IndexProjectEntity.EnginTypeList> mLetterProductList = new ArrayList<>();

    private IndexProjectEntity mProductEntity;
    private ProductDetailEntity.Skus mUserSelectEntity;
    private ProductDetailEntity mProDetailEntity;

    private UserAddressEntity mUserAddressEntity;
    private List<UserAddressEntity> mAddressList = new ArrayList<>();
    private AddressManageDialog mAddressDialog;
    private String mSearchName = "";
    private int mSearchLevel = 0;
    private String mSearchContent = "";
    /**
     * Passed unchanged as the source flag on every search and product-list request.
     */
    private int FROM_FLAG_CODE = 300;
    /**
     * Number of the next page to request. It is reset to 1 before each new query and increased
     * only when a non-empty page arrives.
     */
    private int mCuttentPage = 1;
    /**
     * Total hit count reported by the last list response; paging stops once mDataList reaches this
     * size.
     */
    private int mTotalCount = 0;
    private boolean mFromEventBus;
    /**
     * Page size sent with text searches; shuaxin restores it to 20.
     */
    private int mPageCount = 20;
    /**
     * When non-null, scroll paging reruns this stored sort or filter request. When null, paging
     * reruns the text search.
     */
    private Runnable mNextPageRequest;

    /**
     * Comma-separated category ids from the filter dialog, for example "12,7", which
     * requestProductList parses into integers.
     */
    private String mSelectIds;
    private String mMinPrice;
    private String mMaxPrice;
    /**
     * Unit dictionary parsed from AppConfig.PRODUCT_UNIT_JSON in initData; it stays empty when
     * that JSON is empty.
     */
    private List<DictTypeEntity> mGoodsUnitList = new ArrayList<>();

    private boolean mIsFromSpeech = false;//是否是语音搜索的入口

    @Override
    public ProductListPresenter createPresenter() {
        return new ProductListPresenter(new ProductIimpl());
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // Intent extras may be absent; in that case no search starts here, and the screen waits
        // for a manual search or refresh.
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            mEngEntity = (IndexProjectEntity.EnginTypeList) mBundle.getSerializable("index_product_detail");
            mProductEntity = (IndexProjectEntity) mBundle.getSerializable("index_product_entity");
            mSearchContent = mBundle.getString("search_product_content");

            mIsFromSpeech = mBundle.getBoolean("is_from_speech");

            // Only a non-empty search text triggers the first-page request; otherwise the list
            // stays empty until the user searches.
            if (!TextUtils.isEmpty(mSearchContent)) {
                showLoadingDialog();
                mPresenter.searchProductNewRequest(mSearchContent, FROM_FLAG_CODE, mCuttentPage, mPageCount, mIsFromSpeech);
                // Setting the text runs the TextWatcher below, which shows the clear icon and
                // moves the cursor to the end.
                viewBinding.includeSearch.etSearch.setText(mSearchContent);
            }
        }
        // Prefers the stored location province and city and falls back to the user-selected ones.
        // If either part is still empty, a fixed default label is shown instead.
        String mProvinceName = SharePreUtil.getString("cydalio_pre", mContext, "user_location_provice_name");
        if (TextUtils.isEmpty(mProvinceName)) {
            mProvinceName = SharePreUtil.getString("cydalio_pre", mContext, "user_select_provice_name");
        }
        String mCityName = SharePreUtil.getString("cydalio_pre", mContext, "user_location_city_name");
        if (TextUtils.isEmpty(mCityName)) {
            mCityName = SharePreUtil.getString("cydalio_pre", mContext, "user_select_city_name");
        }
        if (!TextUtils.isEmpty(mProvinceName) && !TextUtils.isEmpty(mCityName)) {
            viewBinding.tvReceiveAddress.setText(mProvinceName + " " + mCityName);
        } else {
            viewBinding.tvReceiveAddress.setText("北京市 北京市");
        }

        viewBinding.rvProductList.addItemDecoration(new GridSpacingItemDecoration(2, 40, false));
        viewBinding.includeTitle.tvTitle.setText("搜索结果");
        // The address result can overwrite this label with the default saved address.
        // mFromEventBus is false here, so the result does not refresh an address dialog.
        mPresenter.getUserAddressDatas(mFromEventBus);
        // Pull-to-refresh restarts the search from page 1 and clears filters; hideDialogLoading
        // stops the spinner when the result or error arrives.
        viewBinding.refresh.setOnRefreshListener(this::shuaxin);
        viewBinding.scrollLayout.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // 判断滚动到底部
            if (scrollY > oldScrollY && scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                // A visible loading footer means a page request is still in flight;
                // hideDialogLoading hides it on success or error, which re-enables paging.
                if (viewBinding.layLoading.getRoot().getVisibility() == View.VISIBLE) {
                    // 当前正在加载数据
                    return;
                } else if (mTotalCount == mDataList.size()) {
                    viewBinding.layLoading.getRoot().setVisibility(View.GONE);
                    return;
                }
                // Reuses the last sort or filter request so the next page keeps the same order and
                // filters; otherwise it continues the text search.
                if (mNextPageRequest != null) {
                    mNextPageRequest.run();
                } else {
                    mPresenter.searchProductNewRequest(mSearchContent, FROM_FLAG_CODE, mCuttentPage, mPageCount, mIsFromSpeech);
                }
                // The footer is shown after the request is issued and doubles as the guard checked
                // above against duplicate page loads.
                viewBinding.layLoading.getRoot().setVisibility(View.VISIBLE);
            }
        });
        // Starts in grid mode (mListShowType 100), so the title icon shows the grid image until
        // the user toggles.
        viewBinding.includeTitle.imgRightIcon.setImageDrawable(mContext.getDrawable(R.mipmap.img_show_grid));
        viewBinding.includeTitle.imgRightIcon.setVisibility(View.VISIBLE);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        viewBinding.rvProductList.setLayoutManager(layoutManager);
        // The grid adapter is built on mDataList itself rather than a copy, so results appended to
        // mDataList show up after a refresh of the adapter.
        mGridShowAdapter = new ProductListAdapter(mContext, R.layout.product_grid__item_layout, mDataList, true);
        viewBinding.rvProductList.setAdapter(mGridShowAdapter);
        // Requests the category tree; the response arrives in getProductModelSuccess, which builds
        // the letter-grouped filter list.
        mPresenter.getProductModelDatas(mSearchName, mSearchLevel);

        if(!TextUtils.isEmpty(AppConfig.PRODUCT_UNIT_JSON)){
            Gson gson = new Gson();
            Type unit_list= new TypeToken<ArrayList<DictTypeEntity>>(){}.getType();
            mGoodsUnitList =  gson.fromJson(AppConfig.PRODUCT_UNIT_JSON, unit_list);
        }

        viewBinding.includeSearch.etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // On focus the text is trimmed before the check, so whitespace-only input
                    // hides the clear icon here, while the TextWatcher would still show it.
                    String mInputContent = viewBinding.includeSearch.etSearch.getText().toString().trim().toString();
                    if (!TextUtils.isEmpty(mInputContent)) {
                        viewBinding.includeSearch.imgClear.setVisibility(View.VISIBLE);
                    } else {
                        viewBinding.includeSearch.imgClear.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

        viewBinding.includeSearch.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps the cursor at the end after every change, including text set from code.
                viewBinding.includeSearch.etSearch.setSelection(editable.length());
                String mInputContent = editable.toString();
                if (!TextUtils.isEmpty(mInputContent)) {
                    viewBinding.includeSearch.imgClear.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.includeSearch.imgClear.setVisibility(View.INVISIBLE);
                }

            }
        });

        // Clearing the text runs afterTextChanged with an empty value, which hides the clear icon;
        // no new search is sent.
        viewBinding.includeSearch.imgClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.includeSearch.etSearch.setText("");
            }
        });
    }

    /**
     * Pull-to-refresh handler: it resets paging, price bounds, selected ids and page size, and
     * drops the stored request so later pages use the text search.
     */
    public void shuaxin() {
        mCuttentPage = 1;
        mMinPrice = "";
        mMaxPrice = "";
        mSelectIds = "";
        mPageCount = 20;
        mNextPageRequest = null;
        // Takes the untrimmed field text, unlike the search button, which trims it.
        mSearchContent = viewBinding.includeSearch.etSearch.getText().toString();
        // Unchecks every category in the filter list so the dialog opens clean after a refresh.
        for (IndexProjectEntity.EnginTypeList mParentEnginEntity : mLetterProductList) {
            for (IndexProjectEntity.EnginTypeList mEnginEntity : mParentEnginEntity.getChildren()) {
                mEnginEntity.setCheck(false);
                mEnginEntity.setSelect(false);
            }
        }
        mPresenter.searchProductNewRequest(viewBinding.includeSearch.etSearch.getText().toString(), FROM_FLAG_CODE, mCuttentPage, mPageCount, mIsFromSpeech);
        // Only the sort icons are reset here; the request itself is an unsorted text search.
        viewBinding.imgSortPrice.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_sort_default));
        viewBinding.imgSortSale.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_sort_default));
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.setStatusBarMode(this, true, R.color.color_1a72ff);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        viewBinding.rvProductList.setLayoutManager(layoutManager);
    }

    /**
     * Click handler bound through ButterKnife for the listed view ids.
     */
    @OnClick({R.id.img_back, R.id.img_filter,
            R.id.linear_price, R.id.linear_sales_count,
            R.id.img_right_icon, R.id.tv_sort_defult,
            R.id.tv_search, R.id.relative_change})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_filter:
                // The dialog gets the letter-grouped categories and the current price bounds, so
                // earlier choices show up again when it reopens.
                ProductFilterDialog mFilterDialog = new ProductFilterDialog(mContext, R.layout.dialog_product_filter,
                        mLetterProductList, mMinPrice, mMaxPrice, "");
                mFilterDialog.setCanceledOnTouchOutside(true);
                mFilterDialog.setOnDialogListener(new ProductFilterDialog.DialogListener() {
                    @Override
                    public void callBackDatas(String mMinPrices, String mMaxPrices, String selectIds) {
                        mMinPrice = mMinPrices;
                        mMaxPrice = mMaxPrices;
                        mSelectIds = selectIds;
                        // Filtering restarts at page 1 with both sorts at -1. requestProductList
                        // stores the request, so scroll paging keeps these filters.
                        mCuttentPage = 1;
                        requestProductList(-1, -1, mSelectIds);
                    }
                });
                mFilterDialog.show();
                break;
            case R.id.img_right_icon:
                // Toggling with no results is refused, so there is always data to show in the new
                // layout.
                if (mDataList == null || mDataList.size() == 0) {
                    ToastUtil.showShort(mContext, "当前无数据");
                    return;
                }
                // Each toggle builds a fresh adapter on the shared mDataList, with its own layout
                // manager, item layout, icon and background.
                if (mListShowType == 100) {
                    mListShowType = 200;
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                    viewBinding.rvProductList.setLayoutManager(layoutManager);
                    mListShowAdapter = new ProductGridShowAdapter(mContext, R.layout.product_list_item_layout, mDataList, true);
                    viewBinding.rvProductList.setAdapter(mListShowAdapter);
                    viewBinding.includeTitle.imgRightIcon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_show_list));
                    viewBinding.relativeProductList.setBackground(mContext.getResources().getDrawable(R.drawable.dialog_round_gray_bg));
                } else {
                    mListShowType = 100;
                    GridLayoutManager layoutManager1 = new GridLayoutManager(mContext, 2);
                    viewBinding.rvProductList.setLayoutManager(layoutManager1);
                    mGridShowAdapter = new ProductListAdapter(mContext, R.layout.product_grid__item_layout, mDataList, true);
                    viewBinding.rvProductList.setAdapter(mGridShowAdapter);
                    viewBinding.includeTitle.imgRightIcon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_show_grid));
                    viewBinding.relativeProductList.setBackground(mContext.getResources().getDrawable(R.drawable.dialog_round_white_bg));
                }
                // The new adapter has no item listeners yet, so they are attached again after
                // every switch.
                setOnAdapterClick();
                break;
            case R.id.linear_price:
                // The page is reset before the empty check, so a refused tap still leaves
                // mCuttentPage at 1.
                mCuttentPage = 1;
                if (mDataList == null || mDataList.size() == 0) {
                    ToastUtil.showShort(mContext, "当前无数据");
                    return;
                }
                showLoadingDialog();
                // From state 200 a tap goes to 100 with the up icon and passes 0; the next tap
                // returns to 200 with the down icon and passes 1. The sales slot is -1.
                if (mSortPriceCode == 100) {
                    mSortPriceCode = 200;
                    viewBinding.imgSortPrice.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_sort_down));
                    JSONArray props = new JSONArray();
                    loadProductList(props, -1, 1, null, null, mSearchContent);
                } else {
                    mSortPriceCode = 100;
                    viewBinding.imgSortPrice.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_sort_up));
                    JSONArray props = new JSONArray();
                    loadProductList(props, -1, 0, null, null, mSearchContent);
                }
                // Only one sort is active at a time, so the sales sort state and icon go back to
                // their defaults.
                mSortSaleCode = 200;
                viewBinding.imgSortSale.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_sort_default));
                break;
            case R.id.linear_sales_count:
                mCuttentPage = 1;
                if (mDataList == null || mDataList.size() == 0) {
                    ToastUtil.showShort(mContext, "当前无数据");
                    return;
                }
                showLoadingDialog();
                // Mirrors the price branch with the slots swapped: 0 or 1 goes in the sales
                // position and -1 in the price position.
                if (mSortSaleCode == 100) {
                    mSortSaleCode = 200;
                    viewBinding.imgSortSale.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_sort_down));
                    JSONArray props = new JSONArray();
                    loadProductList(props, 1, -1, null, null, mSearchContent);
                } else {
                    mSortSaleCode = 100;
                    viewBinding.imgSortSale.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_sort_up));
                    JSONArray props = new JSONArray();
                    loadProductList(props, 0, -1, null, null, mSearchContent);
                }
                mSortPriceCode = 200;
                viewBinding.imgSortPrice.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_sort_default));
                break;
            case R.id.relative_change:
                // Address management needs a login; guests are sent to the login screen instead.
                if (AppConfig.USER_LOGIN) {
                    mAddressDialog = new AddressManageDialog(mContext, R.layout.address_manage_layout, mAddressList, mUserAddressEntity);
                    mAddressDialog.setCanceledOnTouchOutside(true);
                    mAddressDialog.show();
                    mAddressDialog.setOnDialogListener(new AddressManageDialog.DialogListener() {
                        @Override
                        public void callbackSelect(UserAddressEntity entity) {
                            // Picking an address only changes the label and the local selection;
                            // no request is sent.
                            if (entity != null) {
                                mUserAddressEntity = entity;
                                viewBinding.tvReceiveAddress.setText("配送至：" + entity.getProvinceAreaName() + " " + entity.getCityAreaName());
                            }
                        }

                        @Override
                        public void callBackDatas(UserAddressEntity entity) {
                            // Setting a default goes to the server; userUpdaateDefaultAddress then
                            // reloads the list.
                            mPresenter.updateDetaultAddress(entity);
                            showLoadingDialog();
                        }

                        @Override
                        public void callbackEdit(UserAddressEntity entity) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("address_entity", entity);
                            goTo(mContext, AddUserAddressActivity.class, bundle);
                        }

                        @Override
                        public void callbackDelete(UserAddressEntity entity) {
                            // Deletion asks for confirmation first; showDeleteDialog sends the
                            // delete only on confirm.
                            showDeleteDialog(entity);
                        }
                    });
                } else {
                    goTo(mContext, LoginActivity.class, null);
                }
                break;

            case R.id.tv_search:
                // A new search resets the page and category checks, and clears mNextPageRequest so
                // scroll paging follows the text search and not an earlier sort.
                mCuttentPage = 1;
                for (IndexProjectEntity.EnginTypeList mParentEnginEntity : mLetterProductList) {
                    for (IndexProjectEntity.EnginTypeList mEnginEntity : mParentEnginEntity.getChildren()) {
                        mEnginEntity.setCheck(false);
                        mEnginEntity.setSelect(false);
                    }
                }
                // The trimmed text is also stored in mSearchContent, so later sort taps query the
                // same text.
                String mInputContent = viewBinding.includeSearch.etSearch.getText().toString().trim();
                mSearchContent = mInputContent;
                mNextPageRequest = null;
                mPresenter.searchProductNewRequest(mInputContent, FROM_FLAG_CODE, mCuttentPage, mPageCount, mIsFromSpeech);
                break;
            case R.id.tv_sort_defult:
                // Default ordering passes -1 for both sorts and no filters, and stores that
                // request for paging.
                mCuttentPage = 1;
                JSONArray props = new JSONArray();
                loadProductList(props, -1, -1, null, null, mSearchContent);
                viewBinding.imgSortPrice.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_sort_default));
                viewBinding.imgSortSale.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_sort_default));
                mSortSaleCode = 200;
                mSortPriceCode = 200;
                showLoadingDialog();
                break;
        }
    }

    /**
     * Builds the category filter and sends a stored product-list request with the current price
     * bounds and the live search-field text.
     */
    private void requestProductList(int PriceSort, int SaleSort, String categorys) {
        JSONArray props = new JSONArray();
        // Each comma-separated part goes through Integer.parseInt, so every part must be a whole
        // number; for example "12,7" becomes [12,7].
        if (!TextUtils.isEmpty(mSelectIds)) {
            String[] mSelectId = mSelectIds.split(",");
            for (String mSelect : mSelectId) {
                props.put(Integer.parseInt(mSelect));
            }
        } else {
            // Without selected ids it falls back to the launch category. If that is also null,
            // props stays empty and no category filter is sent.
            if (mEngEntity != null) {
                props.put(mEngEntity.getId());
            }
        }
        // Uses the search field's current text rather than mSearchContent, so unsent edits in the
        // field apply to filtered requests.
        loadProductList(props, PriceSort, SaleSort, mMinPrice, mMaxPrice, viewBinding.includeSearch.etSearch.getText().toString());
    }

    // Keeps the request so later pages repeat the same sort and filter.
    private void loadProductList(JSONArray props, int saleSort, int priceSort, String minPrice, String maxPrice, String content) {
        // The lambda captures props, sorts, prices and text by value but reads mCuttentPage when
        // it runs, so each rerun asks for the next page.
        mNextPageRequest = () -> mPresenter.getProductList(props, saleSort, priceSort, FROM_FLAG_CODE,
                mCuttentPage, minPrice, maxPrice, content, mIsFromSpeech);
        mNextPageRequest.run();
    }

    /**
     * Attaches the same item-child handling to whichever adapters exist; it runs after every
     * toggle and every list result.
     */
    private void setOnAdapterClick() {
        if (mListShowAdapter != null) {
            mListShowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.img_shopping_car:
                            showLoadingDialog();
                            // The cart icon fetches the product detail first;
                            // getProductDetailSuccess then opens the SKU picker.
                            mPresenter.getProductDetail(mDataList.get(position).getId(), mDataList.get(position).getProductSku());
                            break;
                        case R.id.img_product:
                        case R.id.relative_product_info:
                            ProductListEntity.ProductDatas mProductListEntity = mDataList.get(position);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("product_entity", mProductListEntity);
                            goTo(mContext, ProductDetailActivity.class, bundle);
                            break;
                    }
                }
            });
        }

        if (mGridShowAdapter != null) {
            mGridShowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.img_shopping_car:
                            showLoadingDialog();
                            mPresenter.getProductDetail(mDataList.get(position).getId(), mDataList.get(position).getProductSku());
                            break;
                        case R.id.img_product:
                        case R.id.relative_product_info:
                            ProductListEntity.ProductDatas mProductListEntity = mDataList.get(position);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("product_entity", mProductListEntity);
                            goTo(mContext, ProductDetailActivity.class, bundle);
                            break;
                    }
                }
            });
        }
    }

    /**
     * Asks before deleting; only confirm sends the request, whose result arrives in
     * userDeleteAddress.
     */
    private void showDeleteDialog(UserAddressEntity mEntity) {
        GlobalConfirmDialog mDialog = new GlobalConfirmDialog(mContext, "提示", "确认删除该收货地址？",
                "取消", "确定", new GlobalConfirmDialog.DialogListener() {
            @Override
            public void confirmCallback() {
                mPresenter.deleteAddress(mEntity.getId());
            }

            @Override
            public void cancelCallback() {

            }
        });
        mDialog.show();
    }

    @Override
    public void getDictDataByDictSuccess(List<DictTypeEntity> dictTypeEntityList) {

    }

    @Override
    public void getProductModelSuccess(IndexProjectEntity mProductEntity) {
        // A null result is ignored, which leaves the filter list as it was.
        if (mProductEntity != null) {
            this.mProductEntity = mProductEntity;
            initProductDatas();
        }
    }

    @Override
    public void getOftenBuyDatasSuccess(OftenBuyProEntity mOftenBuyProEntity, boolean mFromEventBus) {

    }

    @Override
    public void oftenBuyProDelOrCollectSuccess(BaseBean mResponseBean, int position, int dataPosition) {

    }

    @Override
    public void getProductListSuccess(ProductListEntity mProductListEntity) {
        hideDialogLoading();
        if (mProductListEntity != null) {
            // Page 1 replaces the existing results, and later pages append to them; callers reset
            // mCuttentPage to 1 before any new query.
            if (mCuttentPage == 1) {
                mDataList.clear();
            }
            // Stored for the scroll listener's end check, which compares it with mDataList.size().
            mTotalCount = mProductListEntity.getTotal();
            // An empty page neither adds items nor advances the page counter, so a later scroll
            // asks for the same page again.
            if (mProductListEntity.getList().size() != 0) {
                mDataList.addAll(mProductListEntity.getList());
                mCuttentPage += 1;
            }
            // Refreshes both adapters, since both hold the same mDataList instance.
            mGridShowAdapter.setNewData(mDataList);
            if (mListShowAdapter != null) {
                mListShowAdapter.setNewData(mDataList);
            }
            if (mGridShowAdapter.getItemCount() > 0) {
                // The no-more banner shows only when the total is below 10; otherwise it stays
                // hidden, even at the end of the results.
                if (mProductListEntity.getTotal() < 10) {
                    viewBinding.layNoMore.getRoot().setVisibility(View.VISIBLE);
                } else {
                    viewBinding.layNoMore.getRoot().setVisibility(View.GONE);
                }
                viewBinding.rvProductList.setVisibility(View.VISIBLE);
                viewBinding.reltiveNoresult.setVisibility(View.GONE);
            } else {
                viewBinding.layNoMore.getRoot().setVisibility(View.GONE);
                viewBinding.rvProductList.setVisibility(View.GONE);
                viewBinding.reltiveNoresult.setVisibility(View.VISIBLE);
            }
            // Listeners are reattached after each refresh so both adapters always respond to item
            // taps.
            setOnAdapterClick();
        }
    }

    @Override
    public void getProjectListSuccess(IndexProjectEntity enginTypeList) {

    }

    @Override
    public void getUserAddressDatas(List<UserAddressEntity> mUserAddressList, boolean mIsFromEventBus) {
        // Keeps the server list as-is; the address dialog is built from it when it opens.
        mAddressList = mUserAddressList;
        if (mUserAddressList != null && mUserAddressList.size() != 0) {
            boolean mHasDefaultAddress = false;
            // Every address flagged as default updates the label, so if several carry the flag,
            // the last one wins.
            for (int i = 0; i < mUserAddressList.size(); i++) {
                if (mUserAddressList.get(i).getDefaultStatus()) {
                    mHasDefaultAddress = true;
                    mUserAddressEntity = mUserAddressList.get(i);
                    viewBinding.tvReceiveAddress.setText("配送至：" + mUserAddressList.get(i).getProvinceAreaName() + " " + mUserAddressList.get(i).getCityAreaName());
                }
            }
            // With no default flagged, the first address is used, so a non-empty list always
            // yields a selection.
            if (!mHasDefaultAddress) {
                mUserAddressEntity = mUserAddressList.get(0);
                viewBinding.tvReceiveAddress.setText("配送至：" + mUserAddressList.get(0).getProvinceAreaName() + " " + mUserAddressList.get(0).getCityAreaName());
            }
        } else {
            // An empty or null list leaves mUserAddressEntity at its previous value and only
            // changes the label.
            viewBinding.tvReceiveAddress.setText("暂无收货地址，请添加");
        }
        // Only reloads triggered after a change pass true, which lets an open address dialog show
        // the updated list.
        if (mIsFromEventBus && mAddressDialog != null) {
            mAddressDialog.setNewDatas(mAddressList);
        }
    }

    @Override
    public void userUpdaateDefaultAddress(BaseBean mResponseBean) {
        hideDialogLoading();
        // Code 0 is treated as success; the reload passes true so an open address dialog is
        // refreshed.
        if (mResponseBean.getCode() == 0) {
            ToastUtil.showShort(mContext, "默认地址已更换");
            mPresenter.getUserAddressDatas(true);
        }
    }

    @Override
    public void logOut(BaseBean baseBean) {

    }

    @Override
    public void getUserDiscount(MemberVipLevelEntity mMemberVipLevelEntity) {

    }

    @Override
    public void getProductDetailSuccess(ProductDetailEntity mProductDetailEntity) {
        hideDialogLoading();
        // Gives every value of every model a FilterValue with both flags cleared, as a fresh state
        // for the picker dialog.
        for (ProductDetailEntity.ProductModels mProductModel : mProductDetailEntity.getProductModels()) {
            List<ProductDetailEntity.FilterValue> mFilterList = new ArrayList<>();
            for (String filterItem : mProductModel.getValue()) {
                ProductDetailEntity.FilterValue mFilterValue = new ProductDetailEntity.FilterValue();
                mFilterValue.setFilterVaule(filterItem);
                mFilterValue.setCheck(false);
                mFilterValue.setHasAddedd(false);
                mFilterList.add(mFilterValue);
            }
            mProductModel.setFilterValues(mFilterList);
        }
        // Each SKU's buy count starts at its minimum order quantity.
        for (ProductListEntity.ProductSkuVOList skuItem : mProductDetailEntity.getSkus()) {
            skuItem.setBuyCount(skuItem.getMinQuantity());
        }
        this.mProDetailEntity = mProductDetailEntity;
        // The first SKU is preselected, so this needs at least one SKU in the response.
        mProductDetailEntity.getSkus().get(0).setSelect(true);
        if (this.mProDetailEntity != null) {
            ProductTypeFilterDialog mFilterDialog = new ProductTypeFilterDialog(mContext, R.layout.product_type_filter_dialog,
                    mProDetailEntity.getSkus(), mProDetailEntity.getProductModels());
            mFilterDialog.show();
            mFilterDialog.setOnDialogListener(new ProductTypeFilterDialog.DialogListener() {
                @Override
                public void callBackDatas(ProductListEntity.ProductSkuVOList enginEntity) {
                    if (AppConfig.USER_LOGIN) {
                        // The picker's choice is added to the cart only for a logged-in user;
                        // guests go to login instead.
                        mPresenter.addToShopCar(enginEntity.getId(), enginEntity.getBuyCount(), false);
                    } else {
                        goTo(mContext, LoginActivity.class, null);
                    }
                }
            });
        }

    }

    @Override
    public void addToShopCarSuccess(BaseBean mResponseBean) {
        // Only a success code gives feedback; other codes give no toast.
        if (mResponseBean.getCode() == 0) {
            ToastUtil.showShort(mContext, "添加购物车成功");
        }
    }

    @Override
    public void userDeleteAddress(BaseBean mResponseBean) {
        hideDialogLoading();
        if (mResponseBean.getCode() == 0) {
            ToastUtil.showShort(mContext, "地址删除成功");
            mPresenter.getUserAddressDatas(true);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGetMessage(EventMessage message) {
        // Another screen's "data_add_success" event triggers an address reload with the event
        // flag, so an open dialog is refreshed too.
        if (message.msg.equals("data_add_success")) {
            mPresenter.getUserAddressDatas(true);
        }
    }

    /**
     * Flattens the category tree into level-2 entries, then groups them by the first pinyin letter
     * into mLetterProductList for the filter dialog.
     */
    private void initProductDatas() {
        List<IndexProjectEntity.EnginTypeList> mList = new ArrayList<>();
        List<IndexProjectEntity.EnginTypeList> mProductTypeList = mProductEntity.getProductTypeList();
        if (mProductTypeList != null && mProductTypeList.size() != 0) {
            for (IndexProjectEntity.EnginTypeList mTypeList : mProductTypeList) {
                if (mTypeList.getChildren() == null || mTypeList.getChildren().size() == 0) {
                    continue;
                }
                for (IndexProjectEntity.EnginTypeList mSecondTypeEntity : mTypeList.getChildren()) {
                    if (mSecondTypeEntity.getChildren() == null || mSecondTypeEntity.getChildren().size() == 0) {
                        continue;
                    }
                    for (IndexProjectEntity.EnginTypeList mThreeTypeEntity : mSecondTypeEntity.getChildren()) {
                        // Only third-tier nodes whose categoryLevel is 2 are kept; nodes without
                        // children are skipped at each tier.
                        if (mThreeTypeEntity.getCategoryLevel() != 2) {
                            continue;
                        }
                        // Names that give no pinyin are dropped, since no index letter can be
                        // taken from them.
                        String mProductIndex = Cn2Spell.getPinYin(mThreeTypeEntity.getCategoryName());
                        if (TextUtils.isEmpty(mProductIndex)) {
                            continue;
                        }
                        String mFirstIndex = mProductIndex.substring(0, 1).toUpperCase();
                        // A first character outside A-Z, such as a digit, is grouped under "#".
                        if (!mFirstIndex.matches("[A-Z]")) {
                            mFirstIndex = "#";
                        }
                        IndexProjectEntity.EnginTypeList enginEntity = new IndexProjectEntity.EnginTypeList();
                        enginEntity.setFirstLetter(mFirstIndex);
                        enginEntity.setId(mThreeTypeEntity.getId());
                        enginEntity.setCategoryName(mThreeTypeEntity.getCategoryName());
                        enginEntity.setCategoryLevel(mThreeTypeEntity.getCategoryLevel());
                        enginEntity.setSuperCategory(mThreeTypeEntity.getSuperCategory());
                        enginEntity.setSortBy(mThreeTypeEntity.getSortBy());
                        enginEntity.setIsEnable(mThreeTypeEntity.getIsEnable());
                        enginEntity.setPinyin(mProductIndex);
                        mProductList.add(enginEntity);
                        // The list is re-sorted after each insert, so the letter order collected
                        // below follows PinyinComparator.
                        Collections.sort(mProductList, new PinyinComparator());
                    }
                }
            }
        }
        // Collects each distinct letter once, in the order it first appears in the sorted list.
        List<String> SortList = new ArrayList<>();
        for (IndexProjectEntity.EnginTypeList mEnginEntity : mProductList) {
            if (!SortList.contains(mEnginEntity.getFirstLetter())) {
                SortList.add(mEnginEntity.getFirstLetter());
            }
        }
        if (SortList.size() == 0) {
            return;
        }
        // For each letter a parent entry is built whose children are all entries with that letter,
        // keeping their sorted order.
        for (String mSort : SortList) {
            IndexProjectEntity.EnginTypeList mEnginEntity = new IndexProjectEntity.EnginTypeList();
            List<IndexProjectEntity.EnginTypeList> mEntityList = new ArrayList<>();
            mEnginEntity.setFirstLetter(mSort);
            for (IndexProjectEntity.EnginTypeList mTempEntity : mProductList) {
                if (mSort.equals(mTempEntity.getFirstLetter())) {
                    mEntityList.add(mTempEntity);
                }
            }
            mEnginEntity.setChildren(mEntityList);
            mLetterProductList.add(mEnginEntity);
        }
    }

    @Override
    public void showError(String message) {
        // Errors close the loading states like a success does, which also frees the paging guard;
        // no message is shown.
        hideDialogLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mContext);
    }

    @Override
    public void hideDialogLoading() {
        super.hideDialogLoading();
        // Hiding the footer re-enables scroll paging, and the refresh spinner is stopped only if
        // it is running.
        viewBinding.layLoading.getRoot().setVisibility(View.GONE);
        if (viewBinding.refresh.isRefreshing()) {
            viewBinding.refresh.setRefreshing(false);
        }
    }

}
