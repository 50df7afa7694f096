/*
 * Shows the user's period orders as a paged list filtered by status, search text and a date range,
 * and runs every per-order action through ZqOrderCenterPresenter, whose replies come back as the
 * view callbacks further down. getOrderDataList builds each request from shared fields
 * (mOrderStatus, mCuttentPage, the search box and the two time filters). getOrderListSuccess
 * merges each page into mOrderList, the same list instance the adapter displays.
 * DO_MANY_INVOICE_RECEIVE switches the screen between normal browsing and two multi-select modes,
 * in which the bottom bar submits the checked orders for combined invoicing or bulk receipt. Many
 * actions chain several presenter calls, each callback starting the next, and most end by
 * reloading page 1 and the tab counts.
 */
package com.cydalio.transcendware.order_period.ordercenter;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.EventMessage;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.address.activity.AddUserAddressActivity;
import com.cydalio.transcendware.base.BaseActivity;
import com.cydalio.transcendware.databinding.OrderZqManageLayoutBinding;
import com.cydalio.transcendware.dialog.AddressManageDialog;
import com.cydalio.transcendware.dialog.AfterSalesDialog;
import com.cydalio.transcendware.dialog.FapiaoManageDialog;
import com.cydalio.transcendware.dialog.GlobalConfirmDialog;
import com.cydalio.transcendware.dialog.InvoiceImgPreviewDialog;
import com.cydalio.transcendware.dialog.MultipleOrderReceiveDialog;
import com.cydalio.transcendware.dialog.OrderCancelReasonDialog;
import com.cydalio.transcendware.dialog.TimeSelectDialog;
import com.cydalio.transcendware.dialog.ZQ_OrderPaymentListDailog;
import com.cydalio.transcendware.dialog.Zq_OrderGoods_Dialog;
import com.cydalio.transcendware.entity.UserAddressEntity;
import com.cydalio.transcendware.entity.UserUploadFileEntity;
import com.cydalio.transcendware.login.LoginActivity;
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
import com.cydalio.transcendware.order_period.adapter.ZqOrderListAdapter;
import com.cydalio.transcendware.order_period.entity.ContractEntity;
import com.cydalio.transcendware.product.entity.DictTypeEntity;
import com.cydalio.transcendware.product.entity.ProductMinBuyEntity;
import com.cydalio.transcendware.utils.DownFileUtil;
import com.cydalio.transcendware.utils.LubanCompressUtil;
import com.cydalio.transcendware.utils.animation.RotateAnimationUtil;
import com.cydalio.transcendware.utils.datautil.FileUtil;
import com.cydalio.transcendware.utils.show.ToastUtil;
import com.cydalio.transcendware.webview.ContractWebActivity;
import com.cydalio.transcendware.webview.PDFWebActivity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class ZQ_OrderManageActivity extends BaseActivity<OrderZqManageLayoutBinding, ZqOrderCenterPresenter> implements ZqOrderCenterContract.OrderCenterView {

    /**
     * Tab labels in the order initData adds them; setTabSelect indexes this list, so position 0 is
     * the All tab and positions 1 to 6 follow the order of the add calls.
     */
    private List<TextView> tvList = new ArrayList<>();
    /**
     * Built in initData over mOrderList itself, so clearing or appending to mOrderList changes
     * what the adapter shows once setNewData or a notify runs.
     */
    private ZqOrderListAdapter mAdapter;
    /**
     * Date strings from TimeSelectDialog; getOrderDataList sends them only when both are
     * non-empty, otherwise both are sent as empty strings.
     */
    private String mStartTimeFilter, mEndTimeFilter;
    private FapiaoManageDialog mFpManageDailog;
    /**
     * Screen mode: 0 is normal browsing, 1001 is set by the tv_get_invoice button and 1002 by the
     * tv_confirm_receive button. It picks the list endpoint (1001 uses the invoice endpoint), what
     * tv_invoice_do does, and whether back leaves the screen or returns to normal mode.
     */
    private int DO_MANY_INVOICE_RECEIVE = 0;
    /**
     * order_type from the launching intent, or -1 if there were no extras; when it is 9, every
     * list response scrolls the tab strip to its right end.
     */
    private int FROM_WHERE_INDEX = -1;
    private OrderDataEntity mOrderBaseEntity;
    /**
     * Loaded rows across all pages fetched so far; each row also carries its own checked flag for
     * the multi-select modes.
     */
    private List<OrderDataEntity.Records> mOrderList = new ArrayList<>();
    /**
     * Receive addresses from the presenter, handed to each AddressManageDialog when it opens.
     */
    private List<UserAddressEntity> mUserAddList = new ArrayList<>();
    private AddressManageDialog mAddressDialog;
    /**
     * Last cancel reason submitted, given to the next OrderCancelReasonDialog as its starting
     * value.
     */
    private String mCancelReason;
    private List<OrderDetailEntity.PaymentRecords> mPaymentList = new ArrayList<>();
    /**
     * Status value of the highlighted tab (-1 for All), set by setTabSelect; address changes,
     * order removal and goods confirmation reload with it instead of mOrderStatus.
     */
    private int mCurrentIndex = -1;
    /**
     * Page number sent as pageNo. Set to 1 before a fresh load (which makes getOrderListSuccess
     * replace the list) and raised by the scroll listener before a follow-on load (which makes it
     * append).
     */
    private int mCuttentPage = 1;
    /**
     * Server-reported total for the current query; the scroll listener stops paging once the
     * adapter holds this many rows.
     */
    private int mTotalCount = 0;
    /**
     * Status sent to the server; -1 is sent as an empty status array, any other value as a
     * one-element array.
     */
    private int mOrderStatus = -1;
    /**
     * Code returned by TimeSelectDialog and passed back when the dialog reopens; with code 0 and a
     * missing date, the filter icon shows no red dot.
     */
    private int mSelectTimeCode = 0;
    /**
     * Tracks whether relativeBottom is slid in; showButton and hideButton keep it in step with the
     * animation.
     */
    private boolean isButtonVisible = true;
    /**
     * 100 while not every row is checked, 200 when all are; tv_select_all_invoice flips it, and
     * getOrderListSuccess and the row checkbox recompute it.
     */
    private int SELECT_ALL_FLAG = 100;
    private ZQ_OrderPaymentListDailog mPaymentDialog;
    private int mTypeIndex = 0;
    /**
     * Created while the activity is constructed on the main thread, so runnables posted to it run
     * there; used to space out the sequential image uploads.
     */
    private Handler handler = new Handler();
    /**
     * Checked rows collected by tv_invoice_do in mode 1002; the confirm callback in
     * oneClickBCOrderListSuccess sends this same list, so it must not change in between.
     */
    private List<OrderDataEntity.Records> mNewOrderList = new ArrayList<>();
    private AfterSalesDialog mAfterSaleDialog;
    /**
     * Image list taken from the after-sales dialog when picking starts; each uploaded URL is
     * inserted into it and the finished list is pushed back to the dialog.
     */
    private List<String> dialogSaleImgs = new ArrayList<>();
    /**
     * Images returned by the picker, compressed and uploaded one at a time.
     */
    private List<Image> mPickImgs = new ArrayList<>();
    /**
     * Index of the next image in mPickImgs to compress; userUploadOssSuccess advances it after
     * each upload.
     */
    private int mImgPickIndex = 0;
    /**
     * Invoice entry last chosen in a FapiaoManageDialog, passed to the next one that opens.
     */
    private InvoiceListEntity mInvoiceEntity;
    private List<InvoiceListEntity> mInvoList = new ArrayList<>();
    /**
     * Kept in fields so setAdaterClick can remove the previous instance before adding a new one,
     * leaving only one of each attached however many pages load.
     */
    private OnItemClickListener mRowTouchListener;
    private OnItemClickListener mEmptyTouchListener;

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public ZqOrderCenterPresenter createPresenter() {
        // The presenter gets a new ZqOrderCenterImpl as its model; every request in this screen
        // goes through it.
        return new ZqOrderCenterPresenter(new ZqOrderCenterImpl());
    }


    @Override
    protected void initWidget() {
        super.initWidget();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads on resume only in normal mode, so checked rows in a multi-select mode
        // survive a trip to another screen; because the mode is 0 inside this block, canInvoice is
        // always false here.
        if (DO_MANY_INVOICE_RECEIVE == 0) {
            mCuttentPage = 1;
            if (mOrderList.size() > 10) {
                // Once more than one page is loaded, page 1 is re-requested with the loaded row
                // count, rounded up to whole pages of 10, as its size, so the refresh covers every
                // row already shown. Example: 30
                // rows loaded gives pageNo 1 and pageSize 30. mCuttentPage is 1, so
                // getOrderListSuccess replaces the list instead of appending.
                getOrderDataList(mOrderStatus, viewBinding.etSearch.getText().toString(),
                        mStartTimeFilter, mEndTimeFilter, (mOrderList.size() + 9) / 10 * 10,
                        DO_MANY_INVOICE_RECEIVE == 1001);
            } else {
                // With one page or less loaded, a plain 10-row reload of page 1 is enough.
                getOrderDataList(mOrderStatus, viewBinding.etSearch.getText().toString(),
                        mStartTimeFilter, mEndTimeFilter, 10, DO_MANY_INVOICE_RECEIVE == 1001);
            }
        }
        // Tab counts refresh on every resume, whatever the mode.
        mPresenter.getOrderTabValue(mStartTimeFilter, mEndTimeFilter, viewBinding.etSearch.getText().toString());
        // Status bar made transparent and a left-to-right three-colour gradient set as the window
        // background, so the gradient shows behind the status bar.
        Window window = mContext.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int[] colors = { Color.parseColor("#1A72FF"), Color.parseColor("#39A2F0"), Color.parseColor("#69ECD9")};

        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        window.setBackgroundDrawable(drawable);

    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The adapter gets mOrderList itself, not a copy, so later changes to the list show up in
        // it.
        mAdapter = new ZqOrderListAdapter(mContext, R.layout.order_zq_list_item, mOrderList);
        viewBinding.rvDatas.setAdapter(mAdapter);
        // The add order fixes the tab indexes: 0 All, 1 processing, 2 awaiting confirmation, 3 not
        // shipped, 4 partly shipped, 5 awaiting receipt, 6 settling.
        tvList.add(viewBinding.tvAll);
        tvList.add(viewBinding.tvChulizhong);
        tvList.add(viewBinding.tvDaiqueren);
        tvList.add(viewBinding.tvWeifahuo);
        tvList.add(viewBinding.tvBufenfahuo);
        tvList.add(viewBinding.tvDaishouhuo);
        tvList.add(viewBinding.tvJiesuanzhong);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is absent, so extras without order_type open
            // the processing tab with status 0.
            int order_type = bundle.getInt("order_type");
            FROM_WHERE_INDEX = order_type;
            int index = -1;
            // Maps the incoming status to its tab; for example order_type 7 selects tab 4 and
            // requests status 7. A value without a case leaves index at -1, so no tab is
            // highlighted but that status is still requested.
            if (order_type != -1) {
                switch (order_type) {
                    case 0:
                        index = 1;
                        break;
                    case 1:
                        index = 3;
                        break;
                    case 2:
                        index = 5;
                        break;
                    case 7:
                        index = 4;
                        break;
                    case 8:
                        index = 2;
                        break;
                    case 9:
                        index = 6;
                        break;
                }
            } else {
                order_type = -1;
                index = 0;
            }

            mOrderStatus = order_type;
            setTabSelect(index);
            // The first list request is made only when the intent had extras.
            getOrderDataList(order_type, viewBinding.etSearch.getText().toString(),
                    mStartTimeFilter, mEndTimeFilter, 10, DO_MANY_INVOICE_RECEIVE == 1001);
        }

        // Tab counts, receive addresses and invoice entries are loaded once here so the address
        // and invoice dialogs have data when first opened.
        mPresenter.getOrderTabValue(mStartTimeFilter, mEndTimeFilter, viewBinding.etSearch.getText().toString());
        mPresenter.getUserReceiveAddress(false);
        mPresenter.getUserInvoiceDataList();

        // Pull-to-refresh reloads page 1; hideDialogLoading stops the refresh spinner when the
        // reply or an error arrives.
        viewBinding.refresh.setOnRefreshListener(() -> {
            shuaxin();
        });

        viewBinding.scrollLayout.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // 检测滑动到底部
            if (scrollY > oldScrollY && scrollY == view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight()) {
                // The paging spinner is visible while a next-page request is pending and
                // hideDialogLoading hides it, so this check stops a second request for the same
                // page.
                if (viewBinding.layLoading.getRoot().getVisibility() == View.VISIBLE) {
                    return;
                }
                // Every row the server reported is already loaded, so there is nothing to fetch.
                if (mTotalCount == mAdapter.getItemCount()) {
                    viewBinding.layLoading.getRoot().setVisibility(View.GONE);
                    return;
                }
                // Raising the page before the request makes getOrderListSuccess append the reply
                // instead of replacing the list.
                mCuttentPage++;
                getOrderDataList(mOrderStatus, viewBinding.etSearch.getText().toString(),
                        mStartTimeFilter, mEndTimeFilter, 10, DO_MANY_INVOICE_RECEIVE == 1001);
                viewBinding.layLoading.getRoot().setVisibility(View.VISIBLE);
                RotateAnimationUtil ani = new RotateAnimationUtil();
                View layV = viewBinding.layLoading.getRoot().findViewById(R.id.loading_probar);
                ani.startRotate(layV);
            }

            // Scrolling up brings the bottom bar back if it had been hidden.
            if (scrollY > oldScrollY) {
                // 向下滚动时按钮保持不变
            } else {
                // 向上滚动，显示按钮
                if (!isButtonVisible) {
                    showButton();
                }
            }
        });

        viewBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cursor at the end after each edit; the clear icon shows only while the
                // box has text.
                viewBinding.etSearch.setSelection(s.length());
                if (!TextUtils.isEmpty(s.toString())) {
                    viewBinding.imgClear.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.imgClear.setVisibility(View.INVISIBLE);
                }
            }
        });

        viewBinding.imgClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the box runs afterTextChanged, which hides the clear icon; it does not
                // reload the list.
                viewBinding.etSearch.setText("");
            }
        });
    }

    /**
     * Slides the bottom bar down by its own height over 300 ms and marks it hidden; showButton
     * reverses this.
     */
    private void hideButton() {
        // 使用动画隐藏按钮
        ObjectAnimator animator = ObjectAnimator.ofFloat(viewBinding.relativeBottom, "translationY", 0, viewBinding.relativeBottom.getHeight());
        animator.setDuration(300);
        animator.start();
        isButtonVisible = false;
    }

    private void showButton() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(viewBinding.relativeBottom, "translationY", viewBinding.relativeBottom.getHeight(), 0);
        animator.setDuration(300);
        animator.start();
        isButtonVisible = true;
    }

    /**
     * Reloads page 1 with the current status, search text, date range and mode.
     */
    public void shuaxin() {
        mCuttentPage = 1;
        getOrderDataList(mOrderStatus, viewBinding.etSearch.getText().toString(),
                mStartTimeFilter, mEndTimeFilter, 10, DO_MANY_INVOICE_RECEIVE == 1001);
    }

    /**
     * Builds the JSON query and sends it through one of two presenter calls; the reply reaches
     * getOrderListSuccess. The mOrderStatus parameter hides the field, so the argument is what
     * gets sent. Example: status 2, empty search, no dates and page 1 give pageNo 1, pageSize 10,
     * status [2], and empty strings for orderNo, productName, createDateBegin and createDateEnd.
     */
    private void getOrderDataList(int mOrderStatus, String orderNo,
                                  String startTimeFilter, String endTimeFilter,
                                  int pageSize, boolean canInvoice
    ) {
        try {
            JSONObject params = new JSONObject();
            params.put("pageNo", mCuttentPage);
            params.put("pageSize", pageSize);
            if (mOrderStatus == -1) {
                // -1 becomes an empty array, not [-1].
                params.put("status", new JSONArray());
            } else {
                params.put("status", new JSONArray().put(mOrderStatus));
            }
            if (!TextUtils.isEmpty(orderNo)) {
                params.put("orderNo", orderNo);
            } else {
                params.put("orderNo", "");
            }
            params.put("productName", "");
            // Dates are sent only as a pair; if either one is empty, both go as empty strings.
            if (!TextUtils.isEmpty(startTimeFilter) && !TextUtils.isEmpty(endTimeFilter)) {
                params.put("createDateBegin", startTimeFilter);
                params.put("createDateEnd", endTimeFilter);
            } else {
                params.put("createDateBegin", "");
                params.put("createDateEnd", "");
            }

            // canInvoice is true only when the caller is in mode 1001, or when
            // oneClickCreatOrderInvoice passes true; it picks the invoice list endpoint instead of
            // the plain order list.
            showLoadingDialog();
            if (canInvoice) {
                mPresenter.getInvoiceOrdersList(params);
            } else {
                mPresenter.getOrderDataList(params);
            }
        } catch (JSONException e) {
            // A JSONException here can only come from a put call; it is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onBackPressed() {
        // In a multi-select mode, back returns to normal mode on the All tab and reloads. The mode
        // is set to 0 first, so the reload uses the plain order endpoint. Only in normal mode does
        // back close the screen.
        if (DO_MANY_INVOICE_RECEIVE == 1001 || DO_MANY_INVOICE_RECEIVE == 1002) {
            DO_MANY_INVOICE_RECEIVE = 0;
            mOrderStatus = -1;
            mCuttentPage = 1;
            mOrderList.clear();
            setTabSelect(0);
            outOrderBottomSelect();
            getOrderDataList(-1, viewBinding.etSearch.getText().toString(),
                    mStartTimeFilter, mEndTimeFilter, 10, DO_MANY_INVOICE_RECEIVE == 1001);
        } else if (DO_MANY_INVOICE_RECEIVE == 0) {
            finish();
        }
    }

    @OnClick({R.id.img_back, R.id.tv_all, R.id.tv_chulizhong, R.id.tv_weifahuo, R.id.tv_bufenfahuo,
            R.id.tv_daishouhuo, R.id.tv_jiesuanzhong, R.id.tv_daiqueren, R.id.tv_search,
            R.id.img_filter, R.id.tv_get_invoice, R.id.tv_select_all_invoice, R.id.tv_select_invoice_out,
            R.id.tv_invoice_do, R.id.tv_confirm_receive})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_filter:
                // The dialog opens with the current dates and code so it can show the previous
                // choice.
                TimeSelectDialog timeDialog = new TimeSelectDialog(mContext, R.layout.dialog_time_filter_new, mStartTimeFilter, mEndTimeFilter, mSelectTimeCode);
                timeDialog.show();
                timeDialog.setOnDialogListener(new TimeSelectDialog.DialogListener() {
                    @Override
                    public void callBackDatas(String startTime, String endTime, int code) {
                        // A new date range clears the rows and restarts at page 1 before the
                        // reload.
                        mOrderList.clear();
                        mCuttentPage = 1;
                        mStartTimeFilter = startTime;
                        mEndTimeFilter = endTime;
                        mSelectTimeCode = code;
                        // The plain filter icon appears only for code 0 with a missing date; any
                        // other code, or a full date pair, shows the red-dot icon.
                        if (mSelectTimeCode == 0 && (TextUtils.isEmpty(mStartTimeFilter) || TextUtils.isEmpty(mEndTimeFilter))) {
                            viewBinding.imgFilter.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.img_filter_white_no_red));
                        } else {
                            viewBinding.imgFilter.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.img_filter_white_red_point));
                        }
                        // Each mode reloads in its own way: 1001 reloads all statuses from the
                        // invoice endpoint, 1002 reloads status 2 (the status tv_confirm_receive
                        // uses), and normal mode reloads all statuses.
                        if (DO_MANY_INVOICE_RECEIVE == 1001) {
                            oneClickCreatOrderInvoice(true, true);
                        } else if (DO_MANY_INVOICE_RECEIVE == 1002) {
                            mOrderStatus = 2;
                            getOrderDataList(mOrderStatus, viewBinding.etSearch.getText().toString(),
                                    startTime, endTime, 10, DO_MANY_INVOICE_RECEIVE == 1001);
                        } else {
                            mOrderStatus = -1;
                            getOrderDataList(mOrderStatus, viewBinding.etSearch.getText().toString(),
                                    startTime, endTime, 10, DO_MANY_INVOICE_RECEIVE == 1001);
                        }
                        mPresenter.getOrderTabValue(mStartTimeFilter, mEndTimeFilter, viewBinding.etSearch.getText().toString());
                        timeDialog.dismiss();
                    }
                });
                break;
            case R.id.img_back:
                // Same handling as onBackPressed, for the toolbar back icon.
                if (DO_MANY_INVOICE_RECEIVE == 1001 || DO_MANY_INVOICE_RECEIVE == 1002) {
                    DO_MANY_INVOICE_RECEIVE = 0;
                    mOrderStatus = -1;
                    mCuttentPage = 1;
                    mOrderList.clear();
                    setTabSelect(0);
                    outOrderBottomSelect();
                    getOrderDataList(-1, viewBinding.etSearch.getText().toString(),
                            mStartTimeFilter, mEndTimeFilter, 10, DO_MANY_INVOICE_RECEIVE == 1001);
                } else if (DO_MANY_INVOICE_RECEIVE == 0) {
                    finish();
                }
                break;
            case R.id.tv_select_all_invoice:/*全选*/
                // Nothing to select in an empty list, so the toggle and the counter stay as they
                // are.
                if (mOrderList.size() == 0) {
                    ToastUtil.showShort(mContext, "暂无符合条件的订单");
                    return;
                }
                // Flips between all checked (200, blue outline) and none checked (100, grey
                // outline), setting every loaded row's flag to match.
                if (SELECT_ALL_FLAG == 100) {
                    SELECT_ALL_FLAG = 200;
                    for (OrderDataEntity.Records item : mOrderList) {
                        item.setCheck(true);
                    }
                    viewBinding.includeBottom.tvSelectAllInvoice.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_blue_solid_white_bg_radius20));
                    viewBinding.includeBottom.tvSelectAllInvoice.setTextColor(mContext.getResources().getColor(R.color.color_zhu));
                } else {
                    SELECT_ALL_FLAG = 100;
                    for (OrderDataEntity.Records item : mOrderList) {
                        item.setCheck(false);
                    }
                    viewBinding.includeBottom.tvSelectAllInvoice.setBackground(mContext.getResources()
                            .getDrawable(R.drawable.shape_line_gray_solid_white_bg_radius20));
                    viewBinding.includeBottom.tvSelectAllInvoice.setTextColor(mContext.getResources().getColor(R.color.color_676767));
                }

                // mOrderList is passed back to the adapter so the changed checkboxes redraw.
                mAdapter.setNewData(mOrderList);
                viewBinding.includeBottom.tvSelectInvoiceCount.setVisibility(View.GONE);
                // The counter label is hidden and shown again only when at least one row is
                // checked.
                int selectCount2 = 0;
                for (OrderDataEntity.Records item : mOrderList) {
                    if (item.isCheck()) {
                        selectCount2++;
                    }
                }
                if (selectCount2 != 0) {
                    viewBinding.includeBottom.tvSelectInvoiceCount.setVisibility(View.VISIBLE);
                    viewBinding.includeBottom.tvSelectInvoiceCount.setText("已勾选" + selectCount2 + "项");
                }

                break;
            case R.id.tv_invoice_do:
                if (mOrderList.size() == 0) {
                    ToastUtil.showShort(mContext, "暂无符合条件的订单");
                    return;
                }
                // Checked row ids are joined with commas and the trailing comma is cut off; ids 5
                // and 8 give "5,8".
                mTypeIndex = 0;
                mNewOrderList.clear();
                String selOrderIds = "";
                int selectOrderCount = 0;
                for (OrderDataEntity.Records item : mOrderList) {
                    if (item.isCheck()) {
                        selectOrderCount++;
                        selOrderIds += String.valueOf(item.getId()) + ",";
                    }
                }
                if (selectOrderCount == 0) {
                    ToastUtil.showShort(mContext, "请勾选订单");
                    return;
                }
                if (!TextUtils.isEmpty(selOrderIds)) {
                    selOrderIds = selOrderIds.substring(0, selOrderIds.length() - 1);
                }
                // Mode 1001 opens the invoice dialog for the joined ids, and the chosen entry is
                // sent with them to creatOrderInvoice; the reply reaches orderCreatInvoiceSuccess.
                if (DO_MANY_INVOICE_RECEIVE == 1001) {
                    mFpManageDailog = new FapiaoManageDialog(mContext, R.layout.dialog_fapiao_manage, mInvoList, mInvoiceEntity);
                    mFpManageDailog.show();

                    // The listener needs an effectively final copy of the id string.
                    String finalSelOrderIds = selOrderIds;
                    mFpManageDailog.setOnDialogListener(new FapiaoManageDialog.DialogListener() {
                        @Override
                        public void callBackDatas(InvoiceListEntity invoiceEntityl, int invoiceType) {
                            mInvoiceEntity = invoiceEntityl;
                            mPresenter.creatOrderInvoice(invoiceEntityl, finalSelOrderIds, invoiceType);
                        }
                    });
                } else if (DO_MANY_INVOICE_RECEIVE == 1002) {
                    // Mode 1002 copies the checked rows into mNewOrderList and asks for their
                    // goods. The confirm step that follows later sends this list again.
                    for (OrderDataEntity.Records item : mOrderList) {
                        if (item.isCheck()) {
                            mNewOrderList.add(item);
                        }
                    }
                    showLoadingDialog();
                    mPresenter.getReceiveOrderGoodsList(mNewOrderList);
                }
                break;
            case R.id.tv_get_invoice:
                // Enters invoicing mode: the bottom bar swaps to the selection controls and all
                // statuses reload from the invoice endpoint with checkboxes shown. The search box
                // is cleared only after the request, so the request still carries the previous
                // search text.
                DO_MANY_INVOICE_RECEIVE = 1001;
                viewBinding.includeBottom.linearInvoiceReceive.setVisibility(View.GONE);
                viewBinding.includeBottom.linearSelectInvoice.setVisibility(View.VISIBLE);
                viewBinding.includeBottom.tvInvoiceDo.setText("并单开票");
                oneClickCreatOrderInvoice(true, true);
                viewBinding.etSearch.setText("");
                break;
            case R.id.tv_confirm_receive:
                // Enters bulk-receipt mode with status 2 and checkboxes shown. The mode is set
                // first, so the request uses the plain endpoint, and as above the search box is
                // cleared after the request.
                DO_MANY_INVOICE_RECEIVE = 1002;
                viewBinding.includeBottom.linearInvoiceReceive.setVisibility(View.GONE);
                viewBinding.includeBottom.linearSelectInvoice.setVisibility(View.VISIBLE);
                viewBinding.includeBottom.tvInvoiceDo.setText("一键确认收货");
                mOrderStatus = 2;
                mCuttentPage = 1;
                mOrderList.clear();
                getOrderDataList(2, viewBinding.etSearch.getText().toString().trim(),
                        mStartTimeFilter, mEndTimeFilter, 10, DO_MANY_INVOICE_RECEIVE == 1001);
                if (mAdapter != null) {
                    mAdapter.setOrderSelect(true);
                }
                viewBinding.etSearch.setText("");
                break;
            case R.id.tv_select_invoice_out:
                // Leaves either multi-select mode, then reloads all statuses from page 1 with the
                // plain endpoint, because outOrderBottomSelect has already set the mode to 0.
                outOrderBottomSelect();
                SELECT_ALL_FLAG = 100;
                mOrderStatus = -1;
                mCuttentPage = 1;
                mOrderList.clear();
                getOrderDataList(-1, viewBinding.etSearch.getText().toString().trim(),
                        mStartTimeFilter, mEndTimeFilter, 10, DO_MANY_INVOICE_RECEIVE == 1001);
                break;
            case R.id.tv_all:
                // Each tab sets its status, clears the rows, highlights itself and reloads page 1.
                // Only the All tab also leaves the multi-select mode; the other tabs hide the row
                // checkboxes but keep DO_MANY_INVOICE_RECEIVE, which still decides the endpoint.
                mOrderStatus = -1;
                mCuttentPage = 1;
                mOrderList.clear();
                setTabSelect(0);
                outOrderBottomSelect();
                getOrderDataList(-1, viewBinding.etSearch.getText().toString(),
                        mStartTimeFilter, mEndTimeFilter, 10, DO_MANY_INVOICE_RECEIVE == 1001);
                break;
            case R.id.tv_daiqueren:
                mOrderStatus = 8;
                mCuttentPage = 1;
                mOrderList.clear();
                setTabSelect(2);
                getOrderDataList(8, viewBinding.etSearch.getText().toString(),
                        mStartTimeFilter, mEndTimeFilter, 10, DO_MANY_INVOICE_RECEIVE == 1001);
                if (mAdapter != null) {
                    mAdapter.setOrderSelect(false);
                }
                break;
            case R.id.tv_chulizhong:
                mOrderStatus = 0;
                mCuttentPage = 1;
                mOrderList.clear();
                setTabSelect(1);
                getOrderDataList(0, viewBinding.etSearch.getText().toString(),
                        mStartTimeFilter, mEndTimeFilter, 10, DO_MANY_INVOICE_RECEIVE == 1001);
                if (mAdapter != null) {
                    mAdapter.setOrderSelect(false);
                }
                break;
            case R.id.tv_weifahuo:
                mOrderStatus = 1;
                mCuttentPage = 1;
                mOrderList.clear();
                setTabSelect(3);
                getOrderDataList(1, viewBinding.etSearch.getText().toString(),
                        mStartTimeFilter, mEndTimeFilter, 10, DO_MANY_INVOICE_RECEIVE == 1001);
                if (mAdapter != null) {
                    mAdapter.setOrderSelect(false);
                }
                break;
            case R.id.tv_bufenfahuo:
                mOrderStatus = 7;
                mCuttentPage = 1;
                mOrderList.clear();
                setTabSelect(4);
                getOrderDataList(7, viewBinding.etSearch.getText().toString(),
                        mStartTimeFilter, mEndTimeFilter, 10, DO_MANY_INVOICE_RECEIVE == 1001);
                if (mAdapter != null) {
                    mAdapter.setOrderSelect(false);
                }
                break;
            case R.id.tv_daishouhuo:
                mOrderStatus = 2;
                mCuttentPage = 1;
                mOrderList.clear();
                setTabSelect(5);
                getOrderDataList(2, viewBinding.etSearch.getText().toString(),
                        mStartTimeFilter, mEndTimeFilter, 10, DO_MANY_INVOICE_RECEIVE == 1001);
                if (mAdapter != null) {
                    mAdapter.setOrderSelect(false);
                }
                break;
            case R.id.tv_jiesuanzhong:
                mOrderStatus = 9;
                mCuttentPage = 1;
                mOrderList.clear();
                setTabSelect(6);
                getOrderDataList(9, viewBinding.etSearch.getText().toString(),
                        mStartTimeFilter, mEndTimeFilter, 10, DO_MANY_INVOICE_RECEIVE == 1001);
                if (mAdapter != null) {
                    mAdapter.setOrderSelect(false);
                }
                break;
            case R.id.tv_search:
                // Searching first leaves any multi-select mode. The trimmed text is what gets
                // sent, while the untrimmed text stays in the box.
                outOrderBottomSelect();
                String strKey = viewBinding.etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(strKey)) {
                    outOrderBottomSelect();
                }
                if (DO_MANY_INVOICE_RECEIVE == 1001) {
                    mOrderStatus = 3;
                } else if (DO_MANY_INVOICE_RECEIVE == 1002) {
                    mOrderStatus = 2;
                } else {
                    mOrderStatus = -1;
                }
                mCuttentPage = 1;
                getOrderDataList(mOrderStatus, strKey,
                        mStartTimeFilter, mEndTimeFilter, 10, DO_MANY_INVOICE_RECEIVE == 1001 ? true : false);
                break;
        }
    }

    /**
     * Restarts the list at page 1 for all statuses. select both picks the invoice endpoint and
     * turns the row checkboxes on or off.
     */
    private void oneClickCreatOrderInvoice(boolean getInvoice, boolean select) {
        mCuttentPage = 1;
        mOrderList.clear();
        getOrderDataList(-1, viewBinding.etSearch.getText().toString().trim(),
                mStartTimeFilter, mEndTimeFilter, 10, select);
        if (mAdapter != null) {
            mAdapter.setOrderSelect(select);
        }
    }

    /**
     * Returns to normal mode: mode 0, the invoice and receive buttons shown in place of the
     * selection bar, checkboxes off, every row unchecked and the select-all button greyed. Once
     * every row is unchecked the recount is 0, so the counter label ends hidden.
     */
    private void outOrderBottomSelect() {
        DO_MANY_INVOICE_RECEIVE = 0;
        viewBinding.includeBottom.linearInvoiceReceive.setVisibility(View.VISIBLE);
        viewBinding.includeBottom.linearSelectInvoice.setVisibility(View.GONE);
        if (mAdapter != null) {
            mAdapter.setOrderSelect(false);
        }
        for (OrderDataEntity.Records item : mOrderList) {
            item.setCheck(false);
        }
        viewBinding.includeBottom.tvSelectInvoiceCount.setVisibility(View.GONE);
        int selectCount2 = 0;
        for (OrderDataEntity.Records item : mOrderList) {
            if (item.isCheck()) {
                selectCount2++;
            }
        }
        if (selectCount2 != 0) {
            viewBinding.includeBottom.tvSelectInvoiceCount.setVisibility(View.VISIBLE);
            viewBinding.includeBottom.tvSelectInvoiceCount.setText("已勾选" + selectCount2 + "项");
        }
        viewBinding.includeBottom.tvSelectAllInvoice.setBackground(mContext.getResources()
                .getDrawable(R.drawable.shape_line_gray_solid_white_bg_radius20));
        viewBinding.includeBottom.tvSelectAllInvoice.setTextColor(mContext.getResources().getColor(R.color.color_676767));
    }

    /**
     * Styles the tab at index as selected (main colour, 16sp, bold) and all others as plain
     * (14sp). It records that tab's status in mCurrentIndex and shows the bottom bar only on the
     * All tab. An index outside 0 to 6, such as -1, leaves every tab plain and leaves
     * mCurrentIndex and the bottom bar as they were.
     */
    private void setTabSelect(int index) {
        for (int i = 0; i < tvList.size(); i++) {
            if (i == index) {
                tvList.get(i).setTextColor(mContext.getResources().getColor(R.color.color_zhu));
                tvList.get(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvList.get(i).setTypeface(null, Typeface.BOLD);
                switch (i) {
                    case 0:/*全部*/
                        mCurrentIndex = -1;
                        viewBinding.relativeBottom.setVisibility(View.VISIBLE);
                        break;
                    case 1:/*处理中*/
                        mCurrentIndex = 0;
                        viewBinding.relativeBottom.setVisibility(View.GONE);
                        break;
                    case 2:/*待确认*/
                        mCurrentIndex = 8;
                        viewBinding.relativeBottom.setVisibility(View.GONE);
                        break;
                    case 3:/*未发货*/
                        mCurrentIndex = 1;
                        viewBinding.relativeBottom.setVisibility(View.GONE);
                        break;
                    case 4:/*部分发货*/
                        mCurrentIndex = 7;
                        viewBinding.relativeBottom.setVisibility(View.GONE);
                        break;
                    case 5:/*待收货*/
                        mCurrentIndex = 2;
                        viewBinding.relativeBottom.setVisibility(View.GONE);
                        break;
                    case 6:/*结算中*/
                        mCurrentIndex = 9;
                        viewBinding.relativeBottom.setVisibility(View.GONE);
                        break;
                }
            } else {
                tvList.get(i).setTextColor(mContext.getResources().getColor(R.color.color_2E2E2E));
                tvList.get(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tvList.get(i).setTypeface(null, Typeface.NORMAL);
            }
        }
    }

    @Override
    public void userLoginLost(BaseBean bean) {
        ToastUtil.showShort(mContext, bean.getMessage());
        goTo(mContext, LoginActivity.class, null);
    }


    @Override
    public void getOrderListSuccess(OrderDataEntity orderBasEntity) {
        if (orderBasEntity == null) {
            hideDialogLoading();
            return;
        }

        if (FROM_WHERE_INDEX == 9) {/*标签栏滚动到最右侧*/
            // Posted so the strip's content has been laid out and its width is known before
            // scrolling to it.
            viewBinding.horScrollview.post(new Runnable() {
                @Override
                public void run() {
                    int scroll_min = viewBinding.horScrollview.getChildAt(0).getWidth();
                    viewBinding.horScrollview.smoothScrollTo(scroll_min, 0);
                }
            });
        }

        hideDialogLoading();
        // Tab counts are refreshed after every page, including follow-on pages.
        mPresenter.getOrderTabValue(mStartTimeFilter, mEndTimeFilter, viewBinding.etSearch.getText().toString());
        mOrderBaseEntity = orderBasEntity;
        // Stored for the scroll listener's end-of-list check.
        mTotalCount = orderBasEntity.getTotal();

        // Page 1 replaces the list and any later page is appended, which is why callers reset
        // mCuttentPage to 1 before a fresh load.
        if (mCuttentPage == 1) {
            mOrderList.clear();
        }
        mOrderList.addAll(mOrderBaseEntity.getRecords());
        // A page 1 response longer than one page covers several pages, so paging goes on after them.
        if (mCuttentPage == 1 && mOrderBaseEntity.getRecords().size() > 10) {
            // Example: after onResume asks for 30 rows on page 1, 30 records arrive and the page
            // becomes (30 + 9) / 10 = 3, so the next scroll asks for page 4 of size 10, which
            // holds rows 31 to 40.
            mCuttentPage = (mOrderBaseEntity.getRecords().size() + 9) / 10;
        }

        mAdapter.setNewData(mOrderList);

        // With no rows the list and refresh layout are hidden and the no-result view shown, so
        // pull-to-refresh is also unreachable until rows arrive by another path.
        if (mAdapter.getItemCount() > 0) {
            viewBinding.relNoresult.setVisibility(View.GONE);
            viewBinding.rvDatas.setVisibility(View.VISIBLE);
            viewBinding.refresh.setVisibility(View.VISIBLE);

            // A reply shorter than 10 rows is taken as the last page and shows the no-more footer;
            // it judges by this reply, not by mTotalCount.
            if (orderBasEntity.getRecords().size() < 10) {
                viewBinding.layNoMore.getRoot().setVisibility(View.VISIBLE);
            } else {
                viewBinding.layNoMore.getRoot().setVisibility(View.GONE);
            }
        } else {
            viewBinding.relNoresult.setVisibility(View.VISIBLE);
            viewBinding.rvDatas.setVisibility(View.GONE);
            viewBinding.refresh.setVisibility(View.GONE);
        }

        /*设置adapterClick*/
        setAdaterClick();

        // An empty list never counts as all checked, so the flag goes back to 100.
        boolean selectAll = false;
        if (mOrderList.size() != 0) {
            selectAll = true;
            for (OrderDataEntity.Records item : mOrderList) {
                if (!item.isCheck()) {
                    selectAll = false;
                    break;
                }
            }
        }

        if (selectAll) {
            viewBinding.includeBottom.tvSelectAllInvoice.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_blue_solid_white_bg_radius20));
            viewBinding.includeBottom.tvSelectAllInvoice.setTextColor(mContext.getResources().getColor(R.color.color_zhu));
            SELECT_ALL_FLAG = 200;
        } else {
            viewBinding.includeBottom.tvSelectAllInvoice.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_gray_solid_white_bg_radius20));
            viewBinding.includeBottom.tvSelectAllInvoice.setTextColor(mContext.getResources().getColor(R.color.color_676767));
            SELECT_ALL_FLAG = 100;
        }
        viewBinding.includeBottom.tvSelectInvoiceCount.setVisibility(View.GONE);
        int selectCount = 0;
        for (OrderDataEntity.Records item : mOrderList) {
            if (item.isCheck()) {
                selectCount++;
            }
        }
        if (selectCount != 0) {
            viewBinding.includeBottom.tvSelectInvoiceCount.setVisibility(View.VISIBLE);
            viewBinding.includeBottom.tvSelectInvoiceCount.setText("已勾选" + selectCount + "项");
        }
    }

    /**
     * Binds all row handlers again after each list load: the adapter's more-menu callback, a
     * row-tap listener that sets the adapter's inner callback, the child-view click handler, and
     * an empty row-tap listener. Every handler reads rows from mOrderList by position, so
     * positions must match the list the adapter holds.
     */
    private void setAdaterClick() {
        if (mAdapter != null) {
            mAdapter.setMoreCtrlCallBack(new ZqOrderListAdapter.MoreCtrlCallBack() {
                @Override
                public void moreBtnInvoice(int pos) {/*开票申请*/
                    // invoiceStatus 0 opens the invoice dialog for this order, 1 only shows a wait
                    // message, and 2 opens InvoiceDetailActivity with the order and invoice-info
                    // ids; other values do nothing.
                    if (mOrderList.get(pos).getInvoiceStatus() == 0/*可开票*/) {
                        mFpManageDailog = new FapiaoManageDialog(mContext,
                                R.layout.dialog_fapiao_manage, mInvoList, mInvoiceEntity, mOrderList.get(pos).getId());
                        mFpManageDailog.show();
                        setDialogCallback(mOrderList.get(pos).getId(), 0);
                    } else if (mOrderList.get(pos).getInvoiceStatus() == 1) {/*开票中*/
                        ToastUtil.showShort(mContext, "正在开票中，请耐心等待哦");
                    } else if (mOrderList.get(pos).getInvoiceStatus() == 2) {/*已开票*/
                        Bundle bundle = new Bundle();
                        bundle.putInt("order_id", mOrderList.get(pos).getId());
                        // order_type 100 marks this launch of InvoiceDetailActivity, as against
                        // the 200 used by the tv_invoice child click.
                        bundle.putInt("order_type", 100);
                        bundle.putInt("invoice_info_id", mOrderList.get(pos).getInvoiceInfoId());
                        goTo(mContext, InvoiceDetailActivity.class, bundle);
                    }
                }

                @Override
                public void moreBtnTransLog(int pos) {/*物流轨迹*/
                    ToastUtil.showShort(mContext, "功能即将上线");
                }

                @Override
                public void moreBtnContract(int pos) {/*合同*/
                    // contractStatus 3 opens the stored contract URL in PDFWebActivity and 4 does
                    // nothing; any other status asks for a contract number, and
                    // getContractNoSuccess decides whether to create a contract or request a
                    // signing URL.
                    if (mOrderList.get(pos).getContractStatus() == 3) {
                        String pdfUrl = mOrderList.get(pos).getContractUrl();
                        Bundle bundle = new Bundle();
                        bundle.putString("file_url", pdfUrl);
                        bundle.putString("activity_title", "合同签订");
                        bundle.putBoolean("is_contract", true);
                        goToWihoutNoPresent(mContext, PDFWebActivity.class, bundle);
                    } else if (mOrderList.get(pos).getContractStatus() == 4) {/*无需调接口*/
                    } else {/*签订和重签*/

                        showLoadingDialog();
                        mPresenter.getContractNo(mOrderList.get(pos).getId(), mOrderList.get(pos).getContractStatus());
                    }

                }

                @Override
                public void moreBtnAfterSales(int pos) {/*售后*/

                    // afterSalesStatus -1 opens an empty after-sales dialog. Status 0 or 1 loads
                    // the existing record first, and getAfterSaleDetail opens the dialog with it.
                    // Other statuses do nothing.
                    if (mOrderList.get(pos).getAfterSalesStatus() == -1) {
                        pickAfterSaleDialog(mOrderList.get(pos).getId(),
                                mOrderList.get(pos).getAfterSalesId(),
                                mOrderList.get(pos).getAfterSalesStatus(), null);
                    } else if (mOrderList.get(pos).getAfterSalesStatus() == 0 ||
                            mOrderList.get(pos).getAfterSalesStatus() == 1
                    ) {
                        showLoadingDialog();
                        mPresenter.getOrderAfterSaleDetail(mOrderList.get(pos).getAfterSalesId(),
                                mOrderList.get(pos).getAfterSalesStatus()
                        );
                    }

                }
            });

            // The old listener is removed before the new one is added; otherwise every page load
            // would add another.
            viewBinding.rvDatas.removeOnItemTouchListener(mRowTouchListener);
            viewBinding.rvDatas.addOnItemTouchListener(mRowTouchListener = new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A row tap sets a new inner callback that captures this row's position. Each
                    // inner call then reads a child order or product file of that row, with pos as
                    // the index within it.
                    mAdapter.setCallBack(new ZqOrderListAdapter.CallBack() {
                        @Override
                        public void cancel(int pos) {
                            ToastUtil.showShort(mContext, "取消" + mOrderList.get(position).getChildOrderList().get(pos).getOrderNo());
                        }

                        @Override
                        public void orderDetail(int pos) {
                            ToastUtil.showShort(mContext, "详情" + mOrderList.get(position).getChildOrderList().get(pos).getOrderNo());
                        }

                        @Override
                        public void toPay(int pos) {

                        }

                        @Override
                        public void logistics(int pos) {

                        }

                        @Override
                        public void refund(int pos) {

                        }

                        @Override
                        public void edAddress(int pos) {

                        }

                        @Override
                        public void invoiceEvent(int pos) {

                        }

                        @Override
                        public void buyAgin(int pos) {

                        }

                        @Override
                        public void delete(int pos) {

                        }

                        @Override
                        public void itemClick(int pos) {/*pdf和图片预览*/
                            // Takes the file suffix from the name and hands it with the file URL
                            // to previewFiles.
                            String suffix = FileUtil.getFileSuffix(mOrderList.get(position).getProductFiles().get(pos).getFileName());
                            String pdfUrl = mOrderList.get(position).getProductFiles().get(pos).getFileUrl();
                            previewFiles(suffix, pdfUrl);
                        }
                    });

                }
            });

            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    int id = view.getId();
                    switch (id) {
                        case R.id.tv_confirm_receive:/*确认收货*/
                            // Asks the user to confirm, then sends confirmReceive for this order
                            // with 0 as the second argument; confirmReceiveSuccess reloads the
                            // list.
                            new GlobalConfirmDialog(mContext, "包裹尚未签收,请谨慎收货！", "物流轨迹显示快递尚未签收，确定要收货吗？",
                                    "取消", "确定", new GlobalConfirmDialog.DialogListener() {
                                @Override
                                public void confirmCallback() {
                                    showLoadingDialog();
                                    mPresenter.confirmReceive(mOrderList.get(position).getId(), 0);
                                }

                                @Override
                                public void cancelCallback() {

                                }
                            }).show();
                            break;

                        case R.id.tv_contract_status:/*合同*/
                            if (mOrderList.get(position).getContractStatus() == 3) {
                                String pdfUrl = mOrderList.get(position).getContractUrl();
                                Bundle bundle = new Bundle();
                                bundle.putString("file_url", pdfUrl);
                                bundle.putString("activity_title", "合同签订");
                                bundle.putBoolean("is_contract", true);
                                goToWihoutNoPresent(mContext, PDFWebActivity.class, bundle);

                            } else if (mOrderList.get(position).getContractStatus() == 4) {/*无需调接口*/

                            } else {/*签订和重签*/
                                showLoadingDialog();
                                mPresenter.getContractNo(mOrderList.get(position).getId(), mOrderList.get(position).getContractStatus());
                            }

                            break;

                        case R.id.tv_buyagin:/*再次购买*/
                            showLoadingDialog();
                            mPresenter.getBuyAginZQOrderInfo(mOrderList.get(position).getId());
                            break;

                        case R.id.tv_cancel:/*取消*/
                            // A blank reason sends nothing. Otherwise the reason is remembered and
                            // sent with the row position, which cancelOrderSuccess uses to remove
                            // the row.
                            OrderCancelReasonDialog mDialog = new OrderCancelReasonDialog(mContext, R.layout.dialog_order_cancel_reason, mCancelReason);
                            mDialog.show();
                            mDialog.setOnDialogListener(new OrderCancelReasonDialog.DialogListener() {
                                @Override
                                public void callBackDatas(String reason) {
                                    if (!TextUtils.isEmpty(reason)) {
                                        mCancelReason = reason;
                                        mPresenter.cancelOrder(mOrderList.get(position).getId(), reason, position);
                                    }
                                }
                            });
                            break;
                        case R.id.tv_change_address:/*编辑地址*/
                            // Opens the address picker with the cached addresses;
                            // setDialogCallback binds it to this order, so picking an address
                            // updates the order's delivery address.
                            mAddressDialog = new AddressManageDialog(mContext,
                                    R.layout.address_manage_layout, mUserAddList, null);
                            mAddressDialog.setCanceledOnTouchOutside(true);
                            mAddressDialog.show();
                            setDialogCallback(mOrderList.get(position).getId(), 0);
                            break;
                        case R.id.tv_settlement_list:/*结算列表*/
                            // The order detail reply reaches getOrderDetailSuccess, which lists
                            // its payment records.
                            mPresenter.getOrderDetail(mOrderList.get(position), 0);
                            break;
                        case R.id.tv_order_detail:/*订单详情*/
                            Bundle bundle = new Bundle();
                            // The row is sent as Serializable, so Records must be serializable for
                            // the bundle to accept it.
                            bundle.putSerializable("order_entity", (Serializable) mOrderList.get(position));
                            goTo(mContext, ZQ_OrderDetailActivity.class, bundle);
                            break;
                        case R.id.tv_invoice:/*发票*/
                            // isInvoice 0 loads the invoice entries and getInvoiceDatasSuccess
                            // opens the dialog; with isInvoice 1, invoiceStatus 0 shows a wait
                            // message and any other status opens InvoiceDetailActivity with
                            // order_type 200.
                            if (mOrderList.get(position).getIsInvoice() == 0) {

                                showLoadingDialog();
                                mPresenter.getInvoiceList(mOrderList.get(position).getId());
                            } else if (mOrderList.get(position).getIsInvoice() == 1) {

                                if (mOrderList.get(position).getInvoiceStatus() == 0) {/*开票中*/
                                    ToastUtil.showShort(mContext, "正在开票中，请耐心等待哦");
                                } else {
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putInt("order_id", mOrderList.get(position).getId());
                                    bundle1.putInt("order_type", 200);
                                    goTo(mContext, InvoiceDetailActivity.class, bundle1);
                                }
                            }
                            break;
                        case R.id.tv_logistics:/*物流*/
                            // Shows a toast with the first product's SPU name;
                            // getProductList().get(0) needs the row to have at least one product.
                            ToastUtil.showShort(mContext, "物流" + mOrderList.get(position).getProductList().get(0).getSpuName());
                            break;
                        case R.id.tv_to_pay:/*去支付*/
                            ToastUtil.showShort(mContext, "支付" + mOrderList.get(position).getProductList().get(0).getSpuName());
                            break;
                        case R.id.tv_delete:/*删除*/
                            new GlobalConfirmDialog(mContext, "确认删除该订单？",
                                    "删除后，您可以在订单回收站还原该订单，也可以做永久删除"
                                    , "取消", "确定", new GlobalConfirmDialog.DialogListener() {
                                @Override
                                public void confirmCallback() {
                                    mPresenter.removeOrder(mOrderList.get(position).getId());
                                }

                                @Override
                                public void cancelCallback() {

                                }
                            }).show();

                            break;
                        case R.id.checkbox_order:/*商品选择*/
                            // Toggles this row, then recounts checked rows for the counter and
                            // checks whether all rows are now checked to set the select-all
                            // button's style and flag.
                            OrderDataEntity.Records item = mOrderList.get(position);
                            if (item.isCheck()) {
                                item.setCheck(false);
                            } else {
                                item.setCheck(true);
                            }
                            viewBinding.includeBottom.tvSelectInvoiceCount.setVisibility(View.GONE);
                            int selectCount2 = 0;
                            for (OrderDataEntity.Records o : mOrderList) {
                                if (o.isCheck()) {
                                    selectCount2++;
                                }
                            }
                            if (selectCount2 != 0) {
                                viewBinding.includeBottom.tvSelectInvoiceCount.setVisibility(View.VISIBLE);
                                viewBinding.includeBottom.tvSelectInvoiceCount.setText("已勾选" + selectCount2 + "项");
                            }

                            boolean selectAll2 = true;
                            for (OrderDataEntity.Records o : mOrderList) {
                                if (!o.isCheck()) {
                                    selectAll2 = false;
                                    break;
                                }
                            }
                            if (selectAll2) {
                                viewBinding.includeBottom.tvSelectAllInvoice.setBackground(mContext.getResources()
                                        .getDrawable(R.drawable.shape_line_blue_solid_white_bg_radius20));
                                viewBinding.includeBottom.tvSelectAllInvoice.setTextColor(mContext.getResources().getColor(R.color.color_zhu));
                                SELECT_ALL_FLAG = 200;
                            } else {
                                viewBinding.includeBottom.tvSelectAllInvoice.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_gray_solid_white_bg_radius20));
                                viewBinding.includeBottom.tvSelectAllInvoice.setTextColor(mContext.getResources().getColor(R.color.color_676767));
                                SELECT_ALL_FLAG = 100;
                            }
                            break;
                        case R.id.tv_refund:/*退款*/
                            ToastUtil.showShort(mContext, "退款" + mOrderList.get(position).getProductList().get(0).getSpuName());
                            break;
                        case R.id.tv_goods_list:/*商品列表*/
                            showLoadingDialog();
                            // The order's isMatchingGoods value goes along and comes back as
                            // matchingGoods in getOrderGoodsListSuccess, which opens the goods
                            // dialog.
                            mPresenter.getOrderGoodsList(mOrderList.get(position).getId(),
                                    mOrderList.get(position).getIsMatchingGoods(), true);
                            break;

                    }
                }
            });

        }

        // Replaced on every load in the same way as the row listener, so only one stays attached.
        viewBinding.rvDatas.removeOnItemTouchListener(mEmptyTouchListener);
        viewBinding.rvDatas.addOnItemTouchListener(mEmptyTouchListener = new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    /**
     * Opens the after-sales dialog for one order, with info null for a new request or a loaded
     * record for an existing one. Picking images starts the compress-and-upload loop, and
     * submitting sends the text and image URLs with order_id through commitAfterSaleInfo.
     */
    private void pickAfterSaleDialog(int order_id, int sale_id, int sale_type, OrderAfterSaleEntity info) {
        mAfterSaleDialog = new AfterSalesDialog(mContext, R.layout.after_sales_dialog, sale_id, sale_type, info);
        mAfterSaleDialog.show();
        mAfterSaleDialog.setOnDialogListener(new AfterSalesDialog.DialogCallback() {
            @Override
            public void isDialogShow(boolean showed) {

            }

            @Override
            public void pickImg(int pickImgCount, List<String> showImgList) {
                dialogSaleImgs = showImgList;
                // Request code 100 is the one onActivityResult checks for picker results.
                imagePicker(pickImgCount, 100);
            }

            @Override
            public void commitSaleInfo(String edTextStr, List<String> imgs) {
                mPresenter.commitAfterSaleInfo(order_id, edTextStr, imgs);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // The extras are read but the result is not kept; the images come from
            // ImagePicker.getImages below.
            data.getExtras();

            // For picker results, the loading dialog stays up from here until the last upload or a
            // failure hides it.
            if (resultCode == RESULT_OK && requestCode == 100) {/*售后图片选择*/
                showLoadingDialog();
                List<Image> images = ImagePicker.getImages(data);
                if (images == null || images.size() == 0) {
                    hideDialogLoading();
                    return;
                }

                // Stores the picks and restarts the index at 0, since userUploadOssSuccess uses
                // both to drive the next step.
                this.mPickImgs = images;
                mImgPickIndex = 0;
                compressAndUpload(images);
            }
        }

    }


    /**
     * One step of the upload loop: compresses the image at mImgPickIndex. When the index equals
     * the list size, every image is done and the index resets to 0. The next step is started by
     * userUploadOssSuccess, not here.
     */
    private void compressAndUpload(List<Image> images) {
        if (mImgPickIndex < images.size()) {
            int showSize = mAfterSaleDialog != null ? mAfterSaleDialog.getSaleImgArr().size() : 0;
            // An image is compressed only while the dialog holds fewer than 6 images.
            if (showSize < 6) {
                getCompressFile(new File(images.get(mImgPickIndex).getPath()));
            }
        } else if (mImgPickIndex == images.size()) {/*最后一张图压缩成功*/
            mImgPickIndex = 0;
        }
    }

    /**
     * Compresses the file with LubanCompressUtil, then checks the result's size and extension
     * before asking the presenter to upload it; userUploadOssSuccess takes the uploaded URL.
     */
    private void getCompressFile(File file) {
        LubanCompressUtil.getInstance().getCompressFile(mContext, file, new LubanCompressUtil.CompressCallback() {
            @Override
            public void success(File file) {
                if (file != null) {
                    if (file.exists()) {
                        // Integer division gives whole megabytes, so a 5.9 MB file counts as 5 and
                        // passes, while 6 MB counts as 6 and is refused.
                        long fileSize = file.length() / (1024 * 1024);/*M用于判断*/
                        String fileName = file.getName();
                        if (fileSize > 5) {
                            hideDialogLoading();
                            ToastUtil.showShort(mContext, "文件大小超出5M");
                        } else {
                            // Only names ending in .png, .jpg or .jpeg, in any letter case, are
                            // uploaded.
                            if (fileName.toLowerCase().endsWith(".png") ||
                                    fileName.toLowerCase().endsWith(".jpg") ||
                                    fileName.toLowerCase().endsWith(".jpeg")) {

                                UserUploadFileEntity fileEntity = new UserUploadFileEntity();
                                fileEntity.setFileName(file.getName());
                                fileEntity.setFileSize(file.length());
                                fileEntity.setFileType(FileUtil.getFileExtensionName(file.getName()));
                                fileEntity.setFilePath(file.getPath());
                                // The presenter receives the compressed file itself for the
                                // upload.
                                mPresenter.getUploadFileSign(file);

                            } else {
                                ToastUtil.showShort(mContext, "文件格式不正确");
                                hideDialogLoading();
                            }
                        }
                    } else {
                        ToastUtil.showShort(mContext, "文件不存在");
                    }
                }
            }

            @Override
            public void fail(String errMsg) {
                // A failed compression resets the index, ends the loading state and shows the
                // error text.
                mImgPickIndex = 0;
                hideDialogLoading();
                ToastUtil.showShort(mContext, "" + errMsg);


            }
        });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGetMessage(EventMessage msg) {
        // Event-bus messages from other screens: a saved address reloads the address list and
        // updates an open address dialog; a new invoice entry reloads the invoice list.
        if (msg.msg.equals("data_add_success")) {/*添加地址完成*/
            mPresenter.getUserReceiveAddress(true);
        } else if (msg.msg.equals("fapiao_add_success")) {
            mPresenter.getUserInvoiceDataList();
        }
    }

    @Override
    public void getOrderTabDatasSuccess(OrderCenterTabEntity oTabBean) {
        if (oTabBean.getWaitPayOrderCount() != 0) {
            viewBinding.tvChulizhong.setText("处理中(" + oTabBean.getWaitPayOrderCount() + ")");
        } else {
            viewBinding.tvChulizhong.setText("处理中");
        }
        if (oTabBean.getWaitConfirmCount() != 0) {
            viewBinding.tvDaiqueren.setText("待确认(" + oTabBean.getWaitConfirmCount() + ")");
        } else {
            viewBinding.tvDaiqueren.setText("待确认");
        }
        if (oTabBean.getWaitDeliveryOrderCount() != 0) {
            viewBinding.tvWeifahuo.setText("未发货(" + oTabBean.getWaitDeliveryOrderCount() + ")");
        } else {
            viewBinding.tvWeifahuo.setText("未发货");
        }
        if (oTabBean.getWaitPartDeliveryCount() != 0) {
            viewBinding.tvBufenfahuo.setText("部分发货(" + oTabBean.getWaitPartDeliveryCount() + ")");
        } else {
            viewBinding.tvBufenfahuo.setText("部分发货");
        }
        if (oTabBean.getWaitReceiveOrderCount() != 0) {
            viewBinding.tvDaishouhuo.setText("待收货(" + oTabBean.getWaitReceiveOrderCount() + ")");
        } else {
            viewBinding.tvDaishouhuo.setText("待收货");
        }
        if (oTabBean.getWaitSettleCount() != 0) {
            viewBinding.tvJiesuanzhong.setText("结算中(" + oTabBean.getWaitSettleCount() + ")");
        } else {
            viewBinding.tvJiesuanzhong.setText("结算中");
        }
    }

    @Override
    public void getUserAddressDatas(List<UserAddressEntity> addressList, boolean form_add_activity) {
        // The cached list is always replaced. An open address dialog is refreshed only when the
        // reload came from an edit, where the presenter was called with true.
        this.mUserAddList = addressList;
        if (form_add_activity) {/*针对编辑收货人信息操作*/
            if (mAddressDialog != null) {
                mAddressDialog.setNewDatas(addressList);
            }
        }
    }

    @Override
    public void userUpdaateDefaultAddress(BaseBean bean) {
        hideDialogLoading();
        // Code 0 means success; the address list is then reloaded with true so an open address
        // dialog shows the new default.
        if (bean.getCode() == 0) {
            ToastUtil.showShort(mContext, "默认地址已更换");
            mPresenter.getUserReceiveAddress(true);
        }
    }

    @Override
    public void userDeleteAddress(BaseBean bean) {
        hideDialogLoading();
        if (bean.getCode() == 0) {
            ToastUtil.showShort(mContext, "地址删除成功");
            mPresenter.getUserReceiveAddress(true);
        }
    }

    @Override
    public void updateOrderAddressSuccess(BaseBean bean) {
        hideDialogLoading();
        if (bean.getCode() == 0) {
            ToastUtil.showShort(mContext, "地址修改完成");
            mCuttentPage = 1;
            // Reloads page 1 for the highlighted tab's status, mCurrentIndex, with an empty search
            // term while the text stays in the search box.
            getOrderDataList(mCurrentIndex, "", mStartTimeFilter, mEndTimeFilter, 10, DO_MANY_INVOICE_RECEIVE == 1001);
            mPresenter.getOrderTabValue(mStartTimeFilter, mEndTimeFilter, viewBinding.etSearch.getText().toString());
        }
    }

    @Override
    public void cancelOrderSuccess(BaseBean bean, int position) {
        if (bean.getCode() == 0) {
            ToastUtil.showShort(mContext, "订单已取消");
            if (mAdapter != null) {
                // Removes the row at the position captured when the cancel dialog opened; the rest
                // of the list is not reloaded.
                mAdapter.remove(position);
            }
            mPresenter.getOrderTabValue(mStartTimeFilter, mEndTimeFilter, viewBinding.etSearch.getText().toString());
        }
    }

    @Override
    public void deleteOrderSuccess(BaseBean bean) {

    }

    @Override
    public void removeOrderSuccess(BaseBean bean) {
        if (bean.getCode() == 0) {
            ToastUtil.showShort(mContext, "订单移除成功");
            mCuttentPage = 1;
            getOrderDataList(mCurrentIndex, "", mStartTimeFilter, mEndTimeFilter, 10, DO_MANY_INVOICE_RECEIVE == 1001);
            mPresenter.getOrderTabValue(mStartTimeFilter, mEndTimeFilter, viewBinding.etSearch.getText().toString());
        }

    }

    @Override
    public void getOrderDetailSuccess(OrderDetailEntity orderDetailEntity) {

        // Lists the order's payment records; tapping one previews its receipt file.
        mPaymentList = orderDetailEntity.getPaymentRecords();
        mPaymentDialog = new ZQ_OrderPaymentListDailog(mContext,
                R.layout.zqorder_jiesuan_list_dialog, mPaymentList);
        mPaymentDialog.show();
        mPaymentDialog.setOnDialogListener(new ZQ_OrderPaymentListDailog.DialogListener() {
            @Override
            public void callBackDatas(int pos) {

                showPaymentFile(mPaymentList.get(pos).getReceiptFileUrl());
            }
        });
    }

    /**
     * Shows the file at url in a preview dialog. Its download action needs storage read and write
     * permission, then gets a signed link through a separate MineInvoicePresenter and downloads it
     * with DownFileUtil.
     */
    private void showPaymentFile(String url) {
        InvoiceImgPreviewDialog previewDialog = new InvoiceImgPreviewDialog(mContext, R.layout.dialog_invoice_img_show, url);
        previewDialog.show();
        previewDialog.setOnDialogListener(new InvoiceImgPreviewDialog.DialogListener() {
            @Override
            public void callBackDatas() {/*下载文件*/

                String[] permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // Without the permissions, hasWritePermission asks for them and nothing is
                // downloaded this time.
                if (EasyPermissions.hasPermissions(mContext, permission)) {
                    MineInvoicePresenter mInvoicePresenter = new MineInvoicePresenter(new MineImpl());
                    mInvoicePresenter.getFileSign(url, new MineInvoicePresenter.DownCallback() {
                        @Override
                        public void downSignFile(String signFile) {
                            DownFileUtil downFile = new DownFileUtil(mContext, signFile, new DownFileUtil.DownFileCallback() {
                                @Override
                                public void downSuccess(String msg) {

                                    // The success toast is posted to the UI thread, so it shows
                                    // correctly whatever thread DownFileUtil reports from.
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
                        public void signFileFail(String errMsg) {
                            ToastUtil.showShort(mContext, errMsg);
                        }
                    });
                } else {
                    hasWritePermission(permission);
                }

            }
        });
    }


    @Override
    public void getOrderGoodsListSuccess(List<OrderDataEntity.ProductList> goodsList, int orderId, int matchingGoods) {
        hideDialogLoading();
        mPresenter.getOrderTabValue(mStartTimeFilter, mEndTimeFilter, viewBinding.etSearch.getText().toString());
        // Brand names are filled in only when a goods list arrived and the brand dictionary JSON
        // in AppConfig is non-empty. Every product gets the label of each dictionary entry whose
        // code matches its brand, so if several entries match, the last one wins.
        if (goodsList != null && !TextUtils.isEmpty(AppConfig.PRODUCT_BRAND_JSON)) {
            Gson mGson = new Gson();
            Type listType = new TypeToken<ArrayList<DictTypeEntity>>() {
            }.getType();
            List<DictTypeEntity> list = mGson.fromJson(AppConfig.PRODUCT_BRAND_JSON, listType);

            for (OrderDataEntity.ProductList p : goodsList) {

                for (DictTypeEntity d : list) {
                    if (p.getBrand() == d.getDictCode()) {
                        p.setBrandName(d.getDictLabel());
                    }
                }
            }
        }
        if (goodsList != null) {
            // Opens the goods dialog with matchingGoods. Confirming asks once more; on yes the
            // dialog closes and confirmOrderGoodsList is sent for orderId.
            Zq_OrderGoods_Dialog goodsDailog = new Zq_OrderGoods_Dialog(mContext, R.layout.dialog_zq_order_goods_list, goodsList, matchingGoods);
            goodsDailog.show();
            goodsDailog.setOnDialogListener(new Zq_OrderGoods_Dialog.DialogListener() {
                @Override
                public void confirm() {
                    new GlobalConfirmDialog(mContext, "提示", "确认商品信息无误", "取消", "确定", new GlobalConfirmDialog.DialogListener() {
                        @Override
                        public void confirmCallback() {
                            goodsDailog.dismiss();
                            showLoadingDialog();
                            mPresenter.confirmOrderGoodsList(orderId);
                        }

                        @Override
                        public void cancelCallback() {

                        }
                    }).show();
                }
            });
        }
    }

    @Override
    public void getOrderGoodsToSetDatas(List<OrderDataEntity.ProductList> goodsList, int listType) {

    }

    @Override
    public void confirmOrderGoodsSuccess(BaseBean bean) {
        // After goods are confirmed, page 1 reloads for the highlighted tab's status with an empty
        // search term, and the tab counts refresh.
        if (bean.getCode() == 0) {
            mCuttentPage = 1;
            getOrderDataList(mCurrentIndex, "", mStartTimeFilter, mEndTimeFilter, 10, DO_MANY_INVOICE_RECEIVE == 1001);
            mPresenter.getOrderTabValue(mStartTimeFilter, mEndTimeFilter, viewBinding.etSearch.getText().toString());
        }
    }

    @Override
    public void getContractNoSuccess(BaseBean bean, int orderId, int contractStatus) {
        // The contract number arrives as the response data; any other reply hides the loading
        // dialog and shows the server message.
        if (bean.getCode() == 0 && bean.getData() != null) {
            // The contract number is read as a String. contractStatus 0 creates a new contract,
            // and creatContractSuccess opens its page; any other status asks for the signing page
            // URL.
            String contractNo = (String) bean.getData();
            if (contractStatus == 0) {/*签订*/
                mPresenter.creatContract(contractNo, orderId);
            } else {/*重签*/
                mPresenter.getContractH5Url(contractNo, orderId);
            }
        } else {
            hideDialogLoading();
            ToastUtil.showShort(mContext, bean.getMessage());
        }
    }

    @Override
    public void creatContractSuccess(ContractEntity contractEntity) {
        hideDialogLoading();
        // Opens the contract page URL from the reply in ContractWebActivity.
        String url = contractEntity.getPageUrl();
        Bundle bundle = new Bundle();
        bundle.putString("file_url", url);
        bundle.putString("activity_title", "合同签订");
        goToWihoutNoPresent(mContext, ContractWebActivity.class, bundle);
    }

    @Override
    public void getContractUrlSuccess(BaseBean bean) {

    }

    @Override
    public void confirmReceiveSuccess(BaseBean bean) {
        hideDialogLoading();
        mPresenter.getOrderTabValue(mStartTimeFilter, mEndTimeFilter, viewBinding.etSearch.getText().toString());
        // The tab counts refresh whatever the outcome; the list reloads page 1 for mOrderStatus
        // only on code 0.
        if (bean.getCode() == 0) {
            mCuttentPage = 1;
            getOrderDataList(mOrderStatus, "", mStartTimeFilter, mEndTimeFilter, 10, DO_MANY_INVOICE_RECEIVE == 1001);
        }
    }

    @Override
    public void orderGetInvoiceSuccess(BaseBean bean) {

    }

    @Override
    public void getAreaNameByCodeSuccess(String areaName, OrderDetailEntity orderDetail) {

    }

    @Override
    public void getInvoiceDatasSuccess(List<InvoiceListEntity> invoiceList, int orderId) {
        hideDialogLoading();
        this.mInvoList = invoiceList;
        mFpManageDailog = new FapiaoManageDialog(mContext, R.layout.dialog_fapiao_manage, invoiceList, mInvoiceEntity);
        mFpManageDailog.show();
        setDialogCallback(orderId, -1);
    }

    @Override
    public void getUserInvoiceSuccess(List<InvoiceListEntity> invoiceList) {
        this.mInvoList = invoiceList;
        // Entries whose defaultInvoice is 0 are marked selected before being cached; an invoice
        // dialog that is open gets the new list.
        for (InvoiceListEntity item : mInvoList) {
            if (item.getDefaultInvoice() == 0) {
                item.setSelected(true);
            }
        }
        if (mFpManageDailog != null && mFpManageDailog.isShowing()) {
            mFpManageDailog.setNewDatas(mInvoList);
        }
    }

    @Override
    public void orderCreatInvoiceSuccess(BaseBean bean) {
        mPresenter.getOrderTabValue(mStartTimeFilter, mEndTimeFilter, viewBinding.etSearch.getText().toString());
        // Code 0 means the request was accepted. The screen then returns to normal mode on the All
        // tab, and the reload uses the plain endpoint because outOrderBottomSelect has already set
        // the mode to 0.
        if (bean.getCode() == 0) {
            ToastUtil.showShort(mContext, "开票申请已提交");
            mOrderStatus = -1;
            mCuttentPage = 1;
            mOrderList.clear();
            setTabSelect(0);
            outOrderBottomSelect();
            getOrderDataList(-1, viewBinding.etSearch.getText().toString(),
                    mStartTimeFilter, mEndTimeFilter, 10, DO_MANY_INVOICE_RECEIVE == 1001);
            if (mAdapter != null) {
                mAdapter.setOrderSelect(false);
            }
        }
    }


    @Override
    public void buyAginOrderInfoSuccess(List<OrderDataEntity.ProductList> orderProductList) {
        hideDialogLoading();
        if (orderProductList == null || orderProductList.size() == 0) {
            ToastUtil.showShort(mContext, "该订单下没有商品");
            return;
        }

        String skuIds = "";
        for(OrderDataEntity.ProductList i : orderProductList){
            skuIds+=i.getSkuId()+",";
        }
        if(skuIds.endsWith(",")){
            skuIds=skuIds.substring(0,skuIds.length()-1);
        }

        mPresenter.getMinBuyCount(skuIds);
    }

    @Override
    public void getMinBuyCountSuccess(List<ProductMinBuyEntity> productMinBuyEntities) {
        if(productMinBuyEntities == null || productMinBuyEntities.size() == 0){
            return;
        }

        try {
            JSONArray productArray = new JSONArray();
            for(ProductMinBuyEntity b : productMinBuyEntities){
                JSONObject product=new JSONObject();
                product.put("skuId",b.getId());
                product.put("count",b.getMinQuantity());
                product.put("selected",true);
                productArray.put(product);
            }

            /*加入购物车*/
            mPresenter.addProductToShopCar(productArray);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void addToShopCarSuccess(BaseBean bean) {
        hideDialogLoading();
        // On code 0 the app goes to MainActivity with the flag that selects the cart fragment, and
        // this screen closes; on any other code only the server message is shown.
        if(bean.getCode() == 0){
            /*加入购物车完成，跳转到购物车*/
            Intent intent=new Intent(this, MainActivity.class);
            intent.putExtra("fragment_from_flag","shopcar_fragment");
            startActivity(intent);
            finish();
        }else{
            ToastUtil.showShort(mContext,bean.getMessage());
        }
    }

    @Override
    public void userUploadOssSuccess(UserUploadFileEntity fileEntity) {
        mImgPickIndex++;/*累加一张图片*/
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                compressAndUpload(mPickImgs);
            }
        }, 20);

        // The new URL goes in just before the last entry, so the last entry stays at the end; when
        // the list already holds 5, the last entry is overwritten instead. Example: a list of 2
        // becomes 3 with the URL at index 1.
        if (dialogSaleImgs.size() == 5) {
            dialogSaleImgs.set(dialogSaleImgs.size() - 1, fileEntity.getUrl());
        } else {
            dialogSaleImgs.add(dialogSaleImgs.size() - 1, fileEntity.getUrl());
        }

        // After the last image is uploaded, the loading dialog ends on the UI thread and the
        // dialog gets the updated image list.
        if (mImgPickIndex == mPickImgs.size()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    hideDialogLoading();
                    if (mAfterSaleDialog != null) {
                        mAfterSaleDialog.setSaleImgs(dialogSaleImgs);
                    }
                }
            });
        }
    }

    @Override
    public void creatAfterSaleSuccess(BaseBean bean) {
        ToastUtil.showShort(mContext, "售后单已提交");
        shuaxin();
    }

    @Override
    public void getAfterSaleDetail(OrderAfterSaleEntity entity, int saleStatus) {
        hideDialogLoading();
        pickAfterSaleDialog(entity.getOrderId(), entity.getId(), saleStatus, entity);
    }

    @Override
    public void oneClickReceiveSuccess(BaseBean bean) {
        hideDialogLoading();
        ToastUtil.showShort(mContext, "订单收货已完成");

        mOrderStatus = -1;
        mCuttentPage = 1;
        mOrderList.clear();
        setTabSelect(0);
        outOrderBottomSelect();
        getOrderDataList(-1, viewBinding.etSearch.getText().toString(),
                mStartTimeFilter, mEndTimeFilter, 10, DO_MANY_INVOICE_RECEIVE == 1001);
        if (mAdapter != null) {
            mAdapter.setOrderSelect(false);
        }
    }

    @Override
    public void oneClickBCOrderListSuccess(List<OrderDataEntity.Records> records) {
        hideDialogLoading();
        MultipleOrderReceiveDialog receiveDialog = new MultipleOrderReceiveDialog(
                mContext, R.layout.do_order_confirm_receive_layout, records, true);

        receiveDialog.show();
        receiveDialog.setOnDialogListener(new MultipleOrderReceiveDialog.DialogListener() {
            @Override
            public void callBackDatas() {
                showLoadingDialog();
                mPresenter.oneClickReceive(mNewOrderList);
            }
        });
    }

    /**
     * Binds orderId to whichever of the address and invoice dialogs exist. Both fields are
     * checked, so an earlier dialog still held in a field also gets its listener replaced.
     * Choosing an address updates the order through UpdateOrderAddress, passing isChild along;
     * editing opens AddUserAddressActivity, and deleting asks for confirmation first.
     */
    private void setDialogCallback(int orderId, int isChild) {
        if (mAddressDialog != null) {
            mAddressDialog.setOnDialogListener(new AddressManageDialog.DialogListener() {
                @Override
                public void callBackDatas(UserAddressEntity dataAddress) {
                    /*更换默认地址*/
                    mPresenter.updateDetaultAddress(dataAddress);
                    showLoadingDialog();
                }

                @Override
                public void callbackEdit(UserAddressEntity dataAddress) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("address_entity", dataAddress);
                    goTo(mContext, AddUserAddressActivity.class, bundle);
                }

                @Override
                public void callbackDelete(UserAddressEntity dataAddress) {
                    showDeleteDialog(dataAddress);
                }

                @Override
                public void callbackSelect(UserAddressEntity dataAddress) {
                    if (dataAddress != null) {
                        showLoadingDialog();
                        mPresenter.UpdateOrderAddress(dataAddress, orderId, isChild);
                    }
                }
            });
        }

        if (mFpManageDailog != null) {
            mFpManageDailog.setOnDialogListener(new FapiaoManageDialog.DialogListener() {
                @Override
                public void callBackDatas(InvoiceListEntity invoiceEntityl, int invoiceType) {
                    mInvoiceEntity = invoiceEntityl;
                    // A single order's id is sent as the id string, in the same form as the
                    // comma-joined ids from tv_invoice_do.
                    mPresenter.creatOrderInvoice(invoiceEntityl, String.valueOf(orderId), invoiceType);
                }
            });
        }

    }

    /**
     * Asks before deleting; userDeleteAddress then reloads the address list on success.
     */
    private void showDeleteDialog(UserAddressEntity dataInfo) {
        GlobalConfirmDialog mDialog = new GlobalConfirmDialog(mContext, "提示", "确认删除该收货地址？",
                "取消", "确定", new GlobalConfirmDialog.DialogListener() {
            @Override
            public void confirmCallback() {
                mPresenter.deleteAddress(dataInfo.getId());
            }

            @Override
            public void cancelCallback() {

            }
        });
        mDialog.show();
    }

    @Override
    public void showError(String message) {
        hideDialogLoading();
        ToastUtil.showShort(mContext, "" + message);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters mContext from the default EventBus, which onGetMessage receives events
        // through.
        EventBus.getDefault().unregister(mContext);
    }


    @Override
    public void hideDialogLoading() {
        super.hideDialogLoading();
        viewBinding.layLoading.getRoot().setVisibility(View.GONE);
        if (viewBinding.refresh.isRefreshing()) {
            viewBinding.refresh.setRefreshing(false);
        }
    }
}
