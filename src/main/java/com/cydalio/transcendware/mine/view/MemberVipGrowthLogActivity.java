/*
 * Shows the user's growth-value log in a paged list. initData loads page 1, pull-to-refresh
 * reloads from page 1, and scrolling to the exact bottom loads mCurrentPage unless a load is
 * already showing or everything is loaded. getUserGrwthLogSuccess clears the list for page 1 and
 * appends each non-empty page, advancing the page number. It records the total only when a short
 * page arrives. hideDialogLoading is overridden to also hide the footer spinner and stop the
 * refresh indicator, so success and error both end every loading state.
 */
package com.cydalio.transcendware.mine.view;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.widget.NestedScrollView;

import com.cydalio.transcendware.R;
import com.cydalio.transcendware.base.BaseActivity;
import com.cydalio.transcendware.databinding.MemberVipGrowthLayoutBinding;
import com.cydalio.transcendware.mine.adapter.GrowthLogAdapter;
import com.cydalio.transcendware.mine.contract.MineContract;
import com.cydalio.transcendware.mine.entity.GrowthLogEntity;
import com.cydalio.transcendware.mine.entity.MemberVipLevelEntity;
import com.cydalio.transcendware.mine.entity.MemberVipTaskEntity;
import com.cydalio.transcendware.mine.model.MemberPrivilegeImpl;
import com.cydalio.transcendware.mine.presenter.MinePrivilegePresenter;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.utils.show.ToastUtil;
import com.cydalio.transcendware.utils.ui.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/*成长值记录页面*/
public class MemberVipGrowthLogActivity extends BaseActivity<MemberVipGrowthLayoutBinding, MinePrivilegePresenter> implements MineContract.PrivilegeView {
    /**
     * mCurrentPage is the next page to request. mTotalCount holds the list size once a short page
     * arrives and -1 otherwise; before the first response it is 0.
     */
    private int mCurrentPage = 1, mPageSize = 10,//每页条数
            mTotalCount = 0;//总条数
    private List<GrowthLogEntity.Records> mGrowthList = new ArrayList<>();
    private GrowthLogAdapter mAdapter;

    @Override
    public int getLayoutResId(Bundle saveInstanceState) {
        return 0;
    }

    @Override
    public MinePrivilegePresenter createPresenter() {
        return new MinePrivilegePresenter(new MemberPrivilegeImpl());
    }

    @Override
    public void initData(Bundle saveInstanceState) {
        super.initData(saveInstanceState);
        viewBinding.includeTitle.tvTitle.setText("成长值记录");
        viewBinding.includeTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mAdapter = new GrowthLogAdapter(mContext, R.layout.growth_log_item, mGrowthList);
        viewBinding.rvList.setAdapter(mAdapter);

        showLoadingDialog();
        mPresenter.getGrowthLogList(mCurrentPage, mPageSize);
        // The refresh handler is shuaxin.
        viewBinding.refresh.setOnRefreshListener(this::shuaxin);
        viewBinding.scrollLayout.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY > oldScrollY) {
                //View v 是 NestedScrollView
                //滑到底部时 scrollY 等于内容高度减去控件高度
                int contentHeight = v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight();
                if (scrollY == contentHeight) {
                    //在底部加载更多
                    if (viewBinding.layLoading.getRoot().getVisibility() == View.VISIBLE) {
                        return;
                    }
                    // The two values can only be equal after a short page has set mTotalCount,
                    // since a full page leaves it at -1.
                    if (mTotalCount == mGrowthList.size()) {
                        viewBinding.layLoading.getRoot().setVisibility(View.GONE);
                        return;
                    }
                    mPresenter.getGrowthLogList(mCurrentPage, mPageSize);
                    viewBinding.layLoading.getRoot().setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Resetting to page 1 makes the success handler clear the list first. The refresh spinner is
     * stopped in hideDialogLoading.
     */
    public void shuaxin() {
        mCurrentPage = 1;
        mPresenter.getGrowthLogList(mCurrentPage, mPageSize);
    }

    @Override
    public void getUserGrwthLogSuccess(GrowthLogEntity growthLogEntity) {
        hideDialogLoading();
        if (mCurrentPage == 1) {//重置
            mGrowthList.clear();
        }
        // An empty page does not advance mCurrentPage.
        if (growthLogEntity.getRecords().size() != 0) {//判断当前是否已全部加载完成
            mGrowthList.addAll(growthLogEntity.getRecords());
            mCurrentPage = mCurrentPage + 1;
        }
        // 不足一页说明已全部加载，记录总条数；否则总数未知
        mTotalCount = growthLogEntity.getRecords().size() < mPageSize ? mGrowthList.size() : -1;
        mAdapter.setNewData(mGrowthList);

        if (mAdapter.getItemCount() > 0) {
            // The literal 10 matches mPageSize, so the no-more footer appears after a short page.
            if (growthLogEntity.getRecords().size() < 10) {
                viewBinding.layNoMore.getRoot().setVisibility(View.VISIBLE);
            }
            viewBinding.rvList.setVisibility(View.VISIBLE);
            viewBinding.relativeNoresult.setVisibility(View.GONE);
        } else {
            // When no records exist, the empty view replaces the list and the no-more footer.
            viewBinding.relativeNoresult.setVisibility(View.VISIBLE);
            viewBinding.rvList.setVisibility(View.GONE);
            viewBinding.layNoMore.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void logOut(BaseBean baseBean) {

    }

    @Override
    public void getUserVipInfoSuccess(MemberVipLevelEntity memberVipLevelEntity) {

    }

    @Override
    public void getUserVipTaskSuccess(List<MemberVipTaskEntity> memberVipTaskEntity) {

    }

    @Override
    public void showError(String errorMsg) {
        hideDialogLoading();
        ToastUtil.showShort(mContext, errorMsg);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The status bar drawable is re-applied on every window focus change.
        StatusBarUtil.setStatusBarDrawable(this, R.drawable.shape_address_activirt_jb);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        WindowInsetsControllerCompat windowInsetsController = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        if (windowInsetsController != null) {
            // 状态栏使用深色图标
            windowInsetsController.setAppearanceLightStatusBars(true);
        }
    }

    @Override
    public void hideDialogLoading() {
        super.hideDialogLoading();
        // Hiding the footer here also clears the in-flight guard checked by the scroll listener.
        viewBinding.layLoading.getRoot().setVisibility(View.GONE);
        if (viewBinding.refresh.isRefreshing()) {
            viewBinding.refresh.setRefreshing(false);
        }
    }
}
