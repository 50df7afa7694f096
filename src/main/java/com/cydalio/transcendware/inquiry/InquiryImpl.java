/*
 * Sends the inquiry network requests through NetWorkManager's request service, with the stored
 * token and the JSON turned into a request body. Each request runs on an IO thread, and its result
 * is delivered on the Android main thread. The response code is mapped onto the caller's CallBack:
 * 0 means success, and other codes go to fail with the server message. Only the list request sends
 * 401 to loginLost. Transport errors go to fail with the exception message.
 */
package com.cydalio.transcendware.inquiry;

import com.cydalio.transcendware.inquiry.entity.InquiryOrderEntity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.network.NetWorkManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public class InquiryImpl implements InquiryContract.DataModel {

    //询价单列表
    @Override
    public void getInquiryOrderList(JSONObject jsonObject, InquiryContract.CallBack callBack) {
        try {
            // subscribeOn(io) keeps the request off the UI thread, and observeOn(mainThread) lets
            // the callbacks touch views directly.
            NetWorkManager.getRequest().getMyInquirySheet(NetWorkManager.getToken(), NetWorkManager.toRequestBody(jsonObject)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseBean<InquiryOrderEntity>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BaseBean<InquiryOrderEntity> baseBean) {
                    // On code 0 only the data payload goes to success. The status and message are
                    // dropped.
                    if (baseBean.getCode() == 0) {
                        callBack.success(baseBean.getData());
                    } else if (baseBean.getCode() == 401) {
                        // A 401 passes the full response to loginLost, so the caller can read its
                        // code and message.
                        callBack.loginLost(baseBean);
                    } else {
                        callBack.fail(baseBean.getMessage());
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
            // Any exception thrown while building or subscribing to the request reaches the caller
            // as an unchecked exception.
            throw new RuntimeException(e);
        }
    }

    //更改购物车数量
    @Override
    public void updateCountInCar(JSONObject jsonObject, InquiryContract.CallBack callBack) {
        try {
            NetWorkManager.getRequest().updateInquiryProductNum(NetWorkManager.getToken(), NetWorkManager.toRequestBody(jsonObject)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseBean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BaseBean baseBean) {
                    // There is no 401 branch here, so a lost login on this call arrives at fail
                    // with the server message.
                    if (baseBean.getCode() == 0) {
                        // This endpoint's success hands over the whole BaseBean, not a data
                        // payload.
                        callBack.success(baseBean);
                    } else {
                        callBack.fail(baseBean.getMessage());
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
