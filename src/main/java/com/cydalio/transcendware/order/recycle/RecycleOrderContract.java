/*
 * Declares the three roles behind the recycled-order screens: a data model that issues requests, a
 * view that receives results, and a generic callback through which the model hands each outcome
 * back. Regular and Zq orders have parallel list, delete, restore and buy-again operations.
 */
package com.cydalio.transcendware.order.recycle;

import com.cydalio.transcendware.base.IView;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.order.entity.OrderDataEntity;
import com.cydalio.transcendware.product.entity.ProductMinBuyEntity;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecycleOrderContract {

    interface DataModle {
        void getOrderList(JSONObject object, CallBack callBack);

        void getZqOrderList(JSONObject object, CallBack callBack);

        void deleteOrder(int id, CallBack callBack);

        void deleteZqOrder(int id, CallBack callBack);

        void restoreOrder(int id, CallBack callBack);

        void restoreZqOrder(int id, CallBack callBack);

        void buyAginGetOrderInfo(int id, CallBack callBack);

        void buyAginGetZQOrderInfo(int id, CallBack callBack);

        void getMinCountBuy(Map<String, Object> map, CallBack callBack);

        void addToShopCar(JSONArray object, CallBack callBack);
    }

    /**
     * The implementation reports failures through showError, which this interface inherits from
     * IView.
     */
    interface OrderCenterView extends IView {
        void getOrderListSuccess(OrderDataEntity data);

        void getZqOrderListSuccess(OrderDataEntity data);

        void deleteOrderSuccess(BaseBean bean);

        void deleteZqOrderSuccess(BaseBean bean);

        void restoreOrderSuccess(BaseBean bean);

        void restoreZqOrderSuccess(BaseBean bean);

        void userLoginLost(BaseBean bean);

        void buyAginOrderInfoSuccess(List<OrderDataEntity.ProductList> list);

        void getMinBuyCountSuccess(List<ProductMinBuyEntity> list);

        void addToShopCarSuccess(BaseBean bean);
    }

    /**
     * RecycleOrderImpl calls one of these per response: success for code 0, loginLost for code
     * 401, and fail for any other code or an error during the request.
     */
    public interface CallBack<T> {
        void success(T data);

        void fail(String errorMessage);

        void loginLost(BaseBean bean);
    }
}
