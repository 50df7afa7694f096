/*
 * Network layer for the home screen: each method sends one request through NetWorkManager and
 * reports back through IndexContract.CallBack. All five methods share the same RxJava chain: the
 * call runs on the io scheduler, is unsubscribed there, and delivers its result on the Android
 * main thread, so callbacks may touch views directly. A BaseBean code of 0 counts as success and
 * passes getData() on. Any other code passes getMessage() to fail, and an observable error passes
 * the throwable's message, which can be null.
 */
package com.cydalio.transcendware.index;

import com.cydalio.transcendware.entity.GlobalAreaEntity;
import com.cydalio.transcendware.index.entity.IndexBannerEntity;
import com.cydalio.transcendware.index.entity.IndexProjectEntity;
import com.cydalio.transcendware.index.entity.ProductListEntity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.network.NetWorkManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class IndexImpl implements IndexContract.DataModel {

    @Override
    public void getIndexBanner(IndexContract.CallBack callBack) {
        try {
            Map<String, Object> map = new HashMap<>();
            // Sent as the string false rather than a boolean, and through a parameter map rather
            // than a JSON body.
            map.put("isEnabled","false");
            NetWorkManager.getRequest().getIndexBanner(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean<List<IndexBannerEntity>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }
                        @Override
                        public void onNext(BaseBean<List<IndexBannerEntity>> model) {
                            if (model.getCode()==0){
                                // Only code 0 is success, and the data is handed over as it
                                // arrived.
                                callBack.success(model.getData());
                            }else{
                                callBack.fail(model.getMessage());
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                            // Any error signalled by the observable ends here and reaches the
                            // caller only as a message string.
                            callBack.fail(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }catch (Exception e){
            // Only exceptions thrown while building or subscribing the chain land here; they are
            // printed, and neither callback method runs.
            e.printStackTrace();
        }

    }

    @Override
    public void getProjectDatas(JSONObject queryModel, final IndexContract.CallBack callback) {
        try {
            // toRequestBody turns the JSON query into the request body, and the response data is
            // parsed as an IndexProjectEntity.
            NetWorkManager.getRequest().getIndexProjectDatas(NetWorkManager.toRequestBody(queryModel))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean<IndexProjectEntity>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }
                        @Override
                        public void onNext(BaseBean<IndexProjectEntity> model) {
                            if (model.getCode()==0){
                                // This is an unchecked call through the raw CallBack;
                                // IndexPresenter expects an IndexProjectEntity here.
                                callback.success(model.getData());
                            }else{
                                callback.fail(model.getMessage());
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                            callback.fail(e.getMessage());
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
    public void getProductList(JSONObject productModel, final IndexContract.CallBack callback) {
        try {
        // Uses the same IndexProjectEntity response type as the project request, with productModel
        // as the body.
        NetWorkManager.getRequest().getProductList(NetWorkManager.toRequestBody(productModel))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean<IndexProjectEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(BaseBean<IndexProjectEntity> model) {
                        if (model.getCode()==0){
                            callback.success(model.getData());
                        }else{
                            callback.fail(model.getMessage());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        callback.fail(e.getMessage());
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
    public void getProductTabDatas(JSONObject queryModel, final IndexContract.CallBack callback) {
        try {
            // Sent to searchProductFindAll, with the response parsed as a ProductListEntity.
            NetWorkManager.getRequest().searchProductFindAll(NetWorkManager.toRequestBody(queryModel))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean<ProductListEntity>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }
                        @Override
                        public void onNext(BaseBean<ProductListEntity> model) {
                            if (model.getCode()==0){
                                callback.success(model.getData());
                            }else{
                                callback.fail(model.getMessage());
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                            callback.fail(e.getMessage());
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
    public void getProvniceDatas(JSONObject queryModel, final IndexContract.CallBack callback) {
        try {
            // The response is a list of GlobalAreaEntity; IndexPresenter sends an empty JSON
            // object as the query.
            NetWorkManager.getRequest().getProvniceDatas(NetWorkManager.toRequestBody(queryModel))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean<List<GlobalAreaEntity>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }
                        @Override
                        public void onNext(BaseBean<List<GlobalAreaEntity>> model) {
                            if (model.getCode()==0){
                                callback.success(model.getData());
                            }else{
                                callback.fail(model.getMessage());
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                            // As in the other requests, the message goes to fail, which
                            // IndexPresenter routes to getDataFail.
                            callback.fail(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
