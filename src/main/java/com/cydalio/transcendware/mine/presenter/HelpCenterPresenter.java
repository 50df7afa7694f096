/*
 * Requests help-center content through the injected MineImpl and passes the list to the attached
 * view, or passes the error message on failure; a lost login produces no view call. It also
 * reports a completed task by id through a new MemberPrivilegeImpl, and that outcome is not passed
 * to the view.
 */
package com.cydalio.transcendware.mine.presenter;

import com.cydalio.transcendware.base.BasePresenter;
import com.cydalio.transcendware.mine.contract.MineContract;
import com.cydalio.transcendware.mine.entity.HelpCenterEntity;
import com.cydalio.transcendware.mine.model.MemberPrivilegeImpl;
import com.cydalio.transcendware.mine.model.MineImpl;
import com.cydalio.transcendware.network.BaseBean;

import java.util.List;

import org.json.JSONException;

public class HelpCenterPresenter extends BasePresenter<MineContract.HelpCenterView> {

    /**
     * Model supplied by the constructor; only the help-center fetch uses it, while task completion
     * builds its own model object.
     */
    private MineImpl mineImpl;

    public HelpCenterPresenter(MineImpl mineImpl) {
        this.mineImpl = mineImpl;
    }

    public void getHelpCenterDatas () {
        mineImpl.getHelpCenterDatas(new MineContract.CallBack<List<HelpCenterEntity>>() {
            @Override
            public void success(List<HelpCenterEntity> helpCenterEntities) throws JSONException {
                // The reply arrives after the request, when the view may have been detached, so
                // each callback checks getView() before using it.
                if (getView() == null) return;
                getView().getHelpCenterDataSuccess(helpCenterEntities);
            }

            @Override
            public void fail(String errorMsg) {
                if (getView() == null) return;
                getView().showError(errorMsg);
            }

            @Override
            public void loginLost(BaseBean bean) {
            }
        });
    }

    public void updateUserCompleteTheTask(int taskId) {
        new MemberPrivilegeImpl().updateTaskComplete(taskId, new MineContract.CallBack() {
            @Override
            public void success(Object o) throws JSONException {

            }

            @Override
            public void fail(String errorMsg) {

            }

            @Override
            public void loginLost(BaseBean bean) {

            }
        });
    }

}
