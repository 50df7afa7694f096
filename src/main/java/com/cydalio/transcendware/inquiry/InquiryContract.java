/*
 * Declares the three inquiry interfaces. The presenter gives a DataModel a JSON request and a
 * CallBack, and the CallBack's outcome is passed on to an InquiryOrderView.
 */
package com.cydalio.transcendware.inquiry;

import com.cydalio.transcendware.base.IView;
import com.cydalio.transcendware.inquiry.entity.InquiryOrderEntity;
import com.cydalio.transcendware.network.BaseBean;

import org.json.JSONObject;

public interface InquiryContract {

    //V层
    interface InquiryOrderView extends IView {

        void getInquiryOrderSuccess(InquiryOrderEntity orderEntities);

        void updateCountCarSuccess(BaseBean baseBean);

    }

    //M层
    interface DataModel {

        void getInquiryOrderList(JSONObject jsonObject, CallBack callBack);

        void updateCountInCar(JSONObject jsonObject, CallBack callBack);

    }


    //M层回调
    interface CallBack<T> {

        /**
         * Receives the decoded payload. loginLost receives the whole response when the server
         * reports that the session is no longer valid.
         */
        void success(T orderEntities);

        void fail(String msg);

        void loginLost(BaseBean baseBean);

    }



}
