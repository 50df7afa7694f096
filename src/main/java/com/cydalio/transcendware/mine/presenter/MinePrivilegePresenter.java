/*
 * Feeds the member-privilege screen. Each method sends one request through the injected
 * MemberPrivilegeImpl and, if a view is still attached, passes the result on. Lost login calls
 * logOut and failures call showError. updateUserCompleteTheTask is the exception, because none of
 * its callbacks reach the view.
 */
package com.cydalio.transcendware.mine.presenter;

import com.cydalio.transcendware.base.BasePresenter;
import com.cydalio.transcendware.mine.contract.MineContract;
import com.cydalio.transcendware.mine.entity.GrowthLogEntity;
import com.cydalio.transcendware.mine.entity.MemberVipLevelEntity;
import com.cydalio.transcendware.mine.entity.MemberVipTaskEntity;
import com.cydalio.transcendware.mine.model.MemberPrivilegeImpl;
import com.cydalio.transcendware.network.BaseBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class MinePrivilegePresenter extends BasePresenter<MineContract.PrivilegeView> {
    /**
     * Set only by the constructor; every request in this presenter goes through it.
     */
    private MemberPrivilegeImpl privilegeImpl;

    public MinePrivilegePresenter(MemberPrivilegeImpl privilegeImpl) {
        this.privilegeImpl = privilegeImpl;
    }

    /**
     * 获取会员等级信息
     */
    public void getMemberVipInfos() {
        // The level request is sent with an empty parameter map.
        HashMap<String, Object> hashMap = new HashMap<>();
        privilegeImpl.getUserVipInfo(hashMap, new MineContract.CallBack<MemberVipLevelEntity>() {
            @Override
            public void success(MemberVipLevelEntity vipInfoEntity) throws JSONException {
                if (getView() == null) return;
                getView().getUserVipInfoSuccess(vipInfoEntity);
            }

            @Override
            public void loginLost(BaseBean bean) {
                if (getView() == null) return;
                getView().logOut(bean);
            }

            @Override
            public void fail(String msg) {
                if (getView() == null) return;
                getView().showError(msg);
            }
        });

    }

    /**
     * 获取用户任务列表
     */
    public void getMemberVipTask() {
        privilegeImpl.getUserVipTask(new MineContract.CallBack<List<MemberVipTaskEntity>>() {
            @Override
            public void success(List<MemberVipTaskEntity> memberVipTaskEntities) throws JSONException {
                // The task list is forwarded as received, with no filtering or ordering here.
                if (getView() == null) return;
                getView().getUserVipTaskSuccess(memberVipTaskEntities);
            }

            @Override
            public void loginLost(BaseBean bean) {
                if (getView() == null) return;
                getView().logOut(bean);
            }

            @Override
            public void fail(String msg) {
                if (getView() == null) return;
                getView().showError(msg);
            }
        });
    }

    /**
     * 完成用户任务时用
     */
    public void updateUserCompleteTheTask(int taskid) {
        // All three callbacks are empty, so the view gets no signal of success, failure or lost
        // login for a task completion.
        privilegeImpl.updateTaskComplete(taskid, new MineContract.CallBack() {

            @Override
            public void success(Object o) throws JSONException {
            }

            @Override
            public void loginLost(BaseBean bean) {
            }

            @Override
            public void fail(String msg) {
            }

        });
    }

    /**
     * 获取成长值日志
     */
    public void getGrowthLogList(int pageNo,int pageSize){
        // Raw Map holding the paging values as strings, so pageNo 2 and pageSize 20 are sent as
        // "2" and "20".
        Map map = new HashMap();
        map.put("pageNo",""+pageNo);
        map.put("pageSize",""+pageSize);
        privilegeImpl.selectMemberGrowthLog(map, new MineContract.CallBack<GrowthLogEntity>() {
            @Override
            public void success(GrowthLogEntity memberVipTaskEntities) throws JSONException {
                if (getView() == null) return;
                // The whole page entity is forwarded, leaving paging state to the view.
                getView().getUserGrwthLogSuccess(memberVipTaskEntities);
            }

            @Override
            public void fail(String msg) {
                if (getView() == null) return;
                getView().showError(msg);
            }

            @Override
            public void loginLost(BaseBean bean) {
                if (getView() == null) return;
                getView().logOut(bean);
            }
        });
    }
}
