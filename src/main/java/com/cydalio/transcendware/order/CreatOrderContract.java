/*
 * Declares the contracts that link the order and payment screens to their presenters and data
 * layer. CreatOrderView and PayOrderView receive results, DataModle issues the requests, and
 * CallBack carries each outcome back. A presenter calls a DataModle method with a CallBack, and
 * that CallBack's success, fail or loginLost then drives the matching view method.
 */
package com.cydalio.transcendware.order;

import com.cydalio.transcendware.base.IView;
import com.cydalio.transcendware.entity.UserAddressEntity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.order.entity.InvoiceListEntity;
import com.cydalio.transcendware.order.entity.OrderDataEntity;
import com.cydalio.transcendware.order.entity.OrderRefundEntity;
import com.cydalio.transcendware.order.entity.PayOrderEntity;

import java.util.List;
import java.util.Map;

public interface CreatOrderContract {
    interface  CreatOrderView extends IView {
        void getUserAddressDatas(List<UserAddressEntity> list, boolean refresh);
        void userDeleteAddress(BaseBean baseBean);
        void userUpdaateDefaultAddress(BaseBean baseBean);
        void getUserInvoiceSuccess(List<InvoiceListEntity> list);
        void getOrderNumberSuccess(BaseBean baseBean);
        void commitOrderSuccess(BaseBean<OrderDataEntity.Records> recordsBaseBean);
        void orderRefundSuccess(BaseBean baseBean);
        void loginLost(BaseBean baseBean);

    }
    interface  PayOrderView extends IView {
        /**
         * index is not part of the reply; it is the payCode that PayPresenter.orderSubmit was
         * given, handed back unchanged.
         */
        void getPaySingInfoSuccess(PayOrderEntity  payOrderEntity, int index);
        void orderRefundSuccess(OrderRefundEntity orderRefundEntity);
        void getRefundDetailSuccess(OrderRefundEntity orderRefundEntity);
        void getTimeStampFromServiceSuccess(BaseBean baseBean);
    }

    interface  DataModle {
        void getOrderNumber( CallBack callBack);
        void commitOrder(org.json.JSONObject json ,CallBack callBack);
        void getUserInvoiceList(CallBack callBack);
        void addInvoice(org.json.JSONObject json ,CallBack callBack);
        void orderCommit(org.json.JSONObject json ,CallBack callBack);
        void orderRefund(org.json.JSONObject json ,CallBack callBack);
        void getRefundDetailInfo(Map<String,Object> map ,CallBack callBack);
        void getTimestmapFromSerivce(Map<String,Object> map ,CallBack callBack);

    }

    interface PayModle{

    }

    /**
     * CreatOrderImpl calls exactly one of these per response: success for code 0, loginLost for
     * code 401, and fail for any other code or a transport error.
     */
    interface CallBack<T>{
        void success(T t);
        void fail(String error);
        void loginLost(BaseBean baseBean);

    }

}
