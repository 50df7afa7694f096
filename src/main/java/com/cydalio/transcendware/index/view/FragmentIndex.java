/*
 * Drives the home screen. On start it asks the presenter for banners, project categories,
 * recommended products, provinces and two dictionaries, and each IndexContract success callback
 * fills one part of the layout. Project categories are cut into pages of six inside a ViewPager
 * with a row of dots. Each eligible second-level category triggers one product-tab request, and
 * the replies are merged only once the reply count reaches the request count. Location runs
 * through EasyPermissions and a single-shot AMap client, and the located or hand-picked province
 * and city codes and names are kept in the "cydalio_pre" preferences so later resumes and the city
 * picker can read them.
 */
package com.cydalio.transcendware.index.view;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.base.BaseFragment;
import com.cydalio.transcendware.custom.GridSpacingItemDecoration;
import com.cydalio.transcendware.custom.view.CustomNoTouchRecyclerView;
import com.cydalio.transcendware.databinding.FragmentIndexLayoutBinding;
import com.cydalio.transcendware.dialog.IndexAreaChooseDialog;
import com.cydalio.transcendware.entity.GlobalAreaEntity;
import com.cydalio.transcendware.index.IndexContract;
import com.cydalio.transcendware.index.IndexImpl;
import com.cydalio.transcendware.index.IndexPresenter;
import com.cydalio.transcendware.index.adapter.ImageAdapter;
import com.cydalio.transcendware.index.adapter.IndexProductAdapter;
import com.cydalio.transcendware.index.adapter.IndexProjectViewpageAdapter;
import com.cydalio.transcendware.index.adapter.ProductShowDetailAdapter;
import com.cydalio.transcendware.index.adapter.ProjectAdapter;
import com.cydalio.transcendware.index.entity.IndexBannerEntity;
import com.cydalio.transcendware.index.entity.IndexProductEntity;
import com.cydalio.transcendware.index.entity.IndexProjectEntity;
import com.cydalio.transcendware.index.entity.ProductListEntity;
import com.cydalio.transcendware.login.LoginActivity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.product.activity.ProductDetailActivity;
import com.cydalio.transcendware.product.activity.ProductListActivity;
import com.cydalio.transcendware.product.entity.DictTypeEntity;
import com.cydalio.transcendware.search.SearchActivity;
import com.cydalio.transcendware.supplier.view.SupplierAddActivity;
import com.cydalio.transcendware.utils.ClickUtils;
import com.cydalio.transcendware.utils.datautil.SharePreUtil;
import com.cydalio.transcendware.utils.show.ToastUtil;
import com.cydalio.transcendware.webview.ContractWebActivity;
import com.cydalio.transcendware.webview.ServiceWebActivity;
import com.umeng.socialize.utils.ContextUtil;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * (首页)
 */
public class FragmentIndex extends BaseFragment<FragmentIndexLayoutBinding, IndexPresenter> implements IndexContract.IndexFragmentView, EasyPermissions.PermissionCallbacks {
    /**
     * Unit dictionary from the last non-empty getDictDataByDictSuccess reply. It stays null until
     * that reply arrives, and it is passed as is to ProductListActivity.
     */
    private List<DictTypeEntity> mDictList;
    /**
     * Project reply stored by getProjectListSuccess. Its enginTypeList feeds setProductDetailDatas
     * and the full tab merge, and it is sent along by the "more" button.
     */
    private IndexProjectEntity mProEntity;
    /**
     * Created by the first tab merge that completes; later merges only notify one row. shuaxin
     * sets it to null so the next merge builds and attaches a new adapter.
     */
    private ProductShowDetailAdapter mProductShowDetailAdapter;
    /**
     * Product-list reply stored by getProductListSuccess. Taps in both the product grid and the
     * project grid pass this entity as index_product_entity.
     */
    private IndexProjectEntity mProjectEntity;
    private String mSearchName = "";
    /**
     * Passed with mSearchName to getProjectDatas and getProductList; shuaxin puts it back to 0.
     */
    private int mSearchLevel = 0;
    /**
     * Number of six-item pages in the project ViewPager, ceil(count / 6), so 13 categories give 3.
     * It keeps its old value when a reply has no categories.
     */
    private int mProPageCount = 0;
    /**
     * One RecyclerView per project page, rebuilt on every project reply and handed to the
     * ViewPager adapter.
     */
    private List<RecyclerView> mRvList = new ArrayList<>();
    /**
     * Dot views in page order, so index i marks page i; setPointSelect walks this list.
     */
    private List<ImageView> mPointList = new ArrayList<>();
    private List<IndexProductEntity> mProductList = new ArrayList<>();
    private String TAG = "FragmentIndex";
    /**
     * Province tree for IndexAreaChooseDialog. The city tap opens the picker only when this is
     * non-null and non-empty.
     */
    private List<GlobalAreaEntity> mAreaList = new ArrayList<>();
    /**
     * Current province code, set from the location adcode, from saved preferences, or from the
     * picker's node parent id.
     */
    private String mProviceCode = "";
    private String mCityCode = "";
    /**
     * setProductDetailDatas appends to it the first-level parent of each second-level item it
     * collects, in step with that method's local list.
     */
    private List<IndexProjectEntity.EnginTypeList> parentList = new ArrayList<>();
    //请求次数
    private int mRequestCount = 0;
    /**
     * False for the batch requests sent while a project reply is handled, true for a request sent
     * by tapping a tab. The presenter hands it back as requestSingl, which picks either the full
     * merge or the single-row update.
     */
    private boolean mRequestSingl = false;
    float xPos = 0;
    /**
     * Gathers every non-null tab reply, tagged with its parentID, so that the full merge can match
     * replies to groups.
     */
    private List<ProductListEntity> mTabSelectProList = new ArrayList<>();
    /**
     * Counts tab replies, rising only while it is below mRequestCount; once equal, later
     * single-tab replies pass straight to the merge.
     */
    private int mReceiverCount = 0;
    /**
     * Second-level groups shown in rvProductItemlist. Its indices equal the adapter positions that
     * the click handlers use, and the adapter holds this same list object.
     */
    private List<IndexProjectEntity.EnginTypeList> mEngList = new ArrayList<>();

    /**
     * Sends the initial presenter requests only when a presenter exists, then sets up the
     * recommended-product grid and switches pull-to-refresh off.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        if (mPresenter != null) {
            //请求数据
            mPresenter.getIndexBannerList();
            mPresenter.getProjectDatas(mSearchName, mSearchLevel);
            mPresenter.getProductList(mSearchName, mSearchLevel);
            mPresenter.getProvinceDatas();
            mPresenter.getDictType(AppConfig.GOODS_UNIT);
            mPresenter.getDictType(AppConfig.GOODS_BRAND);
        }
        //产品推荐
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 5);
        viewBinding.rvProduct.setLayoutManager(gridLayoutManager);
        viewBinding.refresh.setRefreshing(false);
        // Refresh is disabled here, and hideDialogLoading still clears any spinner that is left
        // showing.
        viewBinding.refresh.setEnabled(false);
    }


    //判断用户是否拥有定位权限
    private void initLocationPermission() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
        if (!EasyPermissions.hasPermissions(mContext, perms)) {
            //用户是否同意定位权限
            if (SharePreUtil.getBooleanDefTrue("cydalio_pre", mContext, "user_auth_location")) {
                // The prompt needs an attached activity, so it is skipped while the fragment is
                // detached.
                if (isAdded() && getActivity() != null) {
                    showLocationPermisson();
                }
            }
            String mUserSelectCity = SharePreUtil.getString("cydalio_pre", mContext, "user_select_provice_name");
            // Only the picked city name is displayed in this branch; names from an earlier fix are
            // not used without the permission.
            String mUserLocationCity = SharePreUtil.getString("cydalio_pre", mContext, "user_select_city_name");
            if (TextUtils.isEmpty(mUserLocationCity)) {
                viewBinding.tvLocationCity.setText("北京市");
            } else {
                viewBinding.tvLocationCity.setText(mUserLocationCity);
            }
        } else {
            // Consent is recorded before initLocationInfo builds the client, because the AMap
            // client needs privacy consent before a client is created.
            AMapLocationClient.updatePrivacyAgree(mContext, true);
            initLocationInfo();
            //定位城市
            String mUserLocationCity = SharePreUtil.getString("cydalio_pre", mContext, "user_location_city_name");
            if (TextUtils.isEmpty(mUserLocationCity)) {
                //如果定位城市为空，手动选择的
                mUserLocationCity = SharePreUtil.getString("cydalio_pre", mContext, "user_select_city_name");
            }
            if (!TextUtils.isEmpty(mUserLocationCity)) {
                viewBinding.tvLocationCity.setText(mUserLocationCity);
            } else {
                viewBinding.tvLocationCity.setText("北京市");
            }
        }

    }

    /**
     * The login tip is re-evaluated on every resume, so it hides after returning from
     * LoginActivity logged in.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AppConfig.USER_LOGIN) {
            viewBinding.rlLoginTips.setVisibility(View.GONE);
        } else {
            viewBinding.rlLoginTips.setVisibility(View.VISIBLE);
        }
        initLocationPermission();
        setStatusBarColor();
    }


    /**
     * Sets the activity window's status bar colour to 0, which is fully transparent, and paints
     * the whole window background with a left-to-right three-colour gradient that shows through
     * behind it. Because the change is made on the activity window, it stays in effect for
     * anything else in that activity until it is changed again.
     */
    private void setStatusBarColor() {
        if (getActivity() != null) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0);
            GradientDrawable gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[]{
                            Color.parseColor("#1A72FF"),
                            Color.parseColor("#39A2F0"),
                            Color.parseColor("#69ECD9"),
                    }
            );
            window.setBackgroundDrawable(gradientDrawable);
        }
    }


    /**
     * Stores the flag in the arguments under "location_permisson", the key onCreate reads back.
     */
    public static FragmentIndex newInstance(boolean locationPermisson) {
        FragmentIndex fragment = new FragmentIndex();
        Bundle bundle = new Bundle();
        bundle.putBoolean("location_permisson", locationPermisson);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            boolean locationPermisson = getArguments().getBoolean("location_permisson");
        }
    }


    /**
     * Re-sends the banner, project, product, province and unit-dictionary requests (not brand),
     * then resets paging, cached entities, tab counters, lists and the detail adapter. It
     * dereferences mPresenter without the null check initData makes. Because the resets run after
     * the calls, only replies that arrive after this method returns start from the cleared state.
     */
    public void shuaxin() {
        mPresenter.getIndexBannerList();
        mPresenter.getProjectDatas(mSearchName, mSearchLevel);
        mPresenter.getProductList(mSearchName, mSearchLevel);
        mPresenter.getProvinceDatas();
        mProPageCount = 0;
        mSearchLevel = 0;
        mProEntity = new IndexProjectEntity();
        mProjectEntity = new IndexProjectEntity();
        mPointList.clear();
        mAreaList.clear();
        if (mDictList != null) {
            mDictList.clear();
        }
        mPresenter.getDictType(AppConfig.GOODS_UNIT);
        mRequestCount = 0;
        mRequestSingl = false;
        mTabSelectProList = new ArrayList<>();
        mReceiverCount = 0;
        // With the adapter null, the next completed merge creates a new adapter over mEngList
        // instead of notifying the old one.
        mProductShowDetailAdapter = null;

    }

    @Override
    protected void initView() {
        super.initView();
    }


    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
    }

    @Override
    public IndexPresenter createPresenter() {
        return new IndexPresenter(new IndexImpl());
    }

    /**
     * 广告轮播图
     * 设置首页广告
     */
    @Override
    public void getBannerListSuccess(List<IndexBannerEntity> list) {
        List<IndexBannerEntity> list1 = new ArrayList<>();
        for (IndexBannerEntity data : list) {
            if (!TextUtils.isEmpty(data.getApplyPlace())) {
                if (data.getApplyPlace().equals("0")) {
                    list1.add(data);
                }
            }
        }
        // addBannerLifecycleObserver ties the banner's playback to this fragment's lifecycle.
        viewBinding.banner.addBannerLifecycleObserver(this).setAdapter(new ImageAdapter(list1)).setIndicator(new CircleIndicator(mContext));
        viewBinding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                String jumpApplyUrl = list1.get(position).getJumpApplyUrl();
                // An entry with an empty jump URL is shown but does nothing on click.
                if (!TextUtils.isEmpty(jumpApplyUrl)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("file_url", jumpApplyUrl);
                    goToWihoutNoPresent(mContext, ContractWebActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void getDataFail(String msg) {
        ToastUtil.showShort(mContext, msg);
    }


    /**
     * 获取项目
     *
     * @param entity
     */
    @Override
    public void getProjectListSuccess(IndexProjectEntity entity) {
        hideDialogLoading();
        if (entity == null) {
            return;
        }
        mProEntity = entity;
        /*
          取出所有的孩子手动设置第一个选中
         */
        setProductDetailDatas();
        //项目
        if (entity.getDetail() != null) {
            viewBinding.tvProTitle.setText(entity.getDetail().getCategoryName());
        }

        //每页6条，计算页数
        if (entity.getEnginTypeList() != null && entity.getEnginTypeList().size() > 0) {
            // The loop counts the list, so count equals its size. Example: 13 gives 13 / 6 = 2.17,
            // and ceil makes 3 pages.
            int count = 0;
            for (IndexProjectEntity.EnginTypeList bean : entity.getEnginTypeList()) {
                count++;
            }
            float ss = (float) count / 6;
            mProPageCount = (int) Math.ceil(ss);
        }
        // Pages, dots and the dot container are all cleared before initDoc adds new dots, so the
        // dot count equals mProPageCount.
        mRvList = new ArrayList<>();
        mPointList.clear();
        viewBinding.linearPoint.removeAllViews();
        initDoc();
        for (int page = 0; page < mProPageCount; page++) {
            CustomNoTouchRecyclerView rv = new CustomNoTouchRecyclerView(mContext);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.MATCH_PARENT);
            rv.setLayoutParams(params);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
            rv.setLayoutManager(gridLayoutManager);
            // Each page copies the full category list, and its subList slice is a view over that
            // per-page copy.
            List<IndexProjectEntity.EnginTypeList> mFinalArrayList = new ArrayList<>();
            List<IndexProjectEntity.EnginTypeList> mFinalphylum = new ArrayList<>();
            for (IndexProjectEntity.EnginTypeList group : entity.getEnginTypeList()) {
                mFinalArrayList.add(group);
            }
            // Both branches take the same slices. Every page except the last takes [page*6,
            // page*6+6), and the last takes page*6 to the end. With 13 items the pages are [0,6),
            // [6,12) and [12,13); with 12 items, [0,6) and [6,12).
            if (mFinalArrayList.size() % mProPageCount == 0) {
                //整页的情况
                if (page == mProPageCount - 1) {
                    mFinalphylum = mFinalArrayList.subList(page * 6, mFinalArrayList.size());
                } else {
                    mFinalphylum = mFinalArrayList.subList(page * 6, page * 6 + 6);
                }
            } else {
                //不整页的情况
                if (page == mProPageCount - 1) {
                    int mAddCount = mFinalArrayList.size() % mProPageCount;
                    mFinalphylum = mFinalArrayList.subList(page * 6, mFinalArrayList.size());
                } else {
                    mFinalphylum = mFinalArrayList.subList(page * 6, page * 6 + 6);
                }
            }
            // Three-column spacing decoration with a spacing value of 16.
            rv.addItemDecoration(new GridSpacingItemDecoration(3, 16, false));
            ProjectAdapter projectAdapter = new ProjectAdapter(mContext, R.layout.idnex_project_item_layout, mFinalphylum, page);
            rv.setAdapter(projectAdapter);
            // The listener receives this page's slice, so a click position indexes within the page
            // rather than the whole list.
            setProjectAdapterListener(projectAdapter, mFinalphylum);
            mRvList.add(rv);
        }
        IndexProjectViewpageAdapter adapter = new IndexProjectViewpageAdapter(mContext, mRvList);
        viewBinding.viewpagePro.setAdapter(adapter);
        // onPageScrolled reports the leftmost visible page, so the highlighted dot changes once
        // the next page becomes the leftmost one shown.
        viewBinding.viewpagePro.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                setPointSelect(position);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * 重新组装数据
     *
     */
    private void setProductDetailDatas() {
        List<IndexProjectEntity.EnginTypeList> mLists = new ArrayList<>();
        //（二级数据,二级数据对应 三级数据,判断如果有三级数据才上传这个二级数据数据）
        if (mProEntity.getEnginTypeList() != null && mProEntity.getEnginTypeList().size() != 0) {
            for (IndexProjectEntity.EnginTypeList list : mProEntity.getEnginTypeList()) {
                if (list.getChildren() != null) {
                    if (list.getChildren().size() != 0) {
                        for (IndexProjectEntity.EnginTypeList item : list.getChildren()) {
                            if (item.getChildren() != null) {
                                if (item.getChildren().size() != 0) {
                                    //赋值0级父级ID
                                    item.setLevel0_ID(item.getId());
                                    mLists.add(item);
                                    parentList.add(list);
                                }
                            }
                        }
                    }
                }
            }
        }

        for (int i = 0; i < mLists.size(); i++) {
            // Selecting the first child gives every group a selected tab, which the "more" button
            // relies on to find which child to open.
            mLists.get(i).getChildren().get(0).setSelect(true);
            mRequestSingl = false;
            //如果不是付费状态才请求接口
            if (mLists.get(i).getIndexIsEnable() == 0) {
                mRequestCount++;
                // Only the second-level enable flag is checked here. The full merge also requires
                // the first-level flag to be 0, so some replies may match no group.
                mPresenter.getProductTabDatas(mLists.get(i).getChildren().get(0).getId(), mLists.get(i).getLevel0_ID(), mRequestSingl, -1);
            }
        }
    }

    /**
     * 商品列表接口
     *
     * @param entity
     */
    @Override
    public void getProductListSuccess(IndexProjectEntity entity) {
        mProjectEntity = entity;
        if (entity.getDetail() != null) {
            viewBinding.tvProductTitle.setText(entity.getDetail().getCategoryName());
        }
        IndexProductAdapter adapter = new IndexProductAdapter(mContext, R.layout.index_product_item_layout, entity.getProductTypeList());
        viewBinding.rvProduct.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("from_flag_code", 200);
                bundle.putSerializable("index_product_detail", (Serializable) entity.getProductTypeList().get(position));
                bundle.putSerializable("index_product_entity", mProjectEntity);
                bundle.putSerializable("index_dict_list", (Serializable) mDictList);
                goTo(mContext, ProductListActivity.class, bundle);
            }
        });
    }

    @Override
    public void getProductTabSelectListSuccess(ProductListEntity entity, int parentID, boolean requestSingl, int position) {
        if (mReceiverCount != mRequestCount) {
            mReceiverCount++;
        }

        if (entity != null) {
            entity.setParentID(parentID);
            mTabSelectProList.add(entity);
        }
        //必须等到所有请求都请求完成了，再进行赋值
        if (mReceiverCount != mRequestCount) {
            return;
        }
        // Full merge: mEngList is rebuilt from mProEntity, keeping second-level items whose own
        // flag and whose parent's flag are both 0 and which have children. Each group then takes
        // the list of every reply whose parentID equals its level0 id, so the last matching reply
        // wins.
        if (!requestSingl) {
            mEngList.clear();
            // mEngList  没有权限的，没有三级标签数据的、进行过滤掉
            for (IndexProjectEntity.EnginTypeList list : mProEntity.getEnginTypeList()) {
                //如果是免费的
                if (list.getIndexIsEnable() == 0) {
                    if (list.getChildren() != null && list.getChildren().size() != 0) {
                        for (IndexProjectEntity.EnginTypeList item : list.getChildren()) {
                            if (item.getIndexIsEnable() == 0) {
                                if (item.getChildren() != null && item.getChildren().size() != 0) {
                                    List<IndexProjectEntity.EnginTypeList> mFree = new ArrayList<>();
                                    for (IndexProjectEntity.EnginTypeList its : item.getChildren()) {
                                        mFree.add(its);
                                    }
                                    mEngList.add(item);
                                }
                            }
                        }
                    }
                }
            }
            //遍历所有请求回来的请求数据
            for (IndexProjectEntity.EnginTypeList group : mEngList) {
                for (ProductListEntity top : mTabSelectProList) {
                    if (group.getLevel0_ID() == top.getParentID()) {
                        group.setList(top.getList());
                    }
                }
            }
        } else {
            //遍历获取所有的 二级 数据，根据parentID进行赋值
            for (IndexProjectEntity.EnginTypeList group : mEngList) {
                if (group.getLevel0_ID() == parentID) {
                    group.setList(entity.getList());
                }
            }
        }
        // An existing adapter is told that only the tapped row changed. Otherwise the adapter is
        // created over mEngList itself, so later merges that change mEngList are seen through
        // notifications.
        if (mProductShowDetailAdapter != null) {
            mProductShowDetailAdapter.notifyItemChanged(position);
        } else {
            mProductShowDetailAdapter = new ProductShowDetailAdapter(mContext, R.layout.index_product_list_item, mEngList);
            viewBinding.rvProductItemlist.setAdapter(mProductShowDetailAdapter);
        }

        // The tab and product handlers are set on the adapter only when a row is tapped, and they
        // capture that row's index as fpos.
        viewBinding.rvProductItemlist.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int fpos) {
                mProductShowDetailAdapter.setOnClickListener(new ProductShowDetailAdapter.OnclickListener() {
                    @Override
                    public void itemClick(int position) {
                        mProductShowDetailAdapter.setTabSelectPosition(position);
                        mRequestSingl = true;
                        // Re-requests the tapped tab in single mode with fpos, so the reply takes
                        // the single-update path and refreshes that one row.
                        mPresenter.getProductTabDatas(mEngList.get(fpos).getChildren().get(position).getId(), mEngList.get(fpos).getLevel0_ID(), mRequestSingl, fpos);
                        // Marks only the tapped child as selected, which keeps one selected tab
                        // per row for the "more" button.
                        for (int index = 0; index < mEngList.get(fpos).getChildren().size(); index++) {
                            if (index == position) {
                                mEngList.get(fpos).getChildren().get(index).setSelect(true);
                            } else {
                                mEngList.get(fpos).getChildren().get(index).setSelect(false);
                            }
                        }
                    }

                    @Override
                    public void productItemClick(int pos) {
                        // Reads the product from the list that the merge assigned to this row; the
                        // row must already have a list.
                        ProductListEntity.ProductDatas datas = mEngList.get(fpos).getList().get(pos);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("product_entity", datas);
                        goTo(mContext, ProductDetailActivity.class, bundle);
                    }
                });
            }

        });

        //点击更多进入商品列表
        mProductShowDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.relative_loadmore) {
                    for (int index = 0; index < mEngList.get(position).getChildren().size(); index++) {
                        if (mEngList.get(position).getChildren().get(index).isSelect()) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("from_flag_code", 100);
                            bundle.putSerializable("index_product_detail", (Serializable) mEngList.get(position).getChildren().get(index));
                            bundle.putSerializable("index_product_entity", mProEntity);
                            goTo(mContext, ProductListActivity.class, bundle);
                        }
                    }
                }
            }
        });
    }


    @Override
    public void getProvinceDatasSuccess(List<GlobalAreaEntity> list) {
        mAreaList = list;
    }

    @Override
    public void getDictDataByDictSuccess(List<DictTypeEntity> list) {
        if (list != null && list.size() != 0) {
            mDictList = list;
            Gson gson = new Gson();
            SharePreUtil.putString("cydalio_pre", mContext, "goods_unit_json", gson.toJson(list));
            AppConfig.PRODUCT_UNIT_JSON = gson.toJson(list);
            Type listType = new TypeToken<ArrayList<DictTypeEntity>>() {
            }.getType();
            AppConfig.unitDictList = gson.fromJson(AppConfig.PRODUCT_UNIT_JSON, listType);
        }
    }

    @Override
    public void getBrandDictSuccess(List<DictTypeEntity> list) {
        if (list != null && list.size() != 0) {
            Gson gson = new Gson();
            SharePreUtil.putString("cydalio_pre", mContext, "goods_brand_json", gson.toJson(list));
            AppConfig.PRODUCT_BRAND_JSON = gson.toJson(list);
            Type listType = new TypeToken<ArrayList<DictTypeEntity>>() {
            }.getType();
            AppConfig.brandDictList = gson.fromJson(AppConfig.PRODUCT_BRAND_JSON, listType);
        }
    }


    /**
     * Only taps on relative_item react. The position indexes the page slice passed in, and the
     * bundle carries that category with mProjectEntity.
     */
    private void setProjectAdapterListener(ProjectAdapter adapter, List<IndexProjectEntity.EnginTypeList> list) {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.relative_item) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("from_flag_code", 100);
                    bundle.putSerializable("index_product_detail", (Serializable) list.get(position));
                    bundle.putSerializable("index_product_entity", mProjectEntity);
                    goTo(mContext, ProductListActivity.class, bundle);
                }
            }
        });
    }


    /**
     * Offers the app's system settings page, opened with request code 1 so that onActivityResult
     * re-checks the permission on return.
     */
    private void showPermissionDeniedDialog() {
        new AlertDialog.Builder(mContext)
                .setTitle("权限申请说明")
                .setMessage("当前您已经拒绝了超越仓的位置访问权限，请在设置中手动开启。")
                .setPositiveButton("去设置", (it, i) -> {
                    Intent intent = null;
                    try {
                        hidePermissionDialog();
                        intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // Builds a package: URI from the app's package name so that the settings
                        // screen opens for this app.
                        intent.setData(Uri.fromParts("package", ContextUtil.getPackageName(), null));
                        startActivityForResult(intent, 1);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        hidePermissionDialog();
                    }
                })
                .show();
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.tv_search_hint, R.id.img_serveice, R.id.img_add_supplier,
            R.id.rl_login, R.id.tv_location_city})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_login:
                if (!AppConfig.USER_LOGIN) {
                    goTo(mContext, LoginActivity.class, null);
                }
                break;
            case R.id.img_add_supplier:
                // The supplier screen opens only when ClickUtils.onclickTimes() returns true.
                if (ClickUtils.onclickTimes()) {
                    goTo(mContext, SupplierAddActivity.class, null);
                }
                break;
            case R.id.img_serveice:
                goToWihoutNoPresent(mContext, ServiceWebActivity.class, null);
                break;
            case R.id.tv_search_hint://搜索
                goTo(mContext, SearchActivity.class, null);
                break;
            //选择城市(定位或者手动选择)
            case R.id.tv_location_city:
                //如果没有定位权限
                if (!SharePreUtil.getBooleanDefTrue("cydalio_pre", mContext, "user_auth_location")) {
                    showLocationPermisson();
                } else {
                    // Located codes win over hand-picked ones and become the picker's initial
                    // selection.
                    mProviceCode = SharePreUtil.getString("cydalio_pre", mContext, "index_location_province_code");
                    if (TextUtils.isEmpty(mProviceCode)) {
                        mProviceCode = SharePreUtil.getString("cydalio_pre", mContext, "index_select_province_code");
                    }
                    mCityCode = SharePreUtil.getString("cydalio_pre", mContext, "index_location_city_code");
                    if (TextUtils.isEmpty(mCityCode)) {
                        mCityCode = SharePreUtil.getString("cydalio_pre", mContext, "index_select_city_code");
                    }
                    if (mAreaList != null) {
                        if (mAreaList.size() != 0) {
                            IndexAreaChooseDialog dialog = new IndexAreaChooseDialog(mContext, R.layout.dialog_select_area, mAreaList, mProviceCode, mCityCode);
                            dialog.show();
                            dialog.setOnDialogListener(new IndexAreaChooseDialog.DialogListener() {
                                @Override
                                public void callBackDatas(GlobalAreaEntity.Nodes nodes, String mProviceText) {
                                    // Clearing the located keys makes the picked values take
                                    // effect for the picker and for the resume text, until the
                                    // next successful fix writes them again.
                                    SharePreUtil.putString("cydalio_pre", mContext, "index_location_province_code", "");
                                    SharePreUtil.putString("cydalio_pre", mContext, "user_location_provice_name", "");
                                    SharePreUtil.putString("cydalio_pre", mContext, "index_location_city_code", "");
                                    SharePreUtil.putString("cydalio_pre", mContext, "user_location_city_name", "");
                                    viewBinding.tvLocationCity.setText(nodes.getAreaName());
                                    // The picked node's parent id is saved as the province code,
                                    // and its own id as the city code.
                                    mProviceCode = String.valueOf(nodes.getParentId());
                                    mCityCode = String.valueOf(nodes.getId());
                                    SharePreUtil.putString("cydalio_pre", mContext, "index_select_province_code", mProviceCode);
                                    SharePreUtil.putString("cydalio_pre", mContext, "index_select_city_code", mCityCode);
                                    SharePreUtil.putString("cydalio_pre", mContext, "user_select_provice_name", mProviceText);
                                    SharePreUtil.putString("cydalio_pre", mContext, "user_select_city_name", nodes.getAreaName());
                                }
                            });
                        }
                    }
                }
                break;
        }
    }

    /**
     * 定位授权
     */
    private void showLocationPermisson() {
        showDialogtext(mContext.getResources().getDrawable(R.mipmap.img_location),
                true,
                false,
                "请告诉我您在哪里",
                "开启定位权限后，可为您计算最优配送方案，提供准确发货日期。",
                "不允许",
                "允许",
                new OnDialogClick() {
                    @Override
                    public void onCancelClick() {
                        hidePermissionDialog();
                        SharePreUtil.putBoolean("cydalio_pre", mContext, "user_auth_location", false);
                    }

                    @Override
                    public void onConfirmClick() {
                        hidePermissionDialog();
                        //是否已经请求过定位权限
                        boolean mLocationPermission = SharePreUtil.getBoolean("cydalio_pre", mContext, "user_request_location_permission");
                        //是否需要向用户解释权限用途
                        if (ActivityCompat.shouldShowRequestPermissionRationale(mContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
                            showPermissionDialog(mContext.getResources().getDrawable(R.mipmap.img_location_mine),
                                    true,
                                    "位置权限使用说明",
                                    "开启定位权限后，可为您计算最优配送方案，提供准确发货日期。");
                            //请求权限
                            EasyPermissions.requestPermissions(FragmentIndex.this, "应用需要获取地址授权", 1, Manifest.permission.ACCESS_FINE_LOCATION);
                            AMapLocationClient.updatePrivacyAgree(mContext, true);
                        } else if (!mLocationPermission) {
                            //直接请求
                            EasyPermissions.requestPermissions(FragmentIndex.this, "", 1, Manifest.permission.ACCESS_FINE_LOCATION);
                            showPermissionDialog(mContext.getResources().getDrawable(R.mipmap.img_location_mine),
                                    true,
                                    "位置权限使用说明",
                                    "开启定位权限后，可为您计算最优配送方案，提供准确发货日期。");
                            AMapLocationClient.updatePrivacyAgree(mContext, true);
                        } else {
                            //直接跳转系统设置页面
                            showPermissionDeniedDialog();
                        }
                    }
                });
    }


    /**
     * 设置下面的index的个数
     * 初始化pointIndex
     */
    private void initDoc() {
        for (int i = 0; i < mProPageCount; i++) {
            ImageView imgPoint = new ImageView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = 10;
            imgPoint.setLayoutParams(params);
            if (i == 0) {
                imgPoint.setBackgroundResource(R.drawable.shape_index_project_doc_select);
            } else {
                imgPoint.setBackgroundResource(R.drawable.shape_index_project_doc);
            }
            viewBinding.linearPoint.addView(imgPoint);
            mPointList.add(imgPoint);
        }
    }

    /**
     * 文档选中状态的界面
     *
     * @param position
     */
    private void setPointSelect(int position) {
        for (int i = 0; i < mPointList.size(); i++) {
            if (i == position) {
                mPointList.get(i).setBackgroundResource(R.drawable.shape_index_project_doc_select);
            } else {
                mPointList.get(i).setBackgroundResource(R.drawable.shape_index_project_doc);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }


    @Override
    public void logOut(BaseBean mBaseBean) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onNetChange(int netMobile) {

    }

    @Override
    public void hideDialogLoading() {
        super.hideDialogLoading();
        viewBinding.layLoading.getRoot().setVisibility(View.GONE);
        if (viewBinding.refresh.isRefreshing()) {
            viewBinding.refresh.setRefreshing(false);
        }
    }

    //高德定位
    public AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    //声明定位回调监听器
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            //定位关闭进度条
            if (location != null) {
                hideDialogLoading();
                if (location.getErrorCode() == 0) {
                    // Province and city codes come from the adcode prefix. For "110105",
                    // substring(0, 2) + "0000" gives "110000" and substring(0, 4) + "00" gives
                    // "110100". The adcode needs at least four characters.
                    String mPid = location.getAdCode().substring(0, 2) + "0000";
                    String mCid = location.getAdCode().substring(0, 4) + "00";
                    mProviceCode = mPid;
                    mCityCode = mCid;
                    // Stored under the location keys that the city picker reads before the
                    // hand-picked ones.
                    SharePreUtil.putString("cydalio_pre", mContext, "index_location_province_code", mProviceCode);
                    SharePreUtil.putString("cydalio_pre", mContext, "index_location_city_code", mCityCode);

                    SharePreUtil.putString("cydalio_pre", mContext, "user_location_provice_name", location.getProvince());
                    SharePreUtil.putString("cydalio_pre", mContext, "user_location_city_name", location.getCity());

                    // Reads back the name just saved; an empty city name falls back to 北京市.
                    String mUserLocationCity = SharePreUtil.getString("cydalio_pre", mContext, "user_location_city_name");
                    if (location != null && !TextUtils.isEmpty(mUserLocationCity)) {
                        viewBinding.tvLocationCity.setText(mUserLocationCity);
                    } else {
                        viewBinding.tvLocationCity.setText("北京市");
                    }
                }
            }
        }
    };


    //此方法为定位实现方法
    private void initLocationInfo() {
        try {
            AMapLocationClient.setApiKey(AppConfig.GAODE_MAP_APP_KEY);
            AMapLocationClient.updatePrivacyShow(mContext, true, true);
            if (mLocationClient != null) {
                mLocationClient.stopLocation();
                mLocationClient.onDestroy();
            }
            mLocationClient = new AMapLocationClient(mContext);
            mLocationClient.setLocationListener(locationListener);
            mLocationOption = new AMapLocationClientOption();
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // One fix per start, so locationListener fires once each time this method runs.
            mLocationOption.setOnceLocation(true);
            mLocationOption.setOnceLocationLatest(true);
            // The address is needed for the adcode, province and city names that the listener
            // stores.
            mLocationOption.setNeedAddress(true);
            mLocationOption.setMockEnable(true);
            mLocationOption.setHttpTimeOut(20 * 1000);
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        SharePreUtil.putBoolean("cydalio_pre", mContext, "user_auth_location", true);
        ToastUtil.showShort(mContext, "正在获取您的位置");
        AMapLocationClient.updatePrivacyAgree(mContext, true);
        initLocationInfo();
        hidePermissionDialog();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        ToastUtil.showShort(mContext, "定位权限被拒绝");
        SharePreUtil.putBoolean("cydalio_pre", mContext, "user_auth_location", false);
        hidePermissionDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        if (requestCode == 1) {
            //已经请求过
            SharePreUtil.putBoolean("cydalio_pre", mContext, "user_request_location_permission", true);
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, FragmentIndex.this);
            hidePermissionDialog();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            //验证是否许可权限
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                SharePreUtil.putBoolean("cydalio_pre", mContext, "user_auth_location", true);
                ToastUtil.showShort(mContext, "正在获取您的位置");
                initLocationInfo();
                hidePermissionDialog();
            } else {
                ToastUtil.showShort(mContext, "权限未开启，无法访问位置");
            }
        }
    }


}
