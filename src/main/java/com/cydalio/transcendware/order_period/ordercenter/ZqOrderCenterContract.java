/*
 * Declares the three roles of the credit-term order center: DataModel issues the requests,
 * CallBack receives one request's outcome, and OrderCenterView is what a presenter updates with
 * results. A presenter calls DataModel with a CallBack and turns success, fail or loginLost into
 * the matching OrderCenterView method. OrderCenterView supplies an empty logOut, so implementers
 * need not provide one.
 */
package com.cydalio.transcendware.order_period.ordercenter;

import com.cydalio.transcendware.base.IView;
import com.cydalio.transcendware.entity.UserAddressEntity;
import com.cydalio.transcendware.entity.UserUploadFileEntity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.order.entity.InvoiceListEntity;
import com.cydalio.transcendware.order.entity.OrderAfterSaleEntity;
import com.cydalio.transcendware.order.entity.OrderCenterTabEntity;
import com.cydalio.transcendware.order.entity.OrderDataEntity;
import com.cydalio.transcendware.order.entity.OrderDetailEntity;
import com.cydalio.transcendware.order.ordercenter.OrderCenterContract;
import com.cydalio.transcendware.order_period.entity.ContractEntity;
import com.cydalio.transcendware.product.entity.ProductMinBuyEntity;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 账期订单中心的模型、回调与视图接口。
 */
public interface ZqOrderCenterContract {

    /**
     * The first twelve operations take this contract's CallBack. The last five take the ordinary
     * order package's OrderCenterContract.CallBack, so a caller must supply that type for them.
     */
    interface DataModel {
        /**
         * JSONObject parameters are turned into a request body by the implementation. The Map
         * forms of getContractNo and getOneClickBCOrderGoodsList are passed to the request as they
         * are.
         */
        void getOrderTabDatas(JSONObject params, CallBack callBack);
        void getOrderList(JSONObject params, CallBack callBack);
        void getOrderDetail(int orderId, int flag, CallBack callBack);
        void cancelOrder(int orderId, String reason, CallBack callBack);
        void removeOrder(int orderId, CallBack callBack);
        void upDateOrderAddress(JSONObject params, CallBack callBack);
        void getOrderGoodsList(int orderId, CallBack callBack);
        void confirmOrderGoodsList(int orderId, CallBack callBack);
        void getContractNo(Map<String, Object> params, CallBack callBack);
        void creatContract(JSONObject params, CallBack callBack);
        void getContractUrl(JSONObject params, CallBack callBack);
        void getOneClickBCOrderGoodsList(Map<String, Object> params, CallBack callBack);
        void confirmReceive(int orderId, OrderCenterContract.CallBack callBack);
        void oneClickReceive(JSONObject params, OrderCenterContract.CallBack callBack);
        void orderCreatInvoice(JSONObject params, OrderCenterContract.CallBack callBack);
        void creatBatchOrderInvoices(JSONObject params, OrderCenterContract.CallBack callBack);
        void getBatchInvoiceOrders(JSONObject params, OrderCenterContract.CallBack callBack);
    }

    /**
     * Exactly three outcomes are modelled: data on success, a message on failure, or the whole
     * BaseBean when the login has lapsed, so a caller can inspect its code and message.
     */
    interface CallBack<T> {
        void success(T data);
        void fail(String msg);
        void loginLost(BaseBean bean);
    }

    /**
     * Many results arrive as a bare BaseBean, so each implementer checks getCode() itself before
     * treating the call as successful.
     */
    interface OrderCenterView extends IView {
        void getOrderTabDatasSuccess(OrderCenterTabEntity entity);
        void getOrderListSuccess(OrderDataEntity entity);
        void userLoginLost(BaseBean bean);
        void getUserAddressDatas(List<UserAddressEntity> list, boolean isUpdate);
        void userUpdaateDefaultAddress(BaseBean bean);
        void userDeleteAddress(BaseBean bean);
        void updateOrderAddressSuccess(BaseBean bean);
        void cancelOrderSuccess(BaseBean bean, int position);
        void getOrderDetailSuccess(OrderDetailEntity entity);
        void removeOrderSuccess(BaseBean bean);
        void deleteOrderSuccess(BaseBean bean);
        void buyAginOrderInfoSuccess(List<OrderDataEntity.ProductList> list);
        /**
         * Echoes the orderId and a type alongside the goods list so the view can tell which order
         * and which action the list belongs to.
         */
        void getOrderGoodsListSuccess(List<OrderDataEntity.ProductList> list, int orderId, int type);
        void getOrderGoodsToSetDatas(List<OrderDataEntity.ProductList> list, int orderId);
        void confirmOrderGoodsSuccess(BaseBean bean);
        /**
         * Returns orderId and contractStatus with the result so the view can continue the contract
         * step for the right order.
         */
        void getContractNoSuccess(BaseBean bean, int orderId, int contractStatus);
        void creatContractSuccess(ContractEntity entity);
        void getContractUrlSuccess(BaseBean bean);
        void confirmReceiveSuccess(BaseBean bean);
        void getInvoiceDatasSuccess(List<InvoiceListEntity> list, int orderId);
        void getUserInvoiceSuccess(List<InvoiceListEntity> list);
        void orderCreatInvoiceSuccess(BaseBean bean);
        void orderGetInvoiceSuccess(BaseBean bean);
        void getAreaNameByCodeSuccess(String areaName, OrderDetailEntity entity);
        void getMinBuyCountSuccess(List<ProductMinBuyEntity> list);
        void addToShopCarSuccess(BaseBean bean);
        void userUploadOssSuccess(UserUploadFileEntity entity);
        void creatAfterSaleSuccess(BaseBean bean);
        void getAfterSaleDetail(OrderAfterSaleEntity entity, int status);
        void oneClickReceiveSuccess(BaseBean bean);
        void oneClickBCOrderListSuccess(List<OrderDataEntity.Records> list);

        /** 账期订单列表页不单独处理登录失效弹窗，由 userLoginLost 跳转登录 */
        @Override
        default void logOut(BaseBean baseBean) {
        }
    }
}
