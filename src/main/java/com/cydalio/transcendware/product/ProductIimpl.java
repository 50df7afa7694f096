/*
 * Fetches product, address, collection, dictionary and evaluation data by issuing one network
 * request per call through NetWorkManager.getRequest(), subscribed on the io scheduler and
 * observed on the Android main thread so callbacks can touch the UI. Each observer unwraps a
 * BaseBean: code 0 hands the payload, or the whole bean when no payload type is declared, to
 * callBack.success, while other codes and transport errors reach failMsg. The address methods and
 * the collect add, check and cancel methods also route code 401 to loginLost. No state is shared
 * between calls, and onSubscribe ignores every Disposable, so nothing here can cancel a request
 * once it has started.
 */
package com.cydalio.transcendware.product;

import com.cydalio.transcendware.entity.UserAddressEntity;
import com.cydalio.transcendware.evaluate.entity.ProductEvaluteInfoEntity;
import com.cydalio.transcendware.index.entity.ProductListEntity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.network.NetWorkManager;
import com.cydalio.transcendware.product.entity.DictTypeEntity;
import com.cydalio.transcendware.product.entity.OftenBuyProEntity;
import com.cydalio.transcendware.product.entity.ProductCollectCheckEntity;
import com.cydalio.transcendware.product.entity.ProductDetailEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both the list DataModel and the ProductDetailDataModel contracts, so one instance can
 * back either kind of caller; it has no fields, so any two instances behave the same.
 */
public class ProductIimpl implements ProductContract.DataModel, ProductContract.ProductDetailDataModel {
    @Override
    public void getProductList(JSONObject params, final ProductContract.CallBack callBack) {
        // An exception thrown while building or subscribing the request is caught and only
        // printed, and in that case the callback receives no call at all.
        try {
            // Sends the caller's JSON as the body with no token. subscribeOn(io) keeps the network
            // call off the main thread, observeOn(mainThread) brings every callback back onto it,
            // and unsubscribeOn(io) keeps teardown off the main thread too.
            NetWorkManager.getRequest().searchProductFindAll(NetWorkManager.toRequestBody(params))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean<ProductListEntity>>() {
                        // The Disposable is dropped, so the request runs to its end even if
                        // whoever asked for it is gone.
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseBean<ProductListEntity> baseBean) {
                            // Only code 0 counts as success; no token is sent here, so a 401 is
                            // not singled out and falls through to failMsg like any other nonzero
                            // code.
                            if (baseBean.getCode() == 0) {
                                callBack.success(baseBean.getData());
                            } else {
                                callBack.failMsg(baseBean.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network and parsing failures land here; some Throwables have a null
                            // message, and that null is passed to failMsg unchanged.
                            callBack.failMsg(e.getMessage());
                        }

                        // Nothing to do on completion, because the single result has already been
                        // delivered in onNext.
                        @Override
                        public void onComplete() {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getUserAddressDatas(JSONObject params, final ProductContract.CallBack callBack) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // Only the token and an empty map go with this request; the payload that comes back is a
        // list of UserAddressEntity.
        NetWorkManager.getRequest().getUserAddressDatas(NetWorkManager.getToken(), hashMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean<List<UserAddressEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean<List<UserAddressEntity>> baseBean) {
                        if (baseBean.getCode() == 0) {
                            callBack.success(baseBean.getData());
                        } else if (baseBean.getCode() == 401) {
                            // A 401 hands the whole bean, not just its message, to loginLost, so
                            // the caller can treat a lost login apart from ordinary failures.
                            callBack.loginLost(baseBean);
                        } else {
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

    /**
     * Marks the address with the given id as the default one, with the same routing of codes 0,
     * 401 and others as the address list.
     */
    @Override
    public void useeUpdateDefaultAddress(Integer id, final ProductContract.CallBack callBack) {
        // The flag is the literal true, so this call only ever sets address id as the default and
        // never clears it.
        NetWorkManager.getRequest().updateDefaultAddress(NetWorkManager.getToken(), id, true)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 0) {
                            // No payload type is declared for this response, so success receives
                            // the whole BaseBean rather than getData().
                            callBack.success(baseBean);
                        } else if (baseBean.getCode() == 401) {
                            callBack.loginLost(baseBean);
                        } else {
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

    @Override
    public void userDelAddress(Integer id, final ProductContract.CallBack callBack) {
        // Deletes the address with the given id; the response is routed exactly as for setting the
        // default address, including the 401 branch.
        NetWorkManager.getRequest().userDeleteAddress(NetWorkManager.getToken(), id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 0) {
                            callBack.success(baseBean);
                        } else if (baseBean.getCode() == 401) {
                            callBack.loginLost(baseBean);
                        } else {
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

    @Override
    public void userAddProductCollect(JSONObject params, ProductContract.CallBack callBack) {
        // The caller builds the whole JSON body; unlike getProductList, the conversion here is not
        // wrapped in a try, so a runtime exception from it propagates to the caller.
        NetWorkManager.getRequest().userAddProductCollect(NetWorkManager.getToken(),NetWorkManager.toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 0) {
                            callBack.success(baseBean);
                        } else if (baseBean.getCode() == 401) {
                            callBack.loginLost(baseBean);
                        } else {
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

    @Override
    public void checkProductHasCollect(Map params, ProductContract.CallBack callBack) {
        // The caller's raw Map goes along with the token, and the answer is a list of
        // ProductCollectCheckEntity.
        NetWorkManager.getRequest().checkUserAddProductCollect(NetWorkManager.getToken(),params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean<List<ProductCollectCheckEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean<List<ProductCollectCheckEntity>> baseBean) {
                        // Code 0 goes to success, 401 to loginLost, and any other code sends the
                        // server message to failMsg.
                        if (baseBean.getCode() == 0) {
                            // An empty list is still a success and is passed through as is;
                            // deciding what an empty result means is left to the callback.
                            callBack.success(baseBean.getData());
                        } else if (baseBean.getCode() == 401) {
                            callBack.loginLost(baseBean);
                        } else {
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

    /**
     * Unlike userAddProductCollect, which takes a caller-built body, this method builds its own
     * body from the single id it is given.
     */
    @Override
    public void userCancelProductCollect(Integer id, ProductContract.CallBack callBack) {
        // A JSONException while building the body is rethrown as a RuntimeException rather than
        // printed, so it reaches the caller instead of being swallowed.
        try {
            JSONObject params = new JSONObject();
            // For id 42 the body is {"productSpuId":42}; with a null id, org.json's put removes
            // the key instead, so the body sent is {}.
            params.put("productSpuId", id);
            NetWorkManager.getRequest().userCancelProductCollect(NetWorkManager.getToken(),NetWorkManager.toRequestBody(params))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseBean baseBean) {
                            if (baseBean.getCode() == 0) {
                                callBack.success(baseBean);
                            } else if (baseBean.getCode() == 401) {
                                callBack.loginLost(baseBean);
                            } else {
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
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void getProductDetailDatas(Integer id, Integer skuId, ProductContract.CallBack callBack) {
        // The product id and sku id go in one map under the keys "id" and "skuId"; a HashMap keeps
        // a null value as an entry rather than dropping it.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("skuId", skuId);
        // The token is sent, but a 401 here is not routed to loginLost; it goes to failMsg with
        // the server message like any other nonzero code.
        NetWorkManager.getRequest().getProductDetail(NetWorkManager.getToken(),params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean<ProductDetailEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean<ProductDetailEntity> productDetailBaseBean) {
                        if (productDetailBaseBean.getCode() == 0) {
                            callBack.success(productDetailBaseBean.getData());
                        } else {
                            callBack.failMsg(productDetailBaseBean.getMessage());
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

    @Override
    public void searchProduct(JSONObject params, final ProductContract.CallBack callBack) {
        try {
            // Uses the searchProduct endpoint rather than searchProductFindAll, with the same body
            // conversion, no token, and the same result handling as getProductList.
            NetWorkManager.getRequest().searchProduct(NetWorkManager.toRequestBody(params))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean<ProductListEntity>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseBean<ProductListEntity> baseBean) {
                            if (baseBean.getCode() == 0) {
                                callBack.success(baseBean.getData());
                            } else {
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void searchProductNewRequest(JSONObject params, final ProductContract.CallBack callBack) {
        try {
            // Same endpoint, body and result handling as getProductList; the two methods differ
            // only in which contract method they implement.
            NetWorkManager.getRequest().searchProductFindAll(NetWorkManager.toRequestBody(params))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean<ProductListEntity>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseBean<ProductListEntity> baseBean) {
                            if (baseBean.getCode() == 0) {
                                callBack.success(baseBean.getData());
                            } else {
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getOftenBuyProDatas(Map params, ProductContract.CallBack callBack) {

        // Sends the token with the caller's raw Map; any nonzero code, 401 included, goes to
        // failMsg.
        NetWorkManager.getRequest().getOftenBuyDatas(NetWorkManager.getToken(),params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean<OftenBuyProEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean<OftenBuyProEntity> oftenBuyBaseBean) {
                        if (oftenBuyBaseBean.getCode() == 0) {
                            callBack.success(oftenBuyBaseBean.getData());
                        } else {
                            callBack.failMsg(oftenBuyBaseBean.getMessage());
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

    @Override
    public void oftenBuyProDelOrCollect(Map params, ProductContract.CallBack callBack) {

        // The caller's Map is passed through unchanged with the token; success receives the whole
        // BaseBean because no payload type is declared.
        NetWorkManager.getRequest().deleteOrCollectFrequentProduct(NetWorkManager.getToken(), params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 0) {
                            callBack.success(baseBean);
                        } else {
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

    @Override
    public void getSysDictDataByDictType(Map<String, Object> params, ProductContract.CallBack callBack) {
        try {
            // No token is sent for this lookup. The try only covers building and subscribing,
            // because results and failures arrive later through the observer, not as exceptions
            // here.
            NetWorkManager.getRequest().getSysDictDataByDictType(params)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean<List<DictTypeEntity>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseBean<List<DictTypeEntity>> baseBean) {
                            if (baseBean.getCode() == 0) {
                                // The list of DictTypeEntity is passed on as is, so an empty list
                                // still reaches success rather than failMsg.
                                callBack.success(baseBean.getData());
                            } else {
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getProductEvaluateBySpu(Map<String, Object> params, ProductContract.CallBack callBack) {
        // Sends the token with the caller's params and hands the ProductEvaluteInfoEntity payload
        // to success; as with the detail request, 401 gets no branch of its own.
        NetWorkManager.getRequest().getProductEvaluateBySpu(NetWorkManager.getToken(),params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean<ProductEvaluteInfoEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean<ProductEvaluteInfoEntity> productEvaluateBaseBean) {
                        if (productEvaluateBaseBean.getCode() == 0) {
                            callBack.success(productEvaluateBaseBean.getData());
                        } else {
                            callBack.failMsg(productEvaluateBaseBean.getMessage());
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
