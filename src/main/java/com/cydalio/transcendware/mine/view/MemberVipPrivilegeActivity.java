/*
 * Builds the member privilege screen from two sources: a fixed list of eight privilege cards made
 * in initData, and the level card and task list that are reloaded every time the screen resumes.
 * onResume shows a loading dialog and sends two presenter requests, and the results come back
 * through the PrivilegeView callbacks. getUserVipInfoSuccess fills the level card, hides the
 * dialog and themes the card by level name. getUserVipTaskSuccess swaps in the new task list and a
 * new adapter, then attaches the item click handler. That handler acts on a task only while the
 * task is not completed, and chooses what to do by the task's numeric id.
 */
package com.cydalio.transcendware.mine.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydalio.transcendware.EventMessage;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.address.activity.AddressManageActivity;
import com.cydalio.transcendware.base.BaseActivity;
import com.cydalio.transcendware.databinding.MemberVipInterestsLayoutBinding;
import com.cydalio.transcendware.main.activity.MainActivity;
import com.cydalio.transcendware.mine.adapter.MemberVipPrivilegeAdapter;
import com.cydalio.transcendware.mine.adapter.MemberVipTaskAdapter;
import com.cydalio.transcendware.mine.contract.MineContract;
import com.cydalio.transcendware.mine.entity.GrowthLogEntity;
import com.cydalio.transcendware.mine.entity.MemberVipLevelEntity;
import com.cydalio.transcendware.mine.entity.MemberVipTaskEntity;
import com.cydalio.transcendware.mine.entity.PrivilegeEntity;
import com.cydalio.transcendware.mine.model.MemberPrivilegeImpl;
import com.cydalio.transcendware.mine.presenter.MinePrivilegePresenter;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.utils.manager.ActivityManager;
import com.cydalio.transcendware.utils.show.ToastUtil;
import com.cydalio.transcendware.utils.time.TimeTools;
import com.cydalio.transcendware.utils.ui.StatusBarUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * description：会员权益
 */
public class MemberVipPrivilegeActivity extends BaseActivity<MemberVipInterestsLayoutBinding, MinePrivilegePresenter> implements MineContract.PrivilegeView {

    /**
     * Filled once in initData with the eight privilege entries, in the order they are added. It is
     * handed to mPriAdapter, which shows them in that same order.
     */
    private List<PrivilegeEntity> mPriList = new ArrayList<>();//权益列表
    private MemberVipPrivilegeAdapter mPriAdapter;
    private MemberVipTaskAdapter mTaskAdapter;//任务列表适配器
    /**
     * Replaced by reference in getUserVipTaskSuccess, not copied. The click handler indexes this
     * list by adapter position, so it must stay the same list the task adapter displays.
     */
    private List<MemberVipTaskEntity> mTaskList = new ArrayList<>();//任务数据

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public MinePrivilegePresenter createPresenter() {
        // The presenter is built around a MemberPrivilegeImpl model. mPresenter is used for the
        // two requests in onResume.
        return new MinePrivilegePresenter(new MemberPrivilegeImpl());
    }

    @Override
    protected void onResume() {
        // Because both requests run on every resume, coming back from the invoice, address or help
        // screens that tasks open reloads the level card and the task completion states.
        super.onResume();
        // Only getUserVipInfoSuccess and showError hide this dialog. A task-list result on its own
        // leaves it showing.
        showLoadingDialog();
        mPresenter.getMemberVipInfos();//会员信息
        mPresenter.getMemberVipTask();//任务列表
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        //获取传递过来的数据参数
        Bundle mBundle = getIntent().getExtras();
        // Extras may be absent. The avatar is loaded only when "user_avatar" is a non-empty
        // string; otherwise the photo view keeps whatever image the layout gives it.
        if (mBundle != null) {
            String urlString = mBundle.getString("user_avatar");
            if (!TextUtils.isEmpty(urlString)) {
                Glide.with(mContext).load(urlString).into(viewBinding.imgUserPhoto);
            }
        }
        viewBinding.includeTitle.tvTitle.setText("会员权益");

        //会员权益列表
        PrivilegeEntity entity00 = new PrivilegeEntity();
        // Each entry gets a mipmap icon, a title and a short description. The eight add calls
        // below fix the display order in rvPrivilege.
        entity00.setImageResouce(mContext.getResources().getDrawable(R.mipmap.img_vip_service));
        entity00.setTitle("专属客服");
        entity00.setDescribe("尊享贴心服务");
        mPriList.add(entity00);

        PrivilegeEntity entity01 = new PrivilegeEntity();
        entity01.setImageResouce(mContext.getResources().getDrawable(R.mipmap.img_vip_zhekou));
        entity01.setTitle("商品折扣");
        entity01.setDescribe("百万商品折上折");
        mPriList.add(entity01);

        PrivilegeEntity entity02 = new PrivilegeEntity();
        entity02.setImageResouce(mContext.getResources().getDrawable(R.mipmap.img_vip_jifen));
        entity02.setTitle("积分奖励");
        entity02.setDescribe("下单获得额外积分");
        mPriList.add(entity02);

        PrivilegeEntity entity03 = new PrivilegeEntity();
        entity03.setImageResouce(mContext.getResources().getDrawable(R.mipmap.img_vip_youhuiquan));
        entity03.setTitle("优惠券");
        entity03.setDescribe("大额优惠等你来拿");
        mPriList.add(entity03);

        PrivilegeEntity entity04 = new PrivilegeEntity();
        entity04.setImageResouce(mContext.getResources().getDrawable(R.mipmap.img_vip_huodong));
        entity04.setTitle("专属活动");
        entity04.setDescribe("海量活动福利");
        mPriList.add(entity04);

        PrivilegeEntity entity05 = new PrivilegeEntity();
        entity05.setImageResouce(mContext.getResources().getDrawable(R.mipmap.img_vip_fahuo));
        entity05.setTitle("优先发货服务");
        entity05.setDescribe("快速物流通道");
        mPriList.add(entity05);

        PrivilegeEntity entity06 = new PrivilegeEntity();
        entity06.setImageResouce(mContext.getResources().getDrawable(R.mipmap.img_vip_mianfei));
        entity06.setTitle("免运费");
        entity06.setDescribe("运费减免");
        mPriList.add(entity06);

        PrivilegeEntity entity07 = new PrivilegeEntity();
        entity07.setImageResouce(mContext.getResources().getDrawable(R.mipmap.img_vip_jfsc));
        entity07.setTitle("积分商城");
        entity07.setDescribe("超值礼品等你换购");
        mPriList.add(entity07);

        // The adapter receives the filled mPriList, so the privilege grid is complete before any
        // network result arrives.
        mPriAdapter = new MemberVipPrivilegeAdapter(mContext, R.layout.user_privilege_list_item, mPriList);
        viewBinding.rvPrivilege.setAdapter(mPriAdapter);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // This runs on every focus change, whether focus is gained or lost, and reapplies the
        // status bar drawable each time.
        StatusBarUtil.setStatusBarDrawable(this, R.drawable.shape_address_activirt_jb);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The controller can be null. In that case the status bar icons keep their default
        // appearance and are not switched to dark.
        WindowInsetsControllerCompat windowInsetsController = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        if (windowInsetsController != null) {
            //设置状态栏文字图标的亮度：false：白色、true：黑色
            windowInsetsController.setAppearanceLightStatusBars(true);
        }
    }

    /**
     * The click listeners are attached by MemberVipPrivilegeActivity_ViewBinding, which sends both
     * ids here. Ids not listed in this switch are ignored.
     */
    @OnClick({R.id.img_back, R.id.tv_vip_level_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_vip_level_detail://成长记录
                goTo(mContext, MemberVipGrowthLogActivity.class, null);
                break;
        }
    }

    /**
     * EventBus接收消息
     *
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    @Override
    public void onGetMessage(EventMessage message) {
        if (message.msg.equals("timer_down_success")) {
            // 倒计时结束通知
        }
    }

    @Override
    public void getUserVipInfoSuccess(MemberVipLevelEntity entity) {
        hideDialogLoading();
        viewBinding.tvVipLevelName.setText(entity.getLevelName());
        viewBinding.tvCurrentPoints.setText(entity.getGrowthValue() + "");
        // A next-level value of -1 marks the top level. Otherwise the gap is shown. For example,
        // growth 320 with a next value of 500 and next level name X gives "距X还差180成长值".
        if (-1 == entity.getNewGrowthValue()) {
            viewBinding.tvNextLevelPoints.setText("当前已是最高等级");
        } else {
            viewBinding.tvNextLevelPoints.setText("距" + entity.getNewLevelName() + "还差" + (entity.getNewGrowthValue() - entity.getGrowthValue()) + "成长值");
        }
        // Max is the next-level threshold and progress is the current value, so 320 of 500 fills
        // 64%. At the top level max is the current value, so the bar is full.
        viewBinding.progressBar.setMax(-1 == entity.getNewGrowthValue() ? entity.getGrowthValue() : entity.getNewGrowthValue());
        viewBinding.progressBar.setProgress(entity.getGrowthValue());

        // The update-time label is the fixed prefix followed by whatever TimeTools.getNextMonth
        // returns.
        String nextMonth = TimeTools.getNextMonth();
        viewBinding.tvUpdateTime.setText("更新时间:" + nextMonth);

        // The theme is chosen by substring, with the first match winning, in the order 青铜, 白银, 黄金,
        // 铂金, 钻石. Each branch restyles the same seven views: background, level icon, four text
        // colors, progress drawable and the detail button background. A name matching none of
        // these leaves the current styling as it is. A null name would throw here.
        if (entity.getLevelName().contains("青铜")) {
            viewBinding.relativeMemberInfo.setBackground(mContext.getResources().getDrawable(R.mipmap.img_vip_levelbg_qt));
            viewBinding.imgVipLevelIcon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_vip_level_qt));
            viewBinding.tvVipLevelName.setTextColor(mContext.getResources().getColor(R.color.color_7D5751));
            viewBinding.tvCurrentPoints.setTextColor(mContext.getResources().getColor(R.color.color_7D5751));
            viewBinding.tvNextLevelPoints.setTextColor(mContext.getResources().getColor(R.color.color_7D5751));
            viewBinding.tvUpdateTime.setTextColor(mContext.getResources().getColor(R.color.color_7D5751));
            viewBinding.progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.custom_progress_bar_qingtong));
            viewBinding.tvVipLevelDetail.setBackground(mContext.getResources().getDrawable(R.drawable.shape_vip_points_detail_qingtong));
        } else if (entity.getLevelName().contains("白银")) {
            viewBinding.relativeMemberInfo.setBackground(mContext.getResources().getDrawable(R.mipmap.img_vip_levelbg_by));
            viewBinding.imgVipLevelIcon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_vip_level_by));
            viewBinding.tvVipLevelName.setTextColor(mContext.getResources().getColor(R.color.color_607B8B));
            viewBinding.tvCurrentPoints.setTextColor(mContext.getResources().getColor(R.color.color_607B8B));
            viewBinding.tvNextLevelPoints.setTextColor(mContext.getResources().getColor(R.color.color_607B8B));
            viewBinding.tvUpdateTime.setTextColor(mContext.getResources().getColor(R.color.color_607B8B));
            viewBinding.progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.custom_progress_bar_baiyin));
            viewBinding.tvVipLevelDetail.setBackground(mContext.getResources().getDrawable(R.drawable.shape_vip_points_detail_baiyin));
        } else if (entity.getLevelName().contains("黄金")) {
            viewBinding.relativeMemberInfo.setBackground(mContext.getResources().getDrawable(R.mipmap.img_vip_levelbg_hj));
            viewBinding.imgVipLevelIcon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_vip_level_hj));
            viewBinding.tvVipLevelName.setTextColor(mContext.getResources().getColor(R.color.color_EB6F05));
            viewBinding.tvCurrentPoints.setTextColor(mContext.getResources().getColor(R.color.color_EB6F05));
            viewBinding.tvNextLevelPoints.setTextColor(mContext.getResources().getColor(R.color.color_EB6F05));
            viewBinding.tvUpdateTime.setTextColor(mContext.getResources().getColor(R.color.color_EB6F05));
            viewBinding.progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.custom_progress_bar_huangjin));
            viewBinding.tvVipLevelDetail.setBackground(mContext.getResources().getDrawable(R.drawable.shape_vip_points_detail_huangjin));
        } else if (entity.getLevelName().contains("铂金")) {
            viewBinding.relativeMemberInfo.setBackground(mContext.getResources().getDrawable(R.mipmap.img_vip_levelbg_bojin));
            viewBinding.imgVipLevelIcon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_vip_level_bojin));
            viewBinding.tvVipLevelName.setTextColor(mContext.getResources().getColor(R.color.color_D07666));
            viewBinding.tvCurrentPoints.setTextColor(mContext.getResources().getColor(R.color.color_D07666));
            viewBinding.tvNextLevelPoints.setTextColor(mContext.getResources().getColor(R.color.color_D07666));
            viewBinding.tvUpdateTime.setTextColor(mContext.getResources().getColor(R.color.color_D07666));
            viewBinding.progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.custom_progress_bar_bojin));
            viewBinding.tvVipLevelDetail.setBackground(mContext.getResources().getDrawable(R.drawable.shape_vip_points_detail_bojin));
        } else if (entity.getLevelName().contains("钻石")) {
            viewBinding.relativeMemberInfo.setBackground(mContext.getResources().getDrawable(R.mipmap.img_vip_levelbg_zs));
            viewBinding.imgVipLevelIcon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_vip_level_zs));
            viewBinding.tvVipLevelName.setTextColor(mContext.getResources().getColor(R.color.color_0085FD));
            viewBinding.tvCurrentPoints.setTextColor(mContext.getResources().getColor(R.color.color_0085FD));
            viewBinding.tvNextLevelPoints.setTextColor(mContext.getResources().getColor(R.color.color_0085FD));
            viewBinding.tvUpdateTime.setTextColor(mContext.getResources().getColor(R.color.color_0085FD));
            viewBinding.progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.custom_progress_bar_zuanshi));
            viewBinding.tvVipLevelDetail.setBackground(mContext.getResources().getDrawable(R.drawable.shape_vip_points_detail_zuanshi));
        }
    }

    @Override
    public void getUserGrwthLogSuccess(GrowthLogEntity entity) {

    }

    @Override
    public void getUserVipTaskSuccess(List<MemberVipTaskEntity> mVipTaskList) {
        // The adapter is rebuilt on each fetch. The child click listener must be attached after
        // this assignment, because setTaskAdapterClick works on whichever adapter mTaskAdapter
        // holds at that moment.
        this.mTaskList = mVipTaskList;
        mTaskAdapter = new MemberVipTaskAdapter(mContext, R.layout.member_vip_task_item, mVipTaskList);
        viewBinding.rvTask.setAdapter(mTaskAdapter);
        setTaskAdapterClick();
    }

    @Override
    public void logOut(BaseBean loginBean) {

    }

    @Override
    public void showError(String errorMsg) {
        // On error only the dialog is hidden. No message is shown, and the lists and level card
        // keep their previous contents.
        hideDialogLoading();
    }

    private void setTaskAdapterClick() {
        // mTaskAdapter is null until the first task result arrives. In practice this method is
        // only called right after it has been assigned.
        if (mTaskAdapter != null) {
            mTaskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.linear_item://条目点击事件
                            // Dispatch goes by task id, not by position. Ids 1 and 5 show a toast.
                            // Id 2 opens invoice management, 3 opens address management, 4 and 6
                            // restart MainActivity with a fragment flag, and 7 opens the help
                            // center. Any other id does nothing. Every action is skipped once the
                            // task is completed.
                            switch (mTaskList.get(position).getId()) {
                                case 1:
                                    if (!mTaskList.get(position).isCompleted()) {
                                        ToastUtil.showShort(mContext, "请移至电脑端商城操作");
                                    }
                                    break;
                                case 2:
                                    if (!mTaskList.get(position).isCompleted()) {
                                        //跳转发票管理
                                        goTo(mContext, MineInvoiceManageActivity.class, null);
                                    }
                                    break;
                                case 3:
                                    if (!mTaskList.get(position).isCompleted()) {
                                        goTo(mContext, AddressManageActivity.class, null);//地址管理
                                    }
                                    break;
                                case 4:
                                    if (!mTaskList.get(position).isCompleted()) {
                                        // The "fragment_from_flag" extra selects which fragment
                                        // MainActivity is asked to show; here it is
                                        // "index_fragment".
                                        Intent intent = new Intent(mContext, MainActivity.class);
                                        intent.putExtra("fragment_from_flag", "index_fragment");
                                        startActivity(intent);
                                        // The MainActivity intent is issued first. Then the
                                        // activities tracked by ActivityManager are removed and
                                        // this screen finishes itself, so back navigation does not
                                        // return here.
                                        ActivityManager.removeAllActivity();
                                        finish();
                                    }
                                    break;
                                case 5:
                                    if (!mTaskList.get(position).isCompleted()) {
                                        ToastUtil.showShort(mContext, "请移至电脑端商城操作");
                                    }
                                    break;
                                case 6:
                                    if (!mTaskList.get(position).isCompleted()) {
                                        Intent intent = new Intent(mContext, MainActivity.class);
                                        // Same sequence as id 4, but it asks MainActivity for
                                        // "creatorder_fragment" instead.
                                        intent.putExtra("fragment_from_flag", "creatorder_fragment");
                                        startActivity(intent);
                                        ActivityManager.removeAllActivity();
                                        finish();
                                    }
                                    break;
                                case 7:
                                    if (!mTaskList.get(position).isCompleted()) {
                                        Bundle mBundle = new Bundle();
                                        // The bundle carries from_vip_task=true so
                                        // HelpCenterActivity receives the boolean flag along with
                                        // the launch.
                                        mBundle.putBoolean("from_vip_task", true);
                                        goTo(mContext, HelpCenterActivity.class, mBundle);
                                    }
                                    break;
                            }
                            break;
                    }
                }
            });
        }
    }
}
