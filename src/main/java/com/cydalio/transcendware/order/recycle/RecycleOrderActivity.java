/*
 * Shows the user's recycle-bin orders in two switchable lists, regular and credit-term, each with
 * its own adapter and backing list but sharing one page counter and one total. Requests go through
 * mPresenter and return via the contract callbacks: list results replace or append rows, while
 * restore and delete results reload page 1. Re-buy chains three requests (order products, minimum
 * quantities, add to cart) and ends by starting MainActivity. The paging footer's visibility
 * serves as the in-flight flag for scroll paging and is cleared only in hideDialogLoading.
 */
package com.cydalio.transcendware.order.recycle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.base.BaseActivity;
import com.cydalio.transcendware.databinding.OrderRecycleLayoutBinding;
import com.cydalio.transcendware.dialog.GlobalConfirmDialog;
import com.cydalio.transcendware.dialog.RecycleOrderManyProduct_Dialog;
import com.cydalio.transcendware.main.activity.MainActivity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.order.adapter.RecycleOrderAdapter;
import com.cydalio.transcendware.order.adapter.RecycleZqOrderAdapter;
import com.cydalio.transcendware.order.entity.OrderDataEntity;
import com.cydalio.transcendware.order.ordercenter.view.OrderDetailActivity;
import com.cydalio.transcendware.order_period.ordercenter.ZQ_OrderDetailActivity;
import com.cydalio.transcendware.product.entity.ProductMinBuyEntity;
import com.cydalio.transcendware.utils.datautil.FileUtil;
import com.cydalio.transcendware.utils.show.ToastUtil;
import com.cydalio.transcendware.utils.ui.StatusBarUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecycleOrderActivity extends BaseActivity<OrderRecycleLayoutBinding,RecycleOrderPresenter> implements RecycleOrderContract.OrderCenterView {


    // 100: regular orders, 200: credit-term (ZQ) orders
    private int CURRENT_ORDER_TYPE_CODE = 100;
    /**
     * Built over mOrderList; the success callbacks change that list and then hand it back through
     * setNewData.
     */
    private RecycleOrderAdapter mOrderAdapter;
    private List<OrderDataEntity.Records> mOrderList = new ArrayList<>();
    private RecycleZqOrderAdapter mZqOrderAdapter;
    private List<OrderDataEntity.Records> mZqOrderList = new ArrayList<>();
    /**
     * Next page to request. Every reload resets it to 1, and it advances only when a response
     * carries records, so an empty page is requested again on the next scroll.
     */
    private int mCuttentPage = 1;
    /**
     * Total from the last list response, whichever list it came from; the scroll handler compares
     * it with the showing list's size to stop paging.
     */
    private int mTotalCount = 0;


    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public RecycleOrderPresenter createPresenter() {
        return new RecycleOrderPresenter(new RecycleOrderImpl());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied on every focus change, so the status bar background is set again when the
        // window regains focus.
        StatusBarUtil.setStatusBarDrawable(this, R.drawable.shape_address_activirt_jb);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        WindowInsetsControllerCompat windowInsetsController =
                ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        // The controller may be null, in which case the light-status-bar style is skipped.
        if (windowInsetsController != null) {
            windowInsetsController.setAppearanceLightStatusBars(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads page 1 of the showing list; page 1 makes the success
        // callback clear the old rows first.
        mCuttentPage = 1;
        showLoadingDialog();
        if (CURRENT_ORDER_TYPE_CODE == 100) {
            mPresenter.getOrderList(mCuttentPage);
        }else {
            mPresenter.getZqOrderList(mCuttentPage);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Both adapters are created once here over the list fields, so later callbacks only change
        // list contents.
        mOrderAdapter = new RecycleOrderAdapter(mContext, R.layout.order_recycle_list_item, mOrderList);
        viewBinding.rvOrderList.setAdapter(mOrderAdapter);

        mZqOrderAdapter = new RecycleZqOrderAdapter(mContext, R.layout.recycle_zq_order_list_item, mZqOrderList);
        viewBinding.rvZqOrderList.setAdapter(mZqOrderAdapter);

        viewBinding.includeTitle.tvTitle.setText("订单回收站");
        viewBinding.includeTitle.tvOrderType.setVisibility(View.VISIBLE);

        //刷新
        viewBinding.refresh.setOnRefreshListener(this::shuaxin);
        //上拉翻页
        viewBinding.scrollLayout.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY > oldScrollY) {
                // Fires only at the exact bottom: content 3000 px tall in an 1800 px viewport
                // triggers at scrollY 1200.
                if (scrollY == view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight()) {
                    // The footer is shown right after a request below and hidden only by
                    // hideDialogLoading, so a visible footer means a page is still loading.
                    if (viewBinding.layLoading.getRoot().getVisibility() == View.VISIBLE) {
                        //正在加载中，不触发
                        return;
                    }
                    if (CURRENT_ORDER_TYPE_CODE == 100) {
                        // Everything is loaded, e.g. total 25 and 25 rows held, so no request is
                        // sent.
                        if (mTotalCount == mOrderList.size()) {
                            viewBinding.layLoading.getRoot().setVisibility(View.GONE);
                            return;
                        }
                    }else {
                        if (mTotalCount == mZqOrderList.size()) {
                            viewBinding.layLoading.getRoot().setVisibility(View.GONE);
                            return;
                        }
                    }
                    // Requests mCuttentPage, which the last non-empty response already advanced.
                    showLoadingDialog();
                    if (CURRENT_ORDER_TYPE_CODE == 100) {
                        mPresenter.getOrderList(mCuttentPage);
                    }else {
                        mPresenter.getZqOrderList(mCuttentPage);
                    }
                    viewBinding.layLoading.getRoot().setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Pull-to-refresh handler; hideDialogLoading stops the spinner when the response or an error
     * arrives.
     */
    public void shuaxin(){
        showLoadingDialog();
        mCuttentPage = 1;
        if (CURRENT_ORDER_TYPE_CODE == 100) {
            mPresenter.getOrderList(mCuttentPage);
        }else {
            mPresenter.getZqOrderList(mCuttentPage);
        }
    }

    @OnClick({R.id.img_back, R.id.tv_order_type})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_order_type://订单切换
                // Reset before the request so the success callback clears the rows of the list
                // being switched to.
                mCuttentPage = 1;
                if (CURRENT_ORDER_TYPE_CODE == 100) {
                    CURRENT_ORDER_TYPE_CODE = 200;
                    // The label names the other list, the one the next tap switches to.
                    viewBinding.includeTitle.tvOrderType.setText("普通订单");
                    viewBinding.rvZqOrderList.setVisibility(View.VISIBLE);
                    viewBinding.rvOrderList.setVisibility(View.GONE);
                    showLoadingDialog();
                    mPresenter.getZqOrderList(mCuttentPage);
                    //切换账期订单
                }else {
                    CURRENT_ORDER_TYPE_CODE = 100;
                    viewBinding.includeTitle.tvOrderType.setText("账期订单");
                    viewBinding.rvOrderList.setVisibility(View.VISIBLE);
                    viewBinding.rvZqOrderList.setVisibility(View.GONE);
                    //切换普通订单
                    showLoadingDialog();
                    mPresenter.getOrderList(mCuttentPage);
                }
                break;
        }
    }

    @Override
    public void getOrderListSuccess(OrderDataEntity jsonObject) {
        hideDialogLoading();
        mTotalCount = jsonObject.getTotal();
        // Page 1 replaces the rows; later pages append.
        if (mCuttentPage == 1) {
            mOrderList.clear();
        }
        // Example: total 25 and page 1 returns 10 rows, so the list holds 10, the next page is 2,
        // and the no-more footer stays hidden because 10 is not 25.
        if (jsonObject.getRecords() != null && jsonObject.getRecords().size() != 0) {
            mOrderList.addAll(jsonObject.getRecords());
            mCuttentPage++;
        }
        if (mOrderAdapter.getItemCount() > 0) {
            viewBinding.rlNoresult.setVisibility(View.GONE);
            viewBinding.rvOrderList.setVisibility(View.VISIBLE);
            //是否最后一页
            if (mOrderAdapter.getItemCount() == jsonObject.getTotal()) {
                viewBinding.layNoMore.getRoot().setVisibility(View.VISIBLE);
            }else {
                viewBinding.layNoMore.getRoot().setVisibility(View.GONE);
            }

        }else {
            // An empty result swaps the list for the no-result view.
            viewBinding.rlNoresult.setVisibility(View.VISIBLE);
            viewBinding.rvOrderList.setVisibility(View.GONE);
        }
        // setAdapterClick runs after every response and sets the row listeners again.
        mOrderAdapter.setNewData(mOrderList);
        setAdapterClick();
    }

    @Override
    public void getZqOrderListSuccess(OrderDataEntity jsonObject) {
        hideDialogLoading();
        mTotalCount = jsonObject.getTotal();
        if (mCuttentPage == 1) {
            mZqOrderList.clear();
        }
        if (jsonObject.getRecords() != null && jsonObject.getRecords().size() != 0) {
            mZqOrderList.addAll(jsonObject.getRecords());
            mCuttentPage++;
        }
        if (mZqOrderAdapter.getItemCount() > 0) {
            viewBinding.rlNoresult.setVisibility(View.GONE);
            viewBinding.rvZqOrderList.setVisibility(View.VISIBLE);
            //是否最后一页
            if (mZqOrderAdapter.getItemCount() == jsonObject.getTotal()) {
                viewBinding.layNoMore.getRoot().setVisibility(View.VISIBLE);
            }else {
                viewBinding.layNoMore.getRoot().setVisibility(View.GONE);
            }
        }else {
            viewBinding.rlNoresult.setVisibility(View.VISIBLE);
            viewBinding.rvZqOrderList.setVisibility(View.GONE);
        }
        mZqOrderAdapter.setNewData(mZqOrderList);
        setAdapterClick();
    }

    /**
     * Sets child-view click listeners on both adapters and registers item touch listeners on both
     * RecyclerViews. The positions received are used directly as indexes into mOrderList or
     * mZqOrderList.
     */
    private void setAdapterClick() {
        if (mOrderAdapter != null) {//普通订单监听
            mOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.tv_restore:
                            // The dialog closes when the page-1 reload started by
                            // restoreOrderSuccess reaches a list callback.
                            showLoadingDialog();
                            mPresenter.restoreOrder(mOrderList.get(position).getId());
                            break;
                        case R.id.tv_delete:
                            //永久删除
                            new GlobalConfirmDialog(mContext, "确认永久删除该订单？", "永久删除后，订单将无法恢复，您将无法对该订单的商品申请售后服务，请谨慎操作。", "取消", "确定", new GlobalConfirmDialog.DialogListener() {
                                @Override
                                public void confirmCallback() {
                                    // Deletion is sent only on confirm; cancel does nothing.
                                    mPresenter.deleteOrder(mOrderList.get(position).getId());
                                }

                                @Override
                                public void cancelCallback() {

                                }
                            }).show();
                            break;
                        case R.id.tv_buyagin:
                            showLoadingDialog();
                            // Starts the re-buy chain; the loading dialog stays open across all
                            // three requests.
                            mPresenter.getBuyAginOrderInfo(mOrderList.get(position).getId());
                            break;
                        case R.id.tv_order_detail:
                            Bundle bundle = new Bundle();
                            // The record is cast to Serializable, so its type must implement it or
                            // the cast fails at runtime.
                            bundle.putSerializable("order_entity", (Serializable) mOrderList.get(position));
                            bundle.putInt("isChild_order",0);
                            bundle.putBoolean("isfrom_recycle_order",true);
                            goTo(mContext, OrderDetailActivity.class, bundle);
                            break;
                        default:
                            break;
                    }
                }
            });
        }

        if (mZqOrderAdapter != null) {//账期订单监听
            // Same actions as the regular list, but against the credit-term presenter calls and
            // ZQ_OrderDetailActivity, without the isChild_order flag.
            mZqOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.tv_restore:
                            showLoadingDialog();
                            mPresenter.restoreZqOrder(mZqOrderList.get(position).getId());
                            break;
                        case R.id.tv_delete:
                            //永久删除
                            new GlobalConfirmDialog(mContext, "确认永久删除该订单？", "永久删除后，订单将无法恢复，您将无法对该订单的商品申请售后服务，请谨慎操作。", "取消", "确定", new GlobalConfirmDialog.DialogListener() {
                                @Override
                                public void confirmCallback() {
                                    mPresenter.deleteZqOrder(mZqOrderList.get(position).getId());
                                }

                                @Override
                                public void cancelCallback() {

                                }
                            }).show();

                            break;
                        case R.id.tv_buyagin:
                            showLoadingDialog();
                            mPresenter.getBuyAginZQOrderInfo(mZqOrderList.get(position).getId());
                            break;
                        case R.id.tv_order_detail:
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("order_entity", (Serializable) mZqOrderList.get(position));
                            bundle.putBoolean("isfrom_recycle_order",true);
                            goTo(mContext, ZQ_OrderDetailActivity.class, bundle);
                            break;
                        default:
                            break;
                    }
                }
            });
        }

        viewBinding.rvOrderList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // A row tap only installs the callback; the dialog opens when the adapter later
                // calls itemCallBack and shows the product list of the row tapped last.
                mOrderAdapter.setCallBack(new RecycleOrderAdapter.CallBack() {
                    @Override
                    public void itemCallBack() {
                        RecycleOrderManyProduct_Dialog dialog = new RecycleOrderManyProduct_Dialog(mContext, R.layout.recycle_order_product_layout,mOrderList.get(position).getProductList());
                        dialog.show();
                    }
                });
            }
        });

        viewBinding.rvZqOrderList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                mZqOrderAdapter.setCallBack(new RecycleZqOrderAdapter.CallBack() {
                    @Override
                    public void fileItemClick(int posit) {
                        // position selects the tapped row and posit selects the file within that
                        // row's product files; the name's suffix and the URL go to previewFiles.
                        OrderDataEntity.Records info = mZqOrderList.get(position);
                        List<OrderDataEntity.ProductFiles> filesList = info.getProductFiles();
                        String type = FileUtil.getFileSuffix(filesList.get(posit).getFileName());
                        String url = filesList.get(posit).getFileUrl();
                        previewFiles(type, url);
                    }
                });
            }
        });


    }

    @Override
    public void deleteOrderSuccess(BaseBean bean) {
        // On code 0 page 1 is reloaded; any other code is ignored without a message.
        if (bean.getCode() == 0) {
            ToastUtil.showShort(mContext, "订单删除成功");
            mCuttentPage = 1;
            mPresenter.getOrderList(mCuttentPage);
        }
    }

    @Override
    public void deleteZqOrderSuccess(BaseBean bean) {
        if (bean.getCode() == 0) {
            ToastUtil.showShort(mContext, "订单删除成功");
            mCuttentPage = 1;
            mPresenter.getZqOrderList(mCuttentPage);
        }
    }

    @Override
    public void restoreOrderSuccess(BaseBean bean) {
        // Same page-1 reload as after a delete.
        if (bean.getCode() == 0) {
            ToastUtil.showShort(mContext, "订单还原成功");
            mCuttentPage = 1;
            mPresenter.getOrderList(mCuttentPage);
        }
    }

    @Override
    public void restoreZqOrderSuccess(BaseBean bean) {
        if (bean.getCode() == 0) {
            ToastUtil.showShort(mContext, "订单还原成功");
            mCuttentPage = 1;
            mPresenter.getZqOrderList(mCuttentPage);
        }
    }

    @Override
    public void buyAginOrderInfoSuccess(List<OrderDataEntity.ProductList> productLists) {
        // Nothing to re-buy, so the dialog is closed and the chain stops here.
        if (productLists == null || productLists.size() == 0) {
            hideDialogLoading();
            return;
        }
        //loadingDialog不隐藏
        String orderIds = "";
        for (OrderDataEntity.ProductList info: productLists) {
            // Joins sku ids with commas: ids 11 and 12 give "11,12,", and the trailing comma is
            // then cut to leave "11,12".
            orderIds += (info.getSkuId() + ",");
        }
        if (orderIds != null && orderIds.endsWith(",")) {
            orderIds = orderIds.substring(0, orderIds.length() - 1);
        }

        //获取id获取最小购买量
        mPresenter.getMinBuyCount(orderIds);
    }

    @Override
    public void getMinBuyCountSuccess(List<ProductMinBuyEntity> list) {
        if (list == null || list.size() == 0) {
            hideDialogLoading();
            return;
        }
        try {
            // Each entry uses the product's minimum quantity as its count and is marked selected,
            // with the response's id sent as skuId.
            JSONArray orderProductArry = new JSONArray();
            for (ProductMinBuyEntity info: list) {
                JSONObject productJson = new JSONObject();
                productJson.put("skuId",info.getId());
                productJson.put("count",info.getMinQuantity());
                productJson.put("selected",true);
                orderProductArry.put(productJson);
            }

            mPresenter.addProductToShopCar(orderProductArry);

        } catch (JSONException e) {
            // A JSON build error is rethrown unchecked and is not caught in this class.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void addToShopCarSuccess(BaseBean bean) {
        hideDialogLoading();
        // On code 0 MainActivity starts with fragment_from_flag set to shopcar_fragment and this
        // screen finishes; otherwise the server message is shown.
        if (bean.getCode() == 0) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("fragment_from_flag","shopcar_fragment");
            startActivity(intent);
            finish();
        }else {
            ToastUtil.showShort(mContext,bean.getMessage());
        }
    }

    @Override
    public void logOut(BaseBean beanBaseBeanData) {

    }

    @Override
    public void userLoginLost(BaseBean beanBaseBeanData) {

    }

    /**
     * Besides the base dialog, hides the paging footer so the scroll handler can request again,
     * and stops the pull-to-refresh spinner.
     */
    @Override
    public void hideDialogLoading() {
        super.hideDialogLoading();
        viewBinding.layLoading.getRoot().setVisibility(View.GONE);
        if (viewBinding.refresh.isRefreshing()) {
            viewBinding.refresh.setRefreshing(false);
        }
    }

    @Override
    public void showError(String msg) {
        // An error ends loading the same way a success does, so paging and refresh are not left
        // blocked.
        hideDialogLoading();
        ToastUtil.showShort(mContext,msg);
    }
}
