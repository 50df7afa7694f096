/*
 * Shows the detail of one payment-term order and runs its actions through ZqOrderCenterPresenter.
 * initData sends three requests: the order detail, the user's addresses and the invoice headers.
 * The presenter answers through the OrderCenterView callbacks below, which fill the views or start
 * the next request in a chain. getOrderDetailSuccess is the hub: it stores mOrderDetailEntity and
 * picks titles, buttons and labels from the status, contract and invoice codes, and several later
 * actions end by reloading the detail through it. Clicks open dialogs whose listeners send
 * presenter requests; a loading dialog shown before a request is hidden in the matching success
 * callback or in showError.
 */
package com.cydalio.transcendware.order_period.ordercenter;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydalio.transcendware.EventMessage;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.address.activity.AddUserAddressActivity;
import com.cydalio.transcendware.base.BaseActivity;
import com.cydalio.transcendware.databinding.ZqOrderDetailLayoutBinding;
import com.cydalio.transcendware.dialog.AddressManageDialog;
import com.cydalio.transcendware.dialog.FapiaoManageDialog;
import com.cydalio.transcendware.dialog.GlobalConfirmDialog;
import com.cydalio.transcendware.dialog.InvoiceImgPreviewDialog;
import com.cydalio.transcendware.dialog.OrderCancelReasonDialog;
import com.cydalio.transcendware.dialog.ZQ_OrderPaymentListDailog;
import com.cydalio.transcendware.dialog.Zq_OrderGoods_Dialog;
import com.cydalio.transcendware.entity.UserAddressEntity;
import com.cydalio.transcendware.entity.UserUploadFileEntity;
import com.cydalio.transcendware.main.activity.MainActivity;
import com.cydalio.transcendware.mine.model.MineImpl;
import com.cydalio.transcendware.mine.presenter.MineInvoicePresenter;
import com.cydalio.transcendware.mine.view.InvoiceDetailActivity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.order.entity.InvoiceListEntity;
import com.cydalio.transcendware.order.entity.OrderAfterSaleEntity;
import com.cydalio.transcendware.order.entity.OrderCenterTabEntity;
import com.cydalio.transcendware.order.entity.OrderDataEntity;
import com.cydalio.transcendware.order.entity.OrderDetailEntity;
import com.cydalio.transcendware.order_period.adapter.ZqOrderListFileAdapter;
import com.cydalio.transcendware.order_period.entity.ContractEntity;
import com.cydalio.transcendware.product.entity.ProductMinBuyEntity;
import com.cydalio.transcendware.utils.DownFileUtil;
import com.cydalio.transcendware.utils.datautil.FileUtil;
import com.cydalio.transcendware.utils.show.ToastUtil;
import com.cydalio.transcendware.utils.time.TimeTools;
import com.cydalio.transcendware.utils.ui.StatusBarUtil;
import com.cydalio.transcendware.webview.ContractWebActivity;
import com.cydalio.transcendware.webview.PDFWebActivity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 账期订单->详情
 */
public class ZQ_OrderDetailActivity extends BaseActivity<ZqOrderDetailLayoutBinding, ZqOrderCenterPresenter> implements ZqOrderCenterContract.OrderCenterView {
    /**
     * Invoice-header dialog, built fresh on every invoice tap; setInvoiceDialogCallback and
     * getInvoiceDatasSuccess always act on the latest instance.
     */
    private FapiaoManageDialog mFpManageDailog;
    /**
     * Header last chosen in the invoice dialog, handed back as the preselection the next time the
     * dialog opens.
     */
    private InvoiceListEntity mInvoiceEntity;
    /**
     * Address dialog, rebuilt on every address tap; address reloads with the update flag set push
     * their new list into it.
     */
    private AddressManageDialog mAddressDialog;
    /**
     * Address treated as selected: set to the default entry by getUserAddressDatas, or to the pick
     * made in callbackSelect, and passed to the address dialog as its preselection.
     */
    private UserAddressEntity mUserAddressEntity;

    private ZQ_OrderPaymentListDailog mPaymentDialog;

    /**
     * Replaced as a whole by each address load; it starts empty, so a dialog opened before the
     * first load gets an empty list.
     */
    private List<UserAddressEntity> mUserAddList = new ArrayList<>();
    /**
     * Replaced as a whole by getInvoiceDatasSuccess, after the default header is marked selected.
     */
    private List<InvoiceListEntity> mInvoList = new ArrayList<>();
    /**
     * Reassigned from the stored detail each time the payment list is opened; the dialog's
     * position callback indexes into this list.
     */
    private List<OrderDetailEntity.PaymentRecords> mPaymentList = new ArrayList<>();
    /**
     * Adapter over the detail's product files, replaced on every detail load.
     */
    private ZqOrderListFileAdapter mAdapter;
    private List<OrderDetailEntity.ProductItems> mItemList;
    /**
     * Latest detail reply; the click handlers read its id, status codes, order number and URLs.
     */
    private OrderDetailEntity mOrderDetailEntity;
    /**
     * Order record passed in the intent extras; its id keys the invoice list, cancel and invoice
     * requests, and every detail reload passes it again.
     */
    private OrderDataEntity.Records mOrderEntity;
    /**
     * Cancel reason handed to the cancel dialog on each open; it is replaced only when the dialog
     * returns a non-empty reason.
     */
    private String mCancelReason;
    /**
     * Chooses between permanent deletion and a move to the recycle bin in the delete flow.
     */
    private boolean isFromRecycleOrder = false;   //是否从回收站进入详情的

    @Override
    public ZqOrderCenterPresenter createPresenter() {
        return new ZqOrderCenterPresenter(new ZqOrderCenterImpl());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mOrderEntity = (OrderDataEntity.Records) bundle.getSerializable("order_entity");
            isFromRecycleOrder = bundle.getBoolean("isfrom_recycle_order");
            mPresenter.getOrderDetail(mOrderEntity, 0);
        }
        // False marks the first load; the add, update and delete paths reload with true so an open
        // address dialog gets the new list.
        mPresenter.getUserReceiveAddress(false);
        mPresenter.getInvoiceList(mOrderEntity.getId());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        //更新状态栏背景色
        StatusBarUtil.setStatusBarDrawable(this, R.drawable.shape_address_activirt_jb);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        //更新状态栏字体颜色为黑色
        WindowInsetsControllerCompat controllerCompat = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        if (controllerCompat != null) {
            controllerCompat.setAppearanceLightStatusBars(true);
        }
    }

    @Override
    public void getOrderDetailSuccess(OrderDetailEntity entity) {
        if (entity != null) {
            mOrderDetailEntity = entity;
            // The invoice row is only ever made visible here; a value other than 1 leaves it as it
            // was.
            if (entity.getIsMatchingGoods() == 1) {   //是否是搭配商品 1是 0否
                viewBinding.rlInvoice.setVisibility(View.VISIBLE);
            }
            // A status code without a case, such as 5 or 6, leaves the title and buttons
            // unchanged.
            switch (entity.getStatus()) { //  0 处理中，1 未发货，2/7 待收货，3 交易完成，4 已取消，8 待确认，9 结算中
                case 0:
                    viewBinding.includeTitle.tvTitle.setText("处理中");
                    // Receiver area type 0 allows changing the address; any other type hides the
                    // change link and arrow and disables the address row.
                    if (entity.getReceiverAreaType() == 0) {
                        viewBinding.tvChangeAddress.setVisibility(View.VISIBLE);
                    } else {
                        viewBinding.tvChangeAddress.setVisibility(View.GONE);
                        viewBinding.rlChangeAddress.setEnabled(false);
                        viewBinding.imgPointRight.setVisibility(View.GONE);
                    }
                    viewBinding.tvCancel.setVisibility(View.VISIBLE);  //取消按钮显示

                    //处理中隐藏商品列表
                    viewBinding.tvGoodsList.setVisibility(View.GONE);

                    //隐藏线下结算信息
                    viewBinding.linearJiesuanInfo.setVisibility(View.GONE);
                    break;
                case 1:
                    viewBinding.includeTitle.tvTitle.setText("未发货");
                    viewBinding.tvContract.setVisibility(View.VISIBLE);
                    viewBinding.rlChangeAddress.setEnabled(false);
                    viewBinding.imgPointRight.setVisibility(View.GONE);
                    viewBinding.tvCancel.setVisibility(View.GONE);
                    viewBinding.tvChangeAddress.setVisibility(View.GONE);

                    // Contract status 2 has no branch and keeps the button's existing text; status
                    // 4 hides the button.
                    if (entity.getContractStatus() == 0) {
                        viewBinding.tvContract.setText("签订合同");
                    } else if (entity.getContractStatus() == 1) {
                        viewBinding.tvContract.setText("签署中");
                    } else if (entity.getContractStatus() == 3) {
                        viewBinding.tvContract.setText("查看合同");
                    } else if (entity.getContractStatus() == 4) {
                        viewBinding.tvContract.setText("拒绝签署");
                        viewBinding.tvContract.setVisibility(View.GONE);
                    }
                    // isInvoice 0 labels the button as an invoice request; otherwise invoiceStatus
                    // 0 gives the in-progress label and any other value the view label. The tap
                    // handler decides by invoiceStatus alone, not by this label.
                    if (entity.getIsInvoice() == 0) {
                        viewBinding.tvInvoiceCtrl.setText("申请开票");
                    } else {
                        //开票状态: 0 未开发票，1 开票中，2 开票完成，3 开票驳回
                        if (entity.getInvoiceStatus() == 0) {
                            viewBinding.tvInvoiceCtrl.setText("开票中");
                        } else {
                            viewBinding.tvInvoiceCtrl.setText("查看发票");
                        }
                    }
                    break;
                case 2:
                // Statuses 2 and 7 share the awaiting-receipt layout.
                case 7:
                    viewBinding.includeTitle.tvTitle.setText("待收货");
                    viewBinding.tvConfirmReceive.setVisibility(View.VISIBLE);
                    viewBinding.imgPointRight.setVisibility(View.GONE);
                    // Marks the address row not clickable instead of disabling it.
                    viewBinding.rlChangeAddress.setClickable(false);

                    if (entity.getIsInvoice() == 0) {
                        viewBinding.tvInvoiceCtrl.setText("申请开票");
                    } else {   //开票状态: 0 未开发票，1 开票中，2 开票完成，3 开票驳回
                        if (entity.getInvoiceStatus() == 0) {
                            viewBinding.tvInvoiceCtrl.setText("开票中");
                        } else {
                            viewBinding.tvInvoiceCtrl.setText("查看发票");
                        }
                    }
                    break;
                case 3:
                    viewBinding.includeTitle.tvTitle.setText("交易完成");

                    viewBinding.tvPaymentList.setVisibility(View.VISIBLE);   //结算信息
                    viewBinding.tvBuyagin.setVisibility(View.VISIBLE);  //再次购买
                    viewBinding.tvDeleteOrder.setVisibility(View.VISIBLE);  //删除订单
                    viewBinding.rlChangeAddress.setClickable(false);
                    viewBinding.imgPointRight.setVisibility(View.GONE);

                    // When completed, the contract button is hidden for statuses 0 and 4 and shown
                    // only for 1 and 3.
                    if (entity.getContractStatus() == 0) {
                        viewBinding.tvContract.setText("签订合同");
                        viewBinding.tvContract.setVisibility(View.GONE);
                    } else if (entity.getContractStatus() == 1) {
                        viewBinding.tvContract.setText("签署中");
                        viewBinding.tvContract.setVisibility(View.VISIBLE);
                    } else if (entity.getContractStatus() == 3) {
                        viewBinding.tvContract.setText("查看合同");
                        viewBinding.tvContract.setVisibility(View.VISIBLE);
                    } else if (entity.getContractStatus() == 4) {
                        viewBinding.tvContract.setText("拒绝签署");
                        viewBinding.tvContract.setVisibility(View.GONE);
                    }
                    //开票状态: 0 未开发票，1 开票中，2 开票完成，3 开票驳回
                    if (entity.getIsInvoice() == 0) {
                        viewBinding.tvInvoiceCtrl.setText("申请开票");
                    } else {
                        if (entity.getInvoiceStatus() == 0) {
                            viewBinding.tvInvoiceCtrl.setText("开票中");
                        } else {
                            viewBinding.tvInvoiceCtrl.setText("查看发票");
                        }
                    }
                    break;
                case 4:
                    //已取消
                    viewBinding.includeTitle.tvTitleInfo.setVisibility(View.VISIBLE);
                    // The cancel explanation is shown in parentheses beside the title.
                    viewBinding.includeTitle.tvTitleInfo.setText("(" + entity.getCancelExplain() + ")");
                    viewBinding.includeTitle.tvTitle.setText("已取消");
                    //已取消订单隐藏商品列表
                    viewBinding.tvGoodsList.setVisibility(View.GONE);
                    //有删除按钮
                    viewBinding.tvDeleteOrder.setVisibility(View.VISIBLE);  //删除订单
                    viewBinding.tvBuyagin.setVisibility(View.VISIBLE);  //再次购买
                    viewBinding.rlChangeAddress.setClickable(false);
                    viewBinding.imgPointRight.setVisibility(View.GONE);
                    break;
                case 9:
                    //结算中
                    viewBinding.includeTitle.tvTitle.setText("结算中");

                    // While settling, the settlement list and contract button are shown and the
                    // confirm-receipt button is hidden.
                    viewBinding.tvPaymentList.setVisibility(View.VISIBLE);   //结算信息
                    viewBinding.tvContract.setVisibility(View.VISIBLE);
                    viewBinding.tvConfirmReceive.setVisibility(View.GONE);
                    viewBinding.rlChangeAddress.setClickable(false);
                    viewBinding.imgPointRight.setVisibility(View.GONE);

                    if (entity.getContractStatus() == 0) {
                        viewBinding.tvContract.setText("签订合同");
                    } else if (entity.getContractStatus() == 1) {
                        viewBinding.tvContract.setText("签署中");
                    } else if (entity.getContractStatus() == 3) {
                        viewBinding.tvContract.setText("查看合同");
                    } else if (entity.getContractStatus() == 4) {
                        viewBinding.tvContract.setText("拒绝签署");
                        viewBinding.tvContract.setVisibility(View.GONE);
                    }
                    //开票状态: 0 未开发票，1 开票中，2 开票完成，3 开票驳回
                    if (entity.getIsInvoice() == 0) {
                        viewBinding.tvInvoiceCtrl.setText("申请开票");
                    } else {
                        if (entity.getInvoiceStatus() == 0) {
                            viewBinding.tvInvoiceCtrl.setText("开票中");
                        } else {
                            viewBinding.tvInvoiceCtrl.setText("查看发票");
                        }
                    }
                    break;
                // Pending confirmation follows the processing case for the address and cancel
                // controls, but leaves the goods list and settlement info untouched.
                case 8:
                    viewBinding.includeTitle.tvTitle.setText("待确认");
                    if (entity.getReceiverAreaType() == 0) {
                        viewBinding.tvChangeAddress.setVisibility(View.VISIBLE);
                    } else {
                        viewBinding.tvChangeAddress.setVisibility(View.GONE);
                        viewBinding.rlChangeAddress.setEnabled(false);
                        viewBinding.imgPointRight.setVisibility(View.GONE);
                    }
                    viewBinding.tvCancel.setVisibility(View.VISIBLE);
                    break;
            }

            // Receiver name and mobile number are joined by two spaces.
            viewBinding.tvName.setText(mOrderDetailEntity.getReceiverName() + "  " + mOrderDetailEntity.getReceiverMobile());
            mItemList = mOrderDetailEntity.getProductItems();

            // A new adapter is built on each load, so setAdapterClick must run after it to attach
            // the listener to this instance.
            mAdapter = new ZqOrderListFileAdapter(mContext, R.layout.order_zq_manage_list_item, entity.getProductFiles());
            viewBinding.rvOrderList.setAdapter(mAdapter);
            setAdapterClick();

            viewBinding.tvOrderNumberValueOnline.setText(entity.getOrderNo());
            viewBinding.tvPayTypeValue.setText("账期支付");
            viewBinding.tvCreatTimeValue.setText(TimeTools.Date2String(entity.getCreateTime()));

            //送达方式 0 货齐再发 1 有货先发
            if (entity.getDeliveryMode() == 0) {
                viewBinding.tvRemarkValue.setText("货齐再发");
            } else {
                viewBinding.tvRemarkValue.setText("有货先发");
            }

            //开票状态: 0 未开发票，1 开票中，2 开票完成，3 开票驳回
            if (entity.getInvoiceStatus() == 0) {
                viewBinding.tvInvoiceTypeValue.setText("未开发票");
            } else if (entity.getInvoiceStatus() == 1) {
                viewBinding.tvInvoiceTypeValue.setText("开票中");
            } else if (entity.getInvoiceStatus() == 2) {
                viewBinding.tvInvoiceTypeValue.setText("查看发票");
            } else if (entity.getInvoiceStatus() == 3) {
                viewBinding.tvInvoiceTypeValue.setText("开票驳回");
            }
            Drawable pointRight = mContext.getResources().getDrawable(R.mipmap.img_point_right_gray);
            // Puts the gray right arrow on the right side of the invoice value.
            viewBinding.tvInvoiceTypeValue.setCompoundDrawablesWithIntrinsicBounds(null, null, pointRight, null);

            // Total piece count is the sum of the item counts; for example, items with counts 2
            // and 3 show "5".
            int count = 0;
            for (OrderDetailEntity.ProductItems infoList : entity.getProductItems()) {
                count += infoList.getCount();
                infoList.getEnterprisePrice();
                infoList.getCount();
                infoList.getUntaxedPrice();
                infoList.getCount();
                infoList.getMarketPrice();
                infoList.getCount();
            }
            viewBinding.tvCountValue.setText("" + count);
            // Amounts are shown with a yuan sign and a space, and freight is always shown as "¥
            // 0".
            viewBinding.tvtvUntaxValue.setText("¥ " + entity.getProductTaxPrice());
            viewBinding.tvTaxAmountValue.setText("¥ " + entity.getTaxPrice());
            viewBinding.tvTransValue.setText("¥ 0");
        }

        //根据地址code获取地址名称
        mPresenter.getAreaNameByID(mOrderDetailEntity);
    }

    /**
     * Position indexes the product files of the stored detail, the list the adapter was built
     * from; the file name's suffix and the URL are passed to previewFiles.
     */
    private void setAdapterClick() {
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String suffix = FileUtil.getFileSuffix(mOrderDetailEntity.getProductFiles().get(position).getFileName());
                    String url = mOrderDetailEntity.getProductFiles().get(position).getFileUrl();
                    previewFiles(suffix, url);
                }
            });
        }
    }

    /**
     * ButterKnife routes taps on all listed ids to this one handler.
     */
    @OnClick({R.id.img_back, R.id.tv_cancel, R.id.tv_change_address, R.id.tv_goods_list, R.id.tv_copy_order_no, R.id.rl_invoice,
            R.id.tv_delete_order, R.id.tv_payment_list, R.id.tv_invoice_ctrl, R.id.tv_buyagin,
            R.id.tv_contract, R.id.tv_confirm_receive, R.id.rl_change_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                this.finish();
                break;
            case R.id.rl_change_address:
            // The address row and the change link both open the address dialog with the loaded
            // list and current selection; the listener is attached after show, carrying the order
            // id and 0 for UpdateOrderAddress.
            case R.id.tv_change_address:
                mAddressDialog = new AddressManageDialog(mContext, R.layout.address_manage_layout, mUserAddList, mUserAddressEntity);
                mAddressDialog.setCanceledOnTouchOutside(true);
                mAddressDialog.show();
                setDialogCallback(mOrderDetailEntity.getId(), 0);
                break;
            case R.id.tv_goods_list:
                // The goods list arrives in getOrderGoodsListSuccess, which hides the loading
                // dialog.
                showLoadingDialog();
                mPresenter.getOrderGoodsList(mOrderDetailEntity.getId(), mOrderDetailEntity.getIsMatchingGoods(), true);
                break;
            case R.id.tv_copy_order_no:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Puts the order number on the clipboard as plain text under the label "Copied
                // Text".
                ClipData clip = ClipData.newPlainText("Copied Text", mOrderDetailEntity.getOrderNo());
                clipboard.setPrimaryClip(clip);
                ToastUtil.showShort(mContext, "订单号已复制到剪贴板");
                break;
            case R.id.rl_invoice:
            case R.id.tv_invoice_ctrl:
                // Cancelled orders (status 4) are refused; then invoiceStatus 0 opens the header
                // dialog, 1 shows a wait toast, 2 opens the invoice detail, and any other value
                // does nothing.
                if (mOrderDetailEntity.getStatus() == 4) {
                    ToastUtil.showShort(mContext, "已取消的订单无法开票");
                    return;
                }
                if (mOrderDetailEntity.getInvoiceStatus() == 0) {
                    //显示选择抬头的
                    mFpManageDailog = new FapiaoManageDialog(mContext, R.layout.dialog_fapiao_manage, mInvoList, mInvoiceEntity);
                    mFpManageDailog.show();
                    setInvoiceDialogCallback();
                } else if (mOrderDetailEntity.getInvoiceStatus() == 1) {
                    ToastUtil.showShort(mContext, "正在开票中，请耐心等待");
                } else if (mOrderDetailEntity.getInvoiceStatus() == 2) {
                    Bundle bundle = new Bundle();
                    // Order type 200 together with the order and invoice-info ids is what
                    // InvoiceDetailActivity receives from this page.
                    bundle.putInt("order_type", 200);
                    bundle.putInt("order_id", mOrderDetailEntity.getId());
                    bundle.putInt("invoice_info_id", mOrderDetailEntity.getInvoiceInfoId()); //开票信息id
                    goTo(mContext, InvoiceDetailActivity.class, bundle);
                }
                break;
            case R.id.tv_contract:
                // Contract status 3 opens the stored contract URL in the PDF page, 4 shows a
                // refusal toast, and any other status fetches the contract number, continued in
                // getContractNoSuccess.
                if (mOrderDetailEntity.getContractStatus() == 3) {
                    //查看合同
                    String mUrl = mOrderDetailEntity.getContractUrl();
                    Bundle bundle = new Bundle();
                    bundle.putString("file_url", mUrl);
                    bundle.putString("activity_title", "合同签订");
                    bundle.putBoolean("is_contract", true);
                    goToWihoutNoPresent(mContext, PDFWebActivity.class, bundle);
                } else if (mOrderDetailEntity.getContractStatus() == 4) { //合同状态  4 拒绝签署
                    ToastUtil.showShort(mContext, "平台拒绝和你签署该订单合同");
                } else {
                    //待签订、签署中
                    showLoadingDialog();
                    mPresenter.getContractNo(mOrderDetailEntity.getId(), mOrderDetailEntity.getContractStatus());
                }
                break;
            case R.id.tv_confirm_receive:
                //确认收货前再次提醒
                GlobalConfirmDialog globalConfirmDialog = new GlobalConfirmDialog(mContext, "包裹尚未签收,请谨慎收货！",
                        "物流轨迹显示快递尚未签收，确定要收货吗？", "取消", "确定", new GlobalConfirmDialog.DialogListener() {
                    @Override
                    public void confirmCallback() {
                        showLoadingDialog();
                        mPresenter.confirmReceive(mOrderDetailEntity.getId(), 0);
                    }

                    @Override
                    public void cancelCallback() {

                    }
                });
                globalConfirmDialog.show();
                break;
            case R.id.tv_buyagin:
                showLoadingDialog();
                //再次购买
                mPresenter.getBuyAginZQOrderInfo(mOrderDetailEntity.getId());   //账期订单
                break;
            case R.id.tv_delete_order:
                //普通删除可从订单回收站还原；从回收站删除则为永久删除
                String title;
                String contentStr;
                // Dialog wording and the request follow isFromRecycleOrder: deleteZqOrder for a
                // recycle-bin order, removeOrder otherwise; both success callbacks close the page
                // after a short delay.
                if (isFromRecycleOrder) { //订单回收站的删除
                    title = "确认永久删除该订单？";
                    contentStr = "永久删除后，订单将无法恢复，您将无法对该订单的商品申请售后服务，请谨慎操作。";
                } else {
                    title = "确认删除该订单？";
                    contentStr = "删除后，您可以在订单回收站还原该订单，也可以做永久删除";
                }
                GlobalConfirmDialog globalConfirmDialog2 = new GlobalConfirmDialog(mContext, title,
                        contentStr, "取消", "确定", new GlobalConfirmDialog.DialogListener() {
                    @Override
                    public void confirmCallback() {
                        //账期
                        if (isFromRecycleOrder) {
                            mPresenter.deleteZqOrder(mOrderDetailEntity.getId());
                        } else {
                            mPresenter.removeOrder(mOrderDetailEntity.getId());
                        }
                    }

                    @Override
                    public void cancelCallback() {

                    }
                });
                globalConfirmDialog2.show();
                break;
            case R.id.tv_payment_list:
                // Records are read from the detail again on each open, so the dialog shows the
                // latest loaded list; a tapped row opens its receipt file.
                mPaymentList = mOrderDetailEntity.getPaymentRecords();
                mPaymentDialog = new ZQ_OrderPaymentListDailog(mContext, R.layout.zqorder_jiesuan_list_dialog, mPaymentList);
                mPaymentDialog.show();
                mPaymentDialog.setOnDialogListener(new ZQ_OrderPaymentListDailog.DialogListener() {
                    @Override
                    public void callBackDatas(int position) {
                        showPaymentFile(mPaymentList.get(position).getReceiptFileUrl());
                    }
                });
                break;
            case R.id.tv_cancel:
                // An empty reason sends nothing; the request uses the id from the intent record
                // and -1, and cancelOrderSuccess closes the page.
                OrderCancelReasonDialog cancelReasonDialog = new OrderCancelReasonDialog(mContext, R.layout.dialog_order_cancel_reason, mCancelReason);
                cancelReasonDialog.show();
                cancelReasonDialog.setOnDialogListener(new OrderCancelReasonDialog.DialogListener() {
                    @Override
                    public void callBackDatas(String cancelReason) {
                        if (!TextUtils.isEmpty(cancelReason)) {
                            mCancelReason = cancelReason;

                            //取消订单
                            mPresenter.cancelOrder(mOrderEntity.getId(), cancelReason, -1);
                        }
                    }
                });
                break;
        }
    }

    /**
     * The preview dialog's callback is its download action, which needs both storage permissions.
     */
    private void showPaymentFile(String fileUrl) {
        InvoiceImgPreviewDialog invoicePreviewDialog = new InvoiceImgPreviewDialog(mContext, R.layout.dialog_invoice_img_show, fileUrl);
        invoicePreviewDialog.show();
        invoicePreviewDialog.setOnDialogListener(new InvoiceImgPreviewDialog.DialogListener() {
            @Override
            public void callBackDatas() {
                String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (EasyPermissions.hasPermissions(mContext, perms)) {
                    // The file URL is first exchanged for a signed URL, which is then downloaded.
                    // A signing failure shows its message.
                    new MineInvoicePresenter(new MineImpl()).getFileSign(fileUrl, new MineInvoicePresenter.DownCallback() {
                        @Override
                        public void downSignFile(String signFileUrl) {
                            new DownFileUtil(mContext, signFileUrl, new DownFileUtil.DownFileCallback() {
                                @Override
                                public void downSuccess(String result) {
                                    // Posted with runOnUiThread so the toast is shown on the main
                                    // thread whichever thread the download reports from.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.showShort(mContext, result);
                                        }
                                    });
                                }
                            });
                        }

                        @Override
                        public void signFileFail(String msg) {
                            ToastUtil.showShort(mContext, msg);
                        }
                    });

                } else {
                    // Without both permissions, nothing is downloaded on this tap; the request
                    // goes to hasWritePermission.
                    hasWritePermission(perms);
                }
            }
        });
    }

    /**
     * The chosen header is kept as the next preselection and submitted with the intent record's id
     * as a string and the dialog's type; orderCreatInvoiceSuccess then reloads the detail.
     */
    private void setInvoiceDialogCallback() {
        if (mFpManageDailog != null) {
            mFpManageDailog.setOnDialogListener(new FapiaoManageDialog.DialogListener() {
                @Override
                public void callBackDatas(InvoiceListEntity entity, int type) {
                    mInvoiceEntity = entity;
                    mPresenter.creatOrderInvoice(entity, String.valueOf(mOrderEntity.getId()), type);
                }
            });
        }
    }

    @Override
    public void getAreaNameByCodeSuccess(String region, OrderDetailEntity entity) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                viewBinding.tvAddress.setText(region.replaceAll("-", "") + entity.getReceiverDetailAddress());
            }
        });
    }

    @Override
    public void getOrderGoodsListSuccess(List<OrderDataEntity.ProductList> infoList, int orderID, int type) {
        hideDialogLoading();
        if (infoList != null) {
            Zq_OrderGoods_Dialog dialog = new Zq_OrderGoods_Dialog(mContext, R.layout.dialog_zq_order_goods_list, infoList, type);
            dialog.show();
            dialog.setOnDialogListener(new Zq_OrderGoods_Dialog.DialogListener() {
                @Override
                public void confirm() {
                    GlobalConfirmDialog globalConfirmDialog = new GlobalConfirmDialog(mContext, "提示",
                            "确认商品信息无误", "取消", "确定", new GlobalConfirmDialog.DialogListener() {
                        @Override
                        public void confirmCallback() {
                            dialog.dismiss();
                            showLoadingDialog();
                            mPresenter.confirmOrderGoodsList(orderID); //从账期订单详情点击
                        }

                        @Override
                        public void cancelCallback() {

                        }
                    });
                    globalConfirmDialog.show();
                }
            });
        }
    }


    /**
     * Picking a default calls updateDetaultAddress, delete asks first through showDeleteDialog,
     * edit opens AddUserAddressActivity with the entry, and a selection becomes mUserAddressEntity
     * and is sent as the order's new address.
     */
    private void setDialogCallback(int orderID, int cancel) {
        if (mAddressDialog != null) {
            mAddressDialog.setOnDialogListener(new AddressManageDialog.DialogListener() {
                @Override
                public void callBackDatas(UserAddressEntity entity) {
                    //更新默认地址
                    mPresenter.updateDetaultAddress(entity);
                    showLoadingDialog();
                }

                @Override
                public void callbackDelete(UserAddressEntity entity) {
                    showDeleteDialog(entity);
                }

                @Override
                public void callbackEdit(UserAddressEntity entity) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("address_entity", entity);
                    goTo(mContext, AddUserAddressActivity.class, bundle);
                }

                @Override
                public void callbackSelect(UserAddressEntity entity) {
                    if (entity != null) {
                        showLoadingDialog();
                        mUserAddressEntity = entity;
                        mPresenter.UpdateOrderAddress(entity, orderID, cancel);  //修改订单地址
                    }
                }
            });
        }
    }

    private void showDeleteDialog(UserAddressEntity entity) {
        GlobalConfirmDialog confirmDialog = new GlobalConfirmDialog(mContext, "提示", "确认删除该收货地址？", "取消",
                "确定", new GlobalConfirmDialog.DialogListener() {
            @Override
            public void confirmCallback() {
                // The reply arrives in userDeleteAddress, which reloads the list on success.
                mPresenter.deleteAddress(entity.getId());  //删除地址
            }

            @Override
            public void cancelCallback() {

            }
        });
        confirmDialog.show();
    }

    @Override
    public void confirmOrderGoodsSuccess(BaseBean baseBean) {
        hideDialogLoading();
        mPresenter.getOrderDetail(mOrderEntity, 0);
    }

    //--------------------账期业务-------------------------
    //签约合同
    @Override
    public void creatContractSuccess(ContractEntity entity) {
        // Opens the signing page from the reply's page URL; the loading dialog shown at the
        // contract tap is hidden here.
        hideDialogLoading();
        String contractUrl = entity.getPageUrl();
        //跳转到签约合同页面去处理
        Bundle bundle = new Bundle();
        bundle.putString("file_url", contractUrl);
        bundle.putString("activity_title", "合同签订");
        goToWihoutNoPresent(mContext, ContractWebActivity.class, bundle);
    }

    //获取合同编号
    @Override
    public void getContractNoSuccess(BaseBean baseBean, int orderId, int contractStatus) {
        // Only code 0 with non-null data continues; any other reply hides the loading dialog and
        // shows the server message. The data is cast to String, so any other payload type throws.
        if (baseBean.getCode() == 0 && baseBean.getData() != null) {
            String contractNo = (String) baseBean.getData();
            // Contract status 0 creates the signing contract, and the result lands in
            // creatContractSuccess. Any other status asks for the contract's H5 address instead.
            if (contractStatus == 0) {
                mPresenter.creatContract(contractNo, orderId);   //签约合同
            } else {
                mPresenter.getContractH5Url(contractNo, orderId);   //获取合同H5地址
            }
        } else {
            hideDialogLoading();
            ToastUtil.showShort(mContext, baseBean.getMessage());
        }
    }

    @Override
    public void confirmReceiveSuccess(BaseBean baseBean) {
        // Reloads the detail without checking the reply code.
        hideDialogLoading();
        mPresenter.getOrderDetail(mOrderEntity, 0);
    }

    @Override
    public void getInvoiceDatasSuccess(List<InvoiceListEntity> infoList, int from) {
        hideDialogLoading();
        mInvoList = infoList;
        for (InvoiceListEntity entity : mInvoList) {     //选中默认发票抬头
            if (entity.getDefaultInvoice() == 0) {   //默认发票抬头：0 是 1否
                entity.setSelected(true);
            }
        }
        if (mFpManageDailog != null && mFpManageDailog.isShowing()) {
            mFpManageDailog.setNewDatas(mInvoList);
        }
    }


    @Override
    public void orderCreatInvoiceSuccess(BaseBean baseBean) {
        hideDialogLoading();
        ToastUtil.showShort(mContext, "已提交开票申请");
        mPresenter.getOrderDetail(mOrderEntity, 0);
    }

    @Override
    public void buyAginOrderInfoSuccess(List<OrderDataEntity.ProductList> productLists) {
        hideDialogLoading();
        if (productLists != null && productLists.size() != 0) {   //有商品的
            String skuIds = "";
            for (OrderDataEntity.ProductList list : productLists) {
                skuIds = skuIds + list.getSkuId() + ",";
            }
            if (skuIds.endsWith(",")) {
                skuIds = skuIds.substring(0, skuIds.length() - 1);
            }
            //获取sku最小购买数量
            mPresenter.getMinBuyCount(skuIds);
        } else {
            ToastUtil.showShort(mContext, "该订单下没有商品");
        }
    }

    @Override
    public void getMinBuyCountSuccess(List<ProductMinBuyEntity> datas) {
        if (datas != null) {
            if (datas.size() != 0) {
                try {
                    JSONArray jsonArray = new JSONArray();
                    for (ProductMinBuyEntity entity : datas) {
                        JSONObject jsonObj = new JSONObject();
                        jsonObj.put("skuId", entity.getId());
                        jsonObj.put("count", entity.getMinQuantity());
                        jsonObj.put("selected", true);
                        jsonArray.put(jsonObj);
                    }
                    //add product to shop car
                    mPresenter.addProductToShopCar(jsonArray);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    @Override
    public void addToShopCarSuccess(BaseBean baseBean) {
        hideDialogLoading();
        if (baseBean.getCode() == 0) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("fragment_from_flag", "shopcar_fragment");
            startActivity(intent);
            this.finish();
        } else {
            ToastUtil.showShort(mContext, baseBean.getMessage());
        }
    }

    @Override
    public void deleteOrderSuccess(BaseBean baseBean) {
        ToastUtil.showShort(mContext, "订单删除成功");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 600);
    }


    //---------地址------------
    @Override
    public void getUserAddressDatas(List<UserAddressEntity> infoList, boolean isDeleteOrUpdate) {
        mUserAddList = infoList;
        for (UserAddressEntity entity : mUserAddList) {     //获取默认地址的
            if (entity.getDefaultStatus()) {
                mUserAddressEntity = entity;
            }
        }
        if (isDeleteOrUpdate && mAddressDialog != null) {
            mAddressDialog.setNewDatas(mUserAddList);
        }
    }

    @Override
    public void userUpdaateDefaultAddress(BaseBean baseBean) {
        hideDialogLoading();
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
        if (baseBean.getCode() == 0) {
            ToastUtil.showShort(mContext, "地址修改完成");
            mPresenter.getOrderTabValue("", "", "");
            mPresenter.getOrderDetail(mOrderEntity, 0);
        }
    }

    @Override
    public void cancelOrderSuccess(BaseBean baseBean, int from) {
        if (baseBean.getCode() == 0) {
            this.finish();
            ToastUtil.showShort(mContext, "订单已取消");
            mPresenter.getOrderTabValue("", "", "");
        }
    }

    @Override
    public void removeOrderSuccess(BaseBean baseBean) {
        if (baseBean.getCode() == 0) {
            ToastUtil.showShort(mContext, "订单移除成功");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 500);
        }
    }


    @Override
    public void showError(String msg) {
        hideDialogLoading();
        ToastUtil.showShort(mContext, msg);
    }

    /**
     * EventBus delivers on the main thread; "data_add_success" reloads addresses with the update
     * flag, and "fapiao_add_success" reloads the invoice headers for this order.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    @Override
    public void onGetMessage(EventMessage event) {
        if (event.msg.equals("data_add_success")) {
            mPresenter.getUserReceiveAddress(true);
        } else if (event.msg.equals("fapiao_add_success")) {
            mPresenter.getInvoiceList(mOrderEntity.getId());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mContext);
    }


    //------------------------------unused---------------------------------
    @Override
    public void getContractUrlSuccess(BaseBean baseBean) {
    }

    @Override
    public void getOrderGoodsToSetDatas(List<OrderDataEntity.ProductList> infoList, int orderID) {
    }

    @Override
    public void orderGetInvoiceSuccess(BaseBean baseBean) {

    }

    @Override
    public void getOrderTabDatasSuccess(OrderCenterTabEntity baseBean) {

    }


    @Override
    public void logOut(BaseBean baseBean) {

    }

    @Override
    public void userLoginLost(BaseBean baseBean) {

    }

    @Override
    public void getUserInvoiceSuccess(List<InvoiceListEntity> list) {
    }

    @Override
    public void getOrderListSuccess(OrderDataEntity entity) {
    }

    @Override
    public void oneClickReceiveSuccess(BaseBean baseBean) {
    }

    @Override
    public void oneClickBCOrderListSuccess(List<OrderDataEntity.Records> records) {
    }


    @Override
    public void creatAfterSaleSuccess(BaseBean bean) {
    }

    @Override
    public void getAfterSaleDetail(OrderAfterSaleEntity entity, int orderFrom) {
    }

    @Override
    public void userUploadOssSuccess(UserUploadFileEntity entity) {

    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return 0;
    }

}
