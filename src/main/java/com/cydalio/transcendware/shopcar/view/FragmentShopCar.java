/*
 * Shows the shopping cart: it asks the presenter for the cart's valid and invalid items and for
 * the user's delivery addresses, then draws them in two swipeable lists and a totals bar. Every
 * user action goes out through mPresenter: select, change quantity, switch SKU, delete, move to
 * favourites, pick an address. The presenter answers through the ShopCarView callbacks below,
 * which update mDataList, mInvaList and the adapters. setSelectDatas rebuilds the totals from
 * mDataList and is called after each change to selection or counts. Loads start on the enter
 * animation, refreshData and event-bus messages, while deletes and moves schedule a delayed reload
 * and broadcast a cart-count update.
 */
package com.cydalio.transcendware.shopcar.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.EventMessage;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.address.activity.AddUserAddressActivity;
import com.cydalio.transcendware.base.BaseFragment;
import com.cydalio.transcendware.databinding.FragmentShopCarLayoutBinding;
import com.cydalio.transcendware.dialog.AddressManageDialog;
import com.cydalio.transcendware.dialog.GlobalConfirmDialog;
import com.cydalio.transcendware.dialog.GlobalInputNumberDialog;
import com.cydalio.transcendware.dialog.ProductTypeFilterDialog;
import com.cydalio.transcendware.entity.UserAddressEntity;
import com.cydalio.transcendware.index.entity.ProductListEntity;
import com.cydalio.transcendware.login.LoginActivity;
import com.cydalio.transcendware.main.activity.MainActivity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.order.orderview.ConfirmOrderActivity;
import com.cydalio.transcendware.product.activity.ProductDetailActivity;
import com.cydalio.transcendware.product.entity.ProductDetailEntity;
import com.cydalio.transcendware.search.SearchActivity;
import com.cydalio.transcendware.shopcar.ShopCarImpl;
import com.cydalio.transcendware.shopcar.ShopCarPresenter;
import com.cydalio.transcendware.shopcar.ShopContract;
import com.cydalio.transcendware.shopcar.adapter.ShopCarDataAdapter;
import com.cydalio.transcendware.shopcar.adapter.ShopCarDataInvalidAdapter;
import com.cydalio.transcendware.shopcar.entity.ShopCarDataEntity;
import com.cydalio.transcendware.utils.datautil.DoubleTrans;
import com.cydalio.transcendware.utils.manager.ActivityManager;
import com.cydalio.transcendware.utils.show.ToastUtil;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuStateListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.touch.OnItemStateChangedListener;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * @Description : Fragment: 购物车界面
 */
public class FragmentShopCar extends BaseFragment<FragmentShopCarLayoutBinding, ShopCarPresenter> implements ShopContract.ShopCarView {
    //数据
    private List<ShopCarDataEntity.ValidList> mDataList = new ArrayList<>();        //储存购物车列表的数据
    /**
     * Replaced as a whole by each getShopCarListSuccess, and the invalid list's swipe menu indexes
     * it by adapter position, so it must stay in step with mInvalidAdapter's data.
     */
    private List<ShopCarDataEntity.InvalidList> mInvaList = new ArrayList<>();      //储存购物车中失效数据列表的数据集合
    /**
     * Replaced by getUserAddressDatas; while it is empty, tapping the address bar as a logged-in
     * user opens the add-address screen instead of the dialog.
     */
    private List<UserAddressEntity> mUserAddList = new ArrayList<>();                 //用户地址结合
    /**
     * Sum of the quantities of the selected rows, not the number of rows; reset to zero and
     * rebuilt on every setSelectDatas call.
     */
    private int mSelectCount = 0;
    /**
     * Sum of market price times count over the selected rows, rebuilt by setSelectDatas and
     * compared with mSelectAllYHPrice to get the saving shown.
     */
    private double mSelectAllPrice = 0;
    /**
     * Built from DoubleTrans.getCountVipPrice with AppConfig.USER_DISCOUNT for each selected row;
     * this is the figure shown as the payable total.
     */
    private double mSelectAllYHPrice = 0;       //折扣价
    /**
     * Text for the address bar while the address is not masked; the eye toggle puts it back when
     * the mask is lifted.
     */
    private String mDefaulAddress;              //默认地址
    /**
     * Address handed to ConfirmOrderActivity at settlement; it is set from the default address,
     * the first address, or a pick made in the address dialog.
     */
    private UserAddressEntity mUserReceiveAddEntity;

    /**
     * Kept from the last getProductDetailSuccess so updateCarSku can mark the chosen SKU inside
     * this detail's SKU list.
     */
    private ProductDetailEntity mProDetailEntity;           //商品SKU
    /**
     * Needed by the clear-invalid button, which reads the invalid list from here; it stays null
     * until the first cart load succeeds.
     */
    private ShopCarDataEntity mShopCarEntity;               //从服务器返回的原始数据
    private ProductListEntity.ProductSkuVOList mSelModelEntity;

    //adapter
    private ShopCarDataAdapter mDataAdapter;
    /**
     * Rebuilt on each cart load that returns invalid items, so its listener is set again each time
     * in setOnAdapterClick.
     */
    private ShopCarDataInvalidAdapter mInvalidAdapter;

    /**
     * Recomputed after each load and after each row toggle, so it tracks whether every valid row
     * is selected.
     */
    private int SELECT_ALL_CODE = 100;      //全选标识   100表示反全选状态  200表示全选状态
    /**
     * Set by the enter animation and cleared on exit and in onPause, so each new entry of the
     * fragment triggers a fresh load.
     */
    private boolean isVisibleToUser = false;

    /**
     * 100 shows the price info and the settle button; 200 is manage mode, which shows the batch
     * favourite/delete bar and labels the button as done.
     */
    private int SHOP_CAR_MANAGE_CODE = 100;     //管理购物车  默认状态为100
    /**
     * Kept so that getUserAddressDatas can push a fresh address list into a dialog that is still
     * open.
     */
    private AddressManageDialog mAddressDialog;

    /**
     * Mirrors AppConfig.SHOP_ADDRESS_SHOW; when false the address text is masked and taps on it
     * are ignored.
     */
    private boolean mAddressIsShow = true;

    /**
     * Passed through the presenter and handed back to the delete and move callbacks, which use it
     * to choose the adapter that loses the row.
     */
    private int CTRL_VALID_CODE = 100;      //管理由购物车功能发出，100表示 有效列表
    private int CTRL_INVALID_CODE = 200;    // 200 表是 无效列表

    //===============================================
    @Override
    public ShopCarPresenter createPresenter() {
        // The presenter is paired with ShopCarImpl, and every server call below goes through
        // mPresenter.
        return new ShopCarPresenter(new ShopCarImpl());
    }

    /**
     * Network state changes are not acted on in this screen.
     */
    @Override
    public void onNetChange(int netWorkState) {

    }

    //加载数据
    @Override
    public void initData(Bundle savedInstanceState) {
        // Title count comes from the global AppConfig.SHOP_CAR_COUNT, which getProductInCarCount
        // caps at 99; zero shows the bare title.
        if (AppConfig.SHOP_CAR_COUNT != 0) {
            viewBinding.tvCollectCount.setText("购物车(" + AppConfig.SHOP_CAR_COUNT + ")");
        } else {
            viewBinding.tvCollectCount.setText("购物车");
        }
    }

    //当碎片为新对象时使用
    public static FragmentShopCar newInstance() {
        // Takes no arguments; all state is loaded later by refreshData or the enter animation.
        return new FragmentShopCar();
    }

    //当碎片被重用时 去刷新界面
    public void refreshData() {
        // Only logged-in users load data. getShopCarDataList(true) rebuilds the list adapter, and
        // getUserReceiveAddress(false) loads addresses without pushing them into the dialog.
        if (AppConfig.USER_LOGIN) {
            showLoadingDialog();
            showLoadingDialog();
            mPresenter.getShopCarDataList(true);
            mPresenter.getUserReceiveAddress(false);
        }
        // Runs even when logged out, so the totals bar matches whatever mDataList holds now,
        // including an empty list.
        setSelectDatas();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied again on every resume, because the window belongs to the host activity and other
        // screens may have changed its status bar.
        setStatusBarColor();
    }

    //设置状态栏颜色
    private void setStatusBarColor() {
        // Guards against a fragment that is not attached, where getActivity returns null.
        if (getActivity() != null) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // The gradient is the window background, so it shows through the now transparent
            // status bar.
            window.setBackgroundDrawable(new GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[]{Color.parseColor("#DCEBFE"), Color.parseColor("#DEF1FB"), Color.parseColor("#E9FAFA")}));
        }
    }

    //监听用户加载的fragment可见范围
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // The enter animation serves as the visibility hook: the first enter while the flag is
        // clear runs the same load as refreshData. Any other call, including a repeated enter
        // while the flag is set, clears the flag.
        if (enter && !isVisibleToUser) {
            isVisibleToUser = true;
            if (AppConfig.USER_LOGIN) {
                showLoadingDialog();
                mPresenter.getShopCarDataList(true);
                mPresenter.getUserReceiveAddress(false);
            }
            setSelectDatas();

        } else {
            isVisibleToUser = false;
        }
        // Returns the superclass animation unchanged; the loading above is the only side effect.
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    protected void initView() {
        super.initView();
        //禁止滑动
        viewBinding.rvProduct.setNestedScrollingEnabled(false);
        //为主列表添加滑动菜单
        viewBinding.rvProduct.setSwipeMenuCreator(swipeMenuCreator);
        // Swipe-menu taps on a valid row turn into single-row move-to-favourites or delete
        // requests; see mMenuItemClickListener.
        viewBinding.rvProduct.setOnItemMenuClickListener(mMenuItemClickListener);
        // Changes to the menu's open or closed state are not acted on.
        viewBinding.rvProduct.setOnItemMenuStateListener(new OnItemMenuStateListener() {
            @Override
            public void onMenuState(RecyclerView.ViewHolder vh, int menuState) {
            }
        });
        // The invalid list gets its own creator and click listener, so its swipe menu offers
        // delete only and removes rows from mInvalidAdapter.
        viewBinding.rvInvalidList.setSwipeMenuCreator(swipeMenuCreatorInva);
        viewBinding.rvInvalidList.setOnItemMenuClickListener(mMenuItemClickListenerInva);
        viewBinding.rvInvalidList.setOnItemStateChangedListener(mStateChangedListenerInva);

        // Both lists get a transparent gap of dp_10 between rows, with a separate decoration
        // instance for each list.
        int dividerHeight = getResources().getDimensionPixelSize(R.dimen.dp_10);
        DefaultItemDecoration itemDecoration = new DefaultItemDecoration(mContext.getResources().getColor(R.color.transparent), -1, dividerHeight);
        viewBinding.rvProduct.addItemDecoration(itemDecoration);

        DefaultItemDecoration itemDecoration2 = new DefaultItemDecoration(mContext.getResources().getColor(R.color.transparent), -1, dividerHeight);
        viewBinding.rvInvalidList.addItemDecoration(itemDecoration2);
    }

    /**
     * ButterKnife binds each listed view id to this method, so a new clickable view needs its id
     * here as well as a case below.
     */
    @OnClick({R.id.tv_receive_address, R.id.img_eye, R.id.tv_manage, R.id.tv_add_collect,
            R.id.tv_delete, R.id.relative_choose, R.id.tv_settlement, R.id.tv_goto_index, R.id.img_search, R.id.tv_invalid_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_eye: //表示此收货地址是否保密
                // Flips both the local flag and AppConfig.SHOP_ADDRESS_SHOW, so the choice
                // survives the next getUserAddressDatas, which reads the global flag.
                if (mAddressIsShow) {
                    mAddressIsShow = false;
                    AppConfig.SHOP_ADDRESS_SHOW = false;
                    viewBinding.imgEye.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_shop_car_eye_close));
                    viewBinding.tvReceiveAddress.setText("地址保护中");
                } else {
                    mAddressIsShow = true;
                    AppConfig.SHOP_ADDRESS_SHOW = true;
                    viewBinding.imgEye.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_shop_car_eye));
                    // Brings back the last default or picked address text that the mask hid.
                    viewBinding.tvReceiveAddress.setText(mDefaulAddress);
                }
                break;
            case R.id.img_search:       //前往搜索界面
                goTo(mContext, SearchActivity.class, null);
                break;
            case R.id.relative_choose:  //全选
                // With an empty list it shows a toast and returns without touching the select-all
                // state.
                if (mDataList.size() == 0) {
                    ToastUtil.showShort(mContext, "暂无商品可选");
                    return;
                }
                // A state of 100 moves to 200 (select all); the ids of every valid row go to the
                // server in one JSONArray, so server flags match the local ones set in the loop.
                if (SELECT_ALL_CODE == 100) {
                    SELECT_ALL_CODE = 200;
                    //设置全选
                    JSONArray allArray = new JSONArray();
                    for (ShopCarDataEntity.ValidList mData : mDataList) {
                        mData.setSelected(true);
                        allArray.put(mData.getId());
                    }
                    mPresenter.updateCarSelectStatus(allArray, true);
                    viewBinding.radioChoose.setChecked(true);
                } else {
                    // Clearing all sends every id with false, the mirror of the branch above.
                    SELECT_ALL_CODE = 100;
                    //取消全选
                    JSONArray mAllArray = new JSONArray();
                    for (ShopCarDataEntity.ValidList mData : mDataList) {
                        mData.setSelected(false);
                        mAllArray.put(mData.getId());
                    }
                    mPresenter.updateCarSelectStatus(mAllArray, false);
                    viewBinding.radioChoose.setChecked(false);
                }
                // Totals are recomputed from the flags just set, then the adapter gets the same
                // list again so the row checkboxes redraw.
                setSelectDatas();
                if (mDataAdapter != null) {
                    mDataAdapter.setNewData(mDataList);
                }
                break;
            // Manage mode swaps the price info and settle button for the batch action bar;
            // logged-out users are sent to login instead.
            case R.id.tv_manage: //管理状态
                if (AppConfig.USER_LOGIN) {
                    if (SHOP_CAR_MANAGE_CODE == 100) {
                        SHOP_CAR_MANAGE_CODE = 200;
                        viewBinding.tvManage.setText("完成");

                        viewBinding.relativePriceInfo.setVisibility(View.GONE);
                        viewBinding.tvSettlement.setVisibility(View.GONE);
                        viewBinding.linearManage.setVisibility(View.VISIBLE);

                    } else {
                        SHOP_CAR_MANAGE_CODE = 100;
                        viewBinding.tvManage.setText("管理");

                        viewBinding.relativePriceInfo.setVisibility(View.VISIBLE);
                        viewBinding.tvSettlement.setVisibility(View.VISIBLE);
                        viewBinding.linearManage.setVisibility(View.GONE);
                    }
                } else {
                    goTo(mContext, LoginActivity.class, null);
                }
                break;
            case R.id.tv_add_collect: //批量移入收藏
                // Joins the selected ids with commas, then drops the trailing comma: with ids 5
                // and 9 selected this builds "5,9," and sends "5,9". With no selection the string
                // stays empty and nothing is sent.
                String mIdStrCol = "";
                if (mDataList.size() == 0) {
                    ToastUtil.showShort(mContext, "当前购物车中并无商品");
                    return;
                }
                for (int i = 0; i < mDataList.size(); i++) {
                    if (mDataList.get(i).isSelected()) {
                        mIdStrCol = mIdStrCol + mDataList.get(i).getId() + ",";
                    }
                }
                if (!TextUtils.isEmpty(mIdStrCol)) {
                    String mIDRequest = mIdStrCol.substring(0, mIdStrCol.length() - 1);
                    // Position -1 means no single row is removed in the callback; it only reloads
                    // the cart.
                    mPresenter.moveShopCarToCollect(mIDRequest, -1, CTRL_VALID_CODE);
                    showLoadingDialog();
                }

                break;
            case R.id.tv_delete: //批量删除
                // Same id joining as the batch move to favourites above, here fed into a delete
                // request.
                String mIds = "";
                if (mDataList.size() == 0) {
                    ToastUtil.showShort(mContext, "当前购物车中并无商品");
                    return;
                }
                for (int i = 0; i < mDataList.size(); i++) {
                    if (mDataList.get(i).isSelected()) {
                        mIds = mIds + mDataList.get(i).getId() + ",";
                    }
                }
                if (!TextUtils.isEmpty(mIds)) {
                    String mIDRequest = mIds.substring(0, mIds.length() - 1);
                    mPresenter.deleteProductFromShopCar(mIDRequest, -1, CTRL_VALID_CODE);
                    showLoadingDialog();
                }
                break;
            case R.id.tv_receive_address: //选择收货地址
                //展示地址管理界面
                if (!mAddressIsShow) {
                    return;
                }
                // A logged-in user with no saved address goes straight to the add-address screen.
                if (AppConfig.USER_LOGIN && (mUserAddList == null || mUserAddList.size() == 0)) {
                    goTo(mContext, AddUserAddressActivity.class, null);
                    return;
                }
                if (AppConfig.USER_LOGIN) {
                    // A new dialog is built on each tap with the current list and the chosen
                    // entry, and the reference is kept so later reloads can refresh it.
                    mAddressDialog = new AddressManageDialog(mContext, R.layout.address_manage_layout, mUserAddList, mUserReceiveAddEntity);
                    mAddressDialog.setCanceledOnTouchOutside(true);
                    mAddressDialog.show();

                    mAddressDialog.setOnDialogListener(new AddressManageDialog.DialogListener() {
                        @Override
                        public void callBackDatas(UserAddressEntity addressEntity) {        //修改默认地址
                            // Changing the default goes through the server;
                            // userUpdaateDefaultAddress then reloads the addresses and refreshes
                            // this dialog.
                            mPresenter.updateDetaultAddress(addressEntity);
                            showLoadingDialog();
                        }

                        @Override
                        public void callbackDelete(UserAddressEntity addressEntity) {
                            // Asks for confirmation before the delete request is sent.
                            showDeleteDialog(addressEntity);
                        }

                        @Override
                        public void callbackEdit(UserAddressEntity addressEntity) {           //编辑地址信息
                            // The address goes to AddUserAddressActivity under "address_entity"
                            // for editing.
                            Bundle mBundle = new Bundle();
                            mBundle.putSerializable("address_entity", addressEntity);
                            goTo(mContext, AddUserAddressActivity.class, mBundle);
                        }

                        @Override
                        public void callbackSelect(UserAddressEntity addressEntity) {
                            // This only changes the local choice used at settlement. The next
                            // getUserAddressDatas replaces it with the default or first address.
                            if (addressEntity != null) {            //仅仅选择地址     并不修改默认地址
                                viewBinding.tvReceiveAddress.setText(addressEntity.getDetailAddress());
                                mDefaulAddress = addressEntity.getDetailAddress();
                                mUserReceiveAddEntity = addressEntity;
                            }
                        }
                    });
                } else {
                    goTo(mContext, LoginActivity.class, null);
                }
                break;
            case R.id.tv_settlement:    //结算   必须选中某一个SKU
                if (AppConfig.USER_LOGIN) {
                    // Builds one ProductDetailEntity for each selected row, each with a
                    // single-item SKU list. That SKU is the row's cart SKU, with its buy count set
                    // from the row count and its selected flag set.
                    List<ProductDetailEntity> mSelectList = new ArrayList<>();

                    for (ShopCarDataEntity.ValidList mValid : mDataList) {
                        if (mValid.isSelected()) {
                            ProductDetailEntity mEntity = new ProductDetailEntity();
                            List<ProductListEntity.ProductSkuVOList> mSelectSkuList = new ArrayList<>();

                            mEntity.setPhotoUrl(mValid.getCartSku().getSkuPhotoUrl());
                            // The display name joins the product name and the SKU model with a
                            // space.
                            mEntity.setProductName(mValid.getCartSpu().getProductName() + " " + mValid.getCartSku().getProductModel());
                            mEntity.setCartId(mValid.getId());
                            mEntity.setMinQuantity(mValid.getCartSku().getMinQuantity());
                            mEntity.setMaxQuantity(mValid.getCartSku().getMaxQuantity());

                            mValid.getCartSku().setBuyCount(mValid.getCount());
                            mValid.getCartSku().setSelect(true);

                            mSelectSkuList.add(mValid.getCartSku());
                            mEntity.setSkus(mSelectSkuList);
                            mEntity.setProductModelName(mValid.getCartSku().getProductModel());

                            mEntity.setDeliveryAttributes(mValid.getCartSpu().getDeliveryAttributes());
                            mSelectList.add(mEntity);
                        }
                    }
                    // Settlement needs at least one selected row.
                    if (mSelectList.size() == 0) {
                        ToastUtil.showShort(mContext, "请选择商品");
                        return;
                    }

                    Bundle mBundleOrder = new Bundle();
                    // The list is an ArrayList, which is Serializable, so the cast holds.
                    mBundleOrder.putSerializable("product_list", (Serializable) mSelectList);
                    // creat_order_code is 200 when several items are ordered and 100 for one item;
                    // the single item's SKU is marked selected again before sending.
                    if (mSelectList.size() > 1) {
                        mBundleOrder.putInt("creat_order_code", 200);
                    } else {
                        mSelectList.get(0).getSkus().get(0).setSelect(true);    //设置选中
                        mBundleOrder.putInt("creat_order_code", 100);
                    }
                    // The address extra is sent only when an address is known; otherwise
                    // ConfirmOrderActivity gets no address.
                    if (mUserReceiveAddEntity != null) {
                        mBundleOrder.putSerializable("user_receive_address", mUserReceiveAddEntity);
                    }
                    mBundleOrder.putBoolean("can_set_count", true);      //表示能够修改数量
                    goTo(mContext, ConfirmOrderActivity.class, mBundleOrder);       //前往订单结算界面
                } else {
                    goTo(mContext, LoginActivity.class, null);
                }

                break;
            case R.id.tv_goto_index:            //前往首页
                // Restarts MainActivity on the index tab through the fragment_from_flag extra,
                // then ActivityManager.removeAllActivity clears the existing activity stack.
                Intent intentIndex = new Intent(mContext, MainActivity.class);
                intentIndex.putExtra("fragment_from_flag", "index_fragment");
                startActivity(intentIndex);
                ActivityManager.removeAllActivity();
                break;
            case R.id.tv_invalid_clear://清除失效商品
                String mIdsAllInvalidStr = "";
                // Reads the invalid list from the last server response held in mShopCarEntity
                // rather than from the adapter.
                List<ShopCarDataEntity.InvalidList> mAllInvailList = mShopCarEntity.getInvalidList();
                if (mAllInvailList == null || mAllInvailList.size() == 0) {
                    return;
                }
                // Every invalid id is joined, with no need to select, so the whole invalid section
                // is cleared in one request.
                for (int i = 0; i < mAllInvailList.size(); i++) {
                    mIdsAllInvalidStr = mIdsAllInvalidStr + mAllInvailList.get(i).getId() + ",";
                }
                if (!TextUtils.isEmpty(mIdsAllInvalidStr)) {
                    String mRequestDatas = mIdsAllInvalidStr.substring(0, mIdsAllInvalidStr.length() - 1);
                    // With position -1 the callback removes no single row whatever the control
                    // code, and it only reloads the cart.
                    mPresenter.deleteProductFromShopCar(mRequestDatas, -1, CTRL_VALID_CODE);    //传入的-1标识表示不是直接由侧拉删除发出
                    showLoadingDialog();
                }
                break;
        }
    }

    //确认删除收货地址
    private void showDeleteDialog(final UserAddressEntity mDongAddEntity) {
        // Confirming sends deleteAddress; userDeleteAddress then reloads the address list and
        // refreshes the open dialog.
        GlobalConfirmDialog mConfirmDialog = new GlobalConfirmDialog(mContext, "提示", "确认删除该收货地址？", "取消", "确定", new GlobalConfirmDialog.DialogListener() {
            @Override
            public void confirmCallback() {
                mPresenter.deleteAddress(mDongAddEntity.getId());
            }

            @Override
            public void cancelCallback() {

            }
        });
        mConfirmDialog.show();
    }


    ///////////////////////////////////成功回调/////////////////////////////////////////////////
    //登录失效
    @Override
    public void loginLost(BaseBean mBean) {
        // The loading dialog is hidden first; only code 401 is then handled.
        hideDialogLoading();
        if (mBean.getCode() == 401) {
            ToastUtil.showShort(mContext, "登录已过期");
            // After 600 ms the host activity switches to tab 0. The cast requires the host to be
            // MainActivity.
            Handler mHandle = new Handler();
            mHandle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((MainActivity) getActivity()).switchTab(0);
                }
            }, 600);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No result codes are handled here beyond the superclass.
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void getShopCarListSuccess(ShopCarDataEntity mCarEntity, boolean isGetAllDatas) {
        hideDialogLoading();
        mShopCarEntity = mCarEntity;
        mDataList = mShopCarEntity.getValidList();                  //获取到有效列表数据
        mInvaList = mShopCarEntity.getInvalidList();                //获取到无效列表数据
        //设置全选状态  如果所有的子项都是选择状态  那么就设为全选
        int AllSelect = 0;
        if (mDataList.size() != 0) {
            AllSelect = 1;
            for (ShopCarDataEntity.ValidList mSub : mDataList) {
                if (!mSub.isSelected()) {
                    AllSelect = 0;
                }
            }
        }
        if (AllSelect == 1) {     //代表全选状态
            viewBinding.radioChoose.setChecked(true);
            SELECT_ALL_CODE = 200;
        } else {                //反全选状态
            viewBinding.radioChoose.setChecked(false);
            SELECT_ALL_CODE = 100;
        }
        //校验列表状态  如果返回结果的两个列表均为空，代表购物车没有数据
        if (mCarEntity.getValidList().size() == 0 && mCarEntity.getInvalidList().size() == 0) {
            viewBinding.rvProduct.setVisibility(View.GONE);
            viewBinding.rlInvalidData.setVisibility(View.GONE);
            viewBinding.relativeNoresult.setVisibility(View.VISIBLE);
            viewBinding.radioChoose.setChecked(false);
            SELECT_ALL_CODE = 100;
        } else {
            if (isGetAllDatas) {
                viewBinding.rvProduct.setVisibility(View.VISIBLE);
                viewBinding.relativeNoresult.setVisibility(View.GONE);
                // The adapter is built on the same list object that mDataList now points to, so
                // local edits to rows show after a notify or setNewData.
                mDataAdapter = new ShopCarDataAdapter(mContext, R.layout.shop_car_item, mCarEntity.getValidList());
                viewBinding.rvProduct.setAdapter(mDataAdapter);
            } else {
                mDataAdapter.setNewData(mDataList);
            }
            //如果返回的无效列表大于0，那么就显示它
            if (mCarEntity.getInvalidList() != null && mCarEntity.getInvalidList().size() != 0) {
                viewBinding.rlInvalidData.setVisibility(View.VISIBLE);
                viewBinding.tvInvalidTitle.setText("共" + mCarEntity.getInvalidList().size() + "件失效商品");
                mInvalidAdapter = new ShopCarDataInvalidAdapter(mContext, R.layout.shop_car_invalid_item, mCarEntity.getInvalidList());
                viewBinding.rvInvalidList.setAdapter(mInvalidAdapter);
            } else {
                viewBinding.rlInvalidData.setVisibility(View.GONE);
            }
        }
        // Totals are recomputed, then listeners are set again, because the adapters may be new
        // instances.
        setSelectDatas();
        //监听adapter中的点击事件
        setOnAdapterClick();
    }

    //监听所有Adapter事件
    private void setOnAdapterClick() {  //有效列表
        if (mDataAdapter != null) {

            mDataAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                    switch (view.getId()) {
                        case R.id.radio:
                        case R.id.relaitve_choose://选择
                            // Flips the row's flag locally, sends a one-id update, and redraws.
                            // The totals are recomputed in updateSelectStatusSuccess once the
                            // server replies.
                            if (mDataList.get(position).isSelected()) {

                                mDataList.get(position).setSelected(false);
                                JSONArray mSelArray = new JSONArray();
                                mSelArray.put(mDataList.get(position).getId());
                                mPresenter.updateCarSelectStatus(mSelArray, false);

                            } else {

                                mDataList.get(position).setSelected(true);
                                JSONArray mArraySel = new JSONArray();
                                mArraySel.put(mDataList.get(position).getId());
                                mPresenter.updateCarSelectStatus(mArraySel, true);

                            }
                            mDataAdapter.notifyDataSetChanged();
                            //设置全选或者取消全选
                            int itemSelect = 1;
                            for (ShopCarDataEntity.ValidList mSub : mDataList) {
                                if (!mSub.isSelected()) {
                                    itemSelect = 0;
                                }
                            }
                            if (itemSelect == 1) {     //代表全选状态
                                viewBinding.radioChoose.setChecked(true);
                                SELECT_ALL_CODE = 200;
                            } else {                //反全选状态
                                viewBinding.radioChoose.setChecked(false);
                                SELECT_ALL_CODE = 100;
                            }
                            break;
                        case R.id.relative_product_type: //选择规格列表  获取到商品的SKU
                            // Fetches the product's SKU options; the position comes back in
                            // getProductDetailSuccess so the chosen SKU applies to this row.
                            mPresenter.getProductDetail(mDataList.get(position).getCartSpu().getId(), mDataList.get(position).getCartSku().getId(), position);
                            break;
                        case R.id.tv_product_name: //前往详情界面
                        case R.id.img_product:                              //跳转商品详情界面
                            Bundle mBundleProduct = new Bundle();
                            // The detail screen receives the SPU id and SKU id wrapped in a
                            // ProductDatas under "product_entity".
                            ProductListEntity.ProductDatas mDatas = new ProductListEntity.ProductDatas();
                            mDatas.setId(mDataList.get(position).getCartSpu().getId());
                            mDatas.setProductSku(mDataList.get(position).getCartSku().getId());
                            mBundleProduct.putSerializable("product_entity", mDatas);
                            goTo(mContext, ProductDetailActivity.class, mBundleProduct);
                            break;
                        case R.id.tv_add:
                            // A max quantity of 0 means no purchase limit; otherwise increments
                            // stop once the count reaches the max.
                            if (mDataList.get(position).getCartSku().getMaxQuantity() != 0 && mDataList.get(position).getCount() == mDataList.get(position).getCartSku().getMaxQuantity()) {
                                ToastUtil.showShort(mContext, "不能高于限购量");
                                return;
                            }
                            // The local count is updated before the request, and
                            // updateCountCarSuccess later redraws the list and the totals from it.
                            mDataList.get(position).setCount(mDataList.get(position).getCount() + 1);
                            mPresenter.addProductCount(mDataList.get(position).getId(), mDataList.get(position).getCount());
                            break;
                        case R.id.tv_minus:
                            // Decrements stop once the count equals the SKU's minimum order
                            // quantity.
                            if (mDataList.get(position).getCount() == mDataList.get(position).getCartSku().getMinQuantity()) {
                                ToastUtil.showShort(mContext, "不能低于最小起订量");
                                return;
                            }
                            mDataList.get(position).setCount(mDataList.get(position).getCount() - 1);
                            mPresenter.addProductCount(mDataList.get(position).getId(), mDataList.get(position).getCount());
                            break;
                        case R.id.tv_count:
                            // The dialog starts with the current count, and the value confirmed is
                            // checked against the same bounds. With min 2 and max 10, entering 12
                            // or 1 is rejected and 5 is accepted; a max of 0 puts no upper bound.
                            GlobalInputNumberDialog mInputDialog = new GlobalInputNumberDialog(mContext, "请输入数量", "", "取消", "确定", mDataList.get(position).getCount(), new GlobalInputNumberDialog.DialogListener() {
                                @Override
                                public void confirmCallback(int mCountStr) {
                                    if (mDataList.get(position).getCartSku().getMaxQuantity() != 0 && mCountStr > mDataList.get(position).getCartSku().getMaxQuantity()) {
                                        ToastUtil.showShort(mContext, "不能高于限购量");
                                        return;
                                    }
                                    if (mCountStr < mDataList.get(position).getCartSku().getMinQuantity()) {
                                        ToastUtil.showShort(mContext, "不能低于最小起订量");
                                        return;
                                    }
                                    mDataList.get(position).setCount(mCountStr);
                                    mPresenter.addProductCount(mDataList.get(position).getId(), mDataList.get(position).getCount());

                                }

                                @Override
                                public void cancelCallback() {

                                }
                            });
                            mInputDialog.show();
                            break;
                    }
                }
            });
        }
        //失效列表  只有一个点击事件  显示商品失效了
        if (mInvalidAdapter != null) {
            // Invalid rows only show a toast when tapped.
            mInvalidAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ToastUtil.showShort(mContext, "商品已失效");
                }
            });
        }

    }

    //服务器返回的增加商品数量的状态数据
    @Override
    public void updateCountCarSuccess(BaseBean mBean) {
        // Redraws with the counts already changed locally; the response body is not read.
        mDataAdapter.setNewData(mDataList);
        setSelectDatas();
    }

    //获取到商品的具体SKU属性
    @Override
    public void getProductDetailSuccess(ProductDetailEntity mDetailEntity, int position) {
        // Prepares the SKU picker. Each model option becomes an unchecked FilterValue, each SKU's
        // buy count starts at its minimum quantity, and the SKU matching the row's current one is
        // marked selected before the dialog opens.
        if (mDetailEntity != null) {
            mProDetailEntity = mDetailEntity;
            //初始化数据
            for (ProductDetailEntity.ProductModels mModel : mDetailEntity.getProductModels()) {
                List<ProductDetailEntity.FilterValue> mFilterList = new ArrayList<>();
                for (String mSub : mModel.getValue()) {
                    ProductDetailEntity.FilterValue mFilterValue = new ProductDetailEntity.FilterValue();
                    mFilterValue.setFilterVaule(mSub);
                    mFilterValue.setCheck(false);
                    mFilterValue.setHasAddedd(false);
                    mFilterList.add(mFilterValue);
                }
                mModel.setFilterValues(mFilterList);
            }
            //初始化SKu
            for (ProductListEntity.ProductSkuVOList mSkuVoll : mDetailEntity.getSkus()) {
                mSkuVoll.setBuyCount(mSkuVoll.getMinQuantity());
                if (mSkuVoll.getId() == mDataList.get(position).getCartSku().getId()) {
                    mSkuVoll.setSelect(true);
                }
            }

            // The dialog works on the SKU list and model list just prepared.
            ProductTypeFilterDialog mTypeDialog = new ProductTypeFilterDialog(mContext, R.layout.product_type_filter_dialog, mDetailEntity.getSkus(), mDetailEntity.getProductModels());
            mTypeDialog.show();

            mTypeDialog.setOnDialogListener(new ProductTypeFilterDialog.DialogListener() {
                @Override
                public void callBackDatas(ProductListEntity.ProductSkuVOList mVOListEntity) {
                    // The cart id, the chosen SKU id and its buy count go to the server, together
                    // with the position, so updateCarSku updates the right row.
                    mPresenter.updateCartSku(mDataList.get(position).getId(), mVOListEntity.getId(), mVOListEntity.getBuyCount(), position, mVOListEntity);
                }
            });

        }
    }

    //返回的自批量移入收藏的结果   支持批量移入  传递的是一个ID集合
    @Override
    public void moveShopCarToCollectSuccess(BaseBean mBean, int position, int CTRL_CODE) {
        // The title is refreshed from the global count before the result code is checked.
        hideDialogLoading();
        if (AppConfig.SHOP_CAR_COUNT != 0) {
            viewBinding.tvCollectCount.setText("购物车(" + AppConfig.SHOP_CAR_COUNT + ")");
        } else {
            viewBinding.tvCollectCount.setText("购物车");
        }

        // Code 0 is treated as success. A single swipe action (position not -1) removes its row at
        // once from the adapter matching the control code, then the cart reloads after 600 ms with
        // false so the current adapter is reused.
        if (mBean.getCode() == 0) {
            if (CTRL_CODE == CTRL_VALID_CODE) {   //有效列表删除
                if (mDataAdapter != null && position != -1) {
                    mDataAdapter.remove(position);
                }
            } else if (CTRL_CODE == CTRL_INVALID_CODE) {        //无效列表删除
                if (mInvalidAdapter != null && position != -1) {
                    mInvalidAdapter.remove(position);
                }
            }
            Handler mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //获取刷新数据
                    mPresenter.getShopCarDataList(false);
                }
            }, 600);

            // Local broadcast so that other screens listening for this action can update their
            // cart badge.
            Intent intent = new Intent("update_shop_cart_count_receiver");
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        }
    }

    //服务器返回的传递删除的Id集合   返回的是一个全局状态
    @Override
    public void deleteFromShopCar(BaseBean mBean, int position, int CTRL_CODE) {
        // Same flow as the move to favourites, with a 500 ms delay before the reload.
        hideDialogLoading();
        if (mBean.getCode() == 0) {
            if (CTRL_CODE == CTRL_VALID_CODE) {   //有效列表删除
                if (mDataAdapter != null && position != -1) {
                    mDataAdapter.remove(position);
                }
            } else if (CTRL_CODE == CTRL_INVALID_CODE) {        //无效列表删除
                if (mInvalidAdapter != null && position != -1) {
                    mInvalidAdapter.remove(position);
                }
            }
            Handler mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //获取刷新数据
                    mPresenter.getShopCarDataList(false);
                }
            }, 500);
            Intent intent = new Intent("update_shop_cart_count_receiver");
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        }
    }

    //修改子项的选择状态
    @Override
    public void updateSelectStatusSuccess(BaseBean mBean) {
        // The server accepted the toggle, so the totals are recomputed from the local flags set
        // before the request.
        setSelectDatas();
    }

    //得到用户的收货地址界面
    @Override
    public void getUserAddressDatas(List<UserAddressEntity> mUserList, boolean isShowDialog) {
        // Takes the new list. In the loop each entry with default status overwrites the last, so
        // if several are marked default the last one wins.
        mUserAddList = mUserList;
        if (mUserAddList.size() != 0) {
            viewBinding.imgEye.setVisibility(View.VISIBLE);
            //代表是已有地址信息  是否设置了默认地址
            boolean isDefaultAdd = false;
            for (UserAddressEntity mEntity : mUserAddList) {
                if (mEntity.getDefaultStatus()) {
                    viewBinding.tvReceiveAddress.setText(mEntity.getDetailAddress());
                    mDefaulAddress = mEntity.getDetailAddress();
                    mUserReceiveAddEntity = mEntity;
                    isDefaultAdd = true;
                }
            }
            //没有设置默认地址   所以在默认地址中就展示第一个地址
            if (!isDefaultAdd) {
                viewBinding.tvReceiveAddress.setText(mUserAddList.get(0).getDetailAddress());
                mDefaulAddress = mUserAddList.get(0).getDetailAddress();
                mUserReceiveAddEntity = mUserAddList.get(0);
            }
        } else {
            //代表没有地址   展示添加地址
            mDefaulAddress = "暂无收货地址，请添加";
            viewBinding.imgEye.setVisibility(View.GONE);
        }
        // When the reload follows a dialog action, the open dialog gets the new list.
        if (isShowDialog) {
            if (mAddressDialog != null) {
                mAddressDialog.setNewDatas(mUserAddList);
            }
        }
        // The global mask flag decides the final display and overrides the text set above while
        // the address is protected.
        if (AppConfig.SHOP_ADDRESS_SHOW) {
            mAddressIsShow = true;
            viewBinding.imgEye.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_shop_car_eye));
            viewBinding.tvReceiveAddress.setText(mDefaulAddress);
        } else {
            mAddressIsShow = false;
            viewBinding.imgEye.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_shop_car_eye_close));
            viewBinding.tvReceiveAddress.setText("地址保护中");
        }

    }

    //修改默认地址后的状态
    @Override
    public void userUpdaateDefaultAddress(BaseBean mBean) {
        hideDialogLoading();
        if (mBean.getCode() == 0) {
            ToastUtil.showShort(mContext, "默认地址已更换");
            // Reloads with true so the open address dialog shows the new default.
            mPresenter.getUserReceiveAddress(true);
        }
    }

    //删除地址后的状态
    @Override
    public void userDeleteAddress(BaseBean mBean) {
        hideDialogLoading();
        if (mBean.getCode() == 0) {
            ToastUtil.showShort(mContext, "地址删除成功");
            mPresenter.getUserReceiveAddress(true);
        }
    }
    //====================================================================================成功回调=========================

    //设置结算相关的datas
    private void setSelectDatas() {
        // Resets and sums over the selected rows. A row with count 2 and market price "10.5" adds
        // 2 to the count and 21.0 to the full price, and its discounted price comes from
        // DoubleTrans.getCountVipPrice with USER_DISCOUNT. A non-numeric price string makes
        // Double.parseDouble throw.
        mSelectCount = 0;
        mSelectAllPrice = 0;
        mSelectAllYHPrice = 0;
        if (mDataList != null && mDataList.size() != 0) {
            for (ShopCarDataEntity.ValidList mValid : mDataList) {
                if (mValid.isSelected()) {
                    mSelectCount = mSelectCount + mValid.getCount();
                    mSelectAllPrice = mSelectAllPrice + Double.parseDouble(mValid.getCartSku().getMarketPrice()) * mValid.getCount();

                    if (AppConfig.USER_VIP) {
                        mSelectAllYHPrice = mSelectAllYHPrice + Double.parseDouble(DoubleTrans.getCountVipPrice(mValid.getCartSku().getMarketPrice(), AppConfig.USER_DISCOUNT)) * mValid.getCount();
                    } else {
                        mSelectAllYHPrice = mSelectAllYHPrice + Double.parseDouble(DoubleTrans.getCountVipPrice(mValid.getCartSku().getMarketPrice(), AppConfig.USER_DISCOUNT)) * mValid.getCount();
                    }
                }
            }
        }
        // The selected-count label is hidden when nothing is selected.
        if (mSelectCount == 0) {
            viewBinding.tvSelectCount.setVisibility(View.GONE);
        } else {
            viewBinding.tvSelectCount.setVisibility(View.VISIBLE);
            viewBinding.tvSelectCount.setText("已选" + mSelectCount + "件");
        }
        // The price row appears when the full total is non-zero, but the value it shows is the
        // discounted total.
        if (mSelectAllPrice == 0) {
            viewBinding.tvPriceKey.setVisibility(View.GONE);
            viewBinding.tvPriceValue.setVisibility(View.GONE);
        } else {
            viewBinding.tvPriceKey.setVisibility(View.VISIBLE);
            viewBinding.tvPriceValue.setVisibility(View.VISIBLE);
            viewBinding.tvPriceValue.setText("¥ " + DoubleTrans.fromatDoubleTwoStr(mSelectAllYHPrice));
        }
        // The saving line shows the full total minus the discounted total rounded by DoubleTrans,
        // and it stays hidden when that difference formats to zero.
        if (mSelectAllYHPrice == 0) {
            viewBinding.tvPriceYouhui.setVisibility(View.GONE);
        } else {
            viewBinding.tvPriceYouhui.setVisibility(View.VISIBLE);
            String mYouhui = DoubleTrans.fromatDoubleTwoStr(mSelectAllPrice - DoubleTrans.fromatDoubleTwo(mSelectAllYHPrice));
            if (Double.parseDouble(mYouhui) == 0) {
                viewBinding.tvPriceYouhui.setVisibility(View.GONE);
            } else {
                viewBinding.tvPriceYouhui.setText("已优惠:¥ " + mYouhui);
            }

        }
    }

    //获取购物车中数量的返回值
    @Override
    public void getProductInCarCount(BaseBean mBean) {
        // The data is cast to double, so it must arrive as a Double. Counts above 99 are capped,
        // so 150 is stored and shown as 99, and the global count is updated only when non-zero.
        if (mBean.getCode() == 0) {
            double count = (double) mBean.getData();
            if (count != 0) {
                if (count > 99) {
                    count = 99;
                }
                AppConfig.SHOP_CAR_COUNT = (int) count;
                viewBinding.tvCollectCount.setText("购物车(" + (int) Math.floor(count) + ")");
            } else {
                viewBinding.tvCollectCount.setText("购物车");
            }

            // The broadcast is sent after every successful count query, including a zero count.
            Intent intent = new Intent("update_shop_cart_count_receiver");
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        }
    }

    //更换购物车商品SKU后的回调
    @Override
    public void updateCarSku(BaseBean mBean, int posiiton, ProductListEntity.ProductSkuVOList mSkuVO) {
        // Copies the chosen SKU's fields into the row. Market and untaxed prices are scaled by
        // 100, and the enterprise price is also multiplied by USER_DISCOUNT.
        mSelModelEntity = mSkuVO;
        ShopCarDataEntity.ValidList mValidTemp = mDataList.get(posiiton);
        mValidTemp.setCount(mSkuVO.getBuyCount());
        mValidTemp.getCartSku().setMarketPrice(String.valueOf(Double.parseDouble(mSkuVO.getMarketPrice()) * 100));
        mValidTemp.getCartSku().setUntaxedPrice(String.valueOf(Double.parseDouble(mSkuVO.getUntaxedPrice()) * 100));
        mValidTemp.getCartSku().setEnterprisePrice(String.valueOf(Double.parseDouble(mSkuVO.getMarketPrice()) * 100 * AppConfig.USER_DISCOUNT));
        mValidTemp.getCartSku().setProductModel(mSkuVO.getProductSplitName());
        mValidTemp.getCartSku().setMinQuantity(mSkuVO.getMinQuantity());
        mValidTemp.getCartSku().setSkuPhotoUrl(mSkuVO.getSkuPhotoUrl());
        mValidTemp.getCartSku().setId(mSkuVO.getId());
        mDataList.set(posiiton, mValidTemp);

        // Marks only the chosen SKU as selected in the kept detail's SKU list.
        for (ProductListEntity.ProductSkuVOList mSub : mProDetailEntity.getSkus()) {
            if (mSub.getId() == mSkuVO.getId()) {
                mSub.setSelect(true);
            } else {
                mSub.setSelect(false);
            }
        }
        // A full reload rebuilds the adapter when it returns, while setNewData and setSelectDatas
        // show the local update at once.
        mPresenter.getShopCarDataList(true);
        mDataAdapter.setNewData(mDataList);
        setSelectDatas();
    }


    @Override
    public void showError(String msg) {
        // Any presenter error shows its message and hides the loading dialog.
        ToastUtil.showShort(mContext, msg);
        hideDialogLoading();
    }

    @Override
    public void getDataFail(String msg) {

    }

    @Override
    public void addShopCarSuccess(BaseBean mBean) {

    }

    @Override
    public void logOut(BaseBean mBean) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag makes the next enter animation load the data again.
        isVisibleToUser = false;
    }

    //监听事件
    @Override
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGetMessage(EventMessage mMsg) {
        // "data_add_success" reloads addresses and refreshes the dialog; "data_refresh_event"
        // reloads the whole cart with a new adapter.
        if (mMsg.msg.equals("data_add_success")) {
            mPresenter.getUserReceiveAddress(true);
        } else if (mMsg.msg.equals("data_refresh_event")) {
            mPresenter.getShopCarDataList(true);
        }

    }

    //============================================================================================左侧拉菜单===================================================
    //为主菜单设置侧拉菜单
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int position) {
            // Both items are dp_70 wide. The int -1 equals Color.WHITE for the text and
            // ViewGroup.LayoutParams.MATCH_PARENT for the height.
            int dimenSize = getResources().getDimensionPixelSize(R.dimen.dp_70);
            int height = -1;
            SwipeMenuItem addItem = new SwipeMenuItem(mContext)
                    .setBackground(mContext.getResources().getDrawable(R.drawable.shape_shopcar_item_menu_left))
                    .setImage(R.mipmap.img_collect_white).setText("移入收藏")
                    .setTextColor(-1).setWidth(dimenSize).setHeight(height);
            // The order they are added sets the menu positions: index 0 is move to favourites and
            // index 1 is delete, as mMenuItemClickListener expects.
            swipeRightMenu.addMenuItem(addItem);

            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                    .setBackground(mContext.getResources().getDrawable(R.drawable.shape_shopcar_item_menu_right))
                    .setImage(R.mipmap.img_delete_white).setText("删除")
                    .setTextColor(-1).setWidth(dimenSize).setHeight(height);
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };
    //为主菜单设置侧拉菜单模版  点击事件
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // The menu closes before acting; direction -1 is the right-hand menu, the only one
            // filled.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            int menuPosition = menuBridge.getPosition();
            if (direction == -1) {      //右侧菜单
                switch (menuPosition) {
                    case 0://移入收藏
                        // The row position is passed so that the success callback can remove this
                        // row at once before the reload.
                        mPresenter.moveShopCarToCollect(String.valueOf(mDataList.get(adapterPosition).getId()), adapterPosition, CTRL_VALID_CODE);
                        break;
                    case 1://删除
                        mPresenter.deleteProductFromShopCar(String.valueOf(mDataList.get(adapterPosition).getId()), adapterPosition, CTRL_VALID_CODE);
                        break;
                }
            }
        }
    };
    //简单的状态管理
    private OnItemStateChangedListener mStateChangedListener = new OnItemStateChangedListener() {
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int state) {
            // Dragging highlights the dragged row through setBackgroundChange, and the idle state
            // clears the highlight by passing -1.
            if (state == OnItemStateChangedListener.ACTION_STATE_DRAG) {
                //拖拽
                if (mDataAdapter != null) {
                    mDataAdapter.setBackgroundChange(true, viewHolder.getAdapterPosition());
                }
            } else if (state == OnItemStateChangedListener.ACTION_STATE_SWIPE) {
                //侧拉

            } else if (state == OnItemStateChangedListener.ACTION_STATE_IDLE) {
                //取消
                if (mDataAdapter != null) {
                    mDataAdapter.setBackgroundChange(true, -1);
                }
            }
        }
    };

    //为失效列表设置侧拉菜单  只添加删除项
    private SwipeMenuCreator swipeMenuCreatorInva = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int position) {
            // Only the delete item is added to the invalid list's menu, so it sits at menu
            // position 0.
            int dimenSize = getResources().getDimensionPixelSize(R.dimen.dp_70);
            int height = -1;
            SwipeMenuItem addItem = new SwipeMenuItem(mContext)
                    .setBackground(mContext.getResources().getDrawable(R.drawable.shape_shopcar_item_menu_left))
                    .setImage(R.mipmap.img_collect_white).setText("移入收藏")
                    .setTextColor(-1).setWidth(dimenSize).setHeight(height);

            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                    .setBackground(mContext.getResources().getDrawable(R.drawable.shape_shopcar_item_menu_right))
                    .setImage(R.mipmap.img_delete_white).setText("删除")
                    .setTextColor(-1).setWidth(dimenSize).setHeight(height);
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };
    //为失效列表设置侧拉菜单  点击事件
    private OnItemMenuClickListener mMenuItemClickListenerInva = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            int menuPosition = menuBridge.getPosition();
            // Each handled position sends a delete for the mInvaList row with CTRL_INVALID_CODE,
            // so the success callback removes it from mInvalidAdapter.
            if (direction == -1) {      //右侧菜单
                switch (menuPosition) {
                    case 0://删除
                        mPresenter.deleteProductFromShopCar(String.valueOf(mInvaList.get(adapterPosition).getId()), adapterPosition, CTRL_INVALID_CODE);
                        break;
                    case 1://删除
                        mPresenter.deleteProductFromShopCar(String.valueOf(mInvaList.get(adapterPosition).getId()), adapterPosition, CTRL_INVALID_CODE);
                        break;
                }
            }
        }
    };
    //简单的状态管理
    private OnItemStateChangedListener mStateChangedListenerInva = new OnItemStateChangedListener() {
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int state) {

        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
