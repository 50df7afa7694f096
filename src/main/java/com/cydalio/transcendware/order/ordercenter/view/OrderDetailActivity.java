/*
 * Shows one order's details and lets the user act on it: pay, cancel, change the delivery address,
 * request or view an invoice, refund, confirm receipt, delete, or buy the items again. The
 * intent's order summary first sets a rough layout, then getOrderDetail asks the presenter for the
 * full record. The presenter answers through the OrderCenterView callbacks below, which fill the
 * views, start the payment countdown and reload the detail after each change. Address and invoice
 * choices go through dialogs whose listeners call the presenter. EventBus messages refresh the
 * cached address and invoice lists or close the screen after payment.
 */
package com.cydalio.transcendware.order.ordercenter.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.EventMessage;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.address.activity.AddUserAddressActivity;
import com.cydalio.transcendware.base.BaseActivity;
import com.cydalio.transcendware.databinding.OrderDetailLayoutBinding;
import com.cydalio.transcendware.dialog.AddressManageDialog;
import com.cydalio.transcendware.dialog.FapiaoManageDialog;
import com.cydalio.transcendware.dialog.GlobalConfirmDialog;
import com.cydalio.transcendware.dialog.OrderCancelReasonDialog;
import com.cydalio.transcendware.dialog.OrderRefundProcess_Dialog;
import com.cydalio.transcendware.dialog.Refund_Agin_Dialog;
import com.cydalio.transcendware.entity.UserAddressEntity;
import com.cydalio.transcendware.entity.UserUploadFileEntity;
import com.cydalio.transcendware.index.entity.ProductListEntity;
import com.cydalio.transcendware.main.activity.MainActivity;
import com.cydalio.transcendware.mine.view.InvoiceDetailActivity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.order.adapter.OrderDetailProductAdapter;
import com.cydalio.transcendware.order.entity.InvoiceListEntity;
import com.cydalio.transcendware.order.entity.OrderAfterSaleEntity;
import com.cydalio.transcendware.order.entity.OrderCenterTabEntity;
import com.cydalio.transcendware.order.entity.OrderDataEntity;
import com.cydalio.transcendware.order.entity.OrderRefundEntity;
import com.cydalio.transcendware.order.ordercenter.OrderCenterContract;
import com.cydalio.transcendware.order.ordercenter.OrderCenterImpl;
import com.cydalio.transcendware.order.ordercenter.OrderCenterPresenter;
import com.cydalio.transcendware.order.payview.PayOfflineActivity;
import com.cydalio.transcendware.order.payview.PayOnlineActivity;
import com.cydalio.transcendware.order.payview.RefundActivity;
import com.cydalio.transcendware.product.activity.ProductDetailActivity;
import com.cydalio.transcendware.product.entity.ProductMinBuyEntity;
import com.cydalio.transcendware.utils.datautil.DoubleTrans;
import com.cydalio.transcendware.utils.show.ToastUtil;
import com.cydalio.transcendware.utils.time.TimeTools;
import com.cydalio.transcendware.utils.ui.StatusBarUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能: 订单详情
 */
public class OrderDetailActivity extends BaseActivity<OrderDetailLayoutBinding, OrderCenterPresenter> implements OrderCenterContract.OrderCenterView {
    /**
     * Cached receive addresses, replaced on each getUserAddressDatas callback and handed to every
     * new AddressManageDialog.
     */
    private List<UserAddressEntity> mUserAddList = new ArrayList<>();
    private AddressManageDialog mAddressDialog;
    /**
     * Order summary read from the intent extras. It supplies the id and type for each detail
     * request, the pay screen, the invoice request and the countdown's start date.
     */
    private OrderDataEntity.Records mOrderEntity;
    /**
     * Full order record from the latest getOrderDetailSuccess; stays null until the first detail
     * reply arrives. Most click handlers read it, so they assume a reply has come in.
     */
    private OrderDataEntity.Records mOrderDetailEntity;
    private OrderDetailProductAdapter mAdapter;
    private List<OrderDataEntity.ProductList> mItemList;
    /**
     * Cached invoice titles from getUserInvoiceSuccess, used when the invoice dialog is opened
     * from a click.
     */
    private List<InvoiceListEntity> mInvoList = new ArrayList<>();
    private FapiaoManageDialog mFpManageDailog;
    /**
     * Invoice the user last picked in a FapiaoManageDialog, passed back so the next dialog starts
     * with it.
     */
    private InvoiceListEntity mInvoiceEntity;
    /**
     * Address picked for this order, kept until updateOrderAddressSuccess writes it into the
     * header.
     */
    private UserAddressEntity mUserChangeAddEntity;
    /**
     * Stays -1 until the intent is read. A value of 0 means a main order; any other value is
     * treated as a child order, and the parent id is then used for buy-again, refund-again and
     * invoice requests.
     */
    private int mIsChildOrder = -1;
    /**
     * Last non-empty cancel reason, used to prefill the reason dialog if it opens again.
     */
    private String mCancelReason = "";
    /**
     * True when the screen was opened from the order recycle bin; it switches delete to permanent
     * delete and hides the online invoice row for completed main orders.
     */
    private boolean isFromRecycleOrder = false;
    /**
     * True when opened from the offline pay screen; for an unpaid transfer order it hides the pay
     * and change-address buttons.
     */
    private boolean mIsFromOffline = false;
    /**
     * Only changes the title text: each status title gets a split-order prefix.
     */
    private boolean mIsSpliteOrder=false;
    /**
     * The running payment countdown, if any; kept so it can be cancelled before a new one starts
     * and when the screen is destroyed.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    public OrderCenterPresenter createPresenter() {
        // Each screen builds its own presenter over a new OrderCenterImpl.
        return new OrderCenterPresenter(new OrderCenterImpl());
    }

    @Override
    protected void onResume() {
        // Reloads the detail every time the screen comes back to the front, so changes made in the
        // refund, pay or address screens show up. The reload is skipped until the intent has
        // supplied an order.
        super.onResume();
        if (mOrderEntity != null) {
            mPresenter.getOrderDetail(mOrderEntity, mIsChildOrder);

        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Without extras no detail is requested and no buttons are shown; only the address,
        // invoice and coefficient requests below still run.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mOrderEntity = (OrderDataEntity.Records) extras.getSerializable("order_entity");
            // Bundle.getInt returns 0 when the key is missing, so a missing flag reads as a main
            // order.
            mIsChildOrder = extras.getInt("isChild_order");
            isFromRecycleOrder = extras.getBoolean("isfrom_recycle_order");
            mIsFromOffline = extras.getBoolean("is_from_pay_offline");
            mIsSpliteOrder = extras.getBoolean("split_order");
            // The detail comes back later in getOrderDetailSuccess. Until then the buttons set
            // below, based on the summary's status, give a first layout.
            mPresenter.getOrderDetail(mOrderEntity, mIsChildOrder);
            int status = mOrderEntity.getStatus();
            // Status 0 shows cancel, change address and pay; status 5 shows buy again and hides
            // the settlement block. Other statuses wait for the detail reply.
            switch (status) {
                case 0:
                    viewBinding.tvCancel.setVisibility(View.VISIBLE);
                    viewBinding.tvChangeAddress.setVisibility(View.VISIBLE);
                    viewBinding.tvPayGo.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    viewBinding.tvBuyagin.setVisibility(View.VISIBLE);
                    viewBinding.linearJiesuanInfo.setVisibility(View.GONE);
                    break;
            }
            // The address can only be changed for receiver area type 0 while status is 0 or 1;
            // otherwise the arrow and the change button are hidden.
            if (mOrderEntity.getReceiverAreaType() == 0 && (mOrderEntity.getStatus() == 0||mOrderEntity.getStatus() == 1)) {
                //可以修改收货地址
                viewBinding.imgPointRight.setVisibility(View.VISIBLE);
                viewBinding.tvChangeAddress.setVisibility(View.VISIBLE);
            } else {
                viewBinding.imgPointRight.setVisibility(View.GONE);
                viewBinding.tvChangeAddress.setVisibility(View.GONE);
            }
        }

        // Passing false makes getUserAddressDatas only store the list without touching any dialog.
        mPresenter.getUserReceiveAddress(false);
        mPresenter.getUserInvoiceDataList();
        mPresenter.getProductCoefficient();
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        // No layout id is returned; the view comes from the OrderDetailLayoutBinding type
        // parameter.
        return 0;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change, so the gradient status bar is put back after dialogs or
        // other screens take focus.
        StatusBarUtil.setStatusBarDrawable(this, R.drawable.shape_address_activirt_jb);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        WindowInsetsControllerCompat insetsControllerCompat = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        if (insetsControllerCompat != null) {
            // Light status bar appearance makes the system icons dark so they stay readable over
            // the gradient.
            insetsControllerCompat.setAppearanceLightStatusBars(true);
        }
    }

    @Override
    public void getOrderListSuccess(OrderDataEntity entity) {

    }

    @Override
    public void getOrderDetailSuccess(OrderDataEntity.Records entity) {
        if (entity != null) {
            mOrderDetailEntity = entity;
            // Split orders (isSplit 1) hide the bottom button bar and show the split time and
            // split reason rows; isSplit 0 shows the bar. Both payType branches set the same rows.
            if (mOrderDetailEntity.getIsSplit()==1){
                //拆分订单
                viewBinding.rlBottom.setVisibility(View.GONE);
                if (mOrderEntity.getPayType() == 0) {
                    viewBinding.rlSplitOrderTimeOl.setVisibility(View.VISIBLE);
                    viewBinding.rlSplitReasonOl.setVisibility(View.VISIBLE);
                    viewBinding.tvCreatTimeSplitOrderValueOl.setText(entity.getSplitTime());
                } else {
                    viewBinding.rlSplitOrderTimeOl.setVisibility(View.VISIBLE);
                    viewBinding.rlSplitReasonOl.setVisibility(View.VISIBLE);
                    viewBinding.tvCreatTimeSplitOrderValueOl.setText(entity.getSplitTime());
                }
            }else if (mOrderDetailEntity.getIsSplit()==0){
                viewBinding.rlBottom.setVisibility(View.VISIBLE);
            }

            // Each status only turns on or off the views it names, and views left untouched keep
            // whatever state an earlier reply or initData gave them.
            switch (mOrderDetailEntity.getStatus()) {
                case 0:
                    //待支付
                    mPresenter.getServiceTimestamp();
                    if (mIsSpliteOrder){
                        viewBinding.includeTitle.tvTitle.setText("已拆分订单(待支付)");
                    }else {
                        viewBinding.includeTitle.tvTitle.setText("待支付");
                    }

                    viewBinding.includeTitle.tvTitleInfo.setVisibility(View.VISIBLE);
                    viewBinding.rlOrderPayTime.setVisibility(View.GONE);
                    // payType 0 is labelled online payment further down; such orders show the
                    // online pay block, others show the transfer block.
                    if (mOrderDetailEntity.getPayType() == 0) {
                        viewBinding.linearPayInfo.setVisibility(View.GONE);
                        viewBinding.linearPayOnlineInfo.setVisibility(View.VISIBLE);
                    } else {
                        viewBinding.linearPayInfo.setVisibility(View.VISIBLE);
                        viewBinding.linearPayOnlineInfo.setVisibility(View.GONE);
                        // An unpaid transfer order opened from the offline pay screen hides pay
                        // and change address; otherwise both are shown.
                        if (mIsFromOffline) {
                            viewBinding.tvPayGo.setVisibility(View.GONE);
                            viewBinding.tvChangeAddress.setVisibility(View.GONE);
                        } else {
                            viewBinding.tvPayGo.setVisibility(View.VISIBLE);
                            viewBinding.tvChangeAddress.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case 1:
                    //待发货
                    if (mIsSpliteOrder){
                        viewBinding.includeTitle.tvTitle.setText("已拆分订单(待发货)");
                    }else {
                        viewBinding.includeTitle.tvTitle.setText("待发货");
                    }
                    viewBinding.includeTitle.tvTitleInfo.setVisibility(View.GONE);
                    viewBinding.tvCancel.setVisibility(View.GONE);
                    viewBinding.tvRefund.setVisibility(View.VISIBLE);
                    viewBinding.tvPayGo.setVisibility(View.GONE);
                    if (mOrderDetailEntity.getPayType() == 0) {
                        viewBinding.linearPayInfo.setVisibility(View.GONE);
                        viewBinding.linearPayOnlineInfo.setVisibility(View.VISIBLE);
                    } else {
                        viewBinding.linearPayInfo.setVisibility(View.GONE);
                        viewBinding.linearPayOnlineInfo.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    //待收货
                    if (mIsSpliteOrder){
                        viewBinding.includeTitle.tvTitle.setText("已拆分订单(待收货)");
                    }else {
                        viewBinding.includeTitle.tvTitle.setText("待收货");
                    }
                    viewBinding.tvConfirmReceive.setVisibility(View.VISIBLE);
                    viewBinding.tvShowTrans.setVisibility(View.VISIBLE);
                    // Once the order awaits receipt, the address row and button stop taking
                    // clicks; onClick also refuses address changes for status 3.
                    viewBinding.tvChangeAddress.setClickable(false);
                    viewBinding.rlChangeAddress.setClickable(false);
                    if (mOrderDetailEntity.getPayType() == 0) {
                        viewBinding.linearPayInfo.setVisibility(View.GONE);
                        viewBinding.linearPayOnlineInfo.setVisibility(View.VISIBLE);
                    } else {
                        viewBinding.linearPayInfo.setVisibility(View.GONE);
                        viewBinding.linearPayOnlineInfo.setVisibility(View.VISIBLE);
                    }
                    break;
                case 3:
                    //交易完成
                    if (mIsSpliteOrder){
                        viewBinding.includeTitle.tvTitle.setText("已拆分订单(交易完成)");
                    }else {
                        viewBinding.includeTitle.tvTitle.setText("交易完成");
                    }
                    // For a completed main order, delete and the invoice button appear, and the
                    // online invoice row shows unless opened from the recycle bin. A child order
                    // only shows that row when its parent order's status is also 3.
                    if (mIsChildOrder == 0) {
                        viewBinding.tvDeleteOrder.setVisibility(View.VISIBLE);
                        viewBinding.tvInvoiceCtrl.setVisibility(View.VISIBLE);
                        if (!isFromRecycleOrder) {
                            viewBinding.rlOnlineInvoice.setVisibility(View.VISIBLE);
                        }
                    } else {
                        viewBinding.tvDeleteOrder.setVisibility(View.GONE);
                        if (mOrderEntity.getParentOrderStatus() == 3) {
                            viewBinding.rlOnlineInvoice.setVisibility(View.VISIBLE);
                        }
                    }
                    // Invoice status 0 to 3 gives the button label: not invoiced, invoicing, view
                    // invoice, rejected. Other values leave the label as it was.
                    if (mOrderDetailEntity.getInvoiceStatus() == 0) {
                        viewBinding.tvInvoiceCtrl.setText("未开票");
                    } else if (mOrderDetailEntity.getInvoiceStatus() == 1) {
                        viewBinding.tvInvoiceCtrl.setText("开票中");
                    } else if (mOrderDetailEntity.getInvoiceStatus() == 2) {
                        viewBinding.tvInvoiceCtrl.setText("查看发票");
                    } else if (mOrderDetailEntity.getInvoiceStatus() == 3) {
                        viewBinding.tvInvoiceCtrl.setText("驳回");
                    }
                    viewBinding.tvBuyagin.setVisibility(View.VISIBLE);
                    if (mOrderDetailEntity.getPayType() == 0) {
                        viewBinding.linearPayInfo.setVisibility(View.GONE);
                        viewBinding.linearPayOnlineInfo.setVisibility(View.VISIBLE);
                    } else {
                        viewBinding.linearPayInfo.setVisibility(View.GONE);
                        viewBinding.linearPayOnlineInfo.setVisibility(View.VISIBLE);
                    }
                    break;
                case 4:
                    if (mIsSpliteOrder){
                        viewBinding.includeTitle.tvTitle.setText("已拆分订单(已取消)");
                    }else {
                        viewBinding.includeTitle.tvTitle.setText("已取消");
                    }
                    viewBinding.tvCancel.setVisibility(View.GONE);
                    viewBinding.tvPayGo.setVisibility(View.GONE);
                    viewBinding.tvBuyagin.setVisibility(View.VISIBLE);
                    viewBinding.tvDeleteOrder.setVisibility(View.VISIBLE);
                    viewBinding.includeTitle.tvTitleInfo.setVisibility(View.VISIBLE);
                    // The title line shows the server's cancel explanation in brackets, e.g. a
                    // value of "timeout" becomes "(timeout)".
                    viewBinding.includeTitle.tvTitleInfo.setText("(" + mOrderDetailEntity.getCancelExplain() + ")");
                    viewBinding.rlChangeAddress.setClickable(false);
                    viewBinding.rlOrderPayTime.setVisibility(View.GONE);
                    if (mOrderDetailEntity.getPayType() == 0) {
                        viewBinding.linearPayInfo.setVisibility(View.GONE);
                        viewBinding.linearPayOnlineInfo.setVisibility(View.VISIBLE);
                    } else {
                        viewBinding.linearPayInfo.setVisibility(View.GONE);
                        viewBinding.linearPayOnlineInfo.setVisibility(View.VISIBLE);
                    }
                    break;
                case 5:
                    // Status 5 is titled refund success: delete and buy again are offered,
                    // invoice, remark and address controls are hidden, and refund is removed.
                    if (mIsSpliteOrder){
                        viewBinding.includeTitle.tvTitle.setText("已拆分订单(退款成功)");

                    }else {
                        viewBinding.includeTitle.tvTitle.setText("退款成功");
                    }
                    viewBinding.tvDeleteOrder.setVisibility(View.VISIBLE);
                    viewBinding.rlInvoice.setVisibility(View.GONE);
                    viewBinding.rlOnlineInvoice.setVisibility(View.GONE);
                    viewBinding.rlOnlineRemark.setVisibility(View.GONE);
                    viewBinding.rlOfflineRemark.setVisibility(View.GONE);
                    // The invoice button is disabled as well as hidden via its row, so a stale
                    // click can't open the invoice flow.
                    viewBinding.tvInvoiceCtrl.setEnabled(false);
                    if (mOrderDetailEntity.getPayType() == 0) {
                        viewBinding.linearPayInfo.setVisibility(View.VISIBLE);
                        viewBinding.linearPayOnlineInfo.setVisibility(View.GONE);
                    } else {
                        viewBinding.linearPayInfo.setVisibility(View.GONE);
                        viewBinding.linearPayOnlineInfo.setVisibility(View.VISIBLE);
                    }
                    viewBinding.tvInvoiceCtrl.setEnabled(false);
                    viewBinding.rlChangeAddress.setClickable(false);
                    viewBinding.imgPointRight.setVisibility(View.GONE);
                    viewBinding.tvChangeAddress.setVisibility(View.GONE);
                    viewBinding.tvRefund.setVisibility(View.GONE);
                    viewBinding.tvBuyagin.setVisibility(View.VISIBLE);
                    // This second payType check comes after the first, so its result (online block
                    // shown) is what stays on screen.
                    if (mOrderDetailEntity.getPayType() == 0) {
                        viewBinding.linearPayInfo.setVisibility(View.GONE);
                        viewBinding.linearPayOnlineInfo.setVisibility(View.VISIBLE);
                    } else {
                        viewBinding.linearPayInfo.setVisibility(View.GONE);
                        viewBinding.linearPayOnlineInfo.setVisibility(View.VISIBLE);
                    }
                    break;
                case 6:
                    //退款失败
                    if (mIsSpliteOrder){
                        viewBinding.includeTitle.tvTitle.setText("已拆分订单(退款失败)");
                    }else {
                        viewBinding.includeTitle.tvTitle.setText("退款失败");
                    }
                    viewBinding.tvDeleteOrder.setVisibility(View.VISIBLE);
                    viewBinding.rlInvoice.setVisibility(View.GONE);
                    viewBinding.rlBottom.setVisibility(View.GONE);
                    viewBinding.rlOnlineInvoice.setVisibility(View.GONE);
                    viewBinding.rlOnlineRemark.setVisibility(View.GONE);
                    viewBinding.rlOfflineRemark.setVisibility(View.GONE);
                    viewBinding.tvInvoiceCtrl.setEnabled(false);
                    if (mOrderDetailEntity.getPayType() == 0) {
                        viewBinding.linearPayInfo.setVisibility(View.VISIBLE);
                        viewBinding.linearPayOnlineInfo.setVisibility(View.GONE);
                    } else {
                        viewBinding.linearPayInfo.setVisibility(View.GONE);
                        viewBinding.linearPayOnlineInfo.setVisibility(View.VISIBLE);
                    }
                    viewBinding.tvInvoiceCtrl.setEnabled(false);
                    viewBinding.rlChangeAddress.setClickable(false);
                    viewBinding.imgPointRight.setVisibility(View.GONE);
                    viewBinding.tvChangeAddress.setVisibility(View.GONE);
                    viewBinding.tvRefund.setVisibility(View.GONE);
                    viewBinding.tvBuyagin.setVisibility(View.VISIBLE);

                    if (mOrderDetailEntity.getPayType() == 0) {
                        viewBinding.linearPayInfo.setVisibility(View.GONE);
                        viewBinding.linearPayOnlineInfo.setVisibility(View.VISIBLE);
                    } else {
                        viewBinding.linearPayInfo.setVisibility(View.GONE);
                        viewBinding.linearPayOnlineInfo.setVisibility(View.VISIBLE);
                    }
                    break;
                case 7:
                    // Status 7 is titled partial shipment; it hides the bottom bar and every edit
                    // control, leaving the order read-only.
                    if (mIsSpliteOrder){
                        viewBinding.includeTitle.tvTitle.setText("已拆分订单(部分发货)");
                    }else {
                        viewBinding.includeTitle.tvTitle.setText("部分发货");
                    }
                    viewBinding.tvDeleteOrder.setVisibility(View.GONE);
                    viewBinding.tvChangeAddress.setVisibility(View.GONE);
                    viewBinding.tvCancel.setVisibility(View.GONE);
                    viewBinding.rlBottom.setVisibility(View.GONE);
                    viewBinding.tvPayGo.setVisibility(View.GONE);
                    viewBinding.rlInvoice.setVisibility(View.GONE);
                    viewBinding.rlOnlineRemark.setVisibility(View.GONE);
                    viewBinding.rlOfflineRemark.setVisibility(View.GONE);
                    viewBinding.tvInvoiceCtrl.setEnabled(false);
                    viewBinding.rlChangeAddress.setClickable(false);
                    viewBinding.imgPointRight.setVisibility(View.GONE);

                    if (mOrderDetailEntity.getPayType() == 0) {
                        viewBinding.linearPayInfo.setVisibility(View.GONE);
                        viewBinding.linearPayOnlineInfo.setVisibility(View.VISIBLE);
                    } else {
                        viewBinding.linearPayInfo.setVisibility(View.GONE);
                        viewBinding.linearPayOnlineInfo.setVisibility(View.VISIBLE);
                    }
                    break;
                case 8:
                    // Status 8 is titled refund in progress and, like 7, leaves the order
                    // read-only.
                    if (mIsSpliteOrder){
                        viewBinding.includeTitle.tvTitle.setText("已拆分订单(退款中)");
                    }else {
                        viewBinding.includeTitle.tvTitle.setText("退款中");
                    }
                    viewBinding.tvDeleteOrder.setVisibility(View.GONE);
                    viewBinding.tvChangeAddress.setVisibility(View.GONE);
                    viewBinding.rlBottom.setVisibility(View.GONE);
                    viewBinding.rlInvoice.setVisibility(View.GONE);
                    viewBinding.rlOnlineInvoice.setVisibility(View.GONE);
                    viewBinding.rlOnlineRemark.setVisibility(View.GONE);
                    viewBinding.rlOfflineRemark.setVisibility(View.GONE);
                    viewBinding.tvInvoiceCtrl.setEnabled(false);
                    viewBinding.rlChangeAddress.setClickable(false);
                    viewBinding.imgPointRight.setVisibility(View.GONE);

                    if (mOrderDetailEntity.getPayType() == 0) {
                        viewBinding.linearPayInfo.setVisibility(View.GONE);
                        viewBinding.linearPayOnlineInfo.setVisibility(View.VISIBLE);
                    } else {
                        viewBinding.linearPayInfo.setVisibility(View.GONE);
                        viewBinding.linearPayOnlineInfo.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
            // The name and mobile are joined with two spaces; the address line is filled later by
            // getAreaNameByCodeSuccess.
            viewBinding.tvName.setText(mOrderDetailEntity.getReceiverName() + "  " + mOrderDetailEntity.getReceiverMobile());
            mItemList = new ArrayList<>();
            // The adapter works directly on the detail record's product list.
            mItemList = mOrderDetailEntity.getProductItems();
            // Each product takes the order's status, so the adapter can choose its per-item
            // buttons from that status.
            for (OrderDataEntity.ProductList childEntity : mItemList) {
                childEntity.setStatus(mOrderDetailEntity.getStatus());
            }
            // A new adapter is built on each reply, so the click listener has to be attached again
            // right after.
            mAdapter = new OrderDetailProductAdapter(mContext, R.layout.include_product_list_item_layout, mItemList, mOrderDetailEntity);
            viewBinding.rvDatas.setAdapter(mAdapter);
            //添加商品点击事件
            setProductAdapterClick();
            if (mOrderDetailEntity.getPayType() == 0) {
                viewBinding.tvPayTypeValue.setText("线上支付");
                viewBinding.tvOrderPayTypeValue.setText("线上支付");
            } else {
                viewBinding.tvPayTypeValue.setText("对公转账");
                viewBinding.tvOrderPayTypeValue.setText("对公转账");
            }
            viewBinding.tvOrderNumberValueOnline.setText(mOrderDetailEntity.getOrderNo());
            // The transfer remark field shows the order number, the value the payer is asked to
            // quote.
            viewBinding.tvBankRemarkValue.setText(mOrderDetailEntity.getOrderNo());

            // Creation time is formatted by TimeTools from the detail record's Date.
            viewBinding.tvCreatTimeValue.setText(TimeTools.Date2String(mOrderDetailEntity.getCreateTime()));
            viewBinding.tvOrderPayTimeValue.setText(mOrderDetailEntity.getPaymentTime());
            // Delivery mode 0 reads as ship when all items are ready; any other value reads as
            // ship what is in stock first.
            if (mOrderDetailEntity.getDeliveryMode() == 0) {
                viewBinding.tvRemarkValue.setText("货齐再发");
            } else {
                viewBinding.tvRemarkValue.setText("有货先发");
            }
            if (mOrderDetailEntity.getInvoiceStatus() == 0) {
                viewBinding.tvInvoiceTypeValue.setText("未开发票");
            } else if (mOrderDetailEntity.getInvoiceStatus() == 1) {
                viewBinding.tvInvoiceTypeValue.setText("开票中");
            } else if (mOrderDetailEntity.getInvoiceStatus() == 2) {
                viewBinding.tvInvoiceTypeValue.setText("查看发票");
            } else if (mOrderDetailEntity.getInvoiceStatus() == 3) {
                viewBinding.tvInvoiceTypeValue.setText("开票驳回");
            }
            // The grey right arrow marks the invoice value as tappable.
            Drawable rightDrawable = mContext.getResources().getDrawable(R.mipmap.img_point_right_gray);
            viewBinding.tvInvoiceTypeValue.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);

            viewBinding.tvOrderNumberValue.setText(mOrderDetailEntity.getOrderNo());
            viewBinding.tvBankRemarkValue.setText(mOrderDetailEntity.getOrderNo());

            if (mOrderDetailEntity.getDeliveryMode() == 0) {
                viewBinding.tvRemarkOfflineValue.setText("货齐再发");
            } else {
                viewBinding.tvRemarkOfflineValue.setText("有货先发");
            }
            viewBinding.tvCreatTimeOfflineValue.setText(TimeTools.Date2String(mOrderDetailEntity.getCreateTime()));

            // VIP users see the discount row only for online payment. The discount text is set
            // whether or not the user is VIP.
            if (AppConfig.USER_VIP) {
                if (mOrderDetailEntity.getPayType() == 0) {
                    viewBinding.rlYouhuiPrice.setVisibility(View.VISIBLE);
                }
                viewBinding.tvVipDiscountValue.setText("- ¥ " + mOrderDetailEntity.getDiscountPrice());
            } else {
                viewBinding.tvVipDiscountValue.setText("- ¥ " + mOrderDetailEntity.getDiscountPrice());
            }
            viewBinding.tvCountValue.setText(mOrderDetailEntity.getProductCount() + "");
            viewBinding.tvtvUntaxValue.setText("¥ " + mOrderDetailEntity.getProductTaxPrice());
            viewBinding.tvTaxAmountValue.setText("¥ " + mOrderDetailEntity.getTaxPrice());
            viewBinding.tvTransValue.setText("¥ " + mOrderDetailEntity.getDeliveryPrice());
            // Amounts are shown as sent by the server, prefixed with the yuan sign; no rounding is
            // done here.
            viewBinding.tvYingfuValue.setText("¥ " + mOrderDetailEntity.getPaymentPrice());
            viewBinding.tvYouhuiValue.setText("- ¥ " + mOrderDetailEntity.getInquiryDiscountPrice());
        }
        //通过三级ID获取到地址名称
        mPresenter.getAreaNameByID(entity);
    }

    /**
     * Wires the per-item buttons of the product list. Every branch looks up the product by its
     * adapter position in the detail record's product list, so that list and the adapter data must
     * stay the same list.
     */
    private void setProductAdapterClick() {
        if (mAdapter != null) {
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        // Image and info area open the product page only when listingState is 0;
                        // any other state shows a toast saying the product is off the shelf.
                        case R.id.img_product:
                        case R.id.linear_pro_info:
                            if (mOrderDetailEntity.getProductItems().get(position).getListingState()==0){
                                Bundle bundle = new Bundle();
                                // ProductDetailActivity receives a minimal product holding only
                                // the SPU id and SKU id.
                                ProductListEntity.ProductDatas datas = new ProductListEntity.ProductDatas();
                                datas.setId(mOrderDetailEntity.getProductItems().get(position).getSpuId());
                                datas.setProductSku(mOrderDetailEntity.getProductItems().get(position).getSkuId());
                                bundle.putSerializable("product_entity", datas);
                                goTo(mContext, ProductDetailActivity.class, bundle);
                            }else {
                                ToastUtil.showShort(mContext,"商品已经下架");
                            }

                            break;
                        case R.id.tv_buyagin:
                            // Copies the items into productList, then asks for the minimum buy
                            // count of this one SKU; getMinBuyCountSuccess then adds it to the
                            // cart.
                            mOrderDetailEntity.setProductList(mOrderDetailEntity.getProductItems());
                            mPresenter.getMinBuyCount(String.valueOf(mOrderDetailEntity.getProductList().get(position).getSkuId()));
                            break;
                        case R.id.tv_refund:
                            if (mOrderDetailEntity.getProductItems() != null) {
                                mOrderDetailEntity.setProductList(mOrderDetailEntity.getProductItems());
                                //售后政策
                                switch (mOrderDetailEntity.getProductList().get(position).getAfterSaleStatus()) {
                                    case -1:
                                        // orderEntity is the same object as mOrderDetailEntity, so
                                        // the delivery price and product list set below stay on
                                        // the cached detail until the next reload replaces it.
                                        OrderDataEntity.Records orderEntity = mOrderDetailEntity;
                                        //售后之前保存的商品列表
                                        List<OrderDataEntity.ProductList> productLists = new ArrayList<>();
                                        int countAfter = 0;
                                        // Counts items that already have an after-sale in
                                        // progress, i.e. status other than -1 and 20.
                                        for (OrderDataEntity.ProductList productList : mOrderDetailEntity.getProductItems()) {
                                            if (productList.getAfterSaleStatus() != -1 && productList.getAfterSaleStatus() != 20) {
                                                countAfter++;
                                            }
                                        }
                                        // The delivery fee is only kept when this is the last item
                                        // without an open after-sale. Example: 3 items, one at
                                        // status 10 gives 3 - 1 = 2, so the delivery price is set
                                        // to 0.0. With 2 items, one at 10, gives 2 - 1 = 1 and the
                                        // fee stays.
                                        if (mOrderDetailEntity.getProductItems().size() - countAfter == 1) {

                                        } else {
                                            orderEntity.setDeliveryPrice(0.0);
                                        }
                                        productLists.add(mOrderDetailEntity.getProductItems().get(position));
                                        orderEntity.setProductList(productLists);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("order_entity", orderEntity);
                                        bundle.putInt("isChild_order", mIsChildOrder);
                                        goTo(mContext, RefundActivity.class, bundle);
                                        break;
                                    case 0:
                                    case 10:
                                    case 20:
                                        showLoadingDialog();
                                        // The third argument is the item's total price, e.g.
                                        // enterprise price 12.5 times count 3 gives 37.5,
                                        // formatted to two decimals and later shown in the refund
                                        // progress dialog.
                                        mPresenter.getRefundDetail(mOrderDetailEntity.getProductList().get(position).getAfterSaleId(), mOrderDetailEntity.getPayType(), DoubleTrans.fromatDoubleTwo(mOrderDetailEntity.getProductList().get(position).getEnterprisePrice()*mOrderDetailEntity.getProductList().get(position).getCount()));
                                        break;
                                }
                            }
                            break;
                        case R.id.tv_refund_agin:
                            //原订单
                            OrderDataEntity.Records orderEntityAgin = mOrderDetailEntity;
                            Refund_Agin_Dialog dialog = new Refund_Agin_Dialog(mContext, R.layout.dialog_refund_agin_layout, orderEntityAgin.getProductItems().get(position), orderEntityAgin);
                            dialog.show();
                            dialog.setOnDialogListener(new Refund_Agin_Dialog.DialogListener() {
                                @Override
                                public void callBackDatas(double busRefundPrice) {
                                    JSONArray array = new JSONArray();
                                    array.put(orderEntityAgin.getProductItems().get(position).getId());
                                    refundAginRequest(array, orderEntityAgin.getProductItems().get(position));
                                }
                            });
                            break;
                    }
                }
            });
        }
    }

    /**
     * Sends a repeat refund for the items in array. A child order sends its parent id, which must
     * be a decimal integer string or Integer.parseInt throws. The reply arrives in
     * refundAginSuccess.
     */
    private void refundAginRequest(JSONArray array, OrderDataEntity.ProductList productChildEntity) {
        showLoadingDialog();
        mPresenter.requestRefundAgin(array, mIsChildOrder == 0 ? mOrderDetailEntity.getId() : Integer.parseInt(mOrderDetailEntity.getParentId()), mOrderDetailEntity.getPayType(), productChildEntity.getAfterSaleId());
    }

    @OnClick({R.id.img_back, R.id.tv_copy_order_no, R.id.tv_change_address, R.id.tv_cancel, R.id.tv_pay_go, R.id.rl_invoice, R.id.tv_invoice_ctrl, R.id.tv_refund, R.id.tv_confirm_receive, R.id.tv_copy_order_no_offline, R.id.tv_buyagin, R.id.rl_change_address, R.id.tv_delete_order,R.id.rl_online_invoice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_change_address:
            case R.id.tv_change_address:
                // Address changes are ignored when the receiver area type is 1 or the order is
                // completed; initData and the status blocks normally hide the controls in those
                // cases.
                if (mOrderDetailEntity.getReceiverAreaType() == 1||mOrderDetailEntity.getStatus()==3) {

                } else {
                    // The dialog gets the cached address list; a later refresh reaches it through
                    // setNewDatas in getUserAddressDatas.
                    mAddressDialog = new AddressManageDialog(mContext, R.layout.address_manage_layout, mUserAddList, null);
                    mAddressDialog.setCanceledOnTouchOutside(true);
                    mAddressDialog.show();
                    // Passes 0 for a main order and 1 for a child order to the update request.
                    if (mIsChildOrder == 0) {
                        setDialogCallback(mOrderDetailEntity.getId(), 0);
                    } else {
                        setDialogCallback(mOrderDetailEntity.getId(), 1);
                    }
                }
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_copy_order_no:
            case R.id.tv_copy_order_no_offline:
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cmb.setPrimaryClip(ClipData.newPlainText("Copied Text", mOrderDetailEntity.getOrderNo()));
                ToastUtil.showShort(mContext, "订单号已复制到剪贴板");
                break;
            case R.id.tv_delete_order:
                String title = "确认删除该订单？";
                String title_info = "删除后，您可以在订单回收站还原该订单，也可以做永久删除";
                // From the recycle bin, delete is permanent (deleteOrder); otherwise removeOrder
                // with 0 moves the order to the recycle bin. The texts warn the user which of the
                // two happens.
                if (isFromRecycleOrder) {
                    title = "确认永久删除该订单？";
                    title_info = "永久删除后，订单将无法恢复，您将无法对该订单的商品申请售后服务，请谨慎操作。";
                }

                GlobalConfirmDialog confirmDialog = new GlobalConfirmDialog(mContext, title, title_info, "取消", "确定", new GlobalConfirmDialog.DialogListener() {
                    @Override
                    public void confirmCallback() {
                        if (isFromRecycleOrder) {
                            mPresenter.deleteOrder(mOrderDetailEntity.getId());
                        } else {
                            mPresenter.removeOrder(mOrderDetailEntity.getId(), 0);
                        }
                    }

                    @Override
                    public void cancelCallback() {

                    }
                });
                confirmDialog.show();
                break;
            case R.id.rl_invoice:
            case R.id.rl_online_invoice:
            case R.id.tv_invoice_ctrl:
                // Cancelled orders (status 4) cannot request an invoice.
                if (mOrderDetailEntity.getStatus() == 4) {
                    ToastUtil.showShort(mContext, "已取消的订单无法开票");
                    break;
                }
                if (mOrderDetailEntity.getInvoiceStatus() == 0) {//未开票
                    //显示弹框
                    mFpManageDailog = new FapiaoManageDialog(mContext, R.layout.dialog_fapiao_manage, mInvoList, mInvoiceEntity);
                    mFpManageDailog.show();
                    setInvoiceDialogCallback();
                } else if (mOrderDetailEntity.getInvoiceStatus() == 1) {//开票中
                    ToastUtil.showShort(mContext, "正在开票中，请耐心等待");
                } else if (mOrderDetailEntity.getInvoiceStatus() == 2) {//查看发票
                    Bundle bundle = new Bundle();
                    // order_type 100 together with the order and invoice ids tells
                    // InvoiceDetailActivity which invoice to load.
                    bundle.putInt("order_type", 100);
                    bundle.putInt("order_id", mOrderDetailEntity.getId());
                    bundle.putInt("invoice_info_id", mOrderDetailEntity.getInvoiceInfoId());
                    goTo(mContext, InvoiceDetailActivity.class, bundle);
                }
                break;
            case R.id.tv_refund:
                if (mOrderDetailEntity.getProductItems() != null) {
                    // Whole-order refund: all items are copied into productList and the full
                    // detail record goes to RefundActivity.
                    mOrderDetailEntity.setProductList(mOrderDetailEntity.getProductItems());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("order_entity", mOrderDetailEntity);
                    bundle.putInt("isChild_order", mIsChildOrder);
                    goTo(mContext, RefundActivity.class, bundle);
                }
                break;
            case R.id.tv_pay_go:
                Bundle payBundle = new Bundle();
                // Pay uses the intent's summary, and its payType picks the online or transfer pay
                // screen.
                payBundle.putSerializable("order_info", mOrderEntity);
                if (mOrderEntity.getPayType() == 0) {
                    goTo(mContext, PayOnlineActivity.class, payBundle);
                } else {
                    goTo(mContext, PayOfflineActivity.class, payBundle);
                }
                break;
            case R.id.tv_cancel:
                //取消订单
                OrderCancelReasonDialog cancelReasonDialog = new OrderCancelReasonDialog(mContext, R.layout.dialog_order_cancel_reason, mCancelReason);
                cancelReasonDialog.show();
                cancelReasonDialog.setOnDialogListener(new OrderCancelReasonDialog.DialogListener() {
                    @Override
                    public void callBackDatas(String reason) {
                        // An empty reason does not cancel; a non-empty one is remembered and sent
                        // with the order id from the summary.
                        if (!TextUtils.isEmpty(reason)) {
                            mCancelReason = reason;
                            mPresenter.cancelOrder(mOrderEntity.getId(), reason);
                        }
                    }
                });

                break;
            case R.id.tv_confirm_receive:
                GlobalConfirmDialog confirmReceiveDialog = new GlobalConfirmDialog(mContext, "包裹尚未签收,请谨慎收货！", "物流轨迹显示快递尚未签收，确定要收货吗？", "取消", "确定", new GlobalConfirmDialog.DialogListener() {
                    @Override
                    public void confirmCallback() {
                        // Confirm receipt sends 0 for a main order and 1 for a child order.
                        if (mIsChildOrder == 0) {
                            mPresenter.confirmReceive(mOrderDetailEntity.getId(), 0);
                        } else {
                            mPresenter.confirmReceive(mOrderDetailEntity.getId(), 1);
                        }
                    }

                    @Override
                    public void cancelCallback() {

                    }
                });
                confirmReceiveDialog.show();

                break;
            case R.id.tv_buyagin:
                /**根据订单ID  获取到商品信息*/
                if (mIsChildOrder == 0) {
                    mPresenter.getBuyAginOrderInfo(mOrderDetailEntity.getId());
                } else {
                    mPresenter.getBuyAginOrderInfo(Integer.parseInt(mOrderDetailEntity.getParentId()));
                }
                break;
        }
    }

    /**
     * 发票回调
     */
    private void setInvoiceDialogCallback() {
        // Attaches the submit listener to the current invoice dialog. A main order sends the
        // summary's id as a string; a child order sends the parent id string. isAdd is passed
        // through unchanged.
        if (mFpManageDailog != null) {
            mFpManageDailog.setOnDialogListener(new FapiaoManageDialog.DialogListener() {
                @Override
                public void callBackDatas(InvoiceListEntity entity, int isAdd) {
                    mInvoiceEntity = entity;
                    if (mIsChildOrder == 0) {
                        mPresenter.creatOrderInvoice(entity, String.valueOf(mOrderEntity.getId()), isAdd);
                    } else {
                        mPresenter.creatOrderInvoice(entity, mOrderEntity.getParentId(), isAdd);
                    }
                }
            });
        }
    }

    /**
     * 地址回调
     */
    private void setDialogCallback(int orderId, int isChildOrder) {
        // Wires the four address dialog actions. orderId and isChildOrder are taken when the
        // dialog opens and used for every later selection.
        if (mAddressDialog != null) {
            mAddressDialog.setOnDialogListener(new AddressManageDialog.DialogListener() {
                @Override
                public void callBackDatas(UserAddressEntity entity) {
                    //回调默认地址
                    mPresenter.updateDetaultAddress(entity);
                    showLoadingDialog();
                }

                @Override
                public void callbackSelect(UserAddressEntity entity) {
                    //设置选中地址更新
                    if (entity != null) {
                        // Kept so updateOrderAddressSuccess can show the new address without
                        // waiting for the reload.
                        mUserChangeAddEntity = entity;
                        showLoadingDialog();
                        mPresenter.UpdateOrderAddress(entity, orderId, isChildOrder);
                    }
                }

                @Override
                public void callbackDelete(UserAddressEntity entity) {
                    //弹框删除
                    showDeleteDialog(entity);
                }

                @Override
                public void callbackEdit(UserAddressEntity entity) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("address_entity", entity);
                    // Editing opens AddUserAddressActivity; a data_add_success message handled in
                    // onGetMessage reloads the list.
                    goTo(mContext, AddUserAddressActivity.class, bundle);
                }
            });
        }
    }


    /**
     * 显示删除收货地址弹框
     *
     * @param entity
     */
    private void showDeleteDialog(UserAddressEntity entity) {
        // Asks for confirmation, then deletes the address by id; userDeleteAddress reloads the
        // list.
        String deleteInfo = "确认删除该收货地址？";
        GlobalConfirmDialog confirmDialog = new GlobalConfirmDialog(mContext, "提示", deleteInfo, "取消", "确定", new GlobalConfirmDialog.DialogListener() {
            @Override
            public void confirmCallback() {
                mPresenter.deleteAddress(entity.getId());
            }

            @Override
            public void cancelCallback() {

            }
        });
        confirmDialog.show();
    }

    @Override
    public void getAreaNameByCodeSuccess(String areaName, OrderDataEntity.Records mOrderDetailEntity) {
        // Posted to the UI thread so the view is only touched from the main thread whatever thread
        // delivers the callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Hyphens are stripped from the area name before the detail address is appended,
                // e.g. "A-B-C" with "Room 1" gives "ABCRoom 1".
                viewBinding.tvAddress.setText(areaName.replaceAll("-", "") + mOrderDetailEntity.getReceiverDetailAddress());
            }
        });
    }

    @Override
    public void getProductRefundSuccess(OrderRefundEntity entity, double applyPrice) {
        hideDialogLoading();
        if (entity != null) {
            List<OrderRefundEntity.RefundRecords> datas = entity.getRefundRecords();
            OrderRefundProcess_Dialog refundDialog;
            // Reverses the server's record list in place, so the last record is listed first in
            // the progress dialog.
            Collections.reverse(datas);
            //售后进度弹框
            refundDialog = new OrderRefundProcess_Dialog(mContext, R.layout.dialog_refund_info_layout, datas, applyPrice, entity);
            refundDialog.show();

        }
    }

    @Override
    public void refundAginSuccess(OrderRefundEntity bean) {
        hideDialogLoading();
        // A repeat refund changes item states, so the whole detail is reloaded.
        mPresenter.getOrderDetail(mOrderEntity, mIsChildOrder);
    }

    @Override
    public void oneClickReceiveSuccess(BaseBean baseBean) {

    }

    @Override
    public void userLoginLost(BaseBean bean) {

    }

    @Override
    public void getFileSignSuccess(UserUploadFileEntity entity) {

    }

    @Override
    public void userUploadOssSuccess(UserUploadFileEntity entity) {

    }

    @Override
    public void removeOrderSuccess(BaseBean bean, int position) {
        hideDialogLoading();
        ToastUtil.showShort(mContext, "订单已删除");
        // The toast shows and the screen closes 500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);

    }

    @Override
    public void buyAginOrderInfoSuccess(List<OrderDataEntity.ProductList> productLists) {
        // Joins the SKU ids with commas and asks for their minimum buy counts, e.g. SKUs 101 and
        // 102 give "101,102". An empty or null list stops the chain.
        if (productLists != null && productLists.size() != 0) {
            String productIdStr = "";
            for (OrderDataEntity.ProductList childEntity : productLists) {
                productIdStr += childEntity.getSkuId() + ",";
            }
            // Each id adds a trailing comma, so the last one is cut off before sending.
            if (productIdStr.endsWith(",")) {
                productIdStr = productIdStr.substring(0, productIdStr.length() - 1);
            }
            mPresenter.getMinBuyCount(productIdStr);


        }
    }

    @Override
    public void getMinBuyCountSuccess(List<ProductMinBuyEntity> productMinBuys) {
        // Builds one cart entry per SKU with its minimum quantity, marked as selected, and sends
        // the array to the cart. An empty reply adds nothing.
        if (productMinBuys != null && productMinBuys.size() != 0) {
            try {
                JSONArray array = new JSONArray();
                for (ProductMinBuyEntity minBuy : productMinBuys) {
                    JSONObject obj = new JSONObject();
                    obj.put("skuId", minBuy.getId());
                    obj.put("count", minBuy.getMinQuantity());
                    obj.put("selected", true);
                    array.put(obj);
                }
                mPresenter.addProductToShopCar(array);
            } catch (JSONException e) {
                // JSONException is rethrown unchecked, which ends the app if it happens.
                throw new RuntimeException(e);
            }

        }
    }

    @Override
    public void addToShopCarSuccess(BaseBean bean) {
        hideDialogLoading();
        // On code 0 the user is taken to the main screen's cart tab; CLEAR_TOP with SINGLE_TOP
        // reuses an existing main screen and removes the screens above it. Other codes show the
        // server message.
        if (bean.getCode() == 0) {
            //添加成功,跳转主页面
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("fragment_from_flag", "shopcar_fragment");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();

        } else {
            ToastUtil.showShort(mContext, bean.getMessage());
        }
    }

    @Override
    public void getInvoiceDatasSuccess(List<InvoiceListEntity> datas, int orderId) {
        hideDialogLoading();
        //显示弹框
        mFpManageDailog = new FapiaoManageDialog(mContext, R.layout.dialog_fapiao_manage, datas, mInvoiceEntity);
        mFpManageDailog.show();
        setInvoiceDialogCallback();
    }

    @Override
    public void orderCreatInvoiceSuccess(BaseBean bean) {
        hideDialogLoading();
        ToastUtil.showShort(mContext, "已提交开票申请");
        // The detail is reloaded to show the new invoice status, and other screens are told
        // through an order_creat_invoice_success message.
        mPresenter.getOrderDetail(mOrderEntity, mIsChildOrder);
        EventBus.getDefault().post(new EventMessage("order_creat_invoice_success"));
    }

    @Override
    public void getUserAddressDatas(List<UserAddressEntity> datas, boolean isRefresh) {
        mUserAddList = datas;
        // The open dialog is only updated when the request asked for a refresh; the initial load
        // only fills the cache.
        if (isRefresh) {
            if (mAddressDialog != null) {
                mAddressDialog.setNewDatas(datas);
            }
        }
    }

    @Override
    public void userUpdaateDefaultAddress(BaseBean baseBean) {
        hideDialogLoading();
        // Only code 0 shows the toast and reloads the list for the dialog.
        if (baseBean.getCode() == 0) {
            ToastUtil.showShort(mContext, "默认地址已更换");
            mPresenter.getUserReceiveAddress(true);
        }
    }

    @Override
    public void userDeleteAddress(BaseBean baseBean) {
        hideDialogLoading();
        if (baseBean.getCode() == 0) {
            ToastUtil.showShort(mContext, "地址删除成功");
            mPresenter.getUserReceiveAddress(true);
        }
    }

    @Override
    public void updateOrderAddressSuccess(BaseBean baseBean) {
        hideDialogLoading();
        // Code 0 tells other screens to refresh and reloads the detail, and meanwhile shows the
        // chosen address at once and hides the change controls.
        if (baseBean.getCode() == 0) {
            ToastUtil.showShort(mContext, "已成功更换地址");
            EventBus.getDefault().post(new EventMessage("data_refresh_event"));
            mPresenter.getOrderDetail(mOrderEntity, mIsChildOrder);
            //UpdateUi
            if (mUserChangeAddEntity != null) {
                viewBinding.tvName.setText(mUserChangeAddEntity.getName() + "  " + mUserChangeAddEntity.getMobile());
                // Province, city, county and detail address are joined without separators.
                viewBinding.tvAddress.setText(mUserChangeAddEntity.getProvinceAreaName() + mUserChangeAddEntity.getCityAreaName()
                        + mUserChangeAddEntity.getCountyAreaName() + mUserChangeAddEntity.getDetailAddress());
                viewBinding.imgPointRight.setVisibility(View.GONE);
                viewBinding.tvChangeAddress.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void cancelOrderSuccess(BaseBean baseBean) {
        if (baseBean.getCode() == 0) {
            // The screen closes before the toast, and then the order tab counts are requested with
            // empty filters.
            finish();
            ToastUtil.showShort(mContext, "订单已取消");
            mPresenter.getOrderTabValue("", "", "");
        }
    }

    @Override
    public void confirmReceiveSuccess(BaseBean entity) {
        // Receipt is confirmed without checking the result code; other screens are told to refresh
        // and this one closes.
        ToastUtil.showShort(mContext, "已为您确认收货");
        EventBus.getDefault().post(new EventMessage("data_refresh_event"));
        finish();
    }

    @Override
    public void getUserInvoiceSuccess(List<InvoiceListEntity> dataList) {
        mInvoList = dataList;
        // Titles with defaultInvoice 0 are marked selected before the list is cached.
        for (InvoiceListEntity entity : dataList) {
            if (entity.getDefaultInvoice() == 0) {
                entity.setSelected(true);
            }
        }
        // Only a dialog that is on screen gets the new list.
        if (mFpManageDailog != null) {
            if (mFpManageDailog.isShowing()) {
                mFpManageDailog.setNewDatas(mInvoList);
            }
        }
    }

    @Override
    public void deleteOrderSuccess(BaseBean baseBean) {
        ToastUtil.showShort(mContext, "订单删除成功");
        // The screen closes 600 ms after the toast.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 600);
    }

    @Override
    public void getAfterSaleDetail(OrderAfterSaleEntity entity, int status) {

    }

    @Override
    public void getOrderTabDatasSuccess(OrderCenterTabEntity entity) {

    }

    @Override
    public void logOut(BaseBean bean) {

    }

    @Override
    public void creatAfterSaleSuccess(BaseBean entity) {

    }

    /**
     * 根据服务器时间计算付款截止时间（线上支付3天，对公转账7天）并开始倒计时
     *
     * @param timeStamp
     */
    @Override
    public void getTimeStampFromServiceSuccess(BaseBean timeStamp) {
        // The server time arrives as a decimal string and is parsed as a double, then cast, e.g.
        // "1000.0" becomes 1000 ms.
        long currentTime = (long) Double.parseDouble(timeStamp.getDataString());
        //创建日期
        Calendar calendar = Calendar.getInstance();
        // The deadline counts from the summary's creation time. It adds 3 days when the detail's
        // payType is 0 and 7 days otherwise, and Calendar rolls over month ends.
        calendar.setTime(mOrderEntity.getCreateTime());
        if (mOrderDetailEntity.getPayType() == 0) {
            calendar.add(Calendar.DAY_OF_MONTH, 3);
        } else {
            calendar.add(Calendar.DAY_OF_MONTH, 7);
        }
        //目标
        Date targetDate = calendar.getTime();
        //当前时间
        Date date = TimeTools.ms2Date(currentTime);
        // Server time is used as now, so the device clock does not affect the deadline.
        startCountdown(targetDate, date);
    }

    @Override
    public void showError(String errorMsg) {
        hideDialogLoading();
        ToastUtil.showShort(mContext, errorMsg);
    }

    private void startCountdown(Date targetDate, Date date) {
        // Milliseconds left until the deadline; zero or less shows the end text and starts no
        // timer.
        long timeDiff = targetDate.getTime() - date.getTime();
        if (timeDiff <= 0) {
            viewBinding.includeTitle.tvTitleInfo.setText("倒计时结束");
            return;
        }
        // 设置倒计时的总时间
        long countdownTime = timeDiff;
        setTimer(countdownTime);
    }

    private void setTimer(long countdownTime) {
        // Any earlier timer is stopped, so only one countdown writes to the title.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // 创建一个CountDownTimer对象
        CountDownTimer countDownTimer = new CountDownTimer(countdownTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining milliseconds into days, hours, minutes and seconds, e.g.
                // 90061000 ms gives 1 day, 1 hour, 1 minute, 1 second.
                long day = millisUntilFinished / 86400000;
                long hour = (millisUntilFinished % 86400000) / 3600000;
                long min = (millisUntilFinished % 3600000) / 60000;
                long second = (millisUntilFinished % 60000) / 1000;

                String timeLeft = "请在" + day + "天" + hour + "小时" + min + "分" + second + "秒内完成付款";
                SpannableString spannableString = new SpannableString(timeLeft); // 将字符串转换为可修改的Spannable
                // Scans the text and colours each run of digits red, so "12" in "12小时" becomes one
                // span.
                for (int i = 0; i < timeLeft.length(); i++) {
                    char ch = timeLeft.charAt(i);
                    if (Character.isDigit(ch)) {
                        // 找到数字的头尾位置并修改颜色
                        int startIndex = i;
                        while (i < timeLeft.length() && Character.isDigit(timeLeft.charAt(i))) {
                            i++;
                        }
                        int endIndex = i;
                        spannableString.setSpan(new ForegroundColorSpan(Color.RED), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Steps back one so the loop's own increment lands on the first non-digit
                        // after the run instead of skipping it.
                        i--;
                    }
                }
                viewBinding.includeTitle.tvTitleInfo.setText(spannableString);
            }

            @Override
            public void onFinish() {
                // 定时器结束时的回调函数
                String info = "倒计时结束";
                // When the timer runs out the title shows the end text in place of the remaining
                // time.
                viewBinding.includeTitle.tvTitleInfo.setText(info);
            }
        };
        countDownTimer.start();
        mCountDownTimer = countDownTimer;
    }

    /**
     * EventBus消息：刷新收货地址、发票列表或在支付成功后关闭页面
     *
     * @param message
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGetMessage(EventMessage message) {
        // data_add_success reloads addresses with refresh on, fapiao_add_success reloads invoice
        // titles, and order_pay_success closes the screen. Any other message is ignored.
        if (message.msg.equals("data_add_success")) {//数据已经改变，刷新列表
            mPresenter.getUserReceiveAddress(true);
        } else if (message.msg.equals("fapiao_add_success")) {//成功添加发票信息
            mPresenter.getUserInvoiceDataList();
        } else if (message.msg.equals("order_pay_success")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no tick writes to the views after the screen is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        EventBus.getDefault().unregister(mContext);
    }
}
