/*
 * Network side of the guide contract: checkCode posts the code and turns the BaseBean reply into a
 * CallBack success or fail. getGuideImageUrls does nothing and never calls back.
 */
package com.cydalio.transcendware.guide;

import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.network.NetWorkManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class GuideImpl implements GuideContract.DataModel {
    @Override
    public void getGuideImageUrls(GuideContract.CallBack callBack) {

    }

    @Override
    public void checkCode(String code, GuideContract.CallBack callBack) {
        try {
            Map<String,Object> map = new HashMap<>();
            // The request body is a map holding the single key "code".
            map.put("code",code);
            // The request runs on the io scheduler, and results arrive on the Android main thread,
            // so callbacks may update views.
            NetWorkManager.getRequest().checkCodeWord(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseBean baseBean) {
                            //请求成功
                            if (baseBean.getCode() == 0){
                                callBack.success(baseBean);
                                return;
                            }
                            //当前网络请求失败
                            callBack.fail(baseBean.getMessage());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Transport and parsing errors pass the throwable's message, which can
                            // be null.
                            callBack.fail(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            // Only exceptions thrown while building or subscribing the request reach here;
            // failures after subscription go to onError.
            throw new RuntimeException(e);
        }
    }
}
