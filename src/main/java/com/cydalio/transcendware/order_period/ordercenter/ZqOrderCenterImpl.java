/*
 * Implements each order-center request by building a request through NetWorkManager with the
 * current token and handing it to the shared static call from OrderCenterImpl. Every method is
 * stateless and fires one request per call. Methods that receive this contract's CallBack pass it
 * through of(...), while the five that take OrderCenterContract.CallBack give it to call
 * unchanged. The boolean passed to call is true for cancel, remove, address change, goods
 * confirmation, contract number, receipt and invoice creation, and false for the remaining
 * queries.
 */
package com.cydalio.transcendware.order_period.ordercenter;

import com.cydalio.transcendware.network.NetWorkManager;
import com.cydalio.transcendware.order.ordercenter.OrderCenterContract;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import static com.cydalio.transcendware.order.ordercenter.OrderCenterImpl.call;
import static com.cydalio.transcendware.order.ordercenter.OrderCenterImpl.of;

/**
 * 账期订单中心的网络模型，与普通订单共用请求处理：io 线程请求、主线程回调，code 0 成功，401 登录失效，其余失败。
 */
public class ZqOrderCenterImpl implements ZqOrderCenterContract.DataModel {

    @Override
    public void getOrderTabDatas(JSONObject params, ZqOrderCenterContract.CallBack callBack) {
        // The token is fetched on every call, so a token stored after login applies to the next
        // request without rebuilding this model.
        call(NetWorkManager.getRequest().getZqOrderTabValue(NetWorkManager.getToken(), NetWorkManager.toRequestBody(params)), false, of(callBack));
    }

    @Override
    public void getOrderList(JSONObject params, ZqOrderCenterContract.CallBack callBack) {
        call(NetWorkManager.getRequest().getZqOrderDataList(NetWorkManager.getToken(), NetWorkManager.toRequestBody(params)), false, of(callBack));
    }

    /** 账期订单详情只按 id 查询 */
    @Override
    public void getOrderDetail(int orderId, int flag, ZqOrderCenterContract.CallBack callBack) {
        // The order id travels as a plain request argument here rather than inside a JSON body.
        call(NetWorkManager.getRequest().getZqOrderDetail(NetWorkManager.getToken(), orderId), false, of(callBack));
    }

    @Override
    public void cancelOrder(int orderId, String reason, ZqOrderCenterContract.CallBack callBack) {
        // The reason is the only entry, under the key cancelReason. HashMap accepts a null reason,
        // so it is passed on as a null value.
        Map<String, Object> map = new HashMap<>();
        map.put("cancelReason", reason);
        call(NetWorkManager.getRequest().zqOrderCancel(NetWorkManager.getToken(), orderId, map), true, of(callBack));
    }

    @Override
    public void removeOrder(int orderId, ZqOrderCenterContract.CallBack callBack) {
        call(NetWorkManager.getRequest().zqOrderRemove(NetWorkManager.getToken(), orderId), true, of(callBack));
    }

    @Override
    public void upDateOrderAddress(JSONObject params, ZqOrderCenterContract.CallBack callBack) {
        // The caller's JSONObject is sent whole as the body, so its keys must already match what
        // the address-change endpoint expects.
        call(NetWorkManager.getRequest().changeZqOrderReceiveAddress(NetWorkManager.getToken(), NetWorkManager.toRequestBody(params)), true, of(callBack));
    }

    @Override
    public void getOrderGoodsList(int orderId, ZqOrderCenterContract.CallBack callBack) {
        call(NetWorkManager.getRequest().getZqOrderGoodsList(NetWorkManager.getToken(), orderId), false, of(callBack));
    }

    @Override
    public void confirmOrderGoodsList(int orderId, ZqOrderCenterContract.CallBack callBack) {
        call(NetWorkManager.getRequest().confirmOrderGoods(NetWorkManager.getToken(), orderId), true, of(callBack));
    }

    @Override
    public void getContractNo(Map<String, Object> params, ZqOrderCenterContract.CallBack callBack) {
        // Map parameters go to the request directly instead of through toRequestBody, unlike the
        // JSONObject-based methods.
        call(NetWorkManager.getRequest().getContractNo(NetWorkManager.getToken(), params), true, of(callBack));
    }

    @Override
    public void creatContract(JSONObject params, ZqOrderCenterContract.CallBack callBack) {
        call(NetWorkManager.getRequest().creatContract(NetWorkManager.getToken(), NetWorkManager.toRequestBody(params)), false, of(callBack));
    }

    @Override
    public void getContractUrl(JSONObject params, ZqOrderCenterContract.CallBack callBack) {
        call(NetWorkManager.getRequest().getContractH5Url(NetWorkManager.getToken(), NetWorkManager.toRequestBody(params)), false, of(callBack));
    }

    @Override
    public void getOneClickBCOrderGoodsList(Map<String, Object> params, ZqOrderCenterContract.CallBack callBack) {
        call(NetWorkManager.getRequest().oneClickBCOrderGoodsList(NetWorkManager.getToken(), params), false, of(callBack));
    }

    @Override
    public void confirmReceive(int orderId, OrderCenterContract.CallBack callBack) {
        // This receipt confirmation sends only the order id; oneClickReceive below sends a JSON
        // body instead.
        call(NetWorkManager.getRequest().orderZQConfirmReceipt(NetWorkManager.getToken(), orderId), true, callBack);
    }

    @Override
    public void oneClickReceive(JSONObject params, OrderCenterContract.CallBack callBack) {
        call(NetWorkManager.getRequest().oneClickReceiveBCOrder(NetWorkManager.getToken(), NetWorkManager.toRequestBody(params)), true, callBack);
    }

    @Override
    public void orderCreatInvoice(JSONObject params, OrderCenterContract.CallBack callBack) {
        call(NetWorkManager.getRequest().orderZQCreatInvoice(NetWorkManager.getToken(), NetWorkManager.toRequestBody(params)), true, callBack);
    }

    @Override
    public void creatBatchOrderInvoices(JSONObject params, OrderCenterContract.CallBack callBack) {
        call(NetWorkManager.getRequest().creatBatchOrderInvoices(NetWorkManager.getToken(), NetWorkManager.toRequestBody(params)), true, callBack);
    }

    @Override
    public void getBatchInvoiceOrders(JSONObject params, OrderCenterContract.CallBack callBack) {
        // The only query here that takes the ordinary callback type, so its result is delivered
        // without the of(...) wrapping.
        call(NetWorkManager.getRequest().getBatchInvoiceBCOrders(NetWorkManager.getToken(), NetWorkManager.toRequestBody(params)), false, callBack);
    }
}
