/*
 * Runs the order center screen: a status-tabbed, paged order list with date and order-number
 * filters, per-order actions such as pay, cancel, receive, delete, evaluate, refund, invoice,
 * address change and after-sales, and two batch selection modes, one for invoicing and one for
 * receiving. User actions and lifecycle events reset the shared paging fields and call
 * getOrderDataList, which builds a JSON query for the presenter. The presenter answers through the
 * OrderCenterView callbacks, chiefly getOrderListSuccess, which merges each page into mOrderList,
 * the same list the adapter draws from. DO_MANY_INVOICE_RECEIVE holds the current mode and decides
 * which request is sent, which bottom bar is shown and what the bottom action button does. Most
 * success callbacks also request fresh tab counts, which getOrderTabDatasSuccess writes into the
 * tab labels, and after-sale photos go through a picker, compress, check and upload loop that
 * mImgPickIndex advances one image at a time.
 */
package com.cydalio.transcendware.order.ordercenter.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.cydalio.transcendware.EventMessage;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.address.activity.AddUserAddressActivity;
import com.cydalio.transcendware.base.BaseActivity;
import com.cydalio.transcendware.databinding.OrderManageLayoutBinding;
import com.cydalio.transcendware.dialog.AddressManageDialog;
import com.cydalio.transcendware.dialog.AfterSalesDialog;
import com.cydalio.transcendware.dialog.FapiaoManageDialog;
import com.cydalio.transcendware.dialog.GlobalConfirmDialog;
import com.cydalio.transcendware.dialog.MultipleOrderReceiveDialog;
import com.cydalio.transcendware.dialog.OrderCancelReasonDialog;
import com.cydalio.transcendware.dialog.OrderProductListDialog;
import com.cydalio.transcendware.dialog.TimeSelectDialog;
import com.cydalio.transcendware.entity.UserAddressEntity;
import com.cydalio.transcendware.entity.UserUploadFileEntity;
import com.cydalio.transcendware.evaluate.view.CommitEvaluteMoreActivity;
import com.cydalio.transcendware.evaluate.view.CommitEvaluteSingleActivity;
import com.cydalio.transcendware.index.entity.ProductListEntity;
import com.cydalio.transcendware.login.LoginActivity;
import com.cydalio.transcendware.main.activity.MainActivity;
import com.cydalio.transcendware.mine.view.InvoiceDetailActivity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.order.adapter.OrderListAdapter;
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
import com.cydalio.transcendware.utils.LubanCompressUtil;
import com.cydalio.transcendware.utils.datautil.FileUtil;
import com.cydalio.transcendware.utils.show.ToastUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderCenterActivity extends BaseActivity<OrderManageLayoutBinding, OrderCenterPresenter> implements OrderCenterContract.OrderCenterView {
    /**
     * Request code given to goToForResult when opening either evaluation screen; onActivityResult
     * matches it to update or remove the evaluated order. The image picker uses the literal 100
     * instead.
     */
    private static final int EVALUTE_REQUEST_CODE = 1001;
    private OrderDataEntity mOrderBaseEntity;
    /**
     * Placeholder rows bound over rvDatas in initData; tab switches call show() before a fresh
     * load, and getOrderListSuccess hides it in a delayed runnable once the data has arrived.
     */
    private RecyclerViewSkeletonScreen rvSkeletonScreen;
    /**
     * Set to true by getOrderDataList and cleared by getOrderListSuccess or showError; the scroll
     * listener checks it so reaching the bottom does not fire a second page request while one is
     * still in flight.
     */
    private boolean mIsLoadingData;
    /**
     * Tab labels in display order; a position in this list is the tab index that setTabSelect
     * receives, so the add order in initData must match the indexes used by the click handlers.
     */
    private List<TextView> tvList = new ArrayList<>();
    private OrderListAdapter mAdapter;
    private AddressManageDialog mAddressDialog;
    private FapiaoManageDialog mFpManageDailog;
    /**
     * Stays -100 when the activity starts without extras; otherwise it holds the "order_type"
     * extra, and a value of 5 makes getOrderListSuccess scroll the tab bar to its right end.
     */
    private int FROM_WHERE_INDEX = -100; // 从哪个页面跳转过来
    /**
     * 0 means normal mode with the invoice and receive entry buttons; outOrderBottomSelect puts it
     * back to 0. While it is 1001, list requests go through the invoice-orders presenter call, and
     * onBackPressed leaves either batch mode instead of closing the screen.
     */
    private int DO_MANY_INVOICE_RECEIVE = 0; //进来的时候是正常状态，1001是批量开发票，1002是批量收货
    /**
     * Passed to the adapter constructor and again to setNewData, so it is the adapter's backing
     * list: clearing it empties what the adapter draws, and every position handed back by adapter
     * callbacks indexes into it.
     */
    private List<OrderDataEntity.Records> mOrderList = new ArrayList<OrderDataEntity.Records>();
    /**
     * Replaced wholesale by getUserInvoiceSuccess and handed to every FapiaoManageDialog this
     * screen creates.
     */
    private List<InvoiceListEntity> mInvoList = new ArrayList<InvoiceListEntity>();
    private List<UserAddressEntity> mUserAddList = new ArrayList<UserAddressEntity>();
    /**
     * Status code of the highlighted tab, written by setTabSelect (tab 1 gives 0, tab 5 gives 5,
     * tab 0 gives -1); address-change and cancel reloads use it as the status filter.
     */
    private int mCurrentIndex = -1;
    /**
     * -1 sends an empty status array, which getOrderDataList uses for the unfiltered All tab.
     */
    private int mOrderStatus = -1; //0待支付1待发货2待收货3已完成5售后
    /**
     * Sent as pageNo; paths that start a fresh list reset it to 1, and getOrderListSuccess
     * advances it after a page arrives.
     */
    private int mCuttentPage = 1;
    /**
     * Total reported by the last list response; the scroll listener compares it with the adapter's
     * item count to decide between loading another page and showing the no-more-data toast.
     */
    private int mTotalCount = 0;
    /**
     * Usually 10; cancelOrderSuccess temporarily raises it to the number of loaded rows so a
     * single request brings them all back.
     */
    private int mPageSize = 10;
    /**
     * Range choice code returned by TimeSelectDialog and passed back in so the dialog reopens on
     * the same choice; 0 together with a missing start or end counts as no filter for the filter
     * icon.
     */
    private int mSelectTimeCode = 0;
    /**
     * Date range from the filter dialog; getOrderDataList only sends it when both ends are
     * non-empty.
     */
    private String mStartTime, mEndTime;
    /**
     * Kept current by onScrollStateChanged; the tab and batch-mode buttons return early while it
     * is true.
     */
    private boolean mIsRecycleViewScolling = false; // 是否在滑动
    /**
     * Stops showButton from restarting its slide-in animation on every upward scroll event once
     * the bar is already shown.
     */
    private boolean isButtonVisible = true; // 底部按钮是否可见
    /**
     * Flipped by the select-all button and recomputed after each list load and each checkbox tap,
     * so it follows the real check state of mOrderList.
     */
    private int SELECT_ALL_FLAG = 100; //控制批量选择按钮的标识，100未选，200已选
    /**
     * Invoice picked in the most recent FapiaoManageDialog; passed into later dialogs so that
     * choice starts preselected.
     */
    private InvoiceListEntity mInvoiceEntity; // 上次选择的发票信息
    /**
     * Image URL list shared with AfterSalesDialog: pickImg replaces it with the dialog's list, and
     * userUploadOssSuccess inserts each uploaded URL before its last entry.
     */
    private List<String> dialogSaleImgs = new ArrayList<>();
    /**
     * Images returned by the picker; compressAndUpload walks this list one entry at a time using
     * mImgPickIndex.
     */
    private List<Image> mPickImgs = new ArrayList<>();
    /**
     * Reset to 0 by compressAndUpload once it equals the number of picked images.
     */
    private int mImgPickIndex = 0; // 弹框时选择的图片下标
    /**
     * Used to post the next compress step 20 ms after each finished upload.
     */
    private Handler handler = new Handler();
    private AfterSalesDialog mAfterSaleDialog; //售后申请弹框
    private int mAfterSaleImgCount = 0; //售后图片选择个数
    /**
     * Written by the AfterSalesDialog isDialogShow callback; while true, list loads neither show
     * nor hide the loading indicator and the no-more-data toast is suppressed.
     */
    private boolean isDialogVisible = false; //弹框是否打开
    /**
     * getOrderListSuccess calls setAdaterClick after every page, so this flag keeps the listeners
     * from being registered more than once; repeated addOnItemTouchListener calls would otherwise
     * stack duplicate touch listeners.
     */
    private boolean mAdapterClickSet = false;


    /**
     * Pairs the presenter with OrderCenterImpl; every mPresenter call in this class goes through
     * this instance.
     */
    @Override
    public OrderCenterPresenter createPresenter() {
        return new OrderCenterPresenter(new OrderCenterImpl());
    }


    /**
     * Each return to the foreground reloads page one and refreshes tab counts, then styles the
     * window with a transparent status bar over a gradient background.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Posted 50 ms later, so the loading indicator and list reload happen after onResume has
        // returned; an open after-sales dialog keeps the indicator off.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isDialogVisible) {
                    showLoadingDialog();
                }
                shuaxin();
            }
        }, 50);

        // Tab counts are requested with the same date range and search text as the list, so the
        // badge numbers match the active filter.
        mPresenter.getOrderTabValue(mStartTime, mEndTime, viewBinding.etSearch.getText().toString().trim());

        Window window = mContext.getWindow();
        // setStatusBarColor only takes effect when the window draws system bar backgrounds; with a
        // transparent colour the gradient set below shows through behind the status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.setStatusBarColor(Color.TRANSPARENT);

        //设置背景
        GradientDrawable colorDrawable = null;
        // Three-stop left-to-right gradient used as the whole window background.
        colorDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{
                Color.parseColor("#1A72FF"), Color.parseColor("#39A2F0"), Color.parseColor("#69ECD9")});
        window.setBackgroundDrawable(colorDrawable);
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    /**
     * Sets up the list, adapter and skeleton, registers the tab labels, picks the starting tab
     * from the "order_type" extra, preloads addresses and invoice profiles, and wires
     * pull-to-refresh, infinite scroll and the search field. The first list request comes from
     * onResume, not from here.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        viewBinding.rvDatas.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new OrderListAdapter(mContext, R.layout.order_list_item, mOrderList);
        viewBinding.rvDatas.setAdapter(mAdapter);
        // The skeleton shows 10 static copies of order_skeleton_layout in place of real rows until
        // rvSkeletonScreen.hide() runs.
        rvSkeletonScreen = Skeleton.bind(viewBinding.rvDatas)
                .adapter(mAdapter)
                .shimmer(false) // 是否开启动画
                .angle(20) // loading 动画的角度
                .frozen(false)
                .duration(1000)// 动画时间间隔
                .count(10)// 显示数据个数
                .load(R.layout.order_skeleton_layout)
                .show();//显示骨骼屏;
        // Nested scrolling off, a 20-view cache and fixed size reduce rebinding and layout passes
        // while scrolling long order lists.
        viewBinding.rvDatas.setNestedScrollingEnabled(false);

        viewBinding.rvDatas.setItemViewCacheSize(20);
        viewBinding.rvDatas.setHasFixedSize(true);
        viewBinding.rvDatas.setDrawingCacheEnabled(true);

        tvList.add(viewBinding.tvAll);
        tvList.add(viewBinding.tvDaizhifu);
        tvList.add(viewBinding.tvWeifahuo);
        tvList.add(viewBinding.tvDaishouhuo);
        tvList.add(viewBinding.tvYiwancheng);
        tvList.add(viewBinding.tvShouhou);


        // Maps the incoming code to tab and status: -1 gives tab 0, codes 0 to 3 give tab code+1,
        // 5 gives tab 5, and any other code falls to tab code+1 (for example 4 gives tab 5 with
        // status 4). Bundle.getInt returns 0 when the key is absent, so extras without
        // "order_type" open the second tab with status 0; no extras at all leave the status at -1
        // with no tab highlighted.
        Bundle bundles = getIntent().getExtras();
        if (bundles != null) {
            int FROM_WHERE = bundles.getInt("order_type");
            FROM_WHERE_INDEX = FROM_WHERE;
            switch (FROM_WHERE) {
                case -1:
                    setTabSelect(0);
                    mOrderStatus = -1;
                    break;
                case 0:
                    setTabSelect(1);
                    mOrderStatus = 0;
                    break;
                case 1:
                    setTabSelect(2);
                    mOrderStatus = 1;
                    break;
                case 2:
                    setTabSelect(3);
                    mOrderStatus = 2;
                    break;
                case 3:
                    setTabSelect(4);
                    mOrderStatus = 3;
                    break;
                case 5:
                    setTabSelect(5);
                    mOrderStatus = 5;
                    break;
                default:
                    setTabSelect(FROM_WHERE + 1);
                    mOrderStatus = FROM_WHERE;
                    break;
            }
        }
        // false keeps the result from being pushed into an address dialog, since none is open yet;
        // later refreshes pass true.
        mPresenter.getUserReceiveAddress(false);
        mPresenter.getUserInvoiceDataList();

        // Pull-to-refresh goes through shuaxin, which restarts at page one with the current
        // filters.
        viewBinding.refresh.setOnRefreshListener(this::shuaxin);

        viewBinding.rvDatas.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) is false once the list's bottom edge is reached. If every
                // reported order is already shown (for example total 8 with 8 rows) the user gets
                // a toast; otherwise the next page is requested with the current filters.
                if (!recyclerView.canScrollVertically(1)) {
                    if (!mIsLoadingData) {
                        if (mTotalCount == mAdapter.getItemCount()) {
                            if (!isDialogVisible) {
                                ToastUtil.showShort(mContext, "暂无更多数据");
                            }
                        } else {
                            // Passing the batch-invoice test keeps paging on the invoice-orders
                            // request while that mode is active.
                            getOrderDataList(mOrderStatus, viewBinding.etSearch.getText().toString().trim(), mStartTime, mEndTime, true, DO_MANY_INVOICE_RECEIVE == 1001);
                        }
                    }
                }

                // A negative dy means the user scrolled up, which slides the bottom bar back in if
                // it was hidden.
                if (dy < 0) {
                    if (!isButtonVisible) {
                        showButton();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Dragging and settling both count as scrolling; only SCROLL_STATE_IDLE clears the
                // flag that blocks tab and mode buttons.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        mIsRecycleViewScolling = false;
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        mIsRecycleViewScolling = true;
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        mIsRecycleViewScolling = true;
                        break;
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
                // Keeps the cursor at the end after every edit; INVISIBLE, unlike GONE, keeps the
                // clear icon's space so the field does not shift when it appears.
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
            public void onClick(View v) {
                // Only empties the field; the list is not reloaded until the search button is
                // pressed.
                viewBinding.etSearch.setText("");
            }
        });


    }

    /**
     * Restarts at page one with the current tab status, search text and date range, and uses the
     * invoice-orders request while batch invoicing is active; used by onResume, pull-to-refresh
     * and creatAfterSaleSuccess.
     */
    public void shuaxin() {
        mCuttentPage = 1;
        mPageSize = 10;
        getOrderDataList(mOrderStatus, viewBinding.etSearch.getText().toString().trim(), mStartTime, mEndTime, true, DO_MANY_INVOICE_RECEIVE == 1001);
    }

    /**
     * Slides the bottom bar down by its own height over 300 ms; the height is read at call time,
     * so before layout it is 0 and the bar does not move.
     */
    private void hideButton() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(viewBinding.relativeBottom, "translationY", 0, viewBinding.relativeBottom.getHeight());
        animator.setDuration(300);
        animator.start();
        isButtonVisible = false;
    }

    /**
     * Reverse of hideButton: animates translationY from the bar's height back to 0 and marks it
     * visible.
     */
    private void showButton() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(viewBinding.relativeBottom, "translationY", viewBinding.relativeBottom.getHeight(), 0);
        animator.setDuration(300);
        animator.start();
        isButtonVisible = true;
    }

    /**
     * Builds the list query and hands it to the presenter. For example status 2, search "A1", no
     * dates and page 1 give pageNo 1, pageSize 10, status [2], orderNo "A1", productName "" and
     * both createDate fields "". The sel flag selects the invoice-orders request instead of the
     * plain order list.
     */
    private void getOrderDataList(int status, String orderNo, String sTime, String eTime, boolean showLoadDialog, boolean sel) {
        mIsLoadingData = true;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNo", mCuttentPage);
            jsonObject.put("pageSize", mPageSize);
            // -1 becomes an empty status array, the form used for the unfiltered All list; any
            // other value is sent as a one-element array.
            if (status == -1) {
                jsonObject.put("status", new JSONArray());
            } else {
                jsonObject.put("status", new JSONArray().put(status));
            }

            if (!TextUtils.isEmpty(orderNo)) {
                jsonObject.put("orderNo", orderNo);
            } else {
                jsonObject.put("orderNo", "");
            }
            jsonObject.put("productName", "");
            // A range is sent only when both ends are present; a half-filled range is sent as two
            // empty strings.
            if (!TextUtils.isEmpty(sTime) && !TextUtils.isEmpty(eTime)) {
                jsonObject.put("createDateBegin", sTime);
                jsonObject.put("createDateEnd", eTime);
            } else {
                jsonObject.put("createDateBegin", "");
                jsonObject.put("createDateEnd", "");
            }
            // The pull-to-refresh spinner is stopped as soon as the request is issued, leaving the
            // loading dialog as the only progress indicator.
            if (viewBinding.refresh.isRefreshing()) {
                viewBinding.refresh.setRefreshing(false);
            }
            if (showLoadDialog) {
                showLoadingDialog();
            }
            if (sel) {
                mPresenter.getInvoiceOrdersList(jsonObject);
            } else {
                mPresenter.getOrderDataList(jsonObject);
            }

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * In normal mode the screen closes; in either batch mode the back key instead returns to the
     * All tab, reloads page one and restores the normal bottom bar.
     */
    @Override
    public void onBackPressed() {
        switch (DO_MANY_INVOICE_RECEIVE) {
            case 0:
                finish();
                break;
            case 1001:
            case 1002:
                // The mode is cleared before the reload below, so that request goes through the
                // plain order list rather than the invoice-orders request.
                DO_MANY_INVOICE_RECEIVE = 0;
                rvSkeletonScreen.show();
                setTabSelect(0);
                mOrderStatus = -1;
                mCuttentPage = 1;
                mPageSize = 10;
                mOrderList.clear();
                getOrderDataList(-1, viewBinding.etSearch.getText().toString().trim(), mStartTime, mEndTime, true, DO_MANY_INVOICE_RECEIVE == 1001);
                outOrderBottomSelect();
                break;
        }
    }

    /**
     * Single handler for the bound views: back, tabs, filter, search and the batch-mode buttons.
     * Each path that starts a new list resets mCuttentPage and mPageSize before loading.
     */
    @OnClick({R.id.img_back, R.id.tv_all, R.id.tv_daizhifu, R.id.tv_weifahuo, R.id.tv_daishouhuo, R.id.tv_yiwancheng, R.id.tv_shouhou,
            R.id.img_filter, R.id.tv_search, R.id.tv_invoice_do, R.id.tv_select_invoice_out, R.id.tv_select_all_invoice, R.id.tv_confirm_receive, R.id.tv_get_invoice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_filter:
                // The dialog receives the current range and choice code so it opens showing the
                // active filter.
                TimeSelectDialog dialog = new TimeSelectDialog(mContext, R.layout.dialog_time_filter_new, mStartTime, mEndTime, mSelectTimeCode);
                dialog.show();
                dialog.setOnDialogListener(new TimeSelectDialog.DialogListener() {
                    @Override
                    public void callBackDatas(String sTime, String eTime, int code) {
                        mOrderList.clear();
                        mCuttentPage = 1;
                        mPageSize = 10;
                        mStartTime = sTime;
                        mEndTime = eTime;
                        mSelectTimeCode = code;
                        // The plain filter icon means no filter: choice code 0 with a missing
                        // start or end. Any other result switches to the icon with the red dot.
                        if (mSelectTimeCode == 0 && (TextUtils.isEmpty(mStartTime) || TextUtils.isEmpty(mEndTime))) {
                            viewBinding.imgFilter.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.img_filter_white_no_red));
                        } else {
                            viewBinding.imgFilter.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.img_filter_white_red_point));
                        }
                        // The reload depends on the mode: batch invoicing reloads through
                        // oneClickCreatOrderInvoice, batch receiving forces status 2, and normal
                        // mode forces status -1.
                        if (DO_MANY_INVOICE_RECEIVE == 1001) {
                            //一键发票
                            oneClickCreatOrderInvoice(true, true);
                        } else if (DO_MANY_INVOICE_RECEIVE == 1002) {
                            mOrderStatus = 2;
                            getOrderDataList(mOrderStatus, viewBinding.etSearch.getText().toString().trim(), sTime, eTime, true, false);
                        } else {
                            mOrderStatus = -1;
                            getOrderDataList(mOrderStatus, viewBinding.etSearch.getText().toString().trim(), sTime, eTime, true, false);
                        }
                        // Tab counts are re-requested with the new range so the badges match the
                        // filtered list.
                        mPresenter.getOrderTabValue(mStartTime, mEndTime, viewBinding.etSearch.getText().toString().trim());
                        dialog.dismiss();
                    }
                });

                break;

            case R.id.tv_select_invoice_out:
                // Ignored while the list is scrolling, as are the tab buttons below.
                if (mIsRecycleViewScolling) {
                    return;
                }
                // Leaves batch selection: clears the select-all state, reloads the unfiltered list
                // from page one and restores the normal bottom bar through outOrderBottomSelect.
                SELECT_ALL_FLAG = 100;
                mOrderStatus = -1;
                mCuttentPage = 1;
                mPageSize = 10;

                mOrderList.clear();
                getOrderDataList(-1, viewBinding.etSearch.getText().toString().trim(), mStartTime, mEndTime, true, false);
                outOrderBottomSelect();
                break;
            case R.id.tv_all:
                if (mIsRecycleViewScolling) {
                    return;
                }
                // Each tab button follows the same steps: show the skeleton, highlight the tab,
                // set the status, reset paging, clear the list and request page one. This branch
                // alone also leaves batch mode via outOrderBottomSelect; the others only switch
                // the adapter's selection checkboxes off.
                rvSkeletonScreen.show();
                setTabSelect(0);
                mOrderStatus = -1;
                mCuttentPage = 1;
                mPageSize = 10;

                mOrderList.clear();
                getOrderDataList(-1, viewBinding.etSearch.getText().toString().trim(), mStartTime, mEndTime, true, false);
                outOrderBottomSelect();
                break;
            case R.id.tv_daizhifu:
                if (mIsRecycleViewScolling) {
                    return;
                }

                rvSkeletonScreen.show();
                setTabSelect(1);
                mOrderStatus = 0;
                mCuttentPage = 1;
                mPageSize = 10;

                mOrderList.clear();
                getOrderDataList(0, viewBinding.etSearch.getText().toString().trim(), mStartTime, mEndTime, true, false);
                if (mAdapter != null) {
                    mAdapter.setOrderSelect(false);
                }
                for (OrderDataEntity.Records order : mOrderList) {
                    order.setCheck(false);
                }
                break;
            case R.id.tv_weifahuo:
                if (mIsRecycleViewScolling) {
                    return;
                }
                rvSkeletonScreen.show();
                setTabSelect(2);
                mOrderStatus = 1;
                mCuttentPage = 1;
                mPageSize = 10;

                mOrderList.clear();
                getOrderDataList(1, viewBinding.etSearch.getText().toString().trim(), mStartTime, mEndTime, true, false);
                if (mAdapter != null) {
                    mAdapter.setOrderSelect(false);
                }
                for (OrderDataEntity.Records order : mOrderList) {
                    order.setCheck(false);
                }
                break;
            case R.id.tv_daishouhuo:
                if (mIsRecycleViewScolling) {
                    return;
                }
                rvSkeletonScreen.show();
                setTabSelect(3);
                mOrderStatus = 2;
                mCuttentPage = 1;
                mPageSize = 10;

                mOrderList.clear();
                getOrderDataList(2, viewBinding.etSearch.getText().toString().trim(), mStartTime, mEndTime, true, false);
                if (mAdapter != null) {
                    mAdapter.setOrderSelect(false);
                }
                for (OrderDataEntity.Records order : mOrderList) {
                    order.setCheck(false);
                }
                break;
            case R.id.tv_yiwancheng:
                if (mIsRecycleViewScolling) {
                    return;
                }
                rvSkeletonScreen.show();
                setTabSelect(4);
                mOrderStatus = 3;
                mCuttentPage = 1;
                mPageSize = 10;

                mOrderList.clear();
                getOrderDataList(3, viewBinding.etSearch.getText().toString().trim(), mStartTime, mEndTime, true, false);
                if (mAdapter != null) {
                    mAdapter.setOrderSelect(false);
                }
                for (OrderDataEntity.Records order : mOrderList) {
                    order.setCheck(false);
                }
                break;
            case R.id.tv_shouhou:
                if (mIsRecycleViewScolling) {
                    return;
                }
                rvSkeletonScreen.show();
                setTabSelect(5);
                mOrderStatus = 5;
                mCuttentPage = 1;
                mPageSize = 10;

                mOrderList.clear();
                getOrderDataList(5, viewBinding.etSearch.getText().toString().trim(), mStartTime, mEndTime, true, false);
                if (mAdapter != null) {
                    mAdapter.setOrderSelect(false);
                }
                for (OrderDataEntity.Records order : mOrderList) {
                    order.setCheck(false);
                }
                break;

            // outOrderBottomSelect runs first and puts the mode back to 0, so the search leaves
            // any batch mode before the query is built.
            case R.id.tv_search:
                outOrderBottomSelect();
                //订单查询
                String ordercode = viewBinding.etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(ordercode)) {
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
                mPageSize = 10;
                // The search text is sent as the orderNo filter, and tab counts are refreshed with
                // the same text.
                getOrderDataList(mOrderStatus, ordercode, mStartTime, mEndTime, true, false);
                mPresenter.getOrderTabValue(mStartTime, mEndTime, viewBinding.etSearch.getText().toString().trim());
                break;

            // Bottom action button in batch mode. Checked order ids are joined with commas, for
            // example ids 12 and 40 give "12,40" once the trailing comma is cut. Mode 1001 opens
            // the invoice dialog for those ids; mode 1002 collects the checked orders and runs the
            // receive flow.
            case R.id.tv_invoice_do:
                if (mOrderList.size() == 0) {
                    ToastUtil.showShort(mContext, "暂无符合条件的订单");
                    return;
                }
                int orderSelCount = 0;
                String selOrderIds = "";
                for (OrderDataEntity.Records order : mOrderList) {
                    if (order.isCheck()) {
                        orderSelCount++;
                        selOrderIds = selOrderIds + order.getId() + ",";
                    }
                }

                // Stops with a prompt when nothing is checked, so the id string below is never
                // empty when used.
                if (orderSelCount == 0) {
                    ToastUtil.showShort(mContext, "请勾选订单");
                    return;
                }

                if (!TextUtils.isEmpty(selOrderIds)) {
                    selOrderIds = selOrderIds.substring(0, selOrderIds.length() - 1);
                }

                if (DO_MANY_INVOICE_RECEIVE == 1001) {
                    //开发票
                    mFpManageDailog = new FapiaoManageDialog(mContext, R.layout.dialog_fapiao_manage, mInvoList, mInvoiceEntity);
                    mFpManageDailog.show();

                    // Copied into a local that is never reassigned, because the anonymous listener
                    // below can only capture effectively final locals.
                    String finalSelOrderIds = selOrderIds;
                    mFpManageDailog.setOnDialogListener(new FapiaoManageDialog.DialogListener() {
                        @Override
                        public void callBackDatas(InvoiceListEntity entity, int position) {
                            // Remembered so the next invoice dialog starts with this choice
                            // selected.
                            mInvoiceEntity = entity;
                            mPresenter.creatOrderInvoice(entity, finalSelOrderIds, position);
                        }
                    });
                } else if (DO_MANY_INVOICE_RECEIVE == 1002) {
                    //一键收货
                    List<OrderDataEntity.Records> newOrderList = new ArrayList<>();
                    // Builds the list of checked orders shown in the receive dialog and later
                    // passed to oneClickReceive.
                    for (OrderDataEntity.Records o : mOrderList) {
                        if (o.isCheck()) {
                            newOrderList.add(o);
                        }
                    }
                    MultipleOrderReceiveDialog doReceiveDialog = new MultipleOrderReceiveDialog(mContext, R.layout.do_order_confirm_receive_layout, newOrderList, false);
                    doReceiveDialog.show();
                    doReceiveDialog.setOnDialogListener(new MultipleOrderReceiveDialog.DialogListener() {
                        @Override
                        public void callBackDatas() {
                            // A second confirmation stands between the receive dialog and the
                            // batch request; oneClickReceiveSuccess handles the result.
                            GlobalConfirmDialog mDialog = new GlobalConfirmDialog(mContext, "包裹尚未签收,请谨慎收货！", "物流轨迹显示快递尚未签收，确定要收货吗？", "取消", "确定", new GlobalConfirmDialog.DialogListener() {
                                @Override
                                public void confirmCallback() {
                                    mPresenter.oneClickReceive(newOrderList);
                                }

                                @Override
                                public void cancelCallback() {

                                }
                            });
                            mDialog.show();
                        }
                    });


                }

                break;

            case R.id.tv_select_all_invoice:
                if (mOrderList.size() == 0) {
                    ToastUtil.showShort(mContext, "暂无符合条件的订单");
                    return;
                }
                // Toggles between all checked and none checked and restyles the button to match.
                // For example with 7 loaded orders and the flag at 100, all 7 become checked, the
                // flag becomes 200 and the counter reads 7.
                if (SELECT_ALL_FLAG == 100) {
                    //未全选
                    SELECT_ALL_FLAG = 200;
                    for (OrderDataEntity.Records order : mOrderList) {
                        order.setCheck(true);
                    }
                    viewBinding.includeBottom.tvSelectAllInvoice.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_blue_solid_white_bg_radius20));
                    viewBinding.includeBottom.tvSelectAllInvoice.setTextColor(mContext.getResources().getColor(R.color.color_zhu));
                } else {
                    //已选-》未选
                    SELECT_ALL_FLAG = 100;
                    for (OrderDataEntity.Records order : mOrderList) {
                        order.setCheck(false);
                    }
                    viewBinding.includeBottom.tvSelectAllInvoice.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_gray_solid_white_bg_radius20));
                    viewBinding.includeBottom.tvSelectAllInvoice.setTextColor(mContext.getResources().getColor(R.color.color_676767));
                }
                // setNewData with the same list redraws every row so the checkboxes show the new
                // state.
                mAdapter.setNewData(mOrderList);

                // The counter stays hidden when nothing is checked and otherwise shows the number
                // of checked orders.
                viewBinding.includeBottom.tvSelectInvoiceCount.setVisibility(View.GONE);
                int count1 = 0;
                for (OrderDataEntity.Records order : mOrderList) {
                    if (order.isCheck()) {
                        count1++;
                    }
                }
                if (count1 != 0) {
                    viewBinding.includeBottom.tvSelectInvoiceCount.setVisibility(View.VISIBLE);
                    viewBinding.includeBottom.tvSelectInvoiceCount.setText("已勾选" + count1 + "项");
                }
                break;
            // Enters batch receive: switches to the selection bottom bar and relabels the action
            // button. stopScroll moves the list to idle, which the scroll listener records before
            // the scrolling check below.
            case R.id.tv_confirm_receive:
                viewBinding.rvDatas.stopScroll();
                DO_MANY_INVOICE_RECEIVE = 1002;
                viewBinding.includeBottom.linearInvoiceReceive.setVisibility(View.GONE);
                viewBinding.includeBottom.linearSelectInvoice.setVisibility(View.VISIBLE);
                viewBinding.includeBottom.tvInvoiceDo.setText("一键确认收货");
                if (mIsRecycleViewScolling) {
                    return;
                }

                // Loads status 2 from page one with selection checkboxes on, then empties the
                // search field.
                mOrderStatus = 2;
                mCuttentPage = 1;
                mPageSize = 10;

                mOrderList.clear();
                getOrderDataList(2, viewBinding.etSearch.getText().toString().trim(), mStartTime, mEndTime, true, false);
                if (mAdapter != null) {
                    mAdapter.setOrderSelect(true);
                }

                viewBinding.etSearch.setText("");
                break;

            // Enters batch invoicing: sets mode 1001, shows the selection bar and loads
            // invoiceable orders through oneClickCreatOrderInvoice.
            case R.id.tv_get_invoice:
                viewBinding.rvDatas.stopScroll();
                DO_MANY_INVOICE_RECEIVE = 1001;
                viewBinding.includeBottom.linearInvoiceReceive.setVisibility(View.GONE);
                viewBinding.includeBottom.linearSelectInvoice.setVisibility(View.VISIBLE);
                viewBinding.includeBottom.tvInvoiceDo.setText("并单开票");
                if (mIsRecycleViewScolling) {
                    return;
                }

                oneClickCreatOrderInvoice(true, true);

                viewBinding.etSearch.setText("");
                break;
        }
    }

    /**
     * Restarts the list at page one with status -1; isMul picks the invoice-orders request and
     * flag switches the adapter's selection checkboxes on or off. Both callers pass true for both.
     */
    private void oneClickCreatOrderInvoice(boolean isMul, boolean flag) {
        mCuttentPage = 1;
        mPageSize = 10;


        mOrderList.clear();
        getOrderDataList(-1, viewBinding.etSearch.getText().toString().trim(), mStartTime, mEndTime, true, isMul);
        if (mAdapter != null) {
            mAdapter.setOrderSelect(flag);
        }
    }

    /**
     * Returns to normal mode: mode 0, entry buttons visible, selection bar hidden, checkboxes off,
     * every loaded order unchecked, counter hidden and the select-all button back to its grey
     * style.
     */
    private void outOrderBottomSelect() {
        DO_MANY_INVOICE_RECEIVE = 0;
        viewBinding.includeBottom.linearInvoiceReceive.setVisibility(View.VISIBLE);
        viewBinding.includeBottom.linearSelectInvoice.setVisibility(View.GONE);
        if (mAdapter != null) {
            mAdapter.setOrderSelect(false);
        }
        for (OrderDataEntity.Records order : mOrderList) {
            order.setCheck(false);
        }

        viewBinding.includeBottom.tvSelectInvoiceCount.setVisibility(View.GONE);
        int count = 0;
        for (OrderDataEntity.Records order : mOrderList) {
            if (order.isCheck()) {
                count++;
            }
        }
        if (count != 0) {
            viewBinding.includeBottom.tvSelectInvoiceCount.setVisibility(View.VISIBLE);
            viewBinding.includeBottom.tvSelectInvoiceCount.setText("已勾选" + count + "项");
        }

        viewBinding.includeBottom.tvSelectAllInvoice.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_gray_solid_white_bg_radius20));
        viewBinding.includeBottom.tvSelectAllInvoice.setTextColor(mContext.getResources().getColor(R.color.color_676767));
    }

    /**
     * Highlights tab index in bold 16sp and resets the rest to 14sp, sets mCurrentIndex to that
     * tab's status code and shows the bottom bar only on tab 0. For example index 4 gives
     * mCurrentIndex 3 and hides the bar; an index outside 0 to 5 highlights nothing and leaves
     * mCurrentIndex and the bar unchanged.
     */
    private void setTabSelect(int index) {

        for (int i = 0; i < tvList.size(); i++) {
            if (i == index) {
                tvList.get(i).setTextColor(mContext.getResources().getColor(R.color.color_zhu));
                tvList.get(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvList.get(i).setTypeface(null, Typeface.BOLD);
                switch (i) {
                    case 0:
                        mCurrentIndex = -1;
                        viewBinding.relativeBottom.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        mCurrentIndex = 0;
                        viewBinding.relativeBottom.setVisibility(View.GONE);
                        break;
                    case 2:
                        mCurrentIndex = 1;
                        viewBinding.relativeBottom.setVisibility(View.GONE);
                        break;
                    case 3:
                        mCurrentIndex = 2;
                        viewBinding.relativeBottom.setVisibility(View.GONE);
                        break;
                    case 4:
                        mCurrentIndex = 3;
                        viewBinding.relativeBottom.setVisibility(View.GONE);
                        break;
                    case 5:
                        mCurrentIndex = 5;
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

    /**
     * Shows the server message, then opens the login screen.
     */
    @Override
    public void userLoginLost(BaseBean baseBean) {
        ToastUtil.showShort(mContext, baseBean.getMessage());
        goTo(mContext, LoginActivity.class, null);
    }

    /**
     * Merges one page into mOrderList and refreshes the list, empty state, footer, select-all
     * button and checked counter. A null response only ends the loading state, leaving the list as
     * it was.
     */
    @Override
    public void getOrderListSuccess(OrderDataEntity baseEntity) {
        if (baseEntity == null) {
            if (!isDialogVisible) {
                hideDialogLoading();
            }
            mIsLoadingData = false;
            return;
        }

        // When opened with code 5, the tab bar is scrolled to its content width; post() defers
        // this until layout so the child width is measured, and HorizontalScrollView clamps the
        // value to its maximum scroll.
        if (FROM_WHERE_INDEX == 5) {
            //售后入口进入时，标签栏滚动到最右侧
            viewBinding.horScrollview.post(new Runnable() {
                @Override
                public void run() {
                    //获取内容宽度
                    int childWidth = viewBinding.horScrollview.getChildAt(0).getWidth();
                    viewBinding.horScrollview.smoothScrollTo(childWidth, 0);
                }
            });
        }

        // Page one replaces the list; later pages append to it.
        if (mCuttentPage == 1) {
            mOrderList.clear();
        }

        if (baseEntity.getRecords().size() != 0) {
            mOrderList.addAll(baseEntity.getRecords());
            // The page advances only when the total exceeds 10 and is at least the loaded count.
            // With total 25: page 1 leaves 10 loaded and moves to page 2, page 2 gives 20 and
            // moves to page 3, page 3 gives 25; the scroll listener then sees total equal to the
            // item count and stops. A total of 10 or less keeps mCuttentPage at 1.
            if (baseEntity.getTotal() > 10 && baseEntity.getTotal() >= mOrderList.size()) {
                mCuttentPage++;
            }
        }

        // In batch invoice mode each order's productList is filled from tradeOrderItemList when
        // that list has entries; orders with no items keep their current productList.
        if (DO_MANY_INVOICE_RECEIVE == 1001) {
            for (OrderDataEntity.Records order : mOrderList) {
                if (order.getTradeOrderItemList() != null && order.getTradeOrderItemList().size() != 0) {
                    order.setProductList(order.getTradeOrderItemList());
                }
            }
        }
        mAdapter.setNewData(mOrderList);

        // The layout manager's scroll state is saved now and restored 530 ms later, after the
        // skeleton is hidden, so the list keeps its position when the skeleton gives way to the
        // real rows.
        Parcelable mListState = viewBinding.rvDatas.getLayoutManager().onSaveInstanceState();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                rvSkeletonScreen.hide();
                if (!isDialogVisible) {
                    hideDialogLoading();
                }
                viewBinding.rvDatas.getLayoutManager().onRestoreInstanceState(mListState);
            }
        }, 530);

        // With rows present the list is shown, and the no-more footer appears when this page
        // brought fewer than 10 records, for example 7; with no rows the empty-result view
        // replaces the list and the refresh layout.
        if (mAdapter.getItemCount() > 0) {
            viewBinding.relNoresult.setVisibility(View.GONE);
            viewBinding.rvDatas.setVisibility(View.VISIBLE);
            viewBinding.refresh.setVisibility(View.VISIBLE);
            if (baseEntity.getRecords().size() < 10) {
                viewBinding.layNoMore.getRoot().setVisibility(View.VISIBLE);
            } else {
                viewBinding.layNoMore.getRoot().setVisibility(View.GONE);
            }
        } else {
            viewBinding.relNoresult.setVisibility(View.VISIBLE);
            viewBinding.rvDatas.setVisibility(View.GONE);
            viewBinding.refresh.setVisibility(View.GONE);
        }

        // Child orders take the parent's invoice flag, status and URL, so actions on a child row
        // see the parent's invoice state.
        for (OrderDataEntity.Records order : baseEntity.getRecords()) {
            if (order.getChildOrderList() != null) {
                if (order.getChildOrderList().size() != 0) {
                    for (OrderDataEntity.Records o : order.getChildOrderList()) {
                        o.setIsInvoice(order.getIsInvoice());
                        o.setInvoiceStatus(order.getInvoiceStatus());
                        o.setInvoiceUrl(order.getInvoiceUrl());
                    }
                }
            }
        }

        // The total drives the scroll listener's end-of-list check; listener registration happens
        // on the first successful page and is skipped afterwards.
        mTotalCount = baseEntity.getTotal();
        mOrderBaseEntity = baseEntity;
        setAdaterClick();
        mIsLoadingData = false;

        mPresenter.getOrderTabValue(mStartTime, mEndTime, viewBinding.etSearch.getText().toString().trim());

        //是否全选
        boolean isSelectAll = true;
        // Select-all is on only when the list is non-empty and every order is checked; an empty
        // list sets the flag back to 100 and the grey style.
        if (mOrderList.size() != 0) {
            for (OrderDataEntity.Records order : mOrderList) {
                if (!order.isCheck()) {
                    isSelectAll = false;
                }
            }
        } else {
            isSelectAll = false;
        }

        if (isSelectAll) {
            viewBinding.includeBottom.tvSelectAllInvoice.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_blue_solid_white_bg_radius20));
            viewBinding.includeBottom.tvSelectAllInvoice.setTextColor(mContext.getResources().getColor(R.color.color_zhu));
            SELECT_ALL_FLAG = 200;
        } else {
            viewBinding.includeBottom.tvSelectAllInvoice.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_gray_solid_white_bg_radius20));
            viewBinding.includeBottom.tvSelectAllInvoice.setTextColor(mContext.getResources().getColor(R.color.color_676767));
            SELECT_ALL_FLAG = 100;
        }

        // Recounts checked orders after the merge, since rows from a new page arrive with their
        // own check state.
        viewBinding.includeBottom.tvSelectInvoiceCount.setVisibility(View.GONE);
        int count = 0;
        for (OrderDataEntity.Records order : mOrderList) {
            if (order.isCheck()) {
                count++;
            }
        }
        if (count != 0) {
            viewBinding.includeBottom.tvSelectInvoiceCount.setVisibility(View.VISIBLE);
            viewBinding.includeBottom.tvSelectInvoiceCount.setText("已勾选" + count + "项");
        }
    }

    /**
     * Registers the adapter's action callbacks, guarded by mAdapterClickSet. Parent-level actions
     * come through MoreCtrlCallBack and the item-child click listener, both indexed by position in
     * mOrderList. Child-order actions use a CallBack that is replaced each time a row is touched,
     * so those handlers act on the most recently touched row.
     */
    private void setAdaterClick() {
        if (mAdapterClickSet) {
            return;
        }
        mAdapterClickSet = true;
        if (mAdapter != null) {
            mAdapter.setMoreCtrlCallBack(new OrderListAdapter.MoreCtrlCallBack() {

                @Override
                public void moreBtnInvoice(int parentPos) {
                    creatOrderInvoice(parentPos);
                }

                @Override
                public void moreBtnTransLog(int parentPos) {
                    ToastUtil.showShort(mContext, "功能即将上线");
                }

                // After-sales status -1 opens an empty request dialog; status 0 or 1 first fetches
                // the existing request, and getAfterSaleDetail then opens the dialog filled with
                // it. Other status values do nothing.
                @Override
                public void moreBtnAfterSales(int parentPos) {

                    //判断是否售后过
                    if (mOrderList.get(parentPos).getAfterSalesStatus() == -1) {
                        //未操作过售后
                        pickAfterSaleDialog(mOrderList.get(parentPos).getId(), mOrderList.get(parentPos).getAfterSalesId(), mOrderList.get(parentPos).getAfterSalesStatus(), null);
                    } else if (mOrderList.get(parentPos).getAfterSalesStatus() == 0 || mOrderList.get(parentPos).getAfterSalesStatus() == 1) {
                        showLoadingDialog();
                        //获取售后初始化数据
                        mPresenter.getOrderAfterSaleDetail(mOrderList.get(parentPos).getAfterSalesId(), mOrderList.get(parentPos).getAfterSalesStatus());
                    }

                }
            });
            // Touching a row installs a CallBack whose position is that row, so a child-order
            // button press acts on mOrderList.get(position).getChildOrderList().get(childPos).
            viewBinding.rvDatas.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mAdapter.setCallBack(new OrderListAdapter.CallBack() {
                        @Override
                        public void refund(int childPos) {
                            // The refund screen opens if at least one product of the child order
                            // has after-sale status -1; for example statuses -1 and 10 open it,
                            // while 10 and 20 show the no-eligible-product toast.
                            int afterSaleCount = 1;
                            for (OrderDataEntity.ProductList product : mOrderList.get(position).getChildOrderList().get(childPos).getProductList()) {
                                if (product.getAfterSaleStatus() == -1) {
                                    afterSaleCount = 0;
                                }
                            }

                            if (afterSaleCount == 0) {

                                Bundle bundle = new Bundle();
                                bundle.putSerializable("order_entity", mOrderList.get(position).getChildOrderList().get(childPos));
                                bundle.putInt("isChild_order", 1);
                                // Dashes are stripped from the area name before it is passed on,
                                // so "A-B-C" arrives as "ABC".
                                bundle.putString("area_address", mOrderList.get(position).getAreaName().replaceAll("-", ""));
                                goTo(mContext, RefundActivity.class, bundle);
                            } else {
                                ToastUtil.showShort(mContext, "没有满足条件的退款商品");
                            }

                        }

                        @Override
                        public void invoiceEvent(int childPos) {
                            creatOrderInvoice(position);
                        }

                        @Override
                        public void buyAgin(int childPos) {
                            //获取商品信息
                            showLoadingDialog();
                            mPresenter.getBuyAginOrderInfo(mOrderList.get(position).getId());
                        }

                        @Override
                        public void cancel(int childPos) {
                            ToastUtil.showShort(mContext, "取消" + mOrderList.get(position).getChildOrderList().get(childPos).getOrderNo());
                        }

                        @Override
                        public void confirmReceive(int childPos) {
                            GlobalConfirmDialog mDialog = new GlobalConfirmDialog(mContext, "包裹尚未签收,请谨慎收货！", "物流轨迹显示快递尚未签收，确定要收货吗？", "取消", "确定", new GlobalConfirmDialog.DialogListener() {
                                @Override
                                public void confirmCallback() {
                                    mPresenter.confirmReceive(mOrderList.get(position).getChildOrderList().get(childPos).getId(), 1);
                                }

                                @Override
                                public void cancelCallback() {

                                }
                            });
                            mDialog.show();
                        }

                        @Override
                        public void orderDetail(int childPos) {
                            // The child order entity is given its parent's status before being
                            // sent to the detail screen.
                            mOrderList.get(position).getChildOrderList().get(childPos).setParentOrderStatus(mOrderList.get(position).getStatus());
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("order_entity", mOrderList.get(position).getChildOrderList().get(childPos));
                            bundle.putInt("isChild_order", 1);
                            bundle.putString("area_address", mOrderList.get(position).getAreaName().replaceAll("-", ""));
                            goTo(mContext, OrderDetailActivity.class, bundle);
                        }

                        @Override
                        public void edAddress(int childPos) {
                            mAddressDialog = new AddressManageDialog(mContext, R.layout.address_manage_layout, mUserAddList, null);
                            mAddressDialog.setCanceledOnTouchOutside(true);
                            mAddressDialog.show();
                            // Child flag 1 goes to UpdateOrderAddress with the child order's id;
                            // the parent-level address button passes 0 with the parent id.
                            setDialogCallback(mOrderList.get(position).getChildOrderList().get(childPos).getId(), 1);
                        }

                        @Override
                        public void showProductList(int childPos) {
                            OrderProductListDialog productListDialog = new OrderProductListDialog(mContext, R.layout.dialog_creat_order_product_layout, mOrderList.get(position).getProductList());
                            productListDialog.show();
                            productListDialog.setOnDialogListener(new OrderProductListDialog.DialogListener() {
                                @Override
                                public void callBackDatas(OrderDataEntity.ProductList work) {
                                    // Listing states 1 and 2 block navigation with a toast; any
                                    // other state opens product detail for that product's spu and
                                    // sku.
                                    if (work.getListingState() == 1 || work.getListingState() == 2) {
                                        ToastUtil.showShort(mContext, "该商品已下架");
                                    } else {
                                        Bundle bundle = new Bundle();
                                        ProductListEntity.ProductDatas mProduct = new ProductListEntity.ProductDatas();
                                        mProduct.setId(work.getSpuId());
                                        mProduct.setProductSku(work.getSkuId());
                                        bundle.putSerializable("product_entity", mProduct);
                                        goTo(mContext, ProductDetailActivity.class, bundle);
                                    }

                                }
                            });

                        }

                        @Override
                        public void delete(int childPos) {
                        }

                        @Override
                        public void logistics(int childPos) {

                        }

                        @Override
                        public void toPay(int childPos) {
                        }

                        @Override
                        public void moreBtnInvoice(int childPos) {
                            creatOrderInvoice(position);
                        }

                        @Override
                        public void moreBtnTransLog(int childPos) {
                            ToastUtil.showShort(mContext, "功能即将上线");
                        }

                    });
                }
            });

            // Parent-row buttons, told apart by view id; position indexes mOrderList.
            this.mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.img_product:
                        case R.id.linear_pro_info:
                            // Only the first product's listing state is checked, and product
                            // detail opens only for an order with exactly one product.
                            if (mOrderList.get(position).getProductList().get(0).getListingState() == 1 || mOrderList.get(position).getProductList().get(0).getListingState() == 2) {
                                ToastUtil.showShort(mContext, "该商品已经下架");
                                return;
                            }
                            if (mOrderList.get(position).getProductList().size() == 1) {
                                //单商品
                                Bundle bundle = new Bundle();
                                ProductListEntity.ProductDatas mProduct = new ProductListEntity.ProductDatas();
                                mProduct.setId(mOrderList.get(position).getProductList().get(0).getSpuId());
                                mProduct.setProductSku(mOrderList.get(position).getProductList().get(0).getSkuId());
                                bundle.putSerializable("product_entity", mProduct);
                                goTo(mContext, ProductDetailActivity.class, bundle);
                            }
                            break;
                        case R.id.tv_logistics:
                            ToastUtil.showShort(mContext, "物流" + mOrderList.get(position).getProductList().get(0).getSpuName());
                            break;
                        case R.id.tv_buyagin:
                            //获取商品信息
                            showLoadingDialog();
                            mPresenter.getBuyAginOrderInfo(mOrderList.get(position).getId());
                            break;
                        case R.id.tv_cancel:
                            // A cancel request is sent only when the dialog returns a non-empty
                            // reason.
                            OrderCancelReasonDialog cancelDialog = new OrderCancelReasonDialog(mContext, R.layout.dialog_order_cancel_reason, "");
                            cancelDialog.show();
                            cancelDialog.setOnDialogListener(new OrderCancelReasonDialog.DialogListener() {
                                @Override
                                public void callBackDatas(String reason) {
                                    if (!TextUtils.isEmpty(reason)) {
                                        mPresenter.cancelOrder(mOrderList.get(position).getId(), reason);
                                    }
                                }
                            });
                            break;
                        case R.id.tv_confirm_receive:
                            GlobalConfirmDialog receiveDialog = new GlobalConfirmDialog(mContext, "包裹尚未签收,请谨慎收货！", "物流轨迹显示快递尚未签收，确定要收货吗？", "取消", "确定", new GlobalConfirmDialog.DialogListener() {
                                @Override
                                public void confirmCallback() {
                                    // 0 marks a parent order here; the child-row path sends 1.
                                    mPresenter.confirmReceive(mOrderList.get(position).getId(), 0);
                                }

                                @Override
                                public void cancelCallback() {
                                }
                            });
                            receiveDialog.show();
                            break;
                        case R.id.tv_split_delete:
                        case R.id.tv_delete:

                            GlobalConfirmDialog mDialog = new GlobalConfirmDialog(mContext, "确认删除该订单？", "删除后，您可以在订单回收站还原该订单，也可以做永久删除", "取消", "确定", new GlobalConfirmDialog.DialogListener() {
                                @Override
                                public void confirmCallback() {
                                    // The position is passed through so removeOrderSuccess can
                                    // drop the same row.
                                    mPresenter.removeOrder(mOrderList.get(position).getId(), position);
                                }

                                @Override
                                public void cancelCallback() {
                                }
                            });
                            mDialog.show();

                            break;
                        case R.id.tv_split_order_detail:
                        case R.id.tv_order_detail:
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("order_entity", mOrderList.get(position));
                            bundle.putInt("isChild_order", 0);
                            // split_order is true only when the child list is non-null and has at
                            // least one entry.
                            if (mOrderList.get(position).getChildOrderList() == null) {
                                bundle.putBoolean("split_order", false);
                            } else if (mOrderList.get(position).getChildOrderList().size() > 0) {
                                bundle.putBoolean("split_order", true);
                            } else {
                                bundle.putBoolean("split_order", false);
                            }
                            goTo(mContext, OrderDetailActivity.class, bundle);
                            break;
                        case R.id.tv_change_address:
                            mAddressDialog = new AddressManageDialog(mContext, R.layout.address_manage_layout, mUserAddList, null);
                            mAddressDialog.setCanceledOnTouchOutside(true);
                            mAddressDialog.show();
                            setDialogCallback(mOrderList.get(position).getId(), 0);
                            break;
                        case R.id.tv_split_evalute:
                        case R.id.tv_evalute:
                            Bundle bundle_e = new Bundle();
                            bundle_e.putSerializable("order_entity", mOrderList.get(position));
                            // One product opens the single evaluation screen, otherwise the
                            // multi-product one; both return through EVALUTE_REQUEST_CODE.
                            if (mOrderList.get(position).getProductList().size() == 1) {
                                //单商品
                                goToForResult(mContext, CommitEvaluteSingleActivity.class, EVALUTE_REQUEST_CODE, bundle_e);
                            } else {
                                goToForResult(mContext, CommitEvaluteMoreActivity.class, EVALUTE_REQUEST_CODE, bundle_e);
                            }
                            break;
                        case R.id.tv_to_pay:

                            Bundle bundle_d = new Bundle();
                            bundle_d.putSerializable("order_info", mOrderList.get(position));
                            // payType 0 goes to online payment; any other value goes to offline
                            // payment.
                            if (mOrderList.get(position).getPayType() == 0) {
                                //0在线支付，其他离线支付
                                goTo(mContext, PayOnlineActivity.class, bundle_d);
                            } else {
                                goTo(mContext, PayOfflineActivity.class, bundle_d);
                            }

                            break;

                        case R.id.checkbox:
                        case R.id.checkbox_splite_order:
                            // Toggles this order's check, then recounts and recomputes select-all
                            // across the whole loaded list.
                            OrderDataEntity.Records order2 = mOrderList.get(position);
                            if (order2.isCheck()) {
                                order2.setCheck(false);
                            } else {
                                order2.setCheck(true);
                            }
                            viewBinding.includeBottom.tvSelectInvoiceCount.setVisibility(View.GONE);
                            int count = 0;
                            for (OrderDataEntity.Records order : mOrderList) {
                                if (order.isCheck()) {
                                    count++;
                                }
                            }
                            if (count != 0) {
                                viewBinding.includeBottom.tvSelectInvoiceCount.setVisibility(View.VISIBLE);
                                viewBinding.includeBottom.tvSelectInvoiceCount.setText("已勾选" + count + "项");
                            }
                            //是否全选
                            boolean isSelectAll = true;
                            for (OrderDataEntity.Records order : mOrderList) {
                                if (!order.isCheck()) {
                                    isSelectAll = false;
                                }
                            }
                            if (isSelectAll) {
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
                            creatOrderInvoice(position);
                            break;

                        case R.id.tv_refund:

                            // Counts products already in after-sales, meaning any status other
                            // than -1 or 20. When the products left are not exactly one, delivery
                            // price is zeroed on the entity in mOrderList before it is sent: 3
                            // products with one in after-sales leave 2, so the price becomes 0; 3
                            // with two in after-sales leave 1, so it is kept.
                            int afterSaleCount_s = 0;
                            for (OrderDataEntity.ProductList product : mOrderList.get(position).getProductList()) {
                                if (product.getAfterSaleStatus() != -1 && product.getAfterSaleStatus() != 20) {
                                    afterSaleCount_s++;
                                }
                            }

                            if (mOrderList.get(position).getProductList().size() - afterSaleCount_s != 1) {
                                mOrderList.get(position).setDeliveryPrice(0.00);
                            }
                            Bundle bnl = new Bundle();
                            bnl.putSerializable("order_entity", mOrderList.get(position));
                            bnl.putInt("isChild_order", 0);
                            bnl.putString("area_address", mOrderList.get(position).getAreaName().replaceAll("-", ""));
                            goTo(mContext, RefundActivity.class, bnl);
                            break;
                        case R.id.tv_split_after_sale:
                            //判断是否售后过
                            if (mOrderList.get(position).getAfterSalesStatus() == -1) {
                                //未操作过售后
                                pickAfterSaleDialog(mOrderList.get(position).getId(), mOrderList.get(position).getAfterSalesId(), mOrderList.get(position).getAfterSalesStatus(), null);
                            } else if (mOrderList.get(position).getAfterSalesStatus() == 0 || mOrderList.get(position).getAfterSalesStatus() == 1) {
                                showLoadingDialog();
                                //获取售后初始化数据
                                mPresenter.getOrderAfterSaleDetail(mOrderList.get(position).getAfterSalesId(), mOrderList.get(position).getAfterSalesStatus());
                            }
                    }
                }
            });

        }

        viewBinding.rvDatas.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

    }

    /**
     * Acts on the order's invoice status: 0 opens the invoice dialog for this order and binds its
     * callback, 1 shows a please-wait toast, 2 opens the invoice detail screen with the order id,
     * type 100 and invoice info id; other values do nothing. setDialogCallback also rebinds any
     * existing address dialog to this order.
     */
    private void creatOrderInvoice(int position) {
        //发票判断
        if (mOrderList.get(position).getInvoiceStatus() == 0) {
            mFpManageDailog = new FapiaoManageDialog(mContext, R.layout.dialog_fapiao_manage, mInvoList, mInvoiceEntity, mOrderList.get(position).getId());
            mFpManageDailog.show();
            setDialogCallback(mOrderList.get(position).getId(), 0);
        } else if (mOrderList.get(position).getInvoiceStatus() == 1) {
            ToastUtil.showShort(mContext, "正在开票中，请耐心等待哦");
        } else if (mOrderList.get(position).getInvoiceStatus() == 2) {
            Bundle bundles = new Bundle();
            bundles.putInt("order_id", mOrderList.get(position).getId());
            bundles.putInt("order_type", 100);
            bundles.putInt("invoice_info_id", mOrderList.get(position).getInvoiceInfoId());
            goTo(mContext, InvoiceDetailActivity.class, bundles);
        }
    }

    /**
     * Reacts to app-wide messages: an added address reloads the address list into an open dialog,
     * a refresh event reloads the list, a new invoice profile reloads the invoice list, and a
     * created invoice only resets the page counter to 1.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MainThread) //EventBus订阅的事件(在主线程)
    public void onGetMessage(EventMessage message) {
        if (message.msg.equals("data_add_success")) {
            //刷新地址列表
            mPresenter.getUserReceiveAddress(true);
        } else if (message.msg.equals("data_refresh_event")) {
            // null search text and dates mean this reload drops the current search and date
            // filter, and it continues from the current page value.
            getOrderDataList(mOrderStatus, null, null, null, true, false);
        } else if (message.msg.equals("fapiao_add_success")) {
            mPresenter.getUserInvoiceDataList();
        } else if (message.msg.equals("order_creat_invoice_success")) {
            mCuttentPage = 1;
        }

    }


    /**
     * Each tab label gets its count in parentheses when non-zero, for example a count of 3 gives
     * "待支付(3)"; a zero count shows the bare label.
     */
    @Override
    public void getOrderTabDatasSuccess(OrderCenterTabEntity baseEntity) {
        if (baseEntity.getWaitPayOrderCount() != 0) {
            viewBinding.tvDaizhifu.setText("待支付(" + baseEntity.getWaitPayOrderCount() + ")");
        } else {
            viewBinding.tvDaizhifu.setText("待支付");
        }

        if (baseEntity.getWaitDeliveryOrderCount() != 0) {
            viewBinding.tvWeifahuo.setText("未发货(" + baseEntity.getWaitDeliveryOrderCount() + ")");
        } else {
            viewBinding.tvWeifahuo.setText("未发货");
        }

        if (baseEntity.getWaitReceiveOrderCount() != 0) {
            viewBinding.tvDaishouhuo.setText("待收货(" + baseEntity.getWaitReceiveOrderCount() + ")");
        } else {
            viewBinding.tvDaishouhuo.setText("待收货");
        }

        if (baseEntity.getWaitFinishEvaluateCount() != 0) {
            viewBinding.tvYiwancheng.setText("待评价(" + baseEntity.getWaitFinishEvaluateCount() + ")");
        } else {
            viewBinding.tvYiwancheng.setText("待评价");
        }

        if (baseEntity.getWaitRefundSuccessCount() != 0) {
            viewBinding.tvShouhou.setText("售后(" + baseEntity.getWaitRefundSuccessCount() + ")");
        } else {
            viewBinding.tvShouhou.setText("售后");
        }
    }

    /**
     * The cached list is replaced even when not pushed; isUpData true also refreshes an address
     * dialog if one exists.
     */
    @Override
    public void getUserAddressDatas(List<UserAddressEntity> addresslist, boolean isUpData) {
        mUserAddList = addresslist;
        if (isUpData) {
            if (mAddressDialog != null) {
                mAddressDialog.setNewDatas(mUserAddList);
            }
        }
    }

    /**
     * On success code 0 the address list is reloaded into the open dialog so the new default
     * shows; other codes only hide the loading indicator.
     */
    @Override
    public void userUpdaateDefaultAddress(BaseBean baseBean) {
        hideDialogLoading();
        if (baseBean.getCode() == 0) {
            ToastUtil.showShort(mContext, "默认地址已更换");
            //刷新地址列表
            mPresenter.getUserReceiveAddress(true);
        }
    }

    /**
     * Same pattern as the default-address result: success reloads the list into the dialog.
     */
    @Override
    public void userDeleteAddress(BaseBean baseBean) {
        hideDialogLoading();
        if (baseBean.getCode() == 0) {
            ToastUtil.showShort(mContext, "地址删除成功");
            //刷新地址列表
            mPresenter.getUserReceiveAddress(true);
        }
    }

    /**
     * Beyond the base dialog, also hides the inline loading layout and stops the pull-to-refresh
     * spinner.
     */
    @Override
    public void hideDialogLoading() {
        super.hideDialogLoading();
        viewBinding.layLoading.getRoot().setVisibility(View.GONE);

        if (viewBinding.refresh.isRefreshing()) {
            viewBinding.refresh.setRefreshing(false);
        }
    }

    /**
     * Paging is reset before the code check; on success page one is reloaded with the highlighted
     * tab's status, an empty search and no date range, and tab counts are refreshed.
     */
    @Override
    public void updateOrderAddressSuccess(BaseBean baseBean) {
        hideDialogLoading();
        mCuttentPage = 1;
        mPageSize = 10;
        if (baseBean.getCode() == 0) {
            ToastUtil.showShort(mContext, "地址修改完成");
            getOrderDataList(mCurrentIndex, "", null, null, true, false);
            mPresenter.getOrderTabValue(mStartTime, mEndTime, viewBinding.etSearch.getText().toString().trim());
        }
    }

    /**
     * pageSize is set to the number of loaded rows so page one returns all of them at once; for
     * example 30 loaded rows request page 1 with size 30, and an empty list sends size 0. The size
     * stays at that value until a later path resets it to 10.
     */
    @Override
    public void cancelOrderSuccess(BaseBean baseBean) {
        if (baseBean.getCode() == 0) {
            ToastUtil.showShort(mContext, "订单已取消");
            mCuttentPage = 1;
            mPageSize = mOrderList.size();

            //刷新订单列表
            getOrderDataList(mCurrentIndex, "", null, null, true, false);
            mPresenter.getOrderTabValue(mStartTime, mEndTime, viewBinding.etSearch.getText().toString().trim());
        }
    }

    @Override
    public void getOrderDetailSuccess(OrderDataEntity.Records orderEntity) {
        mPresenter.getOrderTabValue(mStartTime, mEndTime, viewBinding.etSearch.getText().toString().trim());
    }

    @Override
    public void getAreaNameByCodeSuccess(String areaName, OrderDataEntity.Records record) {
        mPresenter.getOrderTabValue(mStartTime, mEndTime, viewBinding.etSearch.getText().toString().trim());
    }

    @Override
    public void getProductRefundSuccess(OrderRefundEntity refundEntity, double total) {
        mPresenter.getOrderTabValue(mStartTime, mEndTime, viewBinding.etSearch.getText().toString().trim());
    }

    /**
     * adapter.remove drops the row from the shared mOrderList and updates the view; tab counts are
     * requested once immediately and again one second later.
     */
    @Override
    public void removeOrderSuccess(BaseBean baseBean, int position) {
        mPresenter.getOrderTabValue(mStartTime, mEndTime, viewBinding.etSearch.getText().toString().trim());

        if (baseBean.getCode() == 0) {
            if (mAdapter != null) {
                int beforeSize = mOrderList.size();
                mAdapter.remove(position);
                int afterSize = mOrderList.size();
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.getOrderTabValue(mStartTime, mEndTime, viewBinding.etSearch.getText().toString().trim());
                }
            }, 1000);
        }
    }

    @Override
    public void refundAginSuccess(OrderRefundEntity bean) {
    }

    /**
     * Joins the products' sku ids with commas, for example 5 and 9 give "5,9", and asks the
     * presenter for their minimum purchase counts; an empty or null list stops here.
     */
    @Override
    public void buyAginOrderInfoSuccess(List<OrderDataEntity.ProductList> orderList) {
        mPresenter.getOrderTabValue(mStartTime, mEndTime, viewBinding.etSearch.getText().toString().trim());
        if (orderList != null && orderList.size() != 0) {
            String mIds = "";
            for (OrderDataEntity.ProductList product : orderList) {
                mIds += product.getSkuId() + ",";
            }
            if (mIds.endsWith(",")) {
                mIds = mIds.substring(0, mIds.length() - 1);
            }
            mPresenter.getMinBuyCount(mIds);
        }
    }

    /**
     * Builds one cart entry per sku with its minimum quantity, marked selected, and adds them all
     * in a single presenter call.
     */
    @Override
    public void getMinBuyCountSuccess(List<ProductMinBuyEntity> minBuyEntities) {
        if (minBuyEntities != null && minBuyEntities.size() != 0) {
            try {
                JSONArray jsonArray = new JSONArray();
                for (ProductMinBuyEntity product : minBuyEntities) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("skuId", product.getId());
                    jsonObject.put("count", product.getMinQuantity());
                    jsonObject.put("selected", true);
                    jsonArray.put(jsonObject);
                }
                mPresenter.addProductToShopCar(jsonArray);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * On success the main screen is brought up on its cart tab; CLEAR_TOP with SINGLE_TOP reuses
     * an existing main screen instance and closes the screens above it, and this screen finishes.
     */
    @Override
    public void addToShopCarSuccess(BaseBean baseBean) {
        hideDialogLoading();
        mPresenter.getOrderTabValue(mStartTime, mEndTime, viewBinding.etSearch.getText().toString().trim());

        if (baseBean.getCode() == 0) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("fragment_from_flag", "shopcar_fragment");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        } else {
            ToastUtil.showShort(mContext, baseBean.getMessage());
        }
    }

    /**
     * A dialog is created and shown only when none exists yet; an existing one is kept as is. Its
     * callback is bound here with child value -1.
     */
    @Override
    public void getInvoiceDatasSuccess(List<InvoiceListEntity> entities, int orderId) {
        hideDialogLoading();
        mPresenter.getOrderTabValue(mStartTime, mEndTime, viewBinding.etSearch.getText().toString().trim());

        if (mFpManageDailog == null) {
            mFpManageDailog = new FapiaoManageDialog(mContext, R.layout.dialog_fapiao_manage, entities, mInvoiceEntity, orderId);
            mFpManageDailog.show();
        }
        setDialogCallback(orderId, -1);
    }

    /**
     * On success the list reloads from page one with the current status but no search text or
     * dates, through the invoice-orders request while batch invoicing is active.
     */
    @Override
    public void orderCreatInvoiceSuccess(BaseBean baseBean) {
        hideDialogLoading();
        mCuttentPage = 1;
        mPageSize = 10;
        mPresenter.getOrderTabValue(mStartTime, mEndTime, viewBinding.etSearch.getText().toString().trim());

        if (baseBean.getCode() == 0) {
            ToastUtil.showShort(mContext, "开票申请已提交");
            getOrderDataList(mOrderStatus, null, null, null, true, DO_MANY_INVOICE_RECEIVE == 1001);
        }
    }

    @Override
    public void orderGetInvoiceSuccess(BaseBean baseBean) {
        mPresenter.getOrderTabValue(mStartTime, mEndTime, viewBinding.etSearch.getText().toString().trim());
    }

    @Override
    public void deleteOrderSuccess(BaseBean baseBean) {

    }

    /**
     * On success the search field is cleared before the reload, so the reload runs without a
     * search filter.
     */
    @Override
    public void confirmReceiveSuccess(BaseBean baseBean) {
        mPresenter.getOrderTabValue(mStartTime, mEndTime, viewBinding.etSearch.getText().toString().trim());
        if (baseBean.getCode() == 0) {
            mCuttentPage = 1;
            mPageSize = 10;
            viewBinding.etSearch.setText("");
            getOrderDataList(mOrderStatus, viewBinding.etSearch.getText().toString().trim(), mStartTime, mEndTime, true, false);
        }
    }

    /**
     * Profiles whose defaultInvoice equals 0 are marked selected; an invoice dialog that is
     * currently showing gets the new list.
     */
    @Override
    public void getUserInvoiceSuccess(List<InvoiceListEntity> entities) {
        mInvoList = entities;
        for (InvoiceListEntity invoice : entities) {
            if (invoice.getDefaultInvoice() == 0) {
                invoice.setSelected(true);
            }
        }
        if (mFpManageDailog != null && mFpManageDailog.isShowing()) {
            mFpManageDailog.setNewDatas(mInvoList);
        }
    }

    /**
     * Advances to the next picked image and schedules its compression 20 ms later, then records
     * the uploaded URL. When the count of finished images equals the number picked, the URLs are
     * pushed to the after-sales dialog on the UI thread.
     */
    @Override
    public void userUploadOssSuccess(UserUploadFileEntity fileEntity) {
        mImgPickIndex++;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                compressAndUpload(mPickImgs);
            }
        }, 20);

        // At 5 entries the last entry is overwritten; below that the URL goes just before the last
        // entry, so the last entry stays at the end. For example [x] becomes [url, x]. The list
        // needs at least one entry, since the insert index is size minus 1.
        if (dialogSaleImgs.size() == 5) {
            dialogSaleImgs.set(dialogSaleImgs.size() - 1, fileEntity.getUrl());
        } else {
            dialogSaleImgs.add(dialogSaleImgs.size() - 1, fileEntity.getUrl());
        }

        if (mImgPickIndex == mPickImgs.size()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mAfterSaleDialog != null) {
                        mAfterSaleDialog.setSaleImgs(dialogSaleImgs);
                    }
                    hideDialogLoading();
                }
            });
        }

    }

    /**
     * Confirms the submission and reloads page one so the order shows its new after-sales state.
     */
    @Override
    public void creatAfterSaleSuccess(BaseBean baseBean) {
        ToastUtil.showShort(mContext, "售后单已提交");
        shuaxin();
    }

    /**
     * Opens the after-sales dialog filled with the fetched request, using its order and request
     * ids.
     */
    @Override
    public void getAfterSaleDetail(OrderAfterSaleEntity orderAfterSale, int status) {
        hideDialogLoading();
        pickAfterSaleDialog(orderAfterSale.getOrderId(), orderAfterSale.getId(), status, orderAfterSale);
    }

    /**
     * Batch receive finished: returns to the unfiltered list from page one and leaves batch mode.
     */
    @Override
    public void oneClickReceiveSuccess(BaseBean baseBean) {
        ToastUtil.showShort(mContext, "订单收货已完成");
        rvSkeletonScreen.show();
        mOrderStatus = -1;
        mCuttentPage = 1;
        mPageSize = 10;
        mOrderList.clear();
        getOrderDataList(-1, viewBinding.etSearch.getText().toString().trim(), mStartTime, mEndTime, true, false);
        outOrderBottomSelect();
        if (mAdapter != null) {
            mAdapter.setOrderSelect(false);
        }
    }

    @Override
    public void getTimeStampFromServiceSuccess(BaseBean baseBean) {

    }

    /**
     * Binds listeners on whichever of the address and invoice dialogs exist, capturing orderID and
     * child. Address picks, edits and deletes go to the presenter or the address editor; an
     * invoice choice is submitted with orderID as a string and the dialog's second value passed
     * through unchanged.
     */
    private void setDialogCallback(int orderID, int child) {
        if (mAddressDialog != null) {
            mAddressDialog.setOnDialogListener(new AddressManageDialog.DialogListener() {
                @Override
                public void callBackDatas(UserAddressEntity model) {
                    //修改默认地址
                    mPresenter.updateDetaultAddress(model);
                    showLoadingDialog();
                }

                @Override
                public void callbackEdit(UserAddressEntity entity) {
                    //编辑地址
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("address_entity", entity);
                    goTo(mContext, AddUserAddressActivity.class, mBundle);
                }

                @Override
                public void callbackDelete(UserAddressEntity entity) {
                    //删除地址
                    showDeleteDialog(entity);
                }

                @Override
                public void callbackSelect(UserAddressEntity entity) {
                    //更新订单地址
                    if (entity != null) {
                        showLoadingDialog();
                        mPresenter.UpdateOrderAddress(entity, orderID, child);
                    }
                }
            });
        }
        if (mFpManageDailog != null) {
            mFpManageDailog.setOnDialogListener(new FapiaoManageDialog.DialogListener() {
                @Override
                public void callBackDatas(InvoiceListEntity model, int orderId) {
                    mInvoiceEntity = model;
                    mPresenter.creatOrderInvoice(model, String.valueOf(orderID), orderId);
                }
            });
        }

    }

    /**
     * Asks for confirmation before deleting; userDeleteAddress handles the result.
     */
    private void showDeleteDialog(UserAddressEntity entity) {
        GlobalConfirmDialog mDialog = new GlobalConfirmDialog(mContext, "提示", "确认删除该收货地址？", "取消", "确定", new GlobalConfirmDialog.DialogListener() {
            @Override
            public void confirmCallback() {
                mPresenter.deleteAddress(entity.getId());
            }

            @Override
            public void cancelCallback() {

            }
        });
        mDialog.show();
    }

    /**
     * A null result (for example a cancelled picker) only hides the loading indicator. Code 100
     * starts the compress and upload loop for the picked images; the evaluation code finds the
     * order by id and either removes it on the status-3 list or marks it evaluated and redraws
     * that row.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            Bundle extras = data.getExtras();
            if (resultCode == Activity.RESULT_OK) {
                switch (requestCode) {
                    // The loading indicator is shown before the images are read and stays up until
                    // the upload loop finishes or skips its last image.
                    case 100://图片选择
                        showLoadingDialog();
                        List<Image> images = ImagePicker.getImages(data);
                        if (images != null) {
                            if (images.size() != 0) {
                                mPickImgs = images;
                                compressAndUpload(images);
                            }
                        }
                        break;
                    case EVALUTE_REQUEST_CODE:
                        if (extras != null) {
                            OrderDataEntity.Records order = (OrderDataEntity.Records) extras.getSerializable("order_entity");
                            for (int i = 0; i < mOrderList.size(); i++) {
                                if (mOrderList.get(i).getId() == order.getId()) {
                                    if (mAdapter != null) {
                                        // On the status-3 list an evaluated order leaves the list;
                                        // elsewhere it stays and is flagged as evaluated.
                                        if (mOrderStatus == 3) {
                                            mAdapter.remove(i);
                                        } else {
                                            mOrderList.get(i).setEvaluate(true);
                                            mAdapter.notifyItemChanged(i);
                                        }
                                    }
                                }
                            }
                        }
                        break;
                }
            }
        } else {
            hideDialogLoading();
        }

    }

    /*售后相关*/
    private void pickAfterSaleDialog(int orderID, int afterSalesID, int status, OrderAfterSaleEntity orderAfterSale) {
        // Each call builds a new dialog and keeps it in mAfterSaleDialog, which the upload loop
        // reads for its image count and writes finished URLs into. Picking images passes the
        // dialog's list and opens the picker with request code 100; submitting sends the order id,
        // reason and image URLs.
        mAfterSaleDialog = new AfterSalesDialog(mContext, R.layout.after_sales_dialog, afterSalesID, status, orderAfterSale);
        mAfterSaleDialog.show();
        mAfterSaleDialog.setOnDialogListener(new AfterSalesDialog.DialogCallback() {
            @Override
            public void pickImg(int num, List<String> imgs) {
                dialogSaleImgs = imgs;
                imagePicker(num, 100);
            }

            @Override
            public void commitSaleInfo(String reason, List<String> imgs) {
                mPresenter.commitAfterSaleInfo(orderID, reason, imgs);
            }

            @Override
            public void isDialogShow(boolean isShow) {
                isDialogVisible = isShow;
            }
        });
    }

    /**
     * Processes the image at mImgPickIndex while images remain and the dialog holds fewer than 6
     * images; once the index reaches the number picked it is reset to 0 for the next batch.
     */
    private void compressAndUpload(List<Image> images) {
        if (mImgPickIndex < images.size() && (mAfterSaleDialog != null ? mAfterSaleDialog.getSaleImgArr().size() : 0) < 6) {
            getCompressFile(new File(images.get(mImgPickIndex).getPath()));
        } else {
            if (mImgPickIndex == images.size()) {
                mImgPickIndex = 0;
            }
        }
    }

    /**
     * Compresses the file, then accepts it only if it is at most 5 MB and ends in .png, .jpg or
     * .jpeg; accepted files go to the presenter's upload-sign request. A rejected size or type, or
     * a compression failure, skips to the next image.
     */
    private void getCompressFile(File file) {
        LubanCompressUtil.getInstance().getCompressFile(mContext, file, new LubanCompressUtil.CompressCallback() {
            @Override
            public void success(File Array) {
                if (Array != null) {
                    //判断上传文件，如果是正确格式，并且不超过5M允许上传，再进行上传
                    if (Array.exists()) {
                        //计算文件大小
                        double fileSize = Array.length() / 1024.0 / 1024.0;

                        String name = Array.getName();
                        // Size is bytes divided by 1024 twice, so 6,291,456 bytes is 6.0 MB and is
                        // rejected, while exactly 5.0 MB passes.
                        if (fileSize > 5) {
                            hideDialogLoading();
                            ToastUtil.showShort(mContext, "文件大小超出5M");
                            skipPickedImage();
                            return;
                        } else {
                            if (name.toLowerCase().endsWith(".png") || name.toLowerCase().endsWith(".jpg") || name.toLowerCase().endsWith(".jpeg")) {
                                //上传oss获取签名
                                UserUploadFileEntity uploadData = new UserUploadFileEntity();
                                uploadData.setFileName(Array.getName());
                                uploadData.setFileSize(Array.length());
                                String fileType = FileUtil.getFileExtensionName(Array.getName());
                                uploadData.setFileType(fileType);
                                uploadData.setFilePath(Array.getPath());

                                mPresenter.getUploadFileSign(Array);
                            } else {
                                ToastUtil.showShort(mContext, "文件格式不正确");
                                hideDialogLoading();
                                skipPickedImage();
                                return;
                            }
                        }

                    } else {
                        ToastUtil.showShort(mContext, "文件不存在");
                    }
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(mContext, "" + error);
                skipPickedImage();
            }
        });
    }

    /**
     * Moves past the current image; when it was the last, the URLs collected so far go to the
     * dialog and loading ends, and compressAndUpload then resets the index.
     */
    private void skipPickedImage() {
        mImgPickIndex++;
        if (mImgPickIndex == mPickImgs.size()) {
            if (mAfterSaleDialog != null) {
                mAfterSaleDialog.setSaleImgs(dialogSaleImgs);
            }
            hideDialogLoading();
        }
        compressAndUpload(mPickImgs);
    }


    /**
     * Clearing mIsLoadingData here lets the next bottom-of-list scroll retry the failed page
     * request.
     */
    @Override
    public void showError(String errMsg) {
        hideDialogLoading();
        mIsLoadingData = false;
        ToastUtil.showShort(mContext, "" + errMsg);
    }

    @Override
    public void getFileSignSuccess(UserUploadFileEntity file) {

    }

    @Override
    public void logOut(BaseBean baseBean) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mContext);
    }

}
