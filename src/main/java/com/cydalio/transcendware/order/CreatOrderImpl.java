/*
 * Implements the order data calls by sending each request through NetWorkManager with the current
 * token and turning the reply into a CallBack outcome. Every method follows the same path: the
 * request runs on an IO thread, and the result is delivered on the Android main thread. Then
 * onNext sorts the reply by its code into success, loginLost or fail. JSON bodies are converted
 * with NetWorkManager.toRequestBody before sending. No state is kept between calls.
 */
package com.cydalio.transcendware.order;

import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.network.NetWorkManager;
import com.cydalio.transcendware.order.entity.InvoiceListEntity;
import com.cydalio.transcendware.order.entity.OrderDataEntity;
import com.cydalio.transcendware.order.entity.OrderRefundEntity;
import com.cydalio.transcendware.order.entity.PayOrderEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CreatOrderImpl implements CreatOrderContract.DataModle {
    @Override
    public void getOrderNumber(CreatOrderContract.CallBack callBack) {
        try {
            // The request is subscribed and disposed on the IO scheduler and observed on the main
            // thread, so callback code may update views directly. NetWorkManager.getToken() is
            // read each time the method is called, not cached here.
            NetWorkManager.getRequest().getOrderNumber(NetWorkManager.getToken()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseBean>() {
                // The Disposable is not kept, so a reply is still delivered after the screen has
                // gone; the presenters handle that with their getView() null checks.
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BaseBean baseBean) {
                    // Code 0 means success, 401 goes to loginLost, and any other code reports the
                    // server's message; for example, a reply with code 500 calls
                    // fail(getMessage()). Here the whole BaseBean, not its data, is passed to
                    // success.
                    if (baseBean.getCode() == 0) {
                        callBack.success(baseBean);
                    } else if (baseBean.getCode() == 401) {
                        // Routing 401 apart from fail lets the caller treat an expired session
                        // differently from other errors.
                        callBack.loginLost(baseBean);
                    } else {
                        callBack.fail(baseBean.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Network and parsing failures arrive here rather than in onNext; getMessage()
                    // can be null for exceptions built without a message, so fail may receive
                    // null.
                    callBack.fail(e.getMessage());
                }

                @Override
                public void onComplete() {

                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while building or subscribing to the request reach this
            // catch, and they are rethrown unchecked; failures during the request itself go to
            // onError.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void commitOrder(JSONObject jsonObject, CreatOrderContract.CallBack callBack) {
        try {
            // The JSON object becomes the request body, and the reply is typed as a BaseBean of
            // OrderDataEntity.Records.
            NetWorkManager.getRequest().creatOrder(NetWorkManager.getToken(), NetWorkManager.toRequestBody(jsonObject)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseBean<OrderDataEntity.Records>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BaseBean<OrderDataEntity.Records> baseBean) {
                    if (baseBean.getCode() == 0) {
                        // The whole BaseBean is passed on, so the presenter's callback must be
                        // typed CallBack<BaseBean<OrderDataEntity.Records>>. Because the parameter
                        // is a raw CallBack, a mismatched type still compiles and fails with a
                        // ClassCastException only when success runs.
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

    @Override
    public void getUserInvoiceList(CreatOrderContract.CallBack callBack) {
        try {
            NetWorkManager.getRequest().getUserInvoiceList(NetWorkManager.getToken()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseBean<List<InvoiceListEntity>>>() {

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BaseBean<List<InvoiceListEntity>> baseBean) {
                    if (baseBean.getCode() == 0) {
                        // Unlike getOrderNumber, only getData() is forwarded, so the callback must
                        // expect the List<InvoiceListEntity> itself rather than the reply bean.
                        callBack.success(baseBean.getData());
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

    @Override
    public void addInvoice(JSONObject jsonObject, CreatOrderContract.CallBack callBack) {
        try {
            // Sends a new invoice built from the JSON object; success receives the whole reply
            // bean.
            NetWorkManager.getRequest().addInvoice(NetWorkManager.getToken(), NetWorkManager.toRequestBody(jsonObject)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseBean>() {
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

    @Override
    public void orderCommit(JSONObject jsonObject, CreatOrderContract.CallBack callBack) {
        try {
            // Submits an existing order through the orderSubmit endpoint. On code 0 only the
            // PayOrderEntity data is forwarded, and PayPresenter passes it to
            // getPaySingInfoSuccess.
            NetWorkManager.getRequest().orderSubmit(NetWorkManager.getToken(), NetWorkManager.toRequestBody(jsonObject)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseBean<PayOrderEntity>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BaseBean<PayOrderEntity> baseBean) {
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
    public void orderRefund(JSONObject jsonObject, CreatOrderContract.CallBack callBack) {
        try {
            // Posts a refund application; success receives the OrderRefundEntity from the reply's
            // data, not the bean.
            NetWorkManager.getRequest().orderRefund(NetWorkManager.getToken(), NetWorkManager.toRequestBody(jsonObject)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseBean<OrderRefundEntity>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BaseBean<OrderRefundEntity> baseBean) {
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
    public void getRefundDetailInfo(Map<String, Object> map, CreatOrderContract.CallBack callBack) {
        try {
            // The map is passed to the request as given, with no JSON conversion; PayPresenter
            // fills it with id and type.
            NetWorkManager.getRequest().getRefundDetailInfo(NetWorkManager.getToken(), map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseBean<OrderRefundEntity>>() {

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BaseBean<OrderRefundEntity> baseBean) {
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
    public void getTimestmapFromSerivce(Map<String, Object> map, CreatOrderContract.CallBack callBack) {
        try {
            // The request carries only the token, and success receives the whole BaseBean, so the
            // view reads the timestamp from it.
            NetWorkManager.getRequest().getServiceTimestamp(NetWorkManager.getToken()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseBean>() {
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
