/*
 * Shows one product's detail screen. It reads the product passed in the launching intent, and on
 * each resume it asks the presenter for the detail, the user's discount, the area coefficient, the
 * addresses, the favourite state and the cart count, then fills the view as the presenter answers
 * through the ProductDetailView callbacks. getProductDetailSuccess prepares the detail entity,
 * setDataShow renders it, and the first evaluation page is requested after that. The chosen SKU is
 * held both in each SKU's select flag and in mUserSelectEntity, and the cart, buy, favourite and
 * filter actions all read that shared state. Address picks, default changes and deletions go
 * through AddressManageDialog and come back through getUserAddressDatas, which also updates an
 * open dialog.
 */
package com.cydalio.transcendware.product.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.EventMessage;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.address.activity.AddUserAddressActivity;
import com.cydalio.transcendware.base.BaseActivity;
import com.cydalio.transcendware.custom.view.PhotoViewActivity;
import com.cydalio.transcendware.databinding.ProductDetailLayoutBinding;
import com.cydalio.transcendware.dialog.AddressManageDialog;
import com.cydalio.transcendware.dialog.GlobalConfirmDialog;
import com.cydalio.transcendware.dialog.ProductDetailTransPriceDialog;
import com.cydalio.transcendware.dialog.ProductSellSerivce_Dialog;
import com.cydalio.transcendware.dialog.ProductTypeFilterDialog;
import com.cydalio.transcendware.entity.GlobalAreaEntity;
import com.cydalio.transcendware.entity.UserAddressEntity;
import com.cydalio.transcendware.evaluate.adapter.ProductEvaluteAdapter;
import com.cydalio.transcendware.evaluate.entity.ProductEvaluteInfoEntity;
import com.cydalio.transcendware.evaluate.view.ProductEvaluteListActivity;
import com.cydalio.transcendware.index.entity.ProductListEntity;
import com.cydalio.transcendware.login.LoginActivity;
import com.cydalio.transcendware.main.activity.MainActivity;
import com.cydalio.transcendware.mine.entity.MemberVipLevelEntity;
import com.cydalio.transcendware.mine.view.CompanyVipQuanyiActivity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.order.orderview.ConfirmOrderActivity;
import com.cydalio.transcendware.product.ProductContract;
import com.cydalio.transcendware.product.ProductDetailPresenter;
import com.cydalio.transcendware.product.ProductIimpl;
import com.cydalio.transcendware.product.adapter.ProductDetailBannerAdapter;
import com.cydalio.transcendware.product.entity.DictTypeEntity;
import com.cydalio.transcendware.product.entity.ProductCollectCheckEntity;
import com.cydalio.transcendware.product.entity.ProductDetailEntity;
import com.cydalio.transcendware.product.entity.TransCostEntity;
import com.cydalio.transcendware.supplier.view.EnterpriseAuthActivity;
import com.cydalio.transcendware.utils.datautil.DoubleTrans;
import com.cydalio.transcendware.utils.datautil.SharePreUtil;
import com.cydalio.transcendware.utils.manager.ActivityManager;
import com.cydalio.transcendware.utils.show.ToastUtil;
import com.cydalio.transcendware.utils.ui.StatusBarUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 商品详情页
 */
public class ProductDetailActivity extends BaseActivity<ProductDetailLayoutBinding,ProductDetailPresenter> implements ProductContract.ProductDetailView {

    //商品信息
    private ProductListEntity.ProductDatas mProductEntity;
    //商品详情
    private ProductDetailEntity mProDetailEntity;
    //banner图适配器
    private ProductDetailBannerAdapter mBannerAdapter;
    //点集合
    private List<ImageView> mPointList = new ArrayList<>();

    /**
     * Province tree from getProvinceDatasSuccess; mCityList and mCountyList are flattened from it
     * and share its province index.
     */
    private List<GlobalAreaEntity> mAreaList = new ArrayList<>();

    /**
     * Whether the product is in the user's favourites, set by checkProductCollect; the favourite
     * button uses it to choose between add and cancel, and the back buttons return it to the
     * caller.
     */
    private boolean mProductHasCollect = false;

    /**
     * mCityList.get(i) holds the city nodes of province i, in the same order as that province's
     * nodes.
     */
    private List<List<GlobalAreaEntity.Nodes>> mCityList = new ArrayList<>();
    /**
     * mCountyList.get(i) holds one county list for each city of province i that has child nodes; a
     * city with null nodes adds no entry, so the inner index matches the city index only while
     * every earlier city in that province had nodes.
     */
    private List<List<List<GlobalAreaEntity.Nodes>>> mCountyList = new ArrayList<>();
    private String mSelCity,mSelCounty;
    private String mSelProvince;
    private String mCityID,mCountyID;
    private String mProID;

    //评价适配器
    private ProductEvaluteAdapter mEvaluteAdapter;
    /**
     * The touch listener last added to the evaluation list, kept so that setEvaluteAdapterClick
     * can remove it before it adds a new one.
     */
    private OnItemClickListener mEvaluteItemListener;
    /**
     * Evaluation paging for the detail request: page 1 with 10 records.
     */
    private int mCurrentPage = 1,mPageSize = 10;
    /**
     * Records of the latest evaluation page; the image callback looks up the tapped record here by
     * its list position.
     */
    private List<ProductEvaluteInfoEntity.Records> mProductEvaluteList;

    /**
     * Unit dictionary parsed from AppConfig.PRODUCT_UNIT_JSON; a detail's unit code is matched
     * against an entry's value to get that entry's label.
     */
    private List<DictTypeEntity> mGoodsUnitList = new ArrayList<>();

    /**
     * Latest address list from the presenter; it replaces this empty starting list and is handed
     * to AddressManageDialog.
     */
    private List<UserAddressEntity> mAddressList = new ArrayList<>();

    /**
     * Address the order ships to: after each address load it is the default address or else the
     * first one, or it is the address picked in the dialog; it goes to ConfirmOrderActivity only
     * when set.
     */
    private UserAddressEntity mUserReceiveAddEntity;

    //用户当前选中的商品规格
    private ProductListEntity.ProductSkuVOList mUserSelectEntity;

    /**
     * Supplies the presenter, built on a ProductIimpl, whose requests are answered through the
     * view callbacks below.
     */
    @Override
    public ProductDetailPresenter createPresenter() {
        return new ProductDetailPresenter(new ProductIimpl());
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return 0;
    }

    /**
     * Runs on every focus change, whether focus is gained or lost, so the status bar drawable is
     * set again after each dialog or window switch.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        StatusBarUtil.setStatusBarDrawable(this,R.drawable.shape_address_activirt_jb);
    }

    /**
     * Asks for dark status bar icons over the light gradient: API 30 and above through the insets
     * controller, API 23 to 29 through the light status bar flag; older versions are left
     * unchanged.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsControllerCompat windowInsetsController = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
            if (windowInsetsController != null) {
                windowInsetsController.setAppearanceLightStatusBars(true);
            }
        } else if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Runs on every resume, so coming back from the order, evaluation or address screens reloads
     * the detail and account data. It dereferences mProductEntity, which initData sets only when
     * the intent has extras, so the launcher must pass product_entity.
     */
    @Override
    protected void onResume() {
        super.onResume();

        mPresenter.getProductDetail(mProductEntity.getId(),mProductEntity.getProductSku());

        //获取折扣
        mPresenter.getUserDiscount();
        //获取区域系数
        mPresenter.getProductCoefficient();

        // Logged in: the VIP hints show, and addresses, favourite state and cart count load, since
        // each of these needs an account.
        if(AppConfig.USER_LOGIN){
            viewBinding.tvVipPriceTips.setVisibility(View.VISIBLE);
            if(AppConfig.USER_VIP){
                viewBinding.tvTobeVipTips.setVisibility(View.GONE);
            }else{
                viewBinding.tvTobeVipTips.setVisibility(View.VISIBLE);
            }
            mPresenter.getUserAddressDatas(false);
            mPresenter.checkProductHasCollect(mProductEntity.getId());

            //获取购物车数量
            mPresenter.getProductIncarCount();
        }else{
            // Logged out: the ship-to label comes from stored preferences. The located province
            // and city are preferred over the manually selected ones, and the label falls back to
            // 北京市 北京市 when either value is still empty. For example, a located province P with no
            // located city but a selected city C gives "P C".
            viewBinding.tvTobeVipTips.setVisibility(View.GONE);
            String province = SharePreUtil.getString("cydalio_pre", mContext, "user_location_provice_name");
            if(TextUtils.isEmpty(province)){
                province = SharePreUtil.getString("cydalio_pre", mContext, "user_select_provice_name");
            }
            String city = SharePreUtil.getString("cydalio_pre", mContext, "user_location_city_name");
            if(TextUtils.isEmpty(city)){
                city = SharePreUtil.getString("cydalio_pre", mContext, "user_select_city_name");
            }
            if(TextUtils.isEmpty(province) || TextUtils.isEmpty(city)){
                viewBinding.tvSendAddress.setText("北京市 北京市");
            }else{
                viewBinding.tvSendAddress.setText(province + " " + city);
            }
        }
        // Runs after both branches, so either login state gets the transparent status bar and
        // gradient window background.
        setStatusBarColor();
    }

    /**
     * 设置状态栏：透明+渐变背景
     */
    private void setStatusBarColor(){
        // The gradient uses the same three colours as the collapsing toolbar scrim set in
        // initData, so the status bar and the collapsed toolbar match.
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect.
        if (mContext != null) {
            Window window = mContext.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            final GradientDrawable drawable = new GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[]{Color.parseColor("#DCEBFE"),Color.parseColor("#DEF1FB"), Color.parseColor("#E9FAFA")});
            window.setBackgroundDrawable(drawable);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // With no extras bundle, mProductEntity stays null and no loading dialog opens. The
        // loading dialog opened here is closed by hideDialogLoading in getProductDetailSuccess or
        // in an error callback.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            mProductEntity = (ProductListEntity.ProductDatas)bundle.getSerializable("product_entity");
            showLoadingDialog();
        }

        // Province data is requested once here rather than on every resume, and it arrives in
        // getProvinceDatasSuccess.
        mPresenter.getAllAreaDatas();

        // The scroll-to-top button shows only while the content is scrolled away from its top.
        viewBinding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int i, int scrollY, int i2, int i3) {
                if(scrollY == 0){
                    viewBinding.imgScollTop.setVisibility(View.GONE);
                }else{
                    viewBinding.imgScollTop.setVisibility(View.VISIBLE);
                }
            }
        });

        // Once the toolbar collapses, this left-to-right gradient fades in as its scrim over 200
        // ms.
        final GradientDrawable drawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{Color.parseColor("#DCEBFE"),Color.parseColor("#DEF1FB"), Color.parseColor("#E9FAFA")});
        viewBinding.mainCollapsing.setContentScrim(drawable);
        viewBinding.mainCollapsing.setScrimAnimationDuration(200);

        viewBinding.appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            // Fades the expanded back icon out and the toolbar back icon in as the app bar
            // collapses. For example, a total range of 400 and an offset of -300 give a ratio of
            // 0.75, so imgBackExpand gets alpha 0.25 and imgBack is visible with alpha 0.75. At an
            // offset of -100 the ratio is 0.25 and imgBack is hidden.
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //Slide allowed range
                int scrollRange = appBarLayout.getTotalScrollRange();
                //Current slide degree
                float scrollRangeFloat = (float) Math.abs(verticalOffset) / scrollRange;

                //expanded page icon
                viewBinding.imgBackExpand.setAlpha(1 - scrollRangeFloat);

                if(scrollRangeFloat > 0.5f){
                    viewBinding.imgBack.setVisibility(View.VISIBLE);
                    viewBinding.imgBack.setAlpha(scrollRangeFloat);
                }else{
                    viewBinding.imgBack.setVisibility(View.INVISIBLE);
                }

                // isExpanded makes the toolbar shortcuts change only on a transition: they appear
                // once at full collapse and hide once at any offset short of it, instead of being
                // reset on every scroll frame.
                if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                    // Collapsed
                    if(isExpanded){
                        isExpanded = false;
                        viewBinding.tvProductToolbarDetail.setVisibility(View.VISIBLE);
                        viewBinding.tvProductToolbarEvalute.setVisibility(View.VISIBLE);
                    }
                } else if (!isExpanded) {
                    // Expanded
                    isExpanded = true;
                    viewBinding.tvProductToolbarDetail.setVisibility(View.GONE);
                    viewBinding.tvProductToolbarEvalute.setVisibility(View.GONE);
                }

            }
        });


        // Freight rules are parsed from a global JSON string; when that string is empty, the list
        // stays empty and the freight dialog receives the empty list.
        if(!TextUtils.isEmpty(AppConfig.TRANS_COST_JSON)){
            Gson newGson = new Gson();
            Type type = new TypeToken<ArrayList<TransCostEntity>>() {}.getType();
            transCostEntityList = newGson.fromJson(AppConfig.TRANS_COST_JSON,type);
        }
    }

    /**
     * Closes the loading dialog and toasts the message, except for messages containing 过期, which
     * are not shown; errorMsg must not be null, because contains is called on it.
     */
    @Override
    public void showError(String errorMsg) {
        hideDialogLoading();
        if(!errorMsg.contains("过期")){
            ToastUtil.showShort(mContext,errorMsg);
        }
    }

    /**
     * Only code 401 acts here: after a toast, it waits 600 ms, opens LoginActivity and finishes
     * this screen. Any other code only closes the loading dialog.
     */
    @Override
    public void logOut(BaseBean bean) {
        hideDialogLoading();
        if(bean.getCode() == 401){
            ToastUtil.showShort(mContext,"登录已失效");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    goTo(mContext, LoginActivity.class,null);
                    finish();
                }
            },600);
        }
    }

    /**
     * Prepares the detail before storing it. Each model value is wrapped in an unchecked,
     * not-added FilterValue for the filter dialog, unit and brand codes become labels, and every
     * SKU starts with its minimum quantity as its buy count. The dots are cleared first because
     * setDataShow rebuilds them and this callback runs after every resume.
     */
    @Override
    public void getProductDetailSuccess(ProductDetailEntity proDetailEntity) {
        mPointList.clear();
        viewBinding.linearPoint.removeAllViews();
        hideDialogLoading();

        for(ProductDetailEntity.ProductModels models : proDetailEntity.getProductModels()){
            List<ProductDetailEntity.FilterValue> filterVauleList = new ArrayList<>();
            for(String value:models.getValue()){
                ProductDetailEntity.FilterValue filterValue = new ProductDetailEntity.FilterValue();
                filterValue.setFilterVaule(value);
                filterValue.setCheck(false);
                filterValue.setHasAddedd(false);
                filterVauleList.add(filterValue);
            }
            models.setFilterValues(filterVauleList);
        }

        //显示商品属性
        if(!TextUtils.isEmpty(AppConfig.PRODUCT_UNIT_JSON)){
            Gson newGson = new Gson();
            Type type = new TypeToken<ArrayList<DictTypeEntity>>() {}.getType();
            mGoodsUnitList = newGson.fromJson(AppConfig.PRODUCT_UNIT_JSON,type);
        }

        // Maps the unit code to its label. With no match, unitValue keeps whatever the entity
        // already held; with several matches, the last one wins.
        if(proDetailEntity.getUnit() != null){
            for(DictTypeEntity entity:mGoodsUnitList){
                if(proDetailEntity.getUnit().equals(entity.getValue())){
                    proDetailEntity.setUnitValue(entity.getLabel());
                }
            }
        }

        // An empty brand hides the brand row. Otherwise the label comes from the global brand
        // dictionary; when that dictionary is null or empty, the brand text is not set here.
        if(TextUtils.isEmpty(proDetailEntity.getBrand())){
            viewBinding.rlBrand.setVisibility(View.GONE);
        }else if(AppConfig.brandDictList != null && AppConfig.brandDictList.size() != 0){
            for(DictTypeEntity entity:AppConfig.brandDictList){
                if(proDetailEntity.getBrand().equals(entity.getValue())){
                    proDetailEntity.setBrandName(entity.getLabel());
                    viewBinding.tvProductBrandValue.setText(proDetailEntity.getBrandName());
                }
            }
        }

        // Delivery attributes 0, 1 and 2 each pick their label; any other value leaves the text as
        // it was.
        switch (proDetailEntity.getDeliveryAttributes()){
            case 0:
                viewBinding.tvProductTransTypeValue.setText("普通物料");
                break;
            case 1:
                viewBinding.tvProductTransTypeValue.setText("重料");
                break;
            case 2:
                viewBinding.tvProductTransTypeValue.setText("特殊物料");
                break;
        }

        // Copies the product-level brand and unit names onto each SKU, so every SKU object carries
        // them when it is passed to the filter dialog or the order.
        for(ProductListEntity.ProductSkuVOList skuVOList:proDetailEntity.getSkus()){
            skuVOList.setBuyCount((skuVOList.getMinQuantity()));
            skuVOList.setBrandName(proDetailEntity.getBrandName());
            skuVOList.setUnitName(proDetailEntity.getUnitName());
        }
        // The detail is stored only after all preparation is done, so setDataShow and the click
        // handlers see labels and buy counts already filled.
        mProDetailEntity = proDetailEntity;

        // Flags the SKU the user opened from the list, and setDataShow then takes the flagged SKU
        // as the current selection. If no id matches, no SKU is flagged and the price fields are
        // not filled.
        if(mProductEntity != null){
            for(int i=0;i<mProDetailEntity.getSkus().size(); i++){
                if(mProDetailEntity.getSkus().get(i).getId() == mProductEntity.getProductSku()){
                    mProDetailEntity.getSkus().get(i).setSelect(true);
                }
            }
        }
        setDataShow();

        // The first evaluation page is requested only once the detail is stored, because the
        // request uses the detail's id.
        mPresenter.getProductEvaluteInfo(mCurrentPage,mPageSize,mProDetailEntity.getId(),0);
    }

    @OnClick({R.id.img_back,R.id.img_scoll_top,R.id.relative_product_type,R.id.btnLeft,R.id.btnRight,R.id.relative_shopcar,R.id.rl_evalute
    ,R.id.relative_collect,R.id.tv_send_address,R.id.tv_send_price,R.id.tv_shouhou_explan,R.id.tv_tobe_vip_tips
            ,R.id.tv_product_toolbar_detail,R.id.tv_product_toolbar_evalute,R.id.img_back_expand})
    public void onClick(View view){
        // One handler serves all the bound views. Actions that need an account send logged-out
        // users to LoginActivity instead.
        Intent intent;
        Bundle bundle;
        switch (view.getId()) {
            // Both back icons return the current detail and the favourite flag with RESULT_OK
            // before closing; the caller receives them in its activity result.
            case R.id.img_back:
            case R.id.img_back_expand:
                intent = new Intent();
                intent.putExtra("product_detail",mProDetailEntity);
                intent.putExtra("product_has_collect",mProductHasCollect);
                setResult(RESULT_OK,intent);
                finish();
                break;
            // Expands the app bar as well as scrolling, because scrolling the content alone would
            // leave the bar collapsed.
            case R.id.img_scoll_top:
                viewBinding.appbar.setExpanded(true, true);
                viewBinding.scrollView.smoothScrollTo(0,0);
                break;
            case R.id.tv_product_toolbar_detail:
                // Scrolls until the top edge of the info block, as reported by getTop, reaches the
                // top of the viewport; the evaluation shortcut below works the same way.
                int infoTop = viewBinding.linearProductInfo.getTop();
                viewBinding.scrollView.smoothScrollTo(0,infoTop);
                break;
            case R.id.tv_product_toolbar_evalute:
                int evaluteTop = viewBinding.linearEvalute.getTop();
                viewBinding.scrollView.smoothScrollTo(0,evaluteTop);
                break;
            case R.id.rl_evalute:
                //评价
                bundle = new Bundle();
                bundle.putSerializable("product_detail_entity",mProDetailEntity);
                goTo(mContext, ProductEvaluteListActivity.class,bundle);
                break;
            case R.id.btnLeft:
                //加入购物车
                if(AppConfig.USER_LOGIN){
                    // Adds the current selection with its own buy count. Without one, it falls
                    // back to the id of the last SKU flagged selected (0 when none is flagged) and
                    // the product's minimum quantity. mUserSelectEntity is normally already set by
                    // setDataShow or by the filter dialog.
                    int needCreatOrderProductSku = 0;
                    if(mUserSelectEntity != null){
                        mPresenter.addToShopCar(mUserSelectEntity.getId(),mUserSelectEntity.getBuyCount(),false);
                    }else{
                        for (ProductListEntity.ProductSkuVOList skuVOList:mProDetailEntity.getSkus()){
                            if(skuVOList.isSelect()){
                                needCreatOrderProductSku = skuVOList.getId();
                            }
                        }
                        mPresenter.addToShopCar(needCreatOrderProductSku,mProDetailEntity.getMinQuantity(),false);
                    }
                }else{
                    goTo(mContext, LoginActivity.class,null);
                }
                break;
            case R.id.btnRight:
                //立即购买
                if(AppConfig.USER_LOGIN){
                    // Builds a one-item order list from the whole detail entity. With no
                    // selection, the first SKU is flagged. Otherwise, the matching SKU and the
                    // detail's min, max and name fields are overwritten with the chosen SKU's
                    // values, so the name becomes the base name plus the split name. These writes
                    // change mProDetailEntity itself and last until the next detail load.
                    bundle = new Bundle();
                    List<ProductDetailEntity> needCreatOrderProduct = new ArrayList<>();
                    if(mUserSelectEntity == null){
                        mProDetailEntity.getSkus().get(0).setSelect(true);
                    }else{
                        for(ProductListEntity.ProductSkuVOList skuVOList : mProDetailEntity.getSkus()){
                            if(skuVOList.getId() == mUserSelectEntity.getId()){
                                skuVOList.setSelect(true);
                                skuVOList.setBuyCount(mUserSelectEntity.getBuyCount());
                                skuVOList.setMinQuantity(mUserSelectEntity.getMinQuantity());
                                skuVOList.setMaxQuantity(mUserSelectEntity.getMaxQuantity());
                                skuVOList.setSkuPhotoUrl(mUserSelectEntity.getSkuPhotoUrl());
                                mProDetailEntity.setMinQuantity(mUserSelectEntity.getMinQuantity());
                                mProDetailEntity.setMaxQuantity(mUserSelectEntity.getMaxQuantity());
                                mProDetailEntity.setProductModelName(mUserSelectEntity.getProductSplitName());
                                mProDetailEntity.setProductName(mProDetailEntity.getName()+mUserSelectEntity.getProductSplitName());
                            }
                        }
                    }
                    //创建订单 code:100
                    needCreatOrderProduct.add(mProDetailEntity);
                    // The list, creat_order_code 100 and can_set_count true always go to
                    // ConfirmOrderActivity; the ship-to address is added only when one is known.
                    bundle.putSerializable("product_list",(Serializable)needCreatOrderProduct);
                    bundle.putInt("creat_order_code",100);
                    if(null != mUserReceiveAddEntity){
                        bundle.putSerializable("user_receive_address",mUserReceiveAddEntity);
                    }
                    bundle.putBoolean("can_set_count",true);
                    goTo(mContext, ConfirmOrderActivity.class,bundle);

                }else{
                    goTo(mContext, LoginActivity.class,null);
                }
                break;
            case R.id.relative_collect:
                //商品收藏
                if(AppConfig.USER_LOGIN){
                    // Sends the product id with the id of the last selected SKU, or -1 when no SKU
                    // is selected. mProductHasCollect decides whether this adds or cancels the
                    // favourite.
                    int proID = mProductEntity.getId();
                    int porStandardId = -1;
                    for(ProductListEntity.ProductSkuVOList skuVOList:mProDetailEntity.getSkus()){
                        if(skuVOList.isSelect()){
                            porStandardId = skuVOList.getId();
                        }
                    }
                    if(mProductHasCollect){
                        mPresenter.userCancelProductCollect(proID,porStandardId);
                    }else{
                        mPresenter.userAddProductCollect(proID,porStandardId);
                    }
                }else{
                    goTo(mContext, LoginActivity.class,null);
                }
                break;
            case R.id.tv_send_address:
                //点击选择收货地址
                if(AppConfig.USER_LOGIN){
                    // A new dialog is built on every tap and kept in mAddressDialog, so later
                    // address loads with the refresh flag can push their list into it.
                    mAddressDialog = new AddressManageDialog(mContext, R.layout.address_manage_layout, mAddressList,mUserReceiveAddEntity);
                    mAddressDialog.setCanceledOnTouchOutside(true);
                    mAddressDialog.show();
                    mAddressDialog.setOnDialogListener(new AddressManageDialog.DialogListener() {
                        @Override
                        public void callbackSelect(UserAddressEntity address) {
                            //选择地址
                            if(address != null){
                                // Only this screen's ship-to address changes here; the account's
                                // default address is left as it is.
                                mUserReceiveAddEntity = address;
                                viewBinding.tvSendAddress.setText(address.getProvinceAreaName()+" "+address.getCityAreaName());
                            }
                        }
                        @Override
                        public void callBackDatas(UserAddressEntity addressEntity) {
                            //选择默认地址
                            mPresenter.updateDetaultAddress(addressEntity);
                            // The reply arrives in userUpdaateDefaultAddress, which closes this
                            // loading dialog and reloads the list.
                            showLoadingDialog();
                        }

                        @Override
                        public void callbackDelete(UserAddressEntity addressEntity) {
                            //删除地址
                            showDeleteDialog(addressEntity);
                        }

                        @Override
                        public void callbackEdit(UserAddressEntity addressEntity) {
                            //编辑地址
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("address_entity",addressEntity);
                            // The list is reloaded later by onGetMessage, when a data_add_success
                            // event arrives.
                            goTo(mContext, AddUserAddressActivity.class,bundle);
                        }
                    });
                }else{
                    goTo(mContext, LoginActivity.class,null);
                }
                break;
            // Shows the freight rules parsed in initData, or an empty list if none were available.
            case R.id.tv_send_price:
                //运费规则
                ProductDetailTransPriceDialog transPriceDialog = new ProductDetailTransPriceDialog(mContext, R.layout.trans_price_rule_dialog, transCostEntityList);
                transPriceDialog.show();
                break;
            case R.id.tv_shouhou_explan:
                //售后说明
                String serviceContent = mContext.getResources().getString(R.string.after_sale_content);
                ProductSellSerivce_Dialog sellSerivce_dialog = new ProductSellSerivce_Dialog(mContext, R.layout.after_sale_service_dialog, serviceContent);
                sellSerivce_dialog.show();
                break;
            case R.id.tv_tobe_vip_tips:
                if(AppConfig.USER_LOGIN){
                    // Codes 1.0, 2.0 and 3.0 open enterprise verification, -1.0 opens the
                    // membership page with from_flag 200, and any other code does nothing. The
                    // codes are compared as doubles.
                    if(AppConfig.USER_ENTERPRISE_AUTH_CODE == 1.0 || AppConfig.USER_ENTERPRISE_AUTH_CODE == 2.0 ||
                            AppConfig.USER_ENTERPRISE_AUTH_CODE == 3.0){
                        goTo(mContext, EnterpriseAuthActivity.class,null);
                    }else if(AppConfig.USER_ENTERPRISE_AUTH_CODE == -1.0){
                        //去会员
                        bundle = new Bundle();
                        bundle.putInt("from_flag", 200);
                        goTo(mContext, CompanyVipQuanyiActivity.class,bundle);
                    }
                }else{
                    goTo(mContext, LoginActivity.class,null);
                }
                break;
            case R.id.relative_shopcar:
                //购物车
                if(AppConfig.USER_LOGIN){
                    // Reopens MainActivity on the cart tab, calls
                    // ActivityManager.removeAllActivity, and then finishes this screen as well.
                    intent = new Intent(this, MainActivity.class);
                    intent.putExtra("fragment_from_flag", "shopcar_fragment");
                    startActivity(intent);
                    ActivityManager.removeAllActivity();
                    finish();
                }else{
                    goTo(mContext, LoginActivity.class,null);
                }
                break;
            case R.id.relative_product_type:
                //查看商品型号(筛选)
                if(mProDetailEntity != null){
                    // The dialog receives the detail's own SKU and model objects, including the
                    // FilterValue wrappers built in getProductDetailSuccess. Nothing opens before
                    // the detail has loaded.
                    ProductTypeFilterDialog filterDialog = new ProductTypeFilterDialog(mContext, R.layout.product_type_filter_dialog, mProDetailEntity.getSkus(), mProDetailEntity.getProductModels());
                    filterDialog.show();
                    filterDialog.setOnDialogListener(new ProductTypeFilterDialog.DialogListener() {
                        @Override
                        public void callBackDatas(ProductListEntity.ProductSkuVOList skuVOList) {
                            // Makes the returned SKU the only selected one and redraws every
                            // SKU-dependent field. This mirrors setDataShow, but name, price,
                            // album, purchase limit and description come from the SKU.
                            mUserSelectEntity = skuVOList;
                            for(ProductListEntity.ProductSkuVOList skuVOList1:mProDetailEntity.getSkus()){
                                if(skuVOList1.getId() == skuVOList.getId()){
                                    skuVOList1.setSelect(true);
                                }else{
                                    skuVOList1.setSelect(false);
                                }
                            }
                            viewBinding.tvProductName.setText(mProDetailEntity.getName()+skuVOList.getProductSplitName());
                            viewBinding.tvProductType.setText(skuVOList.getProductModel());
                            viewBinding.tvProductPrice.setText("¥ "+skuVOList.getMarketPrice());
                            viewBinding.tvProductMinBuyCount.setText("起订量≥"+skuVOList.getMinQuantity());

                            // The old dots must be removed first, because setProductBannerImgs
                            // only adds new ones.
                            mPointList.clear();
                            viewBinding.linearPoint.removeAllViews();
                            setProductBannerImgs(skuVOList.getSkuAlbumUrl());

                            //限购量
                            if(skuVOList.getMaxQuantity() == 0){
                                // A maximum quantity of 0 means there is no purchase limit.
                                viewBinding.tvProductXiangouValue.setText("不限购");
                            }else{
                                viewBinding.tvProductXiangouValue.setText(skuVOList.getMaxQuantity()+"");
                            }

                            if(!TextUtils.isEmpty(String.valueOf(skuVOList.getUntaxedPrice()))){
                                viewBinding.tvProductPretaxPrice.setText("税前价格   ¥"+skuVOList.getUntaxedPrice()+"  (税率"+ AppConfig.PRODUCT_TAX_CODE+")");
                            }

                            // The VIP price is the market price with AppConfig.USER_DISCOUNT
                            // applied by DoubleTrans.getCountVipPrice, followed by /unit when a
                            // unit label exists; logged-out users see ? instead of a price.
                            if(AppConfig.USER_LOGIN){
                                viewBinding.tvProductPriceVip.setText("¥ "+ DoubleTrans.getCountVipPrice(skuVOList.getMarketPrice(), AppConfig.USER_DISCOUNT)+(TextUtils.isEmpty(mProDetailEntity.getUnitValue())?"":"/"+mProDetailEntity.getUnitValue()));
                            }else{
                                viewBinding.tvProductPriceVip.setText("? "+(TextUtils.isEmpty(mProDetailEntity.getUnitValue())?"":"/"+mProDetailEntity.getUnitValue())+" 会员价");
                            }

                            // The inline style stretches description images to the full WebView
                            // width.
                            String contentHeader = "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"/><style>img{max-width:100%;width:100%;height;auto;}</style></head><body>";
                            String contentFooter = "</body></html>";
                            String product_info = contentHeader + skuVOList.getSkuDescribe() + contentFooter;

                            //设置自适应屏幕，两者合用
                            viewBinding.webview.getSettings().setUseWideViewPort(true); //将图片调整到适合webview的大小
                            viewBinding.webview.getSettings().setDefaultFontSize(40);//设置默认字体大小
                            viewBinding.webview.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
                            viewBinding.webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
                            viewBinding.webview.getSettings().setSupportZoom(false);//不支持缩放
                            viewBinding.webview.loadData(product_info, "text/html", "UTF-8");
                            viewBinding.webview.loadDataWithBaseURL(null, product_info, "text/html", "UTF-8", null);
                        }
                    });
                }
                break;
        }
    }

    /**
     * 所有的区域数据返回
     */
    @Override
    public void getProvinceDatasSuccess(List<GlobalAreaEntity> areaEntities) {
        //处理数据
        mAreaList = areaEntities;
        // Flattens the province tree into mCityList and mCountyList by index. The lists are
        // appended to without being cleared, so a second call adds a second set after the first.
        for(int i=0;i<mAreaList.size();i++){
            List<GlobalAreaEntity.Nodes> citys = new ArrayList<>();
            List<List<GlobalAreaEntity.Nodes>> countys = new ArrayList<>();
            for(int j=0;j<mAreaList.get(i).getNodes().size();j++){
                GlobalAreaEntity.Nodes node = mAreaList.get(i).getNodes().get(j);
                citys.add(node);
                //获取区县
                if(node.getNodes() != null){
                    List<GlobalAreaEntity.Nodes> countyList = new ArrayList<>();
                    for(int k=0;k<node.getNodes().size();k++){
                        countyList.add(node.getNodes().get(k));
                    }
                    countys.add(countyList);
                }
            }
            mCityList.add(citys);
            mCountyList.add(countys);
        }
    }

    @Override
    public void userAddProductCollectSuccess(BaseBean bean) {
        // On success the icon changes at once, and then the server state is checked again, which
        // sets mProductHasCollect. The EventMessage carries the product id and the new state to
        // EventBus subscribers.
        if(bean.getCode() == 0){
            ToastUtil.showShort(mContext,"已添加至收藏");
            viewBinding.imgCollect.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_collect_light));
            mPresenter.checkProductHasCollect(mProductEntity.getId());
            //跟新商品
            EventBus.getDefault().post(new EventMessage("product_refresh_success",mProductEntity.getId(),true));
        }
    }

    @Override
    public void userCancelProductCollect(BaseBean bean) {
        // Works like the add case but posts false, and on failure it shows the server's message.
        if(bean.getCode() == 0){
            ToastUtil.showShort(mContext,"商品取消收藏");
            viewBinding.imgCollect.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_collect_gray));
            mPresenter.checkProductHasCollect(mProductEntity.getId());
            //跟新商品
            EventBus.getDefault().post(new EventMessage("product_refresh_success",mProductEntity.getId(),false));
        }else{
            ToastUtil.showShort(mContext,bean.getMessage());
        }
    }

    @Override
    public void checkProductCollect(List<ProductCollectCheckEntity> checkEntityList) {
        // A null or empty result means the product is not in the favourites.
        if(checkEntityList == null || checkEntityList.size() == 0){
            viewBinding.imgCollect.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_collect_gray));
            mProductHasCollect = false;
        }else{
            viewBinding.imgCollect.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_collect_light));
            mProductHasCollect = true;
        }
    }

    @Override
    public void addToShopCarSuccess(BaseBean bean) {
        // The cart count is refreshed whether or not the add succeeded.
        if(bean.getCode() == 0){
            ToastUtil.showShort(mContext,"添加购物车成功");
        }
        //更新购物车数量
        mPresenter.getProductIncarCount();
    }

    /**
     * 获取购物车商品数量
     * @param bean
     */
    @Override
    public void getProductInCarCount(BaseBean bean) {
        // The data must be a Double, or the cast fails. Counts above 99 show as 99 and fractions
        // are dropped; for example, 120.0 shows 99, 3.0 shows 3, and 0 hides the badge.
        if(bean.getCode() == 0){
            double incarCount = (Double)bean.getData();
            if(incarCount > 0){
                viewBinding.frameCarCount.setVisibility(View.VISIBLE);
                incarCount = incarCount > 99 ? 99 : incarCount;
                viewBinding.tvShopcarCount.setText((int)Math.floor(incarCount)+"");
            }else{
                viewBinding.frameCarCount.setVisibility(View.GONE);
            }
        }else{
            viewBinding.frameCarCount.setVisibility(View.GONE);
        }
    }

    /**
     * 字典表
     * @param dictList
     */
    @Override
    public void getDictDataByDictSuccess(List<DictTypeEntity> dictList) {
        // Matches the brand code against this dictionary and stores the label as brandValue.
        // Without a brand, the text is set from whatever brandValue already holds.
        // mProDetailEntity must already be loaded.
        if(mProDetailEntity.getBrand() != null)
        for(DictTypeEntity entity:dictList){
            if(mProDetailEntity.getBrand().equals(entity.getValue())){
                mProDetailEntity.setBrandValue(entity.getLabel());
            }
        }
        viewBinding.tvProductBrandValue.setText(mProDetailEntity.getBrandValue());
    }

    @Override
    public void getUserDiscount(MemberVipLevelEntity levelEntity) {
        // Stores the discount globally; every VIP price drawn after this reads it from AppConfig.
        AppConfig.USER_DISCOUNT = levelEntity.getProductDiscount();
    }

    /**
     * 收货地址信息
     * @param addressList
     * @param isRefresh
     */
    @Override
    public void getUserAddressDatas(List<UserAddressEntity> addressList, boolean isRefresh) {
        // Picks the ship-to address: the default address (the last one if several are flagged), or
        // else the first. With a null or empty list, a prompt is shown and mUserReceiveAddEntity
        // keeps its earlier value.
        this.mAddressList = addressList;
        if(addressList == null || addressList.size() == 0){
            viewBinding.tvSendAddress.setText("暂无收货地址，请添加");
        }else{
            boolean hasDefault = false;
            for(int i=0;i<addressList.size();i++){
                if(addressList.get(i).getDefaultStatus()){
                    mUserReceiveAddEntity = addressList.get(i);
                    viewBinding.tvSendAddress.setText(addressList.get(i).getProvinceAreaName()+" "+addressList.get(i).getCityAreaName());
                    hasDefault = true;
                }
            }
            if(!hasDefault){
                mUserReceiveAddEntity = addressList.get(0);
                viewBinding.tvSendAddress.setText(addressList.get(0).getProvinceAreaName()+" "+addressList.get(0).getCityAreaName());
            }
        }
        // Only loads with the refresh flag push data into an existing dialog; the load on resume
        // passes false.
        if(isRefresh){
            //内容数据更新
            if(mAddressDialog != null){
                mAddressDialog.setNewDatas(mAddressList);
            }
        }
    }

    /**
     * The deletion request is sent only after the user confirms, and its reply arrives in
     * userDeleteAddress.
     */
    private void showDeleteDialog(UserAddressEntity addressEntity) {
        GlobalConfirmDialog dialog = new GlobalConfirmDialog(mContext, "提示", "确认删除该收货地址？", "取消", "确定", new GlobalConfirmDialog.DialogListener() {
            @Override
            public void confirmCallback() {
                mPresenter.deleteAddress(addressEntity.getId());
            }
            @Override
            public void cancelCallback() {
            }
        });
        dialog.show();
    }

    /**
     * 修改默认地址
     * @param bean
     */
    @Override
    public void userUpdaateDefaultAddress(BaseBean bean) {
        // On success, addresses are reloaded with the refresh flag, so the open dialog and the
        // ship-to label follow the new default.
        hideDialogLoading();
        if(bean.getCode() == 0){
            ToastUtil.showShort(mContext,"默认地址已更换");
            mPresenter.getUserAddressDatas(true);
        }
    }

    @Override
    public void userDeleteAddress(BaseBean bean) {
        hideDialogLoading();
        if(bean.getCode() == 0){
            ToastUtil.showShort(mContext,"地址删除成功");
            mPresenter.getUserAddressDatas(true);
        }
    }

    /**
     * 商品评价信息
     * @param evaluteList
     */
    @Override
    public void getProductEvaluteSuccess(ProductEvaluteInfoEntity evaluteList) {
        // Shows the evaluation block whenever a page arrives, then titles it from the total: above
        // 1000 shows (1000+), so 1500 gives (1000+) and 25 gives (25); the toolbar label changes
        // only when the total is positive. At most two records are shown: five records give a
        // maxSize of 2, and one record gives 1.
        if(evaluteList != null){
            viewBinding.linearEvalute.setVisibility(View.VISIBLE);
            if(evaluteList.getRecords().size() != 0){
                mProductEvaluteList = evaluteList.getRecords();
                if(evaluteList.getTotal() > 0){
                    if(evaluteList.getTotal() > 1000){
                        viewBinding.tvProductTotal.setText("商品评价(1000+)");
                        viewBinding.tvProductToolbarEvalute.setText("商品评价(1000+)");
                    }else{
                        viewBinding.tvProductTotal.setText("商品评价("+evaluteList.getTotal()+")");
                        viewBinding.tvProductToolbarEvalute.setText("商品评价("+evaluteList.getTotal()+")");
                    }
                }else if(evaluteList.getTotal() == 0){
                    viewBinding.tvProductTotal.setText("商品暂无评价");
                }
                //显示评价
                int maxSize = 0;
                if(evaluteList.getRecords().size() > 1){
                    maxSize = 2;
                }else if(evaluteList.getRecords().size() == 1){
                    maxSize = 1;
                }
                if(maxSize > 0){
                    mEvaluteAdapter = new ProductEvaluteAdapter(mContext,R.layout.include_product_evalute_list_item,evaluteList.getRecords(),maxSize);
                    viewBinding.rvEvaluteList.setAdapter(mEvaluteAdapter);
                    setEvaluteAdapterClick();
                }

            }else{
                viewBinding.tvProductTotal.setText("商品暂无评价");
            }
        }
    }

    /**
     * 评价item点击监听
     */
    private void setEvaluteAdapterClick() {
        // The previous listener is removed first, so repeated evaluation loads do not stack click
        // handlers.
        if(mEvaluteItemListener != null){
            viewBinding.rvEvaluteList.removeOnItemTouchListener(mEvaluteItemListener);
        }
        viewBinding.rvEvaluteList.addOnItemTouchListener(mEvaluteItemListener = new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击跳转
                if(null != mEvaluteAdapter){
                    // Tapping a row installs an image callback on the adapter, bound to that row's
                    // position.
                    mEvaluteAdapter.setAdapterCallback(new ProductEvaluteAdapter.EvaluteAdapterCallback() {
                        @Override
                        public void aveImgCallback(int index) {
                            //跳转到新页面-》大图浏览
                            Bundle bundle = new Bundle();
                            // Opens the tapped record's comma-separated images in
                            // PhotoViewActivity at the given index. For example, a.jpg,b.jpg with
                            // index 1 passes both URLs, img_url b.jpg and img_item 1. An empty
                            // image string opens nothing.
                            String eveluteImgs = mProductEvaluteList.get(position).getEvaluateImg();
                            if(!TextUtils.isEmpty(eveluteImgs)){
                                String[] str_eveluter = eveluteImgs.split(",");
                                List<String> img_URLS = new ArrayList<>(Arrays.asList(str_eveluter));
                                bundle.putSerializable("img_urls",(Serializable) img_URLS);
                                bundle.putSerializable("img_url",(Serializable) img_URLS.get(index));
                                bundle.putInt("img_item",index);
                                goToWihoutNoBase(mContext, PhotoViewActivity.class,bundle);
                            }

                        }
                    });
                }
            }
        });
    }

    @Override
    public void getProductEvaluateSuccess(BaseBean bean) {

    }

    @Override
    public void getDataFail(String errorMsg) {
        ToastUtil.showShort(mContext,errorMsg);
    }

    /**
     * Handles 401 the same way as logOut: a toast, a 600 ms delay, then LoginActivity and finish.
     */
    @Override
    public void userLoginLost(BaseBean bean) {
        hideDialogLoading();
        if(bean.getCode() == 401){
            ToastUtil.showShort(mContext,"登录已失效");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    goTo(mContext, LoginActivity.class,null);
                    finish();
                }
            },600);
        }
    }

    //展开状态
    private boolean isExpanded = true;

    //物流费用
    private List<TransCostEntity> transCostEntityList = new ArrayList<>();

    /**
     * The last address dialog opened, kept so refresh loads can update its list; it stays null
     * until the ship-to label is first tapped.
     */
    private AddressManageDialog mAddressDialog;

    /**
     * 设置商品详情数据
     */
    private void setDataShow() {
        // Renders the stored detail: banner, name, the selected SKU's prices and type, unit, VIP
        // hint, spec count, code, purchase limit and HTML description. It also sets
        // mUserSelectEntity to the selected SKU, or the last one if several are flagged, and the
        // cart and buy buttons read that field.
        if(mProDetailEntity != null){
            setProductBannerImgs(mProDetailEntity.getAlbumUrl());

            viewBinding.tvProductName.setText(mProDetailEntity.getProductName());

            for(ProductListEntity.ProductSkuVOList skuVOList:mProDetailEntity.getSkus()){
                if(skuVOList.isSelect()){
                    mUserSelectEntity = skuVOList;
                    viewBinding.tvProductPrice.setText("¥ "+skuVOList.getMarketPrice());
                    if(!TextUtils.isEmpty(String.valueOf(mProDetailEntity.getMinQuantity()))){
                        viewBinding.tvProductMinBuyCount.setText("起订量≥"+skuVOList.getMinQuantity());
                    }
                    if(AppConfig.USER_LOGIN){
                        viewBinding.tvProductPriceVip.setText("¥ "+DoubleTrans.getCountVipPrice(skuVOList.getMarketPrice(),AppConfig.USER_DISCOUNT)+(TextUtils.isEmpty(mProDetailEntity.getUnitValue())?"":"/"+mProDetailEntity.getUnitValue()));
                    }else{
                        viewBinding.tvProductPriceVip.setText("? "+(TextUtils.isEmpty(mProDetailEntity.getUnitValue())?"":"/"+mProDetailEntity.getUnitValue())+" 会员价");
                    }
                    if(!TextUtils.isEmpty(String.valueOf(skuVOList.getUntaxedPrice()))){
                        viewBinding.tvProductPretaxPrice.setText("税前价格   ¥"+skuVOList.getUntaxedPrice()+"  (税率"+ AppConfig.PRODUCT_TAX_CODE+")");
                    }
                    viewBinding.tvProductType.setText(skuVOList.getProductModel());
                }
            }

            // With a unit code, every SKU takes the resolved label as its unit name, replacing the
            // name copied in getProductDetailSuccess. Without a code, the unit text is hidden but
            // keeps its space in the layout.
            if(!TextUtils.isEmpty(mProDetailEntity.getUnit())){
                //设置商品单位
                for(ProductListEntity.ProductSkuVOList skuVOList:mProDetailEntity.getSkus()){
                    skuVOList.setUnitName(mProDetailEntity.getUnitValue());
                }
                viewBinding.tvProductUnit.setText("/"+ mProDetailEntity.getUnitValue());
            }else{
                viewBinding.tvProductUnit.setVisibility(View.INVISIBLE);
            }

            if(AppConfig.USER_VIP){
                //已经是vip
                viewBinding.tvTobeVipTips.setVisibility(View.GONE);
            }else{
                viewBinding.tvTobeVipTips.setVisibility(View.VISIBLE);
                viewBinding.tvTobeVipTips.setTextColor(mContext.getResources().getColor(R.color.color_zhu));
                viewBinding.tvTobeVipTips.setText("升级企业会员享企业折扣");
            }

            viewBinding.tvProductTypeCount.setText(mProDetailEntity.getSkus().size()+"个规格");
            viewBinding.tvProductNumberValue.setText(mProDetailEntity.getProductCode());
            if(!TextUtils.isEmpty(String.valueOf(mProDetailEntity.getMaxQuantity()))){
                // A maximum quantity of 0 means there is no purchase limit.
                if(mProDetailEntity.getMaxQuantity() == 0){
                    viewBinding.tvProductXiangouValue.setText("不限购");
                }else{
                    viewBinding.tvProductXiangouValue.setText(mProDetailEntity.getMaxQuantity()+"");
                }
            }
            String contentHeader = "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"/><style>img{max-width:100%;width:100%;height;auto;}</style></head><body>";
            String contentFooter = "</body></html>";
            String product_info = contentHeader + mProDetailEntity.getProductDescribe() + contentFooter;

            //设置自适应屏幕，两者合用
            viewBinding.webview.getSettings().setUseWideViewPort(true); //将图片调整到适合webview的大小
            viewBinding.webview.getSettings().setDefaultFontSize(40);//设置默认字体大小
            viewBinding.webview.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
            viewBinding.webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            viewBinding.webview.getSettings().setSupportZoom(false);//不支持缩放
            viewBinding.webview.loadData(product_info, "text/html", "UTF-8");
            viewBinding.webview.loadDataWithBaseURL(null, product_info, "text/html", "UTF-8", null);
        }
    }

    /**
     * 设置商品详情图片
     */
    private void setProductBannerImgs(String albumUrl) {
        // Splits the comma-separated album into pages; for example, a.jpg,b.jpg,c.jpg gives three
        // pages and three dots, with the first dot highlighted. An empty album leaves the previous
        // adapter and listener in place. Callers must clear mPointList and linearPoint first,
        // because initDoc only adds dots.
        if(!TextUtils.isEmpty(albumUrl)){
            String[] bannerStr = albumUrl.split(",");
            List<String> stringList = Arrays.asList(bannerStr);
            List<String> bannerUrls = new ArrayList<>();
            bannerUrls.addAll(stringList);
            //设置banner图
            viewBinding.viewpage.setAdapter(new ProductDetailBannerAdapter(mContext,bannerUrls));
            //设置点
            initDoc(bannerUrls);
            //设置监听
            viewBinding.viewpage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // onPageScrolled reports the page at the left edge while the user drags, so
                    // the highlight moves as soon as that page changes rather than only when a
                    // page settles.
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
    }

    /**
     * Highlights exactly the dot at the given index; an index outside the list leaves every dot
     * plain.
     */
    private void setPointSelect(int index){
        for(int i=0;i< mPointList.size();i++){
            if(i == index){
                mPointList.get(i).setBackgroundResource(R.drawable.shape_index_project_doc_select);
            }else{
                mPointList.get(i).setBackgroundResource(R.drawable.shape_index_project_doc);
            }
        }
    }

    /**
     * Adds one dot per image with a 10 px right margin, highlights the first, and records each dot
     * in mPointList so setPointSelect can restyle them.
     */
    private void initDoc(List<String> imgList) {
        for(int i=0; i< imgList.size();i++){
            ImageView imgDoc = new ImageView(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = 10;
            imgDoc.setLayoutParams(layoutParams);
            if(i==0){
                imgDoc.setBackgroundResource(R.drawable.shape_index_project_doc_select);
            }else{
                imgDoc.setBackgroundResource(R.drawable.shape_index_project_doc);
            }
            viewBinding.linearPoint.addView(imgDoc);
            mPointList.add(imgDoc);
        }
    }

    /**
     * eventbus接收
     * @param eventMessage
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGetMessage(EventMessage eventMessage) {
        // Only data_add_success is handled here: addresses are reloaded with the refresh flag, so
        // an open dialog shows the added or edited address.
        String tag = eventMessage.msg;
        if(tag.equals("data_add_success")){
            //地址数据更新
            mPresenter.getUserAddressDatas(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters mContext from the default EventBus, so no events are delivered to this
        // screen after it is destroyed.
        EventBus.getDefault().unregister(mContext);
    }
}
