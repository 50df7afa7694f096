/*
 * Help-center screen. initData sets the title, the back button and a vertical list, and reports
 * VIP task 7 when the screen is opened with the from_vip_task extra. It then shows a loading
 * dialog and asks the presenter, built over MineImpl, for help data. getHelpCenterDataSuccess and
 * showError each close that dialog.
 */
package com.cydalio.transcendware.mine.view;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydalio.transcendware.R;
import com.cydalio.transcendware.base.BaseActivity;
import com.cydalio.transcendware.databinding.HelpCenterLayoutBinding;
import com.cydalio.transcendware.mine.adapter.HelpCenterAdapter;
import com.cydalio.transcendware.mine.contract.MineContract;
import com.cydalio.transcendware.mine.entity.HelpCenterEntity;
import com.cydalio.transcendware.mine.model.MineImpl;
import com.cydalio.transcendware.mine.presenter.HelpCenterPresenter;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.utils.show.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助中心
 */
public class HelpCenterActivity extends BaseActivity<HelpCenterLayoutBinding, HelpCenterPresenter> implements MineContract.HelpCenterView {

    //会员任务：浏览帮助中心
    private static final int VIP_TASK_HELP_CENTER = 7;
    /**
     * Handed to the adapter once; later updates clear and refill this same list in place, then
     * notify the adapter.
     */
    private final List<HelpCenterEntity> mHelpList = new ArrayList<>();
    private HelpCenterAdapter mAdapter;

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public HelpCenterPresenter createPresenter() {
        return new HelpCenterPresenter(new MineImpl());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        viewBinding.includeTitle.tvTitle.setText("帮助中心");
        viewBinding.includeTitle.imgBack.setOnClickListener(v -> finish());
        viewBinding.rvHelpList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new HelpCenterAdapter(R.layout.help_center_group_item, mHelpList);
        viewBinding.rvHelpList.setAdapter(mAdapter);
        Bundle extras = getIntent().getExtras();
        // getBoolean defaults to false and null extras are skipped, so only an explicit true
        // triggers the task report.
        if (extras != null && extras.getBoolean("from_vip_task", false)) {
            mPresenter.updateUserCompleteTheTask(VIP_TASK_HELP_CENTER);
        }
        // Shown before the request so that both result paths have a dialog to hide.
        showLoadingDialog();
        mPresenter.getHelpCenterDatas();
    }

    @Override
    public void getHelpCenterDataSuccess(List<HelpCenterEntity> list) {
        hideDialogLoading();
        mHelpList.clear();
        // A null list leaves the screen empty instead of throwing.
        if (list != null) {
            mHelpList.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg) {
        hideDialogLoading();
        ToastUtil.showShort(mContext, msg);
    }

    /**
     * Login-lost notices are ignored on this screen; nothing is hidden or redirected.
     */
    @Override
    public void logOut(BaseBean baseBean) {
    }
}
