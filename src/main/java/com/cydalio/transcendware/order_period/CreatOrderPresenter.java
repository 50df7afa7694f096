/*
 * Drives the order-creation screen: each public method starts one asynchronous request and routes
 * its outcome to a CreatOrderView callback. The requests fetch the order number, submit the order,
 * load the user's address list, change the default address, delete an address and load the invoice
 * list. Only creatOrder goes through the injected OrderPeriodImpl; the other methods build a new
 * CreatOrderImpl or ProductIimpl on each call. Every success and failure handler checks getView()
 * for null before forwarding, so a null view drops the result; all failures go to showError, and
 * the loginLost handlers do nothing.
 */
package com.cydalio.transcendware.order_period;

import com.cydalio.transcendware.base.BasePresenter;
import com.cydalio.transcendware.entity.UserAddressEntity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.order.CreatOrderContract;
import com.cydalio.transcendware.order.CreatOrderImpl;
import com.cydalio.transcendware.order.entity.CreatOrderSuccEntity;
import com.cydalio.transcendware.order.entity.InvoiceListEntity;
import com.cydalio.transcendware.product.ProductContract;
import com.cydalio.transcendware.product.ProductIimpl;

import java.util.List;

import org.json.JSONObject;

public class CreatOrderPresenter extends BasePresenter<OrderPeriodContract.CreatOrderView> {
    /**
     * Injected data layer, used in this class only for submitting orders.
     */
    private OrderPeriodImpl impl;

    public CreatOrderPresenter(OrderPeriodImpl orderPeriodImpl) {
        impl = orderPeriodImpl;
    }

    /**
     *  获取订单系统产生的订单号
     */
    public void getOrderNumber(){
        // The raw BaseBean is handed to the view unparsed, so reading the number out of it is left
        // to the view.
        new CreatOrderImpl().getOrderNumber(new CreatOrderContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean data) {
                if (getView() == null) return;
                getView().getOrderNumberSuccess(data);
            }

            @Override
            public void fail(String mess) {
                if (getView() == null) return;
                getView().showError(mess);

            }

            @Override
            public void loginLost(BaseBean baseBean) {

            }
        });
    }

    /**
     * 提交订单
     *
     * @param orderData
     */
    public void creatOrder(JSONObject orderData){
        // orderData goes through exactly as the caller built it; the typed result arrives wrapped
        // in BaseBean and reaches commitOrderSuccess unchanged.
        impl.commitOrder(orderData, new CreatOrderContract.CallBack<BaseBean<CreatOrderSuccEntity>>() {
            @Override
            public void success(BaseBean<CreatOrderSuccEntity> data) {
                if (getView() == null) return;
                getView().commitOrderSuccess(data);
            }

            @Override
            public void fail(String mess) {
                if (getView() == null) return;
                getView().showError(mess);
            }

            @Override
            public void loginLost(BaseBean baseBean) {

            }
        });
    }

    /**
     *  获取用户地址
     */
    public void getUserReceiveAddress(boolean isRefresh){
        // An empty JSON object is sent as the request parameters, so no parameters are added here.
        JSONObject jsonObject = new JSONObject();
        new ProductIimpl().getUserAddressDatas(jsonObject, new ProductContract.CallBack<List<UserAddressEntity>>() {
            @Override
            public void success(List<UserAddressEntity> data) {
                if (getView() == null) return;
                // isRefresh has no effect on the request; it is captured and echoed back, so the
                // view receives the same flag it asked with.
                getView().getUserAddressDatas(data, isRefresh);
            }

            @Override
            public void failMsg(String mess) {
                if (getView() == null) return;
                getView().showError(mess);
            }

            @Override
            public void loginLost(BaseBean baseBean) {

            }
        });
    }


    /**
     *  修改用户默认地址
     */
    public void updateDetaultAddress(UserAddressEntity entity){
        // Only the entity's id is sent, so entity must not be null; the view receives the raw
        // BaseBean.
        new ProductIimpl().useeUpdateDefaultAddress(entity.getId(), new ProductContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean data) {
                if (getView() == null) return;
                getView().userUpdaateDefaultAddress(data);
            }

            @Override
            public void failMsg(String mess) {
                if (getView() == null) return;
                getView().showError(mess);
            }

            @Override
            public void loginLost(BaseBean baseBean) {

            }
        });
    }


    public void deleteAddress(int mid){
        // mid is forwarded as the address id with no local check before the request.
        new ProductIimpl().userDelAddress(mid, new ProductContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean data) {
                if (getView() == null) return;
                getView().userDeleteAddress(data);
            }

            @Override
            public void failMsg(String mess) {
                if (getView() == null) return;
                getView().showError(mess);
            }

            @Override
            public void loginLost(BaseBean baseBean) {

            }
        });
    }

    public void getUserInvoiceDataList(){
        // Like getOrderNumber, this uses a new CreatOrderImpl, so its failure callback is fail
        // rather than ProductContract's failMsg.
        new CreatOrderImpl().getUserInvoiceList(new CreatOrderContract.CallBack<List<InvoiceListEntity>>() {
            @Override
            public void success(List<InvoiceListEntity> data) {
                if (getView() == null) return;
                getView().getUserInvoiceSuccess(data);
            }

            @Override
            public void fail(String mess) {
                if (getView() == null) return;
                getView().showError(mess);
            }

            @Override
            public void loginLost(BaseBean baseBean) {

            }
        });
    }
}
