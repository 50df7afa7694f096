/*
 * Sends the login, SMS-code, password, WeChat, phone-binding and scan-login requests, and routes
 * each reply through the shared helper call. That helper runs the request on the io scheduler and
 * invokes the callback on the Android main thread. Methods that act for a signed-in user pass
 * NetWorkManager.getToken() as the first request argument; the code request and the SMS, password
 * and WeChat login and binding calls send none. The whole flag chosen by each method decides
 * whether the callback gets the full bean or only its data. getScanLoginByStatus subscribes by
 * itself so that code 401 can reach loginLost.
 */
package com.cydalio.transcendware.login;

import com.cydalio.transcendware.mine.contract.MineContract;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.network.NetWorkManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录、验证码、密码与手机号相关请求。io 线程请求、主线程回调：code 0 成功，其余以服务端信息失败。
 */
public class LoginImpl implements LoginContract.DataModel {

    /**
     * With whole true, success receives the full BaseBean, so the caller can read its code and
     * message; with false it receives only getData(). A nonzero code goes to fail with the server
     * message, and a transport error goes to fail with the exception message, which can be null.
     * The returned Disposable is dropped, so a request cannot be cancelled once it has started.
     */
    private static void call(Observable<? extends BaseBean> request, boolean whole, LoginContract.CallBack callBack) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Only code 0 counts as success; a 401 here is an ordinary failure, unlike in
                    // getScanLoginByStatus.
                    if (bean.getCode() == 0) {
                        callBack.success(whole ? bean : bean.getData());
                    } else {
                        callBack.fail(bean.getMessage());
                    }
                }, e -> callBack.fail(e.getMessage()));
    }

    @Override
    public void getPhoneCode(String mobile, int event, LoginContract.CallBack callBack) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("mobile", mobile);
            // The event argument is sent under the key scene.
            obj.put("scene", event);
            call(NetWorkManager.getRequest().getSmsCode(NetWorkManager.toRequestBody(obj)), false, callBack);
        } catch (JSONException e) {
            // Rethrown unchecked on the calling thread, so this error bypasses callBack.fail.
            throw new RuntimeException(e);
        }
    }

    public void loginBySmsCode(String phone, String code, LoginContract.CallBack callBack) {
        try {
            JSONObject obj = new JSONObject();
            // phone is sent under the key mobile, the same key getPhoneCode uses.
            obj.put("mobile", phone);
            obj.put("code", code);
            call(NetWorkManager.getRequest().loginBySmsCode(NetWorkManager.toRequestBody(obj)), false, callBack);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void loginByPassword(JSONObject object, LoginContract.CallBack callBack) {
        // The caller's JSONObject is sent as the body unchanged; success gets only the data.
        call(NetWorkManager.getRequest().loginByPassword(NetWorkManager.toRequestBody(object)), false, callBack);
    }

    @Override
    public void resetPsd(JSONObject object, LoginContract.CallBack callBack) {
        // Sends the token, and success gets the whole bean, so callers read the outcome from its
        // code and message rather than from data.
        call(NetWorkManager.getRequest().resetPsd(NetWorkManager.getToken(), NetWorkManager.toRequestBody(object)), true, callBack);
    }

    @Override
    public void loginByWeChat(JSONObject object, LoginContract.CallBack callBack) {
        call(NetWorkManager.getRequest().loginByWeChat(NetWorkManager.toRequestBody(object)), false, callBack);
    }

    @Override
    public void bindWeChatWiithPhone(JSONObject object, LoginContract.CallBack callBack) {
        call(NetWorkManager.getRequest().bindWeChatWhitPhone(NetWorkManager.toRequestBody(object)), false, callBack);
    }

    @Override
    public void logout(LoginContract.CallBack callBack) {
        // Sends only the token and no body.
        call(NetWorkManager.getRequest().logout(NetWorkManager.getToken()), true, callBack);
    }

    @Override
    public void upDateBindPhone(JSONObject jsonObject, LoginContract.CallBack callBack) {
        call(NetWorkManager.getRequest().updateBindMobile(NetWorkManager.getToken(), NetWorkManager.toRequestBody(jsonObject)), true, callBack);
    }

    @Override
    public void vaildOldPhone(JSONObject jsonObject, LoginContract.CallBack callBack) {
        call(NetWorkManager.getRequest().getOldMobileSmsIsVaild(NetWorkManager.getToken(), NetWorkManager.toRequestBody(jsonObject)), true, callBack);
    }

    @Override
    public void checkForgetCode(JSONObject jsonObject, LoginContract.CallBack callBack) {
        call(NetWorkManager.getRequest().forgetPsdCheckCode(NetWorkManager.getToken(), NetWorkManager.toRequestBody(jsonObject)), true, callBack);
    }

    @Override
    public void scanLogin(JSONObject jsonObject, LoginContract.CallBack callBack) {
        call(NetWorkManager.getRequest().scanLogin(NetWorkManager.getToken(), NetWorkManager.toRequestBody(jsonObject)), true, callBack);
    }

    /** 这里回调带 loginLost：401 表示登录失效 */
    @Override
    public void getScanLoginByStatus(Map<String, Object> map, MineContract.CallBack callBack) {
        // Uses the same threading as call but takes a MineContract.CallBack; success passes the
        // whole bean, and any code other than 0 or 401 goes to fail.
        NetWorkManager.getRequest().getScanLoginByStatus(NetWorkManager.getToken(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        callBack.success(bean);
                    } else if (bean.getCode() == 401) {
                        callBack.loginLost(bean);
                    } else {
                        callBack.fail(bean.getMessage());
                    }
                }, e -> callBack.fail(e.getMessage()));
    }
}
