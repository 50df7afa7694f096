/*
 * Sends supplier registration requests through NetWorkManager.getRequest(), attaching
 * NetWorkManager.getToken() to each. Each request runs on the RxJava io scheduler, and replies are
 * delivered on the Android main thread, so callbacks may touch views. A reply code of 0 counts as
 * success; any other code goes to fail with the server message, and transport errors go to fail
 * with the exception message. The class keeps no state of its own.
 */
package com.cydalio.transcendware.supplier;

import com.cydalio.transcendware.entity.UserUploadFileEntity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.network.NetWorkManager;
import com.cydalio.transcendware.order_period.entity.ContractEntity;
import com.cydalio.transcendware.order_period.entity.ImageOcrEntity;
import com.cydalio.transcendware.order_period.ordercenter.ZqOrderCenterContract;
import com.cydalio.transcendware.supplier.entity.SupplierCommitInfoEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class SupplierImpl implements SupplierContract.DatModel {

    @Override
    public void getSupplierExist(Map<String, Object> params,SupplierContract.CallBack callBack) {
        // success receives the whole BaseBean rather than its data field. Callers must read the
        // payload from the bean themselves.
        NetWorkManager.getRequest().getSupplierExist(NetWorkManager.getToken(),params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    // The Disposable is not kept, so a request started here runs to completion and
                    // its callback fires even if the caller has gone away.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean data) {
                        if (data.getCode() == 0) {
                            callBack.success(data);
                        } else {
                            callBack.fail(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.fail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void checkReferralCodeExist(Map<String, Object> params,SupplierContract.CallBack callBack) {
        // Same flow as getSupplierExist: the whole BaseBean is passed to success when the code is
        // 0.
        NetWorkManager.getRequest().check_referral_code(NetWorkManager.getToken(),params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean data) {
                        if (data.getCode() == 0) {
                            callBack.success(data);
                        } else {
                            callBack.fail(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.fail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getContractUrl(JSONObject jsonObject, ZqOrderCenterContract.CallBack callBack) {
        try {
            // Any exception while building the request body is wrapped in a RuntimeException and
            // thrown to the caller. Failures after subscription arrive in onError instead.
            NetWorkManager.getRequest().supplierGetEntry(NetWorkManager.getToken(), NetWorkManager.toRequestBody(jsonObject))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseBean<ContractEntity>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseBean<ContractEntity> data) {
                            if (data.getCode() == 0) {
                                callBack.success(data.getData());
                            } else if (data.getCode() == 401) {
                                callBack.loginLost(data);
                            } else {
                                callBack.fail(data.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            callBack.fail(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void userUploadOss(UserUploadFileEntity fileEntity, File upFile, SupplierContract.CallBack back) {

    }

    @Override
    public void getIDCardOcrResult(UserUploadFileEntity entity, SupplierContract.CallBack back) {
        try {
            // The image is read from entity.getLocalPath() and sent as image/jpeg. The local path
            // must be set before this call.
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), new File(entity.getLocalPath()));
            // 添加文件到MultipartBody
            String s = new File(entity.getLocalPath()).getName();
            // The file name is URL-encoded as UTF-8 before being placed in the form part, so "id
            // card.jpg" becomes "id+card.jpg".
            String urlEncode = URLEncoder.encode(s, StandardCharsets.UTF_8.toString());
            // The form field is named "front" when isCardFront() is true and "reverse" otherwise.
            MultipartBody.Part part = MultipartBody.Part.createFormData(entity.isCardFront()?"front":"reverse", urlEncode, requestBody);
            NetWorkManager.getRequest().getIDCardOcrResult(NetWorkManager.getToken(),part)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean<ImageOcrEntity>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BaseBean<ImageOcrEntity> data) {
                    if (data.getCode() == 0) {
                        back.success(data.getData());
                    } else {
                        back.fail(data.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    back.fail(e.getMessage());
                }

                @Override
                public void onComplete() {

                }
            });

        } catch (UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this branch is not reached in practice; it is present
            // only because URLEncoder.encode declares the checked exception.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void commitOrder(JSONObject jsonObject, SupplierContract.CallBack callBack) {
        try {
            NetWorkManager.getRequest().supplierCommitInfo(NetWorkManager.getToken(), NetWorkManager.toRequestBody(jsonObject))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean<SupplierCommitInfoEntity>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseBean<SupplierCommitInfoEntity> p) {
                            if (p.getCode() == 0) {
                                callBack.success(p.getData());
                            } else {
                                callBack.fail(p.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            callBack.fail(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
