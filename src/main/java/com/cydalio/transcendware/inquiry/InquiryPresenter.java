/*
 * Builds JSON request bodies for the inquiry screen, hands them to InquiryImpl, and passes the
 * results to the attached view. Responses arrive later on the main thread, so every callback
 * checks getView() first, because the view may have been detached in the meantime.
 * getProductCoefficient loads coefficients through MainImpl and stores a percentage string in
 * AppConfig.PRODUCT_TAX_CODE, which InquiryDetailAdapter reads when it draws the tax rate. All the
 * loginLost callbacks here do nothing.
 */
package com.cydalio.transcendware.inquiry;

import android.text.TextUtils;

import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.base.BasePresenter;
import com.cydalio.transcendware.entity.ProductCoefficientEntity;
import com.cydalio.transcendware.inquiry.entity.InquiryOrderEntity;
import com.cydalio.transcendware.main.MainImpl;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.supplier.SupplierContract;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InquiryPresenter extends BasePresenter<InquiryContract.InquiryOrderView> {

    private InquiryImpl impl;


    /**
     * The data model is supplied by the caller, so tests or other screens can pass their own
     * instance.
     */
    public InquiryPresenter(InquiryImpl impl) {
        this.impl = impl;
    }

    //查询报价订单
    public void getMyOrderList(int
                                       quoteState, String inquiryNo, int pageNo) {

        try {
            JSONObject jo = new JSONObject();
            // The page size is fixed at 10, and pageNo is sent unchanged, so page 2 asks for items
            // 11 to 20.
            jo.put("pageNo",
                    pageNo);
            jo.put("pageSize",
                    10);
            // -1 means no status filter and is sent as an empty string. Any other value, such as
            // 1, is sent as the number 1.
            if (quoteState == -1) jo.put("quoteState",
                    "");
            else jo.put("quoteState",
                    quoteState);
            // inquiryNo defaults to an empty string and is replaced below only by a non-empty
            // search term. memberUserId and the time range are always sent empty.
            jo.put("inquiryNo", "");
            jo.put("memberUserId", "");
            jo.put("startTime",
                    "");
            jo.put("endTime", "");
            if (!TextUtils.isEmpty(inquiryNo)) jo.put("inquiryNo", inquiryNo);
            impl.getInquiryOrderList(jo,
                    new InquiryContract.CallBack<InquiryOrderEntity>() {
                        @Override
                        public void success(InquiryOrderEntity orderEntities) {
                            // Results are passed on only while a view is still attached.
                            if (getView() != null) getView().getInquiryOrderSuccess(orderEntities);
                        }

                        @Override
                        public void fail(String msg) {
                            if (getView() != null) getView().showError(msg);
                        }

                        @Override
                        public void loginLost(BaseBean baseBean) {
                        }
                    });
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }

    //询价单产品数量修改
    public void updateProductCount(int id,
                                   int orderNum) {

        try {
            JSONObject jo = new JSONObject();
            // id and the new orderNum are sent as given. No range or minimum-quantity check
            // happens here.
            jo.put("id", id);
            jo.put("orderNum",
                    orderNum);
            impl.updateCountInCar(jo,
                    new InquiryContract.CallBack<BaseBean>() {
                        @Override
                        public void success(BaseBean baseBean) {
                            // If the view has been detached, the result is dropped.
                            if (getView() == null) return;
                            getView().updateCountCarSuccess(baseBean);
                        }

                        @Override
                        public void fail(String msg) {
                            if (getView() == null) return;
                            getView().showError(msg);
                        }

                        @Override
                        public void loginLost(BaseBean baseBean) {
                        }
                    });
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }

    //获取产品系数，取增值税率
    public void getProductCoefficient(){
        // An empty parameter map asks for the coefficient list without any filter.
        HashMap<String,
                Object> hashMap = new HashMap<>();
        new MainImpl().getProductCoefficientList(hashMap,
                new SupplierContract.CallBack<List<ProductCoefficientEntity>>() {
                    @Override
                    public void success(List<ProductCoefficientEntity> productCoefficientEntities) {
                        //type 2 为增值税
                        for(ProductCoefficientEntity productCoefficientEntity : productCoefficientEntities){
                            // A coeValue of 13 becomes "13%". If several entries match, the last
                            // one wins. If none match, the previous tax code stays.
                            if(productCoefficientEntity.getType() ==2){
                                AppConfig.PRODUCT_TAX_CODE = productCoefficientEntity.getCoeValue() + "%";
                            }
                        }
                    }

                    // Failures are ignored, so PRODUCT_TAX_CODE keeps whatever value it had
                    // before.
                    @Override
                    public void fail(String msg) {

                    }

                    @Override
                    public void loginLost(BaseBean baseBean) {

                    }
                });

    }


}
