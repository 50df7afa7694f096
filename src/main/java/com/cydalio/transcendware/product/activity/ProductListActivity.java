/*
 * Shows a paged product list for one category or a keyword search, with price and category
 * filters, sales and price sorting, a two-column grid or single-column list, add-to-cart through a
 * SKU dialog, and delivery-address selection. The activity sends requests through
 * ProductListPresenter, and the presenter answers through the ProductListView callbacks here,
 * which fill mDataList, the one list both adapters share. requestProductList reads the stored
 * page, sort, filter and search fields, so fresh requests run with mCuttentPage at 1 and load-more
 * increments it first. hideDialogLoading ends the loading dialog, the load-more footer and
 * pull-to-refresh at once, and the result and error callbacks call it.
 */
package com.cydalio.transcendware.product.activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.EventMessage;
import com.cydalio.transcendware.MyApplication;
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
 * 描述:商品列表页面
 */
public class ProductListActivity extends BaseActivity<ProductListLayoutBinding, ProductListPresenter> implements ProductContract.ProductListView {
    /**
     * Detail of the product whose cart icon was last tapped; it backs the SKU choice dialog.
     */
    private ProductDetailEntity mProDetailEntity;
    private ProductDetailEntity.Skus mUserSelectEntity;
    /**
     * Adapter for grid mode (mListShowType 100). It is built with the grid item layout and reads
     * mDataList directly.
     */
    private ProductListAdapter mGridShowAdapter;
    /**
     * Adapter for list mode (mListShowType 200). It is built with the list item layout and also
     * reads mDataList, so an adapter position indexes mDataList in either mode.
     */
    private ProductGridShowAdapter mListShowAdapter;
    /**
     * Spacing for the two-column grid. It is added in grid mode and removed in list mode, so list
     * rows get no grid gaps.
     */
    private GridSpacingItemDecoration mGridItemDecoration;
    /**
     * Flat list of third-level categories with pinyin and first letter, filled by
     * initProductDatas.
     */
    private List<IndexProjectEntity.EnginTypeList> mProductList = new ArrayList<>();
    private IndexProjectEntity mProductEntity;
    /**
     * Products loaded so far across all pages. Page 1 replaces its contents and later pages
     * append.
     */
    private List<ProductListEntity.ProductDatas> mDataList = new ArrayList<>();
    /**
     * 100 means grid display and 200 means list display; the title's right icon toggles between
     * them.
     */
    private int mListShowType = 100;
    private boolean mFromEventBus;
    /**
     * Price sort toggle state: 100 after an ascending request, so the next tap sends descending;
     * 200 is the reset state, so the next tap sends ascending.
     */
    private int mSortPriceCode = 200;
    /**
     * Sales sort toggle state, with the same 100 and 200 meaning as mSortPriceCode.
     */
    private int mSortSaleCode = 200;
    /**
     * Categories grouped by first letter, one entry per letter with its categories as children; it
     * is passed to the filter dialog.
     */
    private List<IndexProjectEntity.EnginTypeList> mLetterProductList = new ArrayList<>();
    /**
     * Price bounds from the filter dialog, sent with every list request; they stay null until the
     * dialog first returns.
     */
    private String mMinPrice;
    private String mMaxPrice;
    /**
     * Address shown as the delivery target. It is passed to the address dialog as the current
     * choice.
     */
    private UserAddressEntity mUserAddressEntity;
    private List<UserAddressEntity> mAddressList = new ArrayList<>();
    private AddressManageDialog mAddressDialog;
    /**
     * Comma-separated category ids from the filter dialog. When not empty they replace
     * mEngEntity's id in list requests.
     */
    private String mSelectIds;
    private String mSearchName = "";
    private int mSearchLevel = 0;
    /**
     * Search keyword. The first search-box watcher keeps it equal to the box text, so any later
     * list request filters by what is typed.
     */
    private String mSearchContent = "";
    /**
     * Flag read from the launching bundle and forwarded unchanged to every product list request.
     */
    private int FROM_FLAG_CODE = 0;
    /**
     * 1-based page number for the next list request.
     */
    private int mCuttentPage = 1;
    /**
     * Item count at which paging stops, or -1 while the last page was full and more may exist.
     */
    private int mTotalCount = 0;
    /**
     * Sort arguments of the last list request, kept so load-more pages use the same order; -1
     * means no sort on that key.
     */
    private int mSaleSort = -1;
    private int mPriceSort = -1;
    /**
     * Unit dictionary parsed from the JSON string cached in AppConfig.
     */
    private List<DictTypeEntity> mGoodsUnitList = new ArrayList<>();
    private IndexProjectEntity.EnginTypeList mEngEntity;
    private IndexProjectEntity mProjectEntity;

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public ProductListPresenter createPresenter() {
        return new ProductListPresenter(new ProductIimpl());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity currentActivity = MyApplication.getCurrentActivity();
        if (currentActivity != null) {
            currentActivity.getClass();
        }
    }

    /**
     * Runs on every return to the screen, so the address and the coefficient are refetched after
     * the user visits another page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Address requests need a login, so guests skip them and keep the province and city label
        // set in initData.
        if (AppConfig.USER_LOGIN) {
            mPresenter.getUserAddressDatas(mFromEventBus);//获取用户收货地址
        }
        mPresenter.getProductCoefficient();
        // The transparent status bar over a left-to-right three-color gradient window background
        // gives the header a gradient behind the system bar.
        Window window = mContext.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setBackgroundDrawable(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.parseColor("#1A72FF"), Color.parseColor("#39A2F0"), Color.parseColor("#69ECD9")}));
    }

    /**
     * Sets up the list, the address label, the launch mode from the intent extras, the refresh and
     * load-more listeners, the search box and the presenter requests. Grid is the starting mode
     * because mListShowType starts at 100.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mGridItemDecoration=new GridSpacingItemDecoration(2, 40, false);//设置item间距
        if (mListShowType == 100) {//列表或者网格的适配器初始化
            GridLayoutManager manager = new GridLayoutManager(mContext, 2);
            viewBinding.rvProductList.setLayoutManager(manager);
            viewBinding.rvProductList.addItemDecoration(mGridItemDecoration);

            mGridShowAdapter = new ProductListAdapter(mContext, R.layout.product_grid__item_layout, mDataList, false);
            viewBinding.rvProductList.setAdapter(mGridShowAdapter);
        } else {
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            viewBinding.rvProductList.setLayoutManager(manager);
            mListShowAdapter=new ProductGridShowAdapter(mContext,R.layout.product_list_item_layout,mDataList,false);
            viewBinding.rvProductList.setAdapter(mListShowAdapter);
        }

        // The label prefers located values and falls back to the user's saved choice for each part
        // separately. Both parts must be non-empty or the fixed default label is shown.
        String userCityName = SharePreUtil.getString("cydalio_pre", mContext, "user_location_provice_name");//定位的省份
        if (TextUtils.isEmpty(userCityName)) {
            userCityName = SharePreUtil.getString("cydalio_pre", mContext, "user_select_provice_name");//用户选择的省份
        }
        String userRegionName = SharePreUtil.getString("cydalio_pre", mContext, "user_location_city_name");//定位的城市
        if (TextUtils.isEmpty(userRegionName)) {
            userRegionName = SharePreUtil.getString("cydalio_pre", mContext, "user_select_city_name");//用户选择的城市
        }
        if ((!TextUtils.isEmpty(userCityName)) && (!TextUtils.isEmpty(userRegionName))) {
            viewBinding.tvReceiveAddress.setText(userCityName + " " + userRegionName);
        } else {
            viewBinding.tvReceiveAddress.setText("北京市 北京市");
        }
        // With a category entity in the bundle the screen lists that category; without one it runs
        // a keyword search if one was passed. The filter data requests run in both cases, but only
        // when extras exist.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mEngEntity = (IndexProjectEntity.EnginTypeList) bundle.getSerializable("index_product_detail");
            mProductEntity = (IndexProjectEntity) bundle.getSerializable("index_product_entity");
            mSearchContent = bundle.getString("search_product_content");//获取输入的关键字
            FROM_FLAG_CODE = bundle.getInt("from_flag_code");
            if (mEngEntity != null) {//一级商品列表,二级商品列表
                if (!TextUtils.isEmpty(mEngEntity.getCategoryName())) {
                    viewBinding.includeTitle.tvTitle.setText(mEngEntity.getCategoryName());//标题赋值
                    viewBinding.includeTitle.imgRightIcon.setImageDrawable(mContext.getDrawable(R.mipmap.img_show_grid));
                    viewBinding.includeTitle.imgRightIcon.setVisibility(View.VISIBLE);
                    requestProductList(-1, -1);//请求商品列表
                    showLoadingDialog();
                }
            } else {//全局搜索
                if (!TextUtils.isEmpty(mSearchContent)) {
                    showLoadingDialog();
                    mPresenter.searchProduct(mSearchContent);
                }
                viewBinding.includeTitle.tvTitle.setText("商品列表");
                viewBinding.includeTitle.imgRightIcon.setImageDrawable(mContext.getDrawable(R.mipmap.img_show_grid));
                viewBinding.includeTitle.imgRightIcon.setVisibility(View.VISIBLE);
            }
            // Model data is fetched only when the launcher passed no product entity;
            // getProductModelSuccess stores the result in mProductEntity.
            if (mProductEntity == null) { //商品三级分类筛选项目
                mPresenter.getProductModelDatas(mSearchName, mSearchLevel);
            }
            mPresenter.getProjectDatas(mSearchName, mSearchLevel);//获取三级分类项目筛选数据
        }

        //下拉刷新监听
        viewBinding.refresh.setOnRefreshListener(this::shuaxin);
        //scrollView监听加载更多
        viewBinding.scrollLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //判断手指是否向上滑动,判断scrollview是否滑动到底部
                if ((scrollY > oldScrollY) && (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    if (viewBinding.layLoading.getRoot().getVisibility() == View.VISIBLE) {
                        return;
                    }
                    if (mTotalCount == mDataList.size()) {//总条数=当前显示的数据条数
                        viewBinding.layLoading.getRoot().setVisibility(View.GONE);
                        return;
                    }
                    mCuttentPage++;
                    requestProductList(mSaleSort, mPriceSort);
                    viewBinding.layLoading.getRoot().setVisibility(View.VISIBLE);
                }
            }
        });
        // Copies each edit into mSearchContent. A tap on the search button then sends the current
        // text without reading the box again.
        viewBinding.includeSearch.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    mSearchContent = s.toString();//获取关键字
                }
            }
        });
        //获取品牌
        mPresenter.getBrandDictDatas(AppConfig.GOODS_BRAND);
        // The unit list is parsed only when the cached JSON is non-empty; otherwise the empty list
        // from the field stays.
        if (!TextUtils.isEmpty(AppConfig.PRODUCT_UNIT_JSON)) {
            Gson gson = new Gson();
            Type goodsType = new TypeToken<ArrayList<DictTypeEntity>>() {
            }.getType();
            mGoodsUnitList = gson.fromJson(AppConfig.PRODUCT_UNIT_JSON, goodsType);
        }
        if (AppConfig.USER_LOGIN) {
            mPresenter.getUserDiscount();//获取会员折扣
        }
        // Moves the cursor to the end of the text and shows the clear button only while the box
        // has text. INVISIBLE keeps the button's space in the layout.
        viewBinding.includeSearch.etSearch.addTextChangedListener(new TextWatcher() {//搜索框输入监听
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                viewBinding.includeSearch.etSearch.setSelection(s.length());//将光标移至文字末尾
                if (!TextUtils.isEmpty(s.toString())) {
                    viewBinding.includeSearch.imgClear.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.includeSearch.imgClear.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Setting empty text also fires both watchers, which clear mSearchContent and hide the
        // clear button.
        viewBinding.includeSearch.imgClear.setOnClickListener(new View.OnClickListener() {//清除搜索框输入内容
            @Override
            public void onClick(View v) {
                viewBinding.includeSearch.etSearch.setText("");
            }
        });
    }

    /**
     * 请求商品列表数据
     *
     * @param saleSort  销量排序,-1表示不按销量排序
     * @param priceSort 价格排序,-1表示不按价格排序
     */
    private void requestProductList(int saleSort, int priceSort) {
        mSaleSort = saleSort;
        mPriceSort = priceSort;
        JSONArray jsonArray = new JSONArray();
        if (!TextUtils.isEmpty(mSelectIds)) {
            String[] uiids = mSelectIds.split(",");
            for (String str : uiids) {
                jsonArray.put(str);
            }
        } else if (mEngEntity != null) {
            jsonArray.put(mEngEntity.getId());
        }
        mPresenter.getProductList(jsonArray, saleSort, priceSort, FROM_FLAG_CODE, mCuttentPage, mMinPrice, mMaxPrice, mSearchContent, false);
    }

    /**
     * Pull-to-refresh handler: reloads page 1 unsorted and resets both sort icons.
     * getProductListSuccess clears mDataList because the page is 1.
     */
    public void shuaxin() {
        mCuttentPage = 1;
        requestProductList(-1, -1);//请求商品数据
        viewBinding.imgSortPrice.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_sort_default));
        viewBinding.imgSortSale.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_sort_default));
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.setStatusBarMode(this, true, R.color.color_1a72ff);
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        viewBinding.rvProductList.setLayoutManager(manager);
    }

    /**
     * Click handler for the toolbar, filter, sort, search, display-toggle and address views.
     */
    @OnClick({R.id.img_filter, R.id.tv_search, R.id.linear_sales_count, R.id.img_back, R.id.tv_sort_defult,
            R.id.linear_price, R.id.img_right_icon, R.id.relative_change})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_filter:
                // The dialog gets the letter-grouped categories and the current price bounds. Its
                // result replaces all three filters and reloads from page 1 without sorting.
                ProductFilterDialog mProductFilterDialog = new ProductFilterDialog(mContext, R.layout.dialog_product_filter, mLetterProductList,
                        mMinPrice, mMaxPrice, mEngEntity != null ? mEngEntity.getCategoryName() : "");
                mProductFilterDialog.setCanceledOnTouchOutside(true);
                mProductFilterDialog.setOnDialogListener(new ProductFilterDialog.DialogListener() {
                    @Override
                    public void callBackDatas(String minPrice, String maxPrice, String selctIds) {
                        mMinPrice = minPrice;
                        mMaxPrice = maxPrice;
                        mSelectIds = selctIds;
                        mCuttentPage = 1;//重置当前页数
                        requestProductList(-1, -1);
                    }
                });
                mProductFilterDialog.show();
                break;
            case R.id.linear_sales_count://销量排序:
                // The page resets even when the tap returns early. The sort is ignored when the
                // list is empty or the screen is a keyword search with no category entity.
                mCuttentPage = 1;
                if ((mDataList == null) || (mDataList.size() == 0)) {
                    ToastUtil.showShort(mContext, "当前无数据");
                    return;
                }
                if (mEngEntity == null) {
                    return;
                }
                showLoadingDialog();
                // From the reset state 200 the first tap sends 0 with the up icon and stores 100;
                // the next tap sends 1 with the down icon and returns to 200. The price sort is
                // reset because only one key is sent at a time.
                if (mSortSaleCode == 100) {//销量排序,降序
                    mSortSaleCode = 200;
                    viewBinding.imgSortSale.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_sort_down));
                    requestProductList(1, -1);
                } else {//销量排序,升序
                    mSortSaleCode = 100;
                    viewBinding.imgSortSale.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_sort_up));
                    requestProductList(0, -1);
                }
                mSortPriceCode = 200;
                viewBinding.imgSortPrice.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_sort_default));
                break;
            case R.id.tv_search:
                // Runs the keyword now held in mSearchContent from page 1 without sorting.
                mCuttentPage = 1;
                requestProductList(-1, -1);
                break;
            case R.id.tv_sort_defult:
                mCuttentPage = 1;
                if (mEngEntity == null) {
                    return;
                }
                requestProductList(-1, -1);
                viewBinding.imgSortPrice.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_sort_default));
                viewBinding.imgSortSale.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_sort_default));
                mSortSaleCode = 200;
                mSortPriceCode = 200;
                showLoadingDialog();
                break;
            case R.id.linear_price://按价格排序
                mCuttentPage = 1;
                if ((mDataList == null) || (mDataList.size() == 0)) {
                    ToastUtil.showShort(mContext, "当前无数据");
                    return;
                }
                if (mEngEntity == null) {
                    return;
                }
                showLoadingDialog();
                // Same toggle as the sales sort: the first tap sends price 0 with the up icon, the
                // next sends 1 with the down icon. The sales sort state and icon are reset.
                if (mSortPriceCode == 100) {//价格降序
                    mSortPriceCode = 200;
                    viewBinding.imgSortPrice.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_sort_down));
                    requestProductList(-1, 1);
                } else {//价格升序
                    mSortPriceCode = 100;
                    viewBinding.imgSortPrice.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_sort_up));
                    requestProductList(-1, 0);
                }
                mSortSaleCode = 200;
                viewBinding.imgSortSale.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_sort_default));
                break;
            case R.id.img_right_icon://列表或者网格展示
                if ((mDataList == null) || (mDataList.size() == 0)) {
                    ToastUtil.showShort(mContext, "当前无数据");
                    return;
                }
                // Each switch builds a new adapter over the same mDataList. The switch is blocked
                // when mDataList is empty.
                if (mListShowType == 100) {//网格
                    mListShowType = 200;
                    LinearLayoutManager manager = new LinearLayoutManager(mContext);
                    viewBinding.rvProductList.setLayoutManager(manager);
                    viewBinding.rvProductList.removeItemDecoration(mGridItemDecoration);
                    mListShowAdapter = new ProductGridShowAdapter(mContext, R.layout.product_list_item_layout, mDataList, false);
                    viewBinding.rvProductList.setAdapter(mListShowAdapter);
                    viewBinding.includeTitle.imgRightIcon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_show_list));
                    viewBinding.relativeProductList.setBackground(mContext.getResources().getDrawable(R.drawable.dialog_round_gray_bg));
                } else {
                    mListShowType = 100;
                    GridLayoutManager manager = new GridLayoutManager(mContext, 2);
                    viewBinding.rvProductList.setLayoutManager(manager);
                    viewBinding.rvProductList.addItemDecoration(mGridItemDecoration);
                    mGridShowAdapter = new ProductListAdapter(mContext, R.layout.product_grid__item_layout, mDataList, false);
                    viewBinding.rvProductList.setAdapter(mGridShowAdapter);
                    viewBinding.includeTitle.imgRightIcon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_show_grid));
                    viewBinding.relativeProductList.setBackground(mContext.getResources().getDrawable(R.drawable.dialog_round_white_bg));
                }
                // Needed after every switch because the new adapter instance has no child-click
                // listener yet.
                setOnAdapterClick();
                if (!TextUtils.isEmpty(mSearchContent)) {
                    // Called without a null check because grid mode is the starting mode, so
                    // initData always creates mGridShowAdapter before this point.
                    mGridShowAdapter.setSearchFlag(true);
                    if (mListShowAdapter != null) {
                        mListShowAdapter.setSearchFlag(true);
                    }
                } else {
                    mGridShowAdapter.setSearchFlag(true);
                    if (mListShowAdapter != null) {
                        mListShowAdapter.setSearchFlag(true);
                    }
                }
                break;
            case R.id.relative_change:
                // Guests are sent to login instead of seeing the address dialog.
                if (!AppConfig.USER_LOGIN) {
                    goTo(mContext, LoginActivity.class, null);
                    return;
                }
                mAddressDialog = new AddressManageDialog(mContext, R.layout.address_manage_layout, mAddressList, mUserAddressEntity);
                mAddressDialog.setCanceledOnTouchOutside(true);
                mAddressDialog.show();
                // The listener is set after show(); each callback runs later on user action.
                // Select only changes the label and mUserAddressEntity here, while the last
                // callback sends a default-address change that userUpdaateDefaultAddress handles.
                mAddressDialog.setOnDialogListener(new AddressManageDialog.DialogListener() {
                    @Override
                    public void callbackSelect(UserAddressEntity userAddressEntity) {
                        if (userAddressEntity != null) {
                            mUserAddressEntity = userAddressEntity;
                            viewBinding.tvReceiveAddress.setText("配送至：" + userAddressEntity.getProvinceAreaName() + " " + userAddressEntity.getCityAreaName());//设置默认收货地址
                        }
                    }

                    @Override
                    public void callbackEdit(UserAddressEntity userAddressEntity) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("address_entity", userAddressEntity);
                        goTo(mContext, AddUserAddressActivity.class, bundle);
                    }

                    @Override
                    public void callbackDelete(UserAddressEntity userAddressEntity) {
                        showDeleteDialog(userAddressEntity);
                    }

                    @Override
                    public void callBackDatas(UserAddressEntity userAddressEntity) {
                        mPresenter.updateDetaultAddress(userAddressEntity);
                        showLoadingDialog();
                    }
                });
                break;
        }
    }

    /**
     * 设置点击监听
     */
    private void setOnAdapterClick() {
        //列表点击监听
        if (mListShowAdapter != null) {
            mListShowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.relative_product_info:
                        case R.id.img_product:
                            ProductListEntity.ProductDatas productDatas = mDataList.get(position);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("product_entity", productDatas);
                            goTo(mContext, ProductDetailActivity.class, bundle);
                            break;
                        case R.id.img_shopping_car://添加到购物车
                            showLoadingDialog();
                            // Sends the product id and its product SKU value; the loading dialog
                            // stays until getProductDetailSuccess or showError.
                            mPresenter.getProductDetail(mDataList.get(position).getId(), mDataList.get(position).getProductSku());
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
                        case R.id.relative_product_info:
                        case R.id.img_product:
                            ProductListEntity.ProductDatas productDatas = mDataList.get(position);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("product_entity", productDatas);
                            goTo(mContext, ProductDetailActivity.class, bundle);
                            break;
                        case R.id.img_shopping_car://添加到购物车
                            showLoadingDialog();
                            mPresenter.getProductDetail(mDataList.get(position).getId(), mDataList.get(position).getProductSku());
                            break;
                    }
                }
            });
        }
    }

    /**
     * 删除收货地址确认
     */
    private void showDeleteDialog(UserAddressEntity userAddressEntity) {
        new GlobalConfirmDialog(mContext, "提示", "确认删除该收货地址？", "取消", "确定", new GlobalConfirmDialog.DialogListener() {
            @Override
            public void confirmCallback() {
                mPresenter.deleteAddress(userAddressEntity.getId());
            }

            @Override
            public void cancelCallback() {

            }
        }).show();
    }


    /**
     * Hides the load-more footer, which also reopens the scroll listener's guard, and stops the
     * pull-to-refresh spinner if it is running.
     */
    @Override
    public void hideDialogLoading() {
        super.hideDialogLoading();
        viewBinding.layLoading.getRoot().setVisibility(View.GONE);
        if (viewBinding.refresh.isRefreshing()) {
            viewBinding.refresh.setRefreshing(false);
        }
    }

    /**
     * Replaces the list for page 1 and appends for later pages. A page shorter than 10 items sets
     * mTotalCount to the loaded size, which ends paging and shows the no-more footer; a full page
     * sets -1. For example, a first page of 10 gives -1 and a second of 3 gives 13. The empty view
     * shows when neither adapter has items.
     */
    @Override
    public void getProductListSuccess(ProductListEntity productListEntity) {
        hideDialogLoading();
        if (productListEntity != null) {
            if (mCuttentPage == 1) {//如果是加载更多,不清除之前的数据,如果下拉刷新,那就直接清除
                mDataList.clear();
            }
            if (productListEntity.getList().size() != 0) {
                mDataList.addAll(productListEntity.getList());
            }
            mTotalCount = productListEntity.getList().size() < 10 ? mDataList.size() : -1;
            if (!TextUtils.isEmpty(mSearchContent)) {
                mGridShowAdapter.setSearchFlag(true);
                if (mListShowAdapter != null) {
                    mListShowAdapter.setSearchFlag(true);
                }
            } else {
                mGridShowAdapter.setSearchFlag(true);
                if (mListShowAdapter != null) {
                    mListShowAdapter.setSearchFlag(true);
                }
            }
            // Only the adapter for the current mode is refreshed. The other is rebuilt over
            // mDataList when the mode is switched.
            if (mListShowType == 100) {
                mGridShowAdapter.setNewData(mDataList);
                viewBinding.reltiveNoresult.setVisibility(View.GONE);
            } else {
                mListShowAdapter.setNewData(mDataList);
                viewBinding.reltiveNoresult.setVisibility(View.GONE);
            }
            // Each SKU of every loaded product gets its buy count set to its minimum order
            // quantity and copies the product's unit and brand names. Items from earlier pages are
            // reset too.
            for (ProductListEntity.ProductDatas datas : mDataList) {
                for (ProductListEntity.ProductSkuVOList skuVOList : datas.getProductSkuVOList()) {
                    skuVOList.setBuyCount(skuVOList.getMinQuantity());//绑定最小起订量给购买数量
                    skuVOList.setUnitName(datas.getUnitName());//单位
                    skuVOList.setBrandName(datas.getBrandName());//品牌
                }
            }
            int mGridAdapterCount = 0, mListCount = 0;
            if (mGridShowAdapter != null) {
                mGridAdapterCount = mGridShowAdapter.getItemCount();//获取网格展示列表数据
            }
            if (mListShowAdapter != null) {
                mListCount = mListShowAdapter.getItemCount();//获取列表展示数据
            }
            if ((mGridAdapterCount <= 0) && (mListCount <= 0)) {
                viewBinding.layNoMore.getRoot().setVisibility(View.GONE);
                viewBinding.reltiveNoresult.setVisibility(View.VISIBLE);
            } else {
                viewBinding.rvProductList.setVisibility(View.VISIBLE);
                // Listeners are attached again after each load.
                setOnAdapterClick();
                if (productListEntity.getList().size() < 10) {
                    viewBinding.layNoMore.getRoot().setVisibility(View.VISIBLE);
                } else {
                    viewBinding.layNoMore.getRoot().setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Stores the list for the address dialog and picks the label. The loop does not stop, so the
     * last address with a default status wins; with none, the first address is used. An empty list
     * shows the add-address prompt. With isFromEventBus true, an existing dialog receives the new
     * list.
     */
    @Override
    public void getUserAddressDatas(List<UserAddressEntity> userAddressList, boolean isFromEventBus) {
        mAddressList = userAddressList;
        if ((userAddressList != null) && (userAddressList.size() != 0)) {
            boolean hasDefultAddress = false;
            for (int i = 0; i < userAddressList.size(); i++) {
                if (userAddressList.get(i).getDefaultStatus()) {
                    hasDefultAddress = true;
                    mUserAddressEntity = userAddressList.get(i);
                    viewBinding.tvReceiveAddress.setText("配送至：" + userAddressList.get(i).getProvinceAreaName() + " " + userAddressList.get(i).getCityAreaName());//设置默认收货地址
                }
            }
            if (!hasDefultAddress) {
                mUserAddressEntity = userAddressList.get(0);
                viewBinding.tvReceiveAddress.setText("配送至：" + userAddressList.get(0).getProvinceAreaName() + " " + userAddressList.get(0).getCityAreaName());//获取第一个地址
            }
        } else {
            viewBinding.tvReceiveAddress.setText("暂无收货地址，请添加");//没有地址，显示暂无收货地址，请添加
        }
        if (isFromEventBus) {
            if (mAddressDialog != null) {
                mAddressDialog.setNewDatas(mAddressList);
            }
        }
    }

    /**
     * Code 0 means success; the refetch passes true so an open address dialog shows the new
     * default.
     */
    @Override
    public void userUpdaateDefaultAddress(BaseBean baseBean) {
        hideDialogLoading();
        if (baseBean.getCode() == 0) {
            ToastUtil.showShort(mContext, "默认地址已更换");
            mPresenter.getUserAddressDatas(true);//重新获取地址列表
        }
    }

    @Override
    public void userDeleteAddress(BaseBean baseBean) {
        hideDialogLoading();
        if (baseBean.getCode() == 0) {
            ToastUtil.showShort(mContext, "地址删除成功");
            mPresenter.getUserAddressDatas(true);//重新获取地址列表
        }
    }

    @Override
    public void getDictDataByDictSuccess(List<DictTypeEntity> dictTypeEntityList) {

    }

    @Override
    public void oftenBuyProDelOrCollectSuccess(BaseBean baseBean, int oftentype, int operateType) {

    }

    @Override
    public void getOftenBuyDatasSuccess(OftenBuyProEntity oftenBuyProEntity, boolean isFromAddCar) {

    }

    /**
     * Keeps the previous entity when the response is null.
     */
    @Override
    public void getProductModelSuccess(IndexProjectEntity productEntity) {
        if (productEntity != null) {
            mProductEntity = productEntity;
        }
    }

    /**
     * Prepares the SKU dialog: each model value becomes an unchecked, not-added filter entry, each
     * SKU's buy count starts at its minimum quantity, and the first SKU is preselected. The
     * preselection reads index 0, so it needs at least one SKU. The dialog's result adds the
     * chosen SKU and count to the cart, or opens login for guests.
     */
    @Override
    public void getProductDetailSuccess(ProductDetailEntity productDetailEntity) {
        hideDialogLoading();
        //筛选商品类别属性
        for (ProductDetailEntity.ProductModels productModels : productDetailEntity.getProductModels()) {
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

        //赋初始购买数量为最小起订量
        for (ProductListEntity.ProductSkuVOList productSkuVOList : productDetailEntity.getSkus()) {
            productSkuVOList.setBuyCount(productSkuVOList.getMinQuantity());//绑定最小起卖量
        }

        mProDetailEntity = productDetailEntity;
        productDetailEntity.getSkus().get(0).setSelect(true);//默认选中第一个

        if (mProDetailEntity != null) {
            ProductTypeFilterDialog mProductTypeDialog = new ProductTypeFilterDialog(mContext, R.layout.product_type_filter_dialog, mProDetailEntity.getSkus(), mProDetailEntity.getProductModels());
            mProductTypeDialog.show();
            mProductTypeDialog.setOnDialogListener(new ProductTypeFilterDialog.DialogListener() {
                @Override
                public void callBackDatas(ProductListEntity.ProductSkuVOList productSkuVOList) {
                    if (AppConfig.USER_LOGIN) {
                        mPresenter.addToShopCar(productSkuVOList.getId(), productSkuVOList.getBuyCount(), false);
                    } else {
                        goTo(mContext, LoginActivity.class, null);
                    }
                }
            });

        }
    }

    /**
     * Only code 0 shows the success toast; other codes show nothing.
     */
    @Override
    public void addToShopCarSuccess(BaseBean baseBean) {
        if (baseBean.getCode() == 0) {
            ToastUtil.showShort(mContext, "添加购物车成功");
        }
    }

    /**
     * Stores the project data, then builds the letter-grouped category list.
     */
    @Override
    public void getProjectListSuccess(IndexProjectEntity indexProjectEntity) {
        mProjectEntity = indexProjectEntity;
        initProductDatas();//处理商品三级分类列表
    }

    /**
     * Writes the member discount to a global AppConfig field so other screens can read it.
     */
    @Override
    public void getUserDiscount(MemberVipLevelEntity memberVipLevelEntity) {
        AppConfig.USER_DISCOUNT = memberVipLevelEntity.getProductDiscount();//商品折扣
    }

    //监听地址收货列表
    @Override
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGetMessage(EventMessage eventMessage) {
        switch (eventMessage.msg) {
            case "data_add_success":
                mPresenter.getUserAddressDatas(true);//获取用户收货地址
                break;
            default:
                break;
        }
    }


    /**
     * Walks two levels below mEngEntity: each grandchild category becomes a copy carrying its
     * pinyin and the uppercase first letter, with "#" for any first character outside A-Z, such as
     * a pinyin starting with a digit. mProductList is sorted with PinyinComparator, then split
     * into one group per distinct letter in sorted order and appended to mLetterProductList.
     * Nothing is added when mEngEntity is null or has no children.
     */
    private void initProductDatas() {
        IndexProjectEntity.EnginTypeList letterEntity;
        List<IndexProjectEntity.EnginTypeList> enginTypeLists = new ArrayList<>();
        List<IndexProjectEntity.EnginTypeList> productlist = mEngEntity != null ? mEngEntity.getChildren() : null;
        if ((productlist != null) && (productlist.size() != 0)) {
            for (IndexProjectEntity.EnginTypeList entity : productlist) {
                List<IndexProjectEntity.EnginTypeList> twoProjectList = entity.getChildren();
                if ((twoProjectList != null) && (twoProjectList.size() != 0)) {
                    for (IndexProjectEntity.EnginTypeList item : twoProjectList) {
                        String pingyin = Cn2Spell.getPinYin(item.getCategoryName()); // 根据类别名字获取拼音
                        if (!TextUtils.isEmpty(pingyin)) {
                            letterEntity = new IndexProjectEntity.EnginTypeList();
                            String firstLetter = pingyin.substring(0, 1).toUpperCase(); //拼音首字母转化成大写
                            if (!firstLetter.matches("[A-Z]")) {//如果不在A-Z中则默认为“#”
                                firstLetter = "#";
                            }
                            letterEntity.setFirstLetter(firstLetter);
                            letterEntity.setId(item.getId());
                            letterEntity.setCategoryName(item.getCategoryName());
                            letterEntity.setCategoryLevel(item.getCategoryLevel());
                            letterEntity.setSuperCategory(item.getSuperCategory());
                            letterEntity.setSortBy(item.getSortBy());
                            letterEntity.setIsEnable(item.getIsEnable());
                            letterEntity.setPinyin(pingyin);
                            mProductList.add(letterEntity);
                            Collections.sort(mProductList, new PinyinComparator());
                        }
                    }
                }
            }
        }
        // Collects each distinct letter once, keeping the sorted order of its first appearance.
        List<String> letters = new ArrayList<>();
        for (IndexProjectEntity.EnginTypeList entity : mProductList) {
            String letterStr = entity.getFirstLetter();
            if (!letters.contains(letterStr)) {//判断集合（字母索引）是否包含字符串
                letters.add(letterStr);//不包含则往集合里面添加字母
            }
        }
        if (letters.size() != 0) {
            for (String string : letters) {//按首字母分组
                IndexProjectEntity.EnginTypeList sortModel = new IndexProjectEntity.EnginTypeList();
                List<IndexProjectEntity.EnginTypeList> listBeans = new ArrayList<>();
                sortModel.setFirstLetter(string);
                for (IndexProjectEntity.EnginTypeList entity : mProductList) {
                    if (string.equals(entity.getFirstLetter())) {
                        listBeans.add(entity);
                    }
                }
                sortModel.setChildren(listBeans);
                mLetterProductList.add(sortModel);
            }
        }
    }


    /**
     * Also ends the loading, footer and refresh indicators, so a failed page does not block
     * load-more.
     */
    @Override
    public void showError(String errorMsg) {
        hideDialogLoading();
        ToastUtil.showShort(mContext, errorMsg);
    }

    /**
     * Code 401 marks the user as logged out, so later resumes skip the address request.
     */
    @Override
    public void logOut(BaseBean baseBean) {
        if (baseBean.getCode() == 401) {
            AppConfig.USER_LOGIN = false;
        }
    }

    /**
     * Unregisters the activity context from the EventBus that delivers onGetMessage.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mContext);
    }
}
