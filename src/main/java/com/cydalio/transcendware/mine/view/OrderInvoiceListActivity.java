/*
 * Runs the invoice centre screen, which has two tabs: orders that can still be invoiced and the
 * invoice records already requested. Each tab loads its data in pages through
 * MineInvoicePresenter. Results come back through the InvoiceView callbacks, which add rows to the
 * shared lists and update the empty, no-more and bottom-bar views. mStatusCode selects the active
 * tab, and mCuttentPage and mTotalCount drive paging for whichever tab is showing. Order rows can
 * be invoiced one at a time through getInvoiceList and then a FapiaoManageDialog, or together
 * after entering the multi-select mode at the bottom bar. Invoice records can be filtered, opened
 * in a detail dialog and have their images downloaded.
 */
package com.cydalio.transcendware.mine.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cydalio.transcendware.EventMessage;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.base.BaseActivity;
import com.cydalio.transcendware.databinding.CtrlInvoiceManageLayoutBinding;
import com.cydalio.transcendware.dialog.FapiaoManageDialog;
import com.cydalio.transcendware.dialog.InvoiceImgPreviewDialog;
import com.cydalio.transcendware.dialog.InvoiceOrderFilterDialog;
import com.cydalio.transcendware.dialog.InvoiceRecordOrderDialog;
import com.cydalio.transcendware.dialog.OrderProductListDialog;
import com.cydalio.transcendware.index.entity.ProductListEntity;
import com.cydalio.transcendware.mine.adapter.InvoiceRecordsAdapter;
import com.cydalio.transcendware.mine.adapter.OrderInvoiceListAdapter;
import com.cydalio.transcendware.mine.contract.MineContract;
import com.cydalio.transcendware.mine.entity.InvoiceRecordOrderEntity;
import com.cydalio.transcendware.mine.entity.InvoiceRecordsListEntity;
import com.cydalio.transcendware.mine.entity.OrderInvoiceEntity;
import com.cydalio.transcendware.mine.model.MineImpl;
import com.cydalio.transcendware.mine.presenter.MineInvoicePresenter;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.order.entity.InvoiceListEntity;
import com.cydalio.transcendware.order.entity.OrderDataEntity;
import com.cydalio.transcendware.product.activity.ProductDetailActivity;
import com.cydalio.transcendware.utils.DownFileUtil;
import com.cydalio.transcendware.utils.datautil.FileUtil;
import com.cydalio.transcendware.utils.show.ToastUtil;
import com.cydalio.transcendware.utils.ui.StatusBarUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class OrderInvoiceListActivity extends BaseActivity<CtrlInvoiceManageLayoutBinding, MineInvoicePresenter> implements MineContract.InvoiceView {

    /**
     * Holds the two tab labels in index order: 0 for orders not yet invoiced, 1 for invoice
     * records. setTabSelect relies on this order to map an index to mStatusCode.
     */
    private List<TextView> tvList = new ArrayList<>();
    /**
     * Active tab: 0 shows the order list (mInvoiceList/mAdapter) and 1 shows invoice records
     * (mInvoiceRecords/mRecordsAdapter). Scrolling, refreshing and some row actions branch on it.
     */
    private int mStatusCode = 0;
    private List<OrderInvoiceEntity.Records> mInvoiceList = new ArrayList<>();
    private OrderInvoiceListAdapter mAdapter;
    /**
     * Next page to request for the active tab. It is reset to 1 on tab switch, refresh, filter
     * change or batch submit, and is raised only when a response brings at least one row.
     */
    private int mCuttentPage = 1;
    /**
     * Total row count reported by the last response of either tab. It is compared with the loaded
     * list size to stop further paging.
     */
    private int mTotalCount = 0;
    /**
     * Set once the RecyclerView item touch listeners are attached. setAdapterClick runs after
     * every page load, and without this flag the listeners would stack up.
     */
    private boolean mItemTouchAdded = false;
    private boolean isButtonVisible = true;
    /**
     * 100 means the select-all button is in its "not all selected" state, and 200 means every
     * order row is checked. The select-all click toggles on this value, and the load and checkbox
     * handlers resync it.
     */
    private int SELECT_ALL_FLAG = 100;
    private FapiaoManageDialog mFpManageDailog;
    private InvoiceRecordsAdapter mRecordsAdapter;
    private List<InvoiceRecordsListEntity.Records> mInvoiceRecords = new ArrayList<>();
    private List<InvoiceListEntity> mInvList = new ArrayList<>();
    private List<InvoiceListEntity> mInvoList = new ArrayList<>();
    /**
     * Last invoice info picked in a FapiaoManageDialog. It is handed back to the next dialog this
     * screen opens.
     */
    private InvoiceListEntity mInvoiceEntity;
    /**
     * Status filter for invoice records, chosen in InvoiceOrderFilterDialog and sent with every
     * records request. Value 0 combined with empty start or end time shows the plain filter icon.
     */
    private int INVOICE_FILTER_STATE_CODE = 0;
    /**
     * Date range for the records filter. Both stay null until the filter dialog returns values,
     * and they are passed as-is to getInvoiceRecords.
     */
    private String mStartTime, mEndTime;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Base setup runs first, so viewBinding and mPresenter are ready before any view or
        // request below uses them.
        super.initData(savedInstanceState);

        mRecordsAdapter = new InvoiceRecordsAdapter(mContext, R.layout.invoice_record_list_layout, mInvoiceRecords);
        viewBinding.rvInvoiceList.setAdapter(mRecordsAdapter);

        viewBinding.includeTitle.tvTitle.setText("发票中心");
        // The tabs must be added before setTabSelect, which iterates this list to style them.
        tvList.add(viewBinding.tvUnInvoice);
        tvList.add(viewBinding.tvInvoiceList);

        // Styles tab 0 as selected and resets mCuttentPage to 1 before the first request goes out.
        setTabSelect(mStatusCode);

        // The order adapter receives the current mode so its rows can render for the active tab.
        // It is refreshed later through setTabSelect on each load.
        mAdapter = new OrderInvoiceListAdapter(mContext, R.layout.include_order_invoice_item, mInvoiceList, mStatusCode);
        viewBinding.rvUninvoiceList.setAdapter(mAdapter);

        viewBinding.includeBottom.tvConfirmReceive.setVisibility(View.GONE);

        // Starts both initial loads under one loading dialog: the first page of orders, and the
        // invoice data list that the batch-invoice dialog needs.
        showLoadingDialog();
        mPresenter.getOrderInvoiceList(mCuttentPage);
        mPresenter.getInvoiceList();

        // Pull-to-refresh reloads page 1 of whichever tab is active.
        viewBinding.refresh.setOnRefreshListener(this::shuaxin);

        viewBinding.scrollLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 滑动到底部加载更多
                if ((scrollY > oldScrollY) && (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()))) {
                    // The loading footer is visible while a page request is in flight.
                    // hideDialogLoading hides it when any response or error arrives, so this check
                    // blocks duplicate requests.
                    if (viewBinding.layLoading.getRoot().getVisibility() == View.VISIBLE)
                        return;
                    // Stops paging once the active tab's loaded row count reaches the server
                    // total. For example, with a total of 40 and 40 rows loaded, nothing more is
                    // requested.
                    if (mTotalCount == (mStatusCode == 0 ? mInvoiceList.size() : mInvoiceRecords.size())) {
                        viewBinding.layLoading.getRoot().setVisibility(View.GONE);
                        return;
                    }
                    showLoadingDialog();

                    // mCuttentPage already points at the next page, because the success handlers
                    // advance it after each non-empty response.
                    if (mStatusCode == 0) {
                        mPresenter.getOrderInvoiceList(mCuttentPage);
                    } else {
                        mPresenter.getInvoiceRecords(mCuttentPage, INVOICE_FILTER_STATE_CODE, mStartTime, mEndTime);
                    }

                    // The footer is shown after the request call and stays visible until
                    // hideDialogLoading clears it.
                    viewBinding.layLoading.getRoot().setVisibility(View.VISIBLE);
                }

                // 未向下滑动时恢复底部按钮
                if (scrollY <= oldScrollY) {
                    if (!isButtonVisible) {
                        showButton();
                    }
                }
            }
        });
    }

    /**
     * Restarts the active tab from page 1. The success handler clears the old rows because the
     * page equals 1. Records reuse the current filter and dates.
     */
    public void shuaxin() {
        showLoadingDialog();
        // The page must be reset before the request so the response replaces the list instead of
        // appending to it.
        mCuttentPage = 1;
        if (mStatusCode == 0) {
            mPresenter.getOrderInvoiceList(mCuttentPage);
        } else {
            mPresenter.getInvoiceRecords(mCuttentPage, INVOICE_FILTER_STATE_CODE, mStartTime, mEndTime);
        }
    }

    @Override
    public MineInvoicePresenter createPresenter() {
        return new MineInvoicePresenter(new MineImpl());
    }

    @OnClick({R.id.tv_un_invoice, R.id.img_filter, R.id.tv_invoice_list, R.id.tv_invoice_do, R.id.img_back, R.id.tv_get_invoice, R.id.tv_select_invoice_out, R.id.tv_select_all_invoice})
    public void onClick(View view) {
        // Handles every view bound in the annotation. Tab switches, filtering, entering and
        // leaving multi-select, select-all and batch submit all change shared state that the load
        // callbacks read back.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_invoice_list:
                // Switches to the records tab. setTabSelect also resets the page to 1, so the
                // request below fetches the first page with the current filter.
                mStatusCode = 1;
                setTabSelect(mStatusCode);
                showLoadingDialog();
                mPresenter.getInvoiceRecords(mCuttentPage, INVOICE_FILTER_STATE_CODE, mStartTime, mEndTime);
                // The bottom bar applies only to orders, so it is hidden here. The order tab
                // brings it back through getOrderInvoiceSuccess when rows exist.
                viewBinding.relativeBottom.setVisibility(View.GONE);
                viewBinding.imgFilter.setVisibility(View.VISIBLE);
                viewBinding.rvUninvoiceList.setVisibility(View.GONE);
                viewBinding.rvInvoiceList.setVisibility(View.VISIBLE);

                // Leaves order multi-select and clears every order check, so selections do not
                // survive a tab switch.
                outOrderBottomSelect();

                break;
            case R.id.img_filter:
                // The dialog opens with the current dates and status so it can show the active
                // filter. Its callback replaces all three and restarts from page 1.
                InvoiceOrderFilterDialog invoiceDialog = new InvoiceOrderFilterDialog(mContext, R.layout.dialog_invoice_order_filter, mStartTime, mEndTime, INVOICE_FILTER_STATE_CODE);
                invoiceDialog.show();
                invoiceDialog.setOnDialogListener(new InvoiceOrderFilterDialog.DialogListener() {
                    @Override
                    public void callBackDatas(String startTime, String endTime, int stateCode) {
                        // The records are cleared here as well as in the success handler (page 1),
                        // so stale rows vanish even before the response arrives.
                        mInvoiceRecords.clear();
                        mCuttentPage = 1;
                        mStartTime = startTime;
                        mEndTime = endTime;
                        INVOICE_FILTER_STATE_CODE = stateCode;
                        // The red-point icon marks an active filter: any non-zero status, or
                        // status 0 with both dates set. Only status 0 with a missing date shows
                        // the plain icon.
                        if (stateCode == 0) {
                            if (TextUtils.isEmpty(mStartTime) || TextUtils.isEmpty(mEndTime)) {
                                viewBinding.imgFilter.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.img_filter_999_no_red));
                            } else {
                                viewBinding.imgFilter.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.img_filter_999_red_point));
                            }
                        } else {
                            viewBinding.imgFilter.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.img_filter_999_red_point));
                        }
                        showLoadingDialog();
                        mPresenter.getInvoiceRecords(mCuttentPage, INVOICE_FILTER_STATE_CODE, mStartTime, mEndTime);
                    }
                });
                break;
            case R.id.tv_un_invoice:
                // Back to the order tab. setTabSelect resets the page, so the order list reloads
                // from its first page and the records list is hidden.
                mStatusCode = 0;
                setTabSelect(mStatusCode);
                showLoadingDialog();
                mPresenter.getOrderInvoiceList(mCuttentPage);
                viewBinding.imgFilter.setVisibility(View.GONE);
                viewBinding.rvUninvoiceList.setVisibility(View.VISIBLE);
                viewBinding.rvInvoiceList.setVisibility(View.GONE);
                break;
            case R.id.tv_get_invoice:
                // Enters multi-select mode: swaps the bottom row for the selection controls and
                // tells the adapter to show checkboxes.
                viewBinding.includeBottom.linearInvoiceReceive.setVisibility(View.GONE);
                viewBinding.includeBottom.linearSelectInvoice.setVisibility(View.VISIBLE);
                viewBinding.includeBottom.tvInvoiceDo.setText("并单开票");
                if (mAdapter != null)
                    mAdapter.setOrderSelect(true);
                break;
            case R.id.tv_invoice_do:
                // Counts checked order rows. Submitting with none checked only shows a toast and
                // opens no dialog.
                int checkNum = 0;
                for (OrderInvoiceEntity.Records record : mInvoiceList) {
                    if (record.isCheck()) {
                        checkNum++;
                    }
                }
                if (checkNum == 0) {
                    ToastUtil.showShort(mContext, "请勾选订单");
                    return;
                }

                // Opens the invoice-info picker over mInvList, which getInvoiceDatasSuccess fills.
                // Its callback sends the whole order list to creatBatchInvoice together with the
                // chosen invoice and type.
                mFpManageDailog = new FapiaoManageDialog(mContext, R.layout.dialog_fapiao_manage, mInvList, mInvoiceEntity);
                mFpManageDailog.show();
                mFpManageDailog.setOnDialogListener(new FapiaoManageDialog.DialogListener() {
                    @Override
                    public void callBackDatas(InvoiceListEntity invoice, int invoiceType) {
                        mInvoiceEntity = invoice;
                        mPresenter.creatBatchInvoice(invoice, mInvoiceList, invoiceType);
                    }
                });
                break;
            case R.id.tv_select_invoice_out:
                // Resets the toggle to "not all selected" before leaving select mode, because
                // outOrderBottomSelect does not touch SELECT_ALL_FLAG.
                SELECT_ALL_FLAG = 100;
                outOrderBottomSelect();
                break;
            case R.id.tv_select_all_invoice:

                // Toggles on the flag rather than on the rows' current checks. From 100 it checks
                // every loaded row and highlights the button. From 200 it unchecks every row and
                // greys the button.
                if (SELECT_ALL_FLAG == 100) {
                    SELECT_ALL_FLAG = 200;
                    for (OrderInvoiceEntity.Records record : mInvoiceList) {
                        record.setCheck(true);
                    }

                    viewBinding.includeBottom.tvSelectAllInvoice.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_blue_solid_white_bg_radius20));
                    viewBinding.includeBottom.tvSelectAllInvoice.setTextColor(mContext.getResources().getColor(R.color.color_zhu));
                } else {
                    SELECT_ALL_FLAG = 100;
                    for (OrderInvoiceEntity.Records record : mInvoiceList) {
                        record.setCheck(false);
                    }
                    viewBinding.includeBottom.tvSelectAllInvoice.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_gray_solid_white_bg_radius20));
                    viewBinding.includeBottom.tvSelectAllInvoice.setTextColor(mContext.getResources().getColor(R.color.color_676767));
                }

                // Rebinds the adapter so the changed checks appear, then refreshes the "checked N"
                // label.
                mAdapter.setNewData(mInvoiceList);
                setBatchOrderSelectCount();

                break;
            default:
                break;

        }
    }

    /**
     * Recounts checked order rows. The label is hidden at 0 and shows the count otherwise, for
     * example 3 checked rows give a count of 3.
     */
    private void setBatchOrderSelectCount() {
        viewBinding.includeBottom.tvSelectInvoiceCount.setVisibility(View.GONE);
        int checkNum = 0;
        for (OrderInvoiceEntity.Records record : mInvoiceList) {
            if (record.isCheck()) {
                checkNum++;
            }
        }

        if (checkNum != 0) {
            viewBinding.includeBottom.tvSelectInvoiceCount.setVisibility(View.VISIBLE);
            viewBinding.includeBottom.tvSelectInvoiceCount.setText("已勾选" + checkNum + "项");
        }
    }

    /**
     * Leaves multi-select: restores the normal bottom row, hides checkboxes, unchecks every loaded
     * order and greys the select-all button. SELECT_ALL_FLAG is not changed here.
     */
    private void outOrderBottomSelect() {
        viewBinding.includeBottom.linearInvoiceReceive.setVisibility(View.VISIBLE);
        viewBinding.includeBottom.linearSelectInvoice.setVisibility(View.GONE);
        if (mAdapter != null)
            mAdapter.setOrderSelect(false);

        for (OrderInvoiceEntity.Records record : mInvoiceList) {
            record.setCheck(false);
        }
        setBatchOrderSelectCount();
        viewBinding.includeBottom.tvSelectAllInvoice.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_gray_solid_white_bg_radius20));
        viewBinding.includeBottom.tvSelectAllInvoice.setTextColor(mContext.getResources().getColor(R.color.color_676767));
    }

    /**
     * Highlights the tab at index (main colour, 16sp, bold) and resets the others (14sp, normal).
     * It also sets mStatusCode from the index and resets mCuttentPage to 1, so callers can request
     * the first page right after.
     */
    private void setTabSelect(int index) {
        mCuttentPage = 1;
        for (int i = 0; i < tvList.size(); i++) {
            if (i == index) {
                tvList.get(i).setTextColor(mContext.getResources().getColor(R.color.color_zhu));
                tvList.get(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvList.get(i).setTypeface(null, Typeface.BOLD);

                // Only indexes 0 and 1 exist in tvList, so these branches cover every label.
                if (i == 0)
                    mStatusCode = 0;
                else if (i == 1)
                    mStatusCode = 1;
            } else {
                tvList.get(i).setTextColor(mContext.getResources().getColor(R.color.color_2E2E2E));
                tvList.get(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tvList.get(i).setTypeface(null, Typeface.NORMAL);
            }
        }
    }

    @Override
    public void getOrderInvoiceSuccess(OrderInvoiceEntity orderInvoice) {
        hideDialogLoading();
        if (mCuttentPage == 1) {
            mInvoiceList.clear();
        }

        if (orderInvoice.getRecords() != null && orderInvoice.getRecords().size() != 0) {
            mInvoiceList.addAll(orderInvoice.getRecords());
            mCuttentPage++;
        }

        mAdapter.setNewData(mInvoiceList);
        // The total feeds the scroll listener's stop check. The "no more" footer shows once the
        // adapter holds exactly that many rows.
        mTotalCount = orderInvoice.getTotal();
        if (mAdapter.getItemCount() > 0) {
            viewBinding.rlNoresult.setVisibility(View.GONE);
            viewBinding.relativeBottom.setVisibility(View.VISIBLE);
            if (mAdapter.getItemCount() == orderInvoice.getTotal())
                viewBinding.layNoMore.getRoot().setVisibility(View.VISIBLE);
            else
                viewBinding.layNoMore.getRoot().setVisibility(View.GONE);
        } else {
            // With no rows, the bottom bar is hidden and the empty-state view is shown instead.
            viewBinding.relativeBottom.setVisibility(View.GONE);
            viewBinding.rlNoresult.setVisibility(View.VISIBLE);
        }

        // Passes the current mode to the adapter and makes sure the click handlers are attached
        // after the data is bound.
        mAdapter.setTabSelect(mStatusCode);
        setAdapterClick();

        // Resyncs the select-all state with the rows after appending. New unchecked rows turn it
        // off. On an empty list the loop never runs, so allCheck stays true and the button shows
        // as selected with flag 200.
        int checkNum = 0;
        boolean allCheck = true;
        for (OrderInvoiceEntity.Records record : mInvoiceList) {
            if (!record.isCheck()) {
                allCheck = false;
            } else {
                checkNum = checkNum + 1;
            }
        }

        if (allCheck) {
            viewBinding.includeBottom.tvSelectAllInvoice.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_blue_solid_white_bg_radius20));
            viewBinding.includeBottom.tvSelectAllInvoice.setTextColor(mContext.getResources().getColor(R.color.color_zhu));
            SELECT_ALL_FLAG = 200;
        } else {
            viewBinding.includeBottom.tvSelectAllInvoice.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_gray_solid_white_bg_radius20));
            viewBinding.includeBottom.tvSelectAllInvoice.setTextColor(mContext.getResources().getColor(R.color.color_676767));
            SELECT_ALL_FLAG = 100;
        }

        if (checkNum != 0) {
            viewBinding.includeBottom.tvSelectInvoiceCount.setVisibility(View.VISIBLE);
            viewBinding.includeBottom.tvSelectInvoiceCount.setText("已勾选" + checkNum + "项");
        } else {
            viewBinding.includeBottom.tvSelectInvoiceCount.setVisibility(View.GONE);
        }

    }

    @Override
    public void getInvoiceRecordsListSuccess(InvoiceRecordsListEntity entity) {
        hideDialogLoading();
        if (mCuttentPage == 1) {
            mInvoiceRecords.clear();
        }

        if (entity.getRecords() != null && entity.getRecords().size() != 0) {
            mInvoiceRecords.addAll(entity.getRecords());
            mCuttentPage++;
        }

        mRecordsAdapter.setNewData(mInvoiceRecords);
        mTotalCount = entity.getTotal();
        // A page count above 2 means this response was a load-more page after at least one earlier
        // non-empty page. For example, after the second page arrives mCuttentPage is 3. In that
        // case the view scrolls 600 px further to bring the new rows into view.
        if (mCuttentPage > 2) {
            // 获取当前位置
            int currentScrollY = viewBinding.scrollLayout.getScrollY();
            // 定义目标位置
            int targetScrollY=currentScrollY+600;
            // 使用ValueAnimator来动画scrollTo方法
            ValueAnimator animator = ValueAnimator.ofInt(currentScrollY, targetScrollY);
            animator.setDuration(500); // 设置动画时长为500毫秒
            // Each animation frame moves the scroll view to the interpolated position between the
            // start and start plus 600.
            animator.addUpdateListener(valueAnimator -> {
                int scrollY = (int) valueAnimator.getAnimatedValue();
                viewBinding.scrollLayout.scrollTo(0, scrollY); // 更新滚动视图位置
            });
            animator.start();
        }

        // Shows the records list or the empty-state view, plus the "no more" footer once all
        // server rows are loaded.
        if (mRecordsAdapter.getItemCount() > 0) {
            viewBinding.rlNoresult.setVisibility(View.GONE);
            viewBinding.rvInvoiceList.setVisibility(View.VISIBLE);
            if (mRecordsAdapter.getItemCount() == entity.getTotal())
                viewBinding.layNoMore.getRoot().setVisibility(View.VISIBLE);
            else
                viewBinding.layNoMore.getRoot().setVisibility(View.GONE);
        } else {
            viewBinding.rlNoresult.setVisibility(View.VISIBLE);
            viewBinding.rvInvoiceList.setVisibility(View.GONE);
        }

        setAdapterClick();
    }

    @Override
    public void getInvoiceRecordsDetailSuccess(InvoiceRecordOrderEntity entity) {
        hideDialogLoading();
        InvoiceRecordOrderDialog dialog = new InvoiceRecordOrderDialog(mContext, R.layout.invoice_order_detail_dialog_layout, entity);
        dialog.show();
        dialog.setOnDialogListener(new InvoiceRecordOrderDialog.DialogListener() {

            @Override
            public void callBackDatas(String fileName, String imgUrl) {

            }

            @Override
            public void showInvoiceImgFile(String imgUrl) {
                showPaymentFile(imgUrl);
            }
        });
    }

    /**
     * Shows an invoice image. Its download button first checks storage permissions, then fetches a
     * signed URL, then downloads from that signed URL.
     */
    private void showPaymentFile(String fileUrl) {
        InvoiceImgPreviewDialog imgDialog = new InvoiceImgPreviewDialog(mContext, R.layout.dialog_invoice_img_show, fileUrl);
        imgDialog.show();
        imgDialog.setOnDialogListener(new InvoiceImgPreviewDialog.DialogListener() {
            @Override
            public void callBackDatas() {
                String[] perms = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
                // Without both storage permissions no download starts, and the request goes
                // through hasWritePermission instead.
                if (EasyPermissions.hasPermissions(mContext, perms)) {
                    // 先获取签名地址，再下载文件
                    new MineInvoicePresenter(new MineImpl()).getFileSign(fileUrl, new MineInvoicePresenter.DownCallback() {
                        @Override
                        public void downSignFile(String signUrl) {
                            new DownFileUtil(mContext, signUrl, new DownFileUtil.DownFileCallback() {
                                @Override
                                public void downSuccess(String msg) {
                                    // The download callback's message is shown through
                                    // runOnUiThread, so the toast runs on the main thread
                                    // whichever thread delivers the result.
                                    mContext.runOnUiThread(new Runnable() {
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

    @Override
    public void orderCreatInvoiceSuccess(BaseBean baseBean, int index) {
        ToastUtil.showShort(mContext, "开票申请已提交");
        mAdapter.remove(index);
        setBatchOrderSelectCount();
    }

    @Override
    public void creatBatchOrderInvoices(BaseBean baseBean) {
        ToastUtil.showShort(mContext, "并单开票申请已提交");
        outOrderBottomSelect();
        mCuttentPage = 1;
        mPresenter.getOrderInvoiceList(mCuttentPage);
    }

    @Override
    public void orderCreatZqInvoiceSuccess(BaseBean baseBean, int index) {

    }

    @Override
    public void delInvoiceSuccess(BaseBean baseBean, int index) {

    }

    @Override
    public void downLoadSuccess() {

    }

    @Override
    public void getFileSignSuccess(BaseBean baseBean) {

    }

    @Override
    public void getDefInvoiceSuccess(InvoiceListEntity entity) {

    }

    @Override
    public void setDefInvoiceSuccess(BaseBean baseBean) {

    }

    @Override
    public void logOut(BaseBean baseBean) {

    }

    /**
     * Attaches all list interactions. It is called after every load, but the touch listeners are
     * added only once thanks to mItemTouchAdded. The item-child listeners are set again each time,
     * which replaces the previous ones.
     */
    private void setAdapterClick() {
        if (mAdapter != null) {
            if (!mItemTouchAdded) {
            mItemTouchAdded = true;
            viewBinding.rvUninvoiceList.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, final int position) {
                    // The adapter callback is set on each item tap, so its file and product-list
                    // actions refer to the tapped row's position.
                    mAdapter.setCallBack(new OrderInvoiceListAdapter.CallBack() {
                        @Override
                        public void fileItemClick(int fileIndex) {
                            // Takes the suffix of the tapped product file's name and its URL to
                            // choose how previewFiles shows it.
                            String fileStr = FileUtil.getFileSuffix(mInvoiceList.get(position).getProductFiles().get(fileIndex).getFileName());
                            String fileUrl = mInvoiceList.get(position).getProductFiles().get(fileIndex).getFileUrl();
                            previewFiles(fileStr, fileUrl);
                        }

                        @Override
                        public void showProductList(int prdIndex) {

                        }
                    });
                }
            });

            viewBinding.rvUninvoiceList.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, final int position) {
                    mAdapter.setCallBack(new OrderInvoiceListAdapter.CallBack() {
                        @Override
                        public void fileItemClick(int fileIndex) {
                            String fileStr = FileUtil.getFileSuffix(mInvoiceList.get(position).getProductFiles().get(fileIndex).getFileName());
                            String fileUrl = mInvoiceList.get(position).getProductFiles().get(fileIndex).getFileUrl();
                            previewFiles(fileStr, fileUrl);
                        }

                        @Override
                        public void showProductList(int prdIndex) {
                            OrderProductListDialog prdListDialog = new OrderProductListDialog(mContext, R.layout.dialog_creat_order_product_layout, mInvoiceList.get(position).getTradeOrderItemList());
                            prdListDialog.show();
                            prdListDialog.setOnDialogListener(new OrderProductListDialog.DialogListener() {
                                @Override
                                public void callBackDatas(OrderDataEntity.ProductList productList) {
                                    // Products with listing state 1 or 2 only show a toast.
                                    // Otherwise the spu and sku ids are packed into a ProductDatas
                                    // and the product detail screen opens.
                                    if (productList.getListingState() == 1 || productList.getListingState() == 2) {
                                        ToastUtil.showShort(mContext, "该商品已下架");
                                        return;
                                    }
                                    Bundle bundle = new Bundle();
                                    ProductListEntity.ProductDatas datas = new ProductListEntity.ProductDatas();
                                    datas.setId(productList.getSpuId());

                                    datas.setProductSku(productList.getSkuId());

                                    bundle.putSerializable("product_entity", datas);
                                    goTo(mContext, ProductDetailActivity.class, bundle);
                                }
                            });
                        }
                    });
                }
            });
            }

            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                    switch (view.getId()) {
                        case R.id.checkbox:
                            // Flips the tapped row's check, then recounts. Any unchecked row turns
                            // select-all off (flag 100), and all rows checked turns it on (flag
                            // 200).
                            OrderInvoiceEntity.Records ent = mInvoiceList.get(position);

                            if (ent.isCheck()) {
                                ent.setCheck(false);
                            } else {
                                ent.setCheck(true);
                            }
                            viewBinding.includeBottom.tvSelectInvoiceCount.setVisibility(View.GONE);
                            int checkNum = 0;
                            boolean allCheck = true;
                            for (OrderInvoiceEntity.Records record : mInvoiceList) {
                                if (!record.isCheck()) {
                                    allCheck = false;
                                } else {
                                    checkNum = checkNum + 1;
                                }
                            }

                            if (checkNum != 0) {
                                viewBinding.includeBottom.tvSelectInvoiceCount.setVisibility(View.VISIBLE);
                                viewBinding.includeBottom.tvSelectInvoiceCount.setText("已勾选" + checkNum + "项");
                            }
                            if (allCheck) {
                                viewBinding.includeBottom.tvSelectAllInvoice.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_blue_solid_white_bg_radius20));
                                viewBinding.includeBottom.tvSelectAllInvoice.setTextColor(mContext.getResources().getColor(R.color.color_zhu));
                                SELECT_ALL_FLAG = 200;
                            } else {
                                viewBinding.includeBottom.tvSelectAllInvoice.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_gray_solid_white_bg_radius20));
                                viewBinding.includeBottom.tvSelectAllInvoice.setTextColor(mContext.getResources().getColor(R.color.color_676767));
                                SELECT_ALL_FLAG = 100;
                            }
                            break;
                        case R.id.tv_invoice:
                            // The invoice button acts by mode. In mode 0 it fetches invoice info
                            // for this order, and the list comes back through
                            // getInvoiceDatasSuccess with the order id and position. In mode 1 it
                            // checks the row's invoice status.
                            switch (mStatusCode) {
                                case 0:
                                    mPresenter.getInvoiceList(mInvoiceList.get(position).getId(), position);
                                    break;
                                case 1:
                                    // Status 0 only shows an "in progress" toast. Status 1 opens
                                    // the invoice detail screen. Other values do nothing.
                                    if (mInvoiceList.get(position).getInvoiceStatus() == 0) {
                                        ToastUtil.showShort(mContext, "开票进行中，请耐心等待");
                                    } else if (mInvoiceList.get(position).getInvoiceStatus() == 1) {
                                        Bundle bundle = new Bundle();

                                        // order_type is 100 for orders without product files and
                                        // 200 for orders with them. The same split chooses between
                                        // the two create calls in setDialogCallback.
                                        if (mInvoiceList.get(position).getProductFiles() == null || mInvoiceList.get(position).getProductFiles().size() == 0) {
                                            bundle.putInt("order_type", 100);
                                        } else {
                                            bundle.putInt("order_type", 200);
                                        }
                                        bundle.putInt("order_id", mInvoiceList.get(position).getId());
                                        goTo(mContext, InvoiceDetailActivity.class, bundle);
                                    }
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case R.id.img_product:
                        case R.id.linear_pro_info:
                            // Only the first item's listing state is checked. The detail screen
                            // opens only for single-item orders, and multi-item orders open the
                            // product list through frame_click instead.
                            if (mInvoiceList.get(position).getTradeOrderItemList().get(0).getListingState() == 1 || mInvoiceList.get(position).getTradeOrderItemList().get(0).getListingState() == 2) {
                                ToastUtil.showShort(mContext, "该商品已经下架");
                                return;
                            }
                            if (mInvoiceList.get(position).getTradeOrderItemList().size() == 1) {
                                Bundle bundle = new Bundle();
                                ProductListEntity.ProductDatas datas = new ProductListEntity.ProductDatas();
                                datas.setId(mInvoiceList.get(position).getTradeOrderItemList().get(0).getSpuId());
                                datas.setProductSku(mInvoiceList.get(position).getTradeOrderItemList().get(0).getSkuId());

                                bundle.putSerializable("product_entity", datas);

                                goTo(mContext, ProductDetailActivity.class, bundle);
                            }
                            break;
                        case R.id.frame_click:
                            // Lists every item of the tapped order. Choosing one applies the same
                            // delisted check and opens product detail.
                            OrderProductListDialog prdListDialog = new OrderProductListDialog(mContext, R.layout.dialog_creat_order_product_layout, mInvoiceList.get(position).getTradeOrderItemList());
                            prdListDialog.show();
                            prdListDialog.setOnDialogListener(new OrderProductListDialog.DialogListener() {
                                @Override
                                public void callBackDatas(OrderDataEntity.ProductList productList) {
                                    if (productList.getListingState() == 1 || productList.getListingState() == 2) {
                                        ToastUtil.showShort(mContext, "该商品已下架");
                                        return;
                                    }
                                    Bundle bundle = new Bundle();
                                    ProductListEntity.ProductDatas datas = new ProductListEntity.ProductDatas();
                                    datas.setId(productList.getSpuId());

                                    datas.setProductSku(productList.getSkuId());

                                    bundle.putSerializable("product_entity", datas);
                                    goTo(mContext, ProductDetailActivity.class, bundle);
                                }
                            });
                            break;
                        default:
                            break;
                    }
                }
            });
        }

        if (mRecordsAdapter != null) {
            // The detail button loads the record detail by id under a loading dialog.
            // getInvoiceRecordsDetailSuccess then shows it.
            mRecordsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                    switch (view.getId()) {
                        case R.id.tv_invoice_detail:
                            showLoadingDialog();
                            mPresenter.getInvoiceRecordsDetail(mInvoiceRecords.get(position).getId());
                            break;
                    }
                }
            });
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGetMessage(EventMessage messageEvent) {
        String msg = messageEvent.msg;
        if (msg.equals("fapiao_add_success")) {
            mPresenter.getUserInvoiceDataList();
        }
    }

    @Override
    public void getInvoiceDatasSuccess(List<InvoiceListEntity> invoiceList) {
        hideDialogLoading();
        mInvList = invoiceList;
        // Both fields hold the same list object, so marking selections through mInvList also
        // affects mInvoList.
        mInvoList = invoiceList;
        for (InvoiceListEntity entity : mInvList) {
            if (entity.getDefaultInvoice() == 0) {
                entity.setSelected(true);
            }
        }

        if (mFpManageDailog != null && mFpManageDailog.isShowing()) {
            mFpManageDailog.setNewDatas(mInvoList);
        }
    }

    @Override
    public void getInvoiceDatasSuccess(List<InvoiceListEntity> invoiceList, int mOrderId, int position) {
        mFpManageDailog = new FapiaoManageDialog(mContext, R.layout.dialog_fapiao_manage, invoiceList, mInvoiceEntity);
        mFpManageDailog.show();

        setDialogCallback(mOrderId, position);
    }

    private void setDialogCallback(int mOrderId, int position) {
        if (mFpManageDailog != null) {
            mFpManageDailog.setOnDialogListener(new FapiaoManageDialog.DialogListener() {
                @Override
                public void callBackDatas(InvoiceListEntity invoice, int invoiceType) {
                    mInvoiceEntity = invoice;
                    // Orders without product files go to creatOrderInvoice and those with files go
                    // to creatZqOrderInvoice. Both receive the chosen invoice, order id, position
                    // and invoice type.
                    if (mInvoiceList.get(position).getProductFiles() == null || mInvoiceList.get(position).getProductFiles().size() == 0) {
                        mPresenter.creatOrderInvoice(invoice, mOrderId, position, invoiceType);
                    } else {
                        mPresenter.creatZqOrderInvoice(invoice, mOrderId, position, invoiceType);
                    }
                }
            });
        }
    }

    @Override
    public void showError(String msg) {
        // Errors only clear the loading state. That also hides the paging footer, so the next
        // scroll to the bottom can retry.
        hideDialogLoading();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The status-bar drawable is reapplied every time the window focus changes.
        StatusBarUtil.setStatusBarDrawable(this, R.drawable.shape_address_activirt_jb);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        Window window = getWindow();
        // Asks for light status bars, which gives dark status-bar icons over the light header. The
        // controller can be null, so it is checked before use.
        @SuppressLint("RestrictedApi") WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(window.getDecorView());
        if (controller != null) {
            controller.setAppearanceLightStatusBars(true);
        }
    }

    @Override
    public void hideDialogLoading() {
        super.hideDialogLoading();
        viewBinding.layLoading.getRoot().setVisibility(View.GONE);
        if (viewBinding.refresh.isRefreshing()) {
            viewBinding.refresh.setRefreshing(false);
        }
    }

    private void hideButton() {
        // Slides the bottom bar down by its own height over 300 ms and records that it is hidden.
        ObjectAnimator animator = ObjectAnimator.ofFloat(viewBinding.relativeBottom, "translationY", 0, viewBinding.relativeBottom.getHeight());
        animator.setDuration(300);
        animator.start();
        isButtonVisible = false;
    }

    private void showButton() {
        // Slides the bottom bar from its height back to 0 over 300 ms and marks it visible, so the
        // scroll listener stops calling this.
        ObjectAnimator animator = ObjectAnimator.ofFloat(viewBinding.relativeBottom, "translationY", viewBinding.relativeBottom.getHeight(), 0);
        animator.setDuration(300);
        animator.start();
        isButtonVisible = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mContext);
    }
}
