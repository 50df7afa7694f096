/*
 * Turns login screen actions into requests on LoginImpl, or on a new MineImpl, and routes each
 * response to a LoginView method. Each action builds its request as a JSONObject or a map and
 * passes an anonymous callback. Most callbacks check getView() for null first, so a result that
 * arrives once no view is attached is dropped instead of throwing. Several actions share view
 * methods: password login reports through the SMS login methods, and several failures reuse
 * loginBySmsCodeFail or getCodeFail. The only state is the injected LoginImpl.
 */
package com.cydalio.transcendware.login;

import com.cydalio.transcendware.base.BasePresenter;
import com.cydalio.transcendware.entity.LoginEntity;
import com.cydalio.transcendware.entity.UserInfoEntity;
import com.cydalio.transcendware.mine.contract.MineContract;
import com.cydalio.transcendware.mine.entity.AgreementEntity;
import com.cydalio.transcendware.mine.model.MineImpl;
import com.cydalio.transcendware.network.BaseBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter extends BasePresenter<LoginContract.LoginView> {

    /**
     * Injected model used for most requests; the agreement, user-info and scan-expiry calls use a
     * new MineImpl instead.
     */
    private LoginImpl loginImpl;

    public LoginPresenter(LoginImpl mLoginImpl) {
        this.loginImpl = mLoginImpl;
    }

    /**
     * mobile and event go to the model unchanged. The view gets the model's string on success, or
     * its message on failure.
     */
    public void getPhoneCode(String mobile, int event) {
        loginImpl.getPhoneCode(mobile, event, new LoginContract.CallBack<String>() {
            @Override
            public void success(String data) {
                if (getView() == null) return;
                getView().getCodeSuccess(data);
            }

            @Override
            public void fail(String msg) {
                if (getView() == null) return;
                getView().getCodeFail(msg);
            }
        });
    }

    public void loginBySmsCode(String phone, String code) {
        loginImpl.loginBySmsCode(phone, code, new LoginContract.CallBack<LoginEntity>() {
            @Override
            public void success(LoginEntity data) {
                if (getView() == null) return;
                getView().loginBySmsCodeSuccess(data);
            }

            @Override
            public void fail(String msg) {
                if (getView() == null) return;
                getView().loginBySmsCodeFail(msg);
            }
        });
    }

    /**
     * Sends mobile, password and socialUserType 5. Success and failure go to the same view methods
     * as SMS login, so the view handles both logins alike.
     */
    public void loginByPsd(String phone, String password) {
        // org.json removes a key whose value is null, so a null phone yields a body with no mobile
        // key rather than a null field.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile",phone);
            jsonObject.put("password",password);
            jsonObject.put("socialUserType",5);
            loginImpl.loginByPassword(jsonObject, new LoginContract.CallBack<LoginEntity>() {
                @Override
                public void success(LoginEntity data) {
                    if (getView() == null) return;
                    getView().loginBySmsCodeSuccess(data);
                }

                @Override
                public void fail(String msg) {
                    if (getView() == null) return;
                    getView().loginBySmsCodeFail(msg);
                }
            });
        } catch (JSONException e) {
            // The checked JSONException from put is rethrown unchecked, so callers need no try
            // block. The model is not called when put throws, because the call sits later in the
            // same try.
            throw new RuntimeException(e);
        }

    }

    /**
     * Sends code, password and mobile. A failure is reported through loginBySmsCodeFail, the same
     * path as a login error.
     */
    public void resetPsd(String phone, String code, String password) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code",code);
            jsonObject.put("password",password);
            jsonObject.put("mobile",phone);

            loginImpl.resetPsd(jsonObject, new LoginContract.CallBack<BaseBean>() {
                @Override
                public void success(BaseBean data) {
                    if (getView() == null) return;
                    getView().resetPsdSuccess(data);
                }

                @Override
                public void fail(String msg) {
                    if (getView() == null) return;
                    getView().loginBySmsCodeFail(msg);
                }
            });
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Both ids are sent as given, with socialUserType 5, the same value as password login.
     */
    public void loginByWeChat(String unionId,String openid) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("socialUserType",5);
            jsonObject.put("unionId",unionId);
            jsonObject.put("openid",openid);
            loginImpl.loginByWeChat(jsonObject, new LoginContract.CallBack<LoginEntity>() {
                @Override
                public void success(LoginEntity data) {
                    if (getView() == null) return;
                    getView().loginByWeChatSuccess(data);
                }

                @Override
                public void fail(String msg) {
                    if (getView() == null) return;
                    getView().loginBySmsCodeFail(msg);
                }
            });
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * uuid is sent as a number and platform as the constant 1. A failure goes to
     * loginBySmsCodeFail.
     */
    public void bindWeChatWithPhone(String mobile,String code,int uuid,String unionId) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile",mobile);
            jsonObject.put("code",code);
            jsonObject.put("uuid",uuid);
            jsonObject.put("socialUserType",5);
            jsonObject.put("unionId",unionId);
            jsonObject.put("platform",1);
            loginImpl.bindWeChatWiithPhone(jsonObject, new LoginContract.CallBack<LoginEntity>() {
                @Override
                public void success(LoginEntity data) {
                    if (getView() == null) return;
                    getView().bindWeChatWithPhoneNumSuccess(data);
                }

                @Override
                public void fail(String msg) {
                    if (getView() == null) return;

                    getView().loginBySmsCodeFail(msg);
                }
            });
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }


    }

    /**
     * The type is passed back with the list so the view can tell which agreement request a result
     * answers. A lost-login response shows its message through getCodeFail.
     */
    public void getAreementDatas(int type) {
        //获取用户协议数据
        new MineImpl().getAgreemenList(type, new MineContract.CallBack<List<AgreementEntity>>() {
            @Override
            public void success(List<AgreementEntity> bean) {
                if (getView() != null) {
                    getView().getAgreementDataSuccess(bean,type);
                }
            }

            @Override
            public void loginLost(BaseBean bean) {
                if (getView() != null) {
                    getView().getCodeFail(bean.getMessage());
                }
            }

            @Override
            public void fail(String msg) {

            }
        });
    }

    /**
     * A lost-login response makes the view log out with the server's bean instead of showing an
     * error.
     */
    public void getUserInfo() {
        new MineImpl().getUserInfo(new MineContract.CallBack<UserInfoEntity>() {
            @Override
            public void success(UserInfoEntity data) {
                if (getView() == null) return;
                getView().getUserInfoSuccess(data);
            }

            @Override
            public void loginLost(BaseBean bean) {
                if (getView() == null) return;
                getView().logOut(bean);
            }

            @Override
            public void fail(String msg) {

            }
        });
    }

    /**
     * Uses socialUserType 1, unlike the value 5 used by the password, social login and binding
     * requests. A failure goes to getCodeFail.
     */
    public  void scanLogin(String onlyId){

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("socialUserType",1);
            jsonObject.put("onlyId",onlyId);
            loginImpl.scanLogin(jsonObject, new LoginContract.CallBack<BaseBean>() {
                @Override
                public void success(BaseBean data) {
                    if (getView() == null) return;
                    getView().scanLoginSuccess(data);
                }

                @Override
                public void fail(String msg) {
                    if (getView() == null) return;
                    getView().getCodeFail(msg);
                }
            });
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Passes the scanned id back with the response, so the view acts on the same id that was
     * checked. A failure goes to showError.
     */
    public void checkScanResultExpire(String mScanResult) {
        Map<String,Object> map = new HashMap<>();
        map.put("onlyId",mScanResult);
        new MineImpl().checkScanOnlyIdExpire(map, new MineContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean bean) {
                if (getView()!=null){
                    getView().checkScanOnlyIdExpireSuccess(bean,mScanResult);
                }

            }

            @Override
            public void loginLost(BaseBean bean) {

            }

            @Override
            public void fail(String msg) {
                if (getView()!=null){
                    getView().showError(msg);
                }

            }
        });
    }

    /**
     * Sends onlyId in a map, as the DataModel signature requires. A failure is shown through
     * showError.
     */
    public void getScanLoginByStatus(String onlyId) {
        Map<String,Object > map = new HashMap<>();
        map.put("onlyId",onlyId);
        loginImpl.getScanLoginByStatus(map, new MineContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean bean) {

            }

            @Override
            public void loginLost(BaseBean bean) {

            }

            @Override
            public void fail(String msg) {
                if (getView()!=null){
                    getView().showError(msg);
                }
            }
        });
    }
}
