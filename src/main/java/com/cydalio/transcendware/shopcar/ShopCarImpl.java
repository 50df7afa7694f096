/*
 * Runs the cart requests and turns each server reply into one call on a ShopContract.CallBack.
 * Every method gets the request interface and the token from NetWorkManager, runs the call on the
 * io scheduler and delivers the result on the Android main thread. A reply with code 0 goes to
 * success, a 401 goes to loginLost only in the cart fetch, the add and the move to collection, and
 * any other code goes to fail with the server message. Stream errors go to fail with the
 * throwable's message. JSONObject arguments become request bodies through
 * NetWorkManager.toRequestBody, while map arguments are handed to the request as they are.
 */
package com.cydalio.transcendware.shopcar;

import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.network.NetWorkManager;
import com.cydalio.transcendware.shopcar.entity.ShopCarDataEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.json.JSONObject;

public class ShopCarImpl implements ShopContract.Model {

    /**
     * Fetches the whole cart with the current token. Unlike every other method here, success
     * receives the unwrapped ShopCarDataEntity from getData(), not the BaseBean itself.
     */
    @Override
    public void getUserShopCarDatas(ShopContract.CallBack callBack) {
        // The try covers only building the request and subscribing, which happen synchronously on
        // the calling thread; a request that fails later arrives through onError, not this catch.
        try {
            // subscribeOn puts the network call on the io pool, unsubscribeOn keeps disposal there
            // too, and observeOn moves every callback below to the Android main thread, where
            // callers go on to update views.
            NetWorkManager.getRequest().getUserShopCarDatas(NetWorkManager.getToken())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean<ShopCarDataEntity>>() {
                        // The Disposable is not stored, so nothing in this class can cancel the
                        // request once it has started.
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseBean<ShopCarDataEntity> baseBean) {
                            // Worked routing: code 0 calls success with the data, code 401 calls
                            // loginLost with the whole bean, and any other code, say 3, calls fail
                            // with getMessage() from the reply.
                            if (baseBean.getCode() == 0) {
                                callBack.success(baseBean.getData());
                            } else if (baseBean.getCode() == 401) {
                                callBack.loginLost(baseBean);
                            } else {
                                callBack.fail(baseBean.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any error in the stream ends up here; Throwable.getMessage() can be
                            // null, so fail may receive null.
                            callBack.fail(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            // Rethrows whatever was thrown while setting up the call as an unchecked exception, so
            // it propagates to the caller of this method.
            throw new RuntimeException(e);
        }
    }

    /**
     * Posts obj, converted to a request body, to add a product to the cart; codes are routed as in
     * the cart fetch, including 401 to loginLost.
     */
    @Override
    public void userAddProductToCar(JSONObject obj, ShopContract.CallBack callBack) {
        try {
            NetWorkManager.getRequest().addToShopCar(NetWorkManager.getToken(),NetWorkManager.toRequestBody(obj))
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
                                // Here success gets the bean itself, so the caller reads any
                                // payload from it.
                                callBack.success(baseBean);
                            } else if (baseBean.getCode() == 401) {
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
            throw new RuntimeException(e);
        }
    }

    /**
     * Asks for the number of items in the cart. Only code 0 counts as success; 401 is not singled
     * out, so it reaches fail with the server message like any other nonzero code.
     */
    @Override
    public void getProductCountInCar(ShopContract.CallBack callBack) {
        try {
            NetWorkManager.getRequest().getUserShopcarSkuCount(NetWorkManager.getToken())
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

    /**
     * Sends obj as a JSON body to change an item's quantity; as with the count query, any nonzero
     * code, 401 included, goes to fail.
     */
    @Override
    public void updateCountInCar(JSONObject obj, ShopContract.CallBack callBack) {
        try {
            NetWorkManager.getRequest().updateProductCountInCar(NetWorkManager.getToken(),NetWorkManager.toRequestBody(obj))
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

    /**
     * Sends the map with the token as it is, not as a JSON body, to move cart items to the
     * collection; codes route as in the cart fetch, so 401 reaches loginLost.
     */
    @Override
    public void moveShopCarToCollect(Map map, ShopContract.CallBack callBack) {
        try {
            NetWorkManager.getRequest().moveShopCarToCollect(NetWorkManager.getToken(), map)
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
                            }else {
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

    /**
     * Removes the items named in map; only code 0 versus everything else is told apart, so a 401
     * arrives at fail.
     */
    @Override
    public void deleteFromShopCar(Map<String, Object> map, ShopContract.CallBack callBack) {
        try {
            NetWorkManager.getRequest().shopCarDelete( NetWorkManager.getToken(), map)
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

    /**
     * Sends obj as a JSON body to change which cart items are selected; any nonzero code goes to
     * fail.
     */
    @Override
    public void updateCarSelectStatus(JSONObject obj, ShopContract.CallBack callBack) {
        try {
            NetWorkManager.getRequest().updateCarSelectStatus(NetWorkManager.getToken(),NetWorkManager.toRequestBody(obj))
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

    /**
     * Sends json as a JSON body to change the SKU and count of a cart item; any nonzero code goes
     * to fail.
     */
    @Override
    public void updateCarSku(JSONObject json, ShopContract.CallBack callBack) {
        try {
            NetWorkManager.getRequest().updateCartSku(NetWorkManager.getToken(),NetWorkManager.toRequestBody(json))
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
