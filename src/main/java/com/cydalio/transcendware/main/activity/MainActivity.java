/*
 * Hosts the app's bottom-tab shell, where switchTab puts a new fragment into frame_content for
 * each of five tabs and setTabView highlights the chosen tab. Startup asks the presenter for
 * freight, coefficient and preview-URL data. While logged in, onResume requests the cart count,
 * user info and discount. The presenter answers through the MainView callbacks, which write static
 * AppConfig fields and "cydalio_pre" preferences. switchTab then reads AppConfig.USER_LOGIN and
 * USER_ENTERPRISE_AUTH_CODE to choose between showing a fragment and opening login or
 * authentication screens. A local broadcast refreshes the cart badge, a one-shot location fix goes
 * out on EventBus, and a version check can open an update dialog whose storage permission is
 * handled through EasyPermissions.
 */
package com.cydalio.transcendware.main.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.EventMessage;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.base.BaseActivity;
import com.cydalio.transcendware.databinding.MainActivityLayoutBinding;
import com.cydalio.transcendware.dialog.DialogAppUpdate;
import com.cydalio.transcendware.entity.ProductCoefficientEntity;
import com.cydalio.transcendware.entity.UserInfoEntity;
import com.cydalio.transcendware.index.view.FragmentIndex;
import com.cydalio.transcendware.login.LoginActivity;
import com.cydalio.transcendware.main.MainContract;
import com.cydalio.transcendware.main.MainImpl;
import com.cydalio.transcendware.main.MainPresenter;
import com.cydalio.transcendware.main.entity.CheckVersionEntity;
import com.cydalio.transcendware.mine.entity.MemberVipLevelEntity;
import com.cydalio.transcendware.mine.view.CompanyVipQuanyiActivity;
import com.cydalio.transcendware.mine.view.FragmentMine;
import com.cydalio.transcendware.modelselect.FragmentModelSelect;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.order_period.view.FragmentCreatOrder;
import com.cydalio.transcendware.product.entity.DictTypeEntity;
import com.cydalio.transcendware.product.entity.TransCostEntity;
import com.cydalio.transcendware.shopcar.view.FragmentShopCar;
import com.cydalio.transcendware.supplier.view.EnterpriseAuthActivity;
import com.cydalio.transcendware.utils.AppInfoUtil;
import com.cydalio.transcendware.utils.datautil.SharePreUtil;
import com.cydalio.transcendware.utils.manager.ActivityManager;
import com.cydalio.transcendware.utils.show.ToastUtil;
import com.cydalio.transcendware.utils.ui.StatusBarUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity<MainActivityLayoutBinding, MainPresenter> implements MainContract.MainView, EasyPermissions.PermissionCallbacks{


    private FragmentManager manager;
    /**
     * These five values are the showIndex codes shared by onClick, switchTab and setTabView. A
     * value outside 0 to 4 matches no case in their switches.
     */
    private final int INDEX = 0;//分类商品
    private final int CHOOSE = 1;//发现
    private final int CREAT_ORDER = 2;
    private final int TROLLEY = 3;//购物车
    private final int MINE = 4;//我的
    private FragmentIndex indexFragment;
    private FragmentModelSelect chooseFragment;
    private FragmentCreatOrder orderFragment;
    private FragmentShopCar trolleyFragment;
    private FragmentMine mineFragment;

    private List<Fragment> fragments;
    /**
     * Time in milliseconds of the last back press that showed the exit hint. Starting at 0 makes
     * the first press always fall outside the 2000 ms window.
     */
    private long exitTime = 0;

    private String TAG = "MainActivity";

    @Override
    public MainPresenter createPresenter() {
        // The presenter talks to MainImpl and reports results back through the MainView methods of
        // this activity.
        return new MainPresenter(new MainImpl());
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Starts on the INDEX tab, so the screen shows the home fragment unless a later switch,
        // such as an intent flag in onCreate, replaces it.
        switchTab(INDEX);

        WindowInsetsControllerCompat windowInsetsController = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        // The controller can be null, and then status-bar icon appearance is left as it was. Light
        // status bars means dark icons drawn over a light bar.
        if (windowInsetsController != null) {
            windowInsetsController.setAppearanceLightStatusBars(true);
        }
        // Registers this screen under the "MainActivity" tag with the same ActivityManager whose
        // removeAllActivity exitApp calls when the user leaves.
        ActivityManager.addActivity(this, "MainActivity");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "fragment_from_flag" extra is read only on a fresh start, not after a recreation.
        // "shopcar_fragment" opens TROLLEY, "index_fragment" opens INDEX and "creatorder_fragment"
        // opens CREAT_ORDER. A missing or other value keeps the tab chosen in initWidget.
        if (savedInstanceState == null){
            String intentFlag = getIntent().getStringExtra("fragment_from_flag");
            if ("shopcar_fragment".equals(intentFlag)){
                switchTab(TROLLEY);
                // Looks up whatever fragment currently sits in frame_content. refreshData is
                // called only when that fragment is a FragmentShopCar.
                Fragment fragmentById = getSupportFragmentManager().findFragmentById(R.id.frame_content);
                if (fragmentById instanceof FragmentShopCar){//刷新购物车数据
                    ((FragmentShopCar) fragmentById).refreshData();
                }
            }else if ("index_fragment".equals(intentFlag)){
                switchTab(INDEX);
            }else if ("creatorder_fragment".equals(intentFlag)){
                switchTab(CREAT_ORDER);
            }
        }
        //注册购物车数量更新广播
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver,
                new IntentFilter("update_shop_cart_count_receiver"));
        // The version check runs only while USER_CONFIRM_UPDATE_APP is false. exitApp resets the
        // flag to false before closing.
        if (!AppConfig.USER_CONFIRM_UPDATE_APP) {//检查更新
            mPresenter.checkNewVersion();//检查更新
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // setIntent comes first so getIntent returns the new extras. Only "shopcar_fragment" is
        // acted on here, and any other flag leaves the current tab in place.
        String intentFrom = getIntent().getStringExtra("fragment_from_flag");
        if (intentFrom != null && "shopcar_fragment".equals(intentFrom)) {
            switchTab(TROLLEY);//切换到购物车
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground. A logged-in user gets fresh cart count, user
        // info and discount, and a visible cart fragment reloads. A logged-out user just has the
        // badge hidden.
        if (AppConfig.USER_LOGIN){
            mPresenter.getProductIncarCount();
            mPresenter.getUserInfo();//刷新用户信息
            Fragment fragmentById = getSupportFragmentManager().findFragmentById(R.id.frame_content);
            if (fragmentById instanceof FragmentShopCar){//刷新购物车数据
                ((FragmentShopCar) fragmentById).refreshData();
            }
            mPresenter.getUserDiscount();//重新加载一次折扣
        }else {//没有登录
            viewBinding.tvShopcarCount.setVisibility(View.GONE);//隐藏购物车数量
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Only fine location is checked here, never requested. Without the permission no location
        // client is ever built.
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
        mPresenter.getFreightList();//获取项目运费
        mPresenter.getProductCoefficient();//获取产品系数
        mPresenter.getKKFilePreviewUrl();//获取在线查看预览的URL
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            initLocationInfo();
        }else {//没有定位权限时清空城市
            // Stores an empty city name under "user_location_city_name" in "cydalio_pre", so an
            // earlier city is not kept once permission is gone.
            SharePreUtil.putString("cydalio_pre", mContext, "user_location_city_name", "");
        }
    }

    /**
     * Stays null until initLocationInfo constructs the client. onDestroy tests for null before
     * stopping it.
     */
    public AMapLocationClient mLocationClient = null;
    /**
     * 位置选项
     */
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Posts a "location_finish" EventMessage carrying the AMapLocation to the default EventBus. It
     * does so only for a non-null result with error code 0, so failed fixes produce no event at
     * all.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    EventBus.getDefault().post(new EventMessage("location_finish", aMapLocation));
                }
            }
        }
    };

    /**
     * 初始化定位信息
     */
    private void initLocationInfo() {
        try {
            // The API key and the two true privacy flags are set before the client is constructed.
            // Any exception from this setup falls into the catch at the end.
            AMapLocationClient.setApiKey(AppConfig.GAODE_MAP_APP_KEY);
            AMapLocationClient.updatePrivacyShow(this, true, true);
            mLocationClient = new AMapLocationClient(this);
            mLocationClient.setLocationListener(locationListener);
            //5初始化AMapLocationClientOption对象
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置只定位一次
            mLocationOption.setOnceLocation(true);
            // Together with setOnceLocation(true), the client delivers one fix per startLocation
            // call, so the listener fires once.
            mLocationOption.setOnceLocationLatest(true);
            //设置返回地址信息
            mLocationOption.setNeedAddress(true);
            //设置允许模拟位置
            mLocationOption.setMockEnable(true);
            // 设置网络请求超时时间
            mLocationOption.setHttpTimeOut(20000L);
            //6给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //7启动定位
            mLocationClient.startLocation();
        } catch (Exception e) {
            // The exception is only printed. No location event follows, and mLocationClient may be
            // left null or built but not started.
            e.printStackTrace();
        }
    }

    @Override
    public void getUserInfoSuccess(UserInfoEntity data) {
        if (data != null) {
            AppConfig.PROJECT_APP_STATUS = data.getProjectStatus();
            AppConfig.AUTH_FAIL_REASON = data.getPeopleReviewReason();
            if (!TextUtils.isEmpty(data.getProjectName())){
                AppConfig.AUTH_PROJECT_NAME = data.getProjectName();
            }else { AppConfig.AUTH_PROJECT_NAME = "";}
            //0为非VIP
            SharePreUtil.putInt("cydalio_pre", mContext, "user_is_vip_flag", data.getType());
            //用户头像
            if (!TextUtils.isEmpty(data.getAvatar())){
                SharePreUtil.putString("cydalio_pre", mContext, "user_info_avatar", data.getAvatar());
                AppConfig.USER_INFO_AVATAR = data.getAvatar();
            }
            // A null or empty status becomes -1, which switchTab reads as "no enterprise authenticated".
            if (!TextUtils.isEmpty(data.getReviewStatus())){
                // The status must be numeric text for parseInt. For example, "4" sets the code to
                // 4, and "4" or "0" also records the company name and credit code as the
                // authenticated company.
                AppConfig.USER_ENTERPRISE_AUTH_CODE = Integer.parseInt(data.getReviewStatus());
                if (data.getReviewStatus().equals("0") || data.getReviewStatus().equals("4")){
                    AppConfig.AUTH_SUCCESS_COMPANY_NAME = data.getCompanyName();
                    AppConfig.AUTH_SUCCESS_COMPANY_CODE = data.getCreditCode();
                }
            }else {
                AppConfig.USER_ENTERPRISE_AUTH_CODE = -1;
            }
            // Type 0 means non-VIP and any other type sets USER_VIP true. The raw type is also
            // stored as "user_is_vip_flag".
            if (data.getType() == 0){
                AppConfig.USER_VIP = false;//非VIP
            }else {
                AppConfig.USER_VIP = true;//是VIP
            }
            // The preferences follow the same convention as AppConfig, storing an empty status as
            // the string "-1".
            if (TextUtils.isEmpty(data.getReviewStatus())) {
                SharePreUtil.putString("cydalio_pre", mContext, "user_review_status_code", "-1");
            } else {
                SharePreUtil.putString("cydalio_pre", mContext, "user_review_status_code", data.getReviewStatus());
            }
            if (TextUtils.isEmpty(data.getCompanyName())) {
                SharePreUtil.putString("cydalio_pre", mContext, "user_upload_company_name", "");
            } else {
                SharePreUtil.putString("cydalio_pre", mContext, "user_upload_company_name", data.getCompanyName());
            }
            if (TextUtils.isEmpty(data.getMobile())) {
                SharePreUtil.putString("cydalio_pre", mContext, "user_info_phone_number", "");
            } else {
                SharePreUtil.putString("cydalio_pre", mContext, "user_info_phone_number", data.getMobile());
            }
        }

    }

    @Override
    public void getDictAllDatasSuccess(List<DictTypeEntity> list) {

    }

    @Override
    public void getProductInCarCount(BaseBean obj) {
        // Only code 0 updates the badge, and other codes leave it as it was. The count arrives as
        // a Double and is capped at 99. For example, 3.0 shows "3", 150.0 shows "99" and stores
        // SHOP_CAR_COUNT 99, and 0.0 hides the badge.
        if (obj.getCode() == 0) {
            double countNmber = (Double) obj.getData();
            if (countNmber != 0) {
                if (countNmber > 99) {
                    countNmber = 99;
                }
                AppConfig.SHOP_CAR_COUNT = (int) countNmber;
                viewBinding.tvShopcarCount.setText(""+(int)Math.floor(countNmber));
                viewBinding.tvShopcarCount.setVisibility(View.VISIBLE);
            } else {
                viewBinding.tvShopcarCount.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void logOut(BaseBean obj) {
        // Only a 401 code marks the user logged out and hides the cart badge. Other codes change
        // nothing.
        if (obj.getCode() == 401) {
            AppConfig.USER_LOGIN = false;
            viewBinding.tvShopcarCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void getKKFilePreviewUrlSuccess(BaseBean obj) {

    }

    @Override
    public void getUserDiscount(MemberVipLevelEntity entity) {
        // Replaces the global discount each time onResume requests it for a logged-in user.
        AppConfig.USER_DISCOUNT = entity.getProductDiscount();
    }

    @Override
    public void getFreightListSuccess(List<TransCostEntity> costEntityList) {
        // The same list is serialized to JSON twice. One copy goes to preferences under
        // "trans_cost_json" and the other to AppConfig.TRANS_COST_JSON.
        Gson gson = new Gson();
        SharePreUtil.putString("cydalio_pre", mContext, "trans_cost_json", gson.toJson(costEntityList));
        AppConfig.TRANS_COST_JSON = gson.toJson(costEntityList);
    }

    @Override
    public void getProductCoefficientListSuccess(List<ProductCoefficientEntity> list) {
        // Only type 2 entries set the tax text, and when several exist the last one wins. For
        // example, coeValue 13 gives "13%". With no type 2 entry PRODUCT_TAX_CODE stays unchanged.
        for (ProductCoefficientEntity coefficientEntity : list) {//获取页面相关系数
            //type==2为税率系数
            if (coefficientEntity.getType() == 2) {
                AppConfig.PRODUCT_TAX_CODE = coefficientEntity.getCoeValue() + "%";
            }
        }
    }

    @Override
    public void success(String message) {

    }

    @Override
    public void showError(String message) {

    }

    private DialogAppUpdate mUpdateDialog;
    private boolean isForceUpdate;

    @Override
    public void getAppVersionSuccess(CheckVersionEntity result) {
        // A null result returns before isForceUpdate is touched. isMandatory 0 means optional and
        // any other value forces the update.
        int versionCode = (int) AppInfoUtil.getAppVersionCode(mContext);
        if (result == null) return;
        if (result.getIsMandatory() == 0) {
            isForceUpdate = false;//非强制更新
        } else {
            isForceUpdate = true;//强制更新
        }
        // The dialog appears only when the server version is strictly higher. For example,
        // installed 12 and server 13 shows it, while server 12 shows nothing.
        if (result.getAppVersion() > versionCode) {
            mUpdateDialog = new DialogAppUpdate(mContext, R.layout.dialog_app_update, isForceUpdate, result);
            mUpdateDialog.show();
            // The listener is attached after show(), so callbacks go through this activity.
            mUpdateDialog.setOnDialogListener(new DialogAppUpdate.DialogListener() {
                @Override
                public void callBackGetPermisson(String permissons) {
                    // Request code 1001 is the one onPermissionsGranted answers by starting the
                    // download.
                    EasyPermissions.requestPermissions(mContext, "超越仓需要获取您的读写外部存储权限", 1001, permissons);
                }

                @Override
                public void downLoadFinish() {
                    // The toast is posted through runOnUiThread so it shows on the main thread
                    // whatever thread reports completion.
                    MainActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showShort(mContext, "下载完成，正在安装");
                        }
                    });
                }
            });
        }
    }

    /**
     * Each tab sets its own status-bar drawable: INDEX and CHOOSE share one and the other three
     * share another. The drawable changes even when switchTab opens the login screen instead.
     */
    @OnClick({R.id.linear_index, R.id.linear_choose, R.id.linear_creat_order, R.id.linear_trolley, R.id.linear_mine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_index:
                switchTab(INDEX);
                StatusBarUtil.setStatusBarDrawable(this, R.drawable.shape_jianbian_bg_zhu);
                break;
            case R.id.linear_choose:
                switchTab(CHOOSE);
                StatusBarUtil.setStatusBarDrawable(this, R.drawable.shape_jianbian_bg_zhu);
                break;
            case R.id.linear_creat_order:
                StatusBarUtil.setStatusBarDrawable(this, R.drawable.shape_address_activirt_jb);
                switchTab(CREAT_ORDER);
                break;
            case R.id.linear_trolley:
                StatusBarUtil.setStatusBarDrawable(this, R.drawable.shape_address_activirt_jb);
                switchTab(TROLLEY);
                break;
            case R.id.linear_mine:
                StatusBarUtil.setStatusBarDrawable(this, R.drawable.shape_address_activirt_jb);
                switchTab(MINE);
                break;
        }
    }

    /**
     * Highlights the tab through setTabView, or opens LoginActivity for CREAT_ORDER and TROLLEY
     * when logged out. It then replaces frame_content with a newly built fragment, so a tab's
     * fragment state is not kept between switches.
     */
    public void switchTab(int showIndex) {
        manager = getSupportFragmentManager();
        //开启事物
        FragmentTransaction transaction = manager.beginTransaction();

        // INDEX, CHOOSE and MINE open without login. The other two need AppConfig.USER_LOGIN.
        if (showIndex == INDEX || showIndex == CHOOSE || showIndex == MINE) {
            setTabView(transaction, showIndex);
        } else {
            if (AppConfig.USER_LOGIN) {
                setTabView(transaction, showIndex);
            } else {//去登录
                goTo(mContext, LoginActivity.class, null);
            }
        }
        //替换显示的Fragment
        switch (showIndex) {
            case INDEX:
                FragmentTransaction t_index = getSupportFragmentManager().beginTransaction();
                t_index.replace(viewBinding.frameContent.getId(), new FragmentIndex());
                t_index.commit();
                break;
            case CHOOSE:
                FragmentTransaction t_choose = getSupportFragmentManager().beginTransaction();
                t_choose.replace(viewBinding.frameContent.getId(), new FragmentModelSelect());
                t_choose.commit();
                break;
            case CREAT_ORDER:
                if (AppConfig.USER_LOGIN) {//已经登录
                    // Enterprise status decides the order tab. -1 opens CompanyVipQuanyiActivity
                    // with from_flag 100, 0 or 4 shows FragmentCreatOrder, and 1 to 3 opens
                    // EnterpriseAuthActivity. Any other code opens nothing, although the tab label
                    // is still highlighted.
                    if (AppConfig.USER_ENTERPRISE_AUTH_CODE == -1){
                        //未认证企业
                        Bundle bundle = new Bundle();
                        bundle.putInt("from_flag", 100);
                        goTo(mContext, CompanyVipQuanyiActivity.class, bundle);
                    }else if (AppConfig.USER_ENTERPRISE_AUTH_CODE == 0 || AppConfig.USER_ENTERPRISE_AUTH_CODE == 4){
                        //已经成功的认证企业，可进入创建订单
                        FragmentTransaction t_order = getSupportFragmentManager().beginTransaction();
                        t_order.replace(viewBinding.frameContent.getId(), new FragmentCreatOrder());
                        t_order.commit();
                    }else if (AppConfig.USER_ENTERPRISE_AUTH_CODE == 3 || AppConfig.USER_ENTERPRISE_AUTH_CODE == 2 || AppConfig.USER_ENTERPRISE_AUTH_CODE == 1){
                        //其他认证状态，去认证企业页面
                        goTo(mContext, EnterpriseAuthActivity.class, null);
                    }
                }
                break;
            case TROLLEY:
                if (AppConfig.USER_LOGIN) {
                    FragmentTransaction t_shop = getSupportFragmentManager().beginTransaction();
                    t_shop.replace(viewBinding.frameContent.getId(), new FragmentShopCar());
                    t_shop.commit();
                }
                break;
            case MINE:
                FragmentTransaction t_mine = getSupportFragmentManager().beginTransaction();
                t_mine.replace(viewBinding.frameContent.getId(), new FragmentMine());
                t_mine.commit();
                break;
        }
    }

    /**
     * Resets all five tabs to unselected icons and color_2E2E2E. It then gives the chosen tab
     * color_1a72ff, its selected icon and the scale animation. CREAT_ORDER only changes text
     * color: its icon stays the same and does not animate.
     */
    private void setTabView(FragmentTransaction transaction, int showIndex) {
        //隐藏所有Fragment
        if (indexFragment != null) {
            transaction.hide(indexFragment);
        }
        if (chooseFragment != null) {
            transaction.hide(chooseFragment);
        }
        if (orderFragment != null) {
            transaction.hide(orderFragment);
        }
        if (trolleyFragment != null) {
            transaction.hide(trolleyFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
        //恢复所有TAB未选中颜色
        viewBinding.imgIndex.setImageResource(R.mipmap.img_index);
        viewBinding.imgChoose.setImageResource(R.mipmap.img_choose);
        viewBinding.imgCreatOrder.setImageResource(R.mipmap.img_creatorder_select);
        viewBinding.imgTrollry.setImageResource(R.mipmap.img_trolley);
        viewBinding.imgMine.setImageResource(R.mipmap.img_mine);

        viewBinding.tvIndex.setTextColor(getResources().getColor(R.color.color_2E2E2E));
        viewBinding.tvChoose.setTextColor(getResources().getColor(R.color.color_2E2E2E));
        viewBinding.tvCreatOrder.setTextColor(getResources().getColor(R.color.color_2E2E2E));
        viewBinding.tvTrollry.setTextColor(getResources().getColor(R.color.color_2E2E2E));
        viewBinding.tvMine.setTextColor(getResources().getColor(R.color.color_2E2E2E));
        //选中当前点击的Tab
        switch (showIndex) {
            case INDEX:
                viewBinding.tvIndex.setTextColor(getResources().getColor(R.color.color_1a72ff));
                viewBinding.imgIndex.setImageResource(R.mipmap.img_index_select);
                animateIcon(viewBinding.imgIndex);
                break;
            case CHOOSE:
                viewBinding.tvChoose.setTextColor(getResources().getColor(R.color.color_1a72ff));
                viewBinding.imgChoose.setImageResource(R.mipmap.img_choose_select);
                animateIcon(viewBinding.imgChoose);
                break;
            case CREAT_ORDER:
                viewBinding.tvCreatOrder.setTextColor(getResources().getColor(R.color.color_1a72ff));
                break;
            case TROLLEY:
                viewBinding.tvTrollry.setTextColor(getResources().getColor(R.color.color_1a72ff));
                viewBinding.imgTrollry.setImageResource(R.mipmap.img_trolley_select);
                animateIcon(viewBinding.imgTrollry);
                break;
            case MINE:
                viewBinding.tvMine.setTextColor(getResources().getColor(R.color.color_1a72ff));
                viewBinding.imgMine.setImageResource(R.mipmap.img_mine_select);
                animateIcon(viewBinding.imgMine);
                break;
        }
    }

    /**
     * 当底部 Tab 被选中时播放简单的缩放动画
     *
     * @param imageView 要播放动画的图标 ImageView
     */
    private void animateIcon(ImageView imageView) {
        // Loads index_tab_anim again on each call and plays it on the given icon.
        Animation scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.index_tab_anim);
        imageView.startAnimation(scaleAnimation);
    }

    /**
     * Registered in onCreate for "update_shop_cart_count_receiver" and unregistered in onDestroy.
     * The intent's contents are ignored, and nothing happens while logged out.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (AppConfig.USER_LOGIN){
                mPresenter.getProductIncarCount();//更新购物车数量
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key never reaches super.onKeyDown, and exitApp alone decides whether the screen
        // closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitApp();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    //双击返回退出程序
    private void exitApp() {
        // For example, with exitTime 0 a press at 10000 ms shows the hint and stores 10000. A
        // press at 11500 (1500 ms later) exits, while one at 12500 would show the hint again.
        // Exiting resets USER_CONFIRM_UPDATE_APP so the next onCreate checks the version again.
        if (System.currentTimeMillis() - exitTime > 2000) {
            ToastUtil.showShort(getApplicationContext(), "再按一次退出");
            exitTime = System.currentTimeMillis();
        }else {
            AppConfig.USER_CONFIRM_UPDATE_APP = false;
            ActivityManager.removeAllActivity();
            this.finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands results to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only request 1001, the storage request from the update dialog, starts the download, and
        // only if the dialog exists. Grants for other codes are just logged.
        if (requestCode == 1001) {
            if (mUpdateDialog != null) {
                mUpdateDialog.startUpdateApp();
            }
        }
        Log.d(TAG, "onPermissionsGranted:" + requestCode + ":" + perms.size());
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial is only logged, and the update dialog stays open without downloading.
        Log.d(TAG, "onPermissionsDenied:" + requestCode + ":" + perms.size());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the receiver registration made in onCreate. It then stops and destroys the
        // location client and clears the field so nothing keeps using it.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
