/*
 * Implements each main-screen data call the same way. It builds an Observable from
 * NetWorkManager.getRequest(), runs it on the io scheduler and delivers the result on the Android
 * main thread. The BaseBean response is then turned into a callback. A code of 0 gives success
 * with the payload, any other code gives fail with the server message, and a stream error gives
 * fail with the exception message. getKKFilePreviewUrl also stores the preview base address in
 * AppConfig.
 */
package com.cydalio.transcendware.main;

import android.text.TextUtils;

import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.entity.ProductCoefficientEntity;
import com.cydalio.transcendware.main.entity.CheckVersionEntity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.network.NetWorkManager;
import com.cydalio.transcendware.product.entity.DictTypeEntity;
import com.cydalio.transcendware.product.entity.TransCostEntity;
import com.cydalio.transcendware.supplier.SupplierContract;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class MainImpl implements MainContract.DataModel {
    @Override
    public void getDictAllDatas(Map<String, Object> paramsMap, SupplierContract.CallBack callBack) {
        // If creating or subscribing to the request throws, the stack trace is printed and neither
        // callback runs, so the caller gets no answer.
        try {
            Observable<BaseBean<List<DictTypeEntity>>> dictAllDatas = NetWorkManager.getRequest().getMroDictAllDatas(paramsMap);
            // Network work runs on io and results come back on the main thread, so callbacks can
            // update views directly.
            dictAllDatas.subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean<List<DictTypeEntity>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseBean<List<DictTypeEntity>> listBaseBean) {
                            // Code 0 marks success; whatever getData returns is passed on with no
                            // check for null or empty.
                            if(listBaseBean.getCode()==0){
                                callBack.success(listBaseBean.getData());
                            }else{
                                callBack.fail(listBaseBean.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Transport and parsing errors end here; getMessage on a Throwable can
                            // be null, and that null is passed to fail as is.
                            callBack.fail(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void getFreightList(Map<String, Object> paramsMap, SupplierContract.CallBack callBack) {
        try {
            Observable<BaseBean<List<TransCostEntity>>> observable = NetWorkManager.getRequest().getFreightConfigList(paramsMap);
            observable.subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean<List<TransCostEntity>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseBean<List<TransCostEntity>> listBaseBean) {
                            if(listBaseBean.getCode()==0){
                                callBack.success(listBaseBean.getData());
                            }else{
                                callBack.fail(listBaseBean.getMessage());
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
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void getProductCoefficientList(Map<String, Object> paramsMap, SupplierContract.CallBack callBack) {
        try {
            Observable<BaseBean<List<ProductCoefficientEntity>>> observable = NetWorkManager.getRequest().getProductCoefficientList(paramsMap);
            observable.subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean<List<ProductCoefficientEntity>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseBean<List<ProductCoefficientEntity>> listBaseBean) {
                            if(listBaseBean.getCode()==0){
                                callBack.success(listBaseBean.getData());
                            }else{
                                callBack.fail(listBaseBean.getMessage());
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
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void checkAppVersionCode(Map<String, Object> paramsMap, MainContract.CallBack callBack) {
        try {
            // The version result is a single CheckVersionEntity rather than a list, and is passed
            // on unchecked when the code is 0.
            Observable<BaseBean<CheckVersionEntity>> observable = NetWorkManager.getRequest().checkVersionCode(paramsMap);
            observable.subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean<CheckVersionEntity>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseBean<CheckVersionEntity> checkVersionEntityBaseBean) {
                            if(checkVersionEntityBaseBean.getCode() == 0){
                                callBack.success(checkVersionEntityBaseBean.getData());
                            }else{
                                callBack.fail(checkVersionEntityBaseBean.getMessage());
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
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void getKKFilePreviewUrl(MainContract.CallBack callBack) {
        // Not wrapped in try/catch like the others; the only argument is the token from
        // NetWorkManager.getToken().
        NetWorkManager.getRequest().getKKFilePreviewUrl(NetWorkManager.getToken())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if(0==baseBean.getCode()){
                            // A non-empty data string becomes the preview prefix: for data X, the
                            // stored value is X/onlinePreview?url=. An empty string leaves the
                            // previous AppConfig value in place, yet success is still reported.
                            if(!TextUtils.isEmpty(baseBean.getDataString())){
                                AppConfig.KKFILE_PREVIEW_URL = baseBean.getDataString()+"/onlinePreview?url=";
                            }
                            callBack.success(baseBean);
                        }else{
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
    }
}
