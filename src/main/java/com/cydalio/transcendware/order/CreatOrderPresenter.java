/*
 * Drives the order-creation screen: each public method starts one request and forwards its result
 * to the CreatOrderView held by BasePresenter. Address requests create a new ProductIimpl per call
 * and use the product contract's callback. Invoice, order number and order creation requests go
 * through the CreatOrderImpl given to the constructor. Every callback checks getView() first, so
 * replies that arrive after the view is detached are dropped, and errors go to showError.
 */
package com.cydalio.transcendware.order;

import com.cydalio.transcendware.base.BasePresenter;
import com.cydalio.transcendware.entity.UserAddressEntity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.order.entity.InvoiceListEntity;
import com.cydalio.transcendware.order.entity.OrderDataEntity;
import com.cydalio.transcendware.order.entity.PayOrderEntity;
import com.cydalio.transcendware.product.ProductContract;
import com.cydalio.transcendware.product.ProductIimpl;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CreatOrderPresenter extends BasePresenter<CreatOrderContract.CreatOrderView> {
    /**
     * Supplied by the creator and used for every request except the address ones.
     */
    private CreatOrderImpl impl;

    public CreatOrderPresenter(CreatOrderImpl impl) {
        this.impl = impl;
    }
    public void  getUserReceiveAddress(boolean refresh ){
        JSONObject jsonObject = new JSONObject();
        // The empty JSON object sends no filter fields. refresh is not part of the request; it is
        // only passed back to getUserAddressDatas together with the list.
        new ProductIimpl().getUserAddressDatas(jsonObject, new ProductContract.CallBack<List<UserAddressEntity>>() {
            @Override
            public void success(List<UserAddressEntity> list) {
                if (getView() == null) return;
                getView().getUserAddressDatas(list,refresh);

            }

            @Override
            public void failMsg(String error) {
                if (getView() == null) return;
                getView().showError(error);

            }

            // No view method is called for a 401 on this request.
            @Override
            public void loginLost(BaseBean baseBean) {

            }
        });
    }
    public void updateDetaultAddress(UserAddressEntity addressEntity) {
        // Only the address id is sent; the rest of the entity is not read.
        new ProductIimpl().useeUpdateDefaultAddress(addressEntity.getId(),new ProductContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean baseBean) {
                if (getView() == null) return;
                getView().userUpdaateDefaultAddress(baseBean);

            }

            @Override
            public void failMsg(String error) {
                if (getView() == null) return;
                getView().showError(error);

            }

            @Override
            public void loginLost(BaseBean baseBean) {

            }
        });
    }

    public void deleteAddress(int id) {
        // The view receives the raw reply bean rather than an updated list.
        new ProductIimpl().userDelAddress(id,new ProductContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean baseBean) {
                if (getView() == null) return;
                getView().userDeleteAddress(baseBean);
            }

            @Override
            public void failMsg(String error) {
                if (getView() == null) return;
                getView().showError(error);

            }

            @Override
            public void loginLost(BaseBean baseBean) {

            }
        });
    }

    public void getUserInvoiceDataList() {
        // The callback type List<InvoiceListEntity> matches what CreatOrderImpl.getUserInvoiceList
        // passes to success, which is the reply's data.
        impl.getUserInvoiceList(new CreatOrderContract.CallBack<List<InvoiceListEntity>>() {
            @Override
            public void success(List<InvoiceListEntity> list) {
                if (getView() == null) return;
                getView().getUserInvoiceSuccess(list);
            }

            @Override
            public void fail(String error) {
                if (getView() == null) return;
                getView().showError(error);

            }

            @Override
            public void loginLost(BaseBean baseBean) {

            }
        });
    }
    public void getOrderNumber(){
        // success receives the whole BaseBean, so the order number is read from it by the view.
        impl.getOrderNumber(new CreatOrderContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean jsonObject) {
                if (getView() == null) return;
                getView().getOrderNumberSuccess(jsonObject);

            }

            @Override
            public void fail(String error) {
                if (getView() == null) return;
                getView().showError(error);

            }

            @Override
            public void loginLost(BaseBean baseBean) {

            }
        });

    }
    public void creatOrder(JSONObject jsonObject){
        // success receives the whole BaseBean of OrderDataEntity.Records, matching what
        // CreatOrderImpl.commitOrder delivers.
        impl.commitOrder(jsonObject ,new CreatOrderContract.CallBack<BaseBean<OrderDataEntity.Records>>() {

            @Override
            public void success(BaseBean<OrderDataEntity.Records> recordsBaseBean) {
                if (getView() == null) return;
                getView().commitOrderSuccess(recordsBaseBean);

            }

            @Override
            public void fail(String error) {
                if (getView() == null) return;
                getView().showError(error);

            }

            // This is the only callback in this presenter that forwards a 401 to the view's
            // loginLost.
            @Override
            public void loginLost(BaseBean baseBean) {
                if (getView() == null) return;
                getView().loginLost(baseBean);
            }
        });

    }
    //下单
    public void orderSubmit(int id, String code) {
        try {
            // The body holds the order id and channel code, the same shape that
            // PayPresenter.orderSubmit sends.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", id);//订单ID
            jsonObject.put("channelCode", code);//渠道码

            impl.orderCommit(jsonObject, new CreatOrderContract.CallBack<PayOrderEntity>() {
                @Override
                public void success(PayOrderEntity payOrderEntity) {
                }

                @Override
                public void fail(String error) {
                    if (getView() == null) return;
                    getView().showError(error);
                }

                @Override
                public void loginLost(BaseBean baseBean) {

                }
            });
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

}
