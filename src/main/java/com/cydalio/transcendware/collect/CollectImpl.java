/*
 * Sends the collect requests through NetWorkManager's request object with the stored token, runs
 * each on an RxJava io thread and delivers the reply on the Android main thread, where the
 * BaseBean code decides which callback method runs. getUserCollectList reports through
 * CollectContract.CallBack with a separate 401 branch, while userCancelMaynCollect reports through
 * ProductContract.CallBack and has only a success and a failure path.
 */
package com.cydalio.transcendware.collect;

import com.cydalio.transcendware.collect.entity.UserCollectEntity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.network.NetWorkManager;
import com.cydalio.transcendware.product.ProductContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectImpl implements CollectContract.Model {
    @Override
    public void getUserCollectList(Map<String, Object> param, CollectContract.CallBack callBack) {
        // The catch only sees exceptions thrown synchronously while the chain is built and
        // subscribed; onNext and onError run later on the main thread, outside this block.
        try {
            NetWorkManager.getRequest().getUserCollect(NetWorkManager.getToken(),param)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean<UserCollectEntity>>() {
                        // The Disposable is dropped, so nothing here disposes the request;
                        // callbacks run even if the caller is gone, which is why the presenter
                        // checks getView().
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseBean<UserCollectEntity> userCollectBaseBean) {
                            // Only code 0 reaches success and only 401 reaches loginLost; a reply
                            // with any other code goes to fail with the server message.
                            if (userCollectBaseBean.getCode()==0){
                                try {
                                    callBack.success(userCollectBaseBean.getData());
                                } catch (JSONException e) {
                                    // onNext cannot throw a checked exception, so a JSONException
                                    // from success is rethrown unchecked.
                                    throw new RuntimeException(e);
                                }
                            }else if (userCollectBaseBean.getCode()==401){
                                callBack.loginLost(userCollectBaseBean);
                            }else{
                                callBack.fail(userCollectBaseBean.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Transport and parsing errors end up here; the message comes from the
                            // Throwable and can be null.
                            callBack.fail(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void addToShopCar(JSONObject param, CollectContract.CallBack back) {

    }

    @Override
    public void userCancelMaynCollect(String arr, ProductContract.CallBack callBack) {
        NetWorkManager.getRequest().userCancelManyCollect(NetWorkManager.getToken(),arr)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // There is no 401 branch here: any non-zero code, including 401, goes to
                        // failMsg with the server message, and success receives the whole BaseBean
                        // rather than its data.
                        if (baseBean.getCode()==0){
                            callBack.success(baseBean);
                        }else{
                            callBack.failMsg(baseBean.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.failMsg(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
