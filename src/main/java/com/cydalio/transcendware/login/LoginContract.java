/*
 * Declares the three roles of the login feature: a data model that issues the requests, a view
 * that receives their outcomes, and a callback through which the model reports each result.
 * Requests take a JSON body, a mobile/event pair or a parameter map. Every DataModel method
 * returns void and delivers its outcome only through the callback it is given.
 */
package com.cydalio.transcendware.login;

import com.cydalio.transcendware.base.IView;
import com.cydalio.transcendware.entity.LoginEntity;
import com.cydalio.transcendware.entity.UserInfoEntity;
import com.cydalio.transcendware.mine.contract.MineContract;
import com.cydalio.transcendware.mine.entity.AgreementEntity;
import com.cydalio.transcendware.network.BaseBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface LoginContract {

    interface DataModel{

        void getPhoneCode(String mobile, int event, CallBack callBack);

        void loginByPassword(JSONObject object, CallBack callBack);

        void resetPsd(JSONObject object, CallBack callBack);

        void loginByWeChat(JSONObject object, CallBack callBack);

        void bindWeChatWiithPhone(JSONObject object, CallBack callBack);

        void logout( CallBack callBack);

        void upDateBindPhone(JSONObject jsonObject, CallBack callBack);

        void vaildOldPhone(JSONObject jsonObject, CallBack callBack);

        void checkForgetCode(JSONObject jsonObject, CallBack callBack);

        void scanLogin(JSONObject jsonObject, CallBack callBack);

        /**
         * Unlike the other methods, this one takes MineContract.CallBack, whose extra loginLost
         * path the presenter also implements.
         */
        void getScanLoginByStatus(Map<String,Object > map, MineContract.CallBack callBack);
    }

    /**
     * Besides these methods, the presenter calls logOut and showError on the view; LoginView does
     * not declare them, so they come through IView.
     */
    interface LoginView extends IView{


        void getCodeSuccess(String msg);

        void getCodeFail(String msg);

        void loginBySmsCodeSuccess(LoginEntity loginEntity);

        void loginBySmsCodeFail(String msg);

        void resetPsdSuccess(BaseBean baseBean);

        void loginByWeChatSuccess(LoginEntity loginEntity);

        void bindWeChatWithPhoneNumSuccess(LoginEntity loginEntity);

        void getAgreementDataSuccess(List<AgreementEntity> data, int type);

        void getUserInfoSuccess(UserInfoEntity data);

        void upDateBindPhoneSuccess(BaseBean baseBean);

        void vaildOldPhoneSuccess(BaseBean baseBean);

        void scanLoginSuccess(BaseBean baseBean);

        /**
         * Receives the scanned id together with the result of the expiry check that was made for
         * it.
         */
        void checkScanOnlyIdExpireSuccess(BaseBean bean,String mScanResult);

    }

    /**
     * success and fail are the two outcomes of one request. T is the response type that each
     * caller chooses; for example, the presenter uses String for getPhoneCode.
     */
    interface CallBack<T>{

        void success(T data);

        void fail(String msg);
    }
}
