/*
 * Connects the personal-center and account screens to their data layers. Each public method starts
 * one asynchronous request and passes the outcome to the attached view, which is fetched again
 * inside every callback and skipped when null. The injected MineImpl serves profile, avatar,
 * agreement and scan-code requests. Login, version and dictionary calls go through a LoginImpl,
 * MainImpl or ProductIimpl built fresh inside that method. Avatar upload is a chained pair of
 * requests, and updateUserAvatar is a separate call that sends an image name to updateUserInfo.
 */
package com.cydalio.transcendware.mine.presenter;

import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.base.BasePresenter;
import com.cydalio.transcendware.entity.UserInfoEntity;
import com.cydalio.transcendware.entity.UserUploadFileEntity;
import com.cydalio.transcendware.login.LoginContract;
import com.cydalio.transcendware.login.LoginImpl;
import com.cydalio.transcendware.main.MainContract;
import com.cydalio.transcendware.main.MainImpl;
import com.cydalio.transcendware.main.entity.CheckVersionEntity;
import com.cydalio.transcendware.mine.contract.MineContract;
import com.cydalio.transcendware.mine.entity.AgreementEntity;
import com.cydalio.transcendware.mine.model.MineImpl;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.product.ProductContract;
import com.cydalio.transcendware.product.ProductIimpl;
import com.cydalio.transcendware.product.entity.DictTypeEntity;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe:个人中心、账号管理Presenter
 **/
public class MinePresenter extends BasePresenter<MineContract.MineView> {
    /**
     * Set only by the constructor and never replaced, so every MineImpl-backed method shares this
     * one instance.
     */
    private MineImpl mineImpl;

    public MinePresenter(MineImpl mineImpl) {
        this.mineImpl = mineImpl;
    }

    /**
     * 获取个人中心数据
     */
    public void getUserInfo() {
        // Of the MineImpl callbacks here, only this one and checkScanOnlyIdExpire forward
        // loginLost to the view; the others leave it empty.
        mineImpl.getUserInfo(new MineContract.CallBack<UserInfoEntity>() {
            @Override
            public void success(UserInfoEntity userInfoEntity) {
                if (getView() != null) {
                    getView().getUserInfoSuccess(userInfoEntity);
                }
            }

            @Override
            public void loginLost(BaseBean bean) {
                if (getView() != null) {
                    getView().logOut(bean);
                }
            }

            @Override
            public void fail(String msg) {
                if (getView() != null) {
                    getView().getRequestFail(msg);
                }
            }
        });
    }

    /**
     * 上传头像图片
     *
     * @param file 本地文件
     */
    public void uploadUserAvatar(File file) {
        // First stage of a two-stage upload: the returned entity is handed to the view and then
        // reused as the target description for the file push below.
        mineImpl.userUploadFiles(file, new MineContract.CallBack<UserUploadFileEntity>() {
            @Override
            public void success(UserUploadFileEntity userCertificationOssFileEntity) {
                if (getView() != null) {
                    getView().userUploadAvatarNameSuccess(userCertificationOssFileEntity);
                }
                // The second stage runs only if the local file still exists; when it is gone the
                // view has already been told of the first stage and gets no further call.
                if (file.exists()) {
                    mineImpl.userUploadOss(userCertificationOssFileEntity,
                            file, new MineContract.CallBack() {
                                @Override
                                public void success(Object o) {
                                    if (getView() != null) {
                                        getView().userUploadOssSuccess();
                                    }
                                }

                                // Second-stage failure and lost login produce no view call, so
                                // only userUploadOssSuccess can signal that the file push
                                // finished.
                                @Override
                                public void fail(String msg) {
                                }

                                @Override
                                public void loginLost(BaseBean bean) {

                                }
                            });
                }
            }

            @Override
            public void fail(String msg) {
                if (getView() != null) {
                    getView().getRequestFail(msg);
                }
            }

            // A lost login during the first stage is not forwarded, unlike getUserInfo.
            @Override
            public void loginLost(BaseBean bean) {
            }
        });
    }

    /**
     * 上传头像，更新用户头像
     */
    public void updateUserAvatar(String imageName) {
        // Raw CallBack, so the success payload arrives as Object and is ignored; only the
        // completion is reported.
        mineImpl.updateUserInfo(imageName, new MineContract.CallBack() {
            @Override
            public void success(Object o) {
                if (getView() != null) {
                    getView().updateUserInfoSuccess();
                }
            }

            @Override
            public void fail(String msg) {
                if (getView() != null) {
                    // Failures here go to showError, while the first upload stage reports through
                    // getRequestFail.
                    getView().showError(msg);
                }
            }

            @Override
            public void loginLost(BaseBean bean) {

            }
        });
    }

    /**
     * 获取验证码
     */
    public void getPhoneCode(String phone, int sence) {
        // LoginContract.CallBack has only success and fail here, so there is no lost-login branch;
        // sence is passed through unchanged.
        LoginImpl loginImpl = new LoginImpl();
        loginImpl.getPhoneCode(phone, sence, new LoginContract.CallBack<String>() {
            @Override
            public void success(String phoneEntity) {
                if (getView() != null) {
                    getView().getCodeSuccess(phoneEntity);
                }
            }

            @Override
            public void fail(String msg) {
                if (getView() != null) {
                    getView().getRequestFail(msg);
                }
            }
        });
    }

    /**
     * 设置新密码
     */
    public void resetPsd(String phone, String code, String password) {
        try {
            // The keys code, password and mobile form the request body; resetPsd below sends this
            // object as built.
            JSONObject params = new JSONObject();
            params.put("code", code);
            params.put("password", password);
            params.put("mobile", phone);
            LoginImpl loginImpl = new LoginImpl();
            loginImpl.resetPsd(params, new LoginContract.CallBack<BaseBean>() {
                @Override
                public void success(BaseBean bean) {
                    if (getView() != null) {
                        getView().resetPsdSuccess(bean);
                    }
                }

                @Override
                public void fail(String msg) {
                    if (getView() != null) {
                        getView().getRequestFail(msg);
                    }
                }
            });
        } catch (JSONException e) {
            // JSONObject.put declares a checked JSONException, which is rethrown unchecked so the
            // method signature stays exception-free.
            throw new RuntimeException(e);
        }
    }

    /**
     * 验证旧手机号码
     */
    public void vaildOldPhone(String phone, String code) {
        try {
            // Same shape as resetPsd without a password: only code and mobile are sent.
            JSONObject params = new JSONObject();
            params.put("code", code);
            params.put("mobile", phone);
            LoginImpl loginImpl = new LoginImpl();
            loginImpl.vaildOldPhone(params, new LoginContract.CallBack<BaseBean>() {
                @Override
                public void success(BaseBean forgetPsdEntity) {
                    if (getView() == null) return;
                    getView().vaildOldPhoneSuccess(forgetPsdEntity);
                }

                @Override
                public void fail(String msg) {
                    if (getView() == null) return;
                    getView().getRequestFail(msg);
                }
            });
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 更新绑定手机号码
     */
    public void updateUserPhone(String code, String phone) {
        try {
            // The parameter order is (code, phone), the reverse of vaildOldPhone, though the body
            // keys are the same.
            JSONObject params = new JSONObject();
            params.put("code", code);
            params.put("mobile", phone);
            LoginImpl loginImpl = new LoginImpl();
            loginImpl.upDateBindPhone(params, new LoginContract.CallBack<BaseBean>() {
                @Override
                public void success(BaseBean forgetPsdEntity) {
                    if (getView() == null) return;
                    getView().upDateBindPhoneSuccess(forgetPsdEntity);
                }

                @Override
                public void fail(String msg) {
                    if (getView() == null) return;
                    getView().getRequestFail(msg);
                }
            });
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取协议数据
     *
     * @param type 协议类型
     */
    public void getAreementDatas(int type) {
        // The requested type is echoed back with the list so the view can tell which agreement a
        // result belongs to when several types are loaded.
        mineImpl.getAgreemenList(type, new MineContract.CallBack<List<AgreementEntity>>() {
            @Override
            public void success(List<AgreementEntity> datas) throws JSONException {
                // success is declared to throw JSONException, so the view method it calls may
                // raise it to the model's caller.
                if (getView() == null) return;
                getView().getAgreementDataSuccess(datas, type);
            }

            @Override
            public void fail(String msg) {
                if (getView() == null) return;
                getView().getRequestFail(msg);
            }

            @Override
            public void loginLost(BaseBean bean) {
            }
        });
    }

    /**
     * 退出登录
     */
    public void logout() {
        // On success the BaseBean is handed to the view unchanged; any local session cleanup is
        // left to logoutSuccess.
        LoginImpl loginImpl = new LoginImpl();
        loginImpl.logout(new LoginContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean bean) {
                if (getView() != null) {
                    getView().logoutSuccess(bean);
                }
            }

            @Override
            public void fail(String msg) {
                if (getView() == null) return;
                getView().getRequestFail(msg);
            }
        });
    }

    /**
     * 设置新密码
     */
    public void setNewPsd(String phone, String code, String password) {
        try {
            // The body and callbacks match resetPsd, and both report through resetPsdSuccess, so
            // the view cannot tell which of the two completed.
            JSONObject params = new JSONObject();
            params.put("code", code);
            params.put("password", password);
            params.put("mobile", phone);
            LoginImpl loginImpl = new LoginImpl();
            loginImpl.resetPsd(params, new LoginContract.CallBack<BaseBean>() {
                @Override
                public void success(BaseBean bean) {
                    if (getView() == null) return;
                    getView().resetPsdSuccess(bean);
                }

                @Override
                public void fail(String msg) {
                    if (getView() == null) return;
                    getView().getRequestFail(msg);
                }
            });
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 校验验证码
     */
    public void checkCode(String phone, String code) {
        try {
            JSONObject params = new JSONObject();
            params.put("mobile", phone);
            params.put("code", code);
            // The scene value is fixed here rather than taken from a parameter, unlike
            // getPhoneCode, which receives it as sence.
            params.put("scene", 5);
            LoginImpl loginImpl = new LoginImpl();
            loginImpl.checkForgetCode(params, new LoginContract.CallBack<BaseBean>() {
                @Override
                public void success(BaseBean bean) {
                    if (getView() == null) return;
                    getView().checkForgetCodeSuccess(bean);
                }

                @Override
                public void fail(String msg) {
                    if (getView() == null) return;
                    getView().getRequestFail(msg);
                }
            });
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取数据字典
     *
     * @param dictType dictType
     */
    public void getDictType(final String dictType) {
        // The dictionary name is the only request parameter, sent under the key dictType.
        Map<String, Object> jsonObject = new HashMap<>();
        jsonObject.put("dictType", dictType);
        ProductIimpl productIimpl = new ProductIimpl();
        productIimpl.getSysDictDataByDictType(jsonObject, new ProductContract.CallBack<List<DictTypeEntity>>() {
            @Override
            public void success(List<DictTypeEntity> dataDto) {
                if (getView() == null) return;
                // The result is routed by the requested type: GOODS_UNIT goes to
                // getDictDataByDictSuccess and GOODS_BRAND to getBrandDictSuccess, and any other
                // type gets no view call. A null dictType would throw here inside the callback.
                if (dictType.equals(AppConfig.GOODS_UNIT)) {
                    getView().getDictDataByDictSuccess(dataDto);
                } else if (dictType.equals(AppConfig.GOODS_BRAND)) {
                    getView().getBrandDictSuccess(dataDto);
                }
            }

            // ProductContract names its failure hook failMsg, and it reports through showError;
            // loginLost is left empty.
            @Override
            public void failMsg(String msg) {
                if (getView() == null) return;
                getView().showError(msg);
            }

            @Override
            public void loginLost(BaseBean baseBean) {

            }
        });
    }

    /**
     * 检测新版本
     */
    public void checkNewVersion() {
        // The version check sends an empty parameter map.
        HashMap<String, Object> hashMap = new HashMap<>();
        MainImpl mainImpl = new MainImpl();
        mainImpl.checkAppVersionCode(hashMap, new MainContract.CallBack<CheckVersionEntity>() {
            @Override
            public void success(CheckVersionEntity checkVersionEntity) {
                if (getView() != null) {
                    getView().getAppVersionSuccess(checkVersionEntity);
                }
            }

            @Override
            public void fail(String msg) {
                if (getView() != null) {
                    getView().showError(msg);
                }

            }
        });

    }

    /**
     * 检查扫码唯一码是否过期
     */
    public void checkScanOnlyIdExpire(String scanresult) {
        // The scanned text is sent as-is under the key onlyId.
        Map<String, Object> jsonObject = new HashMap<>();
        jsonObject.put("onlyId", scanresult);
        mineImpl.checkScanOnlyIdExpire(jsonObject, new MineContract.CallBack<BaseBean>() {

            @Override
            public void success(BaseBean o) {
                if (getView() != null) {
                    // The scanned text is passed back with the response so the view can act on the
                    // same code it checked.
                    getView().checkScanOnlyIdExpireSuccess(o, scanresult);
                }
            }

            @Override
            public void loginLost(BaseBean bean) {
                if (getView() != null) {
                    // A lost login goes to the view's loginLost here, whereas getUserInfo calls
                    // logOut.
                    getView().loginLost(bean);
                }
            }

            @Override
            public void fail(String msg) {
                if (getView() != null) {
                    getView().showError(msg);
                }
            }
        });
    }


}
