/*
 * Declares the three roles of the ordinary order center: DataModel sends requests, CallBack
 * carries each answer back, and OrderCenterView shows the results. Each DataModel method takes its
 * request parameters and a CallBack, which then gets success with the payload, fail with a
 * message, or loginLost with the envelope. removeOrder alone takes the ZqOrderCenterContract
 * callback. Most view methods match a request by name, and two are defaults that implementations
 * may leave out.
 */
package com.cydalio.transcendware.order.ordercenter;

import com.cydalio.transcendware.base.IView;
import com.cydalio.transcendware.entity.UserAddressEntity;
import com.cydalio.transcendware.entity.UserUploadFileEntity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.order.entity.InvoiceListEntity;
import com.cydalio.transcendware.order.entity.OrderAfterSaleEntity;
import com.cydalio.transcendware.order.entity.OrderCenterTabEntity;
import com.cydalio.transcendware.order.entity.OrderDataEntity;
import com.cydalio.transcendware.order.entity.OrderRefundEntity;
import com.cydalio.transcendware.order_period.ordercenter.ZqOrderCenterContract;
import com.cydalio.transcendware.product.entity.ProductMinBuyEntity;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 订单中心（普通订单）的模型、回调与视图接口。
 */
public interface OrderCenterContract {

    interface DataModel {
        void getOrderTabDatas(JSONObject params, CallBack callBack);
        void getOrderList(JSONObject params, CallBack callBack);
        void getOrderDetail(int orderId, int isChild, CallBack callBack);
        void cancelOrder(int orderId, String reason, CallBack callBack);
        /**
         * This is the only method typed with the period-order callback; OrderCenterImpl wraps it
         * with OrderCenterImpl.of so that it can share the same response handling.
         */
        void removeOrder(int orderId, ZqOrderCenterContract.CallBack callBack);
        void upDateOrderAddress(JSONObject params, CallBack callBack);
        void confirmReceive(JSONObject params, CallBack callBack);
        /**
         * Unlike the other methods, this takes a JSONArray, which OrderCenterImpl sends as a JSON
         * array body.
         */
        void oneClickReceive(JSONArray params, CallBack callBack);
        void orderCreatInvoice(JSONObject params, CallBack callBack);
        void getBatchInvoiceOrders(JSONObject params, CallBack callBack);
        void creatAfterSale(JSONObject params, CallBack callBack);
        /**
         * OrderCenterImpl passes this map straight to the request, with no JSON body.
         */
        void getAfterSaleDetail(Map<String, Object> params, CallBack callBack);
    }

    /**
     * T is what success receives: in OrderCenterImpl it is either the envelope's data or the whole
     * BaseBean, depending on the whole flag. Callers use the raw type, so this is not checked when
     * the code is compiled.
     */
    interface CallBack<T> {
        void success(T data);
        void fail(String msg);
        /**
         * Receives the envelope of an answer with code 401.
         */
        void loginLost(BaseBean bean);
    }

    interface OrderCenterView extends IView {
        void getOrderTabDatasSuccess(OrderCenterTabEntity entity);
        void getOrderListSuccess(OrderDataEntity entity);
        void userLoginLost(BaseBean bean);
        void getUserAddressDatas(List<UserAddressEntity> list, boolean isUpdate);
        void removeOrderSuccess(BaseBean bean, int position);
        void deleteOrderSuccess(BaseBean bean);
        void buyAginOrderInfoSuccess(List<OrderDataEntity.ProductList> list);
        void getMinBuyCountSuccess(List<ProductMinBuyEntity> list);
        void addToShopCarSuccess(BaseBean bean);
        void userUpdaateDefaultAddress(BaseBean bean);
        void userDeleteAddress(BaseBean bean);
        void updateOrderAddressSuccess(BaseBean bean);
        void cancelOrderSuccess(BaseBean bean);
        void getOrderDetailSuccess(OrderDataEntity.Records entity);
        void getProductRefundSuccess(OrderRefundEntity entity, double total);
        void getAreaNameByCodeSuccess(String areaName, OrderDataEntity.Records record);
        void getInvoiceDatasSuccess(List<InvoiceListEntity> list, int orderId);
        void orderCreatInvoiceSuccess(BaseBean bean);
        void confirmReceiveSuccess(BaseBean bean);
        void getUserInvoiceSuccess(List<InvoiceListEntity> list);
        void getTimeStampFromServiceSuccess(BaseBean bean);
        void getFileSignSuccess(UserUploadFileEntity entity);
        void userUploadOssSuccess(UserUploadFileEntity entity);
        void creatAfterSaleSuccess(BaseBean bean);
        void getAfterSaleDetail(OrderAfterSaleEntity entity, int status);
        void oneClickReceiveSuccess(BaseBean bean);

        /**
         * Empty default bodies, so views that do not use these two results need not implement
         * them.
         */
        default void refundAginSuccess(OrderRefundEntity bean) {
        }

        default void orderGetInvoiceSuccess(BaseBean bean) {
        }
    }
}
