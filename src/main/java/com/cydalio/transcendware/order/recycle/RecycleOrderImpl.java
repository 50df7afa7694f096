/*
 * Implements the order data model by sending each request through the shared NetWorkManager client
 * with the current token, running it on an RxJava IO thread and delivering the outcome on the
 * Android main thread. Every method follows the same path: build the call, subscribe, then map the
 * code in the response body to one CallBack method. Errors raised during the request arrive
 * through onError and are reported as failures. The class has no fields, so its methods share no
 * state and may be called in any order.
 */
package com.cydalio.transcendware.order.recycle;

import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.network.NetWorkManager;
import com.cydalio.transcendware.order.entity.OrderDataEntity;
import com.cydalio.transcendware.product.entity.ProductMinBuyEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecycleOrderImpl implements RecycleOrderContract.DataModle {
    /**
     * Posts the JSON paging object as a request body to the regular recycle-list endpoint and, on
     * code 0, passes the unwrapped OrderDataEntity to success. Because callBack is a raw type,
     * whatever getData returns is handed on without a type check.
     */
    @Override
    public void getOrderList(JSONObject object, RecycleOrderContract.CallBack callBack) {
        try {
            // The token is read while the call is built, so a token change after this point does
            // not affect this request. subscribeOn moves the work to the IO scheduler,
            // unsubscribeOn keeps teardown there too, and observeOn moves every callback back to
            // the main thread, where the presenter touches the view.
            NetWorkManager.getRequest()
                    .getRecycleOrderList(NetWorkManager.getToken(), NetWorkManager.toRequestBody(object))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean<OrderDataEntity>>() {
                        // The Disposable is not kept, so this code has no handle with which to
                        // cancel the request once started.
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseBean<OrderDataEntity> bean) {
                            // Only the code inside the response body picks the branch. For
                            // example, code 0 calls success, code 401 calls loginLost with the
                            // whole bean, and code 500 calls fail with the server's message.
                            if (bean.getCode() == 0) {
                                callBack.success(bean.getData());
                            } else if (bean.getCode() == 401) {
                                callBack.loginLost(bean);
                            } else {
                                callBack.fail(bean.getMessage());
                            }
                        }

                        // getMessage can return null for exceptions created without a message, so
                        // fail may receive a null string.
                        @Override
                        public void onError(Throwable e) {
                            callBack.fail(e.getMessage());
                        }

                        // Nothing is needed here because the outcome was already reported from
                        // onNext or onError.
                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            // Only exceptions thrown while building or subscribing to the call reach this catch,
            // because later errors go to onError. They are rethrown unchecked on the caller's
            // thread.
            throw new RuntimeException(e);
        }
    }

    /**
     * Same flow as getOrderList but against the Zq list endpoint. The reply is still unwrapped
     * into an OrderDataEntity, so both lists reach the view in the same shape.
     */
    @Override
    public void getZqOrderList(JSONObject object, RecycleOrderContract.CallBack callBack) {
        try {
            NetWorkManager.getRequest()
                    .getRecycleZqOrderList(NetWorkManager.getToken(), NetWorkManager.toRequestBody(object))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean<OrderDataEntity>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseBean<OrderDataEntity> bean) {
                            if (bean.getCode() == 0) {
                                callBack.success(bean.getData());
                            } else if (bean.getCode() == 401) {
                                callBack.loginLost(bean);
                            } else {
                                callBack.fail(bean.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // As with the regular list, a transport error becomes a failure with a
                            // possibly null message.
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
     * Sends the order id as a call argument with no request body. On code 0 it passes the whole
     * BaseBean rather than its data, because the view's delete handler takes the bean.
     */
    @Override
    public void deleteOrder(int id, RecycleOrderContract.CallBack callBack) {
        try {
            // The response type is the raw BaseBean: no payload is unwrapped, and only the code
            // and message are read.
            NetWorkManager.getRequest()
                    .recycleOrderDelete(NetWorkManager.getToken(), id)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseBean bean) {
                            if (bean.getCode() == 0) {
                                // The bean itself is passed on, so success never gets null here;
                                // the preceding getCode call would already have failed on a null
                                // bean.
                                callBack.success(bean);
                            } else if (bean.getCode() == 401) {
                                callBack.loginLost(bean);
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
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Zq counterpart of deleteOrder that differs only in the endpoint. The id is not validated, so
     * 0 or a negative id is sent unchanged.
     */
    @Override
    public void deleteZqOrder(int id, RecycleOrderContract.CallBack callBack) {
        try {
            NetWorkManager.getRequest()
                    .recycleZqOrderDelete(NetWorkManager.getToken(), id)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseBean bean) {
                            if (bean.getCode() == 0) {
                                callBack.success(bean);
                            } else if (bean.getCode() == 401) {
                                callBack.loginLost(bean);
                            } else {
                                // Any code other than 0 or 401, such as 1, is reported with the
                                // server's message, and the presenter shows it as an error.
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
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Restores one order by id through the regular restore endpoint. Like deleteOrder, it returns
     * the whole bean on code 0 because the restore handlers take a BaseBean.
     */
    @Override
    public void restoreOrder(int id, RecycleOrderContract.CallBack callBack) {
        try {
            NetWorkManager.getRequest()
                    .recycleOrderRestore(NetWorkManager.getToken(), id)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseBean bean) {
                            if (bean.getCode() == 0) {
                                callBack.success(bean);
                            } else if (bean.getCode() == 401) {
                                // A lost login stops here without calling fail, so no error
                                // message is produced for it.
                                callBack.loginLost(bean);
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
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Zq counterpart of restoreOrder, differing only in the endpoint that is called.
     */
    @Override
    public void restoreZqOrder(int id, RecycleOrderContract.CallBack callBack) {
        try {
            NetWorkManager.getRequest()
                    .recycleZqOrderRestore(NetWorkManager.getToken(), id)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseBean bean) {
                            if (bean.getCode() == 0) {
                                callBack.success(bean);
                            } else if (bean.getCode() == 401) {
                                callBack.loginLost(bean);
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
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Fetches the product lines of a regular order so they can be bought again. On code 0 the list
     * inside the bean is unwrapped and passed on; nothing here checks whether it is null or empty.
     */
    @Override
    public void buyAginGetOrderInfo(int id, RecycleOrderContract.CallBack callBack) {
        try {
            NetWorkManager.getRequest()
                    .recycleOrderBuyAgin(NetWorkManager.getToken(), id)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean<List<OrderDataEntity.ProductList>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseBean<List<OrderDataEntity.ProductList>> bean) {
                            if (bean.getCode() == 0) {
                                // The unwrapped list goes through the raw callback, so its element
                                // type is trusted to match what the caller's CallBack declares.
                                callBack.success(bean.getData());
                            } else if (bean.getCode() == 401) {
                                callBack.loginLost(bean);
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
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Zq counterpart of buyAginGetOrderInfo. It decodes into the same list of
     * OrderDataEntity.ProductList, so callers can treat both results alike.
     */
    @Override
    public void buyAginGetZQOrderInfo(int id, RecycleOrderContract.CallBack callBack) {
        try {
            NetWorkManager.getRequest()
                    .recycleZQOrderBuyAgin(NetWorkManager.getToken(), id)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean<List<OrderDataEntity.ProductList>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseBean<List<OrderDataEntity.ProductList>> bean) {
                            if (bean.getCode() == 0) {
                                callBack.success(bean.getData());
                            } else if (bean.getCode() == 401) {
                                callBack.loginLost(bean);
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
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Passes the map straight to the request, unlike the list methods, which turn a JSONObject
     * into a body. How the map is encoded depends on the request interface. On code 0 the list of
     * minimum-purchase entries is unwrapped.
     */
    @Override
    public void getMinCountBuy(Map<String, Object> map, RecycleOrderContract.CallBack callBack) {
        try {
            NetWorkManager.getRequest()
                    .getMinNumBySkuIds(NetWorkManager.getToken(), map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean<List<ProductMinBuyEntity>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseBean<List<ProductMinBuyEntity>> bean) {
                            if (bean.getCode() == 0) {
                                // Each ProductMinBuyEntity in the list is delivered as the server
                                // returned it, with no filtering or reordering.
                                callBack.success(bean.getData());
                            } else if (bean.getCode() == 401) {
                                callBack.loginLost(bean);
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
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Converts a JSONArray rather than a JSONObject into the body, so several order lines can be
     * sent in one request. On code 0 the whole bean is returned, as for delete and restore.
     */
    @Override
    public void addToShopCar(JSONArray object, RecycleOrderContract.CallBack callBack) {
        try {
            NetWorkManager.getRequest()
                    .recycleOrderToShopCar(NetWorkManager.getToken(), NetWorkManager.toRequestBodyJSONArray(object))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseBean bean) {
                            if (bean.getCode() == 0) {
                                callBack.success(bean);
                            } else if (bean.getCode() == 401) {
                                callBack.loginLost(bean);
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
        } catch (Exception e) {
            // As in every method here, only failures while building or subscribing reach this
            // catch.
            throw new RuntimeException(e);
        }
    }
}
