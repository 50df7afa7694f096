/*
 * Connects a view to OrderPeriodImpl for one upload flow. It gets a business-license upload
 * signature, then starts an upload of the chosen file to object storage and an upload for OCR
 * without waiting for either, and forwards each result to the attached view. It also sends company
 * details and starts file downloads. Every call goes through the OrderPeriodImpl given at
 * construction, except downloadFile, which uses a new EnterpriseAuthImpl. Most callbacks check
 * getView() for null so that a detached view is skipped.
 */
package com.cydalio.transcendware.order_period;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.cydalio.transcendware.base.BasePresenter;
import com.cydalio.transcendware.entity.UserUploadFileEntity;
import com.cydalio.transcendware.mine.contract.MineContract;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.order_period.entity.ImageOcrEntity;
import com.cydalio.transcendware.supplier.EnterpriseAuthImpl;
import com.cydalio.transcendware.supplier.SupplierContract;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderPeriodPresenter extends BasePresenter<OrderPeriodContract.OrderPeriodView> {
    /**
     * Supplied at construction and used by every request here except downloadFile.
     */
    private OrderPeriodImpl impl;
    public OrderPeriodPresenter(OrderPeriodImpl impl){
        this.impl = impl;

    }
    /**
     * When the signature arrives, the entity is completed with the file's path and handed to the
     * view before either upload starts. The storage upload is queued only if the file exists on
     * disk, but the OCR upload is started in every case. The -1 argument goes to
     * getFileUploadSign's state parameter.
     */
    public void getUploadFileSign(final File file){

        impl.getFileUploadSign(-1, new OrderPeriodContract.CallBack<UserUploadFileEntity>() {
            @Override
            public void success(UserUploadFileEntity bean) {
                //获取当前文件信息;
                bean.setFilePath(file.getPath());
                bean.setLocalPath(file.getPath());
                // This callback comes from the OkHttp worker thread, and unlike the nested
                // callbacks it calls getView() without a null check.
                getView().getFileSignSuccess(bean);

                //立即上传文件;
                if(file.exists()){
                    // The entity passed on carries reqUrl, newName and the signing fields from the
                    // sign response, which the storage form needs.
                    impl.userUploadOss(bean, file, new MineContract.CallBack() {
                        @Override
                        public void success(Object obj) throws JSONException {
                            if (getView() == null) return;
                            getView().userUploadOssSuccess();
                        }

                        @Override
                        public void fail(String msg) {
                            if (getView() == null) return;
                            getView().showError(msg);
                        }

                        @Override
                        public void loginLost(BaseBean baseBean) {

                        }
                    });
                }
                //上传文件进行ocr识别
                impl.userUploadFiles(bean, new OrderPeriodContract.CallBack<ImageOcrEntity>() {
                    @Override
                    public void success(ImageOcrEntity bean) {
                        if (getView() == null) return;
                        //上传后返回的ocr数据
                        getView().getFileOcrDataSuccess(bean);

                    }

                    @Override
                    public void fail(String msg) {
                        if (getView() == null) return;
                        getView().showError(msg);
                    }

                    @Override
                    public void loginLost(BaseBean baseBean) {

                    }
                });
            }

            @Override
            public void fail(String msg) {
                if (getView() == null) return;
                getView().showError(msg);
            }

            @Override
            public void loginLost(BaseBean baseBean) {

            }
        });
    }

    /**
     * The Gson JsonObject with these four keys, registerUserUuId among them, is what commitInfo
     * sends. The org.json copy is built alongside it, and its put calls are the source of the
     * JSONException caught below.
     */
    public void uploadCompanyInfo(String companyName,String creditCode,String creditCodeUrl,String uuid){
        try {
            JsonObject obj = new JsonObject();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("companyName",companyName);
            jsonObject.put("creditCode",creditCode);
            jsonObject.put("creditCodeUrl",creditCodeUrl);
            jsonObject.put("registerUserUuId",uuid);
            obj.addProperty("companyName",companyName);
            obj.addProperty("creditCode",creditCode);
            obj.addProperty("creditCodeUrl",creditCodeUrl);
            obj.addProperty("registerUserUuId",uuid);
            impl.commitInfo(obj, new OrderPeriodContract.CallBack<BaseBean>() {
                @Override
                public void success(BaseBean bean) {
                    if (getView() == null) return;
                    getView().commitInfoSuccess(bean);
                }

                @Override
                public void fail(String msg) {
                    if (getView() == null) return;
                    getView().showError(msg);
                }

                @Override
                public void loginLost(BaseBean baseBean) {

                }
            });
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Passes the URL and activity to a new EnterpriseAuthImpl rather than impl. The view learns
     * only whether the download succeeded or gets the error message.
     */
    public void downloadFile(String url, Activity activity){
        new EnterpriseAuthImpl().downloadUrl(url, activity, new SupplierContract.CallBack() {
            @Override
            public void success(Object obj) {
                if (getView() == null) return;
                getView().downLoadSuccess();
            }

            @Override
            public void fail(String msg) {
                if (getView() == null) return;
                getView().showError(msg);
            }

            @Override
            public void loginLost(BaseBean baseBean) {

            }
        });
    }




}
