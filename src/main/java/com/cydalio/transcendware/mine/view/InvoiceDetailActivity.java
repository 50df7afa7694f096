/*
 * Shows the details of one invoice record and lets the user preview and download its invoice
 * images. initData reads the order id, order type and invoice id from the intent extras and
 * requests the record. getInvoiceRecordsDetailSuccess splits the record's comma-separated invoice
 * URLs. executeRequests then asks for a signed URL for each one in turn: getFileSignSuccess
 * advances mTypeIndex and schedules the next request 100 ms later. Once every URL has been signed,
 * the text fields and the matching order number are filled and the image list is bound. Tapping an
 * image opens a preview whose callback checks storage permissions, signs the URL again and
 * downloads the file.
 */
package com.cydalio.transcendware.mine.view;

import android.Manifest;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.base.BaseActivity;
import com.cydalio.transcendware.databinding.InvoiceDetailLayoutBinding;
import com.cydalio.transcendware.dialog.InvoiceImgPreviewDialog;
import com.cydalio.transcendware.mine.adapter.InvoiceImgListAdapter;
import com.cydalio.transcendware.mine.contract.MineContract;
import com.cydalio.transcendware.mine.entity.InvoiceRecordOrderEntity;
import com.cydalio.transcendware.mine.entity.InvoiceRecordsListEntity;
import com.cydalio.transcendware.mine.entity.OrderInvoiceEntity;
import com.cydalio.transcendware.mine.model.MineImpl;
import com.cydalio.transcendware.mine.presenter.MineInvoicePresenter;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.order.entity.InvoiceListEntity;
import com.cydalio.transcendware.utils.DownFileUtil;
import com.cydalio.transcendware.utils.show.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class InvoiceDetailActivity extends BaseActivity<InvoiceDetailLayoutBinding, MineInvoicePresenter> implements MineContract.InvoiceView{
    /**
     * Stays -1 when no extras arrive; it is compared with each order's id to pick the order number
     * to show.
     */
    private int mOrderID = -1;
    private int mOrderType = 0;
    /**
     * Id of the invoice record passed to getInvoiceRecordsDetail.
     */
    private int mInvoiceID = 0;
    private InvoiceImgListAdapter mImgAdapter;
    /**
     * Index of the next URL in mInvoiceList to sign; after each success it also equals the number
     * of signed URLs received.
     */
    private int mTypeIndex = 0;
    /**
     * Runs the delayed follow-up sign requests; its pending callbacks are cleared in onDestroy.
     */
    private Handler handler = new Handler();
    /**
     * Replaced by an Arrays.asList result, which is fixed-size, so it is only read by index after
     * the record loads.
     */
    private List<String> mInvoiceList = new ArrayList<>();
    /**
     * Signed URLs, appended in the order their success callbacks arrive.
     */
    private List<String> mSignInvoiceList = new ArrayList<>();

    private InvoiceRecordOrderEntity mInvoiceListEntity;
    @Override
    public int getLayoutResId(Bundle saveInstanceState) {
        return 0;
    }

    @Override
    public MineInvoicePresenter createPresenter() {
        return new MineInvoicePresenter(new MineImpl());
    }

    @Override
    public void initData(Bundle saveInstanceState) {
        super.initData(saveInstanceState);
        viewBinding.includeTitle.tvTitle.setText("发票详情");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mOrderID = bundle.getInt("order_id");
            mOrderType = bundle.getInt("order_type");
            mInvoiceID = bundle.getInt("invoice_info_id");
            // The loading dialog stays up until every URL is signed, the record has no URLs, or
            // showError runs. Without extras no request is made and the ids keep their defaults.
            showLoadingDialog();
            mPresenter.getInvoiceRecordsDetail(mInvoiceID);
        }

        viewBinding.includeTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        setStatusBarColor();
    }

    /**
     * Makes the status bar transparent so a three-colour left-to-right gradient on the window
     * background shows behind it; it runs on every onResume.
     */
    private void setStatusBarColor() {
        if (mContext != null) {
            Window window = mContext.getWindow();
            // 取消状态栏透明
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
            // 用渐变背景作为状态栏底色
            GradientDrawable drawable = new GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,new int[]{Color.parseColor("#DCEBFE"),Color.parseColor("#DEF1FB"),Color.parseColor("#E9FAFA")}
            );
            window.setBackgroundDrawable(drawable);
        }
    }

    @Override
    public void getFileSignSuccess(BaseBean date) {
        // The response's data string is taken as the signed URL for mInvoiceList[mTypeIndex].
        mSignInvoiceList.add(date.getDataString());
        mTypeIndex = mTypeIndex + 1;
        // Chains the next sign request; after the last URL, executeRequests finds the index out of
        // range and does nothing.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                executeRequests();
            }
        }, 100);

        // With three URLs, the third success makes mTypeIndex 3, which equals the list size, so
        // the views are filled exactly once.
        if (mTypeIndex == mInvoiceList.size() && mInvoiceListEntity != null) {
            mInvoiceListEntity.setSignInvoiceUrl(mSignInvoiceList);
            hideDialogLoading();

            if (mInvoiceListEntity.getInvoiceType() == 0) {
                viewBinding.tvInvoiceTypeValue.setText("普通电子发票");
            } else {
                viewBinding.tvInvoiceTypeValue.setText("增值税电子专用发票");
            }

            viewBinding.tvCompanyNameValue.setText(mInvoiceListEntity.getCompanyName());
            viewBinding.tvInvoiceContentValue.setText("商品明细");
            if (mInvoiceListEntity.getOrder() != null) {
                // If several orders match mOrderID, the last one wins; if none match, the order
                // number text is left unchanged.
                for (OrderInvoiceEntity.Records order:mInvoiceListEntity.getOrder()) {
                    if (mOrderID == order.getId()){
                        viewBinding.tvOrderNumValue.setText(order.getOrderNo());
                    }
                }
            }

            // The adapter is given the signed URLs, while the click handler reads mInvoiceList at
            // the same position.
            mImgAdapter = new InvoiceImgListAdapter(mContext, R.layout.invoice_img_item, mInvoiceListEntity.getSignInvoiceUrl());
            viewBinding.rvInvoiceImg.setAdapter(mImgAdapter);
            setInvoiceAdapterClick();
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        WindowInsetsControllerCompat windowInsetsController = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        if (windowInsetsController == null) {
            return;
        }
        // 状态栏使用深色图标
        windowInsetsController.setAppearanceLightStatusBars(true);
    }

    @Override
    public void getInvoiceRecordsDetailSuccess(InvoiceRecordOrderEntity invoiceListEntity) {
        mInvoiceListEntity = invoiceListEntity;
        // A value of "a,b" becomes ["a", "b"]. An empty or null value keeps the initial empty
        // list.
        if (!TextUtils.isEmpty(invoiceListEntity.getInvoiceUrl())) {
            mInvoiceList = Arrays.asList(invoiceListEntity.getInvoiceUrl().split(","));
        }

        // With no URLs, the sign chain never starts, so the dialog is hidden here and the detail
        // fields stay unfilled.
        if (mInvoiceList.size() > 0) {
            executeRequests();
        } else {
            hideDialogLoading();
        }
    }

    private void executeRequests() {
        if (mTypeIndex < mInvoiceList.size()) {
            String url = mInvoiceList.get(mTypeIndex);
            // No callback is passed here, unlike the download path, and the result is handled in
            // getFileSignSuccess.
            mPresenter.getFileSign(url, null);
        }
    }

    @Override
    public void getOrderInvoiceSuccess(OrderInvoiceEntity orderInvoiceEntity) {

    }

    @Override
    public void getInvoiceDatasSuccess(List<InvoiceListEntity> invoiceListEntity) {

    }

    @Override
    public void getDefInvoiceSuccess(InvoiceListEntity invoiceListEntity) {

    }

    @Override
    public void setDefInvoiceSuccess(BaseBean baseBean) {

    }

    @Override
    public void delInvoiceSuccess(BaseBean baseBean, int position) {

    }

    @Override
    public void getInvoiceRecordsListSuccess(InvoiceRecordsListEntity invoiceRecordsListEntity) {

    }

    @Override
    public void getInvoiceDatasSuccess(List<InvoiceListEntity> invoiceListEntity, int num, int total) {

    }

    @Override
    public void orderCreatInvoiceSuccess(BaseBean baseBean, int position) {

    }

    @Override
    public void creatBatchOrderInvoices(BaseBean baseBean) {

    }

    @Override
    public void orderCreatZqInvoiceSuccess(BaseBean baseBean, int position) {

    }

    @Override
    public void logOut(BaseBean baseBean) {

    }

    private void setInvoiceAdapterClick() {
        mImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The preview gets the unsigned URL at the tapped position.
                InvoiceImgPreviewDialog dialog = new InvoiceImgPreviewDialog(mContext,R.layout.dialog_invoice_img_show,mInvoiceList.get(position));
                dialog.show();
                dialog.setOnDialogListener(new InvoiceImgPreviewDialog.DialogListener() {
                    @Override
                    public void callBackDatas() {
                        // Both storage permissions are required. When either is missing, the
                        // download is skipped and hasWritePermission is asked to handle the
                        // request.
                        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        if (EasyPermissions.hasPermissions(mContext, perms)) {
                            String url = mInvoiceList.get(position);

                            // The chosen URL is signed a second time, with a callback that starts
                            // the download with the signed URL.
                            mPresenter.getFileSign(url, new MineInvoicePresenter.DownCallback() {
                                @Override
                                public void downSignFile(String url) {
                                    new DownFileUtil(mContext, url, new DownFileUtil.DownFileCallback() {
                                        @Override
                                        public void downSuccess(String msg) {
                                            // The toast is posted with runOnUiThread, so it shows
                                            // on the main thread whichever thread calls
                                            // downSuccess.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ToastUtil.showShort(mContext, msg);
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
                            hasWritePermission(perms);
                        }

                    }
                });
            }
        });
    }

    @Override
    public void downLoadSuccess() {
        // The toast is wrapped in runOnUiThread for the same reason as the download callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showShort(mContext, "附件已下载至手机");
            }
        });
    }

    @Override
    public void showError(String errorMsg) {
        // Ends the loading state for any failed request. A failed sign step posts no follow-up, so
        // the image chain stops there.
        hideDialogLoading();
        ToastUtil.showShort(mContext, errorMsg);
    }

    @Override
    protected void onDestroy() {
        // Drops any pending delayed sign request, so executeRequests cannot run after the activity
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        EventBus.getDefault().unregister(mContext);
    }
}
