/*
 * Drives the payment and refund screen. It builds request bodies from the screen's values, calls
 * the CreatOrderImpl given to the constructor, and forwards each result to the PayOrderView held
 * by BasePresenter. Payment submission, refund application, refund detail and server timestamp
 * each make one request. Callbacks check getView() first, so late replies after detach are
 * dropped. Errors go to showError, and a 401 calls no view method.
 */
package com.cydalio.transcendware.order;

import android.text.TextUtils;

import com.cydalio.transcendware.base.BasePresenter;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.order.entity.OrderRefundEntity;
import com.cydalio.transcendware.order.entity.PayOrderEntity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayPresenter extends BasePresenter<CreatOrderContract.PayOrderView> {
    private CreatOrderImpl impl;
    public PayPresenter(CreatOrderImpl impl) {
        this.impl=impl;
    }

    //下单
    public void orderSubmit(int id, String code, int payCode) {
        try {
            // payCode is not sent; the callback captures it and returns it as index alongside the
            // result.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", id);//订单ID
            jsonObject.put("channelCode", code);//渠道码

            impl.orderCommit(jsonObject, new CreatOrderContract.CallBack<PayOrderEntity>() {
                @Override
                public void success(PayOrderEntity payOrderEntity) {
                    if (getView() == null) return;
                    getView().getPaySingInfoSuccess(payOrderEntity, payCode);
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
    //提交退款申请
    public void commitRefund(String reason,JSONArray  itemId,int payType,
                             String  companyName,String  bankAccount,String  bankName, String unionPayNo,
                             String  describes,int orderRefundId,long refundId){
        try {
            // Required fields are always written, and optional ones are added only when set. For
            // example, refundId -1 and an empty companyName leave out merchantRefundId and
            // companyName, while a non-empty bankName is included.
            JSONObject jsonObject = new JSONObject();
            // itemId is stored as a nested JSON array, not as a string.
            jsonObject.put("itemId", itemId);
            jsonObject.put("reason", reason);
            jsonObject.put("payType", payType);//支付类型
            jsonObject.put("orderId", orderRefundId);//订单ID

            // -1 means no merchant refund number; any other value, including 0, is sent.
            if(refundId!=-1){
                //非必传，退货编号
                jsonObject.put("merchantRefundId", refundId);

            }
            // TextUtils.isEmpty treats null and "" alike, so either one leaves the field out.
            if(!TextUtils.isEmpty(companyName)){
                jsonObject.put("companyName", companyName);//公司名称
            }
            if(!TextUtils.isEmpty(bankAccount)){
                jsonObject.put("bankAccount", bankAccount);//银行帐号
            }
            if(!TextUtils.isEmpty(bankName)){
                jsonObject.put("bankName", bankName);//开户行
            }
            if(!TextUtils.isEmpty(unionPayNo)){
                jsonObject.put("unionPayNo", unionPayNo);//联行号
            }
            if(!TextUtils.isEmpty(describes)){
                jsonObject.put("describes", describes);//说明
            }
            impl.orderRefund(jsonObject, new CreatOrderContract.CallBack<OrderRefundEntity>() {
                @Override
                public void success(OrderRefundEntity orderRefundEntity) {
                    if (getView() == null) return;
                    getView().orderRefundSuccess(orderRefundEntity);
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
        }catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
    public  void getRefundDetail(int id ,int type){
        // Sent as a map rather than a JSON body; id and type are boxed as Integer values.
        Map<String,Object> maps= new HashMap<>();
        maps.put("id",id);
        maps.put("type",type);
        impl.getRefundDetailInfo(maps, new CreatOrderContract.CallBack<OrderRefundEntity>() {
            @Override
            public void success(OrderRefundEntity orderRefundEntity) {
                if (getView() == null) return;
                getView().getRefundDetailSuccess(orderRefundEntity);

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
    public void getServiceTimestamp(){
        HashMap<String,Object> maps= new HashMap<>();
        // success receives the whole BaseBean, so the view reads the timestamp from it.
        impl.getTimestmapFromSerivce(maps, new CreatOrderContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean baseBean) {
                if (getView() == null) return;
                getView().getTimeStampFromServiceSuccess(baseBean);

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

}
