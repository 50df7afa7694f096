/*
 * Shows a paged list of the user's inquiry orders, filtered by a status code chosen with four
 * tabs, and opens a detail screen for a tapped order. Every load goes through getOrderDataList,
 * which asks the presenter for page mCuttentPage of status mStatusCode; the presenter answers
 * through getInquiryOrderSuccess or showError. Page 1 is requested on resume, on pull-to-refresh,
 * on a tab click and on an "inquiry_order_creat" event, while reaching the bottom of the scroll
 * view asks for the next page. The visible loading footer serves as the in-flight marker, and
 * hideDialogLoading clears it after each response.
 */
package com.cydalio.transcendware.inquiry.view;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydalio.transcendware.EventMessage;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.base.BaseActivity;
import com.cydalio.transcendware.databinding.PriceInquiryOrderLayoutBinding;
import com.cydalio.transcendware.inquiry.InquiryContract;
import com.cydalio.transcendware.inquiry.InquiryImpl;
import com.cydalio.transcendware.inquiry.InquiryPresenter;
import com.cydalio.transcendware.inquiry.adapter.InquiryOrderAdapter;
import com.cydalio.transcendware.inquiry.entity.InquiryOrderEntity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.utils.show.ToastUtil;
import com.cydalio.transcendware.utils.ui.StatusBarUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class InquiryOrderListActivity extends BaseActivity<PriceInquiryOrderLayoutBinding, InquiryPresenter> implements InquiryContract.InquiryOrderView {

    private InquiryOrderAdapter mOrderAdapter;
    /**
     * Tab views in index order 0 to 3; setTabSelect relies on this order to map an index to a
     * status code.
     */
    private List<TextView> tvList = new ArrayList<>();
    private int mCurrentIndex = -1;
    /**
     * Status filter sent with every request; -1 is the value used for the all tab.
     */
    private int mStatusCode = -1;
    private List<InquiryOrderEntity.Records> mOrderList = new ArrayList<>();
    /**
     * Next page to request; reset to 1 for a fresh load and advanced only by a successful response
     * with a non-zero total.
     */
    private int mCuttentPage = 1;
    /**
     * Total reported by the last response, compared with mOrderList.size() to stop paging.
     */
    private int mTotalCount = 0;

    @NonNull
    @Override
    public InquiryPresenter createPresenter() {
        return new InquiryPresenter(new InquiryImpl());
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after creation, so page 1 reloads whenever
        // the screen comes back to the front.
        shuaxin();
    }

    @Override

    public int getLayoutResId(Bundle savedInstanceState) {
        return 0;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);


        viewBinding.includeTitle.tvTitle.setText("我的询价单");

        mOrderAdapter = new InquiryOrderAdapter(mContext, R.layout.inquiry_order_list_item, mOrderList);
        viewBinding.rvOrderList.setAdapter(mOrderAdapter);
        tvList.add(viewBinding.tvAll);
        tvList.add(viewBinding.tvYibaojia);
        tvList.add(viewBinding.tvBaojiazhong);
        tvList.add(viewBinding.tvYichexiao);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            // A missing key reads as 0, which selects the tab at index 2.
            int orderType = bundle.getInt("order_type");
            mStatusCode = orderType;
            int tabType = -1;
            // Maps a status code to its tab index, and setTabSelect maps the index back, so for
            // -1, 0, 1 and 2 mStatusCode ends where it started (0 gives tab 2, and tab 2 gives 0).
            // Any other code leaves tabType at -1, so no tab is highlighted and mStatusCode keeps
            // the passed code.
            switch (orderType) {
                case -1:
                    tabType = 0;
                    break;
                case 0:
                    tabType = 2;
                    break;
                case 1:
                    tabType = 1;
                    break;
                case 2:
                    tabType = 3;
                    break;
            }
            setTabSelect(tabType);

        }

        viewBinding.refresh.setOnRefreshListener(this::shuaxin);

        viewBinding.scrollLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Only downward scrolling can trigger paging.
                if (scrollY > oldScrollY) {
                    //判断上滑距离与ScrollView内容高度
                    View contentChild = scrollView.getChildAt(0);
                    int contentHeight = contentChild.getMeasuredHeight();
                    int scrollViewHeight = scrollView.getMeasuredHeight();
                    // Fires only when scrollY equals the last reachable offset. For example,
                    // content 2000 px high in a 1500 px view matches at scrollY 500.
                    if (scrollY == contentHeight - scrollViewHeight) {

                        //加载更多
                        if (viewBinding.layLoading.getRoot().getVisibility() == View.VISIBLE)
                            return;
                        // Stops when every record is loaded; for example, a total of 25 with 25
                        // rows in the list makes no further request.
                        if (mTotalCount == mOrderList.size()) {
                            viewBinding.layLoading.getRoot().setVisibility(View.GONE);
                            return;
                        }
                        // mCuttentPage was already advanced by the previous success, so this asks
                        // for the following page.
                        getOrderDataList(mStatusCode);
                        viewBinding.layLoading.getRoot().setVisibility(View.VISIBLE);

                    }
                }


            }
        });
        mPresenter.getProductCoefficient();

    }

    public void shuaxin() {
        // mOrderList is not cleared here, so the old rows stay visible until the page-1 response
        // replaces them.
        mCuttentPage = 1;
        getOrderDataList(mStatusCode);
    }

    @OnClick({R.id.img_back, R.id.tv_all, R.id.tv_yibaojia, R.id.tv_baojiazhong, R.id.tv_yichexiao})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:

                finish();
                break;
            case R.id.tv_all:
                // setTabSelect sets mStatusCode first, so the request below uses the new tab's
                // status.
                setTabSelect(0);
                mCuttentPage = 1;
                mOrderList.clear();
                getOrderDataList(mStatusCode);

                break;
            case R.id.tv_yibaojia:
                setTabSelect(1);
                mCuttentPage = 1;
                mOrderList.clear();
                getOrderDataList(mStatusCode);


                break;
            case R.id.tv_baojiazhong:
                setTabSelect(2);
                mCuttentPage = 1;
                mOrderList.clear();
                getOrderDataList(mStatusCode);

                break;
            case R.id.tv_yichexiao:
                setTabSelect(3);
                mCuttentPage = 1;
                mOrderList.clear();
                getOrderDataList(mStatusCode);

                break;
        }
    }

    /**
     * Highlights the tab at index, sets mStatusCode from it and restyles the other tabs as normal.
     * An index outside 0 to 3 leaves every tab normal and mStatusCode unchanged.
     */
    private void setTabSelect(int index) {

        for (int i = 0; i < tvList.size(); i++) {
            if (i == index) {
                tvList.get(i).setTextColor(mContext.getResources().getColor(R.color.color_zhu));
                tvList.get(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvList.get(i).setTypeface(null, Typeface.BOLD);
                switch (i) {
                    case 0:
                        mStatusCode = -1;
                        break;
                    case 1:
                        mStatusCode = 1;
                        break;
                    case 2:
                        mStatusCode = 0;
                        break;
                    case 3:
                        mStatusCode = 2;
                        break;
                }
            } else {
                tvList.get(i).setTextColor(mContext.getResources().getColor(R.color.color_2E2E2E));
                tvList.get(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tvList.get(i).setTypeface(null, Typeface.NORMAL);

            }

        }


    }

    private void getOrderDataList(int statusCode) {
        // The dialog is closed in hideDialogLoading, which both the success path and the error
        // path call.
        showLoadingDialog();
        mPresenter.getMyOrderList(statusCode, "", mCuttentPage);
    }

    @Override
    public void getInquiryOrderSuccess(InquiryOrderEntity inquiryOrderEntity) {
        hideDialogLoading();
        viewBinding.refresh.setVisibility(View.VISIBLE);

        // A page-1 response replaces the list instead of appending to it.
        if (mCuttentPage == 1)
            mOrderList.clear();

        // Records are appended only when the page is non-empty and its first record carries an
        // inquiry number; otherwise the page adds nothing.
        if (!inquiryOrderEntity.getRecords().isEmpty()
                && !TextUtils.isEmpty(inquiryOrderEntity.getRecords().get(0).getInquiryNo())) {
            mOrderList.addAll(inquiryOrderEntity.getRecords());
        }
        mTotalCount = inquiryOrderEntity.getTotal();
        if (inquiryOrderEntity.getTotal() != 0) {
            mOrderAdapter.setNewData(mOrderList);
            viewBinding.rlNoresult.setVisibility(View.GONE);
            viewBinding.rvOrderList.setVisibility(View.VISIBLE);

            // Shows the no-more footer once every record is listed; for example, a total of 12
            // with 12 items shows it.
            if (mOrderAdapter.getItemCount() == inquiryOrderEntity.getTotal()) {
                viewBinding.layNoMore.getRoot().setVisibility(View.VISIBLE);
            } else {
                viewBinding.layNoMore.getRoot().setVisibility(View.GONE);
            }
            // The page is advanced only here, so a failed request retries the same page.
            mCuttentPage++;
            // Sets the listener again after each page; it reads mOrderList by position, so it
            // follows the current list.
            setAdapterClick();
        } else {

            // A zero total swaps the list for the empty-result view and also hides the refresh
            // layout.
            viewBinding.rlNoresult.setVisibility(View.VISIBLE);
            viewBinding.rvOrderList.setVisibility(View.GONE);
            viewBinding.refresh.setVisibility(View.GONE);
        }

    }

    private void setAdapterClick() {
        if (mOrderAdapter != null)
            mOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.tv_order_detail:
                        // Both buttons open the detail screen and pass the row's inquiryNo under
                        // the key "inquiryNo".
                        case R.id.tv_to_pay:

                            Bundle bundle = new Bundle();
                            bundle.putString("inquiryNo", mOrderList.get(position).getInquiryNo());
                            goTo(mContext, InquiryOrderDetailActivity.class, bundle);
                            break;
                    }
                }
            });
    }

    @Override
    public void showError(String errorMsg) {
        hideDialogLoading();
        // mCuttentPage is left unchanged, so the next scroll or refresh asks for the same page
        // again.
        ToastUtil.showShort(mContext, errorMsg);
    }

    @Override
    public void updateCountCarSuccess(BaseBean baseBean) {

    }

    @Override
    public void logOut(BaseBean baseBean) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Applied on every focus change, not only once.
        StatusBarUtil.setStatusBarDrawable(this, R.drawable.shape_address_activirt_jb);
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        WindowInsetsControllerCompat windowInsetsController =
                ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        if (windowInsetsController != null)
            windowInsetsController.setAppearanceLightStatusBars(true);

    }

    @Override
    public void hideDialogLoading() {
        super.hideDialogLoading();
        // Hiding the load-more footer re-enables scroll paging, which returns early while the
        // footer is visible.
        viewBinding.layLoading.getRoot().setVisibility(View.GONE);
        if (viewBinding.refresh.isRefreshing())
            viewBinding.refresh.setRefreshing(false);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGetMessage(EventMessage event) {

        // Only this message reloads the list, requesting page 1 with the current tab's status.
        if (event.msg.equals("inquiry_order_creat")) {
            mCuttentPage =1;
            getOrderDataList(this.mStatusCode);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mContext);
    }
}
