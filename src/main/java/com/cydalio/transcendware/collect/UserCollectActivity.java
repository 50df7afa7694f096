/*
 * Shows the user's saved products as a paged, searchable list, with a manage mode for selecting
 * and removing entries and shortcuts to the cart and to product detail. Every list load goes
 * through the presenter's getUserCollectList with mCuttentPage and mSearchName. The answer arrives
 * in getUserCollectSuccess, which empties mCollectList on page 1, appends the new records,
 * advances the page and pushes the list to the adapter. Refresh, search and bulk delete restart
 * from page 1, while scrolling to the bottom asks for the next page. Manage mode and select-all
 * are held as 100/200 flags that row clicks, the select-all control and each list response keep in
 * step with the checkboxes.
 */
package com.cydalio.transcendware.collect;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.base.BaseActivity;
import com.cydalio.transcendware.collect.adapter.UserCollectAdapter;
import com.cydalio.transcendware.collect.entity.UserCollectEntity;
import com.cydalio.transcendware.databinding.UserCollectLayoutBinding;
import com.cydalio.transcendware.dialog.GlobalConfirmDialog;
import com.cydalio.transcendware.index.entity.ProductListEntity;
import com.cydalio.transcendware.main.activity.MainActivity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.product.activity.ProductDetailActivity;
import com.cydalio.transcendware.product.entity.DictTypeEntity;
import com.cydalio.transcendware.product.entity.ProductDetailEntity;
import com.cydalio.transcendware.utils.manager.ActivityManager;
import com.cydalio.transcendware.utils.show.ToastUtil;
import com.cydalio.transcendware.utils.ui.StatusBarUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UserCollectActivity extends BaseActivity<UserCollectLayoutBinding, CollectPresenter> implements CollectContract.CollectView {

    /**
     * Built in initData over mCollectList. Code changes mCollectList in place and then calls
     * setNewData(mCollectList) to redraw.
     */
    private UserCollectAdapter madapter;

    /**
     * Updated on every keystroke by the text watcher, but a reload starts only from the search
     * button, the keyboard action or pull-to-refresh. Scroll paging also sends it.
     */
    private String mSearchName="";//搜索内容
    /**
     * Holds the records of every page loaded so far. It is cleared only when a response arrives
     * while mCuttentPage is 1.
     */
    private List<UserCollectEntity.Records> mCollectList = new ArrayList<>();

    /**
     * 100 means browse mode, with the button reading "管理". 200 means manage mode, with row radios,
     * select-all and delete shown and the button reading "完成".
     */
    private int CURRENT_EDIT_CODE = 100;
    /**
     * 100 means not all rows are selected and 200 means all are; it tracks whether radioChoose is
     * checked.
     */
    private int SELECT_ALL_FLAG = 100;

    /**
     * Next page to request. It starts at 1 and rises only after a non-empty response, so once
     * pages 1 and 2 have returned records it is 3 and the next scroll asks for page 3.
     */
    private int mCuttentPage = 1;
    /**
     * Compared with the loaded row count in the scroll listener; when the two are equal, no
     * further page is requested.
     */
    private int mTotalCount = 0;

    /**
     * Unit dictionary, parsed again from AppConfig.PRODUCT_UNIT_JSON on each list response when
     * that JSON is non-empty, and used to turn a record's unit code into its label.
     */
    private List<DictTypeEntity> mGoodsUnitList = new ArrayList<>();

    /**
     * Matched in onActivityResult to tell results coming back from the product detail screen.
     */
    private int GOTO_PRODUCT_DETAIL_REQUEST_CODE = 100;
    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return 0;
    }
    @Override
    public CollectPresenter createPresenter() {
        return new CollectPresenter(new CollectImpl());
    }

    /**
     * Re-applies the status bar drawable each time the window gains or loses focus.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        StatusBarUtil.setStatusBarDrawable(this, R.drawable.shape_address_activirt_jb);
    }

    /**
     * Asks for dark status bar icons so they stay readable over the light drawable set in
     * onWindowFocusChanged.
     */
    @Override
    protected void initWidget() {
        super.initWidget();

        //设置状态栏字体颜色
        WindowInsetsControllerCompat windowInsetsController =
                ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        if (windowInsetsController != null) {
            windowInsetsController.setAppearanceLightStatusBars(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    /**
     * getUserCollectSuccess uses madapter without a null check, so the response to this first
     * request must arrive after the adapter below has been set.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        showLoadingDialog();
        mPresenter.getUserCollectList(mCuttentPage,mSearchName);

        madapter = new UserCollectAdapter(mContext,R.layout.user_collect_item,mCollectList);
        viewBinding.rvCollect.setAdapter(madapter);

        // The cart badge count comes back in getShopCarCountSuccess.
        mPresenter.getProductIncarCount();
        // Pull-to-refresh reloads page 1; the spinner is stopped in hideDialogLoading.
        viewBinding.refresh.setOnRefreshListener(this::shuaxin);
        // Fires only while scrolling down and only at the exact bottom, where scrollY equals
        // content height minus viewport height; with 2400 px of content in a 1600 px viewport,
        // that is scrollY 800.
        viewBinding.scrollLayout.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if ((scrollY > oldScrollY) && (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()))) {
                // A visible loading footer means a page request is still in flight, so repeated
                // bottom hits don't request the same page twice; hideDialogLoading hides it when
                // the response or error arrives.
                if (viewBinding.layLoading.getRoot().getVisibility()== View.VISIBLE) {
                    return;
                }
                if (mTotalCount == mCollectList.size()) {
                    viewBinding.layLoading.getRoot().setVisibility(View.GONE);
                    return;
                }
                // mCuttentPage already points at the next page, because getUserCollectSuccess
                // advanced it after the last page that had records.
                mPresenter.getUserCollectList(mCuttentPage, mSearchName);
                viewBinding.layLoading.getRoot().setVisibility(View.VISIBLE);
            }
        });
        viewBinding.includeSearch.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Updates the filter and the clear icon only; INVISIBLE keeps the icon's space so the
            // search field does not shift.
            @Override
            public void afterTextChanged(Editable s) {
                if (null != s) {
                    mSearchName = s.toString();
                }
                if (!TextUtils.isEmpty(s.toString())) {
                    viewBinding.includeSearch.imgClear.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.includeSearch.imgClear.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Empties the box and the filter, but the list keeps its current rows until the next
        // search or refresh.
        viewBinding.includeSearch.imgClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.includeSearch.etSearch.setText("");
                mSearchName = "";
            }
        });

        // Reloads only for non-empty text, so clearing the box and pressing the key leaves the
        // list as it is. Returning false leaves the action to the default editor handling.
        viewBinding.includeSearch.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                mSearchName = viewBinding.includeSearch.etSearch.getText().toString();
                if (!TextUtils.isEmpty(mSearchName)){
                    shuaxin();
                }
                return false;
            }
        });
    }

    /**
     * Resets select-all and sets the page to 1 before requesting, so the response clears the list.
     * Manage mode is kept and re-applied by getUserCollectSuccess.
     */
    public void shuaxin() {
        viewBinding.radioChoose.setChecked(false);
        SELECT_ALL_FLAG = 100;
        mCuttentPage = 1;
        mPresenter.getUserCollectList( mCuttentPage, mSearchName);
    }

    /**
     * Bound to six views; each case below handles one of them.
     */
    @OnClick({R.id.tv_search,R.id.relative_choose, R.id.tv_delete,R.id.tv_edit, R.id.realtive_shop_car,R.id.img_back})
    public void onClick(View v) {
        switch (v.getId()) {
            // Unlike the keyboard action, this path shows the loading dialog and reloads even when
            // the search text is empty.
            case R.id.tv_search:
                showLoadingDialog();
                shuaxin();
                break;
            case R.id.img_back:
                this.finish();
                break;
            // Opens MainActivity with a flag naming the cart fragment, then clears the other
            // activities through ActivityManager and finishes this one.
            case R.id.realtive_shop_car:
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("fragment_from_flag","shopcar_fragment");
                startActivity(intent);
                ActivityManager.removeAllActivity();
                finish();
                break;
            // Flips the check flag on every loaded row together, so rows from later pages also
            // follow the new state.
            case R.id.relative_choose:
                if (SELECT_ALL_FLAG == 100) {
                    SELECT_ALL_FLAG = 200;
                    for (UserCollectEntity.Records bean : mCollectList) {
                        bean.setItemCheck(true);
                    }
                    viewBinding.radioChoose.setChecked(true);
                } else {
                    SELECT_ALL_FLAG = 100;
                    for (UserCollectEntity.Records bean : mCollectList) {
                        bean.setItemCheck(false);
                    }
                    viewBinding.radioChoose.setChecked(false);
                }
                madapter.setNewData(mCollectList);
                break;
            // Builds a comma-separated list of the checked rows' SPU ids. Checked ids 12 and 34
            // give "12,34,", and the trailing comma is cut to "12,34". An empty string means
            // nothing is checked.
            case R.id.tv_delete:
                String ids = "";
                for (UserCollectEntity.Records bean : mCollectList) {
                    if (bean.isItemCheck()) {
                        ids = ids+bean.getProductSpuId()+",";
                    }
                }
                if (! TextUtils.isEmpty(ids)){
                    final String finalIds = ids.substring(0, ids.length() - 1);
                    new GlobalConfirmDialog(mContext, "提示", "确认移除当前所选商品吗？", "取消", "移除", new GlobalConfirmDialog.DialogListener() {
                        @Override
                        public void confirmCallback() {
                            mPresenter.userCancelManyCollect(finalIds);
                        }

                        @Override
                        public void cancelCallback() {

                        }
                    }).show();
                } else {
                    ToastUtil.showShort(mContext,"请选择移除的商品");
                }
                break;
            // Entering manage mode is refused while the list is empty, but leaving it is always
            // allowed.
            case R.id.tv_edit:
                if (CURRENT_EDIT_CODE == 100) {
                    if (mCollectList.size() == 0) {
                        ToastUtil.showShort(mContext, "暂无收藏数据可编辑");
                        return;
                    }
                }
                if (CURRENT_EDIT_CODE == 100) {
                    CURRENT_EDIT_CODE = 200;
                    viewBinding.tvEdit.setText("完成");
                    for (UserCollectEntity.Records bean : mCollectList) {
                        bean.setShowRadio(true);
                    }
                    if (null != madapter) {
                        madapter.setNewData(mCollectList);
                    }
                    viewBinding.relativeChoose.setVisibility(View.VISIBLE);
                    viewBinding.tvDelete.setVisibility(View.VISIBLE);
                    viewBinding.realtiveShopCar.setVisibility(View.GONE);
                } else {
                    CURRENT_EDIT_CODE = 100;
                    viewBinding.tvEdit.setText("管理");
                    for (UserCollectEntity.Records bean : mCollectList) {
                        bean.setShowRadio(false);
                    }
                    if (null != madapter) {
                        madapter.setNewData(mCollectList);
                    }
                    viewBinding.relativeChoose.setVisibility(View.GONE);
                    viewBinding.tvDelete.setVisibility(View.GONE);
                    viewBinding.realtiveShopCar.setVisibility(View.VISIBLE);
                }
                break;
        }
    }


    /**
     * The position goes through the presenter and comes back in userCancelCollect so the matching
     * row can be removed.
     */
    private void showDeleteDialog(final int id,final int position) {
        new GlobalConfirmDialog(mContext, "提示", "确认移除当前商品吗？", "取消", "移除", new GlobalConfirmDialog.DialogListener() {
            @Override
            public void confirmCallback() {
                mPresenter.userCancelCollect(id,position);
            }

            @Override
            public void cancelCallback() {

            }
        }).show();
    }

    /**
     * Acts only when the response code is 0. Other codes give no toast or removal here.
     */
    @Override
    public void userCancelCollect(BaseBean bean,int position ) {
        if (bean.getCode() == 0) {
            if (null != madapter) {
                // Removes the row at once, then reloads from page 1 after 600 ms. Adapter
                // positions index mCollectList, so both must hold the same items in the same
                // order.
                madapter.remove(position);
            }
            ToastUtil.showShort(mContext,"收藏已取消");
            // The delayed reload of page 1 brings the list and paging back in line with the server
            // after the local removal. new Handler() posts to the looper of the calling thread.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mCuttentPage = 1;
                    mPresenter.getUserCollectList(mCuttentPage,mSearchName);
                }
            },600);
        }
    }
    /**
     * Reloads page 1 instead of removing rows locally, since the removed rows can be anywhere in
     * the list.
     */
    @Override
    public void userCancelManyCollect(BaseBean bean) {
        if (bean.getCode() == 0) {
            mCuttentPage  = 1;
            mPresenter.getUserCollectList(mCuttentPage,mSearchName);
            ToastUtil.showShort(mContext,"收藏已取消");
        }
    }

    /**
     * Ends the loading state first, then clears the list if this is a page-1 response, labels
     * units, appends the records and redraws.
     */
    @Override
    public void getUserCollectSuccess(UserCollectEntity collects) {
        hideDialogLoading();
        if (mCuttentPage == 1) {
            mCollectList.clear();
        }
        //匹配单位
        if (! TextUtils.isEmpty(AppConfig.PRODUCT_UNIT_JSON)) {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<DictTypeEntity>>(){}.getType();
            mGoodsUnitList = gson.fromJson(AppConfig.PRODUCT_UNIT_JSON,type);
        }
        // Each record is checked against every dictionary entry, so the last entry whose value
        // matches sets the label. Records with an empty unit keep their existing unit value.
        if (null != mGoodsUnitList && mGoodsUnitList.size() != 0) {
            for (UserCollectEntity.Records record : collects.getRecords()) {
                for (DictTypeEntity type : mGoodsUnitList) {
                    if (!TextUtils.isEmpty(record.getUnit()) && record.getUnit().equals(type.getValue())) {
                        record.setUnitValue(type.getLabel());
                    }
                }
            }
        }

        // An empty page leaves mCuttentPage unchanged, so a later scroll asks for the same page
        // again.
        if (collects.getRecords().size() != 0) {
            mCollectList.addAll(collects.getRecords());
            mCuttentPage += 1;
        }

        // Newly loaded rows need their radios shown while manage mode is on. Select-all is cleared
        // because the list now includes rows from this response.
        if (CURRENT_EDIT_CODE == 200) {
            viewBinding.tvEdit.setText("完成");
            for (UserCollectEntity.Records bean : mCollectList) {
                bean.setShowRadio(true);
            }
            viewBinding.radioChoose.setChecked(false);
            SELECT_ALL_FLAG = 100;
            viewBinding.relativeChoose.setVisibility(View.VISIBLE);
            viewBinding.tvDelete.setVisibility(View.VISIBLE);
            viewBinding.realtiveShopCar.setVisibility(View.GONE);
        }
        madapter.setNewData(mCollectList);


        // The header shows the server's total. A response with fewer than 10 records counts as the
        // last page: with 23 items, pages bring 10, 10 and 3 rows, and only the third shows the
        // no-more footer.
        if (madapter.getItemCount() > 0) {
            viewBinding.tvCollectCount.setText("我的收藏("+ collects.getTotal() +")");
            if (collects.getRecords().size() < 10) {
                viewBinding.layNoMore.getRoot().setVisibility(View.VISIBLE);
            } else {
                viewBinding.layNoMore.getRoot().setVisibility(View.GONE);
            }
            viewBinding.rvCollect.setVisibility(View.VISIBLE);
            viewBinding.relativeNoresult.setVisibility(View.GONE);
        } else {
            viewBinding.relativeNoresult.setVisibility(View.VISIBLE);
            viewBinding.rvCollect.setVisibility(View.GONE);
            viewBinding.layNoMore.getRoot().setVisibility(View.GONE);
            viewBinding.tvCollectCount.setText("我的收藏");
        }

        // Registered again after each response. The listener reads mCollectList at click time, so
        // positions always index the current list.
        setAdapterClick();
    }

    private void setAdapterClick() {
        if (null != madapter) {
            madapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.img_delete:
                            //删除收藏
                            showDeleteDialog(mCollectList.get(position).getProductSpuId(),position);
                            break;
                        // Products with listing state 1 or 2 are refused. Otherwise the product's
                        // first SKU is added to the cart at its minimum quantity.
                        case R.id.img_shopcar:
                            //加入购物车
                            if (mCollectList.get(position).getListingState() == 1 || mCollectList.get(position).getListingState() == 2) {
                                ToastUtil.showShort(mContext,"商品已下架");
                                return;
                            }
                            showLoadingDialog();
                            mPresenter.addToShopCar(mCollectList.get(position).getProductSkuList().get(0).getId(),mCollectList.get(position).getProductSkuList().get(0).getMinQuantity(),false);
                            break;
                        // After toggling one row, select-all is checked only if every loaded row
                        // is checked; a single unchecked row resets the flag to 100.
                        case R.id.relaitve_choose:
                        case R.id.radio:
                            UserCollectEntity.Records collect = mCollectList.get(position);
                            if (collect.isItemCheck()) {
                                collect.setItemCheck(false);
                            } else {
                                collect.setItemCheck(true);
                            }
                            madapter.setNewData(mCollectList);

                            boolean isSelect = true;
                            for (UserCollectEntity.Records bean : mCollectList) {
                                if (!bean.isItemCheck()) {
                                    isSelect = false;
                                }
                            }
                            if (isSelect) {
                                viewBinding.radioChoose.setChecked(true);
                                SELECT_ALL_FLAG = 200;
                            } else {
                                viewBinding.radioChoose.setChecked(false);
                                SELECT_ALL_FLAG = 100;
                            }
                            break;
                        // Passes the detail screen a minimal entity holding only the SPU id and
                        // the first SKU id. The request code lets onActivityResult pick up collect
                        // changes made there.
                        case R.id.img_product:
                            if (mCollectList.get(position).getListingState() == 1 || mCollectList.get(position).getListingState() == 2) {
                                ToastUtil.showShort(mContext,"商品已下架");
                                return;
                            }
                            Bundle bundle = new Bundle();
                            UserCollectEntity.Records product = mCollectList.get(position);
                            ProductListEntity.ProductDatas data = new ProductListEntity.ProductDatas();
                            data.setId(product.getProductSpuId());
                            data.setProductSku(product.getProductSkuList().get(0).getId());
                            bundle.putSerializable("product_entity",data);
                            goToForResult(mContext, ProductDetailActivity.class, GOTO_PRODUCT_DETAIL_REQUEST_CODE,bundle);
                            break;
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when the detail screen returns OK with the product's entity and reports it is
        // no longer collected; the matching row is then removed locally.
        if (resultCode == RESULT_OK && requestCode == GOTO_PRODUCT_DETAIL_REQUEST_CODE) {
            ProductDetailEntity productDetailEntity = (ProductDetailEntity) data.getSerializableExtra("product_detail");
            boolean hasCollect = data.getBooleanExtra("product_has_collect",false);
            //如果商品处于收藏状态，拒绝更新
            if (hasCollect || mCollectList == null || mCollectList.size() == 0 || productDetailEntity == null) {
                return;
            }
            //如果商品取消收藏，找到此商品，删除出列表
            for (int i = 0; i < mCollectList.size(); i++) {
                if (mCollectList.get(i).getProductSpuId() == productDetailEntity.getId()) {
                    if (null != madapter) {
                        madapter.remove(i);
                        if (madapter.getItemCount() > 0) {
                            // After a local removal the header shows the loaded row count instead
                            // of the server total.
                            viewBinding.tvCollectCount.setText("我的收藏("+madapter.getItemCount()+")");
                        } else {
                            viewBinding.tvCollectCount.setText("我的收藏");
                        }
                    }
                }
            }
        }
    }
    /**
     * The cart badge is refreshed whatever the response code.
     */
    @Override
    public void addToShopCarSuccess(BaseBean bean) {
        hideDialogLoading();
        if (bean.getCode() == 0) {
            ToastUtil.showShort(mContext,"添加购物车成功");
        }
        mPresenter.getProductIncarCount();
    }
    /**
     * The data is cast to double, since Gson reads untyped JSON numbers as Double. The badge is
     * capped at 99, so 150.0 shows "99" and 7.0 shows "7"; it is made visible only when the code
     * is 0.
     */
    @Override
    public void getShopCarCountSuccess(BaseBean bean) {
        if (bean.getCode() == 0) {
            viewBinding.tvShopcarCount.setVisibility(View.VISIBLE);
            double count = (double) bean.getData();
            if (count > 99) {
                count = 99;
            }
            viewBinding.tvShopcarCount.setText(""+(int) Math.floor(count));
        }
    }
    /**
     * Also hides the paging footer through hideDialogLoading, so a failed page load does not block
     * later scroll paging.
     */
    @Override
    public void showError(String message) {
        hideDialogLoading();
        ToastUtil.showShort(mContext,message);
    }
    @Override
    public void getBrandDictSuccess(List<DictTypeEntity> dictTypeEntities) {

    }
    @Override
    public void getDictDataByDictSuccess(List<DictTypeEntity> entityList) {

    }
    /**
     * On code 401 it shows a toast, then after 600 ms returns to MainActivity's index fragment and
     * clears the other activities.
     */
    @Override
    public void logOut(BaseBean bean) {
        if (bean.getCode() == 401) {
            ToastUtil.showShort(mContext,"登录过期");
            Handler h = new Handler();
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    intent.putExtra("fragment_from_flag","index_fragment");
                    startActivity(intent);
                    ActivityManager.removeAllActivity();
                    finish();
                }
            },600);
        }
    }
    @Override
    public void getDataFail(String msg) {

    }
    /**
     * Clears all three loading indicators in one place: the dialog, the paging footer and the
     * refresh spinner. The scroll guard depends on this footer being hidden.
     */
    @Override
    public void hideDialogLoading() {
        super.hideDialogLoading();
        viewBinding.layLoading.getRoot().setVisibility(View.GONE);
        if (viewBinding.refresh.isRefreshing())
            viewBinding.refresh.setRefreshing(false);
    }
}
