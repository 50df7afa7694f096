/*
 * Implements the order center data model on the shared Request from NetWorkManager. Each method
 * builds its parameters, adds the headers from getToken and hands the resulting Observable to
 * call. call runs the request on the io scheduler, delivers on the main thread and sorts each
 * envelope into success, loginLost or fail. Transport and conversion errors become fail with the
 * exception message. of adapts a period-order callback, so removeOrder goes through the same path.
 */
package com.cydalio.transcendware.order.ordercenter;

import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.network.NetWorkManager;
import com.cydalio.transcendware.order_period.ordercenter.ZqOrderCenterContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 普通订单中心的网络模型。请求在 io 线程执行、主线程回调：code 0 成功，401 登录失效，其余失败。
 */
public class OrderCenterImpl implements OrderCenterContract.DataModel {

    /** whole 为 true 时把整个 BaseBean 交给 success，否则交 data */
    public static void call(Observable<? extends BaseBean> request, boolean whole, OrderCenterContract.CallBack callBack) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // For example, {"code":500,"msg":"","message":"busy"} becomes fail("busy"),
                    // because getMessage falls back to message when msg is empty.
                    if (bean.getCode() == 0) {
                        // With whole false, a success envelope without data passes null to
                        // success.
                        callBack.success(whole ? bean : bean.getData());
                    } else if (bean.getCode() == 401) {
                        callBack.loginLost(bean);
                    } else {
                        callBack.fail(bean.getMessage());
                    }
                }, e -> callBack.fail(e.getMessage()));
    }

    /**
     * Forwards each of the three callbacks unchanged to the wrapped period-order callback.
     */
    public static OrderCenterContract.CallBack of(ZqOrderCenterContract.CallBack callBack) {
        return new OrderCenterContract.CallBack() {
            @Override
            public void success(Object data) {
                callBack.success(data);
            }

            @Override
            public void fail(String msg) {
                callBack.fail(msg);
            }

            @Override
            public void loginLost(BaseBean bean) {
                callBack.loginLost(bean);
            }
        };
    }

    @Override
    public void getOrderTabDatas(JSONObject params, OrderCenterContract.CallBack callBack) {
        // The JSONObject is sent as a JSON body, and the token map supplies the headers.
        call(NetWorkManager.getRequest().getOrderTabValue(NetWorkManager.getToken(), NetWorkManager.toRequestBody(params)), false, callBack);
    }

    @Override
    public void getOrderList(JSONObject params, OrderCenterContract.CallBack callBack) {
        call(NetWorkManager.getRequest().getOrderDataList(NetWorkManager.getToken(), NetWorkManager.toRequestBody(params)), false, callBack);
    }

    /** isChild 为 1 时查询拆分后的子订单 */
    @Override
    public void getOrderDetail(int orderId, int isChild, OrderCenterContract.CallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        // isChild goes in the map, while orderId is passed to getOrderDetail as its own argument.
        map.put("isChild", isChild);
        call(NetWorkManager.getRequest().getOrderDetail(NetWorkManager.getToken(), orderId, map), false, callBack);
    }

    @Override
    public void cancelOrder(int orderId, String reason, OrderCenterContract.CallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("cancelReason", reason);
        // whole is true for cancel, remove, address change, receipt, one-click receipt, invoice
        // and after-sale, so their success gets the BaseBean; tab, list, detail, batch-invoice and
        // after-sale-detail queries pass false and get data.
        call(NetWorkManager.getRequest().orderCancel(NetWorkManager.getToken(), orderId, map), true, callBack);
    }

    @Override
    public void removeOrder(int orderId, ZqOrderCenterContract.CallBack callBack) {
        // The period-order callback is wrapped by of before call, so the 0, 401 and other-code
        // handling is the same here.
        call(NetWorkManager.getRequest().orderRemove(NetWorkManager.getToken(), orderId), true, of(callBack));
    }

    @Override
    public void upDateOrderAddress(JSONObject params, OrderCenterContract.CallBack callBack) {
        call(NetWorkManager.getRequest().changeOrderReceiveAddress(NetWorkManager.getToken(), NetWorkManager.toRequestBody(params)), true, callBack);
    }

    @Override
    public void confirmReceive(JSONObject params, OrderCenterContract.CallBack callBack) {
        call(NetWorkManager.getRequest().orderConfirmReceipt(NetWorkManager.getToken(), NetWorkManager.toRequestBody(params)), true, callBack);
    }

    @Override
    public void oneClickReceive(JSONArray params, OrderCenterContract.CallBack callBack) {
        // The array goes through toRequestBodyJSONArray and is sent as a JSON array body.
        call(NetWorkManager.getRequest().oneClickReceiveOrder(NetWorkManager.getToken(), NetWorkManager.toRequestBodyJSONArray(params)), true, callBack);
    }

    @Override
    public void orderCreatInvoice(JSONObject params, OrderCenterContract.CallBack callBack) {
        call(NetWorkManager.getRequest().orderCreatInvoice(NetWorkManager.getToken(), NetWorkManager.toRequestBody(params)), true, callBack);
    }

    @Override
    public void getBatchInvoiceOrders(JSONObject params, OrderCenterContract.CallBack callBack) {
        call(NetWorkManager.getRequest().getBatchInvoiceOrders(NetWorkManager.getToken(), NetWorkManager.toRequestBody(params)), false, callBack);
    }

    @Override
    public void creatAfterSale(JSONObject params, OrderCenterContract.CallBack callBack) {
        call(NetWorkManager.getRequest().orderCreatAfterSale(NetWorkManager.getToken(), NetWorkManager.toRequestBody(params)), true, callBack);
    }

    @Override
    public void getAfterSaleDetail(Map<String, Object> params, OrderCenterContract.CallBack callBack) {
        // The params map is passed straight to the request as it is; no JSON body is built.
        call(NetWorkManager.getRequest().getOrderAfterSaleDetail(NetWorkManager.getToken(), params), false, callBack);
    }
}
