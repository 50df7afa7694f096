/*
 * Submits a product evaluation: the JSON params become a request body sent with the current token,
 * the call runs on the io scheduler, and the result reaches the callback on the Android main
 * thread.
 */
package com.cydalio.transcendware.evaluate;

import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.network.NetWorkManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public class EvaluteImpl implements EvaluteContract.DataModel {

    public void commitInfo(JSONObject params, final EvaluteContract.CallBack callBack){
        Observable<BaseBean> observable = null;
        try {
            // Exceptions raised while building the request are rethrown unchecked to the caller
            // synchronously, so no callback fires for them.
            observable = NetWorkManager.getRequest().commitProductEvalute(NetWorkManager.getToken(),NetWorkManager.toRequestBody(params));
        }catch (Exception e){
            throw new RuntimeException(e);
        }
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        // Code 0 counts as success; any other code passes the server message to
                        // fail, and transport errors pass the exception's message, which may be
                        // null.
                        if (bean.getCode() == 0) {
                            callBack.success(bean);
                        } else {
                            callBack.fail(bean.getMessage());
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

}
