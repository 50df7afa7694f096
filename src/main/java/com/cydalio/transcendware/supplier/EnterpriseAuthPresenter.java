/*
 * Runs the enterprise real-name authentication screen. Each public method sends one request,
 * either through the injected model or through a new MineImpl or LoginImpl. It passes the result
 * to one method of the attached view, and passes failure messages to showError. The image methods
 * form a chain, and each view callback receives exactly the arguments the next method takes:
 * getUploadFileSign → userUploadOssSuccess → creatFile → creatFileSuccess → getFileSign →
 * fileSignSuccess → getBussOcrResult → getBusinessOcrResultSuccess → checkCreditCode. The int type
 * travels unchanged along this chain. getUserInfo writes the shared authentication and VIP state
 * held in static AppConfig fields.
 */
package com.cydalio.transcendware.supplier;

import android.content.Context;
import android.text.TextUtils;

import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.base.BasePresenter;
import com.cydalio.transcendware.entity.UserInfoEntity;
import com.cydalio.transcendware.entity.UserUploadFileEntity;
import com.cydalio.transcendware.login.LoginContract;
import com.cydalio.transcendware.login.LoginImpl;
import com.cydalio.transcendware.mine.contract.MineContract;
import com.cydalio.transcendware.mine.entity.AgreementEntity;
import com.cydalio.transcendware.mine.model.MineImpl;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.network.BaseBooleanBean;
import com.cydalio.transcendware.order_period.entity.ImageOcrEntity;
import com.cydalio.transcendware.product.entity.DictTypeEntity;
import com.cydalio.transcendware.supplier.entity.RealNameInfoEntity;
import com.cydalio.transcendware.utils.datautil.FileUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every call on the view is preceded by a getView() null check, so a reply that arrives after the
 * view is gone is dropped. The loginLost callbacks are empty except in getUserInfo.
 */
public class EnterpriseAuthPresenter extends BasePresenter<SupplierContract.EnterPriseAuthView> {

    /**
     * Model given to the constructor. It serves every request except agreements, user info and
     * phone codes.
     */
    private EnterpriseAuthImpl impl;

    public EnterpriseAuthPresenter(EnterpriseAuthImpl model) {
        impl = model;
    }

    /**
     * Fetches the dictionary entries of type "company_type" and hands the list unchanged to
     * getCompanyTypeSuccess.
     */
    public void getCompanyTypeDatas() {
        Map<String,Object> map = new HashMap<>();
        map.put("dictType","company_type");
        impl.getCompanyTypeList(map, new SupplierContract.CallBack<List<DictTypeEntity>>() {
            @Override
            public void success(List<DictTypeEntity> data) {
                if (getView() == null) return;
                getView().getCompanyTypeSuccess(data);
            }

            @Override
            public void loginLost(BaseBean bean) {

            }

            @Override
            public void fail(String message) {
                if (getView() == null) return;
                getView().showError(message);
            }
        });
    }

    /**
     * The agreement list is fetched through MineImpl.
     */
    public void getSupplierAgreement(int type) {
        // A new MineImpl is created on every call. The agreement type is passed through as given.
        new MineImpl().getAgreemenList(type, new MineContract.CallBack<List<AgreementEntity>>() {
            @Override
            public void success(List<AgreementEntity> data) throws JSONException {
                if (getView() == null) return;
                getView().getAgreementDataSuccess(data);
            }

            @Override
            public void loginLost(BaseBean bean) {

            }

            @Override
            public void fail(String message) {
                if (getView() == null) return;
                getView().showError(message);
            }
        });
    }

    /**
     * First stage of the image chain. The upload signature is requested using only the file's
     * name, not its path or contents.
     */
    public void getUploadFileSign(File file, int type) {
        impl.getFileUploadSign(file.getName(), new SupplierContract.CallBack<UserUploadFileEntity>() {
            @Override
            public void success(UserUploadFileEntity data) {
                // Copies local file facts onto the returned entity so later stages can read them.
                // fileUrl is a plain concatenation with no separator added: reqUrl "base/" and url
                // "x.jpg" give "base/x.jpg".
                data.setLocalPath(file.getPath());
                data.setFileName(file.getName());
                data.setFileSize(file.length());
                data.setFileType(FileUtil.getFileExtensionName(file.getName()));
                data.setFilePath(file.getPath());
                data.setFileUrl(data.getReqUrl() + data.getUrl());
                // A file that no longer exists is not uploaded and produces no view callback and
                // no error, so the chain just stops. For such a file, the length stored above is
                // 0.
                if (file.exists()){
                    impl.userUploadOss(data, file, new SupplierContract.CallBack() {
                        @Override
                        public void success(Object d) {
                            if (getView() == null) return;
                            // Hands back the signature entity, now carrying the local file
                            // details, together with the caller's type. These are the two
                            // arguments creatFile takes.
                            getView().userUploadOssSuccess(data,type);
                        }

                        @Override
                        public void loginLost(BaseBean bean) {

                        }

                        @Override
                        public void fail(String message) {
                            if (getView() == null) return;
                            getView().showError(message);
                        }
                    });
                }
            }

            @Override
            public void loginLost(BaseBean bean) {

            }

            @Override
            public void fail(String message) {
                if (getView() == null) return;
                getView().showError(message);
            }

        });
    }

    /**
     * Registers the uploaded file with the server, using fields filled in by getUploadFileSign.
     */
    public void creatFile(UserUploadFileEntity entity, int type) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("configId", entity.getConfigId());
            jsonObject.put("path", entity.getUrl());
            // name and size are sent only when a local path is known; otherwise both keys are left
            // out. The name is taken again from the path, not from entity.getFileName().
            if (!TextUtils.isEmpty(entity.getLocalPath())){
                jsonObject.put("name", new File(entity.getLocalPath()).getName());
                jsonObject.put("size", new File(entity.getLocalPath()).length());
            }
            // Built the same way as fileUrl in getUploadFileSign, by joining reqUrl and url.
            jsonObject.put("url", entity.getReqUrl() + entity.getUrl());
            // The content type is always sent as image/jpeg, whatever the file's extension.
            jsonObject.put("type", "image/jpeg");
            impl.creatFile(jsonObject, new SupplierContract.CallBack<BaseBean>() {
                @Override
                public void success(BaseBean data) {
                    if (getView() == null) return;
                    // Passes on the same entity and type rather than the server reply, which
                    // matches getFileSign's parameters.
                    getView().creatFileSuccess(entity,type);
                }

                @Override
                public void loginLost(BaseBean bean) {

                }

                @Override
                public void fail(String message) {
                    if (getView() == null) return;
                    getView().showError(message);
                }
            });
        } catch (JSONException e) {
            // A JSONException is rethrown unchecked on the caller's thread before any request is
            // sent.
            throw new RuntimeException(e);
        }

    }

    /**
     * Asks the server for a signed form of an image URL. beforeSignImgUrl decides both which URL
     * is sent and which view callback follows.
     */
    public void getFileSign(UserUploadFileEntity fileEntity,int type) {
        Map<String,Object> params = new HashMap<>();
        // A non-empty beforeSignImgUrl is sent as is. Otherwise the uploaded address reqUrl + url
        // is signed.
        if (!TextUtils.isEmpty(fileEntity.getBeforeSignImgUrl())){
            params.put("url",fileEntity.getBeforeSignImgUrl());
        }else {
            params.put("url",fileEntity.getReqUrl()+fileEntity.getUrl());
        }
        impl.getFileSignPri(params, new SupplierContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean data) {
                if (getView() == null) return;
                // signImgUrl is set only when the reply code is 0, but the view is called either
                // way with the raw bean, so it can check the code itself. If the view is gone, the
                // entity is left unchanged.
                if (data.getCode()==0){
                    fileEntity.setSignImgUrl(data.getData().toString());
                }
                // Non-empty beforeSignImgUrl goes to fileSignNoOcrSuccess. An empty one goes to
                // fileSignSuccess, whose arguments match getBussOcrResult.
                if (!TextUtils.isEmpty(fileEntity.getBeforeSignImgUrl())){
                    getView().fileSignNoOcrSuccess(fileEntity,data,type);
                }else {
                    getView().fileSignSuccess(fileEntity,data,type);
                }

            }

            @Override
            public void loginLost(BaseBean bean) {

            }

            @Override
            public void fail(String message) {
                if (getView() == null) return;
                getView().showError(message);
            }
        });
    }

    /**
     * bean.getData() must be non-null. Its string form is the signed image URL sent for
     * recognition.
     */
    public void getBussOcrResult(UserUploadFileEntity fileEntity, BaseBean bean,int type) {
        Map<String,Object> params = new HashMap<>();
        params.put("url",bean.getData().toString());
        // Type 100 runs business licence OCR and type 200 runs ID card front OCR. Any other type
        // sends no request and calls nothing on the view.
        switch (type){
            case 100:
                //营业执照ocr解析
                impl.businessLicenseOcr(params, new SupplierContract.CallBack<ImageOcrEntity>() {
                    @Override
                    public void success(ImageOcrEntity data) {
                        if (getView() == null) return;
                        getView().getBusinessOcrResultSuccess(data,fileEntity,type);
                    }

                    @Override
                    public void loginLost(BaseBean bean) {

                    }

                    @Override
                    public void fail(String message) {
                        if (getView() == null) return;
                        getView().showError(message);
                    }
                });
                break;
            case 200:
                //身份证ocr解析
                impl.idCardFrontOcr(params, new SupplierContract.CallBack<ImageOcrEntity>() {
                    @Override
                    public void success(ImageOcrEntity data) {
                        if (getView() == null) return;
                        // ID card results use the same view callback as licences, so the view
                        // tells them apart only by type.
                        getView().getBusinessOcrResultSuccess(data,fileEntity,type);
                    }

                    @Override
                    public void loginLost(BaseBean bean) {

                    }

                    @Override
                    public void fail(String message) {
                        if (getView() == null) return;
                        getView().showError(message);
                    }
                });
                break;
        }
    }

    /**
     * The Context is handed to the model together with the URL. Success reaches the view as
     * downLoadSuccess with no data.
     */
    public void downloadFile(String downUrl,Context context){
        impl.downloadUrl(downUrl,context, new SupplierContract.CallBack<Object>() {
            @Override
            public void success(Object data) {
                if (getView() == null) return;
                getView().downLoadSuccess();
            }

            @Override
            public void loginLost(BaseBean bean) {

            }

            @Override
            public void fail(String message) {
                if (getView() == null) return;
                getView().showError(message);
            }
        });
    }

    public void commitInfo(JSONObject object){
        impl.commitRealName(object, new SupplierContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean data) {
                if (getView() == null) return;
                getView().commitInfoSuccess(data);
            }

            @Override
            public void loginLost(BaseBean bean) {

            }

            @Override
            public void fail(String message) {
                if (getView() == null) return;
                getView().showError(message);
            }
        });
    }


    /**
     * Reports through the same commitInfoSuccess as commitInfo, so the view cannot tell which of
     * the two submissions finished.
     */
    public void commitInfoMroProjectAuth(JSONObject jsonObject) {
        impl.commitRealNameProjectAuth(jsonObject, new SupplierContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean data) {
                if (getView() == null) return;
                getView().commitInfoSuccess(data);
            }

            @Override
            public void loginLost(BaseBean bean) {

            }

            @Override
            public void fail(String message) {
                if (getView() == null) return;
                getView().showError(message);
            }
        });
    }

    /**
     * Takes no parameters and forwards the returned real-name record to getCommitRealNameInfo.
     */
    public void getRealCompanyInfo() {
        impl.getRealNameInfo(new SupplierContract.CallBack<RealNameInfoEntity>() {
            @Override
            public void success(RealNameInfoEntity data) {
                if (getView() == null) return;
                getView().getCommitRealNameInfo(data);
            }

            @Override
            public void loginLost(BaseBean bean) {

            }

            @Override
            public void fail(String message) {
                if (getView() == null) return;
                getView().showError(message);
            }
        });
    }

    public void getFaceAuthUrl() {
        impl.getAuthFaceUrl(new SupplierContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean data) {
                if (getView() == null) return;
                getView().getAuthFaceUrlSuccess(data);
            }

            @Override
            public void loginLost(BaseBean bean) {

            }

            @Override
            public void fail(String message) {
                if (getView() == null) return;
                getView().showError(message);
            }
        });
    }

    /**
     * Sends the credit code recognized by OCR under the key used here. On success it hands the
     * boolean reply back with the OCR entity, file entity and picture type unchanged.
     */
    public void checkCreditCode(ImageOcrEntity ocrEntity, UserUploadFileEntity fileEntity,int picType) {
        Map<String,Object> params = new HashMap<>();
        params.put("comInifiedSocialCreditIdentifier",ocrEntity.getCompanyUnifiedCreditCode());
        impl.checkCreditCode(params, new SupplierContract.CallBack<BaseBooleanBean>() {
            @Override
            public void success(BaseBooleanBean data) {
                if (getView() == null) return;
                getView().checkCreditCodeSuccess(data,ocrEntity,fileEntity,picType);
            }

            @Override
            public void loginLost(BaseBean bean) {

            }

            @Override
            public void fail(String message) {
                if (getView() == null) return;
                getView().showError(message);
            }
        });
    }

    /**
     * The request is sent with an empty parameter map.
     */
    public void getApproveFailInfo() {
        HashMap<String,Object> params = new HashMap<>();
        impl.getApproveFailInfo(params, new SupplierContract.CallBack<RealNameInfoEntity>() {
            @Override
            public void success(RealNameInfoEntity data) {
                if (getView() == null) return;
                getView().getApproveFailInfoSuccess(data);
            }

            @Override
            public void loginLost(BaseBean bean) {

            }

            @Override
            public void fail(String message) {
                if (getView() == null) return;
                getView().showError(message);
            }
        });
    }

    /**
     * Refreshes the global authentication state in AppConfig. Like the other methods, every
     * callback here checks getView() for null, and success changes nothing once the view is gone.
     */
    public void getUserInfo(){
        new MineImpl().getUserInfo(new MineContract.CallBack<UserInfoEntity>() {
            @Override
            public void success(UserInfoEntity data) throws JSONException {
                // When no view is attached, none of the AppConfig fields below are changed.
                if (getView()!=null){
                    if (!TextUtils.isEmpty(data.getReviewStatus())){
                        // A non-empty reviewStatus must be a decimal integer string, or
                        // Integer.parseInt throws NumberFormatException. A null or empty status is
                        // stored as -1.
                        AppConfig.USER_ENTERPRISE_AUTH_CODE = Integer.parseInt(data.getReviewStatus());
                        // Only statuses "0" and "4" store the company name and credit code. Any
                        // other status leaves those two AppConfig fields holding their previous
                        // values.
                        if (data.getReviewStatus().equals("0")||data.getReviewStatus().equals("4")){
                            AppConfig.AUTH_SUCCESS_COMPANY_NAME = data.getCompanyName();
                            AppConfig.AUTH_SUCCESS_COMPANY_CODE = data.getCreditCode();
                        }

                    }else {
                        AppConfig.USER_ENTERPRISE_AUTH_CODE = -1;
                    }
                    // Type 0 means not VIP. Any other value, for example 2, sets USER_VIP to true.
                    if (data.getType()==0){
                        AppConfig.USER_VIP = false;
                    }else {
                        AppConfig.USER_VIP = true;
                    }
                }

            }

            @Override
            public void loginLost(BaseBean bean) {
                if (getView()!=null){
                    // The only loginLost in this class that does anything. It passes the reply to
                    // the view's logOut.
                    getView().logOut(bean);
                }
            }

            @Override
            public void fail(String message) {
                if (getView()!=null){
                    getView().showError(message);
                }
            }
        });
    }

    public void getPhoneCode(String phone,int smsTemplateCode){
        // LoginContract.CallBack is used with only success and fail overridden. The phone number
        // and template code are passed on unchanged, and the code reply goes to getCodeSuccess.
        new LoginImpl().getPhoneCode(phone,smsTemplateCode, new LoginContract.CallBack<String>() {

            @Override
            public void success(String data) {
                if (getView() == null) return;
                getView().getCodeSuccess(data);
            }

            @Override
            public void fail(String message) {
                if (getView() == null) return;
                getView().showError(message);
            }
        });
    }

}
